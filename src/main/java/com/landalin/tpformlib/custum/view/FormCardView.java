/*
 * Shows each row set of an EFDataSet as one card page in a ViewPager, with a header holding a
 * title, an icon and a page counter, a row of dots marking the current page, and buttons that add
 * or remove pages. Each page is a RecyclerView built by FormRecyclerViewManager from a one-section
 * FormDescriptor, with one row per Column child of the column model. The container must call
 * creationComplete, which inflates the layout and creates the adapter, before setDataSet, because
 * setDataSet rebuilds every page at once. The view list, the data set's row list and the dot
 * children are kept index-aligned. The page listener keeps CurrentPage, the dots and the counter
 * text in step with the pager.
 */
package com.landalin.tpformlib.custum.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ef.imageloader.GlideImageLoader;
import com.ef.widget.RoundAngleImageView;
import com.jaltatec.builder.base.data.DataSetEvent;
import com.jaltatec.builder.base.data.EFDataSet;
import com.jaltatec.builder.base.data.EFRowSet;
import com.jaltatec.form.DMComponent;
import com.jaltatec.form.DataSetComponent;
import com.jaltatec.form.application.ApplicationContainer;
import com.jaltatec.form.base.IComponent;
import com.jaltatec.form.comp.IUIComponent;
import com.jaltatec.form.model.Column;
import com.jaltatec.form.model.ColumnModel;
import com.jaltatec.form.util.FormCompUtil;
import com.jaltatec.frame.ViewSize;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.ToastUtil;
import com.landalin.tpformlib.FormRecyclerViewManager;
import com.landalin.tpformlib.R;
import com.landalin.tpformlib.RowDescriptorFactory;
import com.landalin.tpformlib.custum.utils.CellConfigFactory;
import com.landalin.tpformlib.descriptor.FormDescriptor;
import com.landalin.tpformlib.descriptor.RowDescriptor;
import com.landalin.tpformlib.descriptor.SectionDescriptor;
import com.landalin.tpformlib.utils.FormConstantUtils;
import com.landalin.tpformlib.utils.FormStringUtil;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.SizeUtils;
import com.qmuiteam.qmui.util.QMUIDrawableHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 表单卡片样式： 一个list控件，一行一个dataRow,页面可能有多个dataRow；
 *
 * 1.当有多个dataRow的时候，使用viewPager展示；
 * 2.每个dataRow按列字段生成多个控件
 */
