/*
 * Renders a red packet chat message and decides what a tap does. setIMStruct002 stores the message
 * and paints the tip text and header colour from the packageState in the message's JSON body. A
 * tap reads that same state to choose between opening the detail screen and asking the server for
 * the packet's status. The server reply is written back into the message body, saved through the
 * message database and announced with a conversation refresh event. The pending status request is
 * cancelled when the view is detached.
 */
package com.ef.chat.item;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ef.chat.R;
import com.ef.chat.activity.LuckMoneyDetailActivity;
import com.ef.chat.fragment.ScrambleRedPackageDialogFragment;
import com.ef.chat.item.manager.IMessageItem;
import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.model.event.IMNotifyConversationRefreshEvent;
import com.ef.ui.util.DisplayUtil;
import com.ef.util.LoadingDataUtilBlack;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.frame.ViewSize;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.ToastUtil;
import com.pf.utilcode.util.LogUtils;

import java.util.HashMap;

import net.sf.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

public class RedPackageItem extends LinearLayout implements IMessageItem {

    private static final String TAG = "RedPackageItem";
    /**
     * These are the values of packageState in the message body. optInt returns 0 when the key is
     * absent, so a body without it reads as PACKAGE_NO_OPEN.
     */
    public static final int PACKAGE_NO_OPEN = 0;
    public static final int PACKAGE_RECEIVED = 1;
    public static final int PACKAGE_WITHOUT = 2;
    public static final int PACKAGE_TIME_OUT = 3;
    private Context mContext;
    private IMStruct002 message;
    private ImageView ivIcon;
    private TextView tvMessage;
    private TextView tvTip;
    private TextView tvBottom;
    private View rootView;
    private LinearLayout linearLayout;
    /**
     * packageId and messageJsonObject are set on each tap by startOpenPackage, then read by the
     * status request and its callback.
     */
    private String packageId;
    private JSONObject messageJsonObject;

