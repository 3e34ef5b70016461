/*
 * Renders one record of a bill entry list as a vertical list of caption/value rows. setItems takes
 * the row layout definitions and the record's JSON values, and filterAndTransform turns them into
 * maps keyed by the ROW_ constants. Rows with blank, hidden or empty-after-formatting values are
 * dropped on the way. The maps feed an inner RecyclerView whose adapter binds caption, value, icon
 * and text alignment. Row views are recycled through a pool passed in by the caller, which can be
 * shared between many instances of this view.
 */
package com.jaltatec.taskcomps.mvvm.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.imageloader.GlideImageLoader;
import com.jaltatec.taskcomps.R;
import com.jaltatec.taskcomps.utils.TaskFormatRowFormatUtils;
import com.jaltatec.taskcomps.utils.TaskIconUtil;
import com.jaltatec.taskcomps.utils.TaskStringUtil;
import com.pf.xmlparse.FormatCol;
import com.pf.xmlparse.FormatRow;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分录 自定义行  每一行的
 */
public class BillFenluRowView extends LinearLayout {

    /**
     * These four keys are the only entries of each row map that filterAndTransform creates and the
     * adapter reads.
     */
    public static final String ROW_KEY = "key";//显示的key值
    public static final String ROW_VALUE = "value";//显示的value值
    public static final String ROW_ICON = "icon";//显示的icon
    public static final String ROW_TEXT_ALIGN = "textAlign";//文本对齐方式
    /**
     * Set by setItems and read by filterAndTransform.
     */
    private List<FormatRow> formRowLost;
    private JSONObject valueJsonObject;
    private Context mContext;
    private FenLuRowApdater fenLuRowApdater;
    private RecyclerView recyclerView;
    private RecyclerView.RecycledViewPool recycledViewPool;


    /**
     * The pool must be given here, because initView attaches it to the inner list during
     * construction.
     */
    public BillFenluRowView(Context context, RecyclerView.RecycledViewPool newSharedPool) {
        super(context);
        mContext = context;
        recycledViewPool = newSharedPool;
        initView();

    }

