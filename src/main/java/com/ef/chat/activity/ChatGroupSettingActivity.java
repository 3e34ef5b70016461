/*
 * Shows and edits the settings of one group, whose id comes from the intent extra "id". onCreate
 * binds the views. Each onResume reloads the group with its members from IMSDKManager's local
 * store, and initData then renders it. Pull-to-refresh runs getGroupInfo, then getGroupUser, then
 * onGetGroupUserSuccess, which re-reads the group and renders it again. Each edit (name, avatar,
 * keyword, remark, mute, join type, ban on speaking, quit or dissolve) shows a loading dialog,
 * sends a request through the group manager, and on success writes the new value into the shared
 * in-memory group and its views; callbacks do nothing once pageDetroyed() is true. Rights are
 * checked by comparing the chatUserId property with the creator id, the member's group user type,
 * or the role number from GroupNameUtil.
 */
package com.ef.chat.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.core.xml.StubObject;
import com.ef.chat.R;
import com.ef.chat.adapter.GridUserAdapter;
import com.ef.chat.model.GroupFunction;
import com.ef.chat.model.GroupPositionsBean;
import com.ef.chat.model.GroupRootBean;
import com.ef.chat.utils.ChatActivitySkipUtil;
import com.ef.chat.utils.GroupAvatarUtil;
import com.ef.chat.utils.GroupLocationHttpRequest;
import com.ef.chat.utils.GroupNameUtil;
import com.ef.chat.utils.GroupOperationHelper;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.chat.widget.ExpandGridView;
import com.ef.common.component.share.UshareContentModel;
import com.ef.common.component.share.UshareHelperWrapper;
import com.ef.common.interfaces.share.UshareHelper;
import com.ef.frame.utils.GlobalAppPathManager;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.api.handler.IMConversationHelper;
import com.ef.imsdklib.message.callback.IMValueCallback;
import com.ef.imsdklib.message.model.Group;
import com.ef.imsdklib.message.model.User;
import com.ef.mobile.imagepicker.AndroidFilePicker;
import com.ef.mobile.utils.SelectFileProcessor;
import com.ef.util.EnvSupportManager;
import com.ef.util.HomeRouteUtil;
import com.ef.util.LandalinCloudUtil;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.service.Registry;
import com.jaltatec.util.ToastUtil;
import com.pf.library.CloudDiskBasicOperation;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.NetworkUtils;
import com.pf.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 群组设置详情【本地群】
 */

public class ChatGroupSettingActivity extends BaseChatActivity implements View.OnClickListener {

    /**
     * Kept to 23 characters, the tag length older Android releases accept for Log calls.
     */
    private static final String TAG = "ChatGroupSettingActivit";
    /**
     * Request code used to open the address editor in onClick and matched again in
     * onActivityResult.
     */
    private static final int INTENT_ID = 0;
    /**
     * Points to the live page between onCreate and onDestroy, and is null otherwise. initData
     * passes the page itself as the context for the member grid.
     */
    public static ChatGroupSettingActivity instance;
    /**
     * 群组
     */
    private Group group;
    /**
     * 群ID
     */
    private int groupId;
    private String group_name;

    /**
     * 标题
     */
    private TextView tv_titleView;
    /**
     * 群名称
     */
    private TextView tv_groupname;
    /**
     * 头像
     */
    private ImageView ivGroupAvatarView;
    /**
     * 图片
     */
    private ImageView ivErweimaView;
    /**
     * 群ID
     */
    private TextView tvGroupIdView;
    private RelativeLayout ll_show_address;
    /**
     * 群成员数量
     */
    private TextView tv_m_total;
    int m_total = 0;
    private LinearLayout ll_myGroupAddress;

    /**
     * 群成员数量
     */
    private TextView userCountView;
    /**
     * 群组成员
     */
    private LinearLayout ll_groupUserLayout;
    /**
     * 当前群成员显示群头像
     */
    private ExpandGridView userGridview;

    private TextView tv_myGroupName;
    /**
     * Package-private so GroupPositionsReturnBack can clear it and refill it with one row per
     * groupPositions entry.
     */
    LinearLayout ll_groupsetting_address;

    private RelativeLayout re_change_groupname;// 修改群名称

    private RelativeLayout re_myGroupName;//设置群备注

    boolean is_admin = false;// 默认使用普通模式
    String longClickUsername = null;
    /**
     * Shared by the group name dialog and the keyword request; onUpdateGroupNameResult reads it
     * after the server answers, so the two flows should not overlap.
     */
    private String newName;
    private TextView tv_address_title;
    private TextView tv_address_details;
    private String prl = "pln";
    private RelativeLayout rlTopLayout;
    private RelativeLayout reShareGroup;
    /**
     * Rebuilt from scratch by initFunctionData on every render; it holds one entry per registry
     * caption.
     */
    private List<GroupFunction> functionList;
    /**
     * Stays null until initFunctionData finds at least one "GroupRoot" registry entry.
     */
    private List<GroupRootBean> allMenuList;
    private Button exitBtn;
    private RelativeLayout rlFreeAddgroup;// 免审批加入
    private SwitchCompat switchFreeAddgroup;
    private RelativeLayout rlAllNoSpeak;// 全员禁言
    private SwitchCompat switchAllNoSpeak;
    private RelativeLayout rl_switch_chattotop;// 聊天置顶
    private RelativeLayout rl_switch_block_groupmsg;// 群消息免打扰
    private RelativeLayout re_clear;//清除聊天记录
    private SwitchCompat switchTop;
    private SwitchCompat switchNotification;
    private TextView tv_qunjieshao;// 群介绍
    private RelativeLayout reGroupEnglishname; // 群关键字
    private TextView tvGroupEnglishName;//群关键字文本
    private RelativeLayout reGroupRecommend;//群推荐
    private TextView tvGroupRecommend;//群推荐文本
    private ImageView ivBgView;

    /**
     * Held from initView until onDestroy releases it; shareGroup and onActivityResult both go
     * through it.
     */
    private UshareHelperWrapper ushareNewHelperWrapper;

    /**
     * Created lazily by delGroupPosition and reused for later deletions.
     */
    private GroupLocationHttpRequest request;
    /**
     * Filled by GroupPositionsReturnBack; entry i gives the server id and short name for row i of
     * ll_groupsetting_address.
     */
    List<GroupPositionsBean.DataBean> groupPositions;
    private SmartRefreshLayout refreshLayout;

