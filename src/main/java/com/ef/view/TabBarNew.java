/*
 * Builds a bottom tab bar from a list of menu entries. Entries that fail the permission check are
 * dropped, icon file paths are resolved for each entry, and a row of icon-and-caption tabs is laid
 * out under a one-pixel divider. With fewer than MAX_BOTTOM_ITEMS entries every entry gets its own
 * tab; otherwise the first mBottomItem entries get tabs and the rest go into a QuickActionGrid
 * popup opened by a trailing "more" button. Tab taps, grid taps and setCurrentTab all update
 * mCurrentTabIndex, call setCurrentTabColor and notify the registered listener. Entries with
 * pageType "dialog" open a dialog fragment instead of becoming the current tab.
 */
package com.ef.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentManager;

import com.core.xml.StubObject;
import com.ef.frame.bean.MyThemeBean;
import com.ef.frame.manager.ThemeManager;
import com.ef.model.event.BottomTabReClickEvent;
import com.ef.thirdpartycomps.R;
import com.ef.utils.JfResourceUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;
import com.pf.resmanager.ResFileManager;
import com.pf.utilcode.util.ActivityUtils;
import com.pf.utilcode.util.ReflectUtils;
import com.pf.utilcode.util.ScreenUtils;
import com.pf.utilcode.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * A vertical LinearLayout: child 0 is the divider line and child 1 is the horizontal row, which
 * holds one view group per direct tab plus the optional "more" button. All views are created by
 * init, which the constructor calls once.
 */
@Deprecated
public class TabBarNew extends LinearLayout {
    /**
     * Entry key whose value "true" marks the entry drawn as a raised centre tab; that entry's slot
     * in the row is kept as an invisible placeholder.
     */
    public static final String TOP_OUT = "topOut";
    /**
     * Entry-count threshold: with fewer entries than this, every entry gets a direct tab; at or
     * above it, the overflow popup is used. Because it is static and non-final, a change affects
     * every bar built afterwards.
     */
    public static int MAX_BOTTOM_ITEMS = 5 + 1;
    private final Context mContext;
    /**
     * Icon views in row order: one per direct tab, then the "more" button's icon last when that
     * button exists. setCurrentTabColor indexes this list by tab position.
     */
    private List<EFImage> imageViewList = new ArrayList<>();
    /**
     * Caption views, in the same order as imageViewList.
     */
    private List<TextView> textViewList = new ArrayList<>();
    Context context;
    /**
     * The list passed to the constructor, not a copy. init removes entries that fail the
     * permission check from it, so the caller's list shrinks too, and every index used elsewhere
     * refers to a position in this filtered list.
     */
    private List<StubObject> stubMenuList;
    /**
     * Absolute paths of cached icon files, parallel to stubMenuList after filtering; an empty
     * string marks an icon that was not found in ResFileManager.IMAGE_DIR.
     */
    private List<String> normalIconPathList;
    /**
     * Selected-state counterpart of normalIconPathList, built the same way from each entry's
     * selectedIcon.
     */
    private List<String> checkedIconPathList;
    /**
     * 当前选中的Tab
     */
    protected int mCurrentTabIndex;
    private int mTabCount;
    /**
     * Number of entries shown as direct tabs; init lowers it to the entry count when that count is
     * below MAX_BOTTOM_ITEMS. It also maps overflow positions: grid position p stands for entry
     * mBottomItem + p.
     */
    private int mBottomItem = BOTTOM_ITEM;
    private OnCurrentTabChangedListener mTabChangedListener;
    private int mTabWidth;

    private QuickActionWidget mGrid;    //弹出按钮


    /**
     * Index of the raised entry, or -1 when no entry has topOut set; getTopOutStubObject reads the
     * entry at this index.
     */
    private int largePosition = -1;
    private boolean hasLargerImange = false;
    private String[] menuArray;
    /**
     * Counts taps on direct tabs for checkAuthorization and is never reset.
     */
    private int clickCount;
    private List<Object> menuListTemp;
    private static final String TAG = "TabBarNew";
    public final static int MORE_BTN = 1000;


