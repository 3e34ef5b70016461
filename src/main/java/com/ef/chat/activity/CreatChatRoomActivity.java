/*
 * Lets the user pick contacts in an embedded SelectGroupContactsFragment and then either creates a
 * new group or adds the picks to an existing one. The fragment pushes each selection change into
 * getSelectUsers, which keeps selectList and the confirm label up to date. On confirm, the create
 * path names the group from the nicknames, asks the server to create it, and then adds the current
 * user plus the picks through addPeopleToGroup; the existing-group path sends only the picks. Both
 * paths end in addGroupUserToDB, which opens the group chat, sends an invite notification and
 * closes this screen.
 */
package com.ef.chat.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ef.chat.R;
import com.ef.chat.fragment.SelectGroupContactsFragment;
import com.ef.chat.struct.StructFactory;
import com.ef.chat.utils.ChatActivitySkipUtil;
import com.ef.chat.utils.GroupAvatarHelper;
import com.ef.chat.utils.GroupNameUtil;
import com.ef.chat.utils.GroupOperationHelper;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.callback.IMValueCallback;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.imsdklib.message.model.Group;
import com.ef.imsdklib.message.model.User;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.pf.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择私聊/群聊的联系人
 * 1.新建群聊  2.私聊转群聊 3.群主或管理员添加联系人
 *  Activity hosting the {@link SelectGroupContactsFragment}
 */
