/*
 * Binds bill header rows as caption/value lines in a plain BaseQuickAdapter, reading values from a
 * Map rather than a JSON object. Each row's first column gives the caption and the key into
 * billMap. A missing or JSON-null entry shows as blank; any other value is converted with
 * toString, stripped of HTML by Jsoup, aligned and formatted. Unlike the vlayout header adapter,
 * no hideCenterInfo masking is applied.
 */
package com.jaltatec.taskcomps.mvvm.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaltatec.taskcomps.R;
import com.jaltatec.taskcomps.utils.TaskFormatRowFormatUtils;
import com.jaltatec.taskcomps.utils.TaskStringUtil;
import com.pf.utilcode.util.LogUtils;
import com.pf.xmlparse.FormatCol;
import com.pf.xmlparse.FormatRow;

import java.util.List;
import java.util.Map;

import net.sf.json.JSONNull;

import org.jsoup.Jsoup;

public class BillHeaderNewAdapter extends BaseQuickAdapter<FormatRow,BaseViewHolder> {

    /**
     * Raw map of header values keyed by data set column ID, read on every bind.
     */
    private Map billMap;

    public BillHeaderNewAdapter(List<FormatRow> dataList,Map billMap  ) {
        super(R.layout.task_item_bill_header,dataList);
        this.billMap=billMap;
    }

    @Override
    protected void convert(BaseViewHolder holder, FormatRow item) {
        FormatCol formatCol = item.getList().get(0);
        holder.setText(R.id.tv_key,formatCol.getCaption());
        if (formatCol != null) {
            String rowValue="";
            try{
                // Both a missing entry and JSONNull leave rowValue as "", so Jsoup then yields "".
                // Other values go through toString, e.g. a number 12.5 becomes "12.5".
                if(billMap.get(formatCol.getDataSetColID())!=null && !(billMap.get(formatCol.getDataSetColID()) instanceof JSONNull)){
                    rowValue=billMap.get(formatCol.getDataSetColID()).toString();
                }

                // html格式解析
                org.jsoup.nodes.Document doc = Jsoup.parse(rowValue);
                rowValue = doc.text();
            }catch (Exception e){
                e.printStackTrace();
            }

            LogUtils.d("表头数据  "+formatCol.getCaption(),rowValue);

            TextView tvValue = holder.getView(R.id.tv_value);
            TaskFormatRowFormatUtils.setValueViewAlign(tvValue, formatCol.getTextAlign());
            // The text goes through formatting and null2Length0 only; there is no centre masking
            // step here.
            tvValue.setText(TaskStringUtil.null2Length0(TaskFormatRowFormatUtils.getFormattedRowValue(formatCol, rowValue)));
        }
    }
}
