/*
 * Shows and edits a group's recommendation text. start passes the group id and current text. A
 * manager of the group gets an editable field and a save action, while others see the text
 * read-only, or a placeholder when it is empty. Saving sends the new text through the group
 * manager and closes the page on success.
 */
package com.ef.chat.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ef.chat.R;
import com.ef.chat.utils.GroupNameUtil;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.callback.IMValueCallback;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.ToastUtil;

import java.util.HashMap;

/***
 * 群推荐界面
 */
public class GroupRecommendActivity extends BaseChatActivity implements View.OnClickListener {

    private static final int KEY_REQUEST_CODE = 121;

    private RelativeLayout title;
    private ImageView ivBack;
    private ImageView ivClose;
    private TextView tvTitle;
    private ImageView ivAdd;
    private ImageView ivSearch;
    private ImageView ivDetail;
    private TextView tvSave;
    private EditText etInput;
    /**
     * Group id read from the intent, 0 when absent; used for the manager check and the update
     * request.
     */
    private int groupId;

    /**
     * A null recommend is stored as an empty string, and the context is cast to Activity, so
     * callers must pass an Activity.
     */
    public static void start(Context context, int groupId, String recommend) {
        Intent intent = new Intent(context, GroupRecommendActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("recommend", recommend == null ? "" : recommend);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wechatview_activity_group_recommend);
        initView();
        initData();
    }

    private void initData() {
        tvTitle.setText(R.string.wechatview_grouprecommend_title);
        groupId = getIntent().getIntExtra("groupId", 0);
        String recommend = getIntent().getStringExtra("recommend");
        // Managers get a visible save action and the current text with the cursor at its end;
        // everyone else gets a disabled, unfocusable field.
        if (GroupNameUtil.userIsManager(groupId)) {
            tvSave.setVisibility(View.VISIBLE);
            tvSave.setText(R.string.save);
            if (recommend != null && !"".equals(recommend)) {
                etInput.setText(recommend);
                etInput.setSelection(etInput.getText().length());
            }
        } else {
            etInput.setFocusable(false);
            etInput.setEnabled(false);
            if (recommend == null || "".equals(recommend)) {
                recommend = getResources().getString(R.string.wechatview_no_group_recommend);
            }
            etInput.setText(recommend);
        }
    }

    private void initView() {
        title = (RelativeLayout) findViewById(R.id.title);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivAdd = (ImageView) findViewById(R.id.iv_add);
        ivSearch = (ImageView) findViewById(R.id.iv_search);
        ivDetail = (ImageView) findViewById(R.id.iv_detail);
        // The save view's id comes from the shared components' resources, and onClick matches
        // against the same id.
        tvSave = (TextView) findViewById(com.ef.mobilecomps.R.id.tv_save);
        tvSave.setOnClickListener(this);
        etInput = (EditText) findViewById(R.id.et_input);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.ef.mobilecomps.R.id.tv_save) {
            // Only an entirely empty field is rejected with a toast; text made only of spaces
            // still gets saved.
            if (etInput.getText().toString().equals("")) {
                ToastUtil.showToast(this, R.string.wrchatview_enter_not_empty);
            } else {
                updateGroupRecommend(etInput.getText().toString());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void updateGroupRecommend(String recommend) {
        HashMap<String, String> params = new HashMap<>();
        String chatUserId = EnvironmentVariable.getProperty("chatUserId");
        String chatPassword = EnvironmentVariable.getProperty("chatPassword");
        params.put("userId", chatUserId);
        params.put("passWord", chatPassword);
        params.put("groupId", groupId + "");
        params.put("groupDesc", recommend);
        showLoading(R.string.configuring_friend_info);

        // The request sends only the group id and the new text. Loading is shown before it, and
        // both callbacks return early once the page is destroyed; otherwise they dismiss loading
        // and toast, and success also finishes the page.
        IMSDKManager.getIMGroupManager()
                .requestUpdateGroupDesc(groupId,
                        recommend,
                        new IMValueCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                if (pageDetroyed()) return;
                                dismissLoading();
                                ToastUtil.showToast(R.string.chat_set_success);
                                finish();
                            }

                            @Override
                            public void onError(int code, String message) {
                                if (pageDetroyed()) return;
                                dismissLoading();
                                ToastUtil.showToast(R.string.chat_set_fail);
                            }
                        });
    }

}
