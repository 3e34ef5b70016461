/*
 * Lists the study organizations saved in the "orgList" environment property, with a header of
 * contact shortcuts above the rows and a footer that opens organization creation. onCreateView
 * builds the adapter first, then loads the saved list into it, then wires the row clicks, because
 * both later steps use the adapter. The create screen from the footer and the edit screen from a
 * row both return under REQUEST_CODE_CREATE. A RESULT_OK from either one reloads the list from the
 * property.
 */
package com.landalin.cscecstudy.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.chat.activity.ChatRoomActivity;
import com.ef.chat.activity.NewFriendsActivity;
import com.ef.frame.baseui.BaseFragment;
import com.jaltatec.constant.EnvironmentVariable;
import com.landalin.cscecstudy.activity.StudyContactsEditActivity;
import com.landalin.cscecstudy.activity.StudyCreateStudyOrganizationActivity;
import com.landalin.cscecstudy.activity.StudyFriendsActivity;
import com.landalin.cscecstudy.activity.StudyOrgFrameworkActivity;
import com.landalin.cscecstudy.bean.StudyOrganizationBean;
import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.StringUtils;

import java.util.List;

public class StudyContactsFragment extends BaseFragment implements View.OnClickListener {

    private RecyclerView recyclerView;

    /**
     * Created in initAdapter; getCacheData and initListener both dereference it, so it must exist
     * before they run.
     */
    private BaseQuickAdapter<StudyOrganizationBean, BaseViewHolder> adapter;

    /**
     * Used for both the create and the edit screen, and onActivityResult does not tell them apart.
     */
    private static final int REQUEST_CODE_CREATE = 10001;

    public static StudyContactsFragment newInstance() {
        Bundle args = new Bundle();
        StudyContactsFragment fragment = new StudyContactsFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.study_fragment_contacts, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The order matters: initData and initListener both use the adapter, which only
        // initAdapter creates.
        initAdapter();
        initData();
        initListener();
        return view;
    }

    private void initListener() {
        // This listener only fires for the three child view ids registered with
        // addChildClickViewIds in initAdapter.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_organization_framework) {
                    StudyOrganizationBean item = (StudyOrganizationBean) adapter.getData().get(position);
                    // The framework and study manager entries open the same screen with the same
                    // organization; only the label string in the third argument differs.
                    StudyOrgFrameworkActivity.start(_mActivity, item, "成员");
                } else if (view.getId() == R.id.tv_study_manager) {
                    StudyOrganizationBean item = (StudyOrganizationBean) adapter.getData().get(position);
                    StudyOrgFrameworkActivity.start(_mActivity, item, "学习管理组");
                } else if (view.getId() == R.id.ll_edit) {
                    StudyOrganizationBean item = (StudyOrganizationBean) adapter.getData().get(position);
                    Intent intent = new Intent(getActivity(), StudyContactsEditActivity.class);
                    // Only the organization name goes to the edit screen, and its result comes
                    // back under the shared request code.
                    intent.putExtra("name", item.getOrganizationName());
                    startActivityForResult(intent, REQUEST_CODE_CREATE);
                }
            }
        });

    }

    private void initData() {
        getCacheData();
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<StudyOrganizationBean, BaseViewHolder>(R.layout.study_item_study_organization_layout) {

            @Override
            protected void convert(BaseViewHolder baseViewHolder, StudyOrganizationBean studyOrganizationBean) {
                // Each row binds only the organization name; the clickable children come from the
                // item layout itself.
                baseViewHolder.setText(R.id.tv_title, studyOrganizationBean.getOrganizationName());
            }
        };
        recyclerView.setAdapter(adapter);
        // A child view must be registered here, or taps on it never reach onItemChildClick.
        adapter.addChildClickViewIds(R.id.tv_organization_framework);
        adapter.addChildClickViewIds(R.id.tv_study_manager);
        adapter.addChildClickViewIds(R.id.ll_edit);

        View header = LayoutInflater.from(_mActivity).inflate(R.layout.study_item_header_contacts_layout, null);

        LinearLayout ll_friends = header.findViewById(R.id.ll_friends);
        LinearLayout ll_new_friends = header.findViewById(R.id.ll_new_friends);
        LinearLayout ll_group = header.findViewById(R.id.ll_group);
        // All three header entries are handled by this fragment's onClick, which switches on their
        // ids.
        ll_new_friends.setOnClickListener(this);
        ll_friends.setOnClickListener(this);
        ll_group.setOnClickListener(this);
        adapter.addHeaderView(header);


        View footer = LayoutInflater.from(_mActivity).inflate(R.layout.study_item_fooder_contacts_layout, null);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The footer starts creation for a result, so a successful return refreshes the
                // list.
                startActivityForResult(new Intent(_mActivity, StudyCreateStudyOrganizationActivity.class), REQUEST_CODE_CREATE);
            }
        });
        adapter.addFooterView(footer);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled result or any other request code leaves the list as it is.
        if (requestCode == REQUEST_CODE_CREATE && resultCode == Activity.RESULT_OK) {
            getCacheData();
        }
    }

    private void getCacheData() {
        // Reads a JSON array string, and the empty default means nothing has been saved yet.
        String orgList = EnvironmentVariable.getProperty("orgList", "");
        if (!StringUtils.isEmpty(orgList)) {
            // fastjson maps each array element to a bean; for example, a string holding two
            // objects gives two rows under the header.
            List<StudyOrganizationBean> organizationBeans = JSON.parseArray(orgList, StudyOrganizationBean.class);
            adapter.setList(organizationBeans);
        } else {
            // Passing null clears the rows, while the header and footer stay because they are
            // added apart from the data.
            adapter.setList(null);
        }
    }

    @Override
    public void onClick(View v) {
        // Friends uses the activity's own start helper; group and new friends are opened with
        // plain intents.
        if (v.getId() == R.id.ll_friends) {
            StudyFriendsActivity.start(_mActivity);
        } else if (v.getId() == R.id.ll_group) {
            Intent intent = new Intent(_mActivity, ChatRoomActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.ll_new_friends) {
            Intent intent = new Intent(_mActivity, NewFriendsActivity.class);
            startActivity(intent);
        }
    }
}
