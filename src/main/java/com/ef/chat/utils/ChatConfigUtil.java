/*
 * Fetches a group's chat-icon configuration from the IM server and turns it into clickable icons
 * inside a menu LinearLayout. getChatConfig sends an asynchronous request under the chatConfig
 * tag; on success parseData checks the JSON result, filters registry entries under GroupRoot
 * against the returned configValue, and adds one ImageView per match with its icon loaded from the
 * unzipped menuImage folder. cancleRequest cancels by the same tag, so it stops whichever request
 * is pending under it. The eagerly created singleton holds no per-call state; everything is passed
 * through parameters.
 */
package com.ef.chat.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.core.xml.StubObject;
import com.ef.chat.model.GroupRootBean;
import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.frame.utils.GlobalAppPathManager;
import com.ef.imsdklib.message.model.Group;
import com.ef.util.AbFragmentManager;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.service.Registry;
import com.pf.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONObject;

/**
 * 请求群聊配置项信息
 *
 */

public class ChatConfigUtil {

    /**
     * Created eagerly at class load; the private constructor leaves getInstance as the only way to
     * reach it.
     */
    private static ChatConfigUtil instance = new ChatConfigUtil();

    /**
     * Shared request tag: every getChatConfig call uses it, and cancleRequest cancels by it.
     */
    private static final String CHAT_CONFIG_TAG="chatConfig";

    private ChatConfigUtil(){}

    public static ChatConfigUtil getInstance(){
        return instance;
    }

    /**
     * 获群聊天List菜单
     * @param context
     * @param llMenu
     * @param group
     */
    public void getChatConfig(final Context context, final LinearLayout llMenu, final Group group) {
        String userId = EnvironmentVariable.getProperty("chatUserId");

        String passWord = EnvironmentVariable.getProperty("chatPassword");
        // Credentials and the base URL come from EnvironmentVariable; a null group returns before
        // any request is sent.
        if (group == null) return;
        int groupId = group.getGroupId();
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("passWord", passWord);
        params.put("groupId", groupId + "");
        // configKey picks which group setting the server returns, here the group chat icon list.
        params.put("configKey", "groupChatIcon");
        // Asynchronous call to IMBaseUrl + "/IMServer/group/getConfig"; success passes the raw
        // body to parseData, while failure is only logged and the menu is left as it was.
        TCommonRequestManager.getInstance(context)
                .requestAsyn(CHAT_CONFIG_TAG, EnvironmentVariable.getProperty("IMBaseUrl") + "/IMServer/group/getConfig", 0, params, new BaseRequestManager.ReqCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        parseData(context, group, llMenu, result);
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        LogUtils.e("ChatConfigUtil:getChatConfig.exception="+errorMsg);
                    }
                });
    }

    /**
     * Cancels any pending config request carrying CHAT_CONFIG_TAG.
     */
    public void cancleRequest(Context context){
        TCommonRequestManager.cannelRequest(CHAT_CONFIG_TAG);
    }
    /**
     * 解析返回数据
     * @param net_json
     */
    private void parseData(final Context context, final Group group, LinearLayout llMenu, String net_json) {
        //生成dock条上icon
        JSONObject jsonObj;
        // Any exception, such as malformed JSON or a registry entry without a chatUserId value
        // (contains(null) throws), is caught at the end and logged, keeping whatever views were
        // added so far.
        try {
            jsonObj = new JSONObject(net_json);
            if (jsonObj.has("result")) {//返回值判断
                String result = jsonObj.getString("result");
                // Anything other than result "success" with a configValue present ends parsing
                // without changing the menu.
                if ("success".equals(result)) {
                    if (!jsonObj.has("configValue")) return;
                    String configValue = jsonObj.getString("configValue");
                    if (configValue != null) {
                        LogUtils.e("configValue=" + configValue);
                        //获取所有可以显示的插件
                        List<StubObject> entryList = Registry.getRegEntryList("GroupRoot");
                        final List<GroupRootBean> groupMenuList = new ArrayList<GroupRootBean>();
                        for (int i = 0; i < entryList.size(); i++) {
                            StubObject stubObj = entryList.get(i);
                            Hashtable<String, String> ht = stubObj.getStubTable();
                            //匹配，是否和后台要显示的插件相同
                            if (configValue.contains(ht.get("chatUserId"))) {
                                GroupRootBean groupRootBean = new GroupRootBean();
                                groupRootBean.setIcon(ht.get("icon"));
                                groupRootBean.setViewType(ht.get("viewType"));
                                groupRootBean.setShow(ht.get("AndroidShow"));
                                groupMenuList.add(groupRootBean);
                            }
                        }
                        // Old icons are removed only when at least one entry matched, so a
                        // response with no matches leaves the previous icons in place; removing
                        // first keeps repeated calls from stacking duplicates.
                        if (groupMenuList.size()>0){
                            if(llMenu!=null){
                                //防止重复添加menu
                                llMenu.removeAllViews();
                            }
                            for (int i=0;i<groupMenuList.size();i++){
                                String path = GlobalAppPathManager.APP_ROOT + "/res/unzip_res/menuImage/" + groupMenuList.get(i).getIcon();
                                final ImageView imageView0 = new ImageView(context);
                                if (!TextUtils.isEmpty(path)) {
                                    LXGlideImageLoader.getInstance().displayImage(context, imageView0, "file://"+path);
                                }
                                // Copy of the loop index for the click listener, which reads the
                                // matched bean by position.
                                final int index=i;
                                imageView0.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Only the icon named group_function_2_ with viewType
                                        // display starts an activity, passing groupId, groupName
                                        // and the entry's AndroidShow value in a new StubObject;
                                        // start failures are logged.
                                        if ("group_function_2_".equals(groupMenuList.get(index).getIcon())) {
                                            String viewType = groupMenuList.get(index).getViewType();
                                            if (viewType != null) {
                                                //跳转界面
                                                if ("display".equals(viewType)){
                                                    //发布
                                                    String groupRootView = groupMenuList.get(index).getShow();
                                                    AbFragmentManager fragmentManager = new AbFragmentManager(context);
                                                    StubObject stubObject0 = new StubObject();
                                                    Hashtable<String, String> hashtable = new Hashtable<String, String>();
                                                    hashtable.put("groupId", group.getGroupId() + "");
                                                    hashtable.put("groupName", group.getGroupName());
                                                    hashtable.put("AndroidShow", groupRootView);
                                                    stubObject0.setStubTable((Hashtable) hashtable);
                                                    try {
                                                        fragmentManager.startActivity(stubObject0, 0, 0);
                                                    } catch (Exception e) {
                                                        LogUtils.e(e);
                                                    }
                                                }else if ("webView".equals(viewType)){
                                                    //显示在webView
                                                }
                                            }
                                        }
                                    }
                                });
                                // With a null llMenu the icons are built but never attached.
                                if(llMenu!=null){
                                    //显示dock上其余按钮
                                    llMenu.addView(imageView0);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
}
