/*
 * Holds the station list screen's state in LiveData fields that the UI observes, and updates them
 * from coroutines in viewModelScope. requestBaseStationList builds a fixed list of three stations,
 * orders it by the current sortBy value, and posts the same list to both the main and search
 * LiveData. changeIMServer hands a chosen station to IMServerSwitchManager and reports the outcome
 * through the success, failure or unregistered LiveData. updateStationTopStatus works on the list
 * already posted, so it has an effect only after requestBaseStationList has delivered one.
 */
package com.ef.im.station.viewmodel

import com.jaltatec.constant.EnvironmentVariable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ef.base.mvvm.viewmodel.BaseViewModel
import com.ef.chat.R
import com.ef.common.switchserver.IMServerSwitchManager
import com.ef.im.station.bean.BaseStationBean
import com.ef.model.LoadingViewState
import com.pf.utilcode.util.CloneUtils
import com.pf.utilcode.util.ToastUtils
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *
 * 管理全局 的基站连接，及基站列表数据
 */
open class BaseStationListViewModel : BaseViewModel() {
    //查询出的基站列表数据
    val baseStationListLiveData: MutableLiveData<MutableList<BaseStationBean>> = MutableLiveData()

    //查询出的基站搜索列表数据
    val baseStationSearchListLiveData: MutableLiveData<MutableList<BaseStationBean>> = MutableLiveData()

    //基站热门标签
    val baseStationHotTagLiveData: MutableLiveData<List<String>> = MutableLiveData()

    //切换基站连接的成功回调
    val switchServerSuccessLiveData = MutableLiveData<BaseStationBean?>()

    //切换基站连接的失败回调
    val switchServerFailLiveData = MutableLiveData<BaseStationBean?>()

    //用户未注册回调
    val userUnRegisterLiveData = MutableLiveData<BaseStationBean?>()

    /**
     * Only "1" to "4" reorder the list, each descending by one count. Any other value, including
     * the empty default, keeps the built order.
     */
    var sortBy = ""
    var searchStr = ""
    /**
     * 查询基站列表数据
     * 0：不排序
     * 1：按在线用户数量排序
     * 2：按群组数量排序
     * 3：按信息数量排序
     * 4: 按收藏数量排序
     */
    fun requestBaseStationList(isRefresh: Boolean = false) {
        viewModelScope.launch {
            // The loading view is shown only for a non-refresh load, but the dismiss at the end is
            // posted in both cases.
            if (!isRefresh) uiChangeLiveData.showLoadViewEvent.postValue(LoadingViewState.show(R.string.common_text_loading))
            delay(800)
            val baseStationBean01 = BaseStationBean().apply {
                name = "中心服务器"
                location = "北京"
                // Reads the center URL from the environment properties and falls back to the given
                // default. The cloned stations below keep this URL because they never reassign it.
                url = EnvironmentVariable.getProperty("BaseStationCenterUrl", "http://127.0.0.1:18080")
                isStar = true
                info = "本站是一个开源的、符合 GNU Social 规范的去中心化社交网络，可以与来自世界各地的其他实例中的用户无缝连接。"
                groupCount = 65
                onlineUserCount = 1245
                msgCount = 9862
                starCount = 43242
                isHot = true
                tagList = arrayListOf("区块链", "社交", "新闻", "游戏爱好者")
                imageUrl = "https://www.duoxiangpai.com/wp-content/uploads/tupianbd/2/253/3133036867/2807880355.jpg"
                createTime = "2023-1-3"
            }
            // Every field not reassigned in this block, such as url, isStar, isHot and tagList,
            // keeps the value copied from the first station.
            val baseStationBean02 = CloneUtils.deepClone(baseStationBean01, BaseStationBean::class.java).apply {
                name = "o3o.ca"
                location = "Japan"
                info = "欢迎来到o3o(噗站)！这是一个泛话题社区，无论你的兴趣是什么，你都可以自由地通过发布“噗噗”来吐槽一切、摸鱼扯皮。 本社区由位于加拿大的 O3O.Foundation 项目运营。我们相信由社会组织运营基本通讯软件"
                imageUrl = "https://img1.baidu.com/it/u=1273101682,4270192229&fm=253&fmt=auto&app=138&f=JPEG?w=281&h=500"
                groupCount = 88
                onlineUserCount = 10
                msgCount = 456
                starCount = 2134454
                createTime = "2023-1-5"
            }

            val baseStationBean03 = CloneUtils.deepClone(baseStationBean01, BaseStationBean::class.java).apply {
                name = "t.chadole.com"
                location = "Korea"
                info =
                    "마스토돈 차돌이는 모두가 자유롭게 이용할수 있는 곳입니다(참고로 차돌이는 사진속 고양이 이름). 고화질 이미지 업로드와 고화질 동영상 업로드를 지원합니다."
                imageUrl =
                    "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fc-ssl.duitang.com%2Fuploads%2Fblog%2F202108%2F10%2F20210810150438_78729.thumb.1000_0.jpeg&refer=http%3A%2F%2Fc-ssl.duitang.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1676000095&t=a714bcd81715a0cf343111471e41c296"
                groupCount = 15
                onlineUserCount = 153
                msgCount = 897
                starCount = 234233
                createTime = "2023-1-6"
            }
            val baseStationBeanList = arrayListOf(baseStationBean01, baseStationBean02, baseStationBean03)

            //判断是否需要排序
            when (sortBy) {
                "1" -> {
                    // Comparing o2 to o1 sorts largest first. With online counts of 1245, 10 and
                    // 153, the order becomes the first, third, then second station.
                    baseStationBeanList.sortWith { o1, o2 ->
                        o2.onlineUserCount.compareTo(o1.onlineUserCount)
                    }
                }
                "2" -> {
                    baseStationBeanList.sortWith { o1, o2 ->
                        o2.groupCount.compareTo( o1.groupCount)
                    }
                }
                "3" -> {
                    baseStationBeanList.sortWith { o1, o2 ->
                        o2.msgCount.compareTo(o1.msgCount)
                    }
                }
                "4" -> {
                    // With star counts of 43242, 2134454 and 234233, this puts the second station
                    // first, then the third, then the first.
                    baseStationBeanList.sortWith { o1, o2 ->
                        o2.starCount.compareTo(o1.starCount)
                    }
                }
                else -> {
                }
            }
            try {
                // Both LiveData fields receive the same list instance, so changing the main list
                // also changes what the search list holds.
                baseStationListLiveData.postValue(baseStationBeanList)
                baseStationSearchListLiveData.postValue(baseStationBeanList)
            } catch (e: Exception) {
                e.printStackTrace()
                uiChangeLiveData.networkErrorEvent.postValue(e)
            }
            uiChangeLiveData.showLoadViewEvent.postValue(LoadingViewState.dismiss())
        }
    }

