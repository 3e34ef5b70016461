/*
 * Lists the invoice clips stored in the local greenDAO database, each with its invoice count and
 * total amount. It reloads them on a worker thread every time the fragment resumes. The worker
 * builds a fresh list and then, on the main thread, swaps it into the adapter's list and redraws.
 * Tapping a clip opens its invoice list, and a long press offers rename or delete for every clip
 * but the first. The camera button and the add-clip text open the capture and new-clip screens,
 * and returning from them runs onResume, which refreshes the list.
 */
package com.landalin.invoiceocrlib.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landalin.invoiceocrlib.R;
import com.landalin.invoiceocrlib.activity.EditClipNameActivity;
import com.landalin.invoiceocrlib.activity.InvoiceListActivity;
import com.landalin.invoiceocrlib.activity.NewClipActivity;
import com.landalin.invoiceocrlib.activity.NewInvoiceCameraActivity;
import com.landalin.invoiceocrlib.bean.FInvoiceBean;
import com.landalin.invoiceocrlib.bean.InvoiceClipBean;
import com.landalin.invoiceocrlib.greendao.DaoSessionUtil;
import com.landalin.invoiceocrlib.greendao.FInvoiceBeanDao;
import com.landalin.invoiceocrlib.greendao.InvoiceClipBeanDao;
import com.landalin.invoiceocrlib.utils.ThreadPoolUtil;

import java.util.ArrayList;
import java.util.List;

public class InvoiceClipFragment extends Fragment implements View.OnClickListener {

    private RecyclerView recyclerView;
    /**
     * Shared with ClipAdapter as its data. It is only changed on the main thread, and
     * onContextItemSelected indexes it by adapter position.
     */
    private List<InvoiceClipBean> items = new ArrayList<>();

    private ClipAdapter clipAdapter;

