/*
 * Lists either the members or the managers of one saved study organization, and lets the user
 * delete entries or add more from the address book. The organization bean and a label string
 * arrive as intent extras. The label decides whether the "<name>members" or the "<name>manager"
 * property key is read, edited and rewritten. Each delete or add writes the whole list back as
 * JSON under the same key StudyCreateStudyOrganizationActivity created.
 */
package com.landalin.cscecstudy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.base.PmBaseActivity;
import com.jaltatec.constant.EnvironmentVariable;
import com.landalin.cscecexam.utils.StudyUtils;
import com.landalin.cscecstudy.bean.StudyOrganizationAddMemberBean;
import com.landalin.cscecstudy.bean.StudyOrganizationBean;
import com.landalin.mobilestudy.R;

import java.util.List;

public class StudyOrgFrameworkActivity extends PmBaseActivity implements View.OnClickListener {

    private TextView title;
    private TextView tv_title;
    private RecyclerView rv_member_list;
    /**
     * Only its organization name is used here, to build the storage keys and the two titles.
     */
    private StudyOrganizationBean organizationBean;
    private TextView tv_study_name;
    /**
     * List mode: a value equal to the literal checked in initData means members, and anything else
     * means managers. A null value throws a NullPointerException at the first equals call in
     * initData.
     */
    private String studyName;
    private LinearLayout ll_add_members;

