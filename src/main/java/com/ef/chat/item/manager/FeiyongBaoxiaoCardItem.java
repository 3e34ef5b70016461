/*
 * Builds a fixed chat card that shows three label/value rows and has a gate text that opens a form
 * screen when tapped. The constructor styles the card and inflates all of its content at once.
 * Because of that, the IMessageItem methods that would bind a message or reset state have nothing
 * to do, and the in-use status follows the view's visibility.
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

public class FeiyongBaoxiaoCardItem extends LinearLayout implements
		IMessageItem {
	private Context mContext;

	public FeiyongBaoxiaoCardItem(Context context) {
		super(context);
		mContext = context;
		this.setBackgroundResource(R.drawable.common_card_round);
		this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		initView();
	}

	private void initView() {
		LayoutInflater inflater = LayoutInflater.from(mContext);
		// Inflating with the card as root attaches the layout directly to it, which is why the
		// lookups below search the card itself.
		ViewGroup chatCardView = (ViewGroup) inflater.inflate(
				com.ef.chat.R.layout.chat_item_feiyongbaoxiao_item,
				this);
		TextView gatetv = (TextView) findViewById(com.ef.chat.R.id.gate);
		gatetv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				StubObject stubObject = new StubObject();
				stubObject.setString("form","fybx.xml" );
				bundle.putSerializable("stubObject", stubObject);
				bundle.putString("titleName", "费用报销");
				bundle.putInt("right_visibility",View.INVISIBLE);
				try {
					// The fragment class is resolved by name when the tap happens; if it cannot be
					// found, the tap is only logged and no screen opens.
					Class cls = Class.forName("com.ef.chat.fragment.EFAppAccountAssetsFormFragment");
					EFFrameUtils.pushFragment(cls,bundle);
				} catch (ClassNotFoundException e) {
					LogUtils.e(e);
				}
			}
		});

		LinearLayout llPayDetail = findViewById(com.ef.chat.R.id.chat_item_pay_detail);
		// Rows appear in HashMap iteration order, not in the order of the put calls below.
		Map<String, String> paydetailMap = new HashMap<>();
		paydetailMap.put("申请人：", "张三");
		paydetailMap.put("费用部门：", "示例信息项目部");
		paydetailMap.put("申请事由：", "达州出差");
		Set<String> keys = paydetailMap.keySet();
		for (String key : keys) {
			// Each pair gets its own row, which is inflated without a parent and then added to the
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
		// sits inside a hidden parent. setIsInUse stores nothing, so the pool's setIsInUse(true)
		// has no effect on this card.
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