    /**
     * Handles the result of the camera or gallery picker: it copies the image into private
     * storage, uploads it to the cloud disk, and then sends the returned URL to the server as the
     * group's "avatar" field.
     */
    private AndroidFilePicker.OnNativePickCompleteListener onNativePickCompleteListener = new AndroidFilePicker.OnNativePickCompleteListener() {
        @Override
        public void onNativePickComplete(boolean isSuccess, Uri uri) {
            // The network check comes before the file copy, so an offline pick only shows a toast
            // and leaves the picked image uncopied.
            if (!NetworkUtils.isConnected()) {
                ToastUtil.showToast(com.ef.thirdpartycomps.R.string.common_text_network_error_please_again);
                return;
            }

            Log.i(TAG, "onNativePickComplete:uri=" + uri.toString());
            // The private copy is named after the current time in milliseconds; a time of 1234
            // gives the file name 1234.png.
            String localFileName = SelectFileProcessor.copyPublicFileToPrivate(uri, SelectFileProcessor.DIR_SELECT_IMAGE, System.currentTimeMillis() + ".png");

            // The loading dialog opened here is closed by the upload failure branch, by either
            // request callback, or by the catch block below.
            showLoading(ResStringUtil.getString(R.string.chat_uploading));
            // Exceptions thrown while starting the upload are logged and the loading dialog is closed.
            try {
                LandalinCloudUtil.getCloudRes(localFileName, new LandalinCloudUtil.UpLoadListener() {
                    @Override
                    public void getHttpUrl(Boolean success, final String url) {
                        if (success) {
                            Log.i("ChatGroupSettingAct", "---头像在云盘服务器上的路径:" + url);

                            // The second step runs only when the upload succeeds, and it sends the
                            // cloud URL rather than the local path.
                            IMSDKManager.getIMGroupManager().requestUpdateGroup(groupId, "avatar", url, new IMValueCallback<String>() {
                                @Override
                                public void onError(int errorCode, String errorMsg) {
                                    // After the page is destroyed the callback touches no dialogs
                                    // or views.
                                    if (pageDetroyed()) {
                                        return;
                                    }
                                    dismissLoading();
                                    ToastUtil.showToast(R.string.chat_update_head_fail);
                                }

                                @Override
                                public void onSuccess(String result) {
                                    if (pageDetroyed()) {
                                        return;
                                    }
                                    dismissLoading();
                                    // Only the in-memory group gets the new avatar here;
                                    // saveGroupInfo is not called on this path.
                                    group.setAvatar(url);
                                    LXGlideImageLoader.getInstance().showRoundGrouAvatar(ChatGroupSettingActivity.this, ivGroupAvatarView, url, 12);
                                    ToastUtil.showToast(R.string.chat_update_head_success);
                                }
                            });
                        } else {
                            // The upload failure shows the same toast as a rejected update
                            // request.
                            ToastUtil.showToast(R.string.chat_update_head_fail);
                            dismissLoading();
                        }
                    }

                });
            } catch (Exception e) {
                LogUtils.e(e);
                dismissLoading();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // instance is set before any view work, and onDestroy clears it again.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social_groupsetting_activitynew);
        instance = this;

        // The id falls back to 1 when the intent has no "id" extra.
        groupId = getIntent().getIntExtra("id", 1);
        // initView reads no group data, because group is first loaded in onResume.
        initView();
        loadNetData();

        // The picker must be injected here, before showPhotoDialog can start a camera or gallery
        // pick.
        AndroidFilePicker.getInstance().injectFragment(this);//选择图片
    }

    private void initView() {
        // Finds the views and attaches click listeners; the group-dependent content is filled
        // later by initData.
        tv_groupname = (TextView) findViewById(R.id.tv_groupname);
        tv_m_total = (TextView) findViewById(R.id.tv_m_total);
        userGridview = (ExpandGridView) findViewById(R.id.gridview_groupuser);
        re_change_groupname = (RelativeLayout) findViewById(R.id.re_change_groupname);
        rl_switch_chattotop = (RelativeLayout) findViewById(R.id.rl_switch_chattotop);
        rl_switch_block_groupmsg = (RelativeLayout) findViewById(R.id.rl_switch_block_groupmsg);
        re_clear = (RelativeLayout) findViewById(R.id.re_clear);
        switchTop = (SwitchCompat) findViewById(R.id.switch_top);
        switchNotification = (SwitchCompat) findViewById(R.id.switch_notification);
        // The switches get click listeners rather than checked-change listeners, so onClick runs
        // only on user taps and not when initData calls setChecked.
        switchNotification.setOnClickListener(this);
        switchTop.setOnClickListener(this);
        re_myGroupName = (RelativeLayout) findViewById(R.id.re_mygroupremark);
        ll_myGroupAddress = (LinearLayout) findViewById(R.id.ll_add_address);
        ll_groupsetting_address = (LinearLayout) findViewById(R.id.ll_groupsetting_address);
        tv_myGroupName = (TextView) findViewById(R.id.tv_mygroupname);
        tv_titleView = (TextView) findViewById(R.id.tv_title);
        reShareGroup = (RelativeLayout) findViewById(R.id.re_share_group);
        exitBtn = (Button) findViewById(R.id.btn_exit_grp);
        re_change_groupname.setOnClickListener(this);
        rl_switch_chattotop.setOnClickListener(this);
        rl_switch_block_groupmsg.setOnClickListener(this);
        re_myGroupName.setOnClickListener(this);
        re_clear.setOnClickListener(this);
        // 退出群组;解散群
        exitBtn.setOnClickListener(this);
        ll_myGroupAddress.setOnClickListener(this);
        rlTopLayout = findViewById(R.id.rl_top);

        ivGroupAvatarView = findViewById(R.id.iv_group_avatar);
        ivErweimaView = findViewById(R.id.iv_grouperweima);
        tvGroupIdView = findViewById(R.id.tv_groupid);
        ivBgView = findViewById(R.id.iv_bgView);
        userCountView = findViewById(R.id.tv_usercount);
        ll_groupUserLayout = findViewById(R.id.ll_groupUserlayout);
        // Tapping the member area opens the full member list; the grid itself shows at most five
        // members.
        ll_groupUserLayout.setOnClickListener(this);
        tv_qunjieshao = (TextView) findViewById(R.id.tv_qunjieshao);

        rlFreeAddgroup = findViewById(R.id.rl_free_addgroup);
        switchFreeAddgroup = (SwitchCompat) findViewById(R.id.switch_free_addgroup);
        rlAllNoSpeak = findViewById(R.id.rl_all_no_speak);
        switchAllNoSpeak = (SwitchCompat) findViewById(R.id.switch_all_no_speak);

        // Whether these two taps are allowed is decided in onClick by the user's role, not here.
        switchAllNoSpeak.setOnClickListener(this);
        switchFreeAddgroup.setOnClickListener(this);

        // 关键字与群推荐
        reGroupEnglishname = findViewById(R.id.re_group_englishname);
        tvGroupEnglishName = findViewById(R.id.tv_group_english_name);
        reGroupRecommend = findViewById(R.id.re_group_recommend);
        tvGroupRecommend = findViewById(R.id.tv_group_recommend);
        // The keyword listener sits on the text view itself, and onClick matches
        // R.id.tv_group_english_name rather than the row id.
        tvGroupEnglishName.setOnClickListener(this);
        reGroupRecommend.setOnClickListener(this);

        refreshLayout = findViewById(R.id.refreshLayout);
        //关闭上拉加载
        refreshLayout.setEnableLoadMore(false);
        //滑动下拉刷新群组成员
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh chains getGroupInfo into getGroupUser; both callbacks finish the refresh
                // animation when they end.
                getGroupInfo();
            }
        });

