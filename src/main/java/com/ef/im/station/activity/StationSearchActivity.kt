/*
 * Runs the station search screen, which starts with a query passed in the "searchTag" extra. It
 * shows hot tags and a search history. Hot tags are requested from BaseStationListViewModel in
 * initTag and come back through the LiveData observer set in initViewObservable. History is stored
 * in SPUtils under "StationSearchHistory" as a JSON string list. Submitting a query or tapping a
 * hot tag adds the term to the history without duplicates and opens StationSearchResultActivity,
 * while tapping a history tag only opens the results. setTags redraws a tag view from a list each
 * time either list changes.
 */
package com.ef.im.station.activity

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.ef.base.mvvm.BaseMvvmActivity
import com.ef.chat.R
import com.ef.chat.databinding.ActivityStationSearchBinding
import com.ef.im.station.view.StationTagView
import com.ef.im.station.viewmodel.BaseStationListViewModel
import com.ef.utils.JfResourceUtil
import com.ef.utils.ShapeUtils
import com.google.gson.reflect.TypeToken
import com.pf.utilcode.util.ActivityUtils
import com.pf.utilcode.util.GsonUtils
import com.pf.utilcode.util.SPUtils
import com.pf.utilcode.util.ToastUtils
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class StationSearchActivity : BaseMvvmActivity<BaseStationListViewModel, ActivityStationSearchBinding>() {

    private var hotTagList: MutableList<String> = mutableListOf()
    /**
     * saveSearchTag replaces this list with a new one, so nothing else should keep a reference to
     * an old instance.
     */
    private var historyTagList: MutableList<String> = mutableListOf()
    private var searchTag = ""

    override fun getContentLayoutId(): Int = R.layout.activity_station_search


    override fun onBindViewModel(): Class<BaseStationListViewModel> =
        BaseStationListViewModel::class.java

    override fun initDataAndEvent() {
        super.initDataAndEvent()

        mBinding.ivBack.setOnClickListener { finish() }

        initSearchView()

        initTag()
    }

    private fun initSearchView() {
        // The SearchView's inner text field and close button have no public accessors, so they are
        // found by resolving the platform id names at runtime.
        var id = mBinding.searchView.context.resources
            .getIdentifier("android:id/search_src_text", null, null)
        val textView = mBinding.searchView.findViewById<TextView>(id)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        //修改删除按钮
        id = mBinding.searchView.context.resources.getIdentifier(
            "android:id/search_close_btn",
            null,
            null
        )
        val closeButton = mBinding.searchView.findViewById<ImageView>(id)
        closeButton.setImageDrawable(
            JfResourceUtil.getTintDrawable(
                this,
                R.drawable.close, R.color.common_action_icon2_color
            )
        )

        //获取传过来的值
        searchTag = intent.getStringExtra("searchTag")!!
        // Passing false fills the box without submitting, so the incoming tag is not saved to
        // history again.
        mBinding.searchView.setQuery(searchTag, false)
        mBinding.searchView.apply {
            //设置背景
            background = ShapeUtils.getRoundDrawable(
                mBinding.searchView,
                R.color.common_fg_color,
                R.color.common_gray4_color,
                1f,
                0,
                0,
                0,
                0,
                0,
                true
            )
            //输入框监听
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Returning false leaves the SearchView's default submit handling in place after
                // the term is saved and the results are opened.
                override fun onQueryTextSubmit(keyWord: String): Boolean {
                    saveSearchTag(keyWord)
                    return false
                }

                override fun onQueryTextChange(keyWord: String): Boolean {
                    return false
                }

            })
        }
    }

    private fun initTag() {
        mViewModel.getHotTags()
        // An empty default means no history has been saved yet, or it was cleared; in that case
        // the list stays empty and no JSON is parsed.
        val str = SPUtils.getInstance().getString("StationSearchHistory", "")
        if (str.isNotEmpty()) {
            historyTagList.addAll(
                GsonUtils.fromJson(
                    str,
                    object : TypeToken<List<String>>() {}.type
                )
            )
        }
        setTags(mBinding.tagViewHistory, historyTagList)

        // A hot tag is treated like a typed query, so it is saved to history, whereas a history
        // tag is already stored and only opens the results.
        mBinding.tagViewHot.setOnTagClickListener {
            mBinding.searchView.setQuery(it, false)
            saveSearchTag(it)
        }
        mBinding.tagViewHistory.setOnTagClickListener {
            StationSearchResultActivity.start(this, it)
        }
        mBinding.ivChangeTag.setOnClickListener {
            ToastUtils.showShort("换一批")
        }
        mBinding.ivDeleteHistory.setOnClickListener {
            // Storing an empty string makes initTag treat the history as absent on the next
            // launch.
            SPUtils.getInstance().put("StationSearchHistory", "")
            historyTagList.clear()
            setTags(mBinding.tagViewHistory, historyTagList)
        }
    }

    /**
     * 保存搜索记录
     */
    private fun saveSearchTag(keyWord: String) {
        historyTagList.add(keyWord)
        // distinct keeps the first occurrence, so searching an existing term does not move it: [a,
        // b] plus a gives [a, b, a] and then [a, b].
        historyTagList = historyTagList.distinct().toMutableList()
        SPUtils.getInstance().put("StationSearchHistory", GsonUtils.toJson(historyTagList))
        setTags(mBinding.tagViewHistory, historyTagList)
        StationSearchResultActivity.start(this, keyWord)
    }

    override fun initViewObservable() {
        mViewModel.baseStationHotTagLiveData.observe(this, Observer {
            hotTagList.clear()
            // The hot list is cleared before it is refilled, so each emission replaces the shown
            // tags rather than adding to them.
            hotTagList.addAll(it!!)
            setTags(mBinding.tagViewHot, hotTagList)
        })
    }

    private fun setTags(tagView: StationTagView, data: List<String>) {
        // The view is cleared first, so repeated calls redraw the tags instead of appending them;
        // spacing of 8dp on each axis is converted to pixels for this screen.
        tagView.clearAllItem()
        tagView.setChildHorizontalSpacing(QMUIDisplayHelper.dp2px(this@StationSearchActivity, 8))
        tagView.setChildVerticalSpacing(QMUIDisplayHelper.dp2px(this@StationSearchActivity, 8))
        for (item in data) {
            tagView.addItem(
                item, R.color.common_level1_base_color,
                R.color.common_default_button_disabled_color, 13f
            )
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, searchTag: String) {
            // An open search screen is finished before the new one starts, so a new query replaces
            // it instead of stacking another copy.
            ActivityUtils.finishActivity(StationSearchActivity::class.java)
            val intent = Intent(context, StationSearchActivity::class.java)
            intent.putExtra("searchTag", searchTag)
            context.startActivity(intent)
        }
    }
}
