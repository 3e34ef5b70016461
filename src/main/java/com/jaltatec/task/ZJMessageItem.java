/*
 * Shows one notice-style chat message as a row with a title, a subtitle and a content line, all
 * read from the message body as UTF-8 JSON. setIMStruct002 parses the body and fills the three
 * texts. It then applies optional subtitle and background colors, falling back to theme colors.
 * The parsed object stays in mJSONObject. toStudySafeDetail reads its "showType" entry to open
 * either a web page or a native screen through AbFragmentManager, so it depends on setIMStruct002
 * having parsed a body first.
 */
package com.jaltatec.task;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.xml.StubObject;
import com.ef.chat.item.manager.IMessageItem;
import com.ef.common.component.webview.WebViewParamBean;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.util.AbFragmentManager;
import com.jaltatec.frame.ViewSize;
import com.jaltatec.taskcomps.R;
import com.jaltatec.taskcomps.utils.QMToastUtils;
import com.lb.webcore.ui.CommonWebCoreActivity;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.StringUtils;

import org.json.JSONObject;

/**
 * 通知类消息项：显示标题、副标题和内容
 */
public class ZJMessageItem extends LinearLayout implements IMessageItem, View.OnClickListener {


    /**
     * Last message passed to setIMStruct002, kept even when its body fails to parse.
     */
    private IMStruct002 message;
    /**
     * Parsed body. It is only replaced when parsing succeeds, so after a failed parse it still
     * holds the previous message's object, or null if none parsed yet.
     */
    private JSONObject mJSONObject;

    private TextView tvTitle, subTitle,tvMsg;
    private LinearLayout ll_message;

    private Context mContext;
    private AbFragmentManager abFragmentManager;

