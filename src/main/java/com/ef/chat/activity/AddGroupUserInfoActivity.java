/*
 * Shows a group's profile page and lets the current user enter the group chat, join it or apply to
 * join it. The group key comes from a URI scheme query, which is read only when the user is logged
 * in, or from the intent: either a chat message's JSON payload or an "id" extra. initData picks
 * the key and checks the local caches, then initNetData fetches the group by key and, on success,
 * its members. Those callbacks set the shared group, groupId and added fields, which
 * setAddButtonText and onClick later read. Group type 0 goes to a verification screen, type 1
 * joins at once, and any other type sends an application after a confirmation dialog.
 */
package com.ef.chat.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.core.xml.StubObject;
import com.ef.chat.R;
import com.ef.chat.struct.StructFactory;
import com.ef.chat.utils.ChatActivitySkipUtil;
import com.ef.chat.utils.GroupOperationHelper;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.chat.widget.ExpandGridView;
import com.ef.frame.manager.AppLoginManager;
import com.ef.frame.manager.UriSchemeHelper;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.callback.IMValueCallback;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.imsdklib.message.model.Group;
import com.ef.imsdklib.message.model.User;
import com.ef.util.HomeRouteUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.ToastUtil;
import com.groupimageview.NineGridImageView;
import com.groupimageview.NineGridImageViewAdapter;
import com.pf.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AddGroupUserInfoActivity extends BaseChatActivity implements View.OnClickListener {

	private String groupKey;
	private TextView tv_groupname, tv_m_total;
	private ExpandGridView userGridview;
	private int groupId;
	private Button addGroupBtn;
	private Group group;
	/**
	 * True once the user is known to be a member, from the "added" extra, the local my-group
	 * lookup or a successful free join; it decides whether the button enters the chat or joins.
	 */
	private boolean added;
	private TextView tv_titleView,tvGroupIdView,userCountView;
	private ImageView ivGroupAvatarView;
	private NineGridImageView nineGridImageView;
	private boolean isUrlScheme = false;
	/**
	 * Set when the server group has an http avatar, so onGetGroupUserSuccess then skips building
	 * the member-avatar collage over it.
	 */
	private boolean isHaveAvatar = false;
	private LinearLayout ll_groupUserLayout;
	private TextView tv_qunjieshao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_group_info);
		initView();
		initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void initData() {
		if (UriSchemeHelper.hasUriScheme(getIntent())) {
			if (!AppLoginManager.isUserLogined()) {
				AppLoginManager.showNotLogInDialog(this);
				// Returning here skips initNetData, so no group request is made while the login
				// dialog is shown.
				setSwipeBackEnable(false);
				return;
			} else {
				isUrlScheme = true;
				try {
					groupKey = getIntent().getData().getQueryParameter("groupKey") + "";
				} catch (Exception e) {
					LogUtils.e(e);
					// Falls back to the whole query string when reading the named parameter
					// throws.
					groupKey = getIntent().getData().getQuery();
				}
			}


		} else {
			if (getIntent().hasExtra("stubObject")) {
				StubObject stubObject = (StubObject) getIntent().getSerializableExtra("stubObject");
				IMStruct002 imStruct002 = (IMStruct002) stubObject.getStubTable().get("imStruct002");
				String content = imStruct002.getMessage();
				try {
					JSONObject param = new JSONObject(content);
					// optInt yields 0 when "id" is absent, and a parse failure leaves groupId at
					// its default of 0.
					groupId = param.optInt("id");
				} catch (Exception e) {
					LogUtils.e(e);
				}
			} else {
				// Falls back to id 1 when no "id" extra is passed.
				groupId = getIntent().getIntExtra("id", 1);
			}
			added = getIntent().getBooleanExtra("added", false);
			// Local lookup only; the result may be null or not exist, in which case the button
			// stays hidden until the server reply arrives.
			group = IMSDKManager.getIMGroupManager().queryGroupWithoutUser(groupId);
			groupKey = groupId + "";
		}
		// Hidden until a group is known, either from the local cache just below or from the server
		// callback.
		addGroupBtn.setVisibility(View.INVISIBLE);
		if (group != null && group.getExist()) {
			setAddButtonText();
		}
		initNetData();

	}

	/**
	 * Requires group to be non-null, because it reads getGroupType. The my-group lookup runs only
	 * while added is false, so a true extra is never overridden. For example, a type 0 group the
	 * user is not in shows "apply admission", while type 1 or any other non-zero type shows "join
	 * chat".
	 */
	private void setAddButtonText() {
		addGroupBtn.setVisibility(View.VISIBLE);
		if (!added) {
			if (IMSDKManager.getIMGroupManager().queryMyGroupWithoutUser(groupId).getExist()) {
				added = true;
			}
		}
		if (added) {
			addGroupBtn.setText(R.string.chat_enter_chat);
		} else {
			if (group.getGroupType() == 0) {
				addGroupBtn.setText(R.string.chat_apply_admission);
			} else {
				addGroupBtn.setText(R.string.chat_join_chat);
			}
		}
	}

	private void initNetData() {
		try {
			showLoading(com.ef.thirdpartycomps.R.string.common_text_please_wait);
			// On success the server group and its id replace the local values, so a key that came
			// from a URI resolves to the numeric groupId that every later request uses.
			IMSDKManager.getIMGroupManager().requestGroupByKey(groupKey, new IMValueCallback<Group>() {
				@Override
				public void onSuccess(Group body) {
					// Drops the reply if the page was destroyed while the request was in flight,
					// so no view of a dead activity is touched.
					if (pageDetroyed()) {
						return;
					}
					group = body;
					groupId = group.getGroupId();
					setAddButtonText();
					ChatGroupSettingActivity.setTopView(group, tv_groupname, tvGroupIdView, tv_titleView, tv_qunjieshao);
					// Only an http avatar replaces the nine-grid collage; an empty or non-http
					// avatar leaves the collage to be built from the members.
					if (group.getAvatar() != null && !"".equals(group.getAvatar()) && group.getAvatar().startsWith("http")) {
						isHaveAvatar = true;
						ivGroupAvatarView.setVisibility(View.VISIBLE);
						nineGridImageView.setVisibility(View.GONE);
						LXGlideImageLoader.getInstance().showRoundGrouAvatar(AddGroupUserInfoActivity.this, ivGroupAvatarView, group.getAvatar(), 12);
					}

					// The loading indicator stays up through this second request and is dismissed
					// only in its callbacks.
					IMSDKManager.getIMGroupManager().requestGroupUsers(groupId, new IMValueCallback<List<User>>() {
						@Override
						public void onSuccess(List<User> body) {
							if (pageDetroyed()) {
								return;
							}
							dismissLoading();
							onGetGroupUserSuccess(body, groupId);
						}

						@Override
						public void onError(int code, String msg) {
							dismissLoading();
						}
					});

				}

				@Override
				public void onError(int errCode, String msg) {
					if (pageDetroyed()) {
						return;
					}
					dismissLoading();
					// A failed lookup shows a dialog whose confirm button closes the page.
					showNoGroupDialog();
				}
			});
		} catch (Exception e) {
			LogUtils.e(e);
			dismissLoading();
		}

	}

	private void showNoGroupDialog() {
		// Needed because this runs from an async callback, and showing a dialog on a destroyed
		// activity fails.
		if (isDestroyed()) {
			return;
		}
		AlertDialog dialog = new AlertDialog.Builder(this)
				.setTitle(com.ef.thirdpartycomps.R.string.common_text_hint)
				.setMessage(R.string.wechatview_add_group_error1)
				.setPositiveButton(com.ef.thirdpartycomps.R.string.common_text_confirm, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				})
				.show();
	}

	private void initView() {
		addGroupBtn = (Button) findViewById(R.id.btn_exit_grp);
		addGroupBtn.setOnClickListener(this);
		tv_groupname = (TextView) findViewById(R.id.tv_groupname);
		tv_m_total = (TextView) findViewById(R.id.tv_m_total);
		userGridview = (ExpandGridView) findViewById(R.id.gridview_groupuser);
		tv_titleView = (TextView) findViewById(R.id.tv_title);
		ivGroupAvatarView = (ImageView) findViewById(R.id.iv_group_avatar_normal);
		nineGridImageView = (NineGridImageView) findViewById(R.id.iv_group_avatar);
		tvGroupIdView = (TextView) findViewById(R.id.tv_groupid);
		userCountView = (TextView) findViewById(R.id.tv_usercount);
		ll_groupUserLayout = (LinearLayout) findViewById(R.id.ll_groupUserlayout);
		ll_groupUserLayout.setOnClickListener(this);
		tv_qunjieshao = (TextView) findViewById(R.id.tv_qunjieshao);
	}


	private void setUpUsers() {
		List<User> users = group.getUsers();
		ChatGroupSettingActivity.setGroupUsers(users, AddGroupUserInfoActivity.this, tv_m_total, userCountView, userGridview, 0, groupId);
		showGroupAvatar(users);
	}

	/**
	 * Collects the members' avatars in list order; a null or empty entry is replaced with the
	 * default avatar when it is drawn, and a load error for one image is only logged.
	 */
	private void showGroupAvatar(List<User> users) {
		List<Object> urlList = new ArrayList<>();
		for (int i = 0; i < users.size(); i++) {
			urlList.add(users.get(i).getAvatar());
		}
		NineGridImageViewAdapter<Object> mAdapter = new NineGridImageViewAdapter<Object>() {
			@Override
			protected synchronized void onDisplayImage(Context context, ImageView imageView, Object o) {
				if (o == null || "".equals(o)) {
					o = R.drawable.default_useravatar;
				}
				try {
					LXGlideImageLoader.getInstance().
							displayImage(AddGroupUserInfoActivity.this, imageView,
									o, R.drawable.default_useravatar, R.drawable.default_useravatar);
				} catch (Exception e) {
					LogUtils.e(e);
				}
			}

			@Override
			protected ImageView generateImageView(Context context) {
				return super.generateImageView(context);
			}
		};
		nineGridImageView.setAdapter(mAdapter);
		nineGridImageView.setImagesData(urlList);
	}

	@Override
	public void onBackPressed() {
		// When no other activity lies below this one in the task, back opens the home page instead
		// of leaving the app.
		if (isTaskRoot()) {
			HomeRouteUtil.routeToHomeActivity(this);
			finish();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_exit_grp) {
			// 已在群中，进入聊天页面
			if (added) {
				// Passes the group id and the group chat type; the page then finishes, so back
				// does not return here.
				Intent intent = new Intent();
				intent.putExtra("id", groupId);
				intent.putExtra("chattype", StructFactory.TO_USER_TYPE_GROUP);
				ChatActivitySkipUtil.startChatActivity(this, intent);
				finish();
			} else {
				// A type 0 group needs a verification request, so it opens that screen instead of
				// the dialog.
				if (group.getGroupType() == 0) {
					AddUserOrGroupVerifyActivity.start(this, groupId, (byte) 1);
					return;
				}
				String message = getResources().getString(R.string.im_apply_add_group_text);
				if (group.getGroupType() == 1) {
					message = getResources().getString(R.string.im_add_group_text);
				}
				// Captured as a final value so the async callback can tell a direct join (type 1)
				// from an application (any other type).
				final boolean freeAdd = (group.getGroupType() == 1);
				AlertDialog dialog = new AlertDialog.Builder(this)
						.setTitle(com.ef.thirdpartycomps.R.string.common_text_hint)
						.setMessage(message)
						.setPositiveButton(com.ef.thirdpartycomps.R.string.common_text_confirm, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								try {
									IMSDKManager.getIMGroupManager().requestApplyAddGroup(groupId, "", new IMValueCallback<String>() {
										@Override
										public void onSuccess(String body) {
											if (pageDetroyed()) {
												return;
											}
											// A direct join flips the button to "enter chat" and
											// announces the join with a group notification; an
											// application only shows a toast.
											if (freeAdd) {
												added = true;
												addGroupBtn.setText(R.string.chat_enter_chat);
												ToastUtil.showToast(R.string.im_add_group_success);
												sendMessage(group.getGroupId());
											} else {
												ToastUtil.showToast(R.string.im_appy_add_group_success);
											}


										}

										@Override
										public void onError(int errCode, String msg) {
											if (pageDetroyed()) {
												return;
											}
											if (freeAdd) {
												ToastUtil.showToast(R.string.im_add_group_fail);
											} else {
												ToastUtil.showToast(R.string.im_appy_add_group_fail);
											}

										}
									});
								} catch (Exception e) {
									LogUtils.e(e);
								}
							}
						})
						.setNegativeButton(com.ef.thirdpartycomps.R.string.common_text_cancel, null)
						.show();
			}
		} else if (v.getId() == R.id.ll_groupUserlayout) {
			Intent intent = new Intent(this, ChatGroupUserActivity.class);
			intent.putExtra("id", groupId);
			intent.putExtra("queryFrom", 0);
			startActivity(intent);
		}
	}


	/**
	 * Sends a group notification whose sender is the chatUserId property; Integer.parseInt throws
	 * if that property is not a number.
	 */
	private void sendMessage(int groupId) {
		String content = GroupOperationHelper.getFreeToGroupMesage();

		IMStruct002 imStruct002 = StructFactory.getInstance().createCommonNotificationImstruct002("notification", content, null, StructFactory.TO_USER_TYPE_GROUP);
		imStruct002.setToUserId(groupId);
		imStruct002.setFromUserId(Integer.parseInt(EnvironmentVariable.getProperty("chatUserId")));
		JFMessageManager.getInstance().sendMessage(imStruct002);
	}

	/**
	 * Reloads the group, members included, from the local manager. The member grid is always
	 * refreshed, but the collage is skipped when a server avatar is already shown.
	 */
	public void onGetGroupUserSuccess(List<User> users, int groupId) {
		group = IMSDKManager.getIMGroupManager().queryGroupWithUser(groupId);
		ChatGroupSettingActivity.setGroupUsers(users, AddGroupUserInfoActivity.this, tv_m_total, userCountView, userGridview, 0, groupId);
		if (isHaveAvatar)
			return;
		showGroupAvatar(users);
	}
}
