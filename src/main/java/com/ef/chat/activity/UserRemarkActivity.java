/*
 * Edits a remark, either for a friend or, when the Intent carries "groupId", for how a member is
 * named inside that group. onCreate picks the mode, prefills the field from local data and places
 * the cursor at the end. Save trims the text and sends it to the IM SDK. Each callback dismisses
 * the loading state and shows a toast; the screen closes only on success.
 */
package com.ef.chat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ef.chat.R;
import com.ef.chat.utils.GroupNameUtil;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.callback.IMValueCallback;
import com.ef.imsdklib.message.model.User;
import com.ef.utils.ResStringUtil;
import com.jaltatec.util.ToastUtil;

public class UserRemarkActivity extends BaseChatActivity {
    private EditText et_usernick;
    private TextView save;
    private String newRemark;
    private User user;
    private int userId;
    private String groupRemark;
    private int groupId;
    /**
     * Starts as "remark" and becomes "groupRemark" only when a groupId extra is present. Both
     * onCreate and the save handler branch on this value.
     */
    private String type = "remark";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "id" extra yields 1.
        userId = getIntent().getIntExtra("id", 1);
        if(getIntent().hasExtra("groupId")) {
            groupId = getIntent().getIntExtra("groupId", 1);
            type = "groupRemark";
        }
        setContentView(R.layout.activity_userremark);
        et_usernick = (EditText) findViewById(R.id.et_usernick);
        if(type.equals("groupRemark")){

            // In group mode the member and their current in-group name come from GroupNameUtil.
            // The cursor is only positioned when that name is non-null.
            user = GroupNameUtil.getGroupUser(groupId, userId);
            groupRemark = GroupNameUtil.getGroupUserName(user);
            et_usernick.setText(groupRemark);
            if(groupRemark != null){
                et_usernick.setSelection(groupRemark.length());
            }
        }else{
            // In friend mode the user comes from the friend cache, and the current remark fills
            // the field with the cursor after its last character.
            user = IMSDKManager.getIMUserManager().queryFriendInfo(userId);
            et_usernick.setText(user.getReMark());
            et_usernick.setSelection(user.getReMark().length());
        }

        save = (TextView) findViewById(com.ef.mobilecomps.R.id.tv_save);//右侧保存按钮
        save.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.wrchatview_remarks);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed and sent as is; an empty string is not rejected here.
                newRemark = et_usernick.getText().toString().trim();
                if (type.equals("groupRemark")){
                    updateGroupUserRemark(newRemark) ;
                }else{
                    updateRemark(newRemark);
                }
            }
        });
    }

    /**
     * modify group user remark
     * @param newRemark
     */
    private void updateGroupUserRemark(String newRemark) {
        showLoading(ResStringUtil.getString(R.string.chat_updateing));
        IMSDKManager.getIMGroupManager().requestUpdateOtherUserNoteInGroup(
                groupId, userId,newRemark,new IMValueCallback<String>() {
                    @Override
                    public void onSuccess(final String data) {
                        // Returns early if the page was destroyed before the server answered, so
                        // no dialog or toast is touched on a dead activity.
                        if(pageDetroyed()) return ;
                        dismissLoading();
                        ToastUtil.showToast(ResStringUtil.getString(R.string.wrchatview_modify_group_success));
                        finish();
                    }

                    @Override
                    public void onError(final int errCode, final String errMessage) {
                        if(pageDetroyed()) return ;
                        dismissLoading();
                        // On failure the screen stays open with the typed text, so the user can
                        // try again.
                        ToastUtil.showToast(ResStringUtil.getString(R.string.wrchatview_modify_group_fail));
                    }
                });
    }

    private void updateRemark(final String newRemark) {
        showLoading(ResStringUtil.getString(R.string.chat_updateing));

        // The friend remark is sent as the "note" setup field for this userId.
        IMSDKManager.getIMUserManager().requestUpdateFriendSetup(userId, "note",newRemark, new IMValueCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if(pageDetroyed()) return ;
                dismissLoading();
                // 修改内存缓存的用户信息
                user.setReMark(newRemark);
                // The cached User is only changed after the server confirms, so a failed request
                // leaves the local remark unchanged.
                ToastUtil.showToast(ResStringUtil.getString(R.string.wrchatview_modify_remark_success));
                finish();
            }

            @Override
            public void onError(int code, String errorMessage) {
                if(pageDetroyed()) return ;
                dismissLoading();
                ToastUtil.showToast(ResStringUtil.getString(R.string.wrchatview_modify_remark_fail));
            }
        });
    }
}
