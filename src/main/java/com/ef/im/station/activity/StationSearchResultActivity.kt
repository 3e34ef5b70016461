/*
 * Shows station search results for one tag. The tag arrives in the launch intent built by start(),
 * is shown in a tappable search bar, and is passed with a from value of 2 to a
 * BaseStationListFragment that fills the page.
 */
package com.ef.im.station.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ef.base.mvvm.BaseMvvmActivity
import com.ef.chat.R
import com.ef.chat.databinding.ActivityStationSearchResultBinding
import com.ef.im.station.fragment.BaseStationListFragment
import com.ef.im.station.viewmodel.BaseStationListViewModel
import com.ef.utils.ShapeUtils
import com.pf.utilcode.util.ActivityUtils

class StationSearchResultActivity : BaseMvvmActivity<BaseStationListViewModel, ActivityStationSearchResultBinding>() {
    var searchTag = ""

    override fun getContentLayoutId(): Int = R.layout.activity_station_search_result
    override fun onBindViewModel(): Class<BaseStationListViewModel> = BaseStationListViewModel::class.java

    override fun initDataAndEvent() {
        super.initDataAndEvent()
        // The extra is required: `!!` throws if the activity is launched without "searchTag", so
        // launch it through start(). It must be read before initView, which uses it.
        searchTag = intent.getStringExtra("searchTag")!!
        initView()
    }

    private fun initView() {
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.tvSearch.background = ShapeUtils.getRoundDrawable(mBinding.tvSearch, R.color.common_fg_color, R.color.common_gray4_color, 1f, 0, 0, 0, 0, 0, true)
        mBinding.tvSearch.text = searchTag
        // Tapping the bar reopens the search screen with the current tag.
        mBinding.tvSearch.setOnClickListener { StationSearchActivity.start(this, searchTag) }
        // The fragment gets its settings only through this arguments bundle.
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_fragment, BaseStationListFragment().apply {
                arguments = Bundle().apply {
                    putInt("from", 2)
                    putString("searchTag", searchTag)
                }
            }).commit()
    }

    override fun initViewObservable() {}

    companion object {
        @JvmStatic
        fun start(context: Context, searchTag: String) {
            // Only one result page is kept open at a time
            ActivityUtils.finishActivity(StationSearchResultActivity::class.java)
            // This runs after the older result page is finished, so the new page takes its place.
            context.startActivity(
                Intent(context, StationSearchResultActivity::class.java).apply {
                    putExtra("searchTag", searchTag)
                }
            )
        }
    }

}
