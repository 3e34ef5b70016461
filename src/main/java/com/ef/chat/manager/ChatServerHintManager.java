/*
 * Updates a connection banner for a socket status event. Status 1 shows a looping loading
 * animation with the server name, status 2 plays a check animation and hides the banner after two
 * seconds, and status 3 shows an error icon and turns the banner into a retry button. Events for
 * any socket type other than the one ImHelper reports as current are ignored. It must run on a
 * thread with a Looper, such as the main thread, because it creates a Handler.
 */
package com.ef.chat.manager;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ef.chat.R;
import com.ef.common.http.im.ImHelper;
import com.ef.common.http.im.SocketConnStatusEvent;
import com.ef.common.http.im.SocketTypeChangeEvent;
import com.ef.common.http.im.udp.UDPConnectBean;
import com.ef.utils.ResStringUtil;
import com.pf.utilcode.util.SPUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 服务连接中、连接成功或者失败时的界面提示相关操作
 */
public class ChatServerHintManager {
    public static void onChatServerChanged(View rl_connecting_item, SocketConnStatusEvent event) {
        LottieAnimationView animationView = (LottieAnimationView) rl_connecting_item.findViewById(R.id.animation_view);
        ImageView ivNetError = (ImageView) rl_connecting_item.findViewById(R.id.iv_neterror);
        animationView.setImageAssetsFolder("loading/");
        // Slides the banner in from one full height above its place over 500 ms.
        TranslateAnimation mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(500);
        // Slides the banner up by its own height over 1500 ms when a success is hidden.
        final TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        mHiddenAction.setDuration(1500);
        // Read once per event. The retry listener below captures this value, so a click uses the
        // socket type that was current when the failure arrived, not when the banner is clicked.
        int currentSocketType = ImHelper.getCurrentSocketType();
        // 状态：1 连接中，2 连接成功，3 连接失败
        if (currentSocketType == event.getSocketType() && 1 == event.getStatus()) {
            ivNetError.setVisibility(View.GONE);
            animationView.setVisibility(View.VISIBLE);
            animationView.setAnimation("loading/loading.json");
            // Clearing the token makes any hide still pending from an earlier success return
            // without hiding the banner.
            rl_connecting_item.setTag(R.id.animation_view, null);
            // A large repeat count keeps the loading animation cycling while connecting.
            animationView.setRepeatCount(1000);
            animationView.playAnimation();
            rl_connecting_item.startAnimation(mShowAction);
            rl_connecting_item.setVisibility(View.VISIBLE);
            TextView tv_connect_msg = (TextView) rl_connecting_item.findViewById(R.id.tv_connect_msg);
            // The server name comes from preferences and defaults to the center-server string; the
            // failure branch uses a different default.
            String serName = SPUtils.getInstance().getString("sp_udp_server_name", ResStringUtil.getString(R.string.wechat_center_server));
            tv_connect_msg.setText(ResStringUtil.getString(R.string.wechat_connecting) + serName);
        } else if (currentSocketType == event.getSocketType() && 2 == event.getStatus()) {
            ivNetError.setVisibility(View.GONE);
            // Zero repeats makes the check animation play once.
            animationView.setRepeatCount(0);
            // The banner's pending hide runs only if no later status has come to this banner.
            final Object hideToken = new Object();
            rl_connecting_item.setTag(R.id.animation_view, hideToken);
            animationView.setVisibility(View.VISIBLE);
            TextView tv_connect_msg = (TextView) rl_connecting_item.findViewById(R.id.tv_connect_msg);
            tv_connect_msg.setText(ResStringUtil.getString(R.string.wechat_connect) + ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_success));
            animationView.setAnimation("loading/loading_check.json");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Example: a success at 0 ms stores token A, and a connecting event at 1000 ms
                    // sets the tag to null. At 2000 ms this check fails and the banner stays. A
                    // second success at 1000 ms would store token B instead, leaving only its own
                    // hide active.
                    if (rl_connecting_item.getTag(R.id.animation_view) != hideToken) {
                        return;
                    }
                    rl_connecting_item.startAnimation(mHiddenAction);
                    rl_connecting_item.setVisibility(View.GONE);
                }
            }, 2000);
            animationView.playAnimation();
        } else if (currentSocketType == event.getSocketType() && 3 == event.getStatus()) {
            // Cancels any pending hide so the failure banner stays visible.
            rl_connecting_item.setTag(R.id.animation_view, null);
            ivNetError.setVisibility(View.VISIBLE);
            animationView.setVisibility(View.GONE);
            TextView tv_connect_msg = (TextView) rl_connecting_item.findViewById(R.id.tv_connect_msg);
            String serName = SPUtils.getInstance().getString("sp_udp_server_name", ResStringUtil.getString(R.string.wechat_p2p_server));
            tv_connect_msg.setText(ResStringUtil.getString(R.string.wechat_connect) +
                    serName +
                    ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_fails));

            rl_connecting_item.setVisibility(View.VISIBLE);
            // 点击后重新连接
            rl_connecting_item.setOnClickListener(view -> {
                if (currentSocketType == 1) {
                    EventBus.getDefault().post(new SocketTypeChangeEvent(1));
                } else {
                    // Other socket types request type 3 with the saved server id, or an empty one
                    // if none is saved. It is posted as a sticky EventBus event, so a subscriber
                    // that registers later still receives it.
                    UDPConnectBean udpConnectBean = new UDPConnectBean();
                    udpConnectBean.setConnServerId(SPUtils.getInstance().getString("sp_udp_serverid", ""));
                    SocketTypeChangeEvent socketTypeChangeEvent = new SocketTypeChangeEvent(3, udpConnectBean);
                    EventBus.getDefault().postSticky(socketTypeChangeEvent);
                }
            });
        }
    }
}
