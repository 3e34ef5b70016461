/*
 * Shows a floating panel that lists traced HTTP calls from OkHttpEventStatHelper. The constructor
 * inflates the layout, wires the buttons, and then builds the adapter. The adapter loads the
 * current logs and registers a change listener that refreshes the list on the main thread. Tapping
 * an entry opens a detail dialog and replaces any dialog already open. Closing unregisters the
 * listener, clears the logs, and asks the host, through the close listener, to remove the float.
 */
package com.ef.common.http.log

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ef.common.floatwindow.ClostFloatListener
import com.ef.common.floatwindow.IFloatView
import com.ef.mobilecomps.R
import com.landalin.cscecstudy.http.log.OkHttpEventStatHelper
import com.pf.devops.nettrace.bean.NetworkTraceBean
import com.pf.utilcode.util.SpanUtils

@SuppressLint("InflateParams")
class OkhttpEventLogFloatView(val context: Context) : IFloatView {

    private lateinit var view: View
    private lateinit var buttonClear: Button
    private lateinit var buttonHide: Button    //main float - hide
    private lateinit var buttonExpand: Button
    private lateinit var flControl :FrameLayout
    private lateinit var ivClose :ImageView
    private lateinit var recyclerview: RecyclerView
    private var xOffset: Int = 0
    private var yOffset: Int = 0
    private var closeFloatListener: ClostFloatListener? = null
    /**
     * Bound to the main looper so change callbacks arriving on any thread update the RecyclerView
     * on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Assigned in initAdapter, which the init block calls last. The close click relies on it
     * already being set.
     */
    private lateinit var onchangeListener: OkHttpEventStatHelper.OnChangeListener
    /**
     * Kept so that a later tap can dismiss the dialog that is already showing.
     */
    private var dialogFragment :DialogFragment?= null

    init {
        view =
            LayoutInflater.from(context).inflate(R.layout.third_common_float_http_log, null, false)
        buttonClear = view.findViewById(R.id.button_clear)
        buttonHide = view.findViewById(R.id.button_hide)
        buttonExpand = view.findViewById(R.id.bt_expand)
        flControl = view.findViewById(R.id.fl_control)
        ivClose = view.findViewById(R.id.iv_close)
        buttonClear.setOnClickListener { OkHttpEventStatHelper.clear() }
        ivClose.setOnClickListener {
            // Unregisters first so this view receives no further change callbacks once closed.
            OkHttpEventStatHelper.removeOnChangeListener(onchangeListener)
            OkHttpEventStatHelper.clear()
            closeFloatListener?.closeFloat()
        }
        recyclerview = view.findViewById(R.id.recycler_view)
        recyclerview.layoutManager = LinearLayoutManager(context)

        // Hiding collapses the list and the controls, leaving only the expand button; expanding
        // reverses exactly these three visibilities.
        buttonHide.setOnClickListener {
            recyclerview.visibility = View.GONE
            flControl.visibility = View.GONE
            buttonExpand.visibility = View.VISIBLE
        }

        buttonExpand.setOnClickListener {
            buttonExpand.apply{
                recyclerview.visibility = View.VISIBLE
                flControl.visibility = View.VISIBLE
                visibility = View.GONE
            }
        }

        initAdapter()
    }

    private fun initAdapter() {
        val adapter =
            object : BaseQuickAdapter<NetworkTraceBean, BaseViewHolder>(R.layout.third_common_float_http_log_item) {

                init {
                    // Registers tv_logs for child clicks so the item-child click listener set
                    // below fires for it.
                    addChildClickViewIds(R.id.tv_logs)
                }

                override fun convert(holder: BaseViewHolder, item: NetworkTraceBean) {
                    try {
                        with(holder) {
                            val tvLogs = getView<TextView>(R.id.tv_logs)

                            // Each row shows the callId, the URL, the "totalTime" entry of
                            // traceItemList followed by "ms", and the status code.
                            SpanUtils.with(tvLogs)
                                .append("" + item.callId)
                                .append("请求地址:").append(item.url).append("\n")
                                .append("请求耗时:").append("" + (item.traceItemList["totalTime"])).append("ms\n")
                                .append("响应码:").append("" + item.statusCode)
                                .create()
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        recyclerview.adapter = adapter

        // The initial list is cast rather than copied, so the adapter holds the helper's own list
        // object. Later updates pass a copy made by toMutableList.
        adapter.setNewInstance(OkHttpEventStatHelper.getLogs() as MutableList<NetworkTraceBean>)

        onchangeListener = object : OkHttpEventStatHelper.OnChangeListener {
            override fun onChange() {
                handler.post {
                    // Each change replaces the whole data set and scrolls back to the first row.
                    adapter.setNewInstance(OkHttpEventStatHelper.getLogs().toMutableList())
                    recyclerview.scrollToPosition(0)
                }
            }

        }
        OkHttpEventStatHelper.addOnChangeListener(onchangeListener)

        adapter.setOnItemChildClickListener { adapter, view, position ->
            if(view.id == R.id.tv_logs){
                // The adapter parameter shadows the outer one, and the item at the tapped position
                // is cast to NetworkTraceBean.
                showDialogFragment(adapter.getItem(position) as NetworkTraceBean)
            }
        }

    }


    private fun showDialogFragment(networkTraceBean: NetworkTraceBean) {
        // The earlier dialog is dismissed only if it is still added; the new one returned by the
        // helper then takes its place.
        if (dialogFragment!=null && dialogFragment!!.isAdded){
            dialogFragment!!.dismiss()
        }
        dialogFragment = OkHttpLogDetailDialogFragment.showLogDetailDialog(networkTraceBean)
    }

    override fun getMoveType(): Int {
        return 3
    }


    override fun getView(): View {
        return view
    }

    override fun getXoffset(): Int {
        return xOffset
    }

    override fun getYoffset(): Int {
        return yOffset
    }

    /**
     * The offsets are only stored and returned for the float host; this class never applies them
     * to the view.
     */
    override fun setXoffset(xoffset: Int) {
        xOffset = xoffset
    }

    override fun setYoffset(yoffset: Int) {
        yOffset = yoffset
    }

    override fun setCloseFloatListener(closeFloatListener: ClostFloatListener?) {
        this.closeFloatListener = closeFloatListener
    }

}
