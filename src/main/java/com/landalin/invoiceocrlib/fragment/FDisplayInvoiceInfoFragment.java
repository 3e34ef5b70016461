/*
 * Shows one invoice: a caption chosen by the invoice type, the invoice image, and a list of detail
 * rows drawn by FInvoiceItemAdapter from the invoice bean. Either newInstance factory stores the
 * type and bean in the arguments. onCreateView then binds the views and calls initData, which
 * reads the arguments, builds the row list and sets the caption, image and adapter. imgPath is set
 * in initData and reused when the image is tapped to open the full-size viewer.
 */
package com.landalin.invoiceocrlib.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.xml.StubObject;
import com.ef.chat.utils.LXGlideImageLoader;
import com.google.gson.Gson;
import com.landalin.invoiceocrlib.R;
import com.landalin.invoiceocrlib.activity.ShowBigImageActivity;
import com.landalin.invoiceocrlib.adapter.FInvoiceItemAdapter;
import com.landalin.invoiceocrlib.bean.FInvoiceBean;
import com.landalin.invoiceocrlib.utils.InvoiceDetailHepler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FDisplayInvoiceInfoFragment extends Fragment implements View.OnClickListener {

    private TextView invoiceTypeName;
    private ImageView ivInvoice;
    private RecyclerView recyclerView;

    private FInvoiceItemAdapter invoiceItemAdapter;
    /**
     * The same list object is handed to the adapter. initData refills it in place, so it must be
     * cleared first or rows would repeat.
     */
    private List<StubObject> stubObjectList = new ArrayList<>();

    private FInvoiceBean invoiceBean;
    private String imgPath;

    public FDisplayInvoiceInfoFragment() {
    }

    /**
     * The map's keys are FInvoiceBean's field names; it is stored as that bean under the
     * "realInvoiceBean" key initData reads.
     */
    public static FDisplayInvoiceInfoFragment newInstance(String invoiceType, HashMap invoiceBean) {
        FDisplayInvoiceInfoFragment fragment = new FDisplayInvoiceInfoFragment();
        Bundle args = new Bundle();
        args.putString("type", invoiceType);
        // The map goes through JSON into an FInvoiceBean. Gson drops keys that match no field, and
        // it throws if a value's JSON form cannot fit the field's type.
        args.putSerializable("realInvoiceBean", new Gson().fromJson(new Gson().toJson(invoiceBean), FInvoiceBean.class));
        fragment.setArguments(args);
        return fragment;
    }

    public static FDisplayInvoiceInfoFragment newInstance(String invoiceType, FInvoiceBean invoiceBean) {
        FDisplayInvoiceInfoFragment fragment = new FDisplayInvoiceInfoFragment();
        Bundle args = new Bundle();
        args.putString("type", invoiceType);
        // putSerializable keeps the bean as given, without converting it. FInvoiceBean is
        // Serializable, so it can be stored in the Bundle.
        args.putSerializable("realInvoiceBean", invoiceBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is kept across configuration changes, so its fields survive. The view is
        // still rebuilt and initData runs again, which is why it clears stubObjectList before
        // adding rows.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_f_activity_invoice_info, container, false);
        // initView must run first: initData writes to invoiceTypeName, ivInvoice and recyclerView,
        // which are only assigned there.
        initView(view);
        initData();
        return view;
    }

    private void initView(View root) {
        invoiceTypeName = (TextView) root.findViewById(R.id.invoice_type_name);
        ivInvoice = (ImageView) root.findViewById(R.id.iv_invoice);
        ivInvoice.setOnClickListener(this);
        recyclerView = (RecyclerView) root.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        getUserVisibleHint();
    }

    private void initData() {
        // With no arguments, nothing is filled in and the inflated layout stays empty.
        if (getArguments() != null) {
            String type = getArguments().getString("type", "");
            invoiceBean = (FInvoiceBean) getArguments().getSerializable("realInvoiceBean");

            stubObjectList.clear();
            // The rows to show depend only on the type string. An empty type is passed on as is
            // when the argument is missing.
            List<StubObject> itemList = InvoiceDetailHepler.getInvoiceRowsByType(type);
            stubObjectList.addAll(itemList);
            invoiceTypeName.setText(InvoiceDetailHepler.getInvoiceCaption(type));
            // This must come before displayImage, because it is what sets imgPath from the bean's
            // image path.
            handleData(stubObjectList);
            LXGlideImageLoader.getInstance().displayImage(getActivity(), ivInvoice, imgPath);
            // The adapter gets the bean and the same row list, so it reads each row's value from
            // this bean.
            invoiceItemAdapter = new FInvoiceItemAdapter(getActivity(), invoiceBean, stubObjectList);
            recyclerView.setAdapter(invoiceItemAdapter);
            invoiceItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 赋值
     *
     * @param list
     */
    private void handleData(List<StubObject> list) {
        //发票图片
        imgPath = invoiceBean.getImgePath();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_invoice) {
            // Opens the viewer with the same path loaded into ivInvoice, which initData set while
            // the view was created.
            ShowBigImageActivity.start(getActivity(), imgPath, null, 0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
