/*
 * Builds the paged "more" menu of a chat input panel. getGridViews picks a registry entry list by
 * chat kind (group, single user or app number), adds a file entry according to the permission
 * string, then adds each registry entry that checkHavePermission accepts. getMenuGridChildView
 * splits the resulting models into pages of up to eight grid views. Item clicks are forwarded to
 * the listener set through setOnMenuMoreClickListener, which is read at click time.
 */
package com.ef.chat.input;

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

public class JFChatMenuManager {
    /**
     * Read only when an item is clicked, so it can be set before or after the views are built;
     * while null, clicks are ignored.
     */
    private OnMenuMoreItemClickListener menuClickListener;
    /**
     * Maximum menu items per grid page.
     */
    private int pageMaxCount = 8;//一页放的个数
    private Context mContext;

    //群组权限
    private static final String GROUP_OWNER = "0";    //群主组
    /**
     * These codes are compared with a registry entry's "permission" value in checkHavePermission,
     * for group chats only.
     */
    private static final String GROUP_MANAGER = "1";    //管理员组
    private static final String GROUP_ALL = "2";        //所有人组
    private static final String GROUP_OM = "3";        //群主和管理员

    public JFChatMenuManager(Context context) {
        mContext = context;
    }

    /**
     * 获取所有的gridView
     */
    public List<View> getGridViews(int id, int type, String permission) {
        List<StubObject> list;
        List<View> gridViews = new ArrayList<>();
        // Type 1 is a group; otherwise the user's own type picks the list, 0 meaning a normal
        // contact and anything else an app number.
        if (type == 1) {//群组
            list = Registry.getRegEntryList("chatGroup");
        } else {
            User userInfo = IMSDKManager.getIMUserManager().queryUserInfo(id);
            if (userInfo.getType() == 0) {
                list = Registry.getRegEntryList("chatSingle");
            } else {
                list = Registry.getRegEntryList("chatAppNumber");
            }
        }
        List<ChatMenuModel> chatMenuModels = new ArrayList<>();
        // Empty or "all" adds the file entry with a localized caption; otherwise it is added only
        // when a comma token is exactly "file", e.g. "image,file" adds it once.
        if (permission.equals("") || permission.equals("all")) {
            ChatMenuModel model = new ChatMenuModel(5, ResStringUtil.getString(com.ef.thirdpartycomps.R.string.tab_menu_chat_File), R.drawable.icon_chat_file_qqstyle);
            chatMenuModels.add(model);
        } else {
            String[] splits = permission.split(",");
            for (int i = 0; i < splits.length; i++) {
                if (splits[i].equals("file")) {
                    ChatMenuModel model = new ChatMenuModel(5, "文件", R.drawable.icon_chat_file_qqstyle);
                    chatMenuModels.add(model);
                }
            }
        }
        // With no registry list, the menu holds at most the file entry.
        if (list != null) {
            for (StubObject stubObject : list) {
                Hashtable<String, String> properties = stubObject.getStubTable();
                if (checkHavePermission(id, type, properties, permission)) {
                    ChatMenuModel chatMenuModel = new ChatMenuModel();
                    // Type 10 marks a registry-defined entry, and the stub object travels with the
                    // model to the click listener.
                    chatMenuModel.setType(10);
                    // Icons are loaded from the unpacked resource folder under the app root, by
                    // the entry's "icon" file name.
                    chatMenuModel.setLocalIcon(GlobalAppPathManager.APP_ROOT + "/res/unzip_res/menuImage/" + properties.get("icon"));
                    chatMenuModel.setName(properties.get("caption"));
                    chatMenuModel.setStubObject(stubObject);
                    chatMenuModels.add(chatMenuModel);
                }
            }
        }
        gridViews.addAll(getMenuGridChildView(chatMenuModels));
        return gridViews;
    }

