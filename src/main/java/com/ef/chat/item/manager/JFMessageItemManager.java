/*
 * Hands out chat message views and reuses the ones it has already built. getMessageItem turns a
 * message into a pool key: its child type, 98 for recalled messages, or a class name read from the
 * message JSON for types 88 and 89. It scans that key's pool for an item that is free and
 * detached, and otherwise builds one through a type switch, reflection or a resource-configured
 * class table, then adds it to the pool. All callers share the pools in one static map, and the
 * pools grow until release clears them. Every non-null item handed out is reset and marked in use.
 */
package com.ef.chat.item.manager;

import android.content.Context;

import com.ef.chat.R;
import com.ef.chat.item.AnimationItem;
import com.ef.chat.item.CallingCardMessageItem;
import com.ef.chat.item.ChatTipsMessageItem;
import com.ef.chat.item.CommandMessageItem;
import com.ef.chat.item.CommonLikeOrCommentMessageItem;
import com.ef.chat.item.CommonMessageItem;
import com.ef.chat.item.FileMessageItem;
import com.ef.chat.item.FormMessageItem;
import com.ef.chat.item.FormMessageItemNative;
import com.ef.chat.item.GotoApplicationMessageItem;
import com.ef.chat.item.ImageMessageItem;
import com.ef.chat.item.LocationMapItem;
import com.ef.chat.item.MeetingMessageItem;
import com.ef.chat.item.NotificationItem;
import com.ef.chat.item.PayCardItem;
import com.ef.chat.item.PublicNumberMessageItem;
import com.ef.chat.item.ReCallMessageItem;
import com.ef.chat.item.RecognitionMessageItem;
import com.ef.chat.item.RedPackageItem;
import com.ef.chat.item.ShareMessageItem;
import com.ef.chat.item.TGTaskFormMessageItem;
import com.ef.chat.item.TransferItem;
import com.ef.chat.item.VideoMessageItem;
import com.ef.chat.item.VoiceItem;
import com.ef.chat.item.VoiceRecognitionItem;
import com.ef.chat.item.ZoneMessageItem;
import com.ef.chat.messageview.item.JFTextMessageItem;
import com.ef.chat.messageview.item.SecretFileMessageItem;
import com.ef.chat.messageview.item.SecretLetterMessageItem;
import com.ef.chat.messageview.item.SecretPictureMessageItem;
import com.ef.chat.messageview.item.TextFormatMessageItem;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.jaltatec.util.AppContext;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.ReflectUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * IMessageItem重用管理类
 *
 */
public class JFMessageItemManager {

    /**
     * 存储可以复用的messageItem
     */
    private static Map<String, ArrayList<IMessageItem>> messageItemPool = new HashMap<String, ArrayList<IMessageItem>>();

    /**
     * 向池中添加一个messageItem
     *
     * @param itemKey  messageItem的标记
     * @param iMessageItem 要添加的messageItem
     */
    private static void addItemPool(String itemKey, IMessageItem iMessageItem) {
        // The list for a key is created on first use. Items are only ever appended here, and they
        // leave the pool only when release clears the whole map.
        ArrayList<IMessageItem> viewItems = messageItemPool.get(itemKey);
        if (viewItems == null) {
            viewItems = new ArrayList<IMessageItem>();
            messageItemPool.put(itemKey, viewItems);
        }
        viewItems.add(iMessageItem);

    }

    /**
     * 高效复用两种最外层的方法
     *
     * @param context  上下文
     * @param message 消息结构体
     * @return item
     */
    public static IMessageItem getMessageItem(Context context,
                                              IMStruct002 message) {

        IMessageItem item = null;
        short messageChildType = message.getMessageChildType();
        // The recall flag overrides the real type, so any recalled message gets key "98" and a
        // ReCallMessageItem. For example, a recalled image of type 1 is handled this way.
        if (message.isRecall()) {
            // 撤回的消息
            messageChildType = 98;
        }
        String itemKey = messageChildType + "";
        // 88、89类型的消息由消息内容中的androidView指定item类
        if(messageChildType == 88
                ||messageChildType == 89){
            // For these types the pool is keyed by class name, so messages that name different
            // views get separate pools. A missing or unparsable androidView yields the empty key.
            itemKey = getItemViewClass(message);
        }
        // 获得未使用的已经有待复用的封装好的IMessageItem
        item = getUnuseItem(itemKey, message);
        // Creation can return null as well: type 70 gives null when its reflective construction
        // fails. Such a null is neither pooled nor reset, so callers must handle a null result.
        if (item == null) {
            // 如果没有可复用的IMessageitem，则重新创建一个
            item = createItem(context, messageChildType, message,itemKey);

            // New items go into the pool right away, so later calls can reuse them once they are
            // free and detached.
            if (item != null) {
                addItemPool(itemKey, item);
            }
        }

        // The reset runs before the in-use mark and applies to reused and new items alike.
        if (item != null) {
            // 即将复用，现在还没有值，让他干净的复用
            item.prepareForReuse();
            // 标记的该containter正在被使用
            item.setIsInUse(true);
        }

        return item;
    }

