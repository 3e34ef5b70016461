/*
 * Shows a menu screen with an image carousel on top and a four-column grid of child menu entries
 * below, built from a StubObject passed in the fragment arguments. onCreateView runs its steps in
 * a fixed order: views are looked up, the parent stub and its children are loaded, then the banner
 * and grid are built from them, so initBanner and initGrid rely on initData having run first.
 * Which grid entries show is decided by a per-user property string, and filterLocalMenu rewrites
 * that string when new children appear. A grid click either navigates or posts a CommonEvent that
 * this fragment receives itself to rebuild the grid.
 */
package com.ef.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.listener.OnItemClickListener
import com.core.xml.StubObject
import com.ef.activity.BaseMainHomeActivity
import com.ef.activity.FragmentContainActivity
import com.ef.common.zxing.qrcode.MipcaActivityCapture
import com.ef.frame.baseui.BaseFragment
import com.ef.imageloader.GlideImageLoader
import com.ef.mobilecomps.R
import com.ef.model.event.CommonEvent
import com.ef.util.AbFragmentManager
import com.ef.view.CommonTitleBar
import com.jaltatec.constant.EnvironmentVariable
import com.jaltatec.service.Registry
import com.pf.resmanager.ResFileManager
import com.pf.utilcode.util.ActivityUtils
import com.pf.utilcode.util.ScreenUtils
import com.pf.utilcode.util.StringUtils
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.config.BannerConfig
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.util.BannerUtils

import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.StringTokenizer

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * banner和grid结合的fragment
 */
class CommonBannerWithGridFragment : BaseFragment() {
    private var commonTitlebar: CommonTitleBar? = null
    private lateinit var banner: Banner<String, BannerImageAdapter<String>>
    private lateinit var cardView: CardView
    private var recyclerView: RecyclerView? = null
    /**
     * Parent menu stub read from the "stubObject" argument; its id selects the child entries and
     * its keys configure the banner.
     */
    var parentStub: StubObject? = null//本地菜单父菜单stub
    /**
     * Children of parentStub as returned by the Registry; the raw input that filterLocalMenu
     * filters on every grid build.
     */
    private var childStubList: List<StubObject>? = null
    /**
     * Parent caption, used as part of the property key under which the per-user visibility flags
     * are stored.
     */
    var caption: String? = null
    private var gridAdapter: GridAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflate = inflater.inflate(R.layout.fragment_banner_with_grid_new, container, false)!!
        initView(inflate)
        initData(savedInstanceState)
        initBanner()
        initGrid()
        // Registered after the grid exists so the event handler can rebuild it; the matching
        // unregister is in onDestroyView, so each created view holds one registration.
        EventBus.getDefault().register(this)
        return inflate
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    private fun initView(rootView: View) {
        commonTitlebar = rootView.findViewById<View>(R.id.common_titlebar) as CommonTitleBar
        banner = rootView.findViewById<View>(R.id.banner) as Banner<String, BannerImageAdapter<String>>
        cardView = rootView.findViewById<View>(R.id.cardView) as CardView
        recyclerView = rootView.findViewById<View>(R.id.recycler_view) as RecyclerView
        //隐藏标题栏
        commonTitlebar?.visibility = View.GONE
    }

    private fun initData(savedInstanceState: Bundle?) {
        val arguments = arguments
        if (arguments != null) {
            // Everything below reads parentStub, so without arguments the banner gets no adapter
            // and the grid stays empty.
            parentStub = arguments.getSerializable("stubObject") as StubObject?
            childStubList = Registry.getRegEntryList(parentStub?.id as String)
            caption = parentStub?.getCaption()
        }
    }

