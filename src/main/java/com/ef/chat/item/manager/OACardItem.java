/*
 * Builds a fixed chat card that lists three label/value rows, with a gate text that pushes a form
 * screen when tapped. Everything is styled and inflated in the constructor, so the message-binding
 * and reset methods of IMessageItem have nothing to do, and the in-use status is taken from
 * visibility.
 */
package com.ef.chat.item.manager;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.xml.StubObject;
import com.ef.frame.utils.EFFrameUtils;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.thirdpartycomps.R;
import com.jaltatec.frame.ViewSize;
import com.pf.utilcode.util.LogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class OACardItem extends LinearLayout implements
		IMessageItem {
	private Context mContext;

	public OACardItem(Context context) {
		super(context);
		mContext = context;
		this.setBackgroundResource(R.drawable.common_card_round);
		this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		initView();
	}

	private void initView() {
		LayoutInflater inflater = LayoutInflater.from(mContext);
		// Using the card as the inflation root attaches the layout to it, so the later
		// findViewById calls search the card itself.
		ViewGroup chatCardView = (ViewGroup) inflater.inflate(
				com.ef.chat.R.layout.chat_item_oa_item,
				this);
		TextView gatetv = (TextView) findViewById(com.ef.chat.R.id.gate);
		gatetv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				StubObject stubObject = new StubObject();
				stubObject.setString("form","gwsp.xml" );
				bundle.putSerializable("stubObject", stubObject);
				bundle.putString("titleName", "公文审批");
				bundle.putInt("right_visibility",View.INVISIBLE);
				try {
					// The fragment class is looked up by name on each tap; if the class is
					// missing, the error is logged and no screen opens.
					Class cls = Class.forName("com.ef.chat.fragment.EFAppAccountAssetsFormFragment");
					EFFrameUtils.pushFragment(cls,bundle);
				} catch (ClassNotFoundException e) {
					LogUtils.e(e);
				}
			}
		});

		LinearLayout llPayDetail = findViewById(com.ef.chat.R.id.chat_item_pay_detail);
		// The rows follow HashMap iteration order, so their on-screen order need not match the
		// order of the puts.
		Map<String, String> paydetailMap = new HashMap<>();
		paydetailMap.put("来文单位：", "股份公司信息化管理部");
		paydetailMap.put("来文编号：", "991");
		paydetailMap.put("来文日期：", "2016-09-07");
		Set<String> keys = paydetailMap.keySet();
		for (String key : keys) {
			// A separate row is inflated for each pair without a parent and then appended to the
			// detail container.
			LinearLayout linearLayout = (LinearLayout) inflater.inflate(
					com.ef.chat.R.layout.chat_item_pay_detailitem, null);
			((TextView) linearLayout
					.findViewById(com.ef.chat.R.id.chat_item_callingcard_detailitem_key))
					.setText(key);
			((TextView) linearLayout
					.findViewById(com.ef.chat.R.id.chat_item_callingcard_detailitem_value))
					.setText(paydetailMap.get(key));
			llPayDetail.addView(linearLayout);
		}
	}

	@Override
	public void setIsInUse(boolean isInUse) {

	}

	@Override
	public boolean getIsInUse() {
		// The card counts as free whenever it is not shown, for example when it is detached or
		// sits under a hidden parent. Because setIsInUse stores nothing, the pool's
		// setIsInUse(true) does not change this.
		return isShown();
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
	public void setIMStruct002(IMStruct002 message) {

	}

	public interface OnPublicNumberItemClickListener {
		void onClick(int id);
	}

}