public class FormCardView extends LinearLayout
        implements View.OnClickListener, IComponent, IUIComponent, DMComponent {
    private static final String TAG = "CostFormView";
    private String id;
    //对dataSetComponent 的包含
    private DataSetComponent dataSetComponent;
    private String dataSetID;
    private EFDataSet efDataSet;
    private EFRowSet mainRowSet;
    private ApplicationContainer applicationContainer;

    private final String headerLabel="";
    //title
    private String headerTitle;
    //列字段 column model
    private ColumnModel columnModel;

    private final Context context;
    private LayoutInflater inflater;
    /**
     * Parent in the UI component tree, stored for getParentComp only.
     */
    private IUIComponent parentComp;

    /**
     * Thin coloured bar shown in place of the header icon when no icon is set.
     */
    private Drawable leftTopDrawable;
    //headview pager pointView
    private ViewPager viewpager;
    private LinearLayout llNavigationLayout;
    private RoundAngleImageView ivTopLeft;
    private TextView tvHeadTitle;
    private TextView tvHeadContent;
    private View viewDotLine;
    private ImageButton butAdd;
    private ImageButton butRemove;

    private Drawable pointDrawable;
    private Drawable selectedDrawable;
    private CostPageAdapter costPageAdapter;
    /**
     * One inflated page per row set, in the same order as the data set's row list; the adapter
     * reads pages directly from this list.
     */
    private final ArrayList<View> viewList = new ArrayList<View>();
    /**
     * Replaced on every page build, so it refers to the manager of the most recently created page.
     */
    private FormRecyclerViewManager mFormManager;

    private LinearLayout llHead;
    /**
     * When true, the header is hidden and init adds a page straight away.
     */
    private boolean headerViewHidden;
    /**
     * Index of the selected page, updated by the page listener; addNewItem and dataSetChanged read
     * it.
     */
    private int CurrentPage;
    private String icon; //页面图片信息

    /**
     * When true, initView hides the add and remove buttons.
     */
    private boolean addRowSetHidden;

    private int gap = 0;
    private int width;
    private int height;
    private int percentWidth;
    private int percentHeight;
    private ViewSize size = new ViewSize(0, 0);


    /**
     * Uses the current activity as context; createItemPagerView casts the context to Activity, so
     * a non-Activity context fails there.
     */
    public FormCardView() {
        this(AppContext.getCurrentActivity());
    }

    public FormCardView(Context context) {
        this(context, null);
    }

    public FormCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FormCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * 初始化，入口
     */
    private void init() {
        // Order matters: initView creates the views that the adapter, the dots and addNewItem rely
        // on.
        LogUtils.d("FormCardView=》init");
        initView();
        initAdapter();
        initPointDrawable();
        // addNewItem changes nothing unless a data set has already been set.
        if (headerViewHidden) {
            addNewItem();
        }

    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * 初始化View
     * findViewById
     */
    private void initView() {
        // Clears earlier children so that a second init does not stack a second copy of the
        // layout.
        removeAllViews();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.form_cost_view_layout, this, true);
        llNavigationLayout = (LinearLayout) findViewById(R.id.ll_point);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        llHead = (LinearLayout) findViewById(R.id.ll_head);
        ivTopLeft = (RoundAngleImageView) findViewById(R.id.iv_top_left);
        tvHeadTitle = (TextView) findViewById(R.id.tv_head_title);
        tvHeadContent = (TextView) findViewById(R.id.tv_head_content);
        viewDotLine = findViewById(R.id.view_dot_line);
        butAdd = (ImageButton) findViewById(R.id.but_add);
        butRemove = (ImageButton) findViewById(R.id.but_remove);
        // Listeners are still attached to the hidden buttons, but gone views receive no clicks.
        if (addRowSetHidden) {
            butAdd.setVisibility(View.GONE);
            butRemove.setVisibility(View.GONE);
        }
        butAdd.setOnClickListener(this);
        butRemove.setOnClickListener(this);
        tvHeadTitle.setText(headerTitle);
        hideHeaderView(headerViewHidden);

        // Requires this view to already hold LinearLayout.LayoutParams, meaning it has been added
        // to a LinearLayout parent before init runs.
        LayoutParams params = (LayoutParams) this.getLayoutParams();
        params.bottomMargin = SizeUtils.dp2px(5f);

    }

    //适配器
    private void initAdapter() {
        // Must exist before setFormData, which notifies it.
        costPageAdapter = new CostPageAdapter();
        viewpager.setAdapter(costPageAdapter);
        //页面切换监听
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Repaints the dots from the pager's current item, then records the page index for
                // later add and update handling.
                FormCardView.this.makesurePosition();
                FormCardView.this.setCurrentPage(i);
                // Counter shows the total page count and the one-based page number, e.g. 3 pages
                // on index 1 gives 3 and 2.
                FormCardView.this.tvHeadContent.setText(FormCardView.this.getResources()
                        .getString(R.string.form_tips_text1, "" + viewList.size(), "" + (i + 1)));
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //初始化下边的小点点
    private void initPointDrawable() {
        // Two 8dp dot drawables, unselected and selected, with a large corner radius so they
        // render round; the dot views later size them to 6dp.
        pointDrawable = QMUIDrawableHelper.createDrawableWithSize(getResources(),
                SizeUtils.dp2px(8f), SizeUtils.dp2px(8f), 100,
                getResources().getColor(R.color.form_navigation_point_color));
        selectedDrawable = QMUIDrawableHelper.createDrawableWithSize(getResources(),
                SizeUtils.dp2px(8f), SizeUtils.dp2px(8f), 100,
                getResources().getColor(R.color.form_navigation_point_selected_color));
        // A 4dp by 40dp bar in the selected dot colour, used as the icon fallback in setFormData.
        leftTopDrawable = QMUIDrawableHelper.createDrawableWithSize(getResources(),
                SizeUtils.dp2px(4f), SizeUtils.dp2px(40f), 20,
                getResources().getColor(R.color.form_navigation_point_selected_color));
    }

    /**
     * 填充数据
     * 1.页面布局
     * 2.头部信息和左上角图标
     */
    public void setFormData() {
        // Notifying after the clear makes the pager drop its old pages before the new ones are
        // built.
        viewList.clear();
        costPageAdapter.notifyDataSetChanged();
        createPagerView();
        costPageAdapter.notifyDataSetChanged();

        createNavigationPoint();
        // Jumps to the first page with no animation after a rebuild.
        viewpager.setCurrentItem(0, false);
        //headView 的相关信息
        tvHeadTitle.setText(headerTitle);
        //表单计数
        tvHeadContent.setText(getResources().getString(R.string.form_tips_text1, "" + viewList.size(),
                (viewList.size() > 0 ? "1" : "0")));

        //左上角的头像
        String headurl = getIcon();
        if (!TextUtils.isEmpty(headurl) && headurl.startsWith("file://")) {
            String icon_url = FormConstantUtils.getFormIconPath(headurl);

            GlideImageLoader.getInstance().displayImage(getContext(), ivTopLeft, icon_url,
                    R.drawable.task_item_front_default_icon, 0, false);

        } else if (!TextUtils.isEmpty(headurl)
        ) {
            headurl = FormStringUtil.getTaskIconUrl(headurl);
            GlideImageLoader.getInstance().displayImage(getContext(),
                    ivTopLeft, headurl);
        } else {
            ivTopLeft.getLayoutParams().width = SizeUtils.dp2px(5f);
            GlideImageLoader.getInstance().displayImage(getContext(),
                    ivTopLeft, leftTopDrawable);

        }

    }

    private void createPagerView() {
        // Leaves viewList empty when there is no data set or no row array.
        if (efDataSet == null || efDataSet.getRowSetArray() == null) {
            return;
        }
        List list = efDataSet.getRowSetArray();
        int k = 0;
        // Builds one page per row set in row order, so page index k matches row set index k.
        while (k < list.size()) {
            viewList.add(createItemPagerView((EFRowSet) list.get(k)));
            k++;
        }
    }

    private View createItemPagerView(EFRowSet rowSet) {
        // Inflated without a parent; the adapter adds it to the pager when the page is shown.
        View view = this.inflater.inflate(R.layout.form_cost_item_lsit_view, null, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.listview);
        FormDescriptor formDescriptor = FormDescriptor.newInstance();

        formDescriptor.setCellConfig(CellConfigFactory.getDefaultCellConfig(this.context));

        // Each page has exactly one section; dataSetChanged relies on this and reads section 0.
        SectionDescriptor sectionDescriptor = SectionDescriptor.newInstance("section", "");
        formDescriptor.addSection(sectionDescriptor);

        if (columnModel != null && columnModel.getChildren() != null) {
            int index = 0;
            // Children of the column model that are not Column instances are skipped, so a page
            // may have fewer rows than children.
            while (index < this.columnModel.getChildren().size()) {
                if (columnModel.getChildren().get(index) instanceof Column) {
                    //数据填入
                    RowDescriptor rowDescriptor =
                            RowDescriptorFactory.getRowDescriptor(((Column) this.columnModel.getChildren().get(index)),
                                    rowSet);
                    sectionDescriptor.addRow(rowDescriptor);
                }
                index++;
            }
        }

        this.mFormManager = new FormRecyclerViewManager();

        // The context cast requires this view to have been built with an Activity.
        this.mFormManager.setup(formDescriptor, recyclerView, (Activity) context);
        // The tag lets dataSetChanged find the descriptor of the current page again.
        view.setTag(formDescriptor);
        return view;
    }


    @Override
    public DataSetComponent getDataSetComponent() {
        return dataSetComponent;
    }

    @Override
    public void setDataSetComponent(DataSetComponent dataSetComponent) {
        this.dataSetComponent = dataSetComponent;
        // A null component is stored but not registered.
        if (dataSetComponent == null) {
            return;
        }
        dataSetComponent.insertDMComponent(this);
    }

    @Override
    public void setDataSetID(String dataSetID) {
        this.dataSetID = dataSetID;
    }

    @Override
    public String getDataSetID() {
        return dataSetID;
    }


    public void setColumnModel(ColumnModel columnModel) {
        this.columnModel = columnModel;
    }

    @Override
    public void setDataSet(EFDataSet efDataSet) {
        this.efDataSet = efDataSet;

        // Rebuilds every page from the new set; the column model has to be set before this to
        // produce rows.
        setFormData();

    }

    @Override
    public EFDataSet getDataSet() {
        return efDataSet;
    }

    //得到主数据集合
    @Override
    public EFRowSet getMainRowSet() {
        return mainRowSet;
    }

    @Override
    public void dataSetChanged(DataSetEvent dataSetEvent) {
        if (dataSetEvent.getEventType() == DataSetEvent.UPDATE) {
            // Only UPDATE events are handled, and only on the current page. The FormDescriptor comes
            // back from the view tag set in createItemPagerView, and viewList must not be empty
            // here.
            SectionDescriptor sectionDescriptor =
                    ((SectionDescriptor) ((FormDescriptor) this.viewList.get(this.CurrentPage).getTag())
                            .getSections()
                            .get(0));
            // Strips one qualifying prefix: "main.amount" gives "amount", while a name with no dot
            // or with two or more dots is used whole, e.g. "a.b.c" stays "a.b.c".
            String[] nameParts = dataSetEvent.getUpdateFieldName().split("\\.");
            //字段名字
            String fieldName;
            if (nameParts.length == 2) {
                fieldName = nameParts[1];
            } else {
                fieldName = dataSetEvent.getUpdateFieldName();
            }
            Iterator iterator = sectionDescriptor.getRows().iterator();
            while (iterator.hasNext()) {
                RowDescriptor rowDescriptor = (RowDescriptor) iterator.next();

                // Every row whose tag equals the field name reloads, so duplicate tags all
                // refresh.
                if (fieldName.equals(rowDescriptor.getTag())) {
                    rowDescriptor.reLoadRow();
                }
            }
        }
    }

    @Override
    public String getID() {
        return id;
    }

    @Override
    public void setID(String id) {
        this.id = id;
    }

    @Override
    public void creationComplete() {
        LogUtils.d("creationComplete");
        // The single entry to init; nothing is inflated until the container calls this.
        init();
    }


    public void setHeaderViewHidden(boolean headerViewHidden) {
        this.headerViewHidden = headerViewHidden;
    }


    @Override
    public int getGap() {
        return this.gap;
    }

    @Override
    public void setGap(int gap) {
        this.gap = gap;
    }

    @Override
    public int getCompWidth() {
        return this.width;
    }

    @Override
    public void setCompWidth(int compWidth) {
        this.width = compWidth;
    }

    @Override
    public int getCompHeight() {
        return this.height;
    }

    @Override
    public void setCompHeight(int compHeight) {
        this.height = compHeight;
    }

    @Override
    public int getPercentWidth() {
        return this.percentWidth;
    }

    @Override
    public void setPercentWidth(int percentWidth) {
        this.percentWidth = percentWidth;
    }

    @Override
    public int getPercentHeight() {
        return this.percentHeight;
    }

    @Override
    public void setPercentHeight(int percentHeight) {
        this.percentHeight = percentHeight;
    }

    @Override
    public ViewSize getViewSize() {
        return this.size;
    }

    @Override
    public void setViewSize(ViewSize viewSize) {
        this.size = viewSize;
    }

    @Override
    public IUIComponent getParentComp() {
        return parentComp;
    }

    @Override
    public void setParentComp(IUIComponent parentComp) {
        this.parentComp = parentComp;
    }

    @Override
    public void setLayout() {
        // Size resolution is delegated to FormCompUtil, which reads the width, height, percentage
        // and gap values stored here.
        FormCompUtil.setLayoutSize(this);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.but_add) {
            this.addNewItem();
        } else if (id == R.id.but_remove) {

            // Checked before the dialog so that an empty card shows a toast and no confirmation.
            if (viewList.size() == 0) {
                ToastUtil.showToast(AppContext.getInstance(), "暂无可移除的数据");
                return;
            }

            new AlertDialog.Builder(
                    AppContext.getCurrentActivity()).setMessage("您确定要移除该条数据吗？")
                    .setTitle("提示")
                    .setNegativeButton(com.ef.thirdpartycomps.R.string.common_text_cancel, null)
                    .setPositiveButton(com.ef.thirdpartycomps.R.string.common_text_confirm,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // removeItem re-checks for an empty list, since the list can
                                    // change while the dialog is open.
                                    removeItem();
                                }
                            })
                    .create()
                    .show();
        }
    }

    /**
     * 删除当前页对应的dataSet的数据
     * pagerList 也移除，并更新提示
     */
    private void removeItem() {
        if (viewList.size() == 0) {
            ToastUtil.showToast(AppContext.getInstance(), "暂无可移除的数据");
            return;
        }
        // Removes the page the pager shows, and the row set at the same index, so the two lists
        // stay aligned.
        int index = viewpager.getCurrentItem();
        viewList.remove(index);

        if (efDataSet != null) {
            if (efDataSet.getRowSetArray() != null) {
                // The row set is removed only when the row array has more than index entries, e.g.
                // index 2 needs at least 3 rows.
                if (efDataSet.getRowSetArray().size() > index) {
                    efDataSet.getRowSetList().remove(index);
                }
            }
        }

        // getItemPosition returns POSITION_NONE, so this notify makes the pager rebuild all pages
        // from the shortened list.
        costPageAdapter.notifyDataSetChanged();


        // Dots are rebuilt before makesurePosition, which expects one dot per page.
        createNavigationPoint();
        makesurePosition();
        if (viewList.size() == 0) {
            tvHeadContent.setText(getResources().getString(R.string.form_tips_text1, "" + viewList.size(),
                    "0"));

        } else {
            tvHeadContent.setText(getResources().getString(R.string.form_tips_text1, "" + viewList.size(),
                    "" + (viewpager.getCurrentItem() + 1)));

        }


    }


    private void addNewItem() {

        // The new row set is a copy of the current page's data map and front-ID-to-name map, or
        // empty when the data set has no rows.
        EFRowSet eFRowSet = new EFRowSet();
        int index = 0;

        // With no data set, nothing is added and no page appears.
        if (this.efDataSet != null) {
            if (efDataSet.getRowSetList() != null && efDataSet.getRowSetList().size() > 0) {
                EFRowSet tempRowSet = ((EFRowSet) efDataSet.getRowSetList().get(CurrentPage));

                eFRowSet.getDataMap().putAll(tempRowSet.getDataMap());

                if (tempRowSet.getFrontID2NameMap() != null) {
                    eFRowSet.getFrontID2NameMap().putAll(tempRowSet.getFrontID2NameMap());
                }
            }
            // The row is inserted at CurrentPage + 2 in the data set, while the page goes after
            // the pager's current item in viewList.
            this.efDataSet.insertRowSet(CurrentPage + 2, eFRowSet);

            View view = createItemPagerView(eFRowSet);
            index = this.viewpager.getCurrentItem();

            // The first page goes at index 0; otherwise it goes just after the current page, e.g.
            // with 3 pages on index 1 it lands at index 2.
            if (viewList.size() == 0) {
                this.viewList.add(view);
            } else {
                this.viewList.add(index + 1, view);
            }

            costPageAdapter.notifyDataSetChanged();
            createNavigationPoint();
            makesurePosition();

            // With a single page the pager may already be at item 0, so the counter is written
            // here rather than left to the page listener.
            if (viewList.size() == 1) {
                viewpager.setCurrentItem(0);
                tvHeadContent.setText(getResources().getString(R.string.form_tips_text1, "" + viewList.size(),
                        "1"));

            } else {
                // Moving to the new page fires the page listener, which updates the dots,
                // CurrentPage and the counter.
                viewpager.setCurrentItem(index + 1);
            }
        }

    }


    public void createNavigationPoint() {
        //下面的dot点点
        llNavigationLayout.removeAllViews();
        // INVISIBLE keeps the dot row's space in the layout when there are no pages.
        if (viewList.size() == 0) {

            llNavigationLayout.setVisibility(View.INVISIBLE);
            return;
        }

        llNavigationLayout.setVisibility(View.VISIBLE);

        int k = 0;
        // One params object is shared by every dot, giving each dot 6dp sides and 10 by 6 pixel
        // margins.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(10, 6, 10, 6);
        while (k < this.viewList.size()) {
            ImageView v = new ImageView(this.context);
            params.width = SizeUtils.dp2px(6f);
            params.height = SizeUtils.dp2px(6f);
            v.setLayoutParams(params);
            // The first dot starts as selected; makesurePosition corrects this when another page
            // is current.
            if (k == 0) {
                v.setImageDrawable(this.selectedDrawable);
            } else {
                v.setImageDrawable(this.pointDrawable);
            }
            llNavigationLayout.addView(v, k);
            k += 1;
        }
    }

    /**
     * 确定位置
     * pager 移动的时候保证dot 做相应的改变；
     */
    public void makesurePosition() {
        // Assumes the dot row has one ImageView per page, so it must run after
        // createNavigationPoint whenever the page count changes.
        int position = this.viewpager.getCurrentItem();
        for (int i = 0; i < this.viewList.size(); i++) {
            if (position == i) {
                ((ImageView) llNavigationLayout.getChildAt(position)).setImageDrawable(this.selectedDrawable);
            } else {
                ((ImageView) llNavigationLayout.getChildAt(i)).setImageDrawable(this.pointDrawable);

            }
        }
    }

    /**
     * 显示和隐藏卡片头部的信息
     *
     * @param visibility true 时隐藏头部
     */
    public void hideHeaderView(boolean visibility) {
        // Only the argument decides: true hides the header row and shows the dotted line, false
        // does the reverse.
        llHead.setVisibility(visibility ? View.GONE : View.VISIBLE);
        viewDotLine.setVisibility(!visibility ? View.VISIBLE : View.GONE);
    }


    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }


    /**
     * 设置卡片头部标题
     *
     * @param headerTitle
     */
    public void setHeaderTitle(String headerTitle) {
        // Only stored; the title text is applied in initView and setFormData.
        this.headerTitle = headerTitle;
        LogUtils.d("setHeaderTitle");

    }

    public int getCurrentPage() {
        return CurrentPage;
    }

    public void setCurrentPage(int currentPage) {
        CurrentPage = currentPage;
    }

    /**
     * Serves pages straight from viewList, so views are created once and re-added to the pager
     * each time they are shown.
     */
    private class CostPageAdapter extends PagerAdapter {
        private CostPageAdapter() {
        }

        @Override
        public int getCount() {
            return FormCardView.this.viewList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same view object is returned as the page key, which isViewFromObject compares by
            // identity.
            View view = viewList.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every page as changed, so each notify rebuilds all pages and inserts or
            // removals at any index show up.
            return POSITION_NONE;
        }

    }

    public boolean isAddRowSetHidden() {
        return addRowSetHidden;
    }

    public void setAddRowSetHidden(boolean addRowSetHidden) {
        this.addRowSetHidden = addRowSetHidden;
    }

    /**
     * Counts row sets of the given set, not of the bound one; a null set or a null row list gives
     * 0.
     */
    public int getNumberOfPages(EFDataSet dataSet) {
        if ((dataSet != null) && (dataSet.getRowSetList() != null)) {
            return dataSet.getRowSetList().size();
        }
        return 0;
    }


}
