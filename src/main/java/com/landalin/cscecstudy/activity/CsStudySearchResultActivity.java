/*
 * Shows search results for one keyword as swipeable tabs, one tab per search category built from
 * the comma-separated tag string that start passes in. initDataAndEvent reads the extras and turns
 * the tags into tabBeanList. initTabWithViewPager then binds a ChannelPagerAdapter over that list
 * to the tab layout and creates one hidden badge per tab. Each page fragment receives the keyword,
 * its tab's tags and its page position, and reports hit counts back through badgeUpdate, which
 * shows or hides the badge at that position.
 */
package com.landalin.cscecstudy.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ef.base.mvvm.BaseMvvmActivity;
import com.ef.base.mvvm.viewmodel.BaseViewModel;
import com.ef.utils.JfResourceUtil;
import com.google.android.material.badge.BadgeDrawable;
import com.landalin.cscecstudy.constants.StudySearchTypeConstants;
import com.landalin.cscecstudy.fragment.CsStudySearchResultFragment;
import com.landalin.mobilestudy.R;
import com.landalin.mobilestudy.databinding.CstudyActivityStudySearchResultBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/** 搜索结果页面 */
public class CsStudySearchResultActivity
    extends BaseMvvmActivity<BaseViewModel, CstudyActivityStudySearchResultBinding>
    implements CsStudySearchResultFragment.OnBadgeUpdateListener {

  private String searchKw = "";
  private String searchTag = "";

  /**
   * Stays an empty list when no tag string is passed, so getSearchTabMenu always receives a
   * non-null list.
   */
  List<String> tagList = new ArrayList<>();
  List<StudySearchTypeConstants.SearchTabBean> tabBeanList;
  /**
   * Filled in tab order, so index i holds the badge of tab i and of the page at position i.
   */
  private List<BadgeDrawable> badges = new ArrayList<>();

  @Override
  protected int getContentLayoutId() {
    return R.layout.cstudy_activity_study_search_result;
  }

  @Override
  protected int onBindVariableId() {
    return 0;
  }

  @Override
  protected Class<BaseViewModel> onBindViewModel() {
    return BaseViewModel.class;
  }

  @Override
  protected void initViewObservable() {
  }

  /**
   * The extras written here use the same keys that initDataAndEvent reads back.
   */
  public static void start(
      FragmentActivity activity, String kw, String tag, boolean isHaveCourseWare) {
    Intent intent = new Intent(activity, CsStudySearchResultActivity.class);
    intent.putExtra("search_kw", kw);
    intent.putExtra("search_tag", tag);
    intent.putExtra("is_have_courseware", isHaveCourseWare);
    activity.startActivity(intent);
  }

  @Override
  protected void initDataAndEvent() {
    super.initDataAndEvent();
    searchTag = getIntent().getStringExtra("search_tag");
    searchKw = getIntent().getStringExtra("search_kw");
    boolean isHaveCourseware = getIntent().getBooleanExtra("is_have_courseware", false);
    if (!TextUtils.isEmpty(searchTag)) {
      // For example "a,b" becomes ["a", "b"]; Arrays.asList returns a fixed-size list backed by
      // the split array.
      tagList = Arrays.asList(searchTag.split(","));
    }
    tabBeanList = StudySearchTypeConstants.getSearchTabMenu(tagList);
    mBinding.title.setCenterTextViewText("搜索结果");

    mBinding.title.getLeftImageView().setOnClickListener(v -> finish());

    initTabWithViewPager();
  }

  private void initTabWithViewPager() {
    mBinding.llTab.setVisibility(View.VISIBLE);
    mBinding.fl.setVisibility(View.GONE);
    ChannelPagerAdapter pagerAdapter = new ChannelPagerAdapter(getSupportFragmentManager());
    // Keeps up to two pages on each side of the current one alive, so their fragments are not
    // rebuilt on every swipe.
    mBinding.vPager.setOffscreenPageLimit(2);
    mBinding.vPager.setAdapter(pagerAdapter);
    // setupWithViewPager creates one tab per adapter page, titled by getPageTitle. The badge loop
    // below must run after it, or getTabAt(i) has no tab to return.
    mBinding.tablayout.setupWithViewPager(mBinding.vPager);

    for (int i = 0; i < tabBeanList.size(); i++) {
      BadgeDrawable badge = Objects.requireNonNull(mBinding.tablayout.getTabAt(i)).getOrCreateBadge();
      badge.setBadgeTextColor(JfResourceUtil.getSkinColor(R.color.white_text_color));
      badge.setVisible(false);
      badges.add(badge);
    }
  }

  /**
   * Called by a page fragment with its position. The position must be below tabBeanList.size(), or
   * badges.get throws.
   */
  @Override
  public void badgeUpdate(int position, int count) {
    if (count == 0) {
      badges.get(position).setVisible(false);
    } else {
      badges.get(position).setVisible(true);
      // With a limit of three characters, a count of 5 shows "5" while 150 is cut to "99+".
      badges.get(position).setMaxCharacterCount(3);
      badges.get(position).setNumber(count);
    }
  }

  /**
   * Pages are created from tabBeanList on demand; getItem runs only when the FragmentManager holds
   * no fragment for that page yet.
   */
  public class ChannelPagerAdapter extends FragmentPagerAdapter {

    public ChannelPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      return CsStudySearchResultFragment.newInstance(
          searchKw, tabBeanList.get(position).getTags(), position);
    }

    @Override
    public int getCount() {
      return tabBeanList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return tabBeanList.get(position).getTitle();
    }
  }
}
