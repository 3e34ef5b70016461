/*
 * Builds and shows the long-press action menu for a chat message, then carries out the chosen
 * action. showDialog drops messages of child type 32 and recalled ones, then reads the menu
 * configuration from the registry. When there is none it hands off to ChatAdapterDialogUtil.
 * Otherwise it picks the entries configured for the message's child type, adds a recall item,
 * shows the dialog, and for child type 1 scans the downloaded image for a QR code, reopening the
 * menu with an extra item if one is found. The cached registry list, the per-type map and the open
 * alertDialog are shared static state; release() clears the dialog, and each selection is routed
 * through menuClick by the numeric codes that getMenuType and showDialog assign.
 */
package com.ef.chat.utils;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.core.xml.StubObject;
import com.ef.activity.TranslateSettingActivity;
import com.ef.chat.R;
import com.ef.chat.activity.BaseChatActivity;
import com.ef.chat.activity.MobileShareActivity;
import com.ef.chat.model.MessageMenu;
import com.ef.chat.publicnumber.fragment.AppAccountFormStateSearchFragment;
import com.ef.chat.struct.StructFactory;
import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.common.component.scan.ScanHelper;
import com.ef.frame.utils.EFFrameUtils;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.model.event.IMNotifyConversationRefreshEvent;
import com.ef.util.EnvSupportManager;
import com.ef.util.ImageUtil;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.service.Registry;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.JSONUtil;
import com.jaltatec.util.ToastUtil;
import com.google.gson.JsonObject;
import com.pf.utilcode.util.ActivityUtils;
import com.pf.utilcode.util.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 聊天信息长按弹出
 */
public class ChatMessageMenuDialogUtil {

    /**
     * Top-level "ChatMessageMenu" registry entries, loaded once and kept; if the registry returns
     * null the field stays null, so the lookup is tried again on the next showDialog call.
     */
    private static List<StubObject> chatMessageMenuList;
    /**
     * The dialog most recently built by showMenuDialog; the QR-scan callback checks it to decide
     * whether to rebuild the menu, and both the click handler and release() set it back to null.
     */
    public static AlertDialog alertDialog;
    /**
     * Message child type id to its configured menu entries; refilled on every showDialog call, and
     * a later registry entry with the same messageTypeId overwrites an earlier one.
     */
    private static Map<Integer, List<StubObject>> messageMenuMap = new HashMap<>();


