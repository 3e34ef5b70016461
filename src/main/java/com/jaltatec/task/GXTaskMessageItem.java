/*
 * Renders one workflow chat message as a card whose texts, colors and rows come from the message's
 * JSON body, and opens a matching screen when tapped. setIMStruct002 stores the message, decodes
 * its body as UTF-8 JSON and fills the title, subtitle, state icons, background colors and a
 * content area. That area holds either column rows read from TaskData or HTML text. The click
 * listener separately parses message.getMessage() with net.sf.json, copies its keys into a
 * StubObject and tries the two TaskFlowMsgRouterManager routes before falling back to the
 * AndroidShow target. A tap before any bind ends in the listener's catch and shows the error
 * toast.
 */
package com.jaltatec.task;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.core.xml.StubObject;
import com.ef.chat.item.manager.IMessageItem;
import com.ef.chat.utils.DateUtils;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.imageloader.GlideImageLoader;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.ui.util.DisplayUtil;
import com.ef.util.AbFragmentManager;
import com.jaltatec.frame.ViewSize;
import com.jaltatec.taskcomps.R;
import com.jaltatec.taskcomps.utils.TaskFlowMsgRouterManager;
import com.pf.resmanager.ResFileManager;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ToastUtils;

import java.io.File;
import java.math.BigDecimal;
import java.util.Hashtable;
import java.util.Set;

import net.sf.json.JSONArray;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工作流消息
 */

public class GXTaskMessageItem extends LinearLayout implements IMessageItem {
    private Context mContext;

    private IMStruct002 message;
    private JSONObject mJSONObject;
    /**
     * Created once per view and used by the click handler to launch the AndroidShow target from a
     * StubObject.
     */
    private AbFragmentManager mAbFragmentManager ;

    private TextView tvTitle;
    private TextView tvSubTitle;
    private ImageView ivStateBlue;
    private ImageView ivStateRed;
    private LinearLayout llContent;

    private LinearLayout llMessage;
    private LinearLayout llTitle;
    private ImageView ivState;
    private RelativeLayout rlBottom;
    private View detailLine;

    public GXTaskMessageItem(final Context context) {
        super(context);
        this.mContext = context;
        mAbFragmentManager  = new AbFragmentManager(context) ;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.chat_item_gxtask, this);

        tvTitle = (TextView) findViewById(R.id.tv_task_title);
        tvSubTitle = (TextView) findViewById(R.id.tv_task_subTitle);
        ivStateBlue = (ImageView) findViewById(R.id.iv_gxtask_flag);
        ivStateRed = (ImageView) findViewById(R.id.iv_gxtask_flag_false);
        llContent = (LinearLayout) findViewById(R.id.ll_task_content);

        llMessage = (LinearLayout) findViewById(R.id.ll_message);
        llTitle = (LinearLayout) findViewById(R.id.ll_title);
        ivState= findViewById(R.id.iv_state);
        rlBottom = findViewById(R.id.rl_bottom);
        detailLine = findViewById(R.id.layout_detailLine);


        ivStateBlue.setVisibility(View.GONE);
        ivStateRed.setVisibility(View.GONE);

        //设置view的宽度为手机的4/5, 高度MATCH_PARENT
        int defaultWidth = DisplayUtil.getMobileWidth(context) * 4 / 5;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(defaultWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);


        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The click path reads message.getMessage() with net.sf.json, apart from the
                    // body that setIMStruct002 parses with org.json.
                    net.sf.json.JSONObject jsonObject = net.sf.json.JSONObject.fromObject(message.getMessage());
                    int animIn = R.anim.slide_in_from_right;
                    int animOut = R.anim.slide_out_to_left;
                    // The default is the slide-from-right pair; "present" switches to the bottom
                    // push pair, and any other value, "alert" included, keeps the default.
                    if (jsonObject.has("tcms")) {
                        String animstr = jsonObject.getString("tcms");
                        if (!animstr.equals("") && animstr.equals("present")) {
                            animIn = R.anim.push_bottom_in;
                            animOut = R.anim.push_top_out;
                        } else if (!animstr.equals("")) {
                            if (animstr.equals("alert")) {

                            }
                        }
                    }
                    // Each top-level key is stored as its string form, so nested objects such as
                    // TaskData travel as JSON text; the raw message is added under "imStruct002".
                    StubObject stubObject = new StubObject();
                    Hashtable<String, Object> stringObjectHashtable = new Hashtable<String, Object>();
                    stubObject.setStubTable(stringObjectHashtable);
                    for (String s : (Set<String>) jsonObject.keySet()) {
                        stringObjectHashtable.put(s, jsonObject.get(s).toString());
                    }
                    stringObjectHashtable.put("imStruct002", message);

                    //判断是否允许点击
                    String enableClick = jsonObject.optString("enableClick", "1");
                    if (enableClick.equals("0")) {
                        return;
                    }

