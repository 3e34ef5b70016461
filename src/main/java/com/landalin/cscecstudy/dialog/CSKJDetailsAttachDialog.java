/*
 * Shows a courseware item's attachments in a bottom sheet, and each row can be downloaded or
 * previewed online. newInstance packs the list and a download flag into the arguments, and
 * onAttach keeps the host activity. onCreateView reads the arguments, builds the list, then wires
 * the clicks. Downloads go to the host activity and are allowed only when the flag is "1".
 * Previews open a web page at the attachment's file-store preview address.
 */
package com.landalin.cscecstudy.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lb.webcore.ui.CommonWebCoreActivity;
import com.landalin.cscecstudy.activity.CStudyCoursewareDetailActivity;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.landalin.cscecstudynews.adapter.CStudyAttachmentListAdapter;
import com.landalin.cscecstudynews.model.AFFIXBean;
import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:
 * 课程学习
 *
 */
public class CSKJDetailsAttachDialog extends BottomSheetDialogFragment {


    private ArrayList<AFFIXBean> affixBeans;
    private RecyclerView recyclerView;
    private CStudyAttachmentListAdapter attachmentListAdapter;
    /**
     * Set in onAttach by casting the context, so only CStudyCoursewareDetailActivity can host this
     * fragment. Any other host throws ClassCastException.
     */
    private CStudyCoursewareDetailActivity detailsActivity;
    private ImageView ivClose;
    /**
     * Download permission flag read from the arguments; only the exact string "1" enables
     * downloading.
     */
    private String canLoading;

    public static CSKJDetailsAttachDialog newInstance(List<AFFIXBean> list, String canLoading) {

        Bundle args = new Bundle();
        // The list is cast to Serializable here, and initViews casts it back to ArrayList, so
        // callers must pass an ArrayList or a subclass, or a ClassCastException follows.
        args.putSerializable("data", (Serializable) list);
        // Stored with putSerializable but read back with getString, which works because the stored
        // value is a String.
        args.putSerializable("canLoading", canLoading);

        CSKJDetailsAttachDialog fragment = new CSKJDetailsAttachDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        detailsActivity = (CStudyCoursewareDetailActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cstudy_dialog_rule_details_attach, container, false);
        // initViews must run before initListener, because the listeners are set on the adapter and
        // close icon that initViews creates.
        initViews(view);
        initListener();
        return view;
    }

    private void initListener() {

        attachmentListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AFFIXBean item = (AFFIXBean) adapter.getData().get(position);
                if (view.getId() == R.id.tv_download) {
                    // Only an exact "1" allows the host activity to download. Null, empty or any
                    // other value shows a refusal toast instead.
                    if (!StringUtils.isEmpty(canLoading) && "1".equals(canLoading)) {
                        detailsActivity.downLoad(item);
                    } else {
                        ToastUtils.showShort("此文件不允许下载!");
                    }
                } else if (view.getId() == R.id.tv_online_browse) {

                    // The preview address is built twice, once to open the page and once to log
                    // it. Any exception while building it or starting the page is caught and shown
                    // as a short failure toast.
                    try {
                        CommonWebCoreActivity.starter(getActivity(), CStudyUtils.getFastdfsPreviewUrl(item));
                        LogUtils.e(CStudyUtils.getFastdfsPreviewUrl(item));
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showShort("预览失败");
                    }
                }

            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initViews(View view) {
        // getArguments is used without a null check, which holds when the fragment was created
        // through newInstance.
        affixBeans = (ArrayList<AFFIXBean>) getArguments().get("data");
        canLoading = getArguments().getString("canLoading");
        recyclerView = view.findViewById(R.id.recyclerView);
        ivClose = view.findViewById(R.id.iv_close);
        // The host activity stored by onAttach serves as the layout manager's context; the
        // fragment lifecycle runs onAttach before onCreateView.
        recyclerView.setLayoutManager(new LinearLayoutManager(detailsActivity));
        attachmentListAdapter = new CStudyAttachmentListAdapter(affixBeans);
        recyclerView.setAdapter(attachmentListAdapter);
    }



    @Override
    public void onStart() {
        super.onStart();
        // The sheet container exists only once the dialog is shown, so the transparent background
        // and wrap-content height are applied here in onStart. If the container is not found,
        // nothing is changed.
        FrameLayout bottomSheet = ((BottomSheetDialog) getDialog()).getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(getResources().getColor(R.color.ef_transparent));
            bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }
}