    /**
     * 更改当前正在使用的IM基站
     * @param baseStationBean 要更改为的基站信息
     */
    fun changeIMServer(baseStationBean: BaseStationBean) {
        viewModelScope.launch {
            //随机模拟用户未注册的情况
            val isUse = Random.nextInt(10) % 2 == 0
            if (isUse) {
                userUnRegisterLiveData.postValue(baseStationBean)
                return@launch
            }
            delay(1000)
            // The result comes back through the callback, not as a return value, and each callback
            // method posts to its own LiveData for the UI.
            IMServerSwitchManager.getInstance().switchNewIMServer(baseStationBean, object : IMServerSwitchManager.SwitchServerCallBack{
                override fun unRegisteredInServer(baseStationBean: BaseStationBean) {
                    userUnRegisterLiveData.postValue(baseStationBean)
                }

                override fun onSwitchResult(isSuccess: Boolean, msg: String?, baseStationBean: BaseStationBean) {
                    if (isSuccess){
                        switchServerSuccessLiveData.postValue(baseStationBean)
                    }else{
                        switchServerFailLiveData.postValue(baseStationBean)
                    }
                    // A toast with the returned message is shown only when the switch fails.
                    if (!isSuccess) ToastUtils.showShort(msg)
                }
            })
        }
    }

    /**
     * 获取基站热门标签
     */
    fun getHotTags(){
        viewModelScope.launch {
            baseStationHotTagLiveData.postValue(arrayListOf("元宇宙","区块链","数字货币","比特币","狗狗币","bitcomm","服务器","币圈"))
        }

    }

    /**
     * 更新基站 置顶状态
     */
    fun updateStationTopStatus(baseStationBean: BaseStationBean){
        // Changes the passed bean in place, so it needs to be an element of the posted list for
        // the reordering to include it.
        baseStationBean.isTop = !baseStationBean.isTop
        // If no list has been posted yet, this does nothing and null is posted again.
        // sortByDescending keeps the relative order of equal items, so pinned stations move to the
        // front in their existing order.
        baseStationListLiveData.value?.sortByDescending {
            it.isTop
        }
        //设置数据
        baseStationListLiveData.postValue(baseStationListLiveData.value)
    }
}
