/*
 * Activity that shows a login form, prefills stored credentials and sends the login to one of two
 * backends. Config properties, read once when the activity is constructed, decide which optional
 * widgets are shown. A login tap checks the agreement box and the fields, sets the login and
 * upgrade URLs, then hands off to either a REST login that carries a captcha or to LoginManager.
 * The captcha image reloads on tap without caching, and pending requests are cancelled once the
 * activity is finishing.
 */
package com.jaltatec.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ef.activity.AbActivity;
import com.ef.common.component.webview.WebViewParamBean;
import com.ef.common.http.GetHttpUtil;
import com.ef.common.http.RequestHttpDataUtil;
import com.ef.common.login.LoginByRestFulManager;
import com.ef.common.start.AppAuthAndUpgradeManager;
import com.ef.common.start.AppVersionManager;
import com.ef.liveapp.R;
import com.ef.util.LoadingDataUtilBlack;
import com.ef.util.LoginManager;
import com.jaltatec.constant.EnvironmentVariable;
import com.lb.webcore.window.WebWindowManager;

import java.util.HashMap;

public class Login_withTitle extends AbActivity implements View.OnClickListener {

	private String userName;
	private String passWord;
	private EditText editText_userName;
	private EditText editText_password;
	private CheckBox checkBox;
	private LinearLayout llYzm;
	private ImageView ivYzm;
	private EditText etYzm;
	private TextView tvProtocol;
	private TextView tvFeedback;
	private TextView tvPhoneLogin;
	private Button loginBtn;
	private TextView tvSecret;


	/**
	 * Each visibility is computed once per instance, so a property change takes effect only for a
	 * new activity. showPolicy must be exactly "1" to show the protocol views; showSecret works
	 * the other way round, so a missing value shows the view and only "0" hides it.
	 */
	private final int SHOW_PROTOCOL = "1".equals(EnvironmentVariable.getProperty("showPolicy")) ? View.VISIBLE : View.GONE;

	private final int SHOW_FEEDBACK = View.GONE;
	private final int SHOW_PHONE_LOGIN = "1".equals(EnvironmentVariable.getProperty("showPhoneLogin")) ? View.VISIBLE : View.GONE ;
	private final int SHOW_SECRET = "0".equals(EnvironmentVariable.getProperty("showSecret"))? View.GONE : View.VISIBLE;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		tvFeedback = findViewById(R.id.tv_feedback);
		tvSecret = findViewById(R.id.tv_secrct);
		tvPhoneLogin = findViewById(R.id.tv_phone_login);
		checkBox = findViewById(R.id.checkbox_protocol);
		llYzm = findViewById(R.id.ll_yzm);
		etYzm = findViewById(R.id.et_yzm);
		ivYzm = findViewById(R.id.iv_yzm);
		// These point at the same views as editText_userName and editText_password, and
		// onActivityResult writes through them.
		userNameEdit = findViewById(R.id.login_usernameEdit);
		userPwdEdit = findViewById(R.id.login_passwordEdit);
		tvProtocol = findViewById(R.id.tv_protocol);
		tvProtocol.setOnClickListener(this);

		tvProtocol.setVisibility(SHOW_PROTOCOL);
		checkBox.setVisibility(SHOW_PROTOCOL);
		tvFeedback.setVisibility(SHOW_FEEDBACK);
		tvSecret.setVisibility(SHOW_SECRET);

		tvFeedback.setOnClickListener(this);
		tvPhoneLogin.setVisibility(SHOW_PHONE_LOGIN);
		tvPhoneLogin.setOnClickListener(this);
		ivYzm.setOnClickListener(this);
		loginBtn = findViewById(R.id.login_loginButton);
		loginBtn.setOnClickListener(this);
		editText_userName = (EditText) this.findViewById(R.id.login_usernameEdit);
		editText_password = (EditText) this.findViewById(R.id.login_passwordEdit);
		userName = EnvironmentVariable.getUserName();
		passWord = EnvironmentVariable.getPassword();
		loginAction = new LoginManager(true);
		// A null stored username leaves the field empty; otherwise the caret is moved to the end
		// of the prefilled text.
		if (userName != null) {
			editText_userName.setText(userName);
			editText_userName.setSelection(editText_userName.getText().length());
		}
		editText_password.setText(passWord);


