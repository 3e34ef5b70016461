/*
 * Shows a payment receipt card whose detail rows are built once in the constructor. The rows come
 * from a fixed set of three label and value pairs, not from any message. setIMStruct002 is empty,
 * so binding a message changes nothing, and a tap only shows a short toast.
 */
package com.ef.chat.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ef.chat.item.manager.IMessageItem;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.thirdpartycomps.R;
import com.jaltatec.frame.ViewSize;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class PayCardItem extends LinearLayout implements IMessageItem {
    private Context mContext;

    public PayCardItem(Context context) {
        super(context);
        mContext=context;

        setBackgroundResource(R.drawable.common_card_round);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));


        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mContext,"点击消费凭证",Toast.LENGTH_SHORT).show();

            }
        });
        initView();
    }


    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // The frame is attached to this view, so the detail container below can be found with
        // findViewById on this view.
        ViewGroup viewGroup = (ViewGroup) inflater.inflate(com.ef.chat.R.layout.chat_item_pay_frame,
                this);
        final LinearLayout callingcardDetailLayout = (LinearLayout) findViewById(com.ef.chat.R.id.chat_item_pay_detail);
        final Map<String, String> map = new HashMap<String, String>();
        map.put("支付方式：", "零钱");
        map.put("商品详情：", "thinkPad T440");
        map.put("交易单号：", "1508934235");
        // Rows are added in the HashMap's iteration order, which follows the key hashes rather
        // than the order of the put calls.
        Set<String> keySet = map.keySet();
        for (Iterator<String> iterator = keySet.iterator(); iterator.hasNext();) {
            String key = (String) iterator.next();
            // Each row is inflated without a parent, so it is not attached until addView. It then
            // gets the container's default layout params.
            LinearLayout linearLayout = (LinearLayout) inflater.inflate(
                    com.ef.chat.R.layout.chat_item_pay_detailitem, null);
            TextView tv1 = (TextView) linearLayout
                    .findViewById(com.ef.chat.R.id.chat_item_callingcard_detailitem_key);
            tv1.setText(key);
            TextView tv2 = (TextView) linearLayout
                    .findViewById(com.ef.chat.R.id.chat_item_callingcard_detailitem_value);
            tv2.setText(map.get(key));
            callingcardDetailLayout.addView(linearLayout);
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

    /**
     * Does nothing, so the card shows the same rows whatever message it is given.
     */
    @Override
    public void setIMStruct002(IMStruct002 message) {

    }

    @Override
    public View messageView() {
        return this;
    }

    @Override
    public ViewSize messageViewSize() {
        return null;
    }
    public interface OnPublicNumberItemClickListener {
        void onClick(int number);
    }
}