    /**
     * The short type reaches the int parameter by widening. itemKey is read only for types 88 and
     * 89.
     */
    private static IMessageItem createItem(Context context, int messageChildType, IMStruct002 message,String itemKey) {
        IMessageItem item;
        switch (messageChildType) {
            case 0:
                item = new JFTextMessageItem(context);
                break;
            case 1:
                item = new ImageMessageItem(context, null);
                break;
            case 2:
                item = new VoiceItem(context);
                break;
            case 3:

                item = new VideoMessageItem(context);
                break;
            case 5:
                item = new FileMessageItem(context);
                break;
            case 68:
                item = new RecognitionMessageItem(context);
                break;
            case 44:
                item = new GotoApplicationMessageItem(context);
                break;
            case 41:
                item = new PublicNumberMessageItem(context);
                break;
            case 62:
                item = new CommonMessageItem(context);
                break;
            case 69:
                item = new CommonLikeOrCommentMessageItem(context);
                break;
            case 9:
                item = new RedPackageItem(context);
                break;
            case 70:
                // Unlike the default path, a failure here yields null instead of a text item.
                try {
                    item = (IMessageItem) ReflectUtils.reflect
                            ("com.jaltatec.messageItem.CardMessageItem").newInstance(context).get();
                } catch (Exception e) {
                    LogUtils.e(e);
                    item = null;
                }
                break;
            case 43:
                item = new PayCardItem(context);
                break;
            case 56:
                item = new FeiyongBaoxiaoCardItem(context);
                break;
            case 57:
                item = new OACardItem(context);
                break;
            case 67:
                item = new MeetingMessageItem(context);
                break;
            case 75:
                item = new TGTaskFormMessageItem(context);
                break;
            case 80:
                item = new ZoneMessageItem(context);
                break;
            case 55:
                item = new LocationMapItem(context);
                break;
            case 7:
                item = new AnimationItem(context);
                break;
            case 98:
                item = new ReCallMessageItem(context);
                break;
            case 60:
                item = new CommandMessageItem(context);
                break;
            case 97:
                item = new ChatTipsMessageItem(context);
                break;
            case 23:
                item = new NotificationItem(context);
                break;
            case 42:
                item = new CallingCardMessageItem(context);
                break;
            case 24:
                item = new ShareMessageItem(context);
                break;
            case 31:
                item = new FormMessageItem(context);
                break;
            case 32:
                item = new FormMessageItemNative(context);
                break;
            case 88:
            case 89:
                // The class is checked before reflection, so a name that is missing or does not
                // implement IMessageItem falls back to a text item without being instantiated.
                if (isMessageItemClass(itemKey)) {
                    try {
                        item = (IMessageItem) ReflectUtils
                                .reflect(itemKey).newInstance(context).get();
                    } catch (ReflectUtils.ReflectException e) {
                        LogUtils.e(itemKey + "不存在");
                        item = new JFTextMessageItem(context);
                    }
                } else {
                    LogUtils.e(itemKey + "不存在");
                    item = new JFTextMessageItem(context);
                }
                break;
            case 11:
                item = new TextFormatMessageItem(context);
                break;
            case 20:
                //秘密信件
                item = new SecretLetterMessageItem(context);
                break;
            case 21:
                //秘密照片
                item = new SecretPictureMessageItem(context);
                break;
            case 22:
                //秘密档案
                item = new SecretFileMessageItem(context);
                break;
            case 10:
                //语音识别
                item = new VoiceRecognitionItem(context);
                break;
            case 8:
                //智能转账
                item = new TransferItem(context);
                break;

            // Types with no case above are looked up in the resource-configured table.
            default:
                //尝试通过反射从配置文件创建messageItem
                item = getOtherItemByReflect(context, messageChildType);
                break;
        }
        return item;
    }

