/*
 * Shows a transfer message as a bubble with a chain icon, an amount line and a status line, and
 * opens a transfer detail screen on tap. The constructor inflates chat_item_transfer and fixes the
 * bubble's width. setIMStruct002 stores the struct and parses its JSON message to pick the icon
 * and the texts. The click listener parses the same message again and copies its fields into
 * Intent extras. The target activity class comes from the message's androidShow field when
 * present, and from a fixed class name otherwise.
 */
package com.ef.chat.item;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ef.chat.R;
import com.ef.chat.item.manager.IMessageItem;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.ui.util.DisplayUtil;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.frame.ViewSize;
import com.pf.utilcode.util.LogUtils;

import net.sf.json.JSONObject;

/**
 *  chat_item_transfer
 *  转账消息
 */

public class TransferItem extends LinearLayout implements IMessageItem {

    private static final String TAG = "TransferItem";

    //composition

    private LinearLayout parentLayout;
    private ImageView iconImageView;
    private TextView moneyTextView;
    private TextView messageTextView;
    private Context mContext;
    private IMStruct002 imStruct002;

    /**
     * Chain number read from the message. It is set by both setIMStruct002 and the click handler,
     * and it picks the icon and is sent as an int extra.
     */
    private int chainId;

    public TransferItem(Context mContext) {
        super(mContext);
        this.mContext = mContext;

        initView(mContext);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        parentLayout = (LinearLayout) inflater.inflate(R.layout.chat_item_transfer,this);

        iconImageView = parentLayout.findViewById(R.id.imageview);
        moneyTextView = parentLayout.findViewById(R.id.tvMoney);
        messageTextView = parentLayout.findViewById(R.id.tvMessage);

        int mobileWidth = DisplayUtil.getMobileWidth(context);
        // Same width rule as the share bubbles; for example, a 1440 pixel screen gives 960 - 20 =
        // 940.
        int width = mobileWidth * 2 / 3 - 20;
        LayoutParams layoutParams = new LayoutParams(width, LayoutParams.MATCH_PARENT);
        this.setLayoutParams(layoutParams);

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String message = imStruct002.getMessage();
                try {
                    JSONObject shareMessage = JSONObject.fromObject(message);
                    if (shareMessage != null) {
                        Intent intent = new Intent();
                        try {
                            // 自定义的跳转页面的类名
                            if (shareMessage.containsKey("androidShow")){
                                // Both branches load the target class by name, so an unknown name
                                // throws ClassNotFoundException, which the catch below logs
                                // without starting anything.
                                intent.setClass(mContext, Class.forName(shareMessage.optString("androidShow")));
                            }else {
                                intent.setClass(mContext, Class.forName("com.pf.openplanet.activity.TransferMessageDetailActivity"));
                            }
                            try {
                                // optInt yields 0 when chainId is absent.
                                chainId = shareMessage.optInt("chainId");
                            }catch (Exception e){
                                chainId = Integer.valueOf(shareMessage.optString("chainId"));
                            }
                             // 接收方用户id
                            intent.putExtra("receiveUserId", shareMessage.optString("receiveUserId","")); 
                             // 接收方用户的钱包地址
                            intent.putExtra("receiveWalletAddress", shareMessage.optString("receiveWalletAddress",""));
                             // 转账金额
                            intent.putExtra("money", shareMessage.optString("money", "0"));
                             // 发送方用户钱包地址
                            intent.putExtra("sendWalletAddress", shareMessage.optString("sendWalletAddress", "")); 
                             // 发送方用户id
                            intent.putExtra("sendUserId", shareMessage.optString("sendUserId",""));
                            // 转账时间
                            intent.putExtra("tradingTime", shareMessage.optString("tradingTime",""));
                            // 发送方用户IM的id
                            intent.putExtra("sendIMUserId", shareMessage.optString("sendIMUserId",""));
                            // 接收方用户IM的id
                            intent.putExtra("receiveIMUserId", shareMessage.optString("receiveIMUserId",""));
                            // 交易ID
                            intent.putExtra("tradingID", shareMessage.optString("tradingID",""));
                            // 事务费
                            intent.putExtra("txFee", shareMessage.optString("txFee",""));
                              // 货币单位
                            intent.putExtra("moneyUnit", shareMessage.optString("moneyUnit",""));
                            // 哪条链
                            intent.putExtra("chainId", chainId);
                            // 区块
                            intent.putExtra("block", shareMessage.optString("block",""));

                            // The activity is started from the context passed to the constructor.
                            mContext.startActivity(intent);
                        } catch (ClassNotFoundException e) {
                            LogUtils.e();
                            LogUtils.e(e);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }
        });
    }