    public InvoiceClipFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invoice_clip, container, false);
        initView(view);
        return view;
    }

    public static InvoiceClipFragment newInstance() {
        Bundle args = new Bundle();
        InvoiceClipFragment fragment = new InvoiceClipFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initView(View root) {
        root.findViewById(R.id.iv_take_pic).setOnClickListener(this);
        recyclerView = (RecyclerView) root.findViewById(R.id.invoice_clip_recycler);
        // The adapter is built over items itself, so later changes to that list show up after
        // notifyDataSetChanged.
        clipAdapter = new ClipAdapter(R.layout.item_invoice_clip, items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(clipAdapter);

        root.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        ((TextView) root.findViewById(R.id.tv_title)).setText(R.string.app_name);
        root.findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
        root.findViewById(R.id.right_text).setVisibility(View.VISIBLE);
        root.findViewById(R.id.right_text).setOnClickListener(this);
        ((TextView) root.findViewById(R.id.right_text)).setText(R.string.invoice_add_clip);
    }


    private void initData() {
        // Captured once, so the worker and the post back to the main thread use the same activity.
        final FragmentActivity activity = getActivity();
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                // items is the adapter's own list, so it is refilled on the main thread from the
                // list loaded here, and the adapter is told to redraw right after.
                final List<InvoiceClipBean> loaded = new ArrayList<>();
                InvoiceClipBeanDao invoiceClipBeanDao = DaoSessionUtil.getInstance(activity).getInvoiceClipBeanDao();

                loaded.addAll(invoiceClipBeanDao.loadAll());
                for (int i = 0; i < loaded.size(); i++) {
                    // This runs one query per clip. It matches rows with the clip's id whose
                    // Enable flag is true and whose image path is set.
                    List<FInvoiceBean> invoices = DaoSessionUtil.getInstance(activity).getFInvoiceBeanDao().queryBuilder().where(FInvoiceBeanDao.Properties.InvoiceClipId.eq(loaded.get(i).getClipId()), FInvoiceBeanDao.Properties.Enable.eq(true), FInvoiceBeanDao.Properties.ImgePath.isNotNull()).list();
                    // Each clip shows the count of its invoices (folder rows, which have no image,
                    // are not counted) and the sum of their totals; a total not yet recognised
                    // adds nothing.
                    double amount = 0;
                    for (FInvoiceBean invoice : invoices) {
                        try {
                            // Double.parseDouble throws on null or non-numeric text, and the catch
                            // skips that invoice.
                            amount += Double.parseDouble(invoice.getTotal());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Totals "12.5", "7.5" and "abc" give 20.0, stored as "20.0". A clip with no
                    // invoices gets "0.0". ClipAdapter parses this text back with Double.valueOf.
                    loaded.get(i).setAmount(String.valueOf(amount));
                    // deleteClip reads this count to decide whether to ask for confirmation.
                    loaded.get(i).setInvoiceNum(invoices.size());
                }

                // items and the adapter are touched only here on the main thread, so the adapter
                // never sees a half-filled list.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        items.clear();
                        items.addAll(loaded);
                        clipAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_take_pic) {
            // "0" and null are passed to the camera screen unchanged. This class gives them no
            // further meaning.
            NewInvoiceCameraActivity.start(getActivity(), "0", null);
        } else if (id == R.id.right_text) {
            NewClipActivity.start(getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here picks up clips added, renamed or filled in on the screens this fragment
        // opens.
        initData();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The menu's order field was set to the row's adapter position in onCreateContextMenu, so
        // it indexes items directly.
        int order = item.getOrder();
        String clipId = items.get(order).getClipId();

        final InvoiceClipBeanDao invoiceClipBeanDao = DaoSessionUtil.getInstance(getActivity()).getInvoiceClipBeanDao();
        InvoiceClipBean invoiceClipBean = invoiceClipBeanDao.load(clipId);
        // Group 0 is the rename entry and group 1 the delete entry, as added in ClipAdapter. Any
        // other group is not handled and returns false.
        if (item.getGroupId() == 0) {
            EditClipNameActivity.start(getActivity(), clipId);
            return true;
        } else if (item.getGroupId() == 1) {
            deleteClip(invoiceClipBeanDao, invoiceClipBean);
            return true;
        } else {
            return false;
        }
    }

    private void deleteClip(final InvoiceClipBeanDao invoiceClipBeanDao, final InvoiceClipBean invoiceClipBean) {
        // Asks for confirmation only when the clip holds invoices; an empty clip is removed at
        // once. Either way only the clip row is deleted here, and initData then reloads the list.
        if (invoiceClipBean.getInvoiceNum() > 0) {
            AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.invoice_hint)
                    .setPositiveButton(R.string.invoice_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            invoiceClipBeanDao.delete(invoiceClipBean);
                            initData();
                        }
                    })
                    .setNegativeButton(R.string.invoice_cancel, null)
                    .setMessage(R.string.invoice_clip_delete_warn).show();
            // AlertDialog creates its buttons only once shown, so the colours are set after
            // show(). Before that, getButton would return null.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            invoiceClipBeanDao.delete(invoiceClipBean);
            initData();
        }
    }


    public class ClipAdapter extends BaseQuickAdapter<InvoiceClipBean, BaseViewHolder> {

        public ClipAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final InvoiceClipBean item) {
            // The stored amount string is parsed back to a double to fill the format, so "20.0" is
            // shown through the resource's pattern.
            helper.setText(R.id.tv_amount, String.format(getString(R.string.invoice_clip_amount), Double.valueOf(item.getAmount())));
            helper.setText(R.id.tv_num_spend, String.format(getResources().getString(R.string.invoice_clip_number_of_spend), item.getInvoiceNum()));
            helper.setText(R.id.tv_clip_name, item.getClipName());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the invoice list filtered by this clip's id.
                    InvoiceListActivity.start(getActivity(), item.getClipId());
                }
            });
            helper.itemView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                @Override
                public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                    // The row at position 0 gets no menu entries, so the first clip can be neither
                    // renamed nor deleted. The order argument carries the row position back to
                    // onContextItemSelected.
                    if (helper.getAdapterPosition() != 0) {
                        menu.add(0, v.getId(), helper.getAdapterPosition(), getString(R.string.invoice_clip_rename));
                        menu.add(1, v.getId(), helper.getAdapterPosition(), getString(R.string.invoice_delete));
                    }
                }
            });
        }
    }
}
