/*
 * Lets the user pick contacts in an embedded SelectGroupContactsFragment and hands their ids back
 * to the caller as an activity result. The fragment reports each selection change through
 * getSelectUsers, which keeps the latest list and shows its size on the confirm label. Tapping
 * that label ends the screen with SUCCESS and a "userIDs" string list when something is picked, or
 * FAILER otherwise. Optional "chatgroup", "selectuser" and "title" intent extras set up the mode
 * and title before any selection arrives.
 */
package com.ef.chat.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ef.chat.fragment.SelectGroupContactsFragment;
import com.ef.chat.utils.GroupAvatarHelper;
import com.ef.imsdklib.message.model.Group;
import com.ef.imsdklib.message.model.User;
import com.ef.utils.ResStringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 群聊里选择人
 */
@Deprecated
public class SelectUserActivity extends BaseChatActivity implements SelectGroupContactsFragment.SelectedCallBack {
    protected boolean isCreatingNewGroup = true;
    private String navTitle;
    private Group group;
    private int groupId;
    private String groupName;
    private User user = null;
    private TextView tv_checked;
    private static final int FAILER = -1;
    private final String TAG = "CreatChatRoomActivity";
    private ProgressDialog progressDialog;
    private GroupAvatarHelper helper;
    public static final int SUCCESS = 1;
    private List<User> selectList = new ArrayList<>();
    /**
     * Size of the last non-null selection, kept only for the confirm label.
     */
    int total = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.groupName = "";
        setContentView(com.ef.chat.R.layout.activity_selectuser);
        helper = new GroupAvatarHelper(this);

        // A passed Group switches the mode to editing an existing group and caches its id and
        // name.
        if (getIntent().hasExtra("chatgroup")) {
            isCreatingNewGroup = false;
            group = (Group) getIntent().getSerializableExtra("chatgroup");
            groupId = group.getGroupId();
            groupName = group.getGroupName();

        }

        // Checked after "chatgroup", so when both extras are present the creating-new-group mode
        // wins.
        if (getIntent().hasExtra("selectuser")) {
            isCreatingNewGroup = true;
        }
        String titleStr = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(titleStr)) {
            navTitle = titleStr;
        } else {
            // An empty or missing "title" extra falls back to the localized "please select
            // contacts" string.
            navTitle = ResStringUtil.getString(com.ef.chat.R.string.wrchatview_please_select_contacts);
        }
        tv_checked = (TextView) findViewById(com.ef.chat.R.id.tv_checked);
        // Assumes the layout hosts a SelectGroupContactsFragment under fragment_contact; a null
        // lookup would make the next call throw.
        SelectGroupContactsFragment fragment = (SelectGroupContactsFragment) getSupportFragmentManager().findFragmentById(com.ef.chat.R.id.fragment_contact);
        fragment.setSelectedCallBack(this);
        tv_checked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null list (the fragment reported null) or an empty one both end with FAILER
                // and no data.
                if (null == selectList||selectList.size()==0) {
                    setResult(FAILER);
                } else {
                    // Ids are sent as strings, e.g. users with ids 7 and 12 become ["7", "12"].
                    final ArrayList<String> ids = new ArrayList<>(selectList.size());
                    for (User user : selectList) {
                        ids.add(String.valueOf(user.getId()));
                    }
                        Intent intent =new Intent();
                        intent.putExtra("userIDs", ids);
                        setResult(SUCCESS,intent);


                }
                // Runs on both branches, so the screen always closes after a tap.
                finish();
            }
        });

    }


    /**
     * Called by the fragment with the current selection; the reference replaces selectList, so a
     * later confirm tap reads exactly this list, e.g. three users give the label "Confirm(3)" and
     * null gives plain "Confirm".
     */
    @Override
    public void getSelectUsers(ArrayList<User> users) {
        this.selectList = users;
        if (users != null) {
            total = users.size();
            tv_checked.setText(ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_confirm)+"(" + total + ")");
        } else {
            tv_checked.setText(com.ef.thirdpartycomps.R.string.common_text_confirm);
        }
    }

}
