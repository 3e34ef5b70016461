/*
 * Shows one recorded network trace as a copyable text dialog. A caller hands a NetworkTraceBean to
 * showLogDetailDialog, which stores it in the fragment arguments through newInstance and shows the
 * dialog on the top activity. onCreateView binds the views and calls initData, which reads the
 * bean back and writes the URL, method, headers, body, status code, per-phase timings and error
 * into the text view. onStart then pins the window to the top of the screen at full width.
 */
package com.ef.common.http.log;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.ef.mobilecomps.R;
import com.pf.devops.nettrace.bean.NetworkTraceBean;
import com.pf.utilcode.util.ActivityUtils;
import com.pf.utilcode.util.ClipboardUtils;
import com.pf.utilcode.util.SpanUtils;
import com.pf.utilcode.util.ToastUtils;

import java.util.Map;
import java.util.Set;

public class OkHttpLogDetailDialogFragment extends DialogFragment {

    private ImageView ivClose;
    private Button buttonCopy;
    private TextView tvDetail;

    /**
     * Returns null and shows nothing when there is no top activity. The top activity must be an
     * AppCompatActivity, or the cast throws ClassCastException.
     */
    public static DialogFragment showLogDetailDialog(NetworkTraceBean log) {
        OkHttpLogDetailDialogFragment fragment = newInstance(log);
        if (ActivityUtils.getTopActivity() != null) {
            fragment.show(((AppCompatActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager(), "OkHttpLogDetailDialogFragment");
            return fragment;
        }
        return null;
    }

    /**
     * The bean travels as a Serializable argument, so it comes back with the fragment's arguments
     * if the system recreates the fragment.
     */
    public static OkHttpLogDetailDialogFragment newInstance(NetworkTraceBean log) {
        Bundle args = new Bundle();
        args.putSerializable("log", log);
        OkHttpLogDetailDialogFragment fragment = new OkHttpLogDetailDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialog = inflater.inflate(R.layout.third_common_dialog_http_log_detail, container, false);
        ivClose = dialog.findViewById(R.id.iv_close);
        buttonCopy = dialog.findViewById(R.id.button_copy);
        tvDetail = dialog.findViewById(R.id.tv_detail);
        // Copies whatever the detail view currently shows, which is the text built by initData.
        buttonCopy.setOnClickListener(v -> {
            ClipboardUtils.copyText(tvDetail.getText());
            ToastUtils.showShort("已复制");
        });
        ivClose.setOnClickListener(v -> {
            dismiss();
        });
        // Must run after tvDetail is looked up, because initData binds its span builder to that
        // view.
        initData();
        return dialog;
    }

    private void initData() {
        // Assumes the arguments were set by newInstance. Without them getArguments() returns null
        // and this line throws.
        NetworkTraceBean networkTraceBean = (NetworkTraceBean) getArguments().getSerializable("log");
        SpanUtils spanUtils = SpanUtils.with(tvDetail);
        spanUtils.append("url：").append(networkTraceBean.getFullUrl()).append("\n");
        spanUtils.append("method：").append(networkTraceBean.getMethod()).append("\n");
        spanUtils.append("请求头：").append(requestHeadersToString(networkTraceBean.getRequestHeaders())).append("\n");
        spanUtils.append("请求体：").append(networkTraceBean.getRequestBodyString()).append("\n");
        spanUtils.append("响应码：").append(networkTraceBean.getStatusCode() + "").append("\n");
        // Each timing is the trace item for a fixed key with ms appended by string concatenation,
        // so a null entry shows as nullms.
        spanUtils.append("请求总耗时：").append(networkTraceBean.getTraceItemList().get("totalTime") + "ms").append("\n");
        spanUtils.append("DNS解析耗时：").append(networkTraceBean.getTraceItemList().get("dns") + "ms").append("\n");
        spanUtils.append("Secure Connect耗时：").append(networkTraceBean.getTraceItemList().get("secureConnect") + "ms").append("\n");
        spanUtils.append("Connect耗时：").append(networkTraceBean.getTraceItemList().get("connect") + "ms").append("\n");
        spanUtils.append("RequestHeader耗时：").append(networkTraceBean.getTraceItemList().get("requestHeaders") + "ms").append("\n");
        spanUtils.append("RequestBody耗时：").append(networkTraceBean.getTraceItemList().get("requestBody") + "ms").append("\n");
        spanUtils.append("ResponseHeader耗时：").append(networkTraceBean.getTraceItemList().get("responseHeaders") + "ms").append("\n");
        spanUtils.append("ResponseBody耗时：").append(networkTraceBean.getTraceItemList().get("responseBody") + "ms").append("\n");
        // Concatenating with an empty string turns a null message into the text null instead of
        // failing.
        spanUtils.append("errorMsg：").append(networkTraceBean.getErrorMsg() + "").append("\n");
        spanUtils.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog exists by this point. This stretches its window to full width, sizes its
        // height to the content and anchors it at the top of the screen.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setGravity(Gravity.TOP);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);
    }


    /**
     * Flattens headers into key:value; pairs in the map's iteration order. For example,
     * {Accept=json} gives Accept:json; and an empty map gives an empty string. A null map throws
     * NullPointerException.
     */
    private String requestHeadersToString(Map<String, String> header) {
        StringBuilder sb = new StringBuilder();
        Set<String> set = header.keySet();
        for (String key : set) {
            sb.append(key).append(":").append(header.get(key)).append(";");
        }
        return sb.toString();
    }
}
