/*
 * Lets the current user write a short greeting and send either a friend request or a group-join
 * request. start passes a target id and a chatType byte; initData treats any nonzero chatType as a
 * group request and zero as a friend request, shows the matching layout, and fills both greeting
 * fields with the chat_i_am text followed by the user's own nickname. The title-bar send button
 * dispatches on the isAddGroup flag set there, calls the IM SDK asynchronously, and closes the
 * page only when the server reports success.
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
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.callback.IMValueCallback;
import com.ef.imsdklib.message.model.Group;
import com.ef.imsdklib.message.model.User;
import com.ef.utils.ResStringUtil;
import com.ef.widget.RoundImageView;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.ToastUtil;

/**
 * 好友验证,群组验证
 */
public class AddUserOrGroupVerifyActivity extends BaseChatActivity implements
		View.OnClickListener {

	/** The Constant TAG. */
	private static final String TAG = "AddUserOrGroupVerifyAct";
	/** The iv back. */
	private ImageView ivBack;
	/** The left close view. */
	private TextView leftCloseView;
	/** The tv title. */
	private TextView tvTitle;
	/** The tv save. */
	private TextView tvSave;
	/** The rl add user layout. */
	private RelativeLayout rlAddUserLayout;
	/** The rl group layout. */
	private RelativeLayout rlGroupLayout;
	/** The et addfriend. */
	private EditText etAddfriend;
	/** The iv avatar. */
	private RoundImageView ivAvatar;
	/** The tv friend name. */
	private TextView tvFriendName;
	/** The tv friend id. */
	private TextView tvFriendId;
	/** The tv friend leave message. */
	private TextView tvFriendLeaveMessage;
	/** The et addgroup. */
	private EditText etAddgroup;
	/** The target id. */
	private int targetId;
	/** The chat type. */
	private byte chatType;
	/** 群聊 */
	private Group group;
	/** 自己 */
	private User selfUser;
	/** 要添加的好友 */
	private User friendUser;

	/** The is add group. */
	private boolean isAddGroup = false;

	/**
	 * Starts this activity.
	 *
	 * @param context the context
	 * @param id the id
	 * @param chatType the chat type
	 */
	public static void start(Context context, int id, byte chatType) {
		// Launched with startActivity, not for a result, so the caller gets nothing back; context
		// must be an Activity for the casts below to succeed.
		Intent intent = new Intent(context, AddUserOrGroupVerifyActivity.class);
		intent.putExtra("id", id);
		intent.putExtra("chatType", chatType);
		((Activity) context).startActivity(intent);
		((Activity) context).overridePendingTransition(com.ef.mobilecomps.R.anim.push_bottom_in,R.anim.push_top_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wechatview_activity_add_friend_verify);
		initView();
		initData();
	}

	/**
	 * Inits the view.
	 */
	private void initView() {
        ivBack = findViewById(R.id.iv_back);
        // The image back arrow is hidden and a text close button plus a send button are shown in
        // its place.
        ivBack.setVisibility(View.GONE);
        leftCloseView = findViewById(com.ef.mobilecomps.R.id.tv_left_close);//返回键
        leftCloseView.setVisibility(View.VISIBLE);
        tvTitle = findViewById(R.id.tv_title);
        tvSave = findViewById(com.ef.mobilecomps.R.id.tv_save);//发送键
        tvSave.setVisibility(View.VISIBLE);
        rlAddUserLayout = findViewById(R.id.rl_add_user_layout);
        ivAvatar = findViewById(R.id.iv_avatar);
        tvFriendName = findViewById(R.id.tv_friend_name);
        tvFriendId = findViewById(R.id.tv_friend_id);
        tvFriendLeaveMessage = findViewById(R.id.tv_friend_leave_message);
        etAddfriend = findViewById(R.id.et_addfriend);
        rlGroupLayout = findViewById(R.id.rl_group_layout);
        etAddgroup = findViewById(R.id.et_addgroup);
		tvSave.setOnClickListener(this);
		leftCloseView.setOnClickListener(this);
	}

	/**
	 * Inits the data.
	 */
	private void initData() {
		// A missing id defaults to 0, and a missing chatType also defaults to 0, which selects the
		// friend branch.
		targetId = getIntent().getIntExtra("id", 0);
		chatType = getIntent().getByteExtra("chatType", (byte) 0);
		// Own profile is looked up by the chatUserId property; Integer.valueOf throws
		// NumberFormatException if that property is missing or not numeric.
		selfUser=IMSDKManager.getIMUserManager().queryUserInfo(Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")));
		// Any nonzero byte counts as a group request, not only 1.
		if (chatType!=0) {
			// 加群
			isAddGroup = true;
			// 群聊
			tvTitle.setText(R.string.chat_verification_info);
			// Only one of the two input areas is visible, matching the kind of request that send
			// will issue.
			rlAddUserLayout.setVisibility(View.GONE);
			rlGroupLayout.setVisibility(View.VISIBLE);
			// 查询群信息，结果未使用
			IMSDKManager.getIMGroupManager().queryGroupWithoutUser(targetId).getExist().booleanValue();

		} else {
			// 加好友
			tvTitle.setText(R.string.chat_add_friend);
			rlAddUserLayout.setVisibility(View.VISIBLE);
			rlGroupLayout.setVisibility(View.GONE);
			// targetId is a user id in this branch and a group id in the other.
			friendUser=IMSDKManager.getIMUserManager().queryUserInfo(targetId);
			// Both drawable arguments are the default avatar, so the default image is shown
			// whichever fallback the loader uses.
			LXGlideImageLoader.getInstance().displayImage(this, ivAvatar,
					friendUser.getAvatar(), R.drawable.default_useravatar, R.drawable.default_useravatar);
			tvFriendName.setText(friendUser.getNickName());
			tvFriendId.setText(friendUser.getId() + "");
		}
		// Both fields get the same greeting, so whichever layout is visible starts filled.
		etAddfriend.setText(ResStringUtil
				.getString(R.string.chat_i_am)+selfUser.getNickName());
		etAddgroup.setText(ResStringUtil
				.getString(R.string.chat_i_am)+selfUser.getNickName());
		// The cursor is moved to the end so typing continues after the greeting.
		etAddfriend.setSelection(etAddfriend.getText().length());
		etAddgroup.setSelection(etAddgroup.getText().length());
		leftCloseView.setOnClickListener(this);
		tvSave.setText(com.ef.thirdpartycomps.R.string.common_text_send);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onStop()
	 */
	@Override
	protected void onStop() {
		super.onStop();

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		int resId = v.getId();
		 // Send routes by the flag fixed in initData; the close button just finishes without
		 // sending.
		 if (resId == com.ef.mobilecomps.R.id.tv_save) {
			// 发送
			if (isAddGroup) {
				sendAddGroup();
			} else {
				sendAddUser();
			}

		} else if (resId == com.ef.mobilecomps.R.id.tv_left_close) {
			finish();
		}
	}

	/**
	 * Send add user.
	 */
	private void sendAddUser() {
		// The loading dialog stays up until one of the callbacks dismisses it.
		showLoading(ResStringUtil.getString(R.string.chat_adding));
		String addFriendMessage = "";
		// A blank field sends an empty message; otherwise the edited text is sent unchanged.
		if (!etAddfriend.getText().toString().equals(""))
			addFriendMessage = etAddfriend.getText().toString();
		IMSDKManager.getIMUserManager().requestApplyAddUser(friendUser.getId(), addFriendMessage, new IMValueCallback<String>() {
			@Override
			public void onError(int error, String msg) {
				// The callback can fire after the page closes, so UI work runs only while the
				// activity is neither finishing nor destroyed.
				if (!isFinishing() && !isDestroyed()) {
					dismissLoading();
					ToastUtil.showToast(AppContext.getInstance(), R.string.chat_send_friend_request_fail);
				}
			}

			@Override
			public void onSuccess(String data) {
				if (!isFinishing() && !isDestroyed()) {
					dismissLoading();
					ToastUtil.showToast(AppContext.getInstance(),R.string.chat_send_friend_request_success);
					// The page closes only on success; on failure it stays open with the text
					// intact so the request can be sent again.
					finish();
				}
			}
		});

	}

	/**
	 * Send add group.
	 */
	private void sendAddGroup() {
		showLoading(ResStringUtil.getString(R.string.chat_adding));
		// The group greeting is sent exactly as typed, even when empty, to the group id held in
		// targetId.
		IMSDKManager.getIMGroupManager().requestApplyAddGroup(targetId, etAddgroup.getText().toString(), new IMValueCallback<String>() {
			@Override
			public void onError(int error, String msg) {
				if (!isFinishing() && !isDestroyed()) {
					//如果还本人在这个界面，就取消加载，弹出吐司
					dismissLoading();
					ToastUtil.showToast(R.string.im_appy_add_group_fail);
				}
			}

			@Override
			public void onSuccess(String data) {
				if (!isFinishing() && !isDestroyed()) {
					//如果还本人在这个界面，就取消加载，弹出吐司,结束本页面
					dismissLoading();
					ToastUtil.showToast(R.string.im_appy_add_group_success);
					// As with the friend request, only success closes the page; a failure leaves
					// it open for another attempt.
					finish();
				}
			}
		});
	}
	

}
