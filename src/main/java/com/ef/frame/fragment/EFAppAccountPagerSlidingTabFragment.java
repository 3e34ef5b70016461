package com.ef.frame.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.core.xml.StubObject;
import com.ef.frame.arcmenu.ArcMenu;
import com.ef.frame.utils.EFFrameUtils;
import com.ef.frame.utils.EFViewTypeUtils;
import com.ef.frame.widget.EFArcMenuSuperScriptItem;
import com.ef.frame.xmlparse.EFAppAccountRegistry;
import com.ef.frame.xmlparse.EFXmlConstants;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * One bottom tab of an app account: a title row (drawer button, caption, the tab's menu), a tab
 * strip over a pager of the tab's child menus (one page per child, or the tab itself when it has
 * none), and the floating ArcMenu when the tab sets isShowArcMenu="1".
 */
public class EFAppAccountPagerSlidingTabFragment extends Fragment implements EFAppAccountTabFragmentInterface {

    /** Told once the pager is laid out, so an activity that created every tab can hide this one. */
    public interface OnViewPagerMeasureCompleteDelegate {
        void onViewPagerMeasureComplete(int position);
    }

    public interface EFAppAccountPagerSlidingTabFragmentListener {
        /** Switch to bottom tab tabPosition, then to its page wposition. */
        void gotoFragment(int tabPosition, int wposition);

        void onClickLeftViewListener(View v);
    }

    private int position;
    private StubObject stubObject;
    private ViewPager viewPager;
    private int viewPagerId;
    private ArcMenu arcMenu;

    public static EFAppAccountPagerSlidingTabFragment newInstance(int position, StubObject stub) {
        EFAppAccountPagerSlidingTabFragment fragment = new EFAppAccountPagerSlidingTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("stubObject", stub);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = requireArguments().getInt("position");
        stubObject = (StubObject) requireArguments().getSerializable("stubObject");
        viewPagerId = savedInstanceState != null
                ? savedInstanceState.getInt("viewPagerId", View.NO_ID) : View.NO_ID;
        if (viewPagerId == View.NO_ID) {
            viewPagerId = View.generateViewId();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("viewPagerId", viewPagerId);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(createTitleRow(context));

        List<StubObject> pages = EFAppAccountRegistry.getStubListByElementName(
                stubObject.getString(EFXmlConstants.ATTR_ID, ""));
        if (pages == null || pages.isEmpty()) {
            pages = new ArrayList<>();
            pages.add(stubObject);
        }
        viewPager = new ViewPager(context);
        viewPager.setId(viewPagerId);
        viewPager.setAdapter(new EFAppAccountPagerSlidingTabFragmentPagerAdapter(getChildFragmentManager(), pages));
        if (pages.size() > 1) {
            TabLayout tabLayout = new TabLayout(context);
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            tabLayout.setupWithViewPager(viewPager);
            root.addView(tabLayout);
        }
        FrameLayout content = new FrameLayout(context);
        content.addView(viewPager);
        arcMenu = new ArcMenu(context);
        if ("1".equals(stubObject.getString(EFXmlConstants.ATTR_IS_SHOW_ARCMENU, "0"))) {
            fillArcMenu(context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM);
            int margin = (int) (16 * context.getResources().getDisplayMetrics().density);
            params.setMargins(margin, margin, margin, margin);
            content.addView(arcMenu, params);
        }
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        viewPager.post(() -> {
            if (getActivity() instanceof OnViewPagerMeasureCompleteDelegate) {
                ((OnViewPagerMeasureCompleteDelegate) getActivity()).onViewPagerMeasureComplete(position);
            }
        });
        return root;
    }

    private View createTitleRow(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        ImageView left = new ImageView(context);
        left.setImageResource(android.R.drawable.ic_menu_sort_by_size);
        left.setOnClickListener(v -> {
            if (getActivity() instanceof EFAppAccountPagerSlidingTabFragmentListener) {
                ((EFAppAccountPagerSlidingTabFragmentListener) getActivity()).onClickLeftViewListener(v);
            }
        });
        row.addView(left, new LinearLayout.LayoutParams(size, size));
        TextView title = new TextView(context);
        title.setText(stubObject.getString(EFXmlConstants.ATTR_CAPTION, ""));
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        row.addView(title, new LinearLayout.LayoutParams(0, size, 1));
        ImageView menu = new ImageView(context);
        if (!"".equals(stubObject.getString(EFXmlConstants.ATTR_MENU_TYPE, ""))) {
            new EFAppAccountPagerSlidingTabFragmentMenuManager().configMenu(menu, stubObject);
        }
        row.addView(menu, new LinearLayout.LayoutParams(size, size));
        return row;
    }

    /** One item per stub under the tab's menuId; a tap opens the item's viewType. */
    private void fillArcMenu(Context context) {
        List<StubObject> items = EFAppAccountRegistry.getStubListByElementName(
                stubObject.getString(EFXmlConstants.ATTR_MENU_ID, ""));
        if (items == null) {
            return;
        }
        for (final StubObject item : items) {
            arcMenu.addItem(new EFArcMenuSuperScriptItem(context, item), v -> {
                Class<?> target = EFViewTypeUtils.getActivityOrFragmentClass(item.getString(EFXmlConstants.ATTR_VIEW_TYPE, ""));
                if (target != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("stubObject", item);
                    EFFrameUtils.push(target, bundle);
                }
            });
        }
    }

    @Override
    public void gotoViewPagerFragment(int pagerFragmentPosition) {
        if (viewPager != null && viewPager.getAdapter() != null
                && pagerFragmentPosition < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(pagerFragmentPosition);
        }
    }

    @Override
    public ArcMenu getArcMenu() {
        return arcMenu;
    }
}
