/*
 * Builds a new study organization from a typed name, an area text and two member lists, then saves
 * it in the "orgList" property as part of a JSON array. initData seeds the manager list with the
 * current chat user. Each add row opens the address-book screen with its own request code, and
 * onActivityResult appends the returned members to the matching adapter. Pressing create
 * serializes the organization and both lists with fastjson, stores them, and finishes with
 * RESULT_OK.
 */
package com.landalin.cscecstudy.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.ef.base.PmBaseActivity;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.model.User;
import com.jaltatec.constant.EnvironmentVariable;
import com.landalin.cscecexam.utils.StudyUtils;
import com.landalin.cscecstudy.adapter.StudyCreateStudyOrganizationAdapter;
import com.landalin.cscecstudy.bean.StudyOrganizationAddMemberBean;
import com.landalin.cscecstudy.bean.StudyOrganizationBean;
import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.ArrayList;
import java.util.List;

public class StudyCreateStudyOrganizationActivity extends PmBaseActivity implements View.OnClickListener {

    private TextView title;
    private LinearLayout ll_add_study_manager, ll_add_members;
    private Button btn_create;
    private RecyclerView rv_study_manager, rv_party_member;
    /**
     * Holds the chosen managers; its data is saved both inside the organization bean and under the
     * "<name>manager" key.
     */
    private StudyCreateStudyOrganizationAdapter studyManagerAdapter;
    /**
     * Holds the chosen members; its data is saved both inside the organization bean and under the
     * "<name>members" key.
     */
    private StudyCreateStudyOrganizationAdapter partyMemberAdapter;
    private EditText et_study_title;
    private LinearLayout ll_area;
    private TextView tv_area;

    public static void start(Context context) {
        Intent starter = new Intent(context, StudyCreateStudyOrganizationActivity.class);
        context.startActivity(starter);
    }