    public ZJMessageItem(Context context) {
        super(context);
        mContext = context;
        // Used only by toStudySafeDetail to start native screens.
        abFragmentManager = new AbFragmentManager(mContext);
        // With a non-null root, inflate attaches the layout's children to this item and returns
        // the root, so view here is this item itself.
        final ViewGroup view = (ViewGroup) ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.task_item_notice, this);
        tvTitle = view.findViewById(R.id.tv_task_title);
        subTitle = view.findViewById(R.id.tv_subtitle);
        tvMsg = view.findViewById(R.id.tv_msg);
        ll_message = view.findViewById(R.id.ll_message);
        // Only the inner ll_message container is clickable, not the whole item.
        ll_message.setOnClickListener(this);
    }

    @Override
    public View messageView() {
        return this;
    }

    @Override
    public ViewSize messageViewSize() {
        return null;
    }

    /**
     * Nothing is reset here, because each successful setIMStruct002 rewrites all three texts and
     * both colors.
     */
    @Override
    public void prepareForReuse() {

    }

    /**
     * The message is stored before the body is parsed. If decoding or parsing fails, the outer
     * catch clears all three texts and leaves both colors as they were.
     */
    @Override
    public void setIMStruct002(IMStruct002 msg) {
        message = msg;
        try {
            // Decoding failure or malformed JSON jumps to the outer catch, skipping every setText
            // below.
            String value = new String(msg.getBody(), "UTF-8");
            mJSONObject = new JSONObject(value);
            // optString returns "" for an absent key, so a missing field shows as blank text
            // rather than failing.
            tvTitle.setText(mJSONObject.optString("title"));
            // Only the content goes through ToDBC, so full-width characters in title and subtitle
            // stay as they are.
            tvMsg.setText(ToDBC(mJSONObject.optString("content")));
            subTitle.setText(mJSONObject.optString("subtitle"));
            // Inner try so that a bad color string, which makes Color.parseColor throw, only
            // resets the two colors and keeps the texts already set.
            try {
                //副标题颜色与底部背景色
                if (!mJSONObject.optString("subtitleColor").equals("")) {
                    subTitle.setTextColor(Color.parseColor(mJSONObject.optString("subtitleColor")));
                } else {
                    subTitle.setTextColor(getResources().getColor(R.color.common_text_color));
                }
                if (!mJSONObject.optString("bottomBgColor").equals("")) {
                    ll_message.setBackgroundColor(Color.parseColor(mJSONObject.optString("bottomBgColor")));
                } else {
                    ll_message.setBackgroundColor(getResources().getColor(R.color.common_fg_color));
                }
            } catch (Exception e) {
                subTitle.setTextColor(getResources().getColor(R.color.common_text_color));
                ll_message.setBackgroundColor(getResources().getColor(R.color.common_fg_color));
                LogUtils.e(e);
            }
        } catch (Exception e) {
            tvTitle.setText("");
            tvMsg.setText("");
            subTitle.setText("");
            e.printStackTrace();
        }
    }

    /**
     * 获取此消息项是否正在使用中
     *
     * @return
     */
    @Override
    public boolean getIsInUse() {
        // isShown is true only while this view and all its ancestors are visible and attached to a
        // window.
        return isShown();
    }

    /**
     * 设置此消息项是否正在使用中
     */
    @Override
    public void setIsInUse(boolean isInUse) {
        //no-op
    }

    /**
     * 全角字符转半角
     */
    private String ToDBC(String input) {
        // A null input yields an empty string instead of throwing.
        if (input == null) {
            return "";
        }
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // Ideographic space U+3000 becomes an ASCII space.
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 65248);
            }
        }
        // Works on a copied char array, so the input string is not modified.
        return new String(c);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_message) {
            //点击消息不做处理
        }
    }

    /**
     * Throws NullPointerException if no body has parsed yet, since mJSONObject is then null.
     */
    private void toStudySafeDetail() {
        JSONObject showType = mJSONObject.optJSONObject("showType");
        // A missing "showType" object or an empty "type" ends here with no navigation; any type
        // other than "web" or "native" also falls through doing nothing.
        if (showType == null || StringUtils.isEmpty(showType.optString("type"))) {
            return;
        }
        String type = showType.optString("type");
        if ("web".equals(type)) {
            String webUrl = showType.optString("url");
            LogUtils.i("\u6d41\u7a0b\u8def\u5f84url\u4e3a " + webUrl);
            WebViewParamBean webViewParamBean = new WebViewParamBean();
            webViewParamBean.setUrl(webUrl);
            // Title bar shows only for the exact string "1"; absent defaults to "0", hidden.
            webViewParamBean.setShowTitleBar("1".equals(showType.optString("showTitleBar", "0")));
            // statusBarShowMode must be integer text; Integer.parseInt throws
            // NumberFormatException otherwise, and nothing here catches it.
            webViewParamBean.setStatusBarShowMode(Integer.parseInt(
                    showType.optString("statusBarShowMode", "0")));
            webViewParamBean.setStatusBarColor(
                    showType.optString("statusBarColor", ""));
            webViewParamBean.setTitleBarTintColor(
                    showType.optString("titleBarTintColor", ""));
            webViewParamBean.setTitleBarBgColor(
                    showType.optString("titleBarBgColor", ""));
            CommonWebCoreActivity.starter(mContext, webViewParamBean);
        } else if ("native".equals(type)) {
            //打开原生界面
            String AndroidShow = showType.optString("AndroidShow");
            // A native target needs a class name in AndroidShow; without one nothing opens.
            if (TextUtils.isEmpty(AndroidShow)) {
                return;
            }
            StubObject stubObject = new StubObject();
            // Only for this one class name is "TaskData" copied into the stub as "taskData" before
            // the name is replaced.
            if ("com.jaltatec.taskcomps.activity.ApproveDetailsActivity".equals(AndroidShow)) { //旧版本审批单详情
                stubObject.setString("taskData", mJSONObject.optString("TaskData"));
                AndroidShow = "com.jaltatec.taskcomps.mvvm.ui.billapproval.BillDetailWithApprovalActivity"; //替换新版本审批单详情
            }
            stubObject.setString("AndroidShow", AndroidShow);
            // Every native target receives the "MessageJump" string as StudyMessageData.
            stubObject.setString("StudyMessageData", mJSONObject.optString("MessageJump"));
            try {
                // If starting fails, the exception message is shown in a toast instead of
                // propagating.
                abFragmentManager.startActivity(stubObject, 0, 0);
            } catch (Exception e) {
                e.printStackTrace();
                QMToastUtils.showQMUIToast(mContext, e.getMessage(), 0);
            }
        }

    }

}
