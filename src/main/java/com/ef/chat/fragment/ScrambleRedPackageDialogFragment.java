/*
 * A dialog for opening a red packet message. It shows the sender's remark and avatar, a tip chosen
 * by recipient type and luckMode, and the leave message. A packageState of 2 (run out) or 3
 * (expired) swaps the open button for a details link. setMessage must be called before the dialog
 * is shown; the message is saved in instance state and restored in onCreateView before initData
 * reads it. Tapping open flips the button in two 120 ms halves, then marks the message opened,
 * stores it, posts a refresh event and opens the rob-detail screen.
 */
package com.ef.chat.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Interpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.ef.chat.R;
import com.ef.chat.activity.LuckMoneyDetailActivity;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.imsdklib.message.model.User;
import com.ef.model.event.IMNotifyConversationRefreshEvent;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.ScreenUtils;

import net.sf.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

public class ScrambleRedPackageDialogFragment extends DialogFragment implements
		View.OnClickListener {
	private static final String TAG = "RedPackageDFragment";

	private View rootView;
	private ImageView ivAvatar, ivBottom, ivClose;
	private TextView tvNickname, tvTip1, tvMessage, tvLookLuck;
	private ImageButton butOpen;
	/**
	 * Message whose JSON body carries luckMode, leaveMessage and packageState. It stays null until
	 * setMessage is called or state is restored, and initData dereferences it.
	 */
	IMStruct002 imStruct002;
	/**
	 * Recipient type: 0 picks the picking-details label in the run-out and expired views; any
	 * other value picks the look-luck label.
	 */
	private byte chatType;

	public static ScrambleRedPackageDialogFragment newInstance() {
		Bundle args = new Bundle();
		ScrambleRedPackageDialogFragment fragment = new ScrambleRedPackageDialogFragment();
		fragment.setArguments(args);
		return fragment;
	}

	public void setMessage(IMStruct002 imStruct002) {
		this.imStruct002 = imStruct002;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (savedInstanceState != null) {
			// Restoring here, before initData, lets a recreated dialog rebuild without setMessage
			// being called again.
			if (savedInstanceState.containsKey("imStruct002")) {
				imStruct002 = (IMStruct002) savedInstanceState
						.getSerializable("imStruct002");
			}
		}

		rootView = inflater.inflate(
				R.layout.wechatview_dialog_scramble_red_package, container,
				false);
		initView(rootView);
		initData();
		return rootView;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("imStruct002", imStruct002);
	}

	@Override
	public void onStart() {
		super.onStart();
		getDialog().getWindow().setBackgroundDrawableResource(
				R.color.transparent);
		// Width is four fifths of the screen, multiplied before dividing; e.g. 1080 px gives 864
		// px.
		getDialog().getWindow().setLayout((4 * ScreenUtils.getScreenWidth()/5),
				ViewGroup.LayoutParams.WRAP_CONTENT);
		getDialog().setCanceledOnTouchOutside(true);
		getDialog().setCancelable(true);
		setViewScaleAnimator(rootView, 800, 0.7f, 1.0f);
	}

	private void initView(View rootView) {
		ivAvatar = rootView.findViewById(R.id.iv_avatar);
		tvNickname = rootView.findViewById(R.id.tv_nickname);
		tvTip1 = rootView.findViewById(R.id.tv_tip1);
		tvMessage = rootView.findViewById(R.id.tv_message);
		butOpen = rootView.findViewById(R.id.but_open);
		ivClose = rootView.findViewById(R.id.iv_close);
		tvLookLuck = rootView.findViewById(R.id.tv_lookluck);
		ivBottom = rootView.findViewById(R.id.iv_bottom);
		ivClose.setOnClickListener(this);
		butOpen.setOnClickListener(this);
		tvLookLuck.setOnClickListener(this);
	}

	private void initData() {
		chatType = imStruct002.getToUserType();
		User user = IMSDKManager.getIMUserManager().queryUserInfo(
				imStruct002.getFromUserId());
		tvNickname.setText(user.getReMark());
		LXGlideImageLoader.getInstance().showRoundUserAvatar(
				ivAvatar.getContext(), ivAvatar, user.getAvatar(), 12);

		try {
			JSONObject jsonObject = JSONObject.fromObject(imStruct002
					.getMessage());
			// Type 0 shows the give-you tip. Otherwise a luckMode of 0, which is also the default
			// when the key is absent, shows the random-amount tip, and any other value shows the
			// send tip.
			if (imStruct002.getToUserType() == 0) {
				tvTip1.setText(R.string.wechatview_give_you_red);
			} else {
				int luckModel = jsonObject.optInt("luckMode", 0);
				if (luckModel == 0) {
					tvTip1.setText(R.string.wechatview_red_random_amount);
				} else {
					tvTip1.setText(R.string.wechatview_send_a_red);
				}
			}

			tvMessage.setText(jsonObject
					.optString("leaveMessage"));
			// Any state other than 2 or 3, including a missing key (default 0), leaves the open
			// button available. A JSON parse failure is only logged, and the views keep whatever
			// was set before it.
			int packageState = jsonObject
					.optInt("packageState", 0);
			if (packageState == 2) {
				redPackageRunOut();
			} else if (packageState == 3) {
				redPackageTimeOut();
			}
		} catch (Exception e) {
			LogUtils.e(e);
		}
	}

	/**
	 * Hides the tip, bottom image and open button, and offers the details link instead; it differs
	 * from redPackageTimeOut only in the message text.
	 */
	private void redPackageRunOut() {
		tvTip1.setVisibility(View.INVISIBLE);
		ivBottom.setVisibility(View.INVISIBLE);
		butOpen.setVisibility(View.INVISIBLE);
		tvMessage.setText(R.string.wechatview_slow_hand);
		tvLookLuck.setVisibility(View.VISIBLE);
		if (chatType == 0) {
			tvLookLuck.setText(R.string.wechatview_view_picking_details);
		} else {
			tvLookLuck.setText(R.string.wechatview_look_luck);
		}
	}

	private void redPackageTimeOut() {
		tvTip1.setVisibility(View.INVISIBLE);
		ivBottom.setVisibility(View.INVISIBLE);
		butOpen.setVisibility(View.INVISIBLE);
		tvMessage.setText(R.string.wechatview_red_expired);
		tvLookLuck.setVisibility(View.VISIBLE);
		if (chatType == 0) {
			tvLookLuck.setText(R.string.wechatview_view_picking_details);
		} else {
			tvLookLuck.setText(R.string.wechatview_look_luck);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_close) {
			dismiss();
		} else if (v.getId() == R.id.tv_lookluck) {
			LuckMoneyDetailActivity.start(getActivity(), imStruct002);
			dismiss();
		} else if (v.getId() == R.id.but_open) {
			// Disabled so a second tap cannot start another flip while the animation runs.
			butOpen.setEnabled(false);
			final ObjectAnimator oa1 = ObjectAnimator.ofFloat(butOpen,
					"rotationY", 0f, 90f);
			oa1.setDuration(120);
			oa1.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					// The image is swapped at 90 degrees, when the button is edge-on, so the
					// change is hidden before the second half turns it to 180.
					butOpen.setImageDrawable(getResources().getDrawable(
							R.drawable.wecahtview_red_package_back));
					ObjectAnimator oa2 = ObjectAnimator.ofFloat(butOpen,
							"rotationY", 90f, 180f);
					oa2.setDuration(120);
					oa2.addListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							super.onAnimationEnd(animation);
							// The dialog is dismissed first. The message is then rewritten with
							// packageState 1, saved through the message database, a conversation
							// refresh event is posted, and the detail screen is started with true.
							dismiss();
							JSONObject jsonObject = JSONObject
									.fromObject(imStruct002.getMessage());
							jsonObject.put("packageState", 1);
							imStruct002.setMessage(jsonObject.toString());
							JFMessageManager.dbManager.update(imStruct002);
							EventBus.getDefault().post(
									new IMNotifyConversationRefreshEvent());
							LuckMoneyDetailActivity.startRob(getActivity(),
									imStruct002, true);
						}
					});
					oa2.start();
				}
			});
			oa1.start();
		}
	}

	public class SpringScaleInterpolator implements Interpolator {
		private float factor;

		public SpringScaleInterpolator(float factor) {
			this.factor = factor;
		}

		/**
		 * A damped sine around 1: 2^(-10x) times sin((x - f/4) * 2π / f), plus 1. With f = 0.4,
		 * input 0 gives sin(-π/2) + 1 = 0, and input 1 gives about 0.001 * sin(4.5π) + 1 ≈ 1.001,
		 * so the value overshoots and settles near 1.
		 */
		public float getInterpolation(float input) {
			return (float) (Math.pow(2, -10 * input)
					* Math.sin((input - factor / 4) * (2 * Math.PI) / factor) + 1);
		}
	}

	private void setViewScaleAnimator(View view, long duration,
			float... scaleRate) {
		AnimatorSet animSet = new AnimatorSet();
		// Both axes run the same scale values together; from onStart that is 0.7 to 1.0 over 800
		// ms, using the spring interpolator.
		ObjectAnimator oaX = ObjectAnimator.ofFloat(view, "scaleX", scaleRate);
		ObjectAnimator oaY = ObjectAnimator.ofFloat(view, "scaleY", scaleRate);
		animSet.setDuration(duration);
		animSet.setInterpolator(new SpringScaleInterpolator(0.4F));
		animSet.play(oaX).with(oaY);
		animSet.start();

	}
}
