/*
 * Renders a bill's detail sub-tables, one vlayout row per table, each row paging through that
 * table's records in a ViewPager. getFilterItemList first orders and copies the raw table objects
 * to follow the FormatRow layout, adding a tableAlias where the layout gives one. convert finds
 * the FormatCol that describes the table and uses it for the title and icon. It then builds one
 * BillFenluRowView page per record from the matching FormatTable, plus a row of indicator dots and
 * a "n of m" counter. The swiped page index is saved into the FormatCol as "currentPosition", so a
 * rebind reopens the same page.
 */
package com.jaltatec.taskcomps.mvvm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.baseadapter.vlayout.BaseVlayoutAdapter;
import com.ef.imageloader.GlideImageLoader;
import com.ef.widget.RoundAngleImageView;
import com.jaltatec.taskcomps.R;
import com.jaltatec.taskcomps.mvvm.view.BillFenluRowView;
import com.jaltatec.taskcomps.utils.TaskIconUtil;
import com.jaltatec.taskcomps.view.WrapContentHeightViewPager;
import com.jaltatec.util.AppContext;
import com.google.android.flexbox.FlexboxLayout;
import com.pf.utilcode.util.StringUtils;
import com.pf.xmlparse.FormatCol;
import com.pf.xmlparse.FormatRow;
import com.pf.xmlparse.FormatSet;
import com.pf.xmlparse.FormatTable;
import com.pf.xmlparse.MobileFormatUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillFenLuAdpater extends BaseVlayoutAdapter<JSONObject> {
    private List<FormatRow> formatRowList;
    private List<JSONObject> jsonObjectList;
    private Context mContext;
    /**
     * Shared by every row view this adapter creates, so nested record lists can reuse view holders
     * across pages and rows.
     */
    private RecyclerView.RecycledViewPool rowrecycledViewPool;

    /**
     * The result follows formatRowList order, not input order. Each input object whose tableName
     * equals a row's first-column dataSetColID is copied once per matching row. For example, one
     * table listed under two aliases yields two copies, each carrying its own tableAlias.
     */
    public static List<JSONObject> getFilterItemList(List<JSONObject> mJSONObjectArr, List<FormatRow> formatRowList) {
        List<JSONObject> mjson = new ArrayList<>();
        for (int i = 0; i < formatRowList.size(); i++) {
            String dataSetColID = formatRowList.get(i).getList().get(0).getDataSetColID();//datasetcolid 形如：BILL_GD_YBE
            String dataSetColID_alias = null;//dataSetColID_alias分录别名
            try {
                // A missing field map throws here and is caught, leaving the alias null, so the
                // item is matched by table name only.
                dataSetColID_alias = formatRowList.get(i).getList().get(0).getFieldMap().get("alias");
            } catch (Exception e) {
                e.printStackTrace();
            }
            for (int j = 0; j < mJSONObjectArr.size(); j++) {
                // Copied through a JSON round trip, so putting tableAlias never changes the
                // caller's objects.
                JSONObject jsonObject = JSONObject.parseObject(mJSONObjectArr.get(j).toJSONString());
                String tableName = (String) jsonObject.get("tableName");//tableName 形如：BILL_GD_YBE
                if (dataSetColID != null && dataSetColID.equals(tableName)) {
                    if (!StringUtils.isEmpty(dataSetColID_alias))
                        jsonObject.put("tableAlias", dataSetColID_alias);
                    mjson.add(jsonObject);
                }
            }
        }
        return mjson;
    }

    public BillFenLuAdpater(Context context, List<JSONObject> data, List<FormatRow> data1) {
        super(new LinearLayoutHelper(), R.layout.task_item_bill_fenlu_viewpager, data);
        formatRowList = data1;
        jsonObjectList = data;
        mContext = context;
        rowrecycledViewPool = new RecyclerView.RecycledViewPool();
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item, int position, int type) {
        RoundAngleImageView iv_icon = helper.getView(R.id.iv_icon);
        TextView tv_table_name = helper.getView(R.id.tv_table_name);
        TextView tv_conter = helper.getView(R.id.tv_conter);
        TextView tv_num = helper.getView(R.id.tv_num);
        FlexboxLayout flexboxLayout = helper.getView(R.id.ll_docs);
        WrapContentHeightViewPager wrapContentHeightViewPager = helper.getView(R.id.viewpager);
        LinearLayout ll_container = helper.getView(R.id.ll_container);
        FormatCol formatCol = null;

        // The holder may be reused, so the previous item's dots are removed before new ones are
        // added.
        flexboxLayout.removeAllViews();

        //点位
        List<ImageView> imageViews = new ArrayList<>();
        Map<String, FormatCol> formatColMap = new HashMap<>();
        List<View> viewList = new ArrayList<>();

        String tableName = (String) item.get("tableName");
        String dataSetColID_alias = item.getString("tableAlias");//分录别名
        // Without an alias, the layout column is matched by table name alone. With an alias, both
        // the name and the alias must match. The loops do not break, so the last matching row
        // wins.
        if (StringUtils.isEmpty(dataSetColID_alias)) {//判断别名为空
            for (int i = 0; i < formatRowList.size(); i++) {
                String dataSetColID = formatRowList.get(i).getList().get(0).getDataSetColID();//datasetcolid 形如：BILL_GD_YBE
                if (tableName != null && tableName.equals(dataSetColID)) {
                    formatCol = formatRowList.get(i).getList().get(0);
                }
            }
        } else {
            for (int i = 0; i < formatRowList.size(); i++) {
                String dataSetColID = formatRowList.get(i).getList().get(0).getDataSetColID();//datasetcolid 形如：BILL_GD_YBE
                String colAlias = formatRowList.get(i).getList().get(0).getFieldMap().get("alias");//拿到别名
                if (tableName != null && tableName.equals(dataSetColID) && colAlias != null && colAlias.equals(item.getString("tableAlias"))) {
                    formatCol = formatRowList.get(i).getList().get(0);
                }
            }
        }

        Map<String, String> stringStringMap = formatCol.getFieldMap();
        tv_table_name.setText(formatCol.getFieldMap().get("tabName"));
        // An effectively final copy, so the page listener below can save the page index into it.
        FormatCol finalFormatCol = formatCol;

        JSONArray jsonArray = item.getJSONArray("BillDataList");

        // A table with no record list shows an empty counter and no pages, but still loads its
        // icon. The dots were already cleared above.
        if (jsonArray == null) {
            tv_conter.setText("");
            wrapContentHeightViewPager.setAdapter(null);
            GlideImageLoader.getInstance().displayImage(iv_icon.getContext(), iv_icon, TaskIconUtil.getFlowIconPath(formatCol.getIcon()), R.drawable.task_item_front_default_icon, R.drawable.task_item_front_default_icon, false);
            return;
        }

        // The counter starts on the first record: three records give "共3条，当前第1条".
        tv_conter.setText("共" + jsonArray.size() + "条，当前第1条");
        if (jsonArray.size() > 0) {

            // One 16×16 px dot per record, with the first one selected to match the starting page.
            for (int i = 0; i < jsonArray.size(); i++) {
                ImageView imageView1 = new ImageView(mContext);
                if (i == 0) {
                    imageView1.setImageResource(R.drawable.dot_select);
                } else {
                    imageView1.setImageResource(R.drawable.dot_nomal);
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(16, 16);
                layoutParams.setMargins(10, 15, 10, 15);
                imageView1.setLayoutParams(layoutParams);
                imageViews.add(imageView1);
                flexboxLayout.addView(imageView1);
            }
            GlideImageLoader.getInstance().displayImage(iv_icon.getContext(), iv_icon, TaskIconUtil.getFlowIconPath(formatCol.getIcon()), R.drawable.task_item_front_default_icon, R.drawable.task_item_front_default_icon, false);
            // A page is built only when the column has a field map and a FormatTable is found. The
            // alias, when set, takes precedence over the table name for that lookup. The dots and
            // the counter count every record, whether or not its page was built.
            for (int i = 0; i < jsonArray.size(); i++) {
                if (null != stringStringMap) {
                    BillFenluRowView billItemRowView = new BillFenluRowView(mContext, rowrecycledViewPool);
                    FormatSet formatSet = MobileFormatUtil.getInstance().getFormatSet();
                    FormatTable formatTable = formatSet.getFormatTableById(item.getString("tableName"));
                    if(!StringUtils.isEmpty(dataSetColID_alias)){
                        formatTable = formatSet.getFormatTableById(dataSetColID_alias);
                    }
                    if (null != formatTable) {
                        //存放list
                        billItemRowView.setItems(mContext, formatTable.getFormatRowList(), jsonArray.getJSONObject(i));
                        viewList.add(billItemRowView);
                    }
                }
            }

            // Serves the prebuilt views directly; each view is its own key object, which is why
            // isViewFromObject compares by identity.
            PagerAdapter pagerAdapter = new PagerAdapter() {
                @Override
                public int getCount() {
                    return viewList.size();
                }

                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                    return view == o;
                }

                @Override
                public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    container.removeView(viewList.get(position));
                }

                @NonNull
                @Override
                public Object instantiateItem(@NonNull ViewGroup container, int position) {
                    // A page view still attached to an earlier container would make addView throw,
                    // so its old parent is emptied first.
                    ViewGroup p = (ViewGroup) viewList.get(position).getParent();
                    if (p != null) {
                        p.removeAllViews();
                    }
                    container.addView(viewList.get(position));

                    return viewList.get(position);
                }

            };
            // The listener is kept in the pager's tag. When a holder is rebound, the previous
            // item's listener is removed first, so it cannot update that item's stale dots and
            // counter.
            Object oldListener = wrapContentHeightViewPager.getTag(R.id.viewpager);
            if (oldListener instanceof ViewPager.OnPageChangeListener) {
                wrapContentHeightViewPager.removeOnPageChangeListener((ViewPager.OnPageChangeListener) oldListener);
            }
            ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int pos) {
                    // The raw index is saved on the shared FormatCol before the modulo, so convert
                    // can restore this page after rows rebind.
                    finalFormatCol.putField("currentPosition", "" + pos);
                    // Maps the index into range. With 3 pages, index 2 selects the third dot and
                    // shows page 3.
                    pos %= viewList.size();
                    for (int i = 0; i < viewList.size(); i++) {
                        if (pos == i) {
                            imageViews.get(i).setImageResource(R.drawable.dot_select);
                        } else {
                            imageViews.get(i).setImageResource(R.drawable.dot_nomal);
                        }
                    }
                    // Formats the total record count and the 1-based page number, e.g. "3" and "2"
                    // when the second of three pages is selected.
                    tv_conter.setText(AppContext.getInstance().getResources().getString(R.string.task_details_fmt_num, (jsonArray.size() + ""), (pos + 1) + ""));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }


            };
            wrapContentHeightViewPager.addOnPageChangeListener(pageChangeListener);
            wrapContentHeightViewPager.setTag(R.id.viewpager, pageChangeListener);
            wrapContentHeightViewPager.setId(position);
            wrapContentHeightViewPager.setAdapter(pagerAdapter);

            // Restores the page saved by onPageSelected. The value is empty until the user has
            // swiped this table at least once, and it is applied after setAdapter so the index
            // refers to the new pages.
            if (!TextUtils.isEmpty(finalFormatCol.getField("currentPosition", "")))
                wrapContentHeightViewPager.setCurrentItem(Integer.parseInt(finalFormatCol.getField("currentPosition", "")));
        }
    }
}
