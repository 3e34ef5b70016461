/*
 * Lists the sub-menu entries registered under the StubObject passed in the fragment arguments, and
 * launches the matching screen when a row is tapped. onCreateView must read the argument and the
 * registry entries before initView, because initView builds the title and the adapter from them.
 * initData then asks TaskUserUtils to request the bill-maker user info.
 */
package com.jaltatec.taskcomps.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.core.xml.StubObject;
import com.ef.frame.baseui.BaseFragment;
import com.ef.util.AbFragmentManager;
import com.ef.view.CommonTitleBar;
import com.jaltatec.service.Registry;
import com.jaltatec.taskcomps.R;
import com.jaltatec.taskcomps.adapter.CreatBillListAdapter;
import com.jaltatec.taskcomps.utils.TaskUserUtils;

import java.util.List;

public class CreatBillListFragment extends BaseFragment {
    private CommonTitleBar commonTitleBar;
    private StubObject stubObject;
    private List<StubObject> subMenus;

    private RecyclerView rv_bill;
    private CreatBillListAdapter mAdapter;
    private AbFragmentManager mManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires a "stubObject" argument. If there are no arguments, this line throws; if the
        // key is missing, stubObject is null and the next line throws.
        stubObject = (StubObject) getArguments().getSerializable("stubObject");
        subMenus = Registry.getRegEntryList(stubObject.getID());

        View view = inflater.inflate(R.layout.fragment_creat_bill_list, null);
        initView(view);
        initData();
        return view;
    }

    private void initData() {
        TaskUserUtils.getInstance().requestMakeBillUserInfo();
    }

    private void initView(View view) {
        commonTitleBar = (CommonTitleBar) view.findViewById(R.id.commonTitleBar);
        commonTitleBar.setCenterTextViewText(stubObject.getCaption());
        commonTitleBar.getLeftImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow finishes the whole host activity instead of popping this
                // fragment.
                getActivity().finish();
            }
        });

        mAdapter = new CreatBillListAdapter(R.layout.task_item_task_type_list,subMenus);
        rv_bill = (RecyclerView) view.findViewById(R.id.recyclerview);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
        rv_bill.setLayoutManager(linearLayoutManager);
        rv_bill.setAdapter(mAdapter);

        mManager = new AbFragmentManager(_mActivity);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Reads the tapped entry by position from subMenus, the same list the adapter
                    // was built from, so positions line up. A launch whose target class cannot be
                    // found is only printed, and nothing is shown to the user.
                    StubObject stubObject = subMenus.get(position);
                    mManager.startActivity(stubObject, 0, 0);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

}
}