                    //按任务数据路由跳转
                    if (TaskFlowMsgRouterManager.routerRedirect(context, jsonObject.optJSONObject("TaskData"), stubObject)) {
                        return;
                    }
                    if (TaskFlowMsgRouterManager.taskRouter(context, jsonObject, stubObject)) {
                        return;
                    }
                    String androidShow = jsonObject.optString("AndroidShow","");
                    // Without an AndroidShow target the tap does nothing.
                    if(TextUtils.isEmpty(androidShow)){
                        return ;
                    }
                    // This one class name is replaced in the stub table by
                    // BillDetailWithApprovalActivity; any other name passes through unchanged.
                    if("com.jaltatec.taskcomps.activity.ApproveDetailsActivity".equals(androidShow)){
                        stringObjectHashtable.put("AndroidShow","com.jaltatec.taskcomps.mvvm.ui.billapproval.BillDetailWithApprovalActivity");
                    }
                    mAbFragmentManager.startActivity(stubObject, animIn, animOut);
                } catch (Exception e) {
                    LogUtils.e(e);
                    ToastUtils.showShort("单据信息查看异常");
                }
            }
        });
    }

    /**
     * Binds a message to a view that may be reused, so most fields set here are also reset in
     * their else branch to clear the previous message.
     */
    @Override
    public void setIMStruct002(IMStruct002 message) {
        this.message = message;
        String body = null;
        try {
            // Any parse failure ends the bind at the outer catch. A body that is not valid JSON
            // clears the texts and content of the previous bind.
            body = new String(message.getBody(), "UTF-8");
            mJSONObject = new JSONObject(body);
            JSONObject TaskData = mJSONObject.optJSONObject("TaskData");
            //标记是否失败
            String status = mJSONObject.optString("status");
            // Only the exact status "error" shows the red flag. Any other value, absent included,
            // shows the blue flag, loaded from the "image" URL when one is present with
            // gxtask_yiban passed along, or set from that drawable otherwise.
            if (status.equals("error")) {
                ivStateRed.setVisibility(View.VISIBLE);
                ivStateBlue.setVisibility(View.GONE);
            } else {
                ivStateRed.setVisibility(View.GONE);
                ivStateBlue.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(mJSONObject.optString("image"))) {
                    GlideImageLoader.getInstance().displayImage(mContext, ivStateBlue, mJSONObject.optString("image"), R.drawable.gxtask_yiban);
                } else {
                    ivStateBlue.setImageResource(R.drawable.gxtask_yiban);
                }
            }

            // An absent key clears the previous text on a reused view.
            if (mJSONObject.has("title")) {
                tvTitle.setText(mJSONObject.optString("title"));
            } else {
                tvTitle.setText("");
            }
            if (mJSONObject.has("subtitle")) {
                tvSubTitle.setText(mJSONObject.optString("subtitle"));
            } else {
                tvSubTitle.setText("");
            }
            // Defaults: the state icon is hidden and the subtitle shown; the showStateIcon block
            // below may swap them.
            if (ivState != null) {
                ivState.setVisibility(GONE);
            }
            tvSubTitle.setVisibility(VISIBLE);

            // Color.parseColor throws IllegalArgumentException on a malformed color string. This
            // catch logs it and skips the remaining color and state-icon steps, while the
            // enableClick and content steps below still run.
            try {
                if (!mJSONObject.optString("subtitleColor").equals("")) {
                    tvSubTitle.setTextColor(Color.parseColor(mJSONObject.optString("subtitleColor")));
                } else {
                    tvSubTitle.setTextColor(getResources().getColor(R.color.common_level3_base_color));
                }

                if (!mJSONObject.optString("bottomBgColor").equals("")) {
                    rlBottom.setBackgroundColor(Color.parseColor(mJSONObject.optString("bottomBgColor")));
                } else {
                    rlBottom.setBackgroundColor(getResources().getColor(R.color.common_fg_color));
                }

                // A title color also tints llMessage's background, which must be a
                // GradientDrawable. mutate keeps that tint from reaching other views that share
                // the same drawable.
                if (!mJSONObject.optString("titleBgColor").equals("")) {
                    llTitle.setBackgroundColor(Color.parseColor(mJSONObject.optString("titleBgColor")));
                    ((GradientDrawable) llMessage.getBackground().mutate()).setColor(Color.parseColor(mJSONObject.optString("titleBgColor")));
                } else {
                    llTitle.setBackgroundColor(getResources().getColor(R.color.common_fg_color));
                    ((GradientDrawable) llMessage.getBackground().mutate()).setColor(getResources().getColor(R.color.common_fg_color));
                }

                if (!mJSONObject.optString("contentBgColor").equals("")) {
                    llContent.setBackgroundColor(Color.parseColor(mJSONObject.optString("contentBgColor")));
                } else {
                    llContent.setBackgroundColor(getResources().getColor(R.color.common_fg_color));
                }
                 // The state icon replaces the subtitle only when showStateIcon is the string
                 // "true", TaskData exists, RESR_STATUS is "proessed" or "pending", and the
                 // matching icon file exists under ResFileManager.IMAGE_DIR.
                 if("true".equals(mJSONObject.optString("showStateIcon")) && TaskData!=null){
                    if("proessed".equals(TaskData.optString("RESR_STATUS"))){
                        File file = new File(ResFileManager.IMAGE_DIR+"/processedIcon");
                        if(file.exists()){
                            if(ivState!=null){
                                ivState.setVisibility(VISIBLE);
                                LXGlideImageLoader.getInstance().displayImage(mContext,ivState,file.getAbsolutePath());
                                tvSubTitle.setVisibility(GONE);
                            }

                        }

                    }else if("pending".equals(TaskData.optString("RESR_STATUS"))){
                        File file = new File(ResFileManager.IMAGE_DIR+"/pendingIcon");
                        if(file.exists()){
                            if(ivState!=null){
                                ivState.setVisibility(VISIBLE);
                                LXGlideImageLoader.getInstance().displayImage(mContext,ivState,file.getAbsolutePath());
                                tvSubTitle.setVisibility(GONE);
                            }
                        }
                    }
                }
            }catch (IllegalArgumentException e){
                LogUtils.e(e);
            }
            //判断是否允许点击以隐藏底部按钮
            String enableClick = mJSONObject.optString("enableClick", "1");
            if (enableClick.equals("0")) {
                rlBottom.setVisibility(View.GONE);
                detailLine.setVisibility(View.GONE);
            } else {
                rlBottom.setVisibility(View.VISIBLE);
                detailLine.setVisibility(View.VISIBLE);
            }

            //内容类型
            llContent.removeAllViews();
            String contentType = mJSONObject.optString("contentType", "task");
            switch (contentType) {
                case "task":
                    //普通的单据类型
                    JSONArray jsonArray = JSONArray.fromObject(mJSONObject.optString("viewColumn"));
                    if (jsonArray == null || jsonArray.size() <= 0) {
                        return;
                    }
                    for (int i = 0; i < jsonArray.size(); i++) {
                        net.sf.json.JSONObject column = jsonArray.getJSONObject(i);
                        // Without TaskData the loop returns on its first pass, so no rows are
                        // shown.
                        if (TaskData == null) {
                            return;
                        }
                        String columnType = column.optString("type");
                        String columnName = column.optString("id");
                        View view = View.inflate(getContext(), R.layout.chat_item_gxtask_content_item, null);
                        TextView tvItemKey = view.findViewById(R.id.tv_content_item_name);
                        TextView tvItemValue = view.findViewById(R.id.tv_content_item_value);
                        String columnValue = "";
                        // Only the "string" and "datetime" types fill in a value; any other type
                        // shows the column name with an empty value.
                        if (columnType.equals("string")) {
                            columnValue = TaskData.optString(columnName);
                        }
                        // Timestamps may arrive in scientific notation. For example, "1.7E12"
                        // becomes "1700000000000" through toPlainString before
                        // DateUtils.timeStamp2Date formats it. A non-numeric value makes
                        // BigDecimal throw, and the outer catch ends the bind.
                        if (columnType.equals("datetime") && !TaskData.optString(columnName).equals("")) {
                            String dateString = TaskData.optString(columnName);
                            BigDecimal numberBigDecimal = new BigDecimal(dateString);
                            String how = numberBigDecimal.toPlainString();//避免输出为科学计数法
                            columnValue = DateUtils.timeStamp2Date(how, null);
                        }
                        // On a bad column color the row is still added, with its default value
                        // color.
                        try {
                            if (!column.optString("color").equals("")) {
                                tvItemValue.setTextColor(Color.parseColor(column.optString("color")));
                            }
                        }catch (IllegalArgumentException e){
                            //颜色格式错误时忽略
                        }

                        tvItemKey.setText(column.optString("name"));
                        tvItemValue.setText(columnValue);
                        llContent.addView(view);
                    }
                    break;
                case "content":
                    //简单的文本内容
                    TextView tv = new TextView(mContext);
                    tv.setTextColor(getResources().getColor(R.color.common_level2_base_color));
                    tv.setTextSize(14f);
                    llContent.addView(tv);
                    // Html 和Html的转义
                    try {
                        // API 24 (N) and above use the overload that takes FROM_HTML_MODE_LEGACY,
                        // and older versions use the single-argument form; if parsing throws, the
                        // raw string is shown instead.
                        Spanned spanned = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(mJSONObject.optString("content"), Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(mJSONObject.optString("content"));
                        tv.setText(spanned);
                    } catch (Exception e) {
                        e.printStackTrace();
                        tv.setText(mJSONObject.optString("content"));
                    }

                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            tvTitle.setText("");
            tvSubTitle.setText("");
            llContent.removeAllViews();
            LogUtils.e(e);
        } catch (Exception e) {
            LogUtils.e(e);

        }

    }


    public View messageView() {
        return this;
    }

    /**
     * Returns null; this item reports no size of its own.
     */
    public ViewSize messageViewSize() {
        return null;
    }

    /**
     * In use means currently shown; setIsInUse ignores its argument, so it does not change this
     * value.
     */
    public boolean getIsInUse() {
        return isShown();
    }

    public void setIsInUse(boolean isInUse) {

    }

    public void prepareForReuse() {
    }
}
