/*
 * Shows a horizontally paged set of form cards, each page a RecyclerView bound to its own
 * FormDescriptor, with a header and a row of dot indicators. setViewData rebuilds the page views
 * into viewList, and the nested adapter serves those same views to the ViewPager. The page-change
 * listener keeps the dots and header text in step with the current page. Each page view stores its
 * FormDescriptor as its tag, and getViewData and getEfViewData read these back to collect entered
 * values page by page.
 */
package com.landalin.tpformlib.custum.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jaltatec.builder.base.data.EFRowSet;
import com.landalin.tpformlib.FormRecyclerViewManager;
import com.landalin.tpformlib.R;
import com.landalin.tpformlib.custum.utils.CellConfigFactory;
import com.landalin.tpformlib.descriptor.DataSource;
import com.landalin.tpformlib.descriptor.DataSourceListener;
import com.landalin.tpformlib.descriptor.FormDescriptor;
import com.landalin.tpformlib.descriptor.RowDescriptor;
import com.landalin.tpformlib.descriptor.SectionDescriptor;
import com.landalin.tpformlib.descriptor.Value;
import com.pf.utilcode.util.SizeUtils;
import com.qmuiteam.qmui.util.QMUIDrawableHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class FormCardTestView extends LinearLayout {

    private static final String TAG = "CostFormView";
    private final Context context;
    private LayoutInflater inflater;

    private LinearLayout llNavigationLayout;
    private ViewPager viewpager;
    private CostPageAdapter costPageAdapter;
    /**
     * Owns every page view. The adapter, the dot builder and the data getters all index into it,
     * so its size is the page count everywhere.
     */
    private final ArrayList<View> viewList = new ArrayList<>();

    private LinearLayout llHead;
    private ImageView ivTopLeft;
    private TextView tvHeadTitle;
    private TextView tvHeadContent;
    private Drawable pointDrawable;
    private Drawable selectedDrawable;
    private Drawable leftTopDrawable;

    public FormCardTestView(Context context) {
        this(context, null);
    }

    public FormCardTestView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView must run first, because initAdapter needs the ViewPager and initPointDrawable needs
     * the top-left ImageView, and both are found in the inflated layout.
     */
    public FormCardTestView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
        initAdapter();
        initPointDrawable();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    private void initView() {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.form_cost_view_layout, this, true);
        llNavigationLayout = findViewById(R.id.ll_point);
        viewpager = findViewById(R.id.viewpager);
        llHead = findViewById(R.id.ll_head);
        ivTopLeft = findViewById(R.id.iv_top_left);
        tvHeadTitle = findViewById(R.id.tv_head_title);
        tvHeadContent = findViewById(R.id.tv_head_content);
    }

    private void initAdapter() {
        costPageAdapter = new CostPageAdapter();
        viewpager.setAdapter(costPageAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Refreshes the dots, then passes the page count and the 1-based position to the
                // header string. Moving to index 1 of 3 pages passes "3" and "2".
                makesurePosition();
                tvHeadContent.setText(getResources().getString(R.string.form_tips_text1,
                        viewList.size() + "", (position + 1) + ""));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 初始化滑动的点点
     */
    private void initPointDrawable() {
        // Both dot drawables are 8dp by 8dp and differ only in color; makesurePosition swaps
        // between them.
        pointDrawable = QMUIDrawableHelper.createDrawableWithSize(
                getResources(),
                SizeUtils.dp2px(8), SizeUtils.dp2px(8),
                100,
                getResources().getColor(R.color.form_navigation_point_color));
        selectedDrawable = QMUIDrawableHelper.createDrawableWithSize(
                getResources(),
                SizeUtils.dp2px(8), SizeUtils.dp2px(8),
                100,
                getResources().getColor(R.color.form_navigation_point_selected_color));
        // A 4dp by 20dp bar in the selected color, used for the header's top-left marker.
        leftTopDrawable = QMUIDrawableHelper.createDrawableWithSize(
                getResources(),
                SizeUtils.dp2px(4), SizeUtils.dp2px(20),
                20,
                getResources().getColor(R.color.form_navigation_point_selected_color));
        // The cast requires the helper to return a BitmapDrawable; any other Drawable type would
        // throw ClassCastException here.
        BitmapDrawable d = (BitmapDrawable) leftTopDrawable;
        ivTopLeft.setImageDrawable(d);
    }

    public void setViewData() {
        // Clearing and notifying first lets the ViewPager drop the old pages, since
        // getItemPosition returns POSITION_NONE, before the new views are added.
        viewList.clear();
        costPageAdapter.notifyDataSetChanged();
        createPagerView();
        costPageAdapter.notifyDataSetChanged();
        // Dots are rebuilt only after the new pages exist, so their count matches viewList.
        createNavigationPoint();
        viewpager.setCurrentItem(0, false);
        // The header is set here directly with position "1" instead of waiting for the page
        // listener, so it is correct right after the reset.
        tvHeadContent.setText(getResources().getString(R.string.form_tips_text1,
                viewList.size() + "", "1"));
    }

    /**
     * 获取view所有数据
     */
    public List<Map<String, Object>> getViewData() {
        // One map per page, in page order. Before setViewData runs, viewList is empty and so is
        // the result.
        List<Map<String, Object>> viewDatalist = new ArrayList<>();
        for (int i = 0; i < viewList.size(); i++) {
            FormDescriptor descriptor = (FormDescriptor) viewList.get(i).getTag();
            viewDatalist.add(descriptor.getFormValues());
        }
        return viewDatalist;
    }

    /**
     * 获取view所有数据
     */
    public List<List<EFRowSet>> getEfViewData() {
        List<List<EFRowSet>> viewDatalist = new ArrayList<>();
        for (int i = 0; i < viewList.size(); i++) {
            FormDescriptor descriptor = (FormDescriptor) viewList.get(i).getTag();
            viewDatalist.add(descriptor.getFormEFValues());
        }
        return viewDatalist;
    }

    /**
     * 创建每页的布局及adapter
     */
    private void createPagerView() {
        // Always three pages, each with its own descriptor and row set, so setViewData produces
        // three dots.
        for (int i = 0; i < 3; i++) {
            View view = createItemPagerView();
            viewList.add(view);
        }
    }

    /**
     * 创建view的每页的布局
     */
    private View createItemPagerView() {
        // Inflated with no parent because instantiateItem attaches the view to the pager later.
        View childView = inflater.inflate(R.layout.form_cost_item_lsit_view, null, false);
        RecyclerView listView = childView.findViewById(R.id.listview);

        FormDescriptor model = FormDescriptor.newInstance();
        model.setCellConfig(CellConfigFactory.getDefaultCellConfig(context));
        SectionDescriptor section = SectionDescriptor.newInstance("section", "");
        model.addSection(section);

        // 演示efrowset用法
        EFRowSet rowSet = new EFRowSet();
        // One row set is shared by every row on this page. Its keys match the row tags, except
        // text, which has no seeded entry.
        rowSet.put("detail", "CLBX20190301-0001");
        rowSet.put("number", 666);
        rowSet.put("boolean", true);
        rowSet.put("dateDialog", new Date());
        rowSet.put("picker", "机票");
        rowSet.put("selectpeople", "机票");
        System.out.println("" + rowSet.hashCode());

        // Rows are created in one order but added in another, so the section ends up as detail,
        // dateDialog, selectpeople, picker, number, boolean, text.
        RowDescriptor row = RowDescriptor.newInstance("detail", "textInline", "单据编号:",
                new Value("CLBX20190301-0001"), rowSet, null);
        row.setDisabled(true);
        section.addRow(row);
        RowDescriptor numberRow = RowDescriptor.newInstance("number", "numberInline", "金        额:",
                new Value(Double.valueOf(555.45)), rowSet, null);
        RowDescriptor booleanSwitchRow = RowDescriptor.newInstance("boolean", "booleanSwitch", "是否超标:",
                new Value(true), rowSet, null);
        section.addRow(RowDescriptor.newInstance("dateDialog", "date", "日        期:",
                new Value(new Date()), rowSet, null));
        section.addRow(RowDescriptor.newInstance("selectpeople", "helpField", "选择姓名:",
                new Value("张三"), rowSet, null));
        RowDescriptor sexRow = RowDescriptor.newInstance("picker", "selectorPickerDialog", "票据类型", new Value("机票"), rowSet, null);
        // The options are handed back synchronously within the listener call, in this fixed order.
        sexRow.setDataSource(new DataSource() {
            @Override
            public void loadData(DataSourceListener listener) {
                List<String> list = new ArrayList<>();
                list.add("火车票");
                list.add("机票");
                list.add("出租车票");
                listener.onDataSourceLoaded(list);
            }
        });
        section.addRow(sexRow);
        section.addRow(numberRow);
        section.addRow(booleanSwitchRow);
        RowDescriptor textRow = RowDescriptor.newInstance("text", "textInline", "备        注:",
                new Value(""), rowSet, null);
        textRow.setHint("请输入备注信息");
        section.addRow(textRow);

        FormRecyclerViewManager manager = new FormRecyclerViewManager();
        // The context is cast to Activity, so this view must be built with an Activity context.
        // The tag set next is what getViewData reads back.
        manager.setup(model, listView, (Activity) context);
        childView.setTag(model);
        return childView;
    }

    /**
     * 创建navigation点
     */
    public void createNavigationPoint() {
        // Old dots are always removed first, so calling this twice never doubles them. With no
        // pages, the strip is hidden and left empty.
        llNavigationLayout.removeAllViews();
        if (viewList.size() == 0) {
            llNavigationLayout.setVisibility(View.GONE);
            return;
        }
        llNavigationLayout.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // One params object is shared by all dots, so its 6dp size and 10/6 px margins apply to
        // every dot.
        lp.setMargins(10, 6, 10, 6);
        for (int i = 0; i < viewList.size(); i++) {
            ImageView view = new ImageView(context);
            lp.width = SizeUtils.dp2px(6);
            lp.height = SizeUtils.dp2px(6);
            view.setLayoutParams(lp);
            // Only the first dot starts selected, matching setViewData's jump to page 0.
            if (i == 0) {
                view.setImageDrawable(selectedDrawable);
            } else {
                view.setImageDrawable(pointDrawable);
            }
            llNavigationLayout.addView(view, i);
        }
    }

    /**
     * 页面选中时更新位置选中
     */
    public void makesurePosition() {
        // Assumes one dot per page. If there are fewer child views than pages, getChildAt returns
        // null and the drawable call throws, so createNavigationPoint must run after viewList
        // changes.
        int position = viewpager.getCurrentItem();
        for (int i = 0; i < viewList.size(); i++) {
            if (position == i) {
                ((ImageView) llNavigationLayout.getChildAt(position)).setImageDrawable(selectedDrawable);
            } else {
                ((ImageView) llNavigationLayout.getChildAt(i)).setImageDrawable(pointDrawable);
            }
        }
    }

    /**
     * 隐藏头部提醒
     */
    public void hideHeaderView(boolean shouldHide) {
        llHead.setVisibility(shouldHide ? View.GONE : VISIBLE);
    }

    private class CostPageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Reuses the stored view instead of creating one, so a page keeps its form state while
            // off screen.
            View childView = viewList.get(position);
            container.addView(childView);
            return childView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view; it stays in viewList for reuse.
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes every notifyDataSetChanged discard all attached pages, which
            // setViewData needs because it replaces every view.
            return PagerAdapter.POSITION_NONE;
        }
    }
}
