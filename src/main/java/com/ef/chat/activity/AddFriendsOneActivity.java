/*
 * Entry screen for adding contacts. Its rows open the shared search screen in person, group or
 * official-account mode, or open the QR scanner. The QR icon shows the current user's QR card. The
 * three search rows differ only in the AddAllTypesFriends type constant stored under "type", which
 * the search screen reads to choose its hint and its search call.
 */
package com.ef.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ef.chat.R;
import com.ef.common.zxing.qrcode.MipcaActivityCapture;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.model.User;
import com.ef.router.RouterFactory;
import com.ef.view.CommonTitleBar;
import com.jaltatec.constant.EnvironmentVariable;
import com.therouter.TheRouter;

/**
 * 添加好友
 */

public class AddFriendsOneActivity extends BaseChatActivity {
	private ImageView ivQrcode;
	private CommonTitleBar commonTitleBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addfriends);
		initView();
		TextView tv_search = (TextView) findViewById(R.id.tv_search);
		RelativeLayout re_saoyisao = (RelativeLayout) findViewById(R.id.re_saoyisao);
		RelativeLayout re_radaraddfriend = (RelativeLayout) findViewById(R.id.re_radaraddfriend);
		//添加官方号
		RelativeLayout re_yingyonghao = (RelativeLayout) findViewById(R.id.yingyonghao);
		RelativeLayout re_search_grope = (RelativeLayout) findViewById(R.id.re_search_group);
		tv_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putInt("type", AddAllTypesFriends.TYPE_PERSON);
				// Resolves the search screen by its router key and copies the bundle into the
				// route's parameters, so the target finds the type under "type".
				TheRouter.build(RouterFactory.getRouterPath("KEY_CHAT_SEARCH_USER_GROUP"))
						.fillParams(params -> {
							params.putAll(bundle);
							return null;
						})
						.navigation(AddFriendsOneActivity.this);
			}
		});
		// 扫描二维码
		re_saoyisao.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent intent = new Intent();
				intent.setClass(AddFriendsOneActivity.this,
						MipcaActivityCapture.class);
				// If a scanner is already in the task, FLAG_ACTIVITY_CLEAR_TOP closes the
				// activities above it instead of stacking a second scanner on top.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});
		// 匹配好友
		re_radaraddfriend.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
			}
		});

		re_yingyonghao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Bundle bundle = new Bundle();
				bundle.putInt("type", AddAllTypesFriends.TYPE_OFFICAL_ACCOUNT);
				TheRouter.build(RouterFactory.getRouterPath("KEY_CHAT_SEARCH_USER_GROUP"))
						.fillParams(params -> {
							params.putAll(bundle);
							return null;
						})
						.navigation(AddFriendsOneActivity.this);
			}
		});
		re_search_grope.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Bundle bundle = new Bundle();
				bundle.putInt("type", AddAllTypesFriends.TYPE_GROUP);
				TheRouter.build(RouterFactory.getRouterPath("KEY_CHAT_SEARCH_USER_GROUP"))
						.fillParams(params -> {
							params.putAll(bundle);
							return null;
						})
						.navigation(AddFriendsOneActivity.this);
			}
		});

	}

	private void initView() {
		commonTitleBar = findViewById(R.id.commonTitleBar);
		commonTitleBar.getLeftImageView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		ivQrcode = findViewById(R.id.iv_qrcode);
		ivQrcode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The current user id comes from the "chatUserId" property and falls back to "1"
				// when that property is unset. A non-numeric value throws NumberFormatException
				// here.
				int userId = Integer.parseInt(EnvironmentVariable.getProperty("chatUserId","1"));
				// The user record for that id is fetched from the user manager and handed to
				// UserQrCodeCardActivity to build the QR card.
				User user = IMSDKManager.getIMUserManager().queryUserInfo(userId);
				UserQrCodeCardActivity.showUserQrcode(AddFriendsOneActivity.this, user);
			}
		});
	}
}
