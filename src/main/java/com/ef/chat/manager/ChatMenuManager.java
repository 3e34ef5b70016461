/*
 * Builds the paged grid views shown under the chat input. getGridViews first collects built-in
 * attachment items picked by a comma-separated list. It then appends registry-configured items for
 * a group, single or app-number chat, keeping only those that checkHavePermission allows.
 * getMenuGridChildView splits the combined list into pages of up to pageMaxCount items. Taps on
 * any page go to the listener set through setOnMenuClickListener. That listener may be set after
 * the views are built, because each click reads the field when it happens.
 */
package com.ef.chat.manager;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.core.xml.StubObject;
import com.ef.chat.R;
import com.ef.chat.adapter.ChatMenuAdapter;
import com.ef.chat.model.ChatMenuModel;
import com.ef.chat.widget.ExpandGridView;
import com.ef.frame.utils.GlobalAppPathManager;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.model.User;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.service.Registry;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * 聊天界面菜单管理工具类
 */

public class ChatMenuManager {
    //菜单权限 0：所有者 1：管理员 3：所有者或管理员 2：所有人
    private static final String GROUP_ALL = "2";
    private static final String GROUP_OWNER = "0";
    private static final String GROUP_MANAGER = "1";
    private static final String GROUP_OM = "3";

    /**
     * Items per grid page; with 9 items the pages hold 6 and 3.
     */
    private int pageMaxCount = 6; // 每一页显示的个数

    private OnMenuClickListener menuClickListener;
    private Context mContext;

    public ChatMenuManager(Context context) {
        mContext = context;
    }

    /**
     * 获取聊天界面底部菜单的分页视图
     *
     * @param chatType  单聊还是群聊
     * @param menuNames 需要显示的菜单,all表示全部 camera：拍照，pic：图片，video：视频，file：文件
     */
    public List<View> getGridViews(int id, int chatType, String menuNames) {
        List<View> pv = new ArrayList<>();

        // Any chatType other than 1, including invalid values, is treated as one-to-one and looks
        // up the user record for id. Type 0 users get chatSingle entries and all other users get
        // chatAppNumber entries.
        List<StubObject> stubObjectsConfigured;
        //获取群聊天界面菜单
        if (chatType == 1) {
            stubObjectsConfigured = Registry.getRegEntryList("chatGroup");
        } else if (IMSDKManager.getIMUserManager().queryUserInfo(id).getType() == 0) {
            //获取的是单聊天界面的菜单
            stubObjectsConfigured = Registry.getRegEntryList("chatSingle");
        } else {
            //获取的是应用号聊天界面的菜单
            stubObjectsConfigured = Registry.getRegEntryList("chatAppNumber");
        }
        List<ChatMenuModel> menuModels = new ArrayList<>();
        // An empty or all value adds the four built-in items (types 0, 1, 2, 5). Otherwise names
        // are added in list order, unknown names are skipped and a repeated name adds a duplicate
        // item; for example "file,pic" gives file, then picture.
        if ((menuNames.equals("")) || menuNames.equals("all")) {
            menuModels.add(new ChatMenuModel(0, ResStringUtil.getString(R.string.attach_picture), R.drawable.icon_chat_pic));
            menuModels.add(new ChatMenuModel(1, ResStringUtil.getString(R.string.attach_take_pic), R.drawable.icon_chat_photo));
            menuModels.add(new ChatMenuModel(2, ResStringUtil.getString(R.string.wechatview_attach_video), R.drawable.icon_chat_vedio));
            menuModels.add(new ChatMenuModel(5, ResStringUtil.getString(R.string.attach_file), R.drawable.icon_chat_file));
        } else {
            String[] menus = menuNames.split(",");
            for (int i = 0; i < menus.length; i++) {
                if (menus[i].equals("pic")) {
                    menuModels.add(new ChatMenuModel(0, ResStringUtil.getString(R.string.attach_picture), R.drawable.icon_chat_pic));
                } else if (menus[i].equals("camera")) {
                    menuModels.add(new ChatMenuModel(1, ResStringUtil.getString(R.string.attach_take_pic), R.drawable.icon_chat_photo));
                } else if (menus[i].equals("video")) {
                    menuModels.add(new ChatMenuModel(2, ResStringUtil.getString(R.string.wechatview_attach_video), R.drawable.icon_chat_vedio));
                } else if (menus[i].equals("file")) {
                    menuModels.add(new ChatMenuModel(5, ResStringUtil.getString(R.string.attach_file), R.drawable.icon_chat_file));
                }
            }
        }

        // Configured items get type 10, which ChatInterfaceSkipManager.onChatMenuClick treats as a
        // configured page to launch from the stub. They always follow the built-in items.
        if (stubObjectsConfigured != null) {
            for (StubObject stubObject : stubObjectsConfigured) {
                Hashtable<String, String> table = stubObject.getStubTable();
                if (!checkHavePermission(id, chatType, table, menuNames)) {
                    continue;
                }

                ChatMenuModel menuModel = new ChatMenuModel();
                menuModel.setType(10);
                // A missing icon attribute yields a path ending in null.
                menuModel.setLocalIcon(GlobalAppPathManager.APP_ROOT + "/res/unzip_res/menuImage/" + table.get("icon"));
                menuModel.setName(table.get("caption"));
                menuModel.setStubObject(stubObject);
                menuModels.add(menuModel);
            }
        }
        List<View> menuGridChildViews = getMenuGridChildView(menuModels);
        pv.addAll(menuGridChildViews);
        return pv;
    }