    public RedPackageItem(Context context) {
        super(context);
        mContext = context;
        // Width is two thirds of the screen minus 40 pixels, multiplying before dividing: a
        // 1080-wide screen gives 720 - 40 = 680.
        int widthMobile=2*DisplayUtil.getMobileWidth(mContext)/3-40;
        setLayoutParams(new LinearLayout.LayoutParams(widthMobile, LayoutParams.WRAP_CONTENT));
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(
                R.layout.wechatview_message_item_red_package, this);
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        ivIcon = (ImageView) rootView.findViewById(R.id.iv_icon);
        tvMessage = (TextView) rootView.findViewById(R.id.tv_message);
        tvTip = (TextView) rootView.findViewById(R.id.tv_tip);
        tvBottom = (TextView) rootView.findViewById(R.id.tv_bottom);
        linearLayout = (LinearLayout) rootView.findViewById(R.id.ll_layout);

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startOpenPackage();
            }
        });
    }

    /**
     * 点击红包：打开详情页，或请求红包状态后再处理
     */
    private void startOpenPackage() {
        try {
            messageJsonObject = JSONObject.fromObject(message
                    .getMessage());
            // The body is parsed again on each tap. This picks up any state that an earlier server
            // reply wrote back into the message.
            int packageState = messageJsonObject.optInt("packageState");
            packageId = messageJsonObject.optString("packetId");//本地保存的packageId
            byte toUserType = message.getToUserType();
            //根据发出红包信息的userId和本地登陆用户的userId是否相等来判断是点击自己的，打开自己的详情页
            if (message.getFromUserId().intValue() == Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")).intValue() && toUserType == Integer.parseInt("0")) {
                LuckMoneyDetailActivity.start(mContext, message);
            } else {
                // Apart from the sender's own case, only the three settled states skip the server.
                // State 0, or any unknown value, triggers a status request.
                if(packageState==PACKAGE_RECEIVED||packageState==PACKAGE_WITHOUT||packageState==PACKAGE_TIME_OUT){
                    //红包过期了，或者已经领取了，直接进入红包的详情页面
                    LuckMoneyDetailActivity.start(mContext,message);
                }else {
                    //检测此红包是否被抢过，或者是否过期
                    requestAndOpenRob();
                }
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * 视图从窗口分离时取消未完成的红包状态请求
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels by the static TAG that requestAndOpenRob tagged its request with. Every
        // RedPackageItem shares that tag.
        TCommonRequestManager.cannelRequest(TAG);
    }

    /**
     * 请求并打开红包,请求红包状态
     */
    private void requestAndOpenRob() {
        // The loading overlay is dismissed first thing in both the success and the failure
        // callback.
        LoadingDataUtilBlack.show(mContext, ResStringUtil.getString(R.string.wrchatview_loading));
        HashMap<String, String> arg = new HashMap<>();
        arg.put("userId", EnvironmentVariable.getUserName());
        arg.put("packetId", packageId + "");
        // The status URL is the TalkChainUrl property plus a fixed path. The request carries TAG
        // so onDetachedFromWindow can cancel it.
        TCommonRequestManager.getInstance(mContext).requestGetByAsyn(TAG, EnvironmentVariable.getProperty("TalkChainUrl") + "/tcserver/redpacket/redPacketStatus", arg, new BaseRequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                LoadingDataUtilBlack.dismiss();
                try {
                    JSONObject packageStateJson = JSONObject.fromObject(result);
                    // getJSONObject throws when redPacketStatus is missing. That sends such a
                    // reply to the catch and its data-error toast, even when result is not
                    // success.
                    JSONObject packageStateJSONObject = packageStateJson.getJSONObject("redPacketStatus");
                    if ("success".equals(packageStateJson.optString("result"))) {
                        //判断用户是否抢过，红包是否已抢完或过期
                        //是否已抢过 1：已抢，2：未抢
                        int isRobed = packageStateJSONObject.optInt("isGrabRedPacket",1);
                        //isOutOfSize 为 1 时标记为红包已抢完
                        int isOutOfSize = packageStateJSONObject.optInt("isOutOfSize",2);
                        //isOutOfDate 为 1 时标记为红包已过期
                        int isOutOfDate = packageStateJSONObject.optInt("isOutOfDate",2);

                        // With the defaults above, a reply without isGrabRedPacket counts as
                        // already grabbed and opens the detail screen. Missing size and date flags
                        // count as 2, meaning not set.
                        if (isRobed==1) {
                            //已领取，打开红包详情页
                            messageJsonObject.put("packageState",
                                    RedPackageItem.PACKAGE_RECEIVED);
                            // The body is written back before the detail screen opens, so the
                            // message handed to it and the one saved both carry PACKAGE_RECEIVED.
                            message.setMessage(messageJsonObject
                                    .toString());
                            LuckMoneyDetailActivity.start(mContext, message);
                            JFMessageManager.dbManager.update(message);
                            EventBus.getDefault().post(new IMNotifyConversationRefreshEvent());
                        } else {
                            //没抢过，判断是否可以抢
                            if (isOutOfDate==1) {
                                // Expiry is checked before exhaustion, so a packet flagged both
                                // ways is stored as PACKAGE_TIME_OUT. With neither flag the state
                                // is unchanged, but it is still saved and the refresh is still
                                // posted.
                                messageJsonObject
                                        .put("packageState",
                                                RedPackageItem.PACKAGE_TIME_OUT);
                            }else if(isOutOfSize==1){
                                messageJsonObject
                                        .put("packageState",
                                                RedPackageItem.PACKAGE_WITHOUT);
                            }
                            message.setMessage(messageJsonObject
                                    .toString());
                            JFMessageManager.dbManager.update(message);
                            EventBus.getDefault().post(new IMNotifyConversationRefreshEvent());
                            //更新显示后，弹出抢红包的弹框
                            ScrambleRedPackageDialogFragment redPackageDialog = ScrambleRedPackageDialogFragment.newInstance();
                            // The grab dialog is shown even when the packet has just turned out
                            // expired or used up. It receives the message with its updated state.
                            redPackageDialog.setMessage(message);
                            // The cast needs the item's Context to be an AppCompatActivity. Any
                            // other context throws, and the catch below shows the data-error
                            // toast.
                            redPackageDialog.show(((AppCompatActivity)mContext).getSupportFragmentManager(),TAG);
                        }
                    } else {
                        ToastUtil.showToast(AppContext.getInstance(), R.string.wechatview_get_red_info_fail);
                    }
                } catch (Exception e) {
                    LogUtils.e(e);
                    ToastUtil.showToast(AppContext.getInstance(), R.string.wrchatview_data_error);
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                LoadingDataUtilBlack.dismiss();
                ToastUtil.showToast(AppContext.getInstance(), R.string.wrchatview_data_error);
            }
        });
    }

    @Override
    public void setIMStruct002(IMStruct002 message) {
        // The message is stored before parsing, so a tap has a message to read even if parsing
        // below fails.
        this.message = message;
        try {
            JSONObject bodyData = JSONObject.fromObject(message
                    .getMessage());
            String leaveMessage = bodyData.optString("leaveMessage", "");
            int packageState = bodyData.optInt("packageState");
            tvMessage.setText(leaveMessage);
            // The cast needs the ll_layout background to be a GradientDrawable. Otherwise the
            // exception is logged after the leave message text is already set, and the tip and
            // colour are left unchanged.
            GradientDrawable background = (GradientDrawable) linearLayout.getBackground();
            if (packageState == PACKAGE_NO_OPEN) {
                // Unlike the tap path, this sender check ignores toUserType. The sender sees the
                // view-packet tip and everyone else sees the receive tip.
                if (message.getFromUserId().intValue() == Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")).intValue()) {
                    tvTip.setText(R.string.wechatview_view_red);
                } else {
                    tvTip.setText(R.string.wechatview_receive_red);
                }
                background.setColor(getResources().getColor(R.color.wechatview_red_package_top_bg));
            } else if (packageState == PACKAGE_RECEIVED) {
                tvTip.setText(R.string.wechatview_red_received);
                background.setColor(getResources().getColor(R.color.wechatview_red_package_top_bg_light));
            } else if (packageState == PACKAGE_WITHOUT) {
                tvTip.setText(R.string.wechatview_red_qg);
                background.setColor(getResources().getColor(R.color.wechatview_red_package_top_bg_light));
            } else if (packageState == PACKAGE_TIME_OUT){
                tvTip.setText(R.string.wechatview_red_time_out);
                background.setColor(getResources().getColor(R.color.wechatview_red_package_top_bg_light));
            }else {
                // An unknown state gets the dark colour but keeps whatever tip text the view
                // already had.
                background.setColor(getResources().getColor(R.color.wechatview_red_package_top_bg));
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    @Override
    public boolean getIsInUse() {
        return this.isShown();
    }

    @Override
    public void setIsInUse(boolean isInUse) {

    }

    @Override
    public void prepareForReuse() {
    }

    @Override
    public View messageView() {
        return this;
    }

    @Override
    public ViewSize messageViewSize() {
        return null;
    }
}
