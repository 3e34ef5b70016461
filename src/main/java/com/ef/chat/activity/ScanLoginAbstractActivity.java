/*
 * Shows a confirmation screen after a QR code scan and leaves the actual login request to
 * subclasses. On create it reads the scanned payload from the intent extra "result", looks up the
 * current IM user by the "chatUserId" environment property, and fills in that user's avatar and
 * nickname. The accept and cancel buttons both route through onClick, to the abstract
 * confirmButtonClick and to cancelButtonClick, which just closes the screen. Subclasses report the
 * outcome through loginSuccess or loginFailed, and both return early once the activity is
 * finishing or destroyed.
 */
package com.ef.chat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ef.chat.R;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.model.User;
import com.ef.util.HomeRouteUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.ToastUtil;

/**
 * <pre>
 *     desc   : 扫描登录
 * </pre>
 */
public abstract class ScanLoginAbstractActivity extends BaseChatActivity implements View.OnClickListener {

    /**
     * Raw scan result from the launching intent, kept for subclasses to use when the user
     * confirms.
     */
    protected String jsonString = "";
    protected ImageView iv_avatar;
    protected TextView tv_nickname,tv_text;
    protected User user;
    protected ImageView ivBack;
    protected TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginweb);
        // initview has to run first, because initData writes into the views that it looks up.
        initview();
        initData();
    }

    protected void initview() {
        iv_avatar = (ImageView) findViewById(R.id.iv_avatar);
        tv_nickname = (TextView) findViewById(R.id.tv_nickname);
        tv_text= (TextView) findViewById(R.id.tv_text);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        Button accept = (Button) findViewById(R.id.btn_accept);
        Button cancle = (Button) findViewById(R.id.btn_cancle);

        accept.setOnClickListener(this);
        cancle.setOnClickListener(this);

        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void initData() {
        jsonString = getIntent().getStringExtra("result");
        if (TextUtils.isEmpty(jsonString)) {
            Toast.makeText(this, R.string.wrchatview_qr_code_fail, Toast.LENGTH_SHORT).show();
            finish();
        }

        // Integer.valueOf throws NumberFormatException if the property is missing or not numeric.
        int imUserId = Integer.valueOf(EnvironmentVariable.getProperty("chatUserId"));
        user = IMSDKManager.getIMUserManager().queryUserInfo(imUserId);

        String avatar = user.getAvatar();
        showUserAvatar(avatar);
        tv_nickname.setText(user.getNickName().toString());
        tv_text.setText(R.string.wrchatview_request_login);
        tvTitle.setText(R.string.wrchatview_scan_code_login);
    }

    /**
     * 显示用户头像
     */
    protected void showUserAvatar(String avatar) {
        LXGlideImageLoader.getInstance().showRoundUserAvatar(this,iv_avatar,avatar,12);
    }

    @Override
    public void onClick(View v) {
        // One listener serves both buttons, so the branch is chosen by view id.
        int i = v.getId();
        if(i == R.id.btn_accept){
            confirmButtonClick();

        }else if(i == R.id.btn_cancle){
            cancelButtonClick();

        }
    }

    public abstract void confirmButtonClick();

    public void cancelButtonClick() {
        finish();
    }

    /**
     * The guard skips toasts and navigation when the result arrives after the screen has started
     * closing, for example after a back press.
     */
    protected void loginSuccess() {
        if (isFinishing() || isDestroyed()) return;
        dismissLoading();
        Toast.makeText(this , R.string.wrchatview_login_success , Toast.LENGTH_SHORT).show();
        // 跳转到首页
        HomeRouteUtil.routeToHomeActivity(this, true);
        finish();
    }

    /**
     * A null or empty message falls back to the generic login-failure string. The screen stays
     * open so the user can try again.
     */
    protected void loginFailed(String msg) {
        if (isFinishing() || isDestroyed()) return;
        dismissLoading();
        ToastUtil.showToast(this ,
                TextUtils.isEmpty(msg) ? getResources().getString(R.string.wrchatview_login_fail) : msg);
    }
}