    /**
     * 判断当前用户是否拥有色当前菜单的权限
     *
     * @param id
     * @param chatType
     * @param table     当前菜单的属性（其中就有permission的值）
     * @param menuNames menuNames 需要显示的菜单,all表示全部 camera：拍照，pic：图片，video：视频，file：文件
     * @return
     */
    private boolean checkHavePermission(int id, int chatType, Hashtable<String, String> table, String menuNames) {
        //默认需要显示
        String permission = "";
        // With no permission attribute, or an empty one, the item shows whatever chatType is.
        if (!table.containsKey("permission")) {
            return true;
        } else {
            permission = table.get("permission");
            //如果没有设置permission,则默认所有人都有此权限，返回true
            if (permission == null || permission.equals("")) {
                return true;
            }
        }

        // In groups the value is a role code compared with the current user's group role, and a
        // user not found in the group sees no restricted item. For example, a manager passes codes
        // 1, 2 and 3 but not 0.
        if (chatType == 1) {
            String currentUserId = EnvironmentVariable.getProperty("chatUserId");
            //查询当前用户在该群中的信息，判断群聊用户的类型
            User userGroup = IMSDKManager.getIMGroupManager().queryGroupUserById(id, Integer.valueOf(currentUserId));
            if (userGroup == null) return false;
            if (userGroup.getGroupUserType() == User.GROUPCREATOR && permission.equals(GROUP_OWNER)) {
                return true;
            } else if (userGroup.getGroupUserType() == User.GROUPMANAGER && permission.equals(GROUP_MANAGER)) {
                return true;
            } else if ((userGroup.getGroupUserType() == User.GROUPMANAGER || userGroup.getGroupUserType() == User.GROUPCREATOR) && permission.equals(GROUP_OM)) {
                return true;
            } else if (permission.equals(GROUP_ALL)) {
                return true;
            } else {
                return false;
            }
        } else if (chatType == 0) {
            // In single chats the value is read as a built-in menu name instead. The item shows
            // when menuNames is empty or all, or when menuNames lists that name; for example,
            // permission file with menuNames "pic,file" passes.
            if ((menuNames.equals("")) || menuNames.equals("all")) {
                return true;
            } else {
                String[] menus = menuNames.split(",");
                for (int i = 0; i < menus.length; i++) {
                    if (menus[i].equals(permission)) {
                        return true;
                    }
                }
                return false;
            }
        } else {
            // Any other chatType hides every item that carries a permission.
            return false;
        }
    }

    /**
     * 将实体类对象转化为gridView
     *
     * @param models
     * @return
     */
    private List<View> getMenuGridChildView(final List<ChatMenuModel> models) {
        List<View> views = new ArrayList<>();
        int starNum = 0; // 星始个数
        // The first page ends at the smaller of pageMaxCount and the size, and the page count
        // rounds up. For example, 8 items give 2 pages covering indexes 0–5 and 6–7, and an empty
        // list gives no pages.
        int curentNum = pageMaxCount > models.size() ? models.size() : pageMaxCount; //当前页的个数
        //对数据进行分页处理 总页数
        int pagerCount = models.size() % pageMaxCount == 0 ? models.size() / pageMaxCount
                : models.size() / pageMaxCount + 1;
        //遍历页面
        for (int i = 0; i < pagerCount; i++) {
            View gridView = View.inflate(mContext, R.layout.bottom_menu_gridview, null);
            ExpandGridView gv = gridView
                    .findViewById(R.id.gridview);
            //返回一个按startindex,toindex来截取的子集合
            final List<ChatMenuModel> setList = models.subList(starNum, curentNum);
            //截取每页中的个数
            int count = curentNum + pageMaxCount;
            // The next end index is capped at the list size; with 8 items, 6 + 6 = 12 exceeds 7,
            // so it becomes 8.
            curentNum = count > models.size() - 1 ? models.size() : count;
            //传入当前页的数据 ， 初始化Gridview的适配器
            gv.setAdapter(new ChatMenuAdapter(mContext, setList,
                    R.layout.gridview_menu_item));
            //添加菜单项点击监听
            gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1,
                                        int pos, long arg3) {
                    // pos indexes this page's sublist, so it maps straight to the tapped model.
                    // The sublist is a view of models, so models must not be structurally changed
                    // after building.
                    ChatMenuModel chatMenuModel = setList.get(pos);
                    if (menuClickListener != null) {
                        menuClickListener.onMenuItemClick(chatMenuModel);
                    }
                }
            });
            views.add(gridView);
            // Advancing by the page size makes the next sublist start where this one ended.
            starNum += setList.size();
        }
        return views;
    }

    public void setOnMenuClickListener(OnMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    /**
     * Receives the model of the tapped item from any page.
     */
    public interface OnMenuClickListener {
        void onMenuItemClick(ChatMenuModel chatMenuModel);
    }
}
