/*
 * A panel of extra chat menu pages: it inflates a layout holding a ViewPager, a tips text and four
 * page dots, and asks a JFChatMenuManager for the grid pages that fit a user type, room type and
 * user id. The pager starts with an empty list, and setMenuUserInfo must be called to fill it.
 * Page changes move the focused dot, and the selected index is kept in oldMenuPoint so the next
 * change or refill can reset that dot. Item clicks go to the listener handed to the menu manager.
 */
package com.ef.chat.more;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ef.chat.R;
import com.ef.chat.adapter.ExpressionPagerAdapter;
import com.ef.chat.emoji.widget.AutoHeightLayout;
import com.ef.chat.input.JFChatMenuManager;

import java.util.ArrayList;
import java.util.List;

public class MenuMoreView extends AutoHeightLayout{

    private JFChatMenuManager.OnMenuMoreItemClickListener onMenuMoreItemClickListener;
    private Context mContext;
    private LayoutInflater inflater;

    private ExpressionPagerAdapter adapter;
    private View rootView;
    // 当前选中圆点的位置
    private int oldMenuPoint = 0;
    private int currentMenuPoint;
    /**
     * Created once in initView and the source of every grid page; the click listener is passed to
     * it rather than stored in this view.
     */
    private JFChatMenuManager qQstyleChatMenuManager;
    private ViewPager menuViewPager;
    private List<View> gridViews;
    private TextView tipsView;


    /**
     * The four dot views from the layout, in order; the indices passed to get() on this list are
     * pager page indices.
     */
    private ArrayList<View> menuPoints;

    public MenuMoreView(Context context) {
        this(context, null);
    }

    public MenuMoreView(Context context, AttributeSet attrs) {
        this(context,attrs,0);


    }

    public MenuMoreView(Context context,AttributeSet attrs,int defStyleAttr){
        super(context,attrs);
        mContext = context;
        initView(context);
    }

    private void initView(final Context context) {
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.setGravity(Gravity.CENTER);
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true adds the inflated layout as children of this view, so the findViewById
        // calls below search inside it.
        rootView = inflater.inflate(
                R.layout.qqstyle_layout_more_menu,this,true);
        menuPoints = new ArrayList<View>();
        menuPoints.add(findViewById(R.id.menu_point_1));
        menuPoints.add(findViewById(R.id.menu_point_2));
        menuPoints.add(findViewById(R.id.menu_point_3));
        menuPoints.add(findViewById(R.id.menu_point_4));
        menuViewPager = (ViewPager) findViewById(R.id.menuadater);
        tipsView = (TextView) findViewById(R.id.tv_tips);
        qQstyleChatMenuManager = new JFChatMenuManager(mContext);

        gridViews = new ArrayList<View>();

        // The adapter is given the gridViews field itself, and setMenuUserInfo later clears and
        // refills that same list.
        adapter  = new ExpressionPagerAdapter(gridViews);
        menuViewPager.setAdapter(adapter);

        menuViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                // 改变页码
                menuPoints.get(oldMenuPoint).setBackgroundResource(R.drawable.dot_normal);
                menuPoints.get(index).setBackgroundResource(R.drawable.dot_focused);
                // Remembered so the next selection can set this dot back to the normal drawable.
                oldMenuPoint = index;
                currentMenuPoint = index;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

    }

    /**
     * Each call rebuilds the pages. With no pages it shows the tips text and hides the pager. With
     * one page the dots stay hidden. With two or more, only the first two dots are shown. After a
     * refill the first dot is focused and the stored index returns to 0, matching the pager's
     * first page.
     */
    public void setMenuUserInfo(int userType , int roomType , String userId){
        List<View> mGridViews = qQstyleChatMenuManager.getGridViews(userType , roomType ,userId);
        // Hidden first, so an empty result leaves none of these dots visible.
        menuPoints.get(0).setVisibility(GONE);
        menuPoints.get(1).setVisibility(GONE);
        if (mGridViews!=null && mGridViews.size()>0){
            menuViewPager.setVisibility(VISIBLE);
            tipsView.setVisibility(GONE);
            if (mGridViews.size() > 1){
                menuPoints.get(0).setVisibility(VISIBLE);
                menuPoints.get(1).setVisibility(VISIBLE);
            }else {
                menuPoints.get(0).setVisibility(GONE);
                menuPoints.get(1).setVisibility(GONE);
            }
            gridViews.clear();
            gridViews.addAll(mGridViews);
            adapter  = new ExpressionPagerAdapter(gridViews);
            // Drops the pager child views left by the previous adapter before the new adapter is
            // attached.
            menuViewPager.removeAllViews();
            menuViewPager.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // Resets whichever dot the last selection focused, which may be any of the four.
            menuPoints.get(oldMenuPoint).setBackgroundResource(R.drawable.dot_normal);
            menuPoints.get(0).setBackgroundResource(R.drawable.dot_focused);
            oldMenuPoint = 0;
            currentMenuPoint = 0;
        }else {
            tipsView.setVisibility(VISIBLE);
            menuViewPager.setVisibility(GONE);
        }
    }

    @Override
    public void onSoftKeyboardHeightChanged(int height) {
        // Only logs the new height; the panel's size is not changed here.
        Log.d("ddd","onSoftKeyboardHeightChanged: "+height);

    }

    /**
     * 设置菜单点击监听器
     * @param listener 监听器
     */
    public void setOnMenuMoreItemClickListener(JFChatMenuManager.OnMenuMoreItemClickListener listener) {
        // The manager is created in initView during construction, so this check passes once the
        // constructor has run.
        if(qQstyleChatMenuManager != null) {
            qQstyleChatMenuManager
                    .setOnMenuMoreClickListener(listener);
        }
    }
}