    @Override
    public void setIMStruct002(IMStruct002 struct) {
        this.imStruct002 = struct;

        String message = imStruct002.getMessage();

        try {
            JSONObject jsonObject = JSONObject.fromObject(message);
            if (jsonObject != null) {
                // money defaults to "0". Without moneyUnit, the line reads the amount followed by
                // the wechatview_energy string.
                String money = jsonObject.optString("money","0");
                moneyTextView.setText(money+ ResStringUtil.getString(R.string.wechatview_energy));

                if (jsonObject.containsKey("moneyUnit")){
                    try {
                        chainId = jsonObject.optInt("chainId");
                    }catch (Exception e){
                        chainId = Integer.valueOf(jsonObject.optString("chainId"));
                    }

                    // With moneyUnit, the unit replaces that suffix; for example, money "1.5" and
                    // moneyUnit "abc" show "1.5 abc".
                    moneyTextView.setText(money+" "+jsonObject.optString("moneyUnit"));
                    // 按链选择图标
                    switch (chainId) {
                        // Ids 3 and 5 share one drawable, and ids 2, 1 and 136 each have their
                        // own. Any other id, including 0 from a missing chainId, gets the generic
                        // chat_item_transfer_icon.
                        case 3:
                        case 5:
                            iconImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.chat_item_transfer_eos));
                            break;
                        case 2:
                            iconImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.chat_item_transfer_eth));
                            break;
                        case 1:
                            iconImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.chat_item_transfer_btc));
                            break;
                        case 136:
                            iconImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.chat_item_transfer_ete1));
                            break;
                        default:
                            iconImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.chat_item_transfer_icon));
                            break;
                    }
                }else{
                    // Without moneyUnit the chain is not read, so the generic icon is shown.
                    iconImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.chat_item_transfer_icon));
                }


                // The sender and receiver checks below can overwrite both text views, replacing
                // the amount line set above. When both ids are empty, the amount line stays.
                if (jsonObject.optString("sendIMUserId","").equals(EnvironmentVariable.getProperty("chatUserId"))){
                    moneyTextView.setText(R.string.wechatview_transaction_out);
                    messageTextView.setText(R.string.wechatview_transaction_other_base);
                }else if (!jsonObject.optString("sendIMUserId","").equals("")){
                    moneyTextView.setText(R.string.wechatview_transaction_transfer);
                    messageTextView.setText(R.string.wechatview_transaction_you_base);
                }
                // The receiver check runs second and so takes precedence. If receiveIMUserId
                // equals chatUserId, it shows wechatview_transaction_transfer with you_base even
                // when the sender check matched. Any other non-empty receiver id shows
                // wechatview_transaction_out with other_base.
                if (jsonObject.optString("receiveIMUserId","").equals(EnvironmentVariable.getProperty("chatUserId"))){
                    moneyTextView.setText(R.string.wechatview_transaction_transfer);
                    messageTextView.setText(R.string.wechatview_transaction_you_base);
                }else if (!jsonObject.optString("receiveIMUserId","").equals("")){
                    moneyTextView.setText(R.string.wechatview_transaction_out);
                    messageTextView.setText(R.string.wechatview_transaction_other_base);
                }

            }
        } catch (Exception e) {
            LogUtils.e(e);
        }

    }


    @Override
    public View messageView() {
        return this;
    }

    @Override
    public void prepareForReuse() {

    }

    @Override
    public boolean getIsInUse() {
        return isShown();
    }

    @Override
    public void setIsInUse(boolean isInUse) {

    }

    @Override
    public ViewSize messageViewSize() {
        return null;
    }
}
