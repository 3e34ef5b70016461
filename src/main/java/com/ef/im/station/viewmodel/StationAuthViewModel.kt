/*
 * Loads the station user list from shared preferences, where it is stored as JSON under
 * "StationAuthUser", and publishes it through LiveData. On first use it seeds and saves two sample
 * users. The work runs in coroutines on viewModelScope, and results are delivered with postValue.
 */
package com.ef.im.station.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ef.base.mvvm.viewmodel.BaseViewModel
import com.ef.im.station.bean.BaseStationBean
import com.ef.im.station.bean.StationUserBean
import com.google.gson.reflect.TypeToken
import com.pf.utilcode.util.GsonUtils
import com.pf.utilcode.util.SPUtils
import kotlinx.coroutines.launch

open class StationAuthViewModel : BaseViewModel() {
    val stationUserListLiveData = MutableLiveData<List<StationUserBean>>()
    /**
     * Holds the station most recently passed to authConnectStation, unchanged.
     */
    val stationAuthLiveData = MutableLiveData<BaseStationBean>()

    fun authConnectStation(station: BaseStationBean) {
        viewModelScope.launch {
            // postValue lets the value be set from the coroutine; observers receive it on the main
            // thread.
            stationAuthLiveData.postValue(station)
        }
    }

    fun getUserInfo() {
        viewModelScope.launch {
            val stationList = mutableListOf<StationUserBean>()
            // A missing key returns the "" default, which sends the code into the seeding branch.
            val userInfo = SPUtils.getInstance().getString("StationAuthUser", "")
            if (userInfo.isEmpty()) {
                // Nothing stored yet: seed two sample users and persist them
                val stationUserInfo1 = StationUserBean().apply {
                    name = "张三"
                    describe = "张三个人信息"
                    avatarUrl =
                        "https://pics3.baidu.com/feed/3801213fb80e7bece68708fe8b84523f9a506b86.jpeg?token=f66a617cb985d62ce0402a5049ead528&s=B2009C4C463351947A2BCC7D03004059"
                    // The first sample is the only entry marked checked and default.
                    isChecked = true
                    isDefault = true
                }
                val stationUserInfo2 = StationUserBean().apply {
                    name = "李四"
                    describe = "李四个人信息"
                    avatarUrl =
                        "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg2.doubanio.com%2Fview%2Frichtext%2Flarge%2Fpublic%2Fp207606032.jpg&refer=http%3A%2F%2Fimg2.doubanio.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1676098673&t=e73ecd453f471ff53bbd4c5ddd353811"
                    isChecked = false
                    isDefault = false
                }
                stationList.add(stationUserInfo1)
                stationList.add(stationUserInfo2)
                // Once this is saved, later calls take the parse branch and return the stored list
                // instead of seeding again.
                SPUtils.getInstance().put("StationAuthUser", GsonUtils.toJson(stationList))
            } else {
                // The TypeToken keeps the generic element type, so Gson builds StationUserBean
                // objects rather than untyped maps.
                val dataType = object : TypeToken<List<StationUserBean>>() {}.type
                val list = GsonUtils.fromJson<List<StationUserBean>>(userInfo, dataType)
                stationList.addAll(list)
            }
            // Posts either the seeded pair or the parsed list; both paths end here.
            stationUserListLiveData.postValue(stationList)
        }
    }

    fun addNewUserInfo() {}
}
