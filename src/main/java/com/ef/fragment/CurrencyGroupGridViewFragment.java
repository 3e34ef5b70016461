/*
 * Renders a menu page from a registry stub passed as the "stubObject" argument. The page has an
 * optional image banner on top and a vertical list of groups, each with a caption, an icon name
 * and its own list of sub-menu stubs. Registry lookups by stub id supply both levels, and
 * MenuGnqxUtil.handleGNQX is applied to each list before use. The inflated view is cached in mView
 * and re-parented on later onCreateView calls, while the data is rebuilt on each call.
 */
package com.ef.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.xml.StubObject;
import com.ef.adapter.CurrencyGroupGridViewAdapter;
import com.ef.frame.baseui.BaseFragment;
import com.ef.imageloader.GlideImageLoader;
import com.ef.model.CurrencyGroupBean;
import com.ef.util.AbFragmentManager;
import com.ef.util.MenuGnqxUtil;
import com.jaltatec.service.Registry;
import com.pf.resmanager.ResFileManager;
import com.pf.utilcode.util.ScreenUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class CurrencyGroupGridViewFragment extends BaseFragment{

    private RecyclerView rvWork;
    private View mView;
    private List<StubObject> xmlMenus;
    private StubObject mainMenuItem;
    private List<CurrencyGroupBean> currencyGroupBeans = new ArrayList<>();
    private CurrencyGroupGridViewAdapter mCurrencyGroupGridViewAdapter;
    private Banner banner;
    private AbFragmentManager abFragmentManager;
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view outlives view recreation; when reused, it is detached from its old parent so
        // the container can add it again.
        if (mView == null) {
            mView = inflater.inflate(com.ef.mobilecomps.R.layout.fragment_currency_group_gridview,container,false);
        } else {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        }
        // initView must run before initData, because the data steps fill the RecyclerView and
        // banner that initView looks up.
        initView();
        initData();
        return mView;
    }

    private void initView() {
        rvWork = (RecyclerView) mView.findViewById(com.ef.mobilecomps.R.id.rv_work);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        rvWork.setLayoutManager(layoutManager);
        banner = (Banner) mView.findViewById(com.ef.mobilecomps.R.id.banner);
    }

    private void initData() {
        // Without arguments or a stub, the view is returned with no banner setup and no adapter.
        if (getArguments() == null) {
            return;
        }
        mainMenuItem = (StubObject) getArguments().getSerializable("stubObject");
        if (mainMenuItem == null) {
            return;
        }

        initBannerData();

        initRecycleViewData();
    }

    private void initRecycleViewData() {
        // First level: the stubs registered under the page stub's id become the groups.
        xmlMenus = Registry.getRegEntryList(mainMenuItem.getID());
        if(xmlMenus == null){
            return;
        }
        // The call's return value is not kept; the loop then reads the same list object.
        MenuGnqxUtil.handleGNQX(xmlMenus);
        // the view may be reused, so rebuild the groups from scratch
        currencyGroupBeans.clear();
        for(int i= 0; i < xmlMenus.size();i++){

            String menuCaption = xmlMenus.get(i).getCaption();
            List<StubObject > gridViewMenus = Registry.getRegEntryList(xmlMenus.get(i).getID());

            MenuGnqxUtil.handleGNQX(gridViewMenus);
            // Only an empty sub-list drops its group, while a null one is still added with a null
            // grid list. For example, three groups where the second has no entries yield two
            // beans.
            if(gridViewMenus != null && gridViewMenus.size() == 0){
                continue;
            }
            CurrencyGroupBean currencyGroupBean = new CurrencyGroupBean();
            currencyGroupBean.setTitle(menuCaption);
            String menuIcon = xmlMenus.get(i).getString("menuIcon", "");
            currencyGroupBean.setMenuIcon(menuIcon);
            currencyGroupBean.setGridView(gridViewMenus);
            currencyGroupBeans.add(currencyGroupBean);
        }
        // A new adapter is set on each call, so the list shows the freshly rebuilt beans.
        mCurrencyGroupGridViewAdapter = new CurrencyGroupGridViewAdapter(getContext(), currencyGroupBeans);
        rvWork.setAdapter(mCurrencyGroupGridViewAdapter);
    }
    private void initBannerData() {
        String showBanner = mainMenuItem.getString("showBanner", "0");
        // Any showBanner value other than "1", including a missing one, leaves the banner as the
        // layout defines it.
        if (!showBanner.equals("1")) {
            return;
        }
        // Height is half the app screen width, giving a 2:1 banner; a 1080-pixel-wide screen, for
        // example, gives a 540-pixel-high banner.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.getAppScreenWidth()/2);
        banner.setLayoutParams(layoutParams);
        banner.setIndicator(new CircleIndicator(getActivity()));
        banner.setIndicatorGravity(1);
        String bannerMenuID = mainMenuItem.getString("bannerMenuID", "");
        List<StubObject> bannerMenu = Registry.getRegEntryList(bannerMenuID);
        // With no banner menu, the size and indicator stay set but no adapter is attached.
        if (bannerMenu == null) return;
        // Created only when a banner menu exists, since only the banner click listener uses it.
        abFragmentManager = new AbFragmentManager(getActivity());
        setBanner(bannerMenu);
    }
    /**
     * Maps each banner stub to a file URL built from its bannerIcon attribute under
     * ResFileManager.IMAGE_DIR, so the i-th image belongs to the i-th stub.
     */
    public void setBanner(List<StubObject> bannerMenu) {
        List<String> datas = new ArrayList<>();
        for (int i = 0; i < bannerMenu.size(); i++) {
            StubObject stub = bannerMenu.get(i);
            String bannerIcon = stub.getString("bannerIcon","");
            datas.add("file://"+ResFileManager.IMAGE_DIR+"/"+bannerIcon);
        }

        banner.setAdapter(new BannerAdapter<String, ImageHolder>(datas) {
            @Override
            public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
                // Each page is a full-size, center-cropped ImageView built in code, without
                // inflation.
                ImageView imageView = new ImageView(parent.getContext());
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new ImageHolder(imageView);
            }

            @Override
            public void onBindView(ImageHolder holder, String data, int position, int size) {
                // Loads the page URL into the holder's image, passing this fragment and bg_about
                // for both drawable arguments.
                GlideImageLoader.getInstance().displayImage(CurrencyGroupGridViewFragment.this,holder.imageView,data, com.ef.mobilecomps.R.drawable.bg_about, com.ef.mobilecomps.R.drawable.bg_about);
            }
        });
        // a banner image opens its entry of the banner menu
        banner.setOnBannerListener((data, position) -> {
            try {
                // position indexes bannerMenu directly, which works because datas was built in the
                // same order. A ClassNotFoundException from starting the target is only printed.
                abFragmentManager.startActivity(bannerMenu.get(position), 0, 0);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        });
    }

    private class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(View view) {
            super(view);
            imageView = (ImageView) view;
        }
    }

}
