/*
 * Shows one station's details from a BaseStationBean passed in the intent, and lets the user
 * collect it, like it or connect to it. start stores the bean under "from", and initDataAndEvent
 * reads it back, fills the views and sets the icons and connection look from isCollect, isStar and
 * isSelect. Collect and like taps flip a flag and post the bean through EventBus without any
 * server call. Connecting calls changeIMServer, which waits one second and then asks
 * IMServerSwitchManager to switch. An unregistered station goes through StationAuthActivity, and
 * onActivityResult then retries changeIMServer.
 */
package com.ef.im.station.activity

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.view.LayoutInflater
import com.ef.base.PmVbBaseActivity
import com.ef.chat.R
import com.ef.chat.databinding.ImStationActivityStationDetailsBinding
import com.ef.chat.utils.LXGlideImageLoader
import com.ef.common.switchserver.IMServerSwitchManager
import com.ef.im.station.bean.BaseStationBean
import com.ef.im.station.utils.handlerNum
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.pf.utilcode.util.LogUtils
import com.pf.utilcode.util.ToastUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import org.greenrobot.eventbus.EventBus

class StationDetailsActivity : PmVbBaseActivity<ImStationActivityStationDetailsBinding>() {
    /**
     * Holds the bean that all the handlers read, change and repost; it is only assigned in
     * initDataAndEvent, so reading it earlier throws.
     */
    private lateinit var baseStationBean: BaseStationBean

    companion object {
        @JvmStatic
        fun start(context: Context, from: BaseStationBean) {
            val intent = Intent(context, StationDetailsActivity::class.java)
            intent.putExtra("from", from)
            context.startActivity(intent)
        }
    }

    override fun getViewBinding(): ImStationActivityStationDetailsBinding {
        return ImStationActivityStationDetailsBinding.inflate(LayoutInflater.from(this))
    }

    override fun initDataAndEvent() {
        // The activity must be opened with a "from" extra, because a missing extra gives null and
        // the non-null cast then throws.
        baseStationBean = intent.getSerializableExtra("from") as BaseStationBean

        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .init()

        // Both title bar icons are tinted white.
        mBinding.titleBar.leftImageView.imageTintList =
            ColorStateList.valueOf(resources.getColor(R.color.white))
        mBinding.titleBar.rightImageView.imageTintList =
            ColorStateList.valueOf(resources.getColor(R.color.white))

        mBinding.tvStationName.text = baseStationBean.name
        // The location and the url are joined by one space, so a location "A" and a url "B" show
        // "A B".
        mBinding.tvServerIp.text = "${baseStationBean.location} ${baseStationBean.url}"
        mBinding.tvDesc.text = baseStationBean.info
        // The online, group, message and like counts all go through the same handlerNum call.
        mBinding.tvOnlineCount.text = baseStationBean.onlineUserCount.handlerNum()

        // 群组数量
        mBinding.tvGroupCount.text = baseStationBean.groupCount.handlerNum()

        // 消息数量
        mBinding.tvMessageCount.text = baseStationBean.msgCount.handlerNum()

        // 点赞数量
        mBinding.tvLikeCount.text = baseStationBean.starCount.handlerNum()

        // 创建时间
        mBinding.tvCreateTime.text =
            "${getString(R.string.chatgroupsettingactivity_string4)} ${baseStationBean.createTime}"


        // 类型
        baseStationBean.tagList.forEach {
            // Tags are added in list order, and an empty list leaves the tag view empty; a tag
            // click only logs the tag's name.
            mBinding.tagView.addItem(it)
        }
        mBinding.tagView.setOnTagClickListener {
            LogUtils.e("tagName--->", it)
        }

        // A selected station is the current connection, so it shows the disabled animation and the
        // disabled button colour; an unselected one shows the active pair.
        if (baseStationBean.isSelect) {
            mBinding.lavConn.setAnimation("im_station_lottie_connection_disable.json")
            mBinding.btnConnection.setBackgroundColor(resources.getColor(R.color.common_primary_button_disabled_color))
        } else {
            mBinding.lavConn.setAnimation("im_station_lottie_connection.json")
            mBinding.btnConnection.setBackgroundColor(resources.getColor(R.color.common_primary_button_color))
        }

        // The cancel icon shows when the station is already liked, so the icon matches what a tap
        // will do; collect below follows the same rule.
        mBinding.ivLike.setImageResource(
            if (baseStationBean.isStar)
                R.drawable.im_station_icon_cancel_like
            else R.drawable.im_station_icon_like
        )

        mBinding.ivCollect.setImageResource(
            if (baseStationBean.isCollect)
                R.drawable.im_station_icon_cancel_favorite
            else R.drawable.im_station_icon_favorite
        )

        // The flag flips first and the icon is then redrawn from the new value; the same mutated
        // bean is posted, so subscribers see the new isCollect.
        mBinding.llCollection.setOnClickListener {
            baseStationBean.isCollect = !baseStationBean.isCollect
            mBinding.ivCollect.setImageResource(
                if (baseStationBean.isCollect)
                    R.drawable.im_station_icon_cancel_favorite
                else R.drawable.im_station_icon_favorite
            )
            EventBus.getDefault().post(baseStationBean)
        }

        // This mirrors the collect handler, but for isStar and the like icons.
        mBinding.llLike.setOnClickListener {
            baseStationBean.isStar = !baseStationBean.isStar
            mBinding.ivLike.setImageResource(
                if (baseStationBean.isStar)
                    R.drawable.im_station_icon_cancel_like
                else R.drawable.im_station_icon_like
            )
            EventBus.getDefault().post(baseStationBean)
        }

        // Unlike btnConnection, this marks the bean selected and posts it before the switch result
        // arrives, so subscribers see it selected until a failed switch or a cancelled auth clears it.
        mBinding.lavConn.setOnClickListener {
            if (!baseStationBean.isSelect) {
                baseStationBean.isSelect = true
                showLoading(R.string.common_text_please_wait)
                changeIMServer(baseStationBean)
                EventBus.getDefault().post(baseStationBean)
            }
        }

        // Unlike the animation click, this leaves isSelect false until a successful switch, so the
        // guard only stops taps once the station is connected.
        mBinding.btnConnection.setOnClickListener {
            if (!baseStationBean.isSelect) {
                // 连接
                showLoading(R.string.common_text_please_wait)
                changeIMServer(baseStationBean)
            }
        }

        LXGlideImageLoader.getInstance()
            .displayImage(this, mBinding.ivServerImage, baseStationBean.imageUrl)
    }