    public static void start(Context context, StudyOrganizationBean bean, String studyName) {
        Intent starter = new Intent(context, StudyOrgFrameworkActivity.class);
        starter.putExtra("study_org", bean);
        starter.putExtra("study_name", studyName);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.study_activity_org_framework);
        organizationBean = (StudyOrganizationBean) getIntent().getSerializableExtra("study_org");
        studyName = getIntent().getStringExtra("study_name");
        // initView must run before initData, because it creates mAdapter, which initData fills.
        initView();
        initData();
        initListener();
    }

    private void initData() {
        if (studyName.equals("成员")) {
            // The key is the organization name plus "members"; for example, "A" reads "Amembers",
            // which matches what the create screen stored.
            List<StudyOrganizationAddMemberBean> memberBeans = JSON.parseArray(EnvironmentVariable.getProperty(organizationBean.getOrganizationName() + "members"), StudyOrganizationAddMemberBean.class);
            mAdapter.setList(memberBeans);
        } else {
            List<StudyOrganizationAddMemberBean> managerBeans = JSON.parseArray(EnvironmentVariable.getProperty(organizationBean.getOrganizationName() + "manager"), StudyOrganizationAddMemberBean.class);
            mAdapter.setList(managerBeans);
        }

    }

    private void initView() {
        tv_title = findViewById(R.id.tv_org_title);
        title = findViewById(R.id.tv_title);

        tv_study_name = findViewById(R.id.tv_study_name);
        ll_add_members = findViewById(R.id.ll_add_members);
        ll_add_members.setOnClickListener(this);
        tv_study_name.setText(studyName);
        title.setText(organizationBean.getOrganizationName());
        tv_title.setText(organizationBean.getOrganizationName());
        rv_member_list = findViewById(R.id.rv_member_list);
        rv_member_list.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new BaseQuickAdapter<StudyOrganizationAddMemberBean, BaseViewHolder>(R.layout.study_item_org_member_layout) {
            @Override
            protected void convert(BaseViewHolder holder, StudyOrganizationAddMemberBean item) {
                holder.setText(R.id.tv_name, StudyUtils.getTwoChars(item.getName()));
                // In manager mode the label depends on adapter position: row 0 gets the first
                // label and every later row the second. This matches the create screen seeding the
                // current user first.
                if (studyName.equals("成员")) {
                    holder.setGone(R.id.tv_permission, true);
                } else {
                    holder.setGone(R.id.tv_permission, false);
                    // Position is read at bind time, so after a delete the rows shift. For
                    // example, removing row 0 of [A, B, C] rebinds B at row 0 with the first
                    // label.
                    if (holder.getAdapterPosition() == 0) {
                        holder.setText(R.id.tv_permission, "主管理员");
                    } else {
                        holder.setText(R.id.tv_permission, "学习管理员");
                    }
                }
                holder.setText(R.id.tv_full_name, item.getName());
            }
        };
        // btn_delete must be registered here for onItemChildClick to fire when it is tapped.
        mAdapter.addChildClickViewIds(R.id.btn_delete);
        rv_member_list.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                StudyOrganizationAddMemberBean organizationAddMemberBean = mAdapter.getItem(position);
                if (view.getId() == R.id.btn_delete) {
                    if (studyName.equals("成员")) {
                        // Re-reads the list from storage rather than from the adapter, then
                        // removes every entry whose name equals the clicked name. It walks
                        // backwards so that a removal does not shift the indices still to be
                        // visited. For example, [A, B, A] with A clicked leaves [B].
                        List<StudyOrganizationAddMemberBean> memberBeans = JSON.parseArray(EnvironmentVariable.getProperty(organizationBean.getOrganizationName() + "members"), StudyOrganizationAddMemberBean.class);
                        for (int i = memberBeans.size() - 1; i >= 0; i--) {
                            if (memberBeans.get(i).getName().equals(organizationAddMemberBean.getName())) {
                                memberBeans.remove(i);
                            }
                        }
                        String memberJson = JSON.toJSONString(memberBeans);
                        EnvironmentVariable.setProperty(organizationBean.getOrganizationName() + "members", memberJson);
                        // Replacing the adapter data with the stored list keeps the screen and
                        // storage equal after a delete.
                        adapter.setList(memberBeans);
                    } else {
                        // Same name-based removal on the manager key. Removing the row-0 manager
                        // moves the next one into the first-label position.
                        List<StudyOrganizationAddMemberBean> managerBeans = JSON.parseArray(EnvironmentVariable.getProperty(organizationBean.getOrganizationName() + "manager"), StudyOrganizationAddMemberBean.class);
                        for (int i = managerBeans.size() - 1; i >= 0; i--) {
                            if (managerBeans.get(i).getName().equals(organizationAddMemberBean.getName())) {
                                managerBeans.remove(i);
                            }
                        }
                        String memberJson = JSON.toJSONString(managerBeans);
                        EnvironmentVariable.setProperty(organizationBean.getOrganizationName() + "manager", memberJson);
                        adapter.setList(managerBeans);
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request codes are the create screen's constants, and each code decides which key
        // gets rewritten.
        if (requestCode == StudyCreateStudyOrganizationActivity.REQUEST_CODE_PARTY_MEMBER && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            List<StudyOrganizationAddMemberBean> members = (List<StudyOrganizationAddMemberBean>) bundle.getSerializable("members");
            // Appends the picked members to the adapter data and writes that whole list back. The
            // stored list then equals the adapter contents, duplicates included.
            mAdapter.addData(members);
            String memberJson = JSON.toJSONString(mAdapter.getData());
            EnvironmentVariable.setProperty(organizationBean.getOrganizationName() + "members", memberJson);
        } else if (requestCode == StudyCreateStudyOrganizationActivity.REQUEST_CODE_STUDY_MANAGER && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            List<StudyOrganizationAddMemberBean> managerBeans = (List<StudyOrganizationAddMemberBean>) bundle.getSerializable("members");
            mAdapter.addData(managerBeans);
            String memberJson = JSON.toJSONString(mAdapter.getData());
            EnvironmentVariable.setProperty(organizationBean.getOrganizationName() + "manager", memberJson);
        }
    }

    /**
     * Created in initView and then used by initData, the delete listener and onActivityResult.
     */
    private BaseQuickAdapter<StudyOrganizationAddMemberBean, BaseViewHolder> mAdapter;

    private void initListener() {


    }

    @Override
    public void onClick(@NonNull View v) {
        if (v.getId() == R.id.ll_add_members) {
            // The request code chosen by mode decides which key onActivityResult writes the picked
            // people to.
            if (studyName.equals("成员")) {
                startActivityForResult(new Intent(StudyOrgFrameworkActivity.this, StudyPhoneAddressBookActivity.class), StudyCreateStudyOrganizationActivity.REQUEST_CODE_PARTY_MEMBER);
            } else {
                startActivityForResult(new Intent(StudyOrgFrameworkActivity.this, StudyPhoneAddressBookActivity.class), StudyCreateStudyOrganizationActivity.REQUEST_CODE_STUDY_MANAGER);
            }
        }

    }
}
