/*
 * Renders a block-chain confirmation message as a card sized to 90% of the screen width.
 * setIMStruct002 parses the message JSON with Gson into a confirmation bean. From it the card
 * fills the status label, confirmation number, auditor, bank and enterprise names, confirm time
 * and tip text. A tap anywhere on the card only shows a fixed prompt dialog.
 */
package com.ef.chat.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ef.chat.R;
import com.ef.chat.item.manager.IMessageItem;
import com.ef.chat.model.BlockConfirmationBean;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.ui.util.DisplayUtil;
import com.jaltatec.frame.ViewSize;
import com.jaltatec.util.DateUtil;
import com.google.gson.Gson;
import com.pf.utilcode.util.LogUtils;

import java.util.Date;

public class BlockChainMessageItem extends LinearLayout implements IMessageItem, View.OnClickListener {
    private Context mContext;
    private IMStruct002 imStruct002;

    private TextView tvTitleName;
    private TextView tvStatus;
    private TextView tvXzhbh;
    private TextView tvSjjgmc;
    private TextView tvYhmc;
    private TextView tvQymc;
    private TextView tvHzrq;
    private TextView tvTips;


    public BlockChainMessageItem(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflate = LayoutInflater.from(mContext);
        View view = inflate.inflate(R.layout.boockchain_message_item, this);
        tvTitleName = findViewById(R.id.tv_title_name);
        tvStatus = findViewById(R.id.tv_status);
        tvXzhbh = findViewById(R.id.tv_xzhbh);
        tvSjjgmc = findViewById(R.id.tv_sjjgmc);
        tvYhmc = findViewById(R.id.tv_yhmc);
        tvQymc = findViewById(R.id.tv_qymc);
        tvHzrq = findViewById(R.id.tv_hzrq);
        tvTips = findViewById(R.id.tv_tips);

        // Padding is in raw pixels, not dp.
        setPadding(0, 20, 0, 20);
        //按屏幕的90%显示
        int width = DisplayUtil.getMobileWidth(mContext) * 9 / 10;
        // The params go on the inflated view, which is this item itself because inflate attaches
        // to this.
        view.setLayoutParams(new LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext)
                        .setTitle(com.ef.thirdpartycomps.R.string.common_text_hint)
                        .setMessage("请插入UKey")
                        .setPositiveButton("确定", null)
                        .show();
            }
        });
    }

    @Override
    public void setIMStruct002(IMStruct002 struct) {
        // Any missing nested object or malformed JSON throws inside the outer try and is only
        // logged; fields already set keep their text, and the others keep what a previous bind
        // left there.
        this.imStruct002 = struct;
        String message = imStruct002.getMessage();
        try {
            BlockConfirmationBean blockConfirmationBean = new Gson().fromJson(message, BlockConfirmationBean.class);
            BlockConfirmationBean.BlockChainDataBean blockChainData = blockConfirmationBean.getBlockChainData();
            BlockConfirmationBean.ConfirmationBean confirmationBean = blockConfirmationBean.getConfirmation();
            BlockConfirmationBean.ConfirmationBean.HeadBean head = confirmationBean.getHead();

            setStateTextView(blockChainData.getState());

            tvXzhbh.setText(head.getConfirmationNo());
            tvSjjgmc.setText(head.getAuditorName());
            tvYhmc.setText(head.getBankName());
            tvQymc.setText(head.getEnterpriseName());
            String auditorConfirmTime = blockChainData.getAuditorConfirmTime();
            try {
                //noinspection SimpleDateFormat
                Date dateByFormat = DateUtil.getDateByFormat(auditorConfirmTime, "yyyyMMddHHmmss");
                tvHzrq.setText(DateUtil.getStringByFormat(dateByFormat, "yyyy-MM-dd HH:mm:ss"));
            } catch (Exception e) {
                LogUtils.e(e);
                tvHzrq.setText("");
            }
            tvTips.setText(blockConfirmationBean.getShowMsg());

        } catch (Exception e) {
            LogUtils.e(e);
        }

    }

    private void setStateTextView(String state) {
        // Constant-first equals makes a null state fall through to the empty label rather than
        // throw.
        if ("0".equals(state)) {
            //0编辑中、1事务所待签章、2企业待签章、3银行待回复、4银行已回复
            tvStatus.setText("编辑中");
        } else if ("1".equals(state)) {
            tvStatus.setText("事务所待签章");
        } else if ("2".equals(state)) {
            tvStatus.setText("企业待签章");
        } else if ("3".equals(state)) {
            tvStatus.setText("银行待回复");
        } else if ("4".equals(state)) {
            tvStatus.setText("银行已回复");
        } else {
            // Any code outside 0 to 4 clears the label.
            tvStatus.setText("");
        }

    }

    @Override
    public void setIsInUse(boolean isInUse) {

    }

    @Override
    public boolean getIsInUse() {
        return this.isShown();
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

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }


}