    public static void showDialog(final Context context, final IMStruct002 imStruct002) {
        // menuList and titles must stay index-aligned, because the click listener turns the
        // clicked position straight into menuList.get(which).
        final List<MessageMenu> menuList = new ArrayList<>();
        final List<String> titles = new ArrayList<>();
        // Child type 32 gets no menu at all.
        if(imStruct002.getMessageChildType()==32){
            //消息已经不可点击
            return ;
        }
        if (imStruct002.isRecall()) {//对方已经撤回消息
            return;
        }
        if (chatMessageMenuList == null) {
            chatMessageMenuList = Registry.getRegEntryList("ChatMessageMenu");
        }
        // With no menu configuration this menu is not shown; the other dialog utility handles the
        // message instead.
        if (chatMessageMenuList == null) {
            ChatAdapterDialogUtil.showDialog(context, imStruct002);
            return;
        }
        // The map is rebuilt from the registry on every call, so registry changes show up without
        // a restart.
        parseMessageTypeList(chatMessageMenuList);
        if (messageMenuMap.containsKey((int)imStruct002.getMessageChildType())) {
            parseShowMenu(menuList, titles, messageMenuMap.get((int)imStruct002.getMessageChildType()), imStruct002);
        } else {
              // Child types with no configured entries still get a single delete item (code 1).
              menuList.add(new MessageMenu(imStruct002,
                        ResStringUtil.getString(R.string.chat_delete_message), 1));
                titles.add(ResStringUtil.getString(R.string.chat_delete_message));
        }
        // Recall (code 4) is appended after the configured items; it is never produced from the
        // registry ids.
        if (shouldShowRecallMessageMenu(imStruct002)) {//自己发的两分钟内的消息才可以撤回
            menuList.add(new MessageMenu(imStruct002,
                    context.getResources().getString(R.string.wechatview_menu_recallmessage), 4));
            titles.add(context.getResources().getString(R.string.wechatview_menu_recallmessage));
        }

        if(imStruct002.getMessageChildType()==1){
            // For child type 1 the message body is JSON whose "url" field is downloaded as a file
            // and scanned for a QR code.
            JsonObject jsonObject= JSONUtil.parseJson(imStruct002.getMessage());
            String fileurl=jsonObject.get("url").getAsString();

            final IdentifyQrCodeManager manager =new IdentifyQrCodeManager();
            Glide.with(context.getApplicationContext()).
                    asFile().apply(new RequestOptions().dontAnimate()).load(fileurl).into(new SimpleTarget<File>() {

                @Override
                public void onResourceReady(File resource, Transition<? super File> transition) {
                    //识别图片中的二维码
                   if(resource==null)return;
                   if(!resource.exists())return;
                    // The scan runs after the menu has already been shown, so its result can only
                    // extend the menu afterwards.
                    manager.scanImage(resource.getAbsolutePath(), new IdentifyQrCodeManager.ScanCallBack() {
                        @Override
                        public void scanSuccess(String type, String result) {
                            // A found code becomes item 6, carrying the decoded text as its extra
                            // value for scanQR.
                            menuList.add(new MessageMenu(imStruct002,
                                    ResStringUtil.getString(R.string.chat_recognition_photo_two),
                                    6,result));
                            titles.add(ResStringUtil.getString(R.string.chat_recognition_photo_two));
                            // The menu is rebuilt only while the first one is still open; if the
                            // user has already closed it or picked an item, the QR item is added
                            // to the lists but never shown.
                            if (alertDialog != null && alertDialog.isShowing()) {
                                alertDialog.dismiss();
                                showMenuDialog(context, menuList, titles);
                            }
                        }

                        @Override
                        public void scanFail() {

                        }
                    });
                }
            });
        }
        // Shown at once with the items known so far, without waiting for the image download or
        // scan.
        showMenuDialog(context, menuList, titles);
    }

    /**
     * Turns each configured entry into a menu item: its "id" is mapped to an action code, ids with
     * no mapping are skipped, and the entry's caption serves as both the visible title and the
     * item label.
     */
    private static void parseShowMenu(List<MessageMenu> menuList, List<String> titles,
                                      List<StubObject> entryList, IMStruct002 imStruct002) {
        if (entryList == null) {
            return;
        }
        for (int i = 0; i < entryList.size(); i++) {
            StubObject stubObject = entryList.get(i);
            String caption = stubObject.getCaption();
            String id = stubObject.getString("id", "");
            int type = getMenuType(id);
            if (type != -1) {
                // Share (code 7) is left out while the message state is 0, 1, 2 or 10; for
                // example, a message in state 1 with copy, share and delete configured shows only
                // copy and delete.
                if ( type == 7
                        && (imStruct002.getState()==1
                        ||imStruct002.getState()==0
                        ||imStruct002.getState()==2
                        ||imStruct002.getState()==10)) {
                    continue;
                }
                titles.add(caption);
                menuList.add(new MessageMenu(imStruct002, caption, type));
            }
        }
    }

    /**
     * Maps a registry id to an action code, or -1 for an unknown id; the "checkMessage" case sets
     * 9 and then reaches the default break, so it still returns 9.
     */
    private static int getMenuType(String menuType) {
        int result = -1;
        switch (menuType) {
            case "deleteMessage":
                result = 1;
                break;
            case "saveImage":
                result = 2;
                break;
            case "searchFormMessage":
                result = 3;
                break;
            case "fileLocation":
                result = 5;
                break;
            case "translateMessage":
                result = 8;
                break;
            case "copyMessage":
                result = 0;
                break;
            case "shareMessage":
                result = 7;
                break;
            case "checkMessage":
                result = 9;
            default:
                break;
        }
        return result;
    }

