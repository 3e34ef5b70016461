/*
 * Lays out one record's fields as icon, caption and value rows inside a container that is inflated
 * into this LinearLayout. addItems receives the format rows and the raw JSON record. For each row,
 * it reads the first column's value, skips empty or hidden values, and formats and aligns the
 * value through TaskFormatRowFormatUtils. It loads the row's icon through GlideImageLoader and
 * adds the row to the container. The context, record and rows are stored in fields when addItems
 * is called.
 */
package com.jaltatec.taskcomps.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ef.imageloader.GlideImageLoader;
import com.jaltatec.taskcomps.R;
import com.jaltatec.taskcomps.utils.TaskFormatRowFormatUtils;
import com.jaltatec.taskcomps.utils.TaskIconUtil;
import com.pf.xmlparse.FormatCol;
import com.pf.xmlparse.FormatRow;

import java.util.List;
import java.util.Map;

import net.sf.json.JSONNull;
import net.sf.json.JSONObject;

/**
 * 正文
 *
 */

public class TaskContentView extends LinearLayout {
	private Context mContext;
	private JSONObject value;
	private List<FormatRow> list;

	public TaskContentView(Context context) {
		super(context);
	}

	public TaskContentView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TaskContentView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * value 没有转map之前的
	 */
	public void addItems(Context context, List<FormatRow> mData, JSONObject value) {
		this.mContext = context;
		this.value = value;
		this.list=mData;
		// The container layout is attached to this view on each call, before the empty-list check,
		// so an empty list still leaves an empty container.
		LayoutInflater.from(context).inflate(
				R.layout.task_item_fenlu_container, this);
		LinearLayout ll_content = (LinearLayout) findViewById(R.id.ll_content);
		if (this.list == null || this.list.size() == 0) {
			return;
		}
		for (int i = 0; i < this.list.size(); i++) {
			View v = View.inflate(context,
					R.layout.task_item_fenlu_child_item, null);
			ImageView icon = (ImageView) v.findViewById(R.id.tv_icon);
			TextView tvKey = (TextView) v.findViewById(R.id.tv_key);
			TextView tvValue = (TextView) v.findViewById(R.id.tv_value);
			FormatRow formatRow = list.get(i);
			List<FormatCol> cols = formatRow.getList();
			// Only the first column of each row is rendered; any other columns in the row are
			// ignored.
			FormatCol formatCol = cols.get(0);
			if (formatCol == null) {
				continue;
			}
			String colValue;
			try {
				// A JSON null is read as "". Any exception while reading also falls back to "" in
				// the catch block.
				colValue=value.opt(formatCol.getDataSetColID()) instanceof JSONNull?"":value.optString(formatCol.getDataSetColID());
			}catch (Exception e){
				e.printStackTrace();
				colValue="";
			}
			// Empty or single-space values are skipped unless the column's showEmptyColumn is
			// exactly "true".
			if("".equals(colValue)||" ".equals(colValue)||colValue==null){
				if (!"true".equals(formatCol.getFieldMap().get("showEmptyColumn"))){
					continue;
				}
			}
			Map<String, String> fieldMap = formatCol.getFieldMap();
			if (fieldMap.containsKey("hideColValue")) {
				try {
					String[] values = fieldMap.get("hideColValue").split(";");
					int intColor = -1;
					for (String s : values) {
						if (colValue.equals(s)) {
							// Works as a flag only: any match in the semicolon-separated list
							// hides the row. For example, "0;2" hides a value of "0".
							intColor = 1;
						}
					}
					if (intColor != -1) {
						continue;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			TaskFormatRowFormatUtils.setValueViewAlign( tvValue,formatCol.getTextAlign());
			String content = TaskFormatRowFormatUtils.getFormattedRowValue( formatCol,colValue);
			tvValue.setText(content);
			tvKey.setText(formatCol.getCaption());
			String iconPath = TaskIconUtil.getFlowIconPath(formatCol.getIcon());
			// The default icon is used both while the image loads and when loading fails.
			GlideImageLoader.getInstance().displayImage(icon.getContext(), icon, iconPath, R.drawable.task_item_front_default_icon, R.drawable.task_item_front_default_icon,false);

			// The formatter may return "" even for a non-empty value. Such a row is dropped unless
			// showEmptyColumn is "true", even though its views were already filled.
			if (!content.equals("")||"true".equals(formatCol.getFieldMap().get("showEmptyColumn"))){
				ll_content.addView(v);
			}


		}
	}


}
