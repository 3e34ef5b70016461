/*
 * Shows a server notice as a modal dialog fragment. The notice bean travels in the fragment
 * arguments, its HTML body is reduced to plain text, and the title and body fill the inflated
 * layout. The dialog is sized to 80% of the screen width and ignores outside touches. Tapping
 * confirm closes it; if the don't-remind box is ticked, it first fires a background request
 * marking the notice as not to be shown again, and that request's result is only logged.
 */
package com.jaltatec.alrovio.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.ef.common.http.retrofit.RxHelper;
import com.ef.liveapp.R;
import com.jaltatec.constant.EnvironmentVariable;
import com.landalin.cscecstudy.bean.AlrovioNoticeBean;
import com.landalin.cscecstudy.bean.AlrovioNoticeParamBean;
import com.landalin.cscecstudy.http.CStudyAPIService;
import com.landalin.cscecstudy.http.CStudyRetrofitManager;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.ScreenUtils;

public class ALROVIONoticeDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Replaced by the bean from the arguments in initData; the initial empty bean is only what the
     * field holds before then.
     */
    AlrovioNoticeBean showNoticeBean = new AlrovioNoticeBean();
    private TextView tvBody;
    private TextView tvTitle;
    private CheckBox checkboxNoremind;
    private String guid;

    /**
     * 返回一个Fragment实例，里面采用bundle存储数据
     */
    public static ALROVIONoticeDialog newInstance(AlrovioNoticeBean param) {
        Bundle args = new Bundle();
        // Kept in the arguments rather than a field so the notice survives fragment recreation;
        // AlrovioNoticeBean must be Serializable.
        args.putSerializable("dialogBean", param);
        ALROVIONoticeDialog fragment = new ALROVIONoticeDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // Width is 80% of the screen, truncated to an int: a 1080 px wide screen gives 864 px.
        // Height wraps the content.
        int width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        Drawable drawable = getResources().getDrawable(R.drawable.cstudy_round_transparent_bg);
        window.setBackgroundDrawable(drawable);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.alrovio_notice_dialog, container, false);
        // Outside taps do not close the dialog; confirm is the path that can send the no-remind
        // request.
        getDialog().setCanceledOnTouchOutside(false);
        // initView must run first, because initData writes into tvBody and tvTitle, which initView
        // looks up.
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        TextView tvConfirm = view.findViewById(com.pm.app.R.id.tv_confirm);
        tvBody = view.findViewById(R.id.tv_body);
        // Lets a long notice body scroll inside the TextView.
        tvBody.setMovementMethod(new ScrollingMovementMethod());
        tvTitle = view.findViewById(com.pm.app.R.id.tv_title);
        checkboxNoremind = view.findViewById(R.id.checkbox_noremind);
        tvConfirm.setOnClickListener(this);

    }

    private void initData() {
        Bundle arguments = getArguments();
        // The arguments must hold the bean, so the fragment has to be created through newInstance.
        AlrovioNoticeBean serializable = (AlrovioNoticeBean) arguments.getSerializable("dialogBean");
        showNoticeBean = serializable;
        tvBody.setText(convertHtmlToText(showNoticeBean.getF_BODY()));
        tvTitle.setText(showNoticeBean.getF_TITLE());
    }

    private void noRemind() {

        Bundle arguments = getArguments();
        AlrovioNoticeBean serializable = (AlrovioNoticeBean) arguments.getSerializable("dialogBean");

        // The base URL is joined without a separator, so it must end with a slash: a base ending
        // in "api/" yields "api/rest/noRemind".
        String csSafePlatBaseUrl = EnvironmentVariable.getProperty("csSafePlatBaseUrl", "");
        String url = csSafePlatBaseUrl + "rest/noRemind";
        AlrovioNoticeParamBean param = new AlrovioNoticeParamBean.Builder()
                .addParam("UserName", EnvironmentVariable.getUserName())
                .addParam("F_GUID", serializable.getF_GUID())
                .addParam("F_NOREMIND", "1")
                .create();

        // Fire-and-forget: a failed response or an error is only logged, and the caller dismisses
        // the dialog without waiting.
        CStudyAPIService noticeObservable = CStudyRetrofitManager.getInstance().getRetrofit().create(CStudyAPIService.class);
        noticeObservable.getNoticeDetail(url, param)
                .compose(RxHelper.io_main())
                .subscribe(cStudyOspBaseResponse -> {
                    if (!cStudyOspBaseResponse.isSuccess()) {
                        LogUtils.e("noRemind request was not successful");
                    }
                }, throwable -> {
                    LogUtils.e(throwable.getMessage());
                });

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.pm.app.R.id.tv_confirm) {
            // noRemind starts before dismiss and keeps running after the dialog closes.
            if (checkboxNoremind.isChecked()) {
                noRemind();
            }
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }


    /**
     * Order matters: <br> and the quote entities must be turned into newlines before the generic
     * tag strip, or they would simply vanish. Example: "a<br>b<p>c</p>&nbsp;" becomes "a\nbc".
     */
    public static String convertHtmlToText(String htmlCode) {
        //用\n 符号替换html代码中的&ldquo;和&rdquo;
        htmlCode = htmlCode.replaceAll("&ldquo;", "\n");
        // htmlCode must not be null, since replaceAll is called on it directly.
        htmlCode = htmlCode.replaceAll("&rdquo;", "\n");

        //用\n替换html代码中的<br>标签，去除<br />标签
        htmlCode = htmlCode.replaceAll("\\<br\\>", "\n");
        // Only the exact lowercase "<br>" becomes a newline; forms such as "<br/>" or "<BR>" are
        // removed by the generic tag strip instead.
        htmlCode = htmlCode.replaceAll("\\<br /\\>", "");
        //去除所有的html代码
        htmlCode = htmlCode.replaceAll("<[^>]*>", "");
        //去除html代码中的&nbsp;
        htmlCode = htmlCode.replaceAll("&nbsp;", "");

        return htmlCode;
    }
}