    private static void parseMessageTypeList(List<StubObject> chatMessageMenuList) {
        // Each top-level entry gives a "messageTypeId", which Integer.valueOf parses (a
        // non-numeric value throws NumberFormatException), and an "id" used as the registry key
        // for that type's item list.
        for (int i = 0; i < chatMessageMenuList.size(); i++) {
            StubObject stubObject = chatMessageMenuList.get(i);
            String messageType = stubObject.getString("messageTypeId", "");
            List<StubObject> chatMessageTypeList = Registry.getRegEntryList(
                    stubObject.getString("id", ""));
            if (stubObject != null) {
                // A null item list is stored as is; parseShowMenu then returns without adding
                // anything, so the message gets only a possible recall item.
                messageMenuMap.put(Integer.valueOf(messageType), chatMessageTypeList);
            }
        }
    }

    private static void showMenuDialog(final Context context, final List<MessageMenu> menuList, List<String> titles) {
        // Each call builds a new dialog and replaces the static reference, and the titles array is
        // sized from menuList, which is why the two lists must match.
        alertDialog = new AlertDialog
                .Builder(context).setItems(titles.toArray(new String[menuList.size()]),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The clicked position indexes into the captured menuList, which
                                // may include a QR item added by the scan callback.
                                MessageMenu messageMenu = menuList.get(which);
                                menuClick(context, messageMenu);
                                dialog.cancel();
                                alertDialog = null;
                                // Every selection, whatever its action, ends with a default
                                // conversation refresh event.
                                EventBus.getDefault().post(new IMNotifyConversationRefreshEvent(
                                        IMNotifyConversationRefreshEvent.TYPE_DEFAULT));
                            }
                        }).create();
        alertDialog.show();
    }

    /**
     * 点击事件
     *
     * @param context
     * @param messageMenu
     */
    private static void menuClick(Context context, MessageMenu messageMenu) {
        // Dispatches on the codes from getMenuType plus 4 (recall) and 6 (QR) from showDialog; any
        // other code does nothing.
        switch (messageMenu.getMenuType()) {
            case 0:
                copyMessage(messageMenu.getImStruct002());
                break;
            case 1:
                JFMessageManager.getInstance().removeMessage(messageMenu.getImStruct002());
                break;
            case 2:
                savePicture(messageMenu.getImStruct002());
                break;
            case 3:
                queryFormMessage(messageMenu.getImStruct002());
                break;
            case 4://将这条消息撤回
                recallMessage(messageMenu.getImStruct002());
                break;
            case 5:
                showFileLocation(context, messageMenu.getImStruct002());
                break;
            case 6://扫描二维码
                scanQR(context, messageMenu.getOtherResult());
                break;
            case 7:
                sendToFriend(context, messageMenu.getImStruct002());
                break;
            case 8://翻译消息
                translateMessage(context, messageMenu.getImStruct002());
                break;
            case 9:
                // Posts a checked-mode refresh; the click handler then posts a default refresh
                // after it, so the checked-mode event always comes first.
                EventBus.getDefault().post(new IMNotifyConversationRefreshEvent(
                        IMNotifyConversationRefreshEvent.TYPE_CHECKED_MODE));
                break;
            default:
                break;
        }
    }

    private static void sendToFriend(Context context, IMStruct002 imStruct002) {
        // Opens the share screen with a flag and the whole message passed as intent extras.
        Intent intent = new Intent(context, MobileShareActivity.class);
        intent.putExtra("sendImStruct002", true);
        intent.putExtra("imStruct002", imStruct002);
        context.startActivity(intent);
    }

    private static void scanQR(Context context, Object otherResult) {
        // The extra value is the decoded QR text stored by scanSuccess, hence the String cast.
        ScanHelper.getInstance().handlerResult(context, (String) otherResult);
    }

    private static void recallMessage(IMStruct002 imStruct002) {
        // Checked again at click time because the menu may have stayed open past the window; shown
        // at 1:50 after sending and clicked at 2:10, the recall is refused with a toast.
        if (!shouldShowRecallMessageMenu(imStruct002)) {
            ToastUtil.showToast(R.string.chat_message_not_recall);
            return;
        }
        //1设置消息的状态messageState
        JFMessageManager.getInstance().setMessageToRecall(imStruct002.getMessageID());
        //2发送撤回消息

        int userID = imStruct002.getToUserId();
        //构建撤回消息
        IMStruct002 struct002 = StructFactory.getInstance().
                createRecallMessage(imStruct002.getMessageID(),
                        userID, imStruct002.getToUserType());
        // The local copy is marked recalled first, then a recall message built for the original
        // recipient id and type is sent.
        JFMessageManager.getInstance().sendMessage(struct002);
    }

    /**
     * 大字体显示
     *
     */
    public static void showBigTextView(Context context, IMStruct002 messageStruct) {//弹出框
        // Shows the message text, with smileys rendered, in a full-screen dialog that closes when
        // the text is tapped.
        final Dialog dlg = new Dialog(context,
                R.style.FullScreenDialog);
        dlg.setContentView(R.layout.chatavtivity_bigtext);
        TextView tvBig_Text = dlg
                .findViewById(R.id.tv_big_text);
        Spannable span = SmileUtils.getSmiledText(context,
                (messageStruct.getMessage()));
        tvBig_Text.setText(span);
        dlg.show();
        // 弹出框铺满屏幕
        Display display = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        // Window attributes are changed after show() and set to the default display's full width
        // and height.
        android.view.WindowManager.LayoutParams lp = dlg.getWindow()
                .getAttributes();
        lp.width = display.getWidth(); // 设置宽度
        lp.height = display.getHeight();
        dlg.getWindow().setAttributes(lp);
        // 点击弹出框隐藏
        tvBig_Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();

            }
        });
    }

    /**
     * 获取fileName
     * @param messageStruct
     * @return
     */
    private static String getFileName(IMStruct002 messageStruct){
        // Returns an empty string when the message is not JSON or has no "FileName"; the exception
        // is swallowed.
        String fileName="";
        try {
            JsonObject jsonObject= JSONUtil.parseJson(messageStruct.getMessage());
            fileName=  jsonObject.get("FileName").getAsString();
        }catch (Exception e){

        }
        return fileName;
    }

    /**
     * 复制消息
     *
     * @param imStruct002
     */
    private static void  copyMessage(final IMStruct002 imStruct002){
        try {
            String contentMessage = imStruct002.getMessage();
            // Child type 11 stores formatted JSON, which is turned into plain text before copying.
            if (imStruct002.getMessageChildType() == 11) {
                contentMessage = TextFormatMessageUtil.disposeJsonTextMessage(imStruct002);
            }
            // 将文字内容放到系统剪贴板里。
            ClipboardManager clipboard = (ClipboardManager) AppContext.getInstance().getSystemService(AppContext.getInstance().CLIPBOARD_SERVICE);
            clipboard.setText(contentMessage);
        }catch (Exception e){
            LogUtils.e(e);
        }
        // The copied toast is shown even when copying threw and was only logged.
        ToastUtil.showToast(AppContext.getInstance(), R.string.chat_copy_to_clipboard);
    }


    /**
     * 保存图片
     *
     * @param imStruct002
     */
    private static void  savePicture(IMStruct002 imStruct002){
        // Reads the image "url" from the message JSON; the handler runs on the main looper so its
        // toasts can be shown from the save result.
        String url=JSONUtil.parseJson(imStruct002.getMessage()).get("url").getAsString();
        ImageUtil.saveNetWorkImage(url, new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message msg){
                // Result 1 shows the save-to string with the public Pictures directory path, 3 the
                // already-exists string, and 2 the save-failed string; other codes show nothing.
                switch(msg.what){
                    case 1:
                        Toast.makeText(AppContext.getCurrentActivity(), ResStringUtil.getString(R.string.chat_photo_save_to)+ Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES).toString()+ ResStringUtil.getString(R.string.chat_under_catalog), Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(AppContext.getCurrentActivity(), R.string.chat_photo_existed, Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(AppContext.getCurrentActivity(), R.string.chat_photo_save_fail, Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });

    }

    /**
     * 查询搜索
     * @param imStruct002
     */
    private static void  queryFormMessage(IMStruct002 imStruct002){
        // Opens the form search fragment with the message and title-bar settings: left button
        // visible, right button invisible.
        Bundle bundle =new Bundle();
        bundle.putSerializable("imStruct002",imStruct002);
        bundle.putBoolean("hide_title_bar", false);
        bundle.putInt("left_visibility",View.VISIBLE);
        bundle.putInt("right_visibility",View.INVISIBLE);
        bundle.putString("titleName", ResStringUtil.getString(R.string.chat_select));
        EFFrameUtils.pushFragment(AppAccountFormStateSearchFragment.class,bundle);

    }

    /**
     * 查看文件所在路径
     * @param context
     * @param imStruct002
     */
    private static void showFileLocation(Context context,IMStruct002 imStruct002){
         // For the user's own messages a "FileLocalPath" that still exists wins, falling back to
         // the file-id lookup; a "path" key is taken as given; other senders always use the
         // file-id lookup.
         String filepath=null;
        // The sender is compared with the "chatUserId" property parsed as an integer.
        if(imStruct002.getFromUserId().intValue()==Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")).intValue()){//自己
            // The key check is a substring match on the raw message text, done before any JSON
            // parsing.
            if(imStruct002.getMessage().contains("FileLocalPath")) {
                JsonObject jsonObject = JSONUtil.parseJson(imStruct002.getMessage());
                String filePath =jsonObject.get("FileLocalPath").getAsString();
                if(new File(filePath).exists()){
                    filepath=filePath;
                }else {
                    filepath=getFilePathbyFileId(imStruct002);
                }
            }else if(imStruct002.getMessage().contains("path")){
                JsonObject jsonObject = JSONUtil.parseJson(imStruct002.getMessage());
                String filePath =jsonObject.get("path").getAsString();
                filepath=filePath;
            }
        }else{
            filepath=getFilePathbyFileId(imStruct002);
        }
        if(filepath==null){
            Toast.makeText(AppContext.getInstance(), R.string.chat_file_not_down_remove,Toast.LENGTH_LONG).show();
        }else{
            // Every candidate path is checked for existence before it is shown, so a stored "path"
            // that no longer exists gets the not-downloaded toast.
            if(new File(filepath).exists()){
                Toast.makeText(AppContext.getInstance(),filepath,Toast.LENGTH_LONG).show();
            }else{
                Toast.makeText(AppContext.getInstance(), R.string.chat_file_not_down_remove,Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * 翻译消息
     * @param context
     * @param imStruct002
     */
    private static void  translateMessage(final Context context,final IMStruct002 imStruct002){
        short messageType= imStruct002.getMessageChildType();
        // Only child types 0 and 11 are translated; any other type returns without a request or a
        // toast.
        if(messageType!=0 && messageType !=11){//文本消息
            return;
        }
        String  sourceStr=imStruct002.getMessage();
            if(messageType ==11){
                sourceStr=TextFormatMessageUtil.disposeJsonTextMessage(imStruct002);
            }
            final String toLanguage= TranslateSettingActivity.getCurrentTranlateToLanguage();
            // The request body has two parameters: the target language, and jsonText holding a
            // one-element array such as [{"Text":"hello"}].
            JSONArray requestData=new JSONArray();
        try {
            JSONObject data=new JSONObject();
            data.put("Text",sourceStr);
            requestData.put(data);
            HashMap<String,Object>params=new HashMap<>();
            params.put("toLanguage",toLanguage);
            params.put("jsonText",requestData.toString());
            String serviceURL = EnvironmentVariable.getProperty("translateBaseUrl",
                    "http://mobile-server.example/TranslateServer");
            try {
                ((BaseChatActivity) ActivityUtils.getTopActivity()).showLoading(R.string.wechat_is_translating);
            }catch (Exception  e){
                LogUtils.e(e);
            }
            // The top activity's simple class name is passed as the first argument of the
            // asynchronous POST to the "/translate" path under the configured base URL.
            TCommonRequestManager.getInstance(context).requestPostByAsyn( ActivityUtils.getTopActivity().getClass().getSimpleName(),
                    serviceURL+"/translate", params,new BaseRequestManager.ReqCallBack<String>(){
                        @Override
                        public void onReqSuccess(String result) {
                            try {
                                ((BaseChatActivity) ActivityUtils.getTopActivity()).dismissLoading();
                            }catch (Exception e){
                                LogUtils.e(e);
                            }
                            try {
                                // The response must have result "success", and the text is read
                                // from data[0].translations[0].text; an unexpected shape is only
                                // logged, with no failure toast.
                                JSONObject object=new JSONObject(result);
                                if(object.getString("result").equals("success")){
                                    JSONArray array= object.getJSONArray("data");
                                    JSONObject translateObject= array.getJSONObject(0);
                                    JSONArray  translationsArray= translateObject.getJSONArray("translations");
                                    JSONObject secondrObject=translationsArray.getJSONObject(0);
                                    String translate =secondrObject.optString("text","");
                                    // The translation is saved on the message as extra
                                    // "translate", written to the database, and a refresh event
                                    // redraws the conversation.
                                    imStruct002.putExtra("translate",translate);
                                    JFMessageManager.dbManager.update(imStruct002);
                                    EventBus.getDefault().post(new IMNotifyConversationRefreshEvent());
                                }
                            } catch(Exception e){
                                LogUtils.e(e);
                            }
                        }

                        @Override
                        public void onReqFailed(String errorMsg) {
                            try {
                                ((BaseChatActivity) ActivityUtils.getTopActivity()).dismissLoading();
                            }catch (Exception e){
                                LogUtils.e(e);
                            }
                            // Only a failed request, not a bad response body, shows the
                            // translate-failed toast.
                            ToastUtil.showToast(context,R.string.wechat_translate_fail);
                        }
                    });
        }
       catch (Exception e){
           LogUtils.e(e);
       }
    }


    /**
     * Reads "Fileid" before "FileId", then builds FileUtil.filePath/fileId/fileName; for Fileid
     * "abc" and FileName "a.pdf" that is FileUtil.filePath + "/abc/a.pdf", returned only if the
     * file exists, otherwise null.
     */
    private static String getFilePathbyFileId(IMStruct002 imStruct002){
        String fileId="";
        if(imStruct002.getMessage().contains("Fileid")){
            JsonObject jsonObject= JSONUtil.parseJson(imStruct002.getMessage());
            fileId= jsonObject.get("Fileid").getAsString();
        }else if(imStruct002.getMessage().contains("FileId")){
            JsonObject jsonObject= JSONUtil.parseJson(imStruct002.getMessage());
            fileId= jsonObject.get("FileId").getAsString();
        }
        File file=new File(FileUtil.filePath+"/"+fileId+"/"+getFileName(imStruct002));
        if(file.exists()){
            return  file.getAbsolutePath();
        }else{
            return null;
        }
    }


    /**
     * 释放资源
     */
    public static void release() {
        // Dismisses a still-open menu, drops the reference, and then releases the fallback dialog
        // utility as well.
        if(alertDialog!=null){
            if(alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            alertDialog=null;
        }
        ChatAdapterDialogUtil.release();
    }

    /**
     * 获取能否撤回消息的开关，是否是自己发的消息
     * 两分钟内的消息才能撤回
     * @param imStruct002
     * @return
     */
    private static boolean shouldShowRecallMessageMenu(final IMStruct002 imStruct002) {
        if (imStruct002 == null) {
            return false;
        }

        // Recall is allowed only for messages whose sender matches the "chatUserId" property and
        // only when recall support is enabled.
        if (imStruct002.getFromUserId().intValue() == Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")).intValue()
                && EnvSupportManager.isSupportRecallMessage()) {
            // The window is 2*60*1000 = 120000 ms and inclusive: a local time of 1000000 allows a
            // recall until the clock reads 1120000.
            return imStruct002.getLocalTime() + 2 * 60 * 1000 >= System.currentTimeMillis();
        }
        return false;
    }
}
