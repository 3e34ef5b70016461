/*
 * Shows a public account's profile and lets the user follow it. The input is either a serialized
 * User extra or a "userID" string extra. If the local friend store already has the account, the
 * page forwards to PublicNumerInfoActivity and finishes. Otherwise the views are filled from the
 * passed user or, for an id, after requestUserInfo succeeds and the local user record is read
 * again. Following calls applyAttentionPublic: public type 0 opens the account's main page, and
 * other types show a request-sent dialog.
 */
package com.ef.chat.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ef.chat.R;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.frame.activity.EFAppAccountMainActivity;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.callback.IMValueCallback;
import com.ef.imsdklib.message.model.User;
import com.ef.utils.ResStringUtil;
import com.jaltatec.util.ToastUtil;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.NetworkUtils;

public class AddPublicFriendInfoActivity extends BaseChatActivity implements View.OnClickListener {

	/**
	 * Set to null only on the offline path; in that case initViewAndData registers no click
	 * listeners, so onClick never reads a null user.
	 */
	User user;
	ImageView icon;
	TextView tv_name, tv_function, contactWay;
	String userId;
	private TextView tvUserid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_officialaccounts);
		Intent intent = getIntent();
		if (intent.hasExtra("user")) {
			user = (User) intent.getSerializableExtra("user");
			// An account already in the friend store opens its own info page instead.
			if (IMSDKManager.getIMUserManager().queryFriendInfo(user.getId()).getExist()) {
				Intent intent2 = new Intent(this, PublicNumerInfoActivity.class);
				intent2.putExtra("id", user.getId());
				startActivity(intent2);
				finish();
				return;
			}
			initViewAndData();
		} else if (intent.hasExtra("userID")) {
			userId = getIntent().getStringExtra("userID");
			showLoading(ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_please_wait));
			// Integer.valueOf throws NumberFormatException when the extra is not a number.
			user = IMSDKManager.getIMUserManager().queryFriendInfo(Integer.valueOf(userId));
			if (user.getExist()) {
				Intent intent2 = new Intent(this, PublicNumerInfoActivity.class);
				intent2.putExtra("id", user.getId());
				startActivity(intent2);
				dismissLoading();
				finish();
				return;
			} else if (!NetworkUtils.isConnected()) {
				ToastUtil.showToast(com.ef.thirdpartycomps.R.string.common_text_network_error_please_again);
				dismissLoading();
				user = null;
				initViewAndData();
			}
			IMSDKManager.getIMUserManager().requestUserInfo(Integer.valueOf(userId), new IMValueCallback<User>() {
				@Override
				public void onSuccess(User body) {
					if (pageDetroyed()) {
						return;
					}
					dismissLoading();
					// The local user record is read again instead of using body.
					user = IMSDKManager.getIMUserManager().queryUserInfo(Integer.valueOf(userId));
					initViewAndData();
				}

				@Override
				public void onError(int errCode, String msg) {
					// On failure only the loading indicator goes; the views stay unbound.
					dismissLoading();
				}
			});


		}
	}

	/**
	 * Looks up the views on every call; listeners are set only when user is non-null, so a null
	 * user gives an inert page.
	 */
	private void initViewAndData() {
		icon = (ImageView) findViewById(R.id.icon);
		Button focus = (Button) findViewById(R.id.focus);
		tv_name = (TextView) findViewById(R.id.iconname);
		tv_function = (TextView) findViewById(R.id.function_introduction);
		contactWay = (TextView) findViewById(R.id.detail);
		tvUserid = (TextView) findViewById(R.id.tv_userid);

		if (user == null) {
			contactWay.setText("");
			tv_function.setText("");
		} else {
			icon.setOnClickListener(this);
			focus.setOnClickListener(this);
			showUserAvatar(user.getAvatar());
			tv_name.setText(user.getNickName());
			tvUserid.setText(getString(com.ef.mobilecomps.R.string.im_chat_number) + " " + user.getId());
		}

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.focus) {
			showLoading(ResStringUtil.getString(R.string.chat_attention_follow));
			try {
				IMSDKManager.getIMPublicManager().applyAttentionPublic(user.getId(), new IMValueCallback<String>() {
					@Override
					public void onSuccess(String body) {
						if (pageDetroyed()) {
							return;
						}
						dismissLoading();
						// Marks the in-memory user as followed.
						user.setType(1);
						// Public type 0 follows at once and opens the account page; any other type
						// only confirms that the request was sent.
						if (user.getPublicType() == 0) {
							ToastUtil.showToast(R.string.chat_follow_public_success);
							Intent intent = new Intent(AddPublicFriendInfoActivity.this, EFAppAccountMainActivity.class);
							intent.putExtra("id", user.getId());
							intent.putExtra("nickName", user.getNickName());
							startActivity(intent);
							finish();
						} else {
							showAlertDialog();
						}


					}

					@Override
					public void onError(int errCode, String msg) {
						if (pageDetroyed()) {
							return;
						}
						dismissLoading();
						ToastUtil.showToast(R.string.chat_follow_public_fail);
					}
				});
			} catch (Exception e) {
				LogUtils.e(e);
			}
		}
	}

	public void showUserAvatar(String avatarUrl) {
		LXGlideImageLoader.getInstance().showRoundUserAvatar(this,icon,avatarUrl, 10);

	}

	/**
	 * Confirming closes the page.
	 */
	private void showAlertDialog() {
		AlertDialog dialog = new AlertDialog.Builder(this)
				.setMessage(ResStringUtil.getString(R.string.chat_send_request_success))
				.setTitle(com.ef.thirdpartycomps.R.string.common_text_hint)
				.setPositiveButton(com.ef.thirdpartycomps.R.string.common_text_confirm, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
						dialog.dismiss();
					}
				})
				.show();

	}
}