    /**
     * Stores the entry list and builds the whole bar at once; mCurrentTabIndex starts at -1, and
     * init then sets it to 0.
     */
    public TabBarNew(Context context, List<StubObject> stubMenuList) {
        super(context);
        this.context = context;
        this.stubMenuList = stubMenuList;
        normalIconPathList = new ArrayList<>();
        checkedIconPathList = new ArrayList<>();
        mContext = context;
        setWillNotDraw(false);
        mCurrentTabIndex = -1;
        mTabCount = 0;
        init();
    }

    public String[] getMenuArray() {
        return menuArray;
    }

    public void setMenuArray(String[] menuArray) {
        this.menuArray = menuArray;
    }

    public void init() {
        this.setOrientation(LinearLayout.VERTICAL);
        this.setPadding(0, 0, 0, 0);
        menuArray = new String[stubMenuList.size()];
        int j = 0;
        for (int i = 0; i < stubMenuList.size(); i++) {
            StubObject stubObject = stubMenuList.get(i);
            //检查权限
            if (!com.ef.util.SecurityManager.checkGNQXWithStub(context, stubObject)) {
                // Removing the entry and stepping i back keeps the loop on the entry that slid
                // into this slot. Each remaining entry is therefore checked once, and indexes stay
                // aligned with the two icon path lists.
                stubMenuList.remove(i);
                i--;
                j++;
                continue;
            }
            // menuArray is indexed by the position in stubMenuList; slots past the kept entries stay null.
            String noneStr = stubObject.getObject("id", "").toString();
            menuArray[i] = noneStr;
            String localIconFileName = getLocalIconFileName(stubObject, true);
            // Only the file's existence is checked here; the paths are turned into bitmaps later,
            // when the tab views are built.
            File cacheIconFile = new File(ResFileManager.IMAGE_DIR + "/" + localIconFileName);
            if (cacheIconFile.exists()) {
                normalIconPathList.add(cacheIconFile.getAbsolutePath());
            } else {
                normalIconPathList.add("");
            }
            String localIconFileName1 = getLocalIconFileName(stubObject, false);
            File cacheIconFile1 = new File(ResFileManager.IMAGE_DIR + "/" + localIconFileName1);
            if (cacheIconFile1.exists()) {
                checkedIconPathList.add(cacheIconFile1.getAbsolutePath());
            } else {
                checkedIconPathList.add("");
            }
            //apptopmenu端居中显示
            String value = stubObject.getObject(TOP_OUT, "").toString();
            if ("true".equals(value)) {
                // A later marked entry overwrites an earlier one, so the last entry with topOut
                // "true" is the one treated as raised.
                largePosition = i;
                hasLargerImange = true;
            }
        }

        // 计算每个 Tab 的宽度
        mTabWidth = ScreenUtils.getAppScreenWidth();

        mTabCount = stubMenuList.size();
        // mBottomItem belongs to this instance and starts at BOTTOM_ITEM. With
        // 6 or more entries it keeps that value. Example: a 1080 px wide screen
        // with 4 entries gives 270 px per tab; with 7 entries it gives 1080 / 5 = 216 px, shared
        // by mBottomItem tabs and the "more" button.
        if (mTabCount > 0 && mTabCount < MAX_BOTTOM_ITEMS) {
            mBottomItem = mTabCount;

            // Tab 0 is the first selection in both branches, which matches addItemTab drawing tab
            // 0 with its checked icon.
            mCurrentTabIndex = 0;
            //修改个数不足时宽度
            mTabWidth = mTabWidth / mTabCount;
        } else {
            mTabWidth = mTabWidth / MAX_BOTTOM_ITEM;

            mCurrentTabIndex = 0;
        }


        //修改线性布局
        final LayoutParams lp = new LayoutParams(mTabWidth, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        //tabbar icon点击事件
        View.OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAuthorization();
                // The tag is the tab position set in addItemTab, which equals the entry's index in
                // stubMenuList.
                int index = (Integer) v.getTag();
                Log.v("index", "index:" + index);
                /**判断 是否是dialogfragmnet**/
                boolean isDialogFragmentPosition = ifIsDialogFragmentPosition(index);
                if (isDialogFragmentPosition) {
                    return;
                }
                // The listener is notified before mCurrentTabIndex is updated, so isTabSelected
                // and getCurrentTabIndex still report the previous tab inside the callback;
                // setCurrentTab updates first and notifies afterwards.
                if (index != mCurrentTabIndex) {
                    if (mTabChangedListener != null) {
                        mTabChangedListener.onCurrentTabChanged(index);
                    }
                    mCurrentTabIndex = index;
                    setCurrentTabColor(index);
                } else {
                    // Tapping the tab that is already current posts a BottomTabReClickEvent
                    // carrying the index and its entry, so the current page can react without a
                    // tab change.
                    if (index == mCurrentTabIndex) {
                        EventBus.getDefault().post(new BottomTabReClickEvent(index, stubMenuList.get(index)));
                    }
                }
            }
        };
        // 添加 Tab 按钮
        ImageView spareView = new ImageView(mContext);
        // One-pixel divider spanning the bar's full width above the tab row.
        spareView.setBackgroundColor(JfResourceUtil.getSkinColor(R.color.common_line_color));
        addView(spareView, new LayoutParams
                (LayoutParams.MATCH_PARENT, 1));

