/*
 * Builds and shows an action menu for one chat message and carries out the chosen action.
 * showDialog picks entries from the message's child type, sender, state and environment switches,
 * and fills a MessageMenu list and a parallel title list in step. It shows them through
 * showMenuDialog, which stores the dialog in the static alertDialog field. For image messages it
 * also fetches the image file with Glide and, if a QR code is found, appends a scan entry and
 * reopens the menu while the first dialog is still current. A tap goes through menuClick to one
 * helper per type code, then clears alertDialog and posts a conversation refresh event; release()
 * dismisses and forgets the tracked dialog.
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
import com.ef.chat.R;
import com.ef.chat.activity.MobileShareActivity;
import com.ef.chat.model.MessageMenu;
import com.ef.chat.publicnumber.fragment.AppAccountFormStateSearchFragment;
import com.ef.chat.struct.StructFactory;
import com.ef.common.component.scan.ScanHelper;
import com.ef.frame.utils.EFFrameUtils;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.model.event.IMNotifyConversationRefreshEvent;
import com.ef.util.EnvSupportManager;
import com.ef.util.ImageUtil;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.JSONUtil;
import com.jaltatec.util.ToastUtil;
import com.pf.utilcode.util.LogUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * All members are static, and the single shared alertDialog field means only the most recently
 * shown menu is tracked at any time.
 */
@Deprecated
public class ChatAdapterDialogUtil {

    /**
     * Last dialog built by showMenuDialog; set to null after a tap or by release(), and compared
     * by identity in the QR callback to decide whether to reopen the menu.
     */
    public static AlertDialog alertDialog;


