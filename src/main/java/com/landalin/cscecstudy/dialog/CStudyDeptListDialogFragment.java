/*
 * Bottom sheet that lists organization entries passed in through the arguments Bundle and hands
 * the one the user taps to the registered OnDeptChooseListener before closing. newInstance stores
 * the list under "data", and initViews reads it back and gives that same list to DeptAdapter, so
 * adapter positions index straight into deptList. It reuses a shared sheet layout, retitles it and
 * hides its drag hint, and onStart clears the sheet container's background.
 */
package com.landalin.cscecstudy.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.landalin.cscecstudynews.model.OrganizationDictBean;
import com.landalin.mobilestudy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义 底部选择组织机构弹窗
 */
public class CStudyDeptListDialogFragment extends BottomSheetDialogFragment {

    private RecyclerView recyclerView;
    private ImageView ivClose;
    private ArrayList<OrganizationDictBean> deptList;
    private OnDeptChooseListener onDeptChooseListener;

    /**
     * ArrayList is Serializable, which lets the list be stored in the Bundle with putSerializable.
     */
    public static CStudyDeptListDialogFragment newInstance(ArrayList<OrganizationDictBean> dataList) {
        Bundle args = new Bundle();
        args.putSerializable("data", dataList);
        CStudyDeptListDialogFragment fragment = new CStudyDeptListDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cstudy_fragment_channel_manager, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        // Unchecked cast of the "data" entry written by newInstance.
        deptList = (ArrayList<OrganizationDictBean>) getArguments().get("data");
        recyclerView = view.findViewById(R.id.recyclerView);
        ivClose = view.findViewById(R.id.iv_close);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("选择组织机构");
        View tvDragHint = view.findViewById(R.id.tv_drag_hint);
        // The layout is shared, so its drag hint is hidden and the title replaced for this
        // chooser.
        tvDragHint.setVisibility(View.GONE);
        // 列表
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DeptAdapter adapter = new DeptAdapter(deptList);
        recyclerView.setAdapter(adapter);


        // 点击监听
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a listener a tap does nothing and the sheet stays open.
                if (onDeptChooseListener != null) {
                    // position indexes deptList directly because the adapter was built on that
                    // same list.
                    onDeptChooseListener.onDeptChoose(deptList.get(position));
                    dismiss();
                }
            }
        });

        // 关闭按钮
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // 设置底部弹窗背景色透明
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        // design_bottom_sheet is the Material container that hosts the content view; making it
        // transparent lets the layout's own background show.
        FrameLayout bottomSheet = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundColor(getResources().getColor(R.color.ef_transparent));

    }

    public void setOnDeptChooseListener(OnDeptChooseListener onDeptChooseListener) {
        this.onDeptChooseListener = onDeptChooseListener;
    }

    public interface OnDeptChooseListener {

        void onDeptChoose(OrganizationDictBean dept);
    }

    public class DeptAdapter extends BaseQuickAdapter<OrganizationDictBean, BaseViewHolder> {

        public DeptAdapter(List<OrganizationDictBean> data) {
            super(R.layout.cstudy_item_dept_choose, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrganizationDictBean item) {
            helper.setText(R.id.tv_dept_name, item.getF_MC());
            // The check icon is shown only for entries flagged as checked; nothing in this chooser
            // changes that flag.
            helper.setVisible(R.id.iv_check, item.isChecked());
        }
    }
}