        //创建布局与添加布局
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setBackgroundColor(JfResourceUtil.getSkinColor(R.color.common_tabar_bg_color));

        addView(linearLayout);
        // With 6 or more entries, only mBottomItem direct tabs are built, followed by the "more"
        // button.
        if (mTabCount < MAX_BOTTOM_ITEMS) {
            addItemTab(lp, listener, linearLayout, mTabCount);
        } else {
            addItemTab(lp, listener, linearLayout, mBottomItem);

            final LinearLayout bigLayout = new LinearLayout(mContext);
            bigLayout.setGravity(Gravity.CENTER);
            bigLayout.setOrientation(LinearLayout.VERTICAL);
            bigLayout.setPadding(0, 5, 0, 5);
            bigLayout.setTag(4);
            bigLayout.setClickable(true);
            //设置icon图片

            EFImage imageView = new EFImage(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The "more" button stands for no entry, so no tint flag is read and the icon is
            // always tinted.
            imageView.setImageDrawable(
                    tintDrawable(getResources().getDrawable(com.ef.mobilecomps.R.drawable.button_selector_menu_more),
                            JfResourceUtil.getSkinColor(R.color.common_tabar_icon_select_tint_color)
                            , stubMenuList.size()));
            imageView.setBackgroundResource(com.ef.mobilecomps.R.drawable.button_selector_menu_more);
            imageViewList.add(imageView);
            //设置底部caption
            TextView textView = new TextView(mContext);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setText("更多");
            textView.setTextColor(JfResourceUtil.getSkinColor(R.color.common_tabar_text_unselect_color));
            textViewList.add(textView);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            float logowidth = android.util.TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
            float logoheight = android.util.TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
            // The cast binds before the multiplication, so the icon box is twice the truncated 32
            // dp width by 32 dp high. At density 3.0, 32 dp is 96 px, which gives a 192 × 96 px
            // box; the direct tabs use the same sizing.
            bigLayout.addView(imageView, (int) logowidth * 2, (int) logoheight);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);//caption 大小
            bigLayout.addView(textView);

            linearLayout.addView(bigLayout, lp);
            // Builds the popup before the click handler below can call mGrid.show, which anchors
            // the popup to this button.
            initQuickActionGrid();
            bigLayout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    mGrid.show(bigLayout);
                }
            });

            menuListTemp = new ArrayList<Object>();
            for (int i = mBottomItem; i < mTabCount; i++) {
                menuListTemp.add(stubMenuList.get(i));
            }
        }
    }

    /**
     * Returns a bare file name, not a path: the entry's normalIcon when isUnchecked is true,
     * otherwise its selectedIcon, with an empty string as default. For a non-default skin, a
     * skin-specific variant is preferred when that file exists in ResFileManager.IMAGE_DIR.
     */
    public static String getLocalIconFileName(StubObject stubObject, boolean isUnchecked) {
        ThemeManager themeManager = ThemeManager.getInstance(AppContext.getInstance());
        MyThemeBean currentSkin = themeManager.getCurrentSkin();
        String iconName = "";
        if (isUnchecked) {
            iconName = stubObject.getObject("normalIcon", "").toString();
        } else {
            iconName = stubObject.getObject("selectedIcon", "").toString();
        }

        if (currentSkin.getType() != MyThemeBean.TYPE_IN_DEFAULT) {

            String str = currentSkin.getThemeName();
            try {
                // The theme name is cut at its first dot. When it has no dot, indexOf returns -1,
                // substring throws, and the catch keeps the full name.
                str = str.substring(0, str.indexOf("."));
            } catch (Exception e) {

            }
            String cacheIconFileName = iconName + "_" + str;
            if (iconName.contains(".")) {
                // The skin suffix goes before the icon's first dot: icon "home.png" with theme
                // "blue.zip" gives "home_blue.png". Without a dot the suffix is simply appended,
                // as in "home_blue".
                cacheIconFileName = iconName.substring(0, iconName.indexOf(".")) + "_" + str + iconName.substring(iconName.indexOf("."), iconName.length());
            }
            File cacheIconFile = new File(ResFileManager.IMAGE_DIR + "/" + cacheIconFileName);
            // Falls back to the plain icon name when no skin-specific file exists.
            if (cacheIconFile.exists()) {
                iconName = cacheIconFileName;

            }
        }
        return iconName;
    }

    /**
     * Runs on every direct-tab tap. On every third tap (3, 6, 9, ...) it shows a long toast when
     * the authorization property equals "FALSE".
     */
    private void checkAuthorization() {
        ++clickCount;
        if (clickCount % 3 == 0) {
            if (EnvironmentVariable.getProperty("authorization").equals("FALSE")) {
                Toast.makeText(getContext(), "试用版，请申请授权！", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void initQuickActionGrid() {
        mGrid = new QuickActionGrid(mContext);
        // Adds one grid action per overflow entry, in entry order. With 7 entries and mBottomItem
        // 4, entries 4, 5 and 6 appear at grid positions 0, 1 and 2, each with its unselected icon
        // and caption.
        for (int i = mBottomItem; i < mTabCount; i++) {
            mGrid.addQuickAction(new QuickAction(
                    new BitmapDrawable(mContext.getResources(), normalIconPathList.get(i)),
                    stubMenuList.get(i).getObject("caption", "未知").toString()));
        }

        mGrid.setOnQuickActionClickListener(mActionListener);
    }

    private QuickActionWidget.OnQuickActionClickListener mActionListener = new QuickActionWidget.OnQuickActionClickListener() {

        @Override
        public void onQuickActionClicked(QuickActionWidget widget, int position) {
            // Nothing changes when no listener is registered. Otherwise, grid position 1 with
            // mBottomItem 4 selects entry 5, and setCurrentTabColor then shows every direct tab as
            // unselected, because 5 is not below mBottomItem.
            if (mTabChangedListener != null) {
                mTabChangedListener.onCurrentTabChanged(mBottomItem + position);
                mCurrentTabIndex = mBottomItem + position;
                setCurrentTabColor(mBottomItem + position);
            }
        }

    };

    /**
     * 着色
     */
    private Drawable tintDrawable(Drawable drawable, int colors, int index) {
        if (index < stubMenuList.size()) {
            StubObject tbJSON = stubMenuList.get(index);
            if (tbJSON.getString("tint", "1").equals("0")) {
                return drawable;
            }
        }
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(wrappedDrawable, colors);
        return wrappedDrawable;
    }


    /**
     * The mTabCount parameter shadows the field and gives the number of direct tabs to build,
     * starting at entry 0. Each tab is a vertical group tagged with its position and wired to the
     * shared listener; its icon and caption are appended to imageViewList and textViewList in that
     * order.
     */
    private void addItemTab(final LayoutParams lp, View.OnClickListener listener, LinearLayout linearLayout, int mTabCount) {
        for (int i = 0; i < mTabCount; i++) {
            final LinearLayout layout = new LinearLayout(mContext);
            layout.setGravity(Gravity.CENTER);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(0, 5, 0,2);
            layout.setTag(i);
            layout.setClickable(true);
            //设置icon图片

            EFImage imageView = new EFImage(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setImageDrawable(new BitmapDrawable(mContext.getResources(), normalIconPathList.get(i)));
            // Tab 0 starts selected, so it gets its checked icon (tinted unless its entry sets
            // tint "0") and the selected text colour.
            if (i == 0) {
                imageView.setImageDrawable(tintDrawable(new BitmapDrawable(mContext.getResources(), checkedIconPathList.get(0)), JfResourceUtil.getSkinColor(R.color.common_tabar_icon_select_tint_color), i));
            }
            imageViewList.add(imageView);

            TextView textView = new TextView(mContext);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setText(stubMenuList.get(i).getObject("caption", "").toString());
            if (i == 0) {
                textView.setTextColor(JfResourceUtil.getSkinColor(R.color.common_tabar_text_select_color));
            } else {
                textView.setTextColor(JfResourceUtil.getSkinColor(R.color.common_tabar_text_unselect_color));
            }

            textViewList.add(textView);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            float logowidth = android.util.TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
            float logoheight = android.util.TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
            if (hasLargerImange && i == largePosition) {
                // 凸出的Tab只占位，图标透明、文字不可见
                imageView.setImageAlpha(0);
                layout.addView(imageView, (int) logowidth * 2, (int) logoheight);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);//caption 大小
                textView.setVisibility(View.INVISIBLE);
                layout.addView(textView);
            } else {
                layout.addView(imageView, (int) logowidth * 2, (int) logoheight);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);//caption 大小
                layout.addView(textView);
            }

            layout.setOnClickListener(listener);
            linearLayout.addView(layout, lp);

        }
    }

    //按钮选择
    public void setCurrentTabColor(int index) {
        // Also stores index as the current tab. The selected direct tab gets its checked icon
        // through tintDrawable and the selected text colour, and every other direct tab is reset
        // to its plain unselected icon; an overflow index leaves all direct tabs unselected.
        mCurrentTabIndex = index;
        // Only the direct tabs are recoloured; mBottomItem is their count.
        for (int i = 0; i < mBottomItem; i++) {
            if (index == i) {
                Drawable drawable = tintDrawable(new BitmapDrawable(mContext.getResources(), checkedIconPathList.get(i)), JfResourceUtil.getSkinColor(R.color.common_tabar_icon_select_tint_color), index);
                imageViewList.get(i).setImageDrawable(drawable);
                textViewList.get(i).setTextColor(JfResourceUtil.getSkinColor(R.color.common_tabar_text_select_color));
            } else {
                imageViewList.get(i).setImageDrawable(
                        new BitmapDrawable(mContext.getResources(), normalIconPathList.get(i)));
                textViewList.get(i).setTextColor(JfResourceUtil.getSkinColor(R.color.common_tabar_text_unselect_color));
            }
        }
    }

    public boolean isTabSelected(int index) {

        return mCurrentTabIndex == index;
    }

    /**
     * Returns -1 when no entry is marked topOut.
     */
    public int getTopOutPosition() {
        return largePosition;
    }


    public StubObject getTopOutStubObject() {
        return stubMenuList.get(largePosition);
    }

    //实现跳转按钮
    public void setCurrentTab(int index) {
        //接收对应的取值，判断跳其他页面是否是dialog类型。如果是，只执行dialog的跳转
        boolean isDialogFragmentPosition = ifIsDialogFragmentPosition(index);
        if (isDialogFragmentPosition) {
            return;
        }
        // A valid new index updates the state and redraws before the listener is notified. An
        // out-of-range index that is not current is ignored, and the current index posts a
        // BottomTabReClickEvent instead.
        if (index > -1 && index < mTabCount && index != mCurrentTabIndex) {
            mCurrentTabIndex = index;
            setCurrentTabColor(index);
            invalidate();
            if (mTabChangedListener != null) {
                mTabChangedListener.onCurrentTabChanged(mCurrentTabIndex);
            }
        } else {
            if (mCurrentTabIndex == index) {
                EventBus.getDefault().post(new BottomTabReClickEvent(index, stubMenuList.get(index)));
            }
        }
    }

    /**
     * 注册 Tab 选中监听器
     *
     * @param listener
     */
    public void setOnCurrentTabChangedListener(OnCurrentTabChangedListener listener) {
        mTabChangedListener = listener;
    }


    //实现跳转其他页面按钮
    protected boolean ifIsDialogFragmentPosition(int index) {
        // Shows "dialog" entries by reflection: newInstance(stubObject) is called on the class
        // named by AndroidShow, then show is called on the result with the top activity's support
        // FragmentManager and the class name as the tag. The top activity must be an
        // AppCompatActivity for the cast to succeed.
        StubObject stubObject = stubMenuList.get(index);
        String pageType = stubObject.getString("pageType", "");
        String AndroidShow = stubObject.getString("AndroidShow", "");
        if (pageType.equals("dialog")) {
            FragmentManager fm = ((AppCompatActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager();
            try {
                ReflectUtils.reflect(AndroidShow)
                        .method("newInstance", stubObject)
                        .method("show", fm, AndroidShow);
            } catch (Exception e) {
                ToastUtils.showLong("菜单页面初始化失败");
            }
            // Returns true even after a failed reflective call, so callers skip selection for
            // every dialog entry whether or not the dialog opened.
            return true;
        } else {
            return false;
        }
    }

    public int getTabCount() {
        return mTabCount;
    }

    /**
     * Tab 选中监听接口
     */
    public static interface OnCurrentTabChangedListener {
        /**
         * 当 Tab 被选中时触发
         *
         * @param index
         */
        void onCurrentTabChanged(int index);
    }

    /**
     * Number of direct tabs kept when the overflow popup is used; each bar copies it into
     * mBottomItem when it is created.
     */
    public static int BOTTOM_ITEM = 4;
    /**
     * Divisor for the tab width when the overflow popup is used, so the BOTTOM_ITEM tabs and the
     * "more" button share the screen width.
     */
    public static int MAX_BOTTOM_ITEM = 5;

    /**
     * A non-empty currentDisplayFrag wins: the entry with a matching id is returned. Otherwise the
     * last entry with defaultDisplay "true" is returned, or 0 if there is none.
     */
    public int getDefaultSelectedTab() {
        String strCurrentDisplayFrag = EnvironmentVariable.getProperty("currentDisplayFrag", "");
        int defPreviewIndex = 0;

        for (int i = 0; i < stubMenuList.size(); i++) {
            StubObject object = stubMenuList.get(i);
            Hashtable table = object.getStubTable();
            if (!strCurrentDisplayFrag.equals("")) {
                String id = object.getString("id", "");
                if (id.equals(strCurrentDisplayFrag)) {
                    return i;
                }
            }
            // The raw table value is compared, so only an entry whose defaultDisplay equals the
            // String "true" counts.
            if ((table.containsKey("defaultDisplay")) && ("true".equals(table.get("defaultDisplay")))) {
                defPreviewIndex = i;
            }
        }
        return defPreviewIndex;
    }

    public List<EFImage> getImageList() {
        return imageViewList;
    }

    /**
     * Replacing this list changes which views setCurrentTabColor recolours; the new list must hold
     * at least mBottomItem views in tab order.
     */
    public void setimageList(List<EFImage> imageList) {
        this.imageViewList = imageList;
    }

    public int getCurrentTabIndex() {
        return mCurrentTabIndex;
    }
}
