/*
 * Fragment that shows a second-level app page with an optional tab bar. The arguments carry a
 * default position and a list of StubObject entries that onCreate restores. onCreateView shows the
 * position in a text view. When the list holds two or more entries, it builds one EFTabBarItem per
 * entry from its caption and an icon file and adds the resulting EFTabBar to the tab bar layout.
 * With a null list or at most one entry the layout is hidden.
 */
package com.ef.frame.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.core.xml.StubObject;
import com.ef.frame.baseui.EFFragment;
import com.ef.frame.tabbar.EFTabBar;
import com.ef.frame.tabbar.EFTabBarItem;
import com.ef.mobilemanager.R;
import com.jaltatec.frame.utils.EFConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * app帐号二级页面
 */
public class EFAppAccountFragment extends EFFragment {



    private int position;
    private List<StubObject> twoLevelStubList;


    /**
     * @param position 默认显示位置
     * @return
     */
    public static EFAppAccountFragment newInstance(int position, List<StubObject> twoLevelStubList) {
        EFAppAccountFragment fragment = new EFAppAccountFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putSerializable("twoLevelStubList", (Serializable) twoLevelStubList);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws NullPointerException if arguments were never set, so instances must come from
        // newInstance.
        position = getArguments().getInt("position");
        twoLevelStubList = (List<StubObject>) getArguments().getSerializable("twoLevelStubList");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ef_fragment_app_account, container, false);
        TextView textView = view.findViewById(R.id.textView_test);


        LinearLayout tabBarLayout = view.findViewById(R.id.tabbarLayout);
        textView.setText(position + "");
        // Tabs are built only for two or more entries; one entry or none hides the bar.
        if (twoLevelStubList != null && twoLevelStubList.size() > 1) {
            List<EFTabBarItem> tabBarItems = new ArrayList<>();
            for (StubObject stubObject : twoLevelStubList) {
                String normalIconPath = stubObject.getString("normalIcon", "");

                // Example: normalIcon "home.png" reads APPS_DIR/App1/image/home.png; a missing or
                // undecodable file makes createFromPath return null, so the item gets no icon.
                Drawable normalDrawable = Drawable.createFromPath(EFConstants.APPS_DIR + "/App1/image/" + normalIconPath);
                tabBarItems.add(new EFTabBarItem(getContext(), stubObject.getCaption(), normalDrawable));
            }
            EFTabBar efTabBar = new EFTabBar(getContext(), tabBarItems);
            // Selected tabs use the shared primary color from the thirdpartycomps resources,
            // unselected tabs a dark gray from this module.
            efTabBar.setTabSelectedColor(ResourcesCompat.getColor(getActivity().getResources(),com.ef.thirdpartycomps.R.color.common_primary_color,null));
            efTabBar.setTabColor(ResourcesCompat.getColor(getActivity().getResources(),R.color.ef_gray_dark,null));
            efTabBar.setTabPadding(20);
            efTabBar.setTabTextSize(13);
            efTabBar.setTabPadding(0);
            efTabBar.setTabBackgroundColor(getActivity().getResources().getColor(R.color.ef_white));
            efTabBar.setOnTabBarItemClickListener(new EFTabBar.OnTabBarItemClickListener() {
                @Override
                public void onTabBarItemClick(EFTabBarItem tabBarItem, int position) {

                }
            });
            tabBarLayout.addView(efTabBar);

        } else {
            tabBarLayout.setVisibility(View.GONE);
        }

        return view;

    }

}