		//注销登录
		if (getIntent().getExtras() != null &&
				getIntent().getExtras().getBoolean("logOut", false)) {
			showLogOutAlert();
		}
		AppVersionManager.with(this).checkAppAndResVersion(AppVersionManager.CHECK_TYPE_LOGIN);
	}

	private void showLogOutAlert() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("您的账号被强制下线");
		builder.setTitle("下线通知");
		builder.setCancelable(false);
		builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The process is killed outright rather than just finishing the activity.
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(0);
			}
		});
		builder.setNegativeButton("重新登录", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				builder.create().dismiss();
			}
		});
		builder.create().show();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.login_loginButton) {

				// The agreement check applies only when the protocol views are visible, so with
				// showPolicy unset the checkbox is ignored.
				if  (SHOW_PROTOCOL  == View.VISIBLE && !checkBox.isChecked()) {
					Toast.makeText(this, "请勾选同意隐私政策", Toast.LENGTH_LONG).show();
					return;
				}

				userName = editText_userName.getText().toString();
				passWord = editText_password.getText().toString();
				// Empty fields are rejected with a toast before any URL is set or any network call
				// is made.
				if (userName == null || userName.equals("")) {
					Toast.makeText(this, "请输入用户名", Toast.LENGTH_LONG).show();
					return;
				}
				if (passWord == null || passWord.equals("")) {
					Toast.makeText(this, "请输入密码", Toast.LENGTH_LONG).show();
					return;
				}
				String loginType = EnvironmentVariable.getProperty("LoginType");
				String oaUrl = EnvironmentVariable.getProperty("BSServerUrl");
				//设置登录和升级地址
				String url = "12345678".equals(userName) ? oaUrl + "user/login"
						: "1".equals(EnvironmentVariable.getProperty("checkLoginDevice","")) ? oaUrl + "USER/v1/login"
						: oaUrl + "user/login";
				// This has to run before doLogin, because doLogin reads the login URL back through
				// getLoginUrl.
				AppAuthAndUpgradeManager.setUrl(url, EnvironmentVariable.getProperty("BSServerUrl", "") + "user/appUpgrade");
				// Only a LoginType of exactly "0" takes the REST path with the captcha; a missing
				// or other value uses LoginManager.
				if (loginType != null && loginType.equals("0")) {
					doLogin();
				} else {
					loginAction.loginBegin(this, userName, passWord, false);
				}
		} else if (id == R.id.tv_protocol) {
				WebViewParamBean paramBean = new WebViewParamBean();
				paramBean.setShowTitleBar(true);
				paramBean.setTitleText("");
				paramBean.setUrl(EnvironmentVariable.getProperty("policy_url", ""));
				paramBean.setStatusBarShowMode(WebViewParamBean.STATUSBAR_CUSTOM);
				WebWindowManager.getInstance().pushWindow(this, paramBean);
		} else if (id == R.id.iv_yzm) {
				refreshYzm();
		} else if (id == R.id.tv_phone_login) {
				startActivity(new Intent(this, Login_with_phone.class));
		}

	}

	private void doLogin() {
		LoginByRestFulManager ntLoginAction = new LoginByRestFulManager(0);
		HashMap<String, String> params = new HashMap<>();
		params.put("userId", userName);
		params.put("passWord", passWord);
		// The captcha text is sent as typed, which is an empty string if the user never entered
		// one.
		params.put("turingCode", etYzm.getText().toString());
		ntLoginAction.loginBegin(this, AppAuthAndUpgradeManager.getLoginUrl(), params);

	}

	/**
	 * 刷新验证码
	 */
	private void refreshYzm() {
		// The captcha is requested for whatever the username field holds at the moment of the tap.
		String url = EnvironmentVariable.getProperty("WebLoginUrl") + "/rest/mobileturingcode/create?UserName="
				+ editText_userName.getText().toString();
		Glide.with(this).load(url).listener(new RequestListener<Drawable>() {
			@Override
			public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
				// The retry button calls refreshYzm again, so each failure can open another
				// dialog. Returning true tells Glide the failure is already handled, so it does
				// not apply its own failure handling to ivYzm.
				new AlertDialog.Builder(Login_withTitle.this)
						.setTitle(com.pm.app.R.string.common_text_hint)
						.setMessage("验证码获取失败，请重试")
						.setPositiveButton("重试",(dialog, which) -> {
							refreshYzm();
						})
						.setNegativeButton(com.pm.app.R.string.common_text_cancel,null)
						.show();
				return true;
			}

			@Override
			public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
				// Returning false lets Glide put the loaded drawable into ivYzm as usual.
				return false;
			}
		}).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivYzm);
	}


	private LoginManager loginAction;

	@Override
	protected void onPause() {
		super.onPause();
		// Pending GET requests are cancelled only when the activity is finishing, not on an
		// ordinary pause.
		LoadingDataUtilBlack.dismiss();
		if (isFinishing()) {
			GetHttpUtil.cannelRequest();
		}
		isBroadRegist = false;
	}

	boolean isBroadRegist = false;
	private EditText userNameEdit;
	private EditText userPwdEdit;

	@Override
	protected void onStop() {
		super.onStop();
		if (isFinishing()) {
			// Like onPause, this cancels outstanding requests only when the activity is finishing.
			RequestHttpDataUtil.cannelRequest();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		switch (requestCode) {
			// Request code 0 copies the returned name and password into the form; it does not
			// start a login.
			case 0:
				if (resultCode == RESULT_OK) {
					String userName = intent.getStringExtra("name");
					String password = intent.getStringExtra("password");
					// 获得输入的信息
					userNameEdit.setText(userName);
					userPwdEdit.setText(password);
				}
				break;
			case 101:
				if (RESULT_OK == resultCode) {
					boolean autoLogin =  intent.getBooleanExtra("autoLogin" ,false);
					if (autoLogin) {
						// doLogin sends the userName and passWord fields as last set, either in
						// onCreate or on the last login tap, not the current text of the form.
						doLogin();
					}
				}

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

}