    private fun initBanner() {
        // Height follows screen width at a 1:1.8 ratio, for example a 1080 px wide screen gives a
        // 600 px tall banner.
        banner.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (ScreenUtils.getAppScreenWidth() / 1.8).toInt())
        banner.setIndicator(CircleIndicator(activity))
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER)
        // Only a stub carrying "carouseImage" gets a banner adapter; otherwise the banner keeps
        // its indicator but shows no pages.
        if (parentStub != null && parentStub?.stubTable?.containsKey("carouseImage") == true) {
            val images = ArrayList<String>()
            val imageNames = parentStub?.getString("carouseImage", "")?.split("|")
            val imgPath: String = ResFileManager.IMAGE_DIR
            if (imageNames?.size!! > 0) {
                for (img in imageNames!!) {
                    images.add("file://" + imgPath + "/" + img)
                }
                // An "isShowTip" value of "true" moves the indicator from the centre to the right,
                // with a 12 dp bottom margin.
                if (parentStub != null && parentStub?.stubTable?.containsKey("isShowTip") == true
                        && parentStub?.getString("isShowTip", "false").equals("true")
                ) {
                    banner.setIndicator(CircleIndicator(activity))
                    banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                    banner.setIndicatorMargins(
                        IndicatorConfig.Margins(
                            0,
                            0,
                            BannerConfig.INDICATOR_MARGIN,
                            BannerUtils.dp2px(12f)
                        )
                    )
                }
                banner.setAdapter(object : BannerImageAdapter<String>(images) {
                    override fun onBindView(
                        holder: BannerImageHolder,
                        data: String,
                        position: Int,
                        size: Int
                    ) {
                        GlideImageLoader.getInstance()
                            .displayImage(activity, holder.imageView, data, 0, 0, false)
                    }
                })
            }

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommonEvent(event: CommonEvent) {
        // Other CommonEvent messages are ignored; this one rebuilds the grid and re-reads the
        // stored visibility flags.
        if ("bitcomm_deal_switch" == event.msg) {
            initGrid()
        }
    }

    private fun initGrid() {
        // Each rebuild installs a new layout manager and adapter, so the grid always reflects the
        // latest filterLocalMenu result.
        recyclerView?.layoutManager = GridLayoutManager(activity, 4)
        val list: ArrayList<StubObject>? = filterLocalMenu()
        gridAdapter = GridAdapter(R.layout.common_recycle_item_banner_withgrid, list)
        recyclerView?.adapter = gridAdapter
        // The listener captures this build's list, and position indexes it directly because the
        // same list is the adapter's data.
        gridAdapter?.setOnItemClickListener(OnItemClickListener { adapter, view, position ->
            val child = list?.get(position)
            val viewType = child?.getString("viewType", "")
            // Opens a MenuFragment for the parent stub's id and caption, but only when the top
            // activity is a BaseMainHomeActivity; otherwise the click does nothing.
            if ("menuMore" == viewType) {
                val fragment = MenuFragment()
                fragment.badgeType = badgeType
                fragment.setXmlBH(parentStub?.getID() as String)
                fragment.setFromString(caption)
                if (ActivityUtils.getTopActivity() != null && ActivityUtils.getTopActivity() is BaseMainHomeActivity) {
                    val activity = ActivityUtils.getTopActivity() as BaseMainHomeActivity
                    activity.jumpAndStoreStack(fragment)
                }
            } else if ("saoyisao" == viewType) {
                val intent = Intent(context, MipcaActivityCapture::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                context!!.startActivity(intent)
            } else if ("display" == viewType) {
                // When APPID is "Bitcomm" and "key_mnemonic" is empty, the item is not opened; the
                // posted event reaches onCommonEvent here, which rebuilds the grid.
                if (EnvironmentVariable.getProperty("APPID").equals("Bitcomm") && StringUtils.isEmpty(
                        EnvironmentVariable.getProperty("key_mnemonic")
                    )
                ) {
                    EventBus.getDefault().post(CommonEvent("bitcomm_deal_switch", 200))
                } else {
                    AbFragmentManager(activity).startActivity(child, 0, 0)
                }
            } else {
                // Any other viewType opens FragmentContainActivity with the whole stub passed as
                // the "type" extra.
                val intent = Intent(context, FragmentContainActivity::class.java)
                intent.putExtra("type", child as Serializable?)
                context!!.startActivity(intent)
            }
        })

    }

    //过滤RegEntryList返回的菜单
    private fun filterLocalMenu(): ArrayList<StubObject> {
        //过滤RegEntryList返回的菜单
        val callerlist = ArrayList<StubObject>()
        //需要改变菜单列表标记
        var change = false
        //用于解析AFT数据
        val tokenizer: StringTokenizer
        if ((childStubList != null) && (!childStubList!!.isEmpty())) {
            val userName = EnvironmentVariable.getUserName()
            // The key is "<userName>/<caption>", so flags are kept per user and per parent menu.
            val propertyAft = EnvironmentVariable.getProperty(userName + "/" + caption, "")
            //对AFT解析，转换成以ID: AFT_VALUE形式地键值对
            val enablemark = LinkedHashMap<String, String?>()
            // An empty property means no stored flags, so every child below is treated as new,
            // shown and recorded.
            if ("" != propertyAft) {
                //aftValue:  GD0001'1^GD0003'1^GD0002'^GD0004'
                tokenizer = StringTokenizer(propertyAft, "^")
                while (tokenizer.hasMoreTokens()) {
                    // Each "^" token is split on "'" into an id and an optional flag; a token like
                    // GD0002' has no flag part, so its value is stored as null.
                    val tokenizer_2 = StringTokenizer(tokenizer.nextToken(), "'")
                    //Object的ID
                    val id: String = tokenizer_2.nextToken()
                    val propertiesAft= if (tokenizer_2.hasMoreTokens()) tokenizer_2.nextToken() else null
                    enablemark[id] = propertiesAft
                }
            }

            for (testStub in childStubList!!) {
                val testStubId = testStub.getString("id", "")
                //有AFT数据的情况下
                if (!enablemark.isEmpty() && enablemark.containsKey(testStubId)) {
                    if (enablemark[testStubId] == "1") {
                        callerlist.add(testStub)
                    }
                } else {
                    // Unknown children are shown by default and recorded as "1", which forces the
                    // property to be rewritten.
                    change = true
                    //如果没有此数据默认让其显示
                    callerlist.add(testStub)
                    enablemark[testStubId] = "1"
                }

            }
            //需要改变菜单列表,更新AFT
            if (change) {
                //aftValue==GD0001'1^GD0003'1^GD0002'^GD0004'
                val aftValue = StringBuffer()
                // LinkedHashMap keeps stored ids first in their saved order and appends new ones,
                // for example adding child GD0005 to GD0001'1^GD0002' saves
                // GD0001'1^GD0002'^GD0005'1; stored ids without a current child are kept.
                val set = enablemark.entries
                val iterator = set.iterator()
                while (iterator.hasNext()) {
                    val mapentry = iterator.next()
                    // Null flags are written back as an empty value, and "^" goes only between
                    // entries, so the saved string parses the same way next time.
                    aftValue.append(mapentry.key).append("'").append(if (mapentry.value == null) "" else mapentry.value).append(if (iterator.hasNext()) "^" else "")
                }
                //保存AFT数据
                EnvironmentVariable.setProperty(userName + "/" + caption, aftValue.toString())
            }
        }
        // With no children the result is empty and the stored property is left unchanged.
        return callerlist
    }


}
