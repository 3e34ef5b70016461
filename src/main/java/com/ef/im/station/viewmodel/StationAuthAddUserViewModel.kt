/*
 * Exposes the users of a station through stationUserListLiveData, which getUserInfo fills in a
 * coroutine with two users built in code, the first checked and the second not. The UI observes
 * that LiveData, and each call replaces the whole list.
 */
package com.ef.im.station.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ef.base.mvvm.viewmodel.BaseViewModel
import com.ef.im.station.bean.StationUserBean
import kotlinx.coroutines.launch

open class StationAuthAddUserViewModel : BaseViewModel() {
    /**
     * Each entry's isChecked flag sets whether that user starts out selected.
     */
    val stationUserListLiveData: MutableLiveData<MutableList<StationUserBean>> = MutableLiveData()

    /**
     * 认证接入基站
     */
    fun authConnectStation(){


    }

    /**
     * 查询基站用户信息
     */
    fun getUserInfo(){
        viewModelScope.launch {
            val stationUserBean1 = StationUserBean().apply {
                name = "张三"
                describe = "张三个人信息"
                avatarUrl = "https://pics3.baidu.com/feed/3801213fb80e7bece68708fe8b84523f9a506b86.jpeg?token=f66a617cb985d62ce0402a5049ead528&s=B2009C4C463351947A2BCC7D03004059"
                isChecked = true
            }
            val stationUserBean2 = StationUserBean().apply {
                name = "李四"
                describe = "李四个人信息"
                avatarUrl = "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg2.doubanio.com%2Fview%2Frichtext%2Flarge%2Fpublic%2Fp207606032.jpg&refer=http%3A%2F%2Fimg2.doubanio.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1676098673&t=e73ecd453f471ff53bbd4c5ddd353811"
                isChecked = false
            }
            // postValue lets the list be delivered from any thread, and a later call overwrites
            // the earlier list.
            stationUserListLiveData.postValue(mutableListOf(stationUserBean1, stationUserBean2))
        }
    }

    /**
     * 添加新的用户信息
     */
    fun addNewUserInfo(){

    }
}