public class CreatChatRoomActivity extends BaseChatActivity implements SelectGroupContactsFragment.SelectedCallBack {
    /**
     * Confirm button in the title bar; its text shows how many contacts are selected.
     */
    private TextView tv_checked;
    private Group group;
    private ProgressDialog progressDialog;
    /**
     * Set only when an existing group arrives in the "chatgroup" extra; the create path reads the
     * id from the new group instead.
     */
    private int groupId;
    protected boolean isCreatingNewGroup=true;  //是否创建新的群组
    private User user = null;
    /**
     * Replaced by the list the fragment hands to getSelectUsers, so it becomes null when the
     * fragment reports no selection.
     */
    private List<User> selectList = new ArrayList<>();
    int total = 0;
    /**
     * Holds the existing group's name, or in create mode the name built from nicknames on confirm.
     */
    private String groupName = "";//群组名称
    private GroupAvatarHelper helper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chatroom);

        helper = new GroupAvatarHelper(this);
        if (getIntent().hasExtra("chatgroup")) {
            isCreatingNewGroup = false;
            group = (Group) getIntent().getSerializableExtra("chatgroup");
            groupId = group.getGroupId();
            groupName = group.getGroupName();
        }
        // Checked after "chatgroup", so a "selectuser" extra forces create mode even when a group
        // was passed in.
        if (getIntent().hasExtra("selectuser")) {
            isCreatingNewGroup=true;
        }
        TextView text_title = (TextView) findViewById(R.id.tv_title);
        text_title.setText(getString(R.string.im_select_group_user));
        tv_checked=(TextView) findViewById(com.ef.mobilecomps.R.id.tv_save);
        tv_checked.setVisibility(View.VISIBLE);
        tv_checked.setText(com.ef.thirdpartycomps.R.string.common_text_confirm);

        //调用SelectGroupContactsFragment
        SelectGroupContactsFragment fragment = (SelectGroupContactsFragment)
                getSupportFragmentManager().findFragmentById(R.id.fragment_contact);
        // Without this registration getSelectUsers is never called and selectList stays empty, so
        // confirm would only show the no-contact toast.
        fragment.setSelectedCallBack(this);
        //创建群聊确定 按钮点击监听
        tv_checked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectList == null || selectList.size() == 0){
                    Toast.makeText(CreatChatRoomActivity.this,R.string.chat_no_contact_select,Toast.LENGTH_SHORT).show();
                }else {
                    showLoading(com.ef.thirdpartycomps.R.string.common_text_please_wait);
                    if (isCreatingNewGroup) {    //新建群聊时，创建群聊
                        Log.i(TAG, ResStringUtil.getString(R.string.chat_create_new_group));
                        // The current user's id comes from the "chatUserId" property and must
                        // parse as an integer.
                        User me = IMSDKManager.getIMUserManager().queryUserInfo(Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")));
                        groupName = me.getNickName() + "、";
                        StringBuffer buffer = new StringBuffer();
                        buffer.append(groupName);
                        for (int i = 0; i < selectList.size(); i++) {
                            buffer.append(selectList.get(i).getNickName()).append("、");
                        }
                        // Drops the trailing separator: own nickname "A" with picks "B" and "C"
                        // gives "A、B、C". The result is then cut to at most 30 characters.
                        groupName = buffer.substring(0, buffer.length() - 1);
                        if(groupName.length()>30){
                            groupName=groupName.substring(0,30);
                        }
                        try {
                            IMSDKManager.getIMGroupManager().requestCreateGroup(groupName, new IMValueCallback<Group>() {
                                @Override
                                public void onSuccess(Group group) {
                                    // Each callback returns early once the page is destroyed, so
                                    // no dialog or toast is touched after the activity is gone.
                                    if(pageDetroyed()) return;
                                    addPeopleToGroup(group);
                                }

                                @Override
                                public void onError(int errorCode, String errorMsg) {
                                    if(pageDetroyed()) return;
                                    dismissLoading();
                                    Toast.makeText(CreatChatRoomActivity.this, R.string.chat_create_group_fail, Toast.LENGTH_SHORT).show();
                                }
                            });
                        } catch (Exception e) {
                            LogUtils.e(e);
                        }
                    } else {
                        Log.i(TAG, ResStringUtil.getString(R.string.chat_the_group_already));
                        List<Integer> list = new ArrayList<>();
                        List<User> users = group.getUsers();
                        for (User u : users) {
                            list.add(u.getId());
                        }
                        String userid = "";
                        for (User userId : selectList) {
                            userid += userId.getId() + ";";
                        }
                        // Joins the picked ids with ";" and trims the last one, so ids 5 and 8
                        // give "5;8". The list is never empty here because of the check above.
                        String cId = userid.substring(0, userid.length() - 1);
                        Log.i("CreateChatRoomActivity", cId);
                        try {
                            IMSDKManager.getIMGroupManager().requestAddUserToGroup(groupId, cId, new IMValueCallback<String>() {
                                @Override
                                public void onSuccess(String member) {
                                    if(pageDetroyed()) return;
                                    dismissLoading();
                                    addGroupUserToDB();
                                }

                                @Override
                                public void onError(int errorCode, String errorMsg) {
                                    if(pageDetroyed()) return;
                                    dismissLoading();
                                    Toast.makeText(CreatChatRoomActivity.this, R.string.chat_add_fail, Toast.LENGTH_SHORT).show();
                                }
                            });
                        } catch (Exception e) {
                            LogUtils.e(e);
                        }
                        // Runs right after the add request is sent, before its callback, setting
                        // the group's users to the picks.
                        group.setUsers(selectList);
                    }
                }
            }
        });
    }



    /**
     * 朝一个群聊组中添加自己和所有联系人
     * @param group
     */
    private void addPeopleToGroup(Group group) {
        String userid = "";
        // The current user's id goes first, so with picks 5 and 8 and own id 12 the request
        // carries "12;5;8".
        userid += EnvironmentVariable.getProperty("chatUserId")+ ";";
        // Keeps the newly created group so addGroupUserToDB works on its id.
        this.group=group;
        for (User userId : selectList) {
            userid += userId.getId() + ";";
        }
        String cId = userid.substring(0, userid.length() - 1);
        try {
            IMSDKManager.getIMGroupManager().requestAddUserToGroup(group.getGroupId(), cId, new IMValueCallback<String>() {
                @Override
                public void onSuccess(String member) {
                    if(pageDetroyed()) return;
                    dismissLoading();
                    addGroupUserToDB();
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    if(pageDetroyed()) return;
                    dismissLoading();
                    Toast.makeText(CreatChatRoomActivity.this, R.string.chat_add_fail, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            LogUtils.e(e);
        }

    }

    /**
     * 添加群用户到数据库,并跳转到聊天界面
     */
    private void addGroupUserToDB() {
        // The picks are assigned before the current user is appended to selectList below.
        group.setUsers(selectList);

        //添加群组和自己,并设置自己在群中的身份
        User userInfo = IMSDKManager.getIMUserManager().queryUserInfo(Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")));
        User u = GroupNameUtil.getGroupUser(group.getGroupId(), Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")));
        // Keeps a stored role other than 0; a missing group user or role 0 makes the current user
        // the group creator.
        userInfo.setGroupUserType(u == null ||u.getGroupUserType()==0 ? User.GROUPCREATOR : u.getGroupUserType());
        // This makes the list handed to the invite message below include the current user.
        selectList.add(userInfo);

        // Builds the group avatar for this group id before the chat opens.
        helper.createNewGroupAvatar(group.getGroupId());

        //成功跳到聊天界面
        Intent intent = new Intent();
        intent.putExtra("id",group.getGroupId());
        intent.putExtra("chattype", StructFactory.TO_USER_TYPE_GROUP);
        // Opens the group chat first, then sends a group notification from the current user to the
        // group id carrying the invite text.
        ChatActivitySkipUtil.startChatActivity(this,intent);
        String message = GroupOperationHelper.getInviteToGroupMesage(group.getGroupId(), selectList);
        IMStruct002 imStruct002 = StructFactory.getInstance().createCommonNotificationImstruct002("notification", message, null, StructFactory.TO_USER_TYPE_GROUP);
        imStruct002.setToUserId(group.getGroupId());
        imStruct002.setFromUserId(Integer.parseInt(EnvironmentVariable.getProperty("chatUserId")));
        JFMessageManager.getInstance().sendMessage(imStruct002);
        finish();
        // The selection is cleared only after the invite message has been built and sent.
        selectList.clear();
    }

    /**
     * Stores the fragment's list by reference. A non-null list sets the label to the count, so 3
     * selected shows the im_create_room_enter text formatted with 3; null restores the plain
     * confirm text.
     */
    @Override
    public void getSelectUsers(ArrayList<User> users) {
        selectList=users;
        //返回所有被选中的用户数量
        if(users != null){
            total=users.size();
            tv_checked.setText(getResources().getString(R.string.im_create_room_enter, total));
        }else {
            tv_checked.setText(com.ef.thirdpartycomps.R.string.common_text_confirm);
        }

    }
}