    /**
     * Request codes for the address-book screen, which onActivityResult uses to send returned
     * members to the manager or member adapter. StudyOrgFrameworkActivity uses the same constants,
     * so changing them affects both screens.
     */
    public static final int REQUEST_CODE_STUDY_MANAGER = 1000;
    public static final int REQUEST_CODE_PARTY_MEMBER = 1001;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.study_activity_study_organization);
        // initView must run first, because initData adds to studyManagerAdapter and initView is
        // what creates it.
        initView();
        initData();
    }

    private void initData() {
        // Looks up the chat user by the "chatUserId" property parsed as an integer.
        // Integer.valueOf throws NumberFormatException if that property is missing or not numeric.
        User user = IMSDKManager.getIMUserManager().queryUserInfo(Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")));
        String name;
        // An empty nickname falls back to StudyUtils.getUserName() for the seeded manager's name.
        if (StringUtils.isEmpty(user.getNickName())) {
            name = StudyUtils.getUserName();
        } else {
            name = user.getNickName();
        }
        // The current user is added before any picker result, so this entry sits at position 0 of
        // the manager list. StudyOrgFrameworkActivity gives row 0 a different permission label, so
        // this entry should stay first.
        StudyOrganizationAddMemberBean studyOrganizationAddMemberBean = new StudyOrganizationAddMemberBean(name, "13000000000");
        studyManagerAdapter.addData(studyOrganizationAddMemberBean);
    }

    private void initView() {
        title = findViewById(R.id.tv_title);
        title.setText("创建学习组织");

        ll_add_study_manager = findViewById(R.id.ll_add_study_manager);
        ll_add_members = findViewById(R.id.ll_add_members);
        btn_create = findViewById(R.id.btn_create);
        et_study_title = findViewById(R.id.et_study_title);
        ll_area = findViewById(R.id.ll_area);
        tv_area = findViewById(R.id.tv_area);
        ll_area.setOnClickListener(this);
        btn_create.setOnClickListener(this);
        ll_add_members.setOnClickListener(this);
        ll_add_study_manager.setOnClickListener(this);

        rv_study_manager = findViewById(R.id.rv_study_manager);
        rv_party_member = findViewById(R.id.rv_party_member);
        rv_party_member.setLayoutManager(new LinearLayoutManager(this));
        rv_study_manager.setLayoutManager(new LinearLayoutManager(this));
        studyManagerAdapter = new StudyCreateStudyOrganizationAdapter(R.layout.study_item_create_study_organization_layout, 1);
        partyMemberAdapter = new StudyCreateStudyOrganizationAdapter(R.layout.study_item_create_study_organization_layout, 2);
        rv_study_manager.setAdapter(studyManagerAdapter);
        rv_party_member.setAdapter(partyMemberAdapter);
        // Turning off nested scrolling on both lists keeps each list from handling scrolling apart
        // from its parent.
        rv_party_member.setNestedScrollingEnabled(false);
        rv_study_manager.setNestedScrollingEnabled(false);
        // This preset text is what the create branch reads and stores as the area, so the
        // empty-area check passes unless the text is changed.
        tv_area.setText("山东省济南市");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch requires RESULT_OK, so a cancelled pick is ignored. data is read without a
        // null check, so the picker must return an Intent whose extras hold a Serializable list
        // under "members".
        if (requestCode == REQUEST_CODE_STUDY_MANAGER && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            List<StudyOrganizationAddMemberBean> members = (List<StudyOrganizationAddMemberBean>) bundle.getSerializable("members");
            // addData appends, so picking the same person twice adds them twice; nothing here
            // removes duplicates.
            studyManagerAdapter.addData(members);
        } else if (requestCode == REQUEST_CODE_PARTY_MEMBER && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            List<StudyOrganizationAddMemberBean> members = (List<StudyOrganizationAddMemberBean>) bundle.getSerializable("members");
            partyMemberAdapter.addData(members);

        }

    }

    @Override
    public void onClick(@NonNull View v) {
        if (v.getId() == R.id.ll_add_study_manager) {
            // A one-item menu dialog; choosing the item dismisses the dialog and opens the address
            // book with the manager request code.
            new QMUIDialog.MenuDialogBuilder(this)
                    .addItem("从通讯录批量选择", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            startActivityForResult(new Intent(StudyCreateStudyOrganizationActivity.this, StudyPhoneAddressBookActivity.class), REQUEST_CODE_STUDY_MANAGER);
                        }
                    })
                    .create()
                    .show();

        } else if (v.getId() == R.id.ll_area) {

        } else if (v.getId() == R.id.ll_add_members) {
            // Same dialog as the manager row, but it passes the member request code, so results
            // land in partyMemberAdapter.
            new QMUIDialog.MenuDialogBuilder(this)
                    .addItem("从通讯录批量选择", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            startActivityForResult(new Intent(StudyCreateStudyOrganizationActivity.this, StudyPhoneAddressBookActivity.class), REQUEST_CODE_PARTY_MEMBER);
                        }
                    })
                    .create()
                    .show();

        } else if (v.getId() == R.id.btn_create) {
            // Both values are trimmed, so a name made only of spaces counts as empty and stops the
            // create step.
            String study_name = et_study_title.getText().toString().trim();
            String area = tv_area.getText().toString().trim();
            if (StringUtils.isEmpty(study_name)) {
                ToastUtils.showShort("学习组织名称不少于三个字");
                return;
            }
            if (StringUtils.isEmpty(area)) {
                ToastUtils.showShort("请选择所在地区");
                return;
            }

            StudyOrganizationBean organizationBean = new StudyOrganizationBean();
            organizationBean.setOrganizationName(study_name);
            organizationBean.setOrgArea(area);
            organizationBean.setMemberBeans(partyMemberAdapter.getData());
            organizationBean.setStudyManagerBeans(studyManagerAdapter.getData());


            // "orgList" holds a JSON array of all organizations. The empty default means none has
            // been saved yet, so a fresh list is built instead of parsed.
            String organizationList = EnvironmentVariable.getProperty("orgList", "");
            if (organizationList.equals("")) {
                List<StudyOrganizationBean> organizationBeans = new ArrayList<>();
                organizationBeans.add(organizationBean);
                EnvironmentVariable.setProperty("orgList", JSON.toJSONString(organizationBeans));
                String memberJson = JSON.toJSONString(partyMemberAdapter.getData());
                String managerJson = JSON.toJSONString(studyManagerAdapter.getData());
                // Lists are also stored under the organization name plus a suffix: a name "A"
                // gives "Amembers" and "Amanager", the keys StudyOrgFrameworkActivity reads. Two
                // organizations with the same name share and overwrite these keys.
                EnvironmentVariable.setProperty(study_name + "members", memberJson);
                EnvironmentVariable.setProperty(study_name + "manager", managerJson);

            } else {
                // The new organization is appended to the parsed list, so "orgList" keeps creation
                // order. No name check is made, so organizations with the same name are both kept.
                List<StudyOrganizationBean> organizationBeans = JSON.parseArray(organizationList, StudyOrganizationBean.class);
                organizationBeans.add(organizationBean);
                EnvironmentVariable.setProperty("orgList", JSON.toJSONString(organizationBeans));
                String memberJson = JSON.toJSONString(partyMemberAdapter.getData());
                String managerJson = JSON.toJSONString(studyManagerAdapter.getData());
                EnvironmentVariable.setProperty(study_name + "members", memberJson);
                EnvironmentVariable.setProperty(study_name + "manager", managerJson);
            }
            // setResult only reaches a caller that used startActivityForResult; the static start
            // method uses plain startActivity.
            setResult(RESULT_OK);
            finish();
        }
    }

}