    /**
     * Example: a text message (child type 0) sent by the current user, with recall and share
     * enabled and a state such as 3, gets copy, delete, recall and share in that order; tapping
     * row 2 selects the type-4 entry and recalls it.
     */
    public static void showDialog(final Context context, IMStruct002 imStruct002) {
        List<MessageMenu> menuList = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // One-slot holder that lets the asynchronous scan callback see which dialog this call
        // showed; it is filled only after the first showMenuDialog returns.
        final AlertDialog[] shownDialog = new AlertDialog[1];
        //判断消息是否是自身发送的
        boolean isSelf = imStruct002.getFromUserId().intValue() == Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")).intValue() ? true : false;
        // Both early returns happen before any dialog is built, so alertDialog keeps whatever it
        // held before.
        if (imStruct002.getMessageChildType() == 32) {
            //协同消息去除复制和选择,消息无值不做任何处理
            return;
        }
        if (imStruct002.isRecall()) {
            //消息已经撤回无值不做任何处理
            return;
        }
        //复制
        if (imStruct002.getMessageChildType() == 0) {
            // menuList and titles are always appended together so that the row index in the dialog
            // maps to the same MessageMenu; the third argument is the type code menuClick switches
            // on.
            menuList.add(new MessageMenu(imStruct002, ResStringUtil.getString(R.string.chat_copy_message), 0));
            titles.add(ResStringUtil.getString(R.string.chat_copy_message));
        }

        //图片保存
        else if (imStruct002.getMessageChildType() == 1) {
            menuList.add(new MessageMenu(imStruct002, ResStringUtil.getString(R.string.chat_save_photo), 2));
            titles.add(ResStringUtil.getString(R.string.chat_save_photo));
        } else if (imStruct002.getMessageChildType() == 31) {
            //选择
            menuList.add(new MessageMenu(imStruct002, ResStringUtil.getString(R.string.chat_select), 3));
            titles.add(ResStringUtil.getString(R.string.chat_select));
        } else if (imStruct002.getMessageChildType() == 5) {
            //fileid,filename
            menuList.add(new MessageMenu(imStruct002, ResStringUtil.getString(R.string.chat_file_location), 5));
            titles.add(ResStringUtil.getString(R.string.chat_file_location));
        }
        //删除所有消息均可
        menuList.add(new MessageMenu(imStruct002, ResStringUtil.getString(R.string.chat_delete_message), 1));
        titles.add(ResStringUtil.getString(R.string.chat_delete_message));

        //自己发的消息可以撤回
        if (isSelf && EnvSupportManager.isSupportRecallMessage()) {
            menuList.add(new MessageMenu(imStruct002, context.getResources().getString(R.string.wechatview_recallmessage), 4));
            titles.add(context.getResources().getString(R.string.wechatview_recallmessage));
        }

        //分享
        if (EnvSupportManager.isSupportShareMessage() && (imStruct002.getMessageChildType() == 5 ||
                imStruct002.getMessageChildType() == 0 ||
                imStruct002.getMessageChildType() == 1) && imStruct002.getState() != 1 &&
                imStruct002.getState() != 0 && imStruct002.getState() != 2 && imStruct002.getState() != 10) {
            // Sharing needs the switch on, child type 5, 0 or 1, and a state other than 0, 1, 2 or
            // 10; e.g. a text message in state 3 gets the entry, one in state 1 does not.
            menuList.add(new MessageMenu(imStruct002, ResStringUtil.getString(R.string.chat_send_friend), 7));
            titles.add(ResStringUtil.getString(R.string.chat_send_friend));
        }

        // For images the menu is shown at once and any QR entry arrives later; the callback
        // mutates the same lists the open dialog was built from.
        if (imStruct002.getMessageChildType() == 1) {

            //图片url
            String url = JSONUtil.parseJson(imStruct002.getMessage()).get("url").getAsString();

            IdentifyQrCodeManager manager = new IdentifyQrCodeManager();
            // Loading through the application context keeps the Glide request from being tied to
            // the calling activity's lifecycle; the result is delivered as a File.
            Glide.with(context.getApplicationContext()).asFile().apply(new RequestOptions().dontAnimate()).load(url).into(new SimpleTarget<File>() {


                @Override
                public void onResourceReady(File resource, Transition<? super File> transition) {
                    // A null or missing file ends the callback without scanning, leaving the menu
                    // as first shown.
                    if (resource == null) {
                        return;
                    }
                    if (!resource.exists()) {
                        return;
                    }
                    manager.scanImage(resource.getAbsolutePath(), new IdentifyQrCodeManager.ScanCallBack() {
                        @Override
                        public void scanSuccess(String code1, String code) {
                            // The scanned text is stored as the entry's extra result for scanQR;
                            // this entry always lands last in the menu.
                            menuList.add(new MessageMenu(imStruct002, ResStringUtil.getString(R.string.chat_recognition_photo_two), 6, code));
                            titles.add(ResStringUtil.getString(R.string.chat_recognition_photo_two));
                            // Reopen only if the dialog this call showed is still the current one
                            // and visible: after a tap or release() alertDialog is null, and a
                            // newer menu fails the identity test. If the callback runs before
                            // showMenuDialog below, shownDialog[0] is still null, nothing reopens,
                            // and the new entry is simply part of the first dialog.
                            if (alertDialog != null && alertDialog == shownDialog[0] && alertDialog.isShowing()) {
                                //先关闭已经显示的
                                alertDialog.dismiss();
                                // The new dialog replaces alertDialog while shownDialog[0] still
                                // holds the old one, so a later callback will not reopen it again.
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

        showMenuDialog(context, menuList, titles);
        // Recorded after showing so the scan callback can compare it with alertDialog.
        shownDialog[0] = alertDialog;
    }

    /**
     * Labels come from titles and a tap indexes into menuList, so callers must pass lists of equal
     * length in matching order; the created dialog is stored in alertDialog before it is shown.
     */
    private static void showMenuDialog(Context context, List<MessageMenu> menuList, List<String> titles) {

        alertDialog = new AlertDialog.Builder(context)
                .setItems(titles.toArray(new String[menuList.size()]), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // which is the tapped row's position, valid for menuList because both
                        // lists were filled in step.
                        MessageMenu messageMenu = menuList.get(which);

                        menuClick(context, messageMenu);
                        // The action runs before the dialog is cancelled; clearing alertDialog
                        // afterwards stops a pending QR callback from reopening a menu, and the
                        // default refresh event lets conversation views redraw.
                        dialog.cancel();
                        alertDialog = null;
                        EventBus.getDefault().post(new IMNotifyConversationRefreshEvent(IMNotifyConversationRefreshEvent.TYPE_DEFAULT));
                    }
                }).create();


        alertDialog.show();
    }


    /**
     * Dispatches on the type code set in showDialog; unknown codes do nothing, and code 6 uses the
     * stored scan result instead of the message.
     */
    private static void menuClick(Context context, MessageMenu messageMenu) {
        switch (messageMenu.getMenuType()) {
            case 0:
                //拷贝内容
                copyMessage(messageMenu.getImStruct002());
                break;
            case 1:
                JFMessageManager.getInstance().removeMessage(messageMenu.getImStruct002());
                break;
            case 2:
                //保存到相册
                savePicture(messageMenu.getImStruct002());
                break;
            case 4:
                //撤回消息
                recallMessage(messageMenu.getImStruct002());
                break;
            case 3:
                queryFormMessage(messageMenu.getImStruct002());
                break;
            case 5:
                //文件位置
                showFileLocation(context, messageMenu.getImStruct002());
                break;
            //扫码消息
            case 6:
                //QR
                scanQR(context, messageMenu.getOtherResult());
                break;
            case 7:
                //发送给朋友
                sendToFriend(context, messageMenu.getImStruct002());
                break;
            default:
                break;

        }

    }

    /**
     * Opens MobileShareActivity with the message as an extra plus a flag marking it as a
     * single-message share.
     */
    private static void sendToFriend(Context context, IMStruct002 imStruct002) {
        Intent intent = new Intent(context, MobileShareActivity.class);
        intent.putExtra("sendImStruct002", true);
        intent.putExtra("imStruct002",imStruct002);
        context.startActivity(intent);

    }

    /**
     * otherResult is the scanned text attached to the MessageMenu in the scan callback; it is cast
     * to String and handed to ScanHelper.
     */
    private static void scanQR(Context context, Object otherResult) {
        ScanHelper.getInstance().handlerResult(context, (String) otherResult);

    }

    /**
     * 撤回消息
     *
     * @param messageToRecall
     */
    private static void recallMessage(IMStruct002 messageToRecall) {
        // Marks the message id for recall in the local manager first, then sends a recall notice
        // built by StructFactory to the original recipient, whose id and user type come from the
        // message's to-fields.
        JFMessageManager.getInstance().setMessageToRecall(messageToRecall.getMessageID());

        int friendId = messageToRecall.getToUserId();

        //撤回消息后，通知朋友撤回这条消息
        IMStruct002 recallMessage = StructFactory.getInstance()
                .createRecallMessage(messageToRecall.getMessageID(), friendId, messageToRecall.getToUserType());
        JFMessageManager.getInstance().sendMessage(recallMessage);

    }

    //显示大文本消息
    public static void showBigTextView(Context context, IMStruct002 message) {

        // Full-screen dialog showing the message text with smileys rendered by SmileUtils; the
        // window is sized to the display's width and height after show(), and tapping the text
        // closes it.
        final Dialog dlg = new Dialog(context, R.style.FullScreenDialog);
        dlg.setContentView(R.layout.chatavtivity_bigtext);
        TextView textView = (TextView) dlg.findViewById(R.id.tv_big_text);

        textView.setText(SmileUtils.getSmiledText(context, message.getMessage()));
        dlg.show();
        Display d = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        android.view.WindowManager.LayoutParams p = dlg.getWindow()
                .getAttributes();

            p.width = d.getWidth();
            p.height =  d.getHeight();
        dlg.getWindow().setAttributes(p);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
    }

    /**
     * 获取文件名
     *
     * @param imStruct002
     */
    private static String getFileName(IMStruct002 imStruct002) {
        // Returns the FileName field of the message JSON, or an empty string when parsing fails or
        // the key is absent, since every exception is swallowed.
        String fileName = "";
        try {
            fileName = JSONUtil.parseJson(imStruct002.getMessage()).get("FileName").getAsString();
        } catch (Exception e) {
        }
        return fileName;
    }

    /**
     * 拷贝内容
     */
    private static void copyMessage(IMStruct002 imStruct002) {
        String string = "";
        try {
            // The raw body bytes are decoded as UTF-8; the toast below sits outside the try block,
            // so it appears even when decoding throws.
            string = new String(imStruct002.getBody(), "utf-8");
            ClipboardManager clipboardManager = (ClipboardManager) AppContext.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(string);
        } catch (UnsupportedEncodingException e) {
            LogUtils.e(e);
        }
        ToastUtil.showToast(AppContext.getInstance(), R.string.chat_copy_to_clipboard);

    }

    /**
     * 图片消息保存到本地相册
     *
     * @param imStruct002
     */
    private static void savePicture(final IMStruct002 imStruct002) {
        // 调用公共的图片保存网络到本地
        String url = JSONUtil.parseJson(imStruct002.getMessage()).get("url").getAsString();
        // 调用公共的图片保存到本地
        ImageUtil.saveNetWorkImage(url, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // ImageUtil reports the outcome through msg.what on a main-looper handler, so the
                // toasts run on the UI thread: 1 shows the saved message with the public Pictures
                // directory path, 2 and 3 the failure and already-exists strings, and other codes
                // are ignored.
                switch (msg.what) {
                    case 1:
                        Toast.makeText(AppContext.getCurrentActivity(),
                                ResStringUtil.getString(R.string.chat_photo_save_to)
                                        + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                                        .toString() + ResStringUtil.getString(R.string.chat_under_catalog), Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(AppContext.getCurrentActivity(), R.string.chat_photo_save_fail, Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(AppContext.getCurrentActivity(), R.string.chat_photo_existed, Toast.LENGTH_SHORT).show();
                        break;

                    default:
                        break;
                }
            }
        });

    }

    /**
     * 表单消息点击处理
     *
     * @param imStruct002
     */
    private static void queryFormMessage(IMStruct002 imStruct002) {
        // The bundle tells the pushed fragment to show its title bar with the left button visible,
        // the right one hidden and the select string as title.
        Bundle bundle = new Bundle();
        bundle.putSerializable("imStruct002", imStruct002);
        bundle.putBoolean("hide_title_bar", false);
        bundle.putInt("left_visibility", View.VISIBLE);
        bundle.putInt("right_visibility", View.INVISIBLE);
        //查看表单消息
        bundle.putString("titleName", ResStringUtil.getString(R.string.chat_select));
        EFFrameUtils.pushFragment(AppAccountFormStateSearchFragment.class, bundle);
    }

    /**
     * "文件位置"，显示文件的存储位置
     *
     * @param imStruct002
     */
    private static void showFileLocation(Context context, IMStruct002 imStruct002) {
        // filePath stays null unless a path is found; null leads to the not-downloaded toast,
        // otherwise the path itself is toasted.
        String filePath = null;
        if (imStruct002.getFromUserId().intValue() == Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")).intValue()) {
            //自己发送的
            if (imStruct002.getMessage().contains("FileLocalPath")) {
                filePath = JSONUtil.parseJson(imStruct002.getMessage()).get("FileLocalPath").getAsString();
            } else if (imStruct002.getMessage().contains("path")) {
                filePath = JSONUtil.parseJson(imStruct002.getMessage()).get("path").getAsString();
            }

        } else {
            //对方发送的
            String messageId = "";
            if (imStruct002.getMessage().contains("Fileid")) {
                messageId = JSONUtil.parseJson(imStruct002.getMessage()).get("Fileid").getAsString();
            } else if (imStruct002.getMessage().contains("FileId")) {
                messageId = JSONUtil.parseJson(imStruct002.getMessage()).get("FileId").getAsString();
            }
            //获取文件名称和path
            File file = new File(FileUtil.filePath + "/" + messageId + "/" + getFileName(imStruct002));
            // Only an existing file counts; otherwise filePath stays null.
            if (file.exists()) {
                filePath = file.getAbsolutePath();
            }
        }
        if (filePath == null) {
            Toast.makeText(AppContext.getInstance(), R.string.chat_file_not_down_remove, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(AppContext.getInstance(), filePath, Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Dismisses the tracked menu if visible and clears the static reference, which also stops a
     * pending QR callback from reopening a menu because its identity check then fails.
     */
    public static void release() {
        if (alertDialog != null) {
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }

            alertDialog = null;
        }

    }
}