    fun changeIMServer(baseStationBean: BaseStationBean) {
        // The work runs in lifecycleScope, so it is cancelled if the activity is destroyed during
        // the delay, and no switch is then requested.
        lifecycleScope.launch {
            delay(1000)
            // The callbacks' baseStationBean parameter shadows the field; the success path changes
            // the parameter, while the failure path uses this@StationDetailsActivity to reach the
            // field.
            IMServerSwitchManager.getInstance()
                .switchNewIMServer(baseStationBean,
                    object : IMServerSwitchManager.SwitchServerCallBack {
                        override fun unRegisteredInServer(
                            baseStationBean: BaseStationBean
                        ) {
                            // This path dismisses the loading that the clicks showed and opens
                            // StationAuthActivity with the station under "station" and request code 28,
                            // whose result onActivityResult takes.
                            dismissLoading()
                            val intent =
                                Intent(
                                    this@StationDetailsActivity,
                                    StationAuthActivity::class.java
                                )
                            intent.putExtra("station", baseStationBean)
                            startActivityForResult(intent, StationAuthActivity.REQUEST_CODE_STATION_AUTH)

                        }

                        // dismissLoading runs on both outcomes; only success changes the button
                        // and animation and reposts the bean, while failure toasts msg and clears
                        // a selection the animation click made.
                        override fun onSwitchResult(
                            isSuccess: Boolean,
                            msg: String?,
                            baseStationBean: BaseStationBean
                        ) {
                            dismissLoading()
                            if (isSuccess) {
                                // The success look matches the selected state in initDataAndEvent:
                                // the button takes the disabled colour, and the connection
                                // animation is set to its end progress and then played.
                                mBinding.lavConn.setAnimation("im_station_lottie_connection.json")
                                mBinding.lavConn.progress = 1f
                                mBinding.btnConnection.setBackgroundColor(resources.getColor(R.color.common_primary_button_disabled_color))
                                mBinding.lavConn.playAnimation()
                                // The flag is set and posted on the bean the callback passes back.
                                baseStationBean.isSelect = true
                                EventBus.getDefault().post(baseStationBean)
                            }

                            if (!isSuccess) {
                                ToastUtils.showShort(msg)
                                // The guard posts only when a selection was really cleared, as
                                // after the animation click; a failed btnConnection switch never
                                // set the flag, so it posts nothing.
                                if (this@StationDetailsActivity.baseStationBean.isSelect) {
                                    this@StationDetailsActivity.baseStationBean.isSelect = false
                                    EventBus.getDefault().post(this@StationDetailsActivity.baseStationBean)
                                }
                            }
                        }

                    })
        }

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // StationAuthActivity ends with RESULT_OK once the station is authorized, and the switch then
        // runs again; cancelled, it clears a selection the animation click made.
        if (requestCode == StationAuthActivity.REQUEST_CODE_STATION_AUTH) {
            // The retry uses the field bean, not the copy sent to StationAuthActivity, and it
            // shows loading again because the unregistered path dismissed it.
            if (resultCode == RESULT_OK) {
                showLoading(R.string.common_text_please_wait)
                changeIMServer(baseStationBean)
            } else if (baseStationBean.isSelect) {
                baseStationBean.isSelect = false
                EventBus.getDefault().post(baseStationBean)
            }
        }
    }

}