    /**
     * 初始化View视图
     */
    private void initView() {
        // The list is built here but added to this layout only by setItems, and only when there
        // are rows.
        recyclerView = new RecyclerView(getContext());
        LinearLayout.LayoutParams params = new LayoutParams
                (RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(params);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setRecycledViewPool(recycledViewPool);
        fenLuRowApdater = new FenLuRowApdater(null);
        recyclerView.setAdapter(fenLuRowApdater);

    }

    /**
     * 设置分录内行的数据 一行集合
     *
     * @param context
     * @param formRows
     * @param jsonObject
     */
    public void setItems(Context context, List<FormatRow> formRows, JSONObject jsonObject) {
        // With null or empty rows the method returns before the list is added, so the view shows
        // nothing.
        mContext = context;
        valueJsonObject = jsonObject;
        formRowLost = formRows;
        if (formRowLost == null || formRowLost.size() == 0) {
            return;
        }
        List<Map<String, String>> resultList = filterAndTransform(formRowLost, valueJsonObject);
        //设置 一行集合
        fenLuRowApdater.setList(resultList);
        // Stops the inner list and its items from taking focus.
        this.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        addView(recyclerView);
    }


    /**
     * 按指定的最大小数位数格式化数字
     *
     * @param dvalue     如果转换失败，原值返回
     * @param commaRight 小数点右边最多位数
     * @return
     */
    public static String getNumFormat(String dvalue, String commaRight) {
        try {
            double value = Double.parseDouble(dvalue);
            NumberFormat nf = NumberFormat.getNumberInstance();
            nf.setMaximumFractionDigits(Integer.parseInt(commaRight));
            return nf.format(value);
        } catch (Exception ex) {
            ex.printStackTrace();
            return dvalue;
        }
    }


    /**
     * 过滤分别之后的集合  每一行信息
     *
     * @param filterList 分样信息
     * @param object     数据值信息
     * @return
     */
    public List<Map<String, String>> filterAndTransform(List<FormatRow> filterList, JSONObject object) {
        List<Map<String, String>> resultList = new ArrayList<>();// 过滤后的结果集
        if (filterList == null || filterList.size() == 0) {
            return resultList;
        }
        // The label lets the inner loop over hidden values skip the whole row.
        OUTER:
        for (int i = 0; i < filterList.size(); i++) {
            FormatCol formatCol = filterList.get(i).getList().get(0);
            Map<String, String> map = new HashMap<>();
            if (formatCol != null) {
                String rowValue = "";
                try {
                    // A lookup that throws counts as an empty value, so that row is skipped.
                    rowValue = valueJsonObject.getString(formatCol.getDataSetColID());
                } catch (Exception e) {
                    rowValue = "";
                    e.printStackTrace();
                }
                //对取到的值进行处理
                //************如果值为空就不显示，主要处理空字符串，空白
                if ("".equals(rowValue)) {
                    continue;
                }
                if (" ".equals(rowValue)) {
                    continue;
                }
                if (rowValue == null) {
                    continue;
                }
                //************如果有属性代表是一个控制键，有一些值，在此值中这个键不显示
                Map<String, String> fieldMap = formatCol.getFieldMap();
                // hideColValue holds a semicolon-separated list. With "0;N", a row whose value is
                // exactly "0" or "N" is left out.
                if (fieldMap.containsKey("hideColValue")) {
                    String hideColValue = "";
                    try {
                        hideColValue = fieldMap.get("hideColValue");
                        String[] split = hideColValue.split(";");
                        for (String strValue :
                                split) {
                            if (rowValue.equals(strValue)) {
                                continue OUTER;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                //***********表数对齐方式的保存
                map.put(ROW_TEXT_ALIGN, formatCol.getTextAlign());
                // Formatting comes before the empty check, so a value that formats to empty is
                // dropped as well.
                rowValue = TaskFormatRowFormatUtils.getFormattedRowValue(formatCol, rowValue);
                if (TextUtils.isEmpty(rowValue) &&
                        !"true".equals(formatCol.getFieldMap().get("showEmptyColumn"))) {
                    continue;
                }

                // The value is passed through hideCenterNo with the hideCenterInfo field setting
                // before display.
                rowValue = TaskStringUtil.hideCenterNo(rowValue, formatCol.getFieldMap().get
                        ("hideCenterInfo"));
                map.put(ROW_KEY, formatCol.getCaption());
                map.put(ROW_VALUE, rowValue);
                // The icon is stored as a path for the image loader, which falls back to the
                // default icon.
                map.put(ROW_ICON, TaskIconUtil.getFlowIconPath(formatCol.getIcon()));
                resultList.add(map);
            }

        }
        return resultList;
    }

    /**
     * Binds each row map to the task_item_fenlu_child_item layout.
     */
    private class FenLuRowApdater extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

        public FenLuRowApdater(List<Map<String, String>> list) {
            super(R.layout.task_item_fenlu_child_item, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, Map<String, String> item) {
            ImageView tvIcon = helper.getView(R.id.tv_icon);
            TextView tvKey = helper.getView(R.id.tv_key);
            TextView tvValue = helper.getView(R.id.tv_value);
            RelativeLayout rlRowLayout = helper.getView(R.id.rl_row_layout);
            tvKey.setText(item.get(ROW_KEY));
            tvValue.setText(item.get(ROW_VALUE));
            GlideImageLoader.getInstance().displayImage(tvIcon.getContext(), tvIcon, item.get(ROW_ICON), R
                    .drawable.task_item_front_default_icon, R.drawable.task_item_front_default_icon, false);


            // "left" aligns to view start and "center" to the centre. "right", any other value and
            // null all align to view end.
            String alignValue = item.get(ROW_TEXT_ALIGN);
            if ("left".equals(alignValue) && alignValue != null) {
                tvValue.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
            } else if ("right".equals(alignValue) && alignValue != null) {
                tvValue.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
            } else if ("center".equals(alignValue) && alignValue != null) {
                tvValue.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            } else {
                tvValue.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
            }
            // Padding is in pixels and applies only to the left side.
            tvValue.setPadding(20, 0, 0, 0);

        }
    }

}
