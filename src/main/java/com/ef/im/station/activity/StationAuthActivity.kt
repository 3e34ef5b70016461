/*
 * Lets the user pick which locally kept user will authorize a connection to a station passed in by
 * the caller, then reports success back to that caller. initDataAndEvent reads the station from
 * the intent before initView and initUserList, so both can use it. The view model fills the list
 * through stationUserListLiveData and signals a finished authorization through
 * stationAuthLiveData, which returns RESULT_OK and closes the screen. New users come back from
 * StationAuthAddUserActivity through onActivityResult, and the list is written to SPUtils under
 * "StationAuthUser" each time edit mode is switched off.
 */
package com.ef.im.station.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.ef.base.mvvm.BaseMvvmActivity
import com.ef.chat.R
import com.ef.chat.databinding.ActivityStationAuthBinding
import com.ef.chat.utils.LXGlideImageLoader
import com.ef.im.station.adapter.StationUserListApdater
import com.ef.im.station.bean.BaseStationBean
import com.ef.im.station.bean.StationUserBean
import com.ef.im.station.viewmodel.StationAuthViewModel
import com.ef.utils.ResStringUtil
import com.pf.utilcode.util.GsonUtils
import com.pf.utilcode.util.LogUtils
import com.pf.utilcode.util.SPUtils
import com.pf.utilcode.util.StringUtils

class StationAuthActivity : BaseMvvmActivity<StationAuthViewModel, ActivityStationAuthBinding>(),View.OnClickListener{

    /**
     * Passed to the adapter's constructor; the click handlers and onActivityResult change this
     * list directly and then call notifyDataSetChanged.
     */
    private val stationUserList = mutableListOf<StationUserBean>()
    private lateinit var stationUserListAdapter: StationUserListApdater
    private lateinit var baseStationBean: BaseStationBean
    /**
     * True while rows show their edit controls; flipped by editUserList and copied into every
     * row's isEditState.
     */
    private var isEditState = false
    override fun initViewObservable() {
        mViewModel.stationUserListLiveData.observe(this,{
            stationUserListAdapter.addData(it.toMutableList())
            stationUserListAdapter.notifyDataSetChanged()
        })
        // Fires once the view model has finished authorizing; the activity's own intent is
        // returned so the caller's onActivityResult sees RESULT_OK.
        mViewModel.stationAuthLiveData.observe(this,{
            setResult(RESULT_OK,intent)
            finish()
        })
    }

    override fun onBindViewModel(): Class<StationAuthViewModel> {
        return StationAuthViewModel::class.java
    }

    override fun initDataAndEvent() {
        super.initDataAndEvent()
        // Must run before initView and initUserList, which both read baseStationBean; start puts
        // the station under the same "station" key.
        baseStationBean = intent.getSerializableExtra("station") as BaseStationBean
        initView()
        initUserList()
    }

    private fun initView(){
        LXGlideImageLoader.getInstance().displayImage(this,mBinding.ivStation,baseStationBean.imageUrl)
        mBinding.tvApply.text = StringUtils.format(ResStringUtil.getString(R.string.im_station_auth_apply),baseStationBean.name)
        mBinding.tvApplyContent.text = StringUtils.format(ResStringUtil.getString(R.string.im_station_auth_applyContent),ResStringUtil.getString(R.string.app_name))
        mBinding.llAddUserInfo.setOnClickListener(this)
        mBinding.btnAuth.setOnClickListener(this)
        mBinding.btnCancel.setOnClickListener(this)
        // The title bar's right text doubles as the edit/done toggle.
        mBinding.titleBar.rightTextView.setOnClickListener { editUserList() }
    }

    /**
     * Loads the users and sets up the user list with its item click handling.
     */
    private fun initUserList(){
        // Starts loading users; the results arrive through stationUserListLiveData, observed in
        // initViewObservable.
        mViewModel.getUserInfo()
        stationUserListAdapter = StationUserListApdater(stationUserList)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = stationUserListAdapter
        stationUserListAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.ll_user){
                // Single selection: only the tapped row ends checked, e.g. tapping position 2 of 4
                // rows sets rows 0, 1 and 3 to false and row 2 to true.
                for (index in 0 until stationUserList.size) {
                    stationUserList[index].isChecked = position == index
                }
                stationUserListAdapter.notifyDataSetChanged()
            }else if (view.id == R.id.iv_delete){
                // Deletion changes only the in-memory list; it reaches storage when editUserList
                // next leaves edit mode.
                stationUserList.removeAt(position)
                stationUserListAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Toggles the edit state of the user list.
     */
    private fun editUserList(){
        // The label is chosen from the state before it flips, so it names what the next tap will
        // do: "complete" while editing, "edit" otherwise.
        if (isEditState){
            mBinding.titleBar.rightTextView.text = ResStringUtil.getString(R.string.im_station_auth_edt)
        }else{
            mBinding.titleBar.rightTextView.text = ResStringUtil.getString(R.string.common_text_complete)
        }
        isEditState = !isEditState
        stationUserList.forEach {
            it.isEditState = isEditState
        }
        stationUserListAdapter.notifyDataSetChanged()
        // Saving happens only on the way out of edit mode, so any deletions made while editing are
        // persisted together as one JSON list.
        if (!isEditState){
            // Save the user list locally
            SPUtils.getInstance().put("StationAuthUser",GsonUtils.toJson(stationUserList))
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.ll_add_userInfo -> {
                // The result is matched by this request code in onActivityResult.
                StationAuthAddUserActivity.start(this, StationAuthAddUserActivity.REQUEST_CODE_ADD_USER)
            }
            R.id.btn_auth -> {
                // Success comes back through stationAuthLiveData, observed in initViewObservable.
                mViewModel.authConnectStation(baseStationBean)
            }
            R.id.btn_cancel -> {
                finish()
            }
        }
    }

     override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful add-user result is used; the new user is appended in memory without
        // re-reading storage, because StationAuthAddUserActivity has already saved it there.
        if (requestCode == StationAuthAddUserActivity.REQUEST_CODE_ADD_USER&&resultCode == RESULT_OK){
            val stationUserBean = data?.getSerializableExtra("newUser") as StationUserBean
            LogUtils.e("\u65b0\u7528\u6237\uff1a${GsonUtils.toJson(stationUserBean)}")
            stationUserList.add(stationUserBean)
            stationUserListAdapter.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object{

        /**
         * Casts the context to AppCompatActivity to call startActivityForResult, so it has to be
         * called from one; the station travels as a serializable extra.
         */
        @JvmStatic
        fun start(context: Context,stationBean: BaseStationBean,requestCode:Int){
            val intent = Intent(context, StationAuthActivity::class.java)
            intent.putExtra("station",stationBean)
            (context as AppCompatActivity).startActivityForResult(intent,requestCode)
        }

        /**
         * Request code that callers may pass to start to recognize this screen's result.
         */
        const val REQUEST_CODE_STATION_AUTH = 28
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_station_auth
    }
}
