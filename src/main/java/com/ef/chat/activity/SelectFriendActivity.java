/*
 * Friend picker that hosts a contacts fragment declared in its layout and registers itself as that
 * fragment's selection callback. For any non-empty selection it returns the first user as userId
 * and nickName with RESULT_OK, then closes. startSelectUser launches it with the mode, preselected
 * users and the cancel flag as extras.
 */
package com.ef.chat.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ef.chat.R;
import com.ef.chat.fragment.SelectGroupContactsFragment;
import com.ef.imsdklib.message.model.User;

import java.util.ArrayList;

public class SelectFriendActivity extends BaseChatActivity implements SelectGroupContactsFragment.SelectedCallBack {

    private static final String TAG = "SelectFriendActivity";

    // 选择用户的请求码
    public static final int SELECT_USER_REQUEST_CODE = 0x7f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.wechatview_activity_select_friend);
        this.initView();
    }


    /**
     * 启动选择用户
     *
     * @param context
     * @param isSingleMode     是否单选
     * @param selectedUsers    已选中的用户
     * @param isCancelSelected 是否需要取消选中
     * @param requestCode      请求code
     */
    public static void startSelectUser(Context context, boolean isSingleMode, ArrayList<User> selectedUsers, boolean isCancelSelected, int requestCode) {
        // The context must be an Activity for the cast below, and the preselected list is attached
        // only when it is non-null.
        Intent intent = new Intent(context, SelectFriendActivity.class);
        intent.putExtra("isSingleMode", isSingleMode);
        if (selectedUsers != null) {
            intent.putExtra("selectuser", selectedUsers);
        }
        intent.putExtra("isCancleSelected", isCancelSelected);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    private void initView() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(R.string.chat_choose_friend);

        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The fragment is inflated from the layout, so this lookup works only after
        // setContentView; the callback sends selections back to getSelectUsers.
        SelectGroupContactsFragment fragment = (SelectGroupContactsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_contact);
        fragment.setSelectedCallBack(this);
    }


    @Override
    public void getSelectUsers(ArrayList<User> selectUsers) {
        // A null or empty selection leaves the screen open, and only the first user is returned
        // even when several are selected.
        if (selectUsers != null && selectUsers.size() > 0) {
            User user = selectUsers.get(0);
            Intent intent = new Intent();
            // These keys are the ones SelectBaseActivity.onActivityResult checks for a friend
            // result.
            intent.putExtra("userId", user.getId());
            intent.putExtra("nickName", user.getNickName());
            this.setResult(RESULT_OK, intent);
            finish();
        }
    }
}