    private boolean checkHavePermission(int id, int type, Hashtable<String, String> properties, String permission) {
        // An entry without a permission property, or with an empty one, is shown in every chat.
        if (!properties.containsKey("permission")) {
            return true;
        }
        String permissionKey = properties.get("permission");
        if (permissionKey == null || "".equals(permissionKey)) {//为空表示都可见
            return true;
        }
        // Group chats decide by the current user's role in the group; someone not found as a
        // member sees no restricted entries.
        if (type == 1) {
            String userId = EnvironmentVariable.getProperty("chatUserId");      //当前用户id
            User user = IMSDKManager.getIMGroupManager().queryGroupUserById(id, Integer.valueOf(userId));
            if (user == null) {
                return false;
            }
            if (user.getGroupUserType() == User.GROUPCREATOR && permissionKey.equals(GROUP_OWNER)) {
                return true;
            }
            if (user.getGroupUserType() == User.GROUPMANAGER && permissionKey.equals(GROUP_MANAGER)) {
                return true;
            }
            // Example: a manager sees entries keyed "1", "3" and "2"; the creator sees "0", "3"
            // and "2"; a plain member sees only "2".
            if ((user.getGroupUserType() == User.GROUPMANAGER || user.getGroupUserType() == User.GROUPCREATOR) && permissionKey.equals(GROUP_OM)) {
                return true;
            }

            if (permissionKey.equals(GROUP_ALL)) {
                return true;
            }

        } else if (type == 0) {
            // Single chats match the key against the comma list, e.g. permission "file,vote" shows
            // an entry keyed "vote"; any type other than 0 or 1 ends at false.
            if (permission.equals("") || permission.equals("all")) {
                return true;
            } else {
                String[] splits = permission.split(",");
                for (int i = 0; i < splits.length; i++) {
                    if (splits[i].equals(permissionKey)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }


    /**
     * Example with 19 items and 8 per page: pageCount is 3 and the pages are subList(0,8), (8,16)
     * and (16,19), pageStart being clipped from 24 to 19; with no items no page is built.
     */
    private List<View> getMenuGridChildView(List<ChatMenuModel> myList) {
        List<View> gridViewList = new ArrayList<View>();
        int startPos = 0;
        int pagesize = pageMaxCount;
        if (pagesize > myList.size()) {//pagesize最大不大于集合的大小
            pagesize = myList.size();
        }
        final int PAGE_SIZE_COUNT = pageMaxCount; //每一页显示的数量
        // 计算一共有多少页
        int pageCount = (myList.size() % PAGE_SIZE_COUNT == 0) ? (myList.size() / PAGE_SIZE_COUNT)
                : ((myList.size() / PAGE_SIZE_COUNT) + 1);
        for (int i = 0; i < pageCount; i++) {
            View gridViewchild = View.inflate(mContext, R.layout.bottom_menu_gridview, null);
            ExpandGridView gridView = (ExpandGridView) gridViewchild.findViewById(R.id.gridview);
            // pageList is the subList for this page, captured by the click listener so a grid
            // position maps to the right model.
            List<ChatMenuModel> pageList = myList.subList(startPos, pagesize);
            int pageStart = pagesize + pageMaxCount;
            if (pageStart > myList.size() - 1) {
                pageStart = myList.size();
            }
            //设置每一个gridview的adapter
            gridView.setAdapter(new ChatMenuAdapter(mContext, pageList,
                    R.layout.gridview_menu_item));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // position is relative to this page, which is why it indexes pageList rather
                    // than the full list.
                    ChatMenuModel chatMenuModel = pageList.get(position);
                    if (menuClickListener != null) {
                        menuClickListener.onMenuItemClick(chatMenuModel);
                    }
                }
            });
            gridViewList.add(gridViewchild);
            startPos = pagesize;
            pagesize = pageStart;
        }
        return gridViewList;
    }

    public void setOnMenuMoreClickListener(OnMenuMoreItemClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    public interface OnMenuMoreItemClickListener {
        void onMenuItemClick(ChatMenuModel menuBean);
    }
}