        // A shared singleton, also used by shareGroup and onActivityResult and released in
        // onDestroy.
        ushareNewHelperWrapper = UshareHelperWrapper.INSTANCE;
    }

    private void delGroupPosition(int id) {
        // The request helper is built on first use and reused afterwards.
        if (request == null) {
            request = new GroupLocationHttpRequest();
        }
        // The id is sent as a string, so 42 becomes "42".
        request.delGroupPosition("" + id, new CloudDiskBasicOperation.ReturnBack() {
            @Override
            public void onReturnBack(String result) throws JSONException {
                // A body that is not JSON makes JSONObject throw JSONException, which propagates
                // out of onReturnBack as its signature allows.
                JSONObject jsonObject = new JSONObject(result);
                String result1 = jsonObject.getString("result");
                // Only "success" gives feedback; any other result passes silently.
                if ("success".equals(result1)) {
                    ToastUtil.showToast(R.string.chat_delete_success);
                    loadNetData();
                }
            }
        });
    }

    /**
     * Renders the whole page from group and so needs group and its user list already loaded;
     * onResume and onGetGroupUserSuccess call it.
     */
    private void initData() {
        initFunctionData();
        // Passes 1 as deleteUserAuthor and this page as the context; the grid shows at most five
        // members.
        initGroupUsers(group, this, tv_m_total, userCountView, userGridview, 1);
        setUpView();
        // Integer.valueOf throws NumberFormatException if chatUserId is missing or not numeric;
        // the same parse recurs in every rights check in this class.
        if (group.getCreateId() == Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")).intValue()) {
            is_admin = true;
        }
        // 头部信息
        setTopView(group, tv_groupname, tvGroupIdView, tv_titleView, tv_qunjieshao);

        //群头像
        String avatar = GroupAvatarUtil.getAvatar(group.getAvatar());
        LXGlideImageLoader.getInstance().showRoundGrouAvatar(this, ivGroupAvatarView, avatar, 12);
        // Each render replaces this listener, and the creator or manager test runs at tap time
        // against the current group.
        ivGroupAvatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean manager = isManager();
                //判断是否是管理员或者群主才能修改群头像
                if (group.getCreateId() == Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")).intValue()
                        || manager) {
                    showPhotoDialog();
                }
            }
        });
        ivErweimaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the avatar value captured when initData last ran, not a later upload.
                UserQrCodeCardActivity.showGroupQrCode(ChatGroupSettingActivity.this, group, avatar);
            }
        });

        // Only the empty string maps to the placeholder text; any other value is shown as stored.
        tvGroupEnglishName.setText("".equals(group.getEnglihName()) ? ResStringUtil.getString(R.string.chat_no_set) : group.getEnglihName());
        tvGroupRecommend.setText("".equals(group.getRecommend()) ? getString(R.string.wechatview_no_group_recommend) : group.getRecommend());
        // The switches mirror the stored flags; setChecked here does not fire the onClick
        // handlers.
        switchNotification.setChecked(group.getBother());
        switchTop.setChecked(group.getTop());
        switchAllNoSpeak.setChecked(group.getBanSpeak());
        int groupType = group.getGroupType();
        // Only group type 1 shows as join without approval; any other type leaves the switch off.
        switchFreeAddgroup.setChecked(groupType == 1);
        // Role 9 or 1 makes both admin rows visible; for other roles the switches stop reacting to
        // taps and focus, and the rows keep whatever visibility the layout gives them.
        if (GroupNameUtil.getUserRoleInGroup(groupId, Integer.valueOf(EnvironmentVariable.getProperty("chatUserId"))) == 9
                || GroupNameUtil.getUserRoleInGroup(groupId, Integer.valueOf(EnvironmentVariable.getProperty("chatUserId"))) == 1) {
            rlAllNoSpeak.setVisibility(View.VISIBLE);
            rlFreeAddgroup.setVisibility(View.VISIBLE);
        } else {
            switchAllNoSpeak.setClickable(false);
            switchFreeAddgroup.setClickable(false);
            switchAllNoSpeak.setFocusable(false);
            switchFreeAddgroup.setFocusable(false);
        }
        // 不支持全员禁言
        if (!EnvSupportManager.isSupportBanSpeak()) {
            rlAllNoSpeak.setVisibility(View.GONE);
            rlFreeAddgroup.setVisibility(View.GONE);
        }
        // 支持群分享
        if (EnvSupportManager.isSupportShareGroup()) {
            reShareGroup.setVisibility(View.VISIBLE);
            reShareGroup.setOnClickListener(this);
        }
        // The add-address entry is shown or hidden on every render according to the environment
        // flag.
        if (EnvSupportManager.isShowGroupWorkAddressMenu()) {
            ll_myGroupAddress.setVisibility(View.VISIBLE);
        } else {
            ll_myGroupAddress.setVisibility(View.GONE);
        }
    }

    /**
     * 判断当前用户是否是管理员
     */
    private boolean isManager() {
        // Returns true when any member entry with the current user's id has type GROUPMANAGER; a
        // creator-type entry does not count, and a null user list gives false.
        List<User> users = group.getUsers();
        boolean isManager = false;
        if (users != null) {
            for (User user : group.getUsers()) {
                // The id property is parsed again for each member, so a bad value throws inside
                // the loop.
                if (user.getId() == Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")).intValue()
                        && user.getGroupUserType() == User.GROUPMANAGER) {
                    isManager = true;
                }
            }
        }
        return isManager;
    }

    /**
     * Offers two pick modes from the pick_photo_types array; both hand the result to
     * onNativePickCompleteListener.
     */
    private void showPhotoDialog() {
        // show a dialog to select photo
        new AlertDialog.Builder(this)
                .setItems(com.ef.thirdpartycomps.R.array.pick_photo_types, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 starts the camera, and any other index opens the gallery.
                        if (which == 0) {
                            //从相机拍摄
                            AndroidFilePicker.getInstance().natvieTakePicture(ChatGroupSettingActivity.this, true, 300, onNativePickCompleteListener);
                        } else {
                            //从相册选择图片
                            AndroidFilePicker.getInstance().nativePickPhoto(ChatGroupSettingActivity.this, true, 300, onNativePickCompleteListener);
                        }
                        // The dialog is dismissed after the picker has been started.
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    /**
     * Super and the share callback run for every result; the reload runs only when resultCode is
     * RESULT_OK. A result from the address editor (request code INTENT_ID) that carries data
     * triggers a reload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == INTENT_ID && data != null) {
                loadNetData();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
        //友盟分享
        try {
            // The share helper gets every result; any exception it throws is logged, so
            // onActivityResult still returns normally.
            ushareNewHelperWrapper.onActivityResult(this, requestCode, resultCode, data);
        } catch (Exception exception) {
            LogUtils.e(exception);
        }
    }

    /**
     * Appends one address row to ll_groupsetting_address, but only when the title or the details
     * is non-empty; when both are empty nothing is added.
     */
    final void displayPositionList(String addressTitle, String addressDetails) {
        if (!TextUtils.isEmpty(addressTitle) || !TextUtils.isEmpty(addressDetails)) {
            View viewCustom = getCustomView(addressTitle, addressDetails);
            ll_groupsetting_address.addView(viewCustom);
        }

    }

    /**
     * 动态生成pos item
     *
     * @param addressTitle
     * @param addressDetails
     * @return
     */
    private View getCustomView(String addressTitle, String addressDetails) {
        // Inflated without a parent, so the row gets default layout params when addView attaches
        // it.
        View view = LayoutInflater.from(this).inflate(R.layout.item_chat_group_poi, null);
        TextView tvGroupPositionName = (TextView) view.findViewById(R.id.tv_chat_group_title);
        TextView tvGroupPositionDetail = (TextView) view.findViewById(R.id.tv_chat_group_address);
        ImageView iv_del = (ImageView) view.findViewById(R.id.iv_chat_group_click);
        View line = view.findViewById(R.id.line_item_chat_group_address);
        // Both the divider and the delete icon are forced visible; delPositionListener later finds
        // the icon by iv_chat_group_click.
        line.setVisibility(View.VISIBLE);
        tvGroupPositionName.setText(addressTitle);
        tvGroupPositionDetail.setText(addressDetails);
        iv_del.setVisibility(View.VISIBLE);
        iv_del.setImageResource(R.drawable.icon_del);
        return view;
    }

    /**
     * Reads the "GroupRoot" registry entries: each entry adds one GroupRootBean to allMenuList,
     * and its caption and icon go into two lists that are paired by position below.
     */
    private void initFunctionData() {
        functionList = new ArrayList<>();
        List<StubObject> appList = Registry.getRegEntryList("GroupRoot");
        List<String> captionList = new ArrayList<String>();
        List<String> iconList = new ArrayList<String>();

        // A null or empty registry list leaves functionList empty and allMenuList unchanged.
        if (appList != null && appList.size() > 0) {
            allMenuList = new ArrayList<>();
            for (int i = 0; i < appList.size(); i++) {
                StubObject stubObject = appList.get(i);
                Hashtable<String, String> stubTable = stubObject.getStubTable();
                Enumeration<String> enu = stubTable.keys();
                GroupRootBean groupRootBean = new GroupRootBean();
                // Hashtable key order is not fixed, but each key is handled on its own, so the
                // order does not matter within one entry.
                while (enu.hasMoreElements()) {
                    String key = enu.nextElement();
                    String value = stubTable.get(key);
                    // Keys other than these four are ignored.
                    switch (key) {
                        case "caption":
                            captionList.add(value);
                            break;
                        case "icon":
                            iconList.add(value);
                            groupRootBean.setIcon(value);
                            break;
                        case "AndroidShow":
                            groupRootBean.setShow(value);
                            break;
                        case "viewType":
                            groupRootBean.setViewType(value);
                            break;
                    }
                }
                allMenuList.add(groupRootBean);
            }
        }
        // Captions and icons are paired by index, so every entry that has a caption must also have
        // an icon.
        if (captionList.size() > 0) {
            for (int i = 0; i < captionList.size(); i++) {
                // 加载本地图片
                String icon = GlobalAppPathManager.APP_ROOT + "/res/unzip_res/menuImage/" + iconList.get(i);
                GroupFunction groupFunction = new GroupFunction(icon, captionList.get(i));
                functionList.add(groupFunction);
            }
        }

    }

    /**
     * Shared static helper for filling a member grid: it counts the whole list but gives the
     * adapter only the first five members.
     */
    public static void initGroupUsers(Group group, Context context, TextView countView, TextView userCountText, ExpandGridView gridView, int deleteUserAuthor) {
        List<User> userList = group.getUsers();
        // With a null user list it shows a toast and leaves the counts and grid untouched.
        if (userList == null) {
            ToastUtil.showToast(context.getApplicationContext(), R.string.chatgroupsettingactivity_string10);
            return;
        }
        // The whole list goes through GroupOperationHelper.sortGroupUser before counting and
        // cutting, so the five shown members are the first five after that call.
        GroupOperationHelper.sortGroupUser(userList, group.getGroupId());
        countView.setText("(" + userList.size() + ")");
        userCountText.setText(userList.size() + ResStringUtil.getString(R.string.chat_people));
        List<User> showUser;
        // With 8 members the labels read (8) and 8 plus the people text, and the grid gets members
        // 0 to 4 as a subList view of the same list.
        if (userList != null && userList.size() > 5) {
            showUser = userList.subList(0, 5);
        } else {
            showUser = userList;
        }

        gridView.setAdapter(new GridUserAdapter(context, showUser, group, deleteUserAuthor));
    }

    /**
     * Works like initGroupUsers, but takes a bare list and group id and passes isSecret to the
     * id-based adapter constructor.
     */
    public static void setGroupUsers(List<User> userList, Context context, TextView countView, TextView userCountText,
                                     ExpandGridView gridView, int isSecret, int groupId) {
        if (userList == null) {
            ToastUtil.showToast(context.getApplicationContext(), R.string.chatgroupsettingactivity_string10);
            return;
        }
        GroupOperationHelper.sortGroupUser(userList, groupId);
        countView.setText("(" + userList.size() + ")");
        userCountText.setText(userList.size() + ResStringUtil.getString(R.string.chat_people));
        List<User> showUser;
        if (userList != null && userList.size() > 5) {
            showUser = userList.subList(0, 5);
        } else {
            showUser = userList;
        }
        gridView.setAdapter(new GridUserAdapter(context, showUser, groupId, isSecret));
    }

    private void setUpView() {

        // Looks up the current user's member entry in this group and shows the display name
        // GroupNameUtil derives from it.
        User user = GroupNameUtil.getGroupUser(groupId, Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")));
        String user_remarks = GroupNameUtil.getGroupUserName(user);
        tv_myGroupName.setText(user_remarks);

    }

    /**
     * 设置顶部信息
     *
     * @param group
     * @param tv_groupName 聊天界面群名称
     * @param tidView      群号
     * @param tv_titleView 群设置界面群名称
     * @param tv_time      创建时间
     */
    public static void setTopView(Group group, TextView tv_groupName, TextView tidView, TextView tv_titleView,
                                  TextView tv_time) {
        // Static so other pages can fill their headers the same way: the group name goes into two
        // views, and the id view gets a prefix from resources followed by the numeric id.
        tv_groupName.setText(group.getGroupName());
        tv_titleView.setText(group.getGroupName());
        tidView.setText(tv_groupName.getContext().getResources().getString(R.string.chatgroupsettingactivity_qh) + group.getGroupId());
        // 创建时间
        try {
            // Date treats the create time as milliseconds since the epoch, and the pattern comes
            // from a string resource.
            long cl = group.getCreateTime();
            Date date = new Date(cl);
            SimpleDateFormat st = new SimpleDateFormat(tv_groupName.getContext().getResources().getString(R.string.chatgroupsettingactivity_string6));
            tv_time.setText(st.format(date));
        } catch (Exception e) {
            // A failing format, for example a bad pattern, is only logged and leaves the time view
            // unchanged.
            LogUtils.e(e);
        }

    }

    @Override
    protected void onResume() {
        // The group is re-read from the local store on every resume, so edits made on other pages
        // appear after returning here.
        super.onResume();
        group = IMSDKManager.getIMGroupManager().queryGroupWithUser(groupId);
        // An empty member list makes the page fetch members first when online; offline it renders
        // what it has.
        if (group.getUsers().size() == 0) {
            if (!NetworkUtils.isConnected()) {
                initData();
            } else {
                // On success the fetch reaches initData through onGetGroupUserSuccess, so the page
                // renders once the members arrive.
                getGroupUser();
            }
        } else {
            initData();
        }
    }

    /**
     * Attaches delete handlers to the address rows. Row i is tied to groupPositions entry i, so rows must
     * be added in groupPositions order and only after groupPositions is set.
     */
    final void delPositionListener() {
        int childCount = ll_groupsetting_address.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = ll_groupsetting_address.getChildAt(i);
            if (childAt == null) continue;
            ImageView iv_del = (ImageView) childAt.findViewById(R.id.iv_chat_group_click);
            TextView tv_info = (TextView) childAt.findViewById(R.id.tv_chat_group_title);
            if (iv_del != null) {
                if (i > ll_groupsetting_address.getChildCount() - 1) {
                    return;
                }
                // The loop index is captured so the dialog can read the matching groupPositions entry when
                // it is confirmed.
                final int finalI = i;
                iv_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The icon is disabled while a tap is handled to block repeat taps; it is
                        // enabled again when the user is not found, before the confirm dialog
                        // shows, or when the hint dialog is closed.
                        iv_del.setClickable(false);
                        if (group.getUsers() != null) {
                            User findUser = null;
                            for (User user : group.getUsers()) {
                                if (user.getId() == Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")).intValue()) {
                                    findUser = user;
                                }
                            }
                            if (findUser == null) {
                                iv_del.setClickable(true);
                                return;
                            }

                            //判断是否有操作权限
                            if (group.getCreateId() == Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")).intValue()
                                    || findUser.getGroupUserType() == User.GROUPCREATOR
                                    || findUser.getGroupUserType() == User.GROUPMANAGER) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(ChatGroupSettingActivity.this);
                                // The confirm text is built as prefix, the position's short name
                                // and suffix, taken from groupPositions at this row's index.
                                builder.setMessage(ResStringUtil.getString(R.string.chat_sure_delete) + groupPositions.get(finalI).getShortpositionname() + ResStringUtil.getString(R.string.chat_ma));
                                builder.setCancelable(false);
                                builder.setNegativeButton(com.ef.thirdpartycomps.R.string.common_text_cancel, null);
                                builder.setPositiveButton(com.ef.thirdpartycomps.R.string.common_text_confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The server id of the position comes from groupPositions, not from
                                        // the row view.
                                        int id = groupPositions.get(finalI).getId();
                                        delGroupPosition(id);
                                    }
                                });
                                iv_del.setClickable(true);
                                builder.create().show();
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(ChatGroupSettingActivity.this);
                                builder.setTitle(com.ef.thirdpartycomps.R.string.common_text_hint);
                                builder.setMessage(ResStringUtil.getString(R.string.chat_only_owner_admin_this_operation));
                                builder.setCancelable(false);
                                builder.setPositiveButton(com.ef.thirdpartycomps.R.string.common_text_confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        iv_del.setClickable(true);
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();

                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        // All registered views lead here, and the branch is chosen by view id.
        int id = v.getId();
        // By the time onClick runs the switch has already flipped, so updateGroupBother sends the
        // new state.
        if (id == R.id.switch_notification) {    // 通知开关
            updateGroupBother();
        } else if (id == R.id.re_clear) {
            // 不处理
        } else if (id == R.id.re_change_groupname) {   // 群名称
            boolean isManager = isManager();
            // Renaming is allowed for the creator or for a member of type GROUPMANAGER; others get
            // a toast.
            if (group.getCreateId() == Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")).intValue()
                    || isManager) {
                showNameAlert();
            } else {
                ToastUtil.showToast(R.string.chat_only_owner_admin_update_group_name);
            }

        } else if (id == R.id.btn_exit_grp) {// 退出按钮
            if (exitBtn == null) {
                return;
            }
            if (!NetworkUtils.isConnected()) {
                ToastUtil.showToast(com.ef.thirdpartycomps.R.string.common_text_please_check_your_network);
                return;
            }

            // The creator can only dissolve the group; any other member sends a quit request.
            if (group.getCreateId() == Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")).intValue()) {// 假如是群主则执行解散逻辑
                showDissolveAlert();
            } else {
                showLoading(R.string.chat_signing_out);
                // Exceptions thrown while starting the quit request are logged.
                try {
                    IMSDKManager.getIMGroupManager().requestQuitGroup(groupId, new IMValueCallback<String>() {
                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            if (pageDetroyed()) {
                                return;
                            }
                            onUserQuitGroupResult(false);
                        }

                        @Override
                        public void onSuccess(String result) {
                            if (pageDetroyed()) {
                                return;
                            }
                            onUserQuitGroupResult(true);
                        }
                    });

                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }

        } else if (id == R.id.switch_top) {// 群设置界面的置顶开关
            // Pinning is local only: the new switch state goes into group and saveGroupInfo stores
            // it, with no server request.
            group.setTop(switchTop.isChecked());
            saveGroupInfo(group);
        } else if (id == R.id.re_mygroupremark) {
            showMyGroupRemarkAlert();
        } else if (id == R.id.ll_groupUserlayout) {//跳转群成员列表
            Intent intent = new Intent(this, ChatGroupUserActivity.class);
            intent.putExtra("id", groupId);
            startActivity(intent);
        } else if (id == R.id.ll_add_address) {//新增群成员位置
            // With a null user list the tap does nothing; a user missing from the list gets a
            // retry toast.
            if (group.getUsers() != null) {
                User findUser = null;
                for (User user : group.getUsers()) {
                    if (user.getId() == Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")).intValue()) {
                        findUser = user;
                    }
                }
                if (findUser == null) {
                    ToastUtil.showToast(this, R.string.chat_return_retry);
                    return;
                }

                //判断是否有操作权限
                if (group.getCreateId() == Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")).intValue()
                        || findUser.getGroupUserType() == User.GROUPCREATOR
                        || findUser.getGroupUserType() == User.GROUPMANAGER) {

                    Intent intent = new Intent();
                    intent.putExtra("groupid", groupId);
                    // Opens the address editor with a "groupid" extra; its result comes back to
                    // onActivityResult under INTENT_ID.
                    ChatActivitySkipUtil.startSetGroupAddressActivity(this, intent, INTENT_ID);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(com.ef.thirdpartycomps.R.string.common_text_hint);
                    builder.setMessage(ResStringUtil.getString(R.string.chat_only_owner_admin_this_operation));
                    // 点击对话框以外的区域是否让对话框消失
                    builder.setCancelable(false);
                    // 设置正面按钮
                    builder.setPositiveButton(com.ef.thirdpartycomps.R.string.common_text_confirm, null);
                    builder.show();
                }
            }

        } else if (id == R.id.switch_free_addgroup) { // 免审批入群
            // 判断用户角色
            if (GroupNameUtil.getUserRoleInGroup(groupId, Integer.valueOf(EnvironmentVariable.getProperty("chatUserId"))) == 9
                    || GroupNameUtil.getUserRoleInGroup(groupId, Integer.valueOf(EnvironmentVariable.getProperty("chatUserId"))) == 1) {
                setFreeAddGroup();
            } else {
                switchFreeAddgroup.setChecked(!switchFreeAddgroup.isChecked());//重置按钮外观
                ToastUtil.showToast(getApplicationContext(), R.string.chat_you_not_have_authority);
            }

        } else if (id == R.id.switch_all_no_speak) { // 全员禁言
            // The same role rule and switch rollback apply to the ban on speaking.
            if (GroupNameUtil.getUserRoleInGroup(groupId, Integer.valueOf(EnvironmentVariable.getProperty("chatUserId"))) == 9
                    || GroupNameUtil.getUserRoleInGroup(groupId, Integer.valueOf(EnvironmentVariable.getProperty("chatUserId"))) == 1) {
                setAllNoSpeak();
            } else {
                switchAllNoSpeak.setChecked(!switchAllNoSpeak.isChecked());//重置按钮外观
                ToastUtil.showToast(getApplicationContext(), R.string.chat_you_not_have_authority);
            }

        } else if (id == R.id.re_share_group) { // 群分享
            shareGroup();
        } else if (id == R.id.tv_group_english_name) {//群关键字更新
            // GroupNameUtil.userIsManager decides who may edit the keyword; others only see a
            // toast.
            if (GroupNameUtil.userIsManager(groupId)) {
                updateGroupKey();
            } else {
                ToastUtil.showToast(R.string.chat_group_setting_string1);
            }

        } else if (id == R.id.re_group_recommend) {//群推荐页

            // The recommend page gets the current recommend text so it can show it for editing.
            GroupRecommendActivity.start(this, groupId, group.getRecommend());
        }

    }

    /**
     * 免打扰
     */
    private void updateGroupBother() {
        // Sends "1" when the mute switch is now on and "0" when it is off; group is updated only
        // after the server accepts.
        showLoading(R.string.configuring_friend_info);
        IMSDKManager.getIMGroupManager().requestUpdateGroupUserDisturb(group.getGroupId(), switchNotification.isChecked() ? "1" : "0",
                new IMValueCallback<String>() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        if (pageDetroyed()) {
                            return;
                        }
                        dismissLoading();
                        // On failure the switch is flipped back so it matches the stored value
                        // again.
                        switchNotification.setChecked(!switchNotification.isChecked());
                        ToastUtils.showShort(R.string.alter_friend_config_fail_retry);
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (pageDetroyed()) {
                            return;
                        }
                        dismissLoading();
                        group.setBother(switchNotification.isChecked());
                    }
                });
    }

    /**
     * 群关键字更新
     */
    private void updateGroupKey() {

        // Opens a text dialog prefilled with the current keyword; on confirm the trimmed text goes
        // to requestUpdateGroupKey.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        RelativeLayout layout = (RelativeLayout) inflater.inflate(
                R.layout.social_alertdialog, null);
        builder.setView(layout);
        final EditText ed_name = (EditText) layout.findViewById(R.id.ed_name);
        ed_name.setText(group.getEnglihName());//原设置的群关键字
        ed_name.setSelection(ed_name.getText().length());
        // The key listener accepts only ASCII letters; typing ab1 leaves ab, while the text input
        // type still brings up a normal keyboard.
        ed_name.setKeyListener(new DigitsKeyListener() {
            @Override
            public int getInputType() {//控制根据输入类型打开弹起不同的键盘
                return InputType.TYPE_CLASS_TEXT;
            }

            @Override
            protected char[] getAcceptedChars() {
                String digits = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
                return digits.toCharArray();
            }


        });
        builder.setTitle(getResources().getString(R.string.wechatview_input_group_english_name));
        builder.setPositiveButton(com.ef.thirdpartycomps.R.string.common_text_confirm, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog closes before validation, so empty input only produces the toast in
                // requestUpdateGroupKey.
                dialog.cancel();
                requestUpdateGroupKey(ed_name.getText().toString().trim());
            }
        });
        builder.setNegativeButton(com.ef.thirdpartycomps.R.string.common_text_cancel, null);
        builder.show();
    }

    /**
     * 修改群关键字请求
     *
     * @param keyWord 群关键字
     */
    private void requestUpdateGroupKey(final String keyWord) {
        newName = keyWord;
        // Empty or all-space input stops here, with no loading dialog and no request.
        if (TextUtils.isEmpty(newName)) {
            ToastUtils.showShort(com.ef.thirdpartycomps.R.string.common_text_input_not_null);
            return;
        }

        showLoading(R.string.configuring_friend_info);
        IMSDKManager.getIMGroupManager().requestUpdateGroupKey(groupId, newName, new IMValueCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                if (pageDetroyed()) {
                    return;
                }
                dismissLoading();
                // The server's error message is shown as is.
                ToastUtil.showToast(errorMsg);
            }

            @Override
            public void onSuccess(String result) {
                if (pageDetroyed()) {
                    return;
                }
                dismissLoading();
                // Both the model and the label take the new keyword only after the server accepts
                // it.
                group.setEnglihName(newName);
                tvGroupEnglishName.setText(newName);

                ToastUtil.showToast(R.string.chat_set_success);
            }
        });
    }

    /**
     * 群分享
     */
    private void shareGroup() {
        try {
            // Builds a web share whose link is the groupUrlScheme property followed by the
            // keyword, or by the group id when the keyword is empty.
            String title = ResStringUtil.getString(R.string.chat_come_join) + group.getGroupName() + ResStringUtil.getString(R.string.chat_tribe);
            // With an empty keyword and group id 57, the link is the scheme followed by 57.
            String url = EnvironmentVariable.getProperty("groupUrlScheme") + (group.getEnglihName().equals("") ? groupId : group.getEnglihName());

            //友盟分享
            UshareContentModel model = new UshareContentModel();
            model.setShareType("web");
            model.setThumbResId(com.ef.mobilecomps.R.drawable.wechat_icon_launcher);
            model.setShareTitle(group.getGroupName());
            model.setDescreption(title);
            model.setUrl(url);
            // The share listener is empty, so the share result is not acted on.
            ushareNewHelperWrapper.share(this, model, new UshareHelper.ShareListener() {
                @Override
                public void share(int code, String message, String message1) {

                }
            });


        } catch (Exception e) {
            // Any exception while building or starting the share, a null keyword for example, is
            // logged and nothing is shared.
            LogUtils.e(e);
        }
    }


    /**
     * 设置免费加入群
     */
    private void setFreeAddGroup() {
        // The switch has already flipped, so its checked state is the new value: 1 when on, 0 when
        // off.
        final int newType = switchFreeAddgroup.isChecked() ? 1 : 0;
        showLoading(R.string.configuring_friend_info);
        IMSDKManager.getIMGroupManager().requestUpdateGroupType(groupId, "" + newType, new IMValueCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                if (pageDetroyed()) {
                    return;
                }
                dismissLoading();
                ToastUtil.showToast(R.string.chat_set_fail);
            }

            @Override
            public void onSuccess(String result) {
                if (pageDetroyed()) {
                    return;
                }
                dismissLoading();
                // The model takes the new type only on success.
                group.setGroupType(newType);
                ToastUtil.showToast(R.string.chat_set_success);
            }
        });
    }

    /**
     * 设置全员禁言
     */
    private void setAllNoSpeak() {
        // Maps the flipped switch to 1 or 0 and stores the matching boolean in group once the
        // server accepts.
        final int newNoSpeak = switchAllNoSpeak.isChecked() ? 1 : 0;
        showLoading(R.string.configuring_friend_info);
        IMSDKManager.getIMGroupManager().requestUpdateGroupNoSpeak(groupId, "" + newNoSpeak, new IMValueCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                if (pageDetroyed()) {
                    return;
                }
                dismissLoading();
                ToastUtil.showToast(R.string.chat_set_fail);
            }

            @Override
            public void onSuccess(String result) {
                if (pageDetroyed()) {
                    return;
                }
                dismissLoading();
                group.setBanSpeak(newNoSpeak == 1);
                ToastUtil.showToast(R.string.chat_set_success);
            }
        });
    }

    private void showDissolveAlert() {
        // Asks for confirmation and cannot be cancelled from outside; confirming sends the
        // dissolve request.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(com.ef.thirdpartycomps.R.string.common_text_hint);
        builder.setMessage(R.string.chatgroupsettingactivity_string11);
        builder.setCancelable(false);
        builder.setNegativeButton(com.ef.thirdpartycomps.R.string.common_text_cancel, null);
        builder.setPositiveButton(com.ef.thirdpartycomps.R.string.common_text_confirm,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        showLoading(ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_please_wait));
                        IMSDKManager.getIMGroupManager().requestDimissGroup(groupId, new IMValueCallback<String>() {
                            @Override
                            public void onError(int errorCode, String errorMsg) {
                                if (pageDetroyed()) {
                                    return;
                                }
                                dismissLoading();
                                // On error the server message is shown and the page stays open.
                                ToastUtil.showToast(errorMsg);
                            }

                            @Override
                            public void onSuccess(String result) {
                                if (pageDetroyed()) {
                                    return;
                                }
                                // deleteGroup closes the loading dialog, returns to the home page
                                // and finishes this one.
                                deleteGroup();
                            }
                        });
                    }
                });
        builder.show();
    }

    /**
     * 持久化保存群信息
     *
     * @param group
     */
    private void saveGroupInfo(final Group group) {
        // Writes happen on a new thread; locking on the class makes saves from repeated taps run
        // one after another.
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (ChatGroupSettingActivity.class) {
                    // Writes the my-group row, the group row and the matching conversation, in
                    // that order, from the same group instance the page keeps editing.
                    IMSDKManager.getIMGroupManager().insertOrUpdateMyGroup(group.toMyGroupTable());
                    IMSDKManager.getIMGroupManager().insertOrUpdateGroup(group);
                    IMConversationHelper.INSTANCE.updateConversationByUpdateGroup(group);
                }
            }
        }).start();
    }

    /**
     * 修改群名称
     */
    private void showNameAlert() {

        // The dialog is prefilled with the current name and the cursor placed at its end; on
        // confirm the trimmed text becomes newName.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        RelativeLayout layout = (RelativeLayout) inflater.inflate(
                R.layout.social_alertdialog, null);
        builder.setView(layout);
        final EditText ed_name = (EditText) layout.findViewById(R.id.ed_name);
        ed_name.setText(group.getGroupName());//原群名称
        ed_name.setSelection(group.getGroupName().length());
        builder.setTitle(getResources().getString(R.string.chatgroupsettingactivity_string8));
        builder.setPositiveButton(com.ef.thirdpartycomps.R.string.common_text_confirm, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                newName = ed_name.getText().toString().trim();
                // Empty input returns without a request; the AlertDialog button still closes the
                // dialog.
                if (TextUtils.isEmpty(newName)) {
                    return;
                }
                try {
                    showLoading(R.string.configuring_friend_info);
                    // The field key "groupName" is sent with the new name; onUpdateGroupNameResult
                    // then reads newName to update the views.
                    IMSDKManager.getIMGroupManager().requestUpdateGroup(groupId, "groupName", newName, new IMValueCallback<String>() {
                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            if (pageDetroyed()) {
                                return;
                            }
                            dismissLoading();
                            onUpdateGroupNameResult(false);
                        }

                        @Override
                        public void onSuccess(String result) {
                            if (pageDetroyed()) {
                                return;
                            }
                            dismissLoading();
                            onUpdateGroupNameResult(true);
                        }
                    });
                } catch (Exception e) {
                    LogUtils.e(e);
                    dismissLoading();
                }
                dialog.cancel();
            }
        });
        builder.setNegativeButton(com.ef.thirdpartycomps.R.string.common_text_cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    /**
     * 设置群备注
     */
    private void showMyGroupRemarkAlert() {
        // The dialog is prefilled with the remark currently shown; on success only tv_myGroupName
        // is updated, not the group model.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(
                R.layout.chatroomset_alertdialog, null);
        builder.setView(layout);
        final EditText ed_name = (EditText) layout.findViewById(R.id.ed_name);
        ed_name.setText(tv_myGroupName.getText());
        ed_name.setSelection(tv_myGroupName.getText().length());
        builder.setTitle(getResources().getString(R.string.chatgroupsettingactivity_string1));
        builder.setPositiveButton(com.ef.thirdpartycomps.R.string.common_text_confirm, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                final String myGroupRemark = ed_name.getText().toString().trim();
                // Empty input sends nothing, and the dialog still closes.
                if (TextUtils.isEmpty(myGroupRemark)) {
                    return;
                }
                try {
                    showLoading(R.string.configuring_friend_info);
                    IMSDKManager.getIMGroupManager().requestUpdateOwnerNoteInGroup(groupId, myGroupRemark, new IMValueCallback<String>() {
                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            if (pageDetroyed()) {
                                return;
                            }
                            dismissLoading();
                            ToastUtil.showToast(R.string.chat_update_fail);
                        }

                        @Override
                        public void onSuccess(String result) {
                            if (pageDetroyed()) {
                                return;
                            }
                            dismissLoading();
                            tv_myGroupName.setText(myGroupRemark);
                            ToastUtil.showToast(R.string.chat_update_success);
                        }
                    });
                } catch (Exception e) {
                    dismissLoading();
                    LogUtils.e(e);
                }
                dialog.cancel();
            }

        });
        builder.setNegativeButton(com.ef.thirdpartycomps.R.string.common_text_cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    /**
     * 点击返回按钮时返回
     */
    @Override
    public void back(View v) {
        // The caller gets RESULT_OK whether or not anything was changed.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 覆写返回键
     */
    @Override
    public void onBackPressed() {
        // The system back key gives the same RESULT_OK result as the title bar back button.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so no stale page stays reachable through the static field;
        // the share helper is released with it.
        instance = null;
        ushareNewHelperWrapper.release(this);
    }

    /**
     * Re-reads the group with its members from the local store by id and renders it, rather than
     * rendering the passed list.
     */
    public void onGetGroupUserSuccess(List<User> users, int groupId) {
        group = IMSDKManager.getIMGroupManager().queryGroupWithUser(groupId);
        initData();
    }

    /**
     * Shared by quit and dissolve success; both show the sign-out success toast, route home and
     * finish this page.
     */
    private void deleteGroup() {
        dismissLoading();

        HomeRouteUtil.routeToHomeActivity(this);

        ToastUtil.showToast(R.string.chat_sign_out_success);
        finish();
    }

    public void onUserQuitGroupResult(boolean success) {
        dismissLoading();
        if (success) {
            deleteGroup();
        } else {
            // 群主不能退群,只能解散
            if (Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")).intValue() == group.getCreateId()) {
                ToastUtil.showToast(R.string.chat_creators_not_retry);
                return;
            }
            ToastUtil.showToast(R.string.chat_sign_out_fail);
        }

    }

    public void onUpdateGroupNameResult(boolean success) {
        // newName was set by the name dialog before the request, so the two headers and the model
        // take the value that was sent.
        if (success) {
            // 成功，返回群名称信息

            tv_groupname.setText(newName);

            tv_titleView.setText(newName);
            group.setGroupName(newName);
            ToastUtil.showToast(R.string.chat_update_success);
        } else {
            // 失败
            ToastUtil.showToast(R.string.chat_update_fail);

        }

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 获取群信息 群成员信息/群信息
     */
    private void getGroupInfo() {
        // Copies selected fields from the server's group onto the local group, then fetches
        // members so the page is rendered again.
        IMSDKManager.getIMGroupManager().requestGroupById(groupId, new IMValueCallback<Group>() {
            @Override
            public void onError(int i, String s) {
                if (pageDetroyed()) {
                    return;
                }
                // A failed group request stops the refresh animation and goes no further, so
                // members are not reloaded.
                refreshLayout.finishRefresh(100);
            }

            @Override
            public void onSuccess(Group requestedGroup) {
                if (pageDetroyed()) {
                    return;
                }
                // The server avatar replaces the local one only when it starts with "http"; an
                // empty or relative value keeps the local avatar.
                if (!"".equals(requestedGroup.getAvatar()) && requestedGroup.getAvatar().startsWith("http")) {
                    group.setAvatar(requestedGroup.getAvatar());
                }
                group.setBanSpeak(requestedGroup.getBanSpeak());
                group.setRecommend(requestedGroup.getRecommend());

                group.setGroupType(requestedGroup.getGroupType());
                group.setGroupName(requestedGroup.getGroupName());
                group.setEnglihName(requestedGroup.getEnglihName());

                getGroupUser();
            }
        });
    }

    /**
     * 获取群成员信息
     */
    private void getGroupUser() {
        try {
            // Fetches the member list and, on success, re-renders through onGetGroupUserSuccess;
            // both callbacks end the refresh after a 100 ms delay.
            IMSDKManager.getIMGroupManager().requestGroupUsers(groupId, new IMValueCallback<List<User>>() {
                @Override
                public void onError(int i, String s) {
                    if (pageDetroyed()) {
                        return;
                    }
                    refreshLayout.finishRefresh(100);
                }

                @Override
                public void onSuccess(List<User> users) {
                    if (pageDetroyed()) {
                        return;
                    }
                    refreshLayout.finishRefresh(100);
                    onGetGroupUserSuccess(users, group.getGroupId());
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while starting the request are logged, and the refresh is not
            // finished on that path.
            LogUtils.e(e);
        }
    }

    private void loadNetData() {
    }
}
