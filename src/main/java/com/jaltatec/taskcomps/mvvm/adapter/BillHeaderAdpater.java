/*
 * Renders bill header rows as key/value lines in a vlayout linear section. For each FormatRow, the
 * first column supplies the caption and a data set column ID, which is used to look up the value
 * in the shared header JSON object. The value is stripped of HTML and aligned through
 * TaskFormatRowFormatUtils, then formatted. Finally it goes through TaskStringUtil.hideCenterNo
 * with the column's "hideCenterInfo" field before it is displayed.
 */
package com.jaltatec.taskcomps.mvvm.adapter;

import android.widget.TextView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.baseadapter.vlayout.BaseVlayoutAdapter;
import com.jaltatec.taskcomps.R;
import com.jaltatec.taskcomps.utils.TaskFormatRowFormatUtils;
import com.jaltatec.taskcomps.utils.TaskStringUtil;
import com.pf.utilcode.util.LogUtils;
import com.pf.xmlparse.FormatCol;
import com.pf.xmlparse.FormatRow;

import java.util.List;

import net.sf.json.JSONNull;
import net.sf.json.JSONObject;

import org.jsoup.Jsoup;

public class BillHeaderAdpater extends BaseVlayoutAdapter<FormatRow> {

    /**
     * Header values keyed by data set column ID, set once in the constructor and read again on
     * every bind.
     */
    private JSONObject headBillData;
    private List<FormatRow> formatRowList;


    public BillHeaderAdpater(List<FormatRow> billHeaderDataList, JSONObject object) {
        super(new LinearLayoutHelper(), R.layout.task_item_bill_header, billHeaderDataList);
        this.headBillData=object;
        this.formatRowList=billHeaderDataList;
    }

    @Override
    protected void convert(BaseViewHolder holder, FormatRow item, int position, int viewType) {
        TextView tvKey = holder.getView(R.id.tv_key);
        TextView tvValue = holder.getView(R.id.tv_value);
        // Only the first column of each row is shown; any further columns in the row are not read
        // here.
        FormatCol formatCol = item.getList().get(0);
        try {
            // An exception while reading the caption is printed and binding goes on to fill in the
            // value.
            tvKey.setText(formatCol.getCaption());
        }catch (Exception e){
            e.printStackTrace();
        }


        if (formatCol != null) {
            String rowValue="";
            try{
                // optString yields "" for a missing key, so an absent field shows as a blank
                // value. A JSON null shows as a blank value too.
                rowValue=headBillData.opt(formatCol.getDataSetColID()) instanceof JSONNull?"":headBillData.optString(formatCol.getDataSetColID());
                // html格式解析
                org.jsoup.nodes.Document doc = Jsoup.parse(rowValue);
                // Tags are stripped and entities decoded, e.g. "<b>A&amp;B</b>" becomes "A&B". If
                // parsing fails, the unparsed value is kept.
                rowValue = doc.text();
            }catch (Exception e){
                e.printStackTrace();
            }

            LogUtils.d("表头数据  "+formatCol.getCaption(),rowValue);

            // Alignment comes from the column's text-align setting and is applied before the text
            // is set.
            TaskFormatRowFormatUtils.setValueViewAlign(tvValue, formatCol.getTextAlign());
            final String displayText = TaskFormatRowFormatUtils.getFormattedRowValue(formatCol, rowValue);
            // The formatted text is then masked by hideCenterNo according to this field map entry,
            // and null2Length0 wraps the final result.
            final String hideCenterInfo = formatCol.getFieldMap().get("hideCenterInfo");
            tvValue.setText(TaskStringUtil.null2Length0(TaskStringUtil.hideCenterNo(displayText, hideCenterInfo)));
        }

    }



}