    /**
     * 尝试通过反射从配置文件配置的信息创建创建messageItem
     *
     * @param context          上下文
     * @param messageChildType msgType
     * @return 创建的messageItem，失败时为JFTextMessageItem
     */
    private static IMessageItem getOtherItemByReflect(Context context, int messageChildType) {
        IMessageItem item;//默认创建JFTextMessageItem类型
        // The text item is built first, so every early return and every caught exception still
        // yields a usable item.
        item = new JFTextMessageItem(context);
        try {
            // The two arrays are parallel: entry i of the type array names the type whose class is
            // entry i of the class array.
            String[] reflectChatMessageTypeArray = AppContext.getInstance().getResources().getStringArray(R.array.reflect_chat_message_type);
            String[] reflectChatMessageTypeClassArray = AppContext.getInstance().getResources().getStringArray(R.array.reflect_chat_message_type_class);
            // With unequal lengths the pairing by index cannot be used, so the text item is
            // returned.
            if (reflectChatMessageTypeArray.length != reflectChatMessageTypeClassArray.length)
                return item;
            List<String> reflectChatMessageTypeList = Arrays.asList(reflectChatMessageTypeArray);
            // The lookup uses the type's decimal string, and only the first match counts. For
            // example, type 100 matches an entry "100" at index 2, so class entry 2 is used.
            int index = reflectChatMessageTypeList.indexOf("" + messageChildType);
            if (index < 0)
                return item;
            String reflectClassName = reflectChatMessageTypeClassArray[index];
            // If the class cannot be found, cannot be constructed with a Context, or cannot be
            // cast to IMessageItem, the call throws. The assignment is then skipped and the text
            // item stays.
            item = (IMessageItem) ReflectUtils.reflect
                    (reflectClassName).newInstance(context).get();
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return item;
    }

    /**
     * @param: itemKey messageItem所在池的key
     * @return 返回可复用的IMessageItem
     * @Description: 获取没有被使用过的imessageItem
     */
    private static IMessageItem getUnuseItem(String itemKey, IMStruct002 iMStruct002) {

        IMessageItem item = null;

        // An unknown key means nothing has been pooled under it yet, so the caller has to create
        // an item.
        ArrayList<IMessageItem> viewItems = messageItemPool.get(itemKey);
        if (viewItems == null) {
            return null;
        }
        // 遍历可用的item寻找出还没使用过的
        for (int i = 0; i < viewItems.size(); i++) {
            // The first match wins, and a match must be both not in use and without a parent view.
            // An item still attached somewhere is skipped even if it reports itself as free.
            IMessageItem mItem = viewItems.get(i);
            // 找到未使用且没有父视图的item
            if (!mItem.getIsInUse() && mItem.messageView().getParent() == null) {
                item = mItem;
                break;
            }
        }

        // Returns null when every pooled item for the key is busy or attached.
        return item;
    }

    /**
     * Drops every pool at once. Items already handed out stay with their holders, and the next
     * getMessageItem call for any key builds a new item.
     */
    public static void release() {
        messageItemPool.clear();
    }

    /**
     * 判断类名是否对应IMessageItem的实现类（不执行类的初始化）
     *
     * @param className 类名
     * @return 是IMessageItem实现类时为true
     */
    private static boolean isMessageItemClass(String className) {
        // Null or empty names, such as the empty key from an unparsable message, are rejected
        // before any class loading.
        if (className == null || className.isEmpty()) {
            return false;
        }
        try {
            // Passing false loads the class without running its static initializers. A class that
            // fails to link counts as no match, the same as one that is not found.
            Class<?> cls = Class.forName(className, false, JFMessageItemManager.class.getClassLoader());
            return IMessageItem.class.isAssignableFrom(cls);
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }

    /**
     * 从消息内容中获取缓存的消息标记
     *
     * @param message 消息结构体
     * @return androidView对应的类名，解析失败时为空字符串
     */
    private static String getItemViewClass(IMStruct002 message) {
        String msg = message.getMessage();
        String itemKey = "";
        try {
            JSONObject jsonObject = new JSONObject(msg);
            // optString returns an empty string when androidView is absent, so a valid JSON body
            // without that field also yields the empty key.
            itemKey = jsonObject.optString("androidView");
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return itemKey;
    }
}
