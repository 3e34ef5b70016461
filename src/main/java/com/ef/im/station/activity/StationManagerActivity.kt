/*
 * Shows a two-tab screen in which each page of a ViewPager is a BaseStationListFragment, with a
 * MagicIndicator tab bar drawn above it. onCreate sets the layout, builds the pager, which also
 * fills the tab titles in menuArray, and then builds the indicator, whose title views read those
 * titles. ViewPagerHelper links the indicator to the pager, so a swipe moves the indicator and a
 * tapped title moves the pager. The back icon closes the screen, and the search icon opens
 * StationSearchActivity with an empty query.
 */
package com.ef.im.station.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ef.base.PmBaseActivity
import com.ef.chat.R
import com.ef.im.station.fragment.BaseStationListFragment
import com.ef.utils.JfResourceUtil
import com.ef.utils.ResStringUtil
import com.pf.utilcode.util.SizeUtils
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

class StationManagerActivity : PmBaseActivity() {

    private lateinit var commonNavigator: CommonNavigator
    /**
     * These views are looked up on first access, which happens only after setContentView in
     * onCreate, so they must not be touched before that call.
     */
    private val magicIndicator by lazy { findViewById<MagicIndicator>(R.id.magicIndicator) }
    private val ivEarch by lazy { findViewById<ImageView>(R.id.iv_earch) }
    private val ivBack by lazy { findViewById<ImageView>(R.id.iv_back) }
    private val viewpager by lazy { findViewById<ViewPager>(R.id.viewpager) }
    private var myAdapter: MyAdapter? = null
    /**
     * Tab titles, indexed by page position; the array size must match the page count of 2 used by
     * both adapters.
     */
    private val menuArray = arrayOf("", "")


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.im_station_activity_station_manager)
        initView()
        // initViewPager must run before initMagicIndicator so that menuArray holds real titles
        // when getTitleView reads them.
        initViewPager()
        initMagicIndicator()
    }

    private fun initView() {
        ivBack.setOnClickListener { finish() }
        ivEarch.setOnClickListener {
            // StationSearchActivity reads "searchTag" with a non-null assertion, so an empty
            // string is passed rather than no extra.
            StationSearchActivity.start(this, "")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, StationManagerActivity::class.java))
        }
    }

    private fun initViewPager() {
        myAdapter = MyAdapter(supportFragmentManager)
        viewpager.adapter = myAdapter
        menuArray[0] = ResStringUtil.getString(R.string.tab_menu_station)
        menuArray[1] = ResStringUtil.getString(R.string.collect)
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page, and a state adapter may
     * destroy off-screen fragments, keeping only their saved state.
     */
    private class MyAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return 2
        }

        /**
         * Each call creates a new fragment, and the page position is its only input: page 0 gets
         * "from" 0 (the station tab) and page 1 gets "from" 1 (the collect tab).
         */
        override fun getItem(position: Int): Fragment {
            val fragment = BaseStationListFragment()
            fragment.arguments = Bundle().apply {
                putInt("from", position)
            }
            return fragment
        }
    }

    private fun initMagicIndicator() {
        commonNavigator = CommonNavigator(this)
        commonNavigator.scrollPivotX = 0.35f
        // Adjust mode spreads the two titles evenly across the indicator's width instead of
        // letting them scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return 2
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // The plain title is wrapped in a badge container so that a badge can be shown on
                // the tab; none is set here.
                val badgePagerTitleView = BadgePagerTitleView(context)
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.text =
                    menuArray[index]
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
                simplePagerTitleView.normalColor =
                    JfResourceUtil.getSkinColor(com.ef.thirdpartycomps.R.color.common_tabs_text_color)
                simplePagerTitleView.selectedColor =
                    JfResourceUtil.getSkinColor(com.ef.thirdpartycomps.R.color.common_tabs_select_text_color)
                //设置点击事件
                simplePagerTitleView.setOnClickListener { viewpager.currentItem = index }
                badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
                return badgePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // In wrap-content mode the line is as wide as the title text; its height of 2dp is
                // converted to pixels, while yOffset is given directly in pixels.
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.lineHeight = SizeUtils.dp2px(2f).toFloat()
                indicator.setColors(JfResourceUtil.getSkinColor(com.ef.thirdpartycomps.R.color.common_tabs_indicator_color))
                indicator.yOffset = 5f
                return indicator
            }
        }
        magicIndicator.navigator = commonNavigator
        // Binding passes the pager's scroll and page-selection events to the indicator, which
        // keeps the highlighted title in step with the page.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magicIndicator, viewpager)

    }
}
