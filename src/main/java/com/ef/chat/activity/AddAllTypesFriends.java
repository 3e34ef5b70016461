/*
 * Searches for people, groups or official accounts; the kind is fixed by the integer "type" extra,
 * read once in init. Typing mirrors the text into a tappable search row, and either that row or
 * the Enter key calls startSearch. startSearch checks the keyword and connectivity, then
 * dispatches on friendType to one of three IM SDK searches. Each success callback stores the
 * results and hands them to a matching generate...ListView method. That method either jumps
 * straight to a detail screen when exactly one hit comes back, or fills the list and opens details
 * on tap.
 */
package com.ef.chat.activity;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ef.chat.R;
import com.ef.chat.adapter.AddGroupUserListAdapter;
import com.ef.chat.adapter.AddPublicUserListAdapter;
import com.ef.chat.utils.ChatActivitySkipUtil;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.callback.IMValueCallback;
import com.ef.imsdklib.message.model.Group;
import com.ef.imsdklib.message.model.User;
import com.ef.router.RouterFactory;
import com.ef.util.LoadingDataUtilBlack;
import com.ef.utils.ResStringUtil;
import com.jaltatec.util.ToastUtil;
import com.pf.utilcode.util.KeyboardUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.NetworkUtils;
import com.therouter.TheRouter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddAllTypesFriends extends BaseChatActivity {

    /**
     * Values of the "type" extra. AddFriendsOneActivity passes one of these to pick both the
     * search call and the input hint.
     */
    public static final int TYPE_PERSON = 0;
    public static final int TYPE_GROUP = 1;
    public static final int TYPE_OFFICAL_ACCOUNT = 2;
    private RelativeLayout re_search;
    private ListView listView;
    private String TAG = "AddAllTypesFriends";
    /**
     * Holds the latest person or official-account results. It is cleared and refilled on each
     * search and then passed to the list adapter, so the adapter shows this same list instance.
     */
    private List<User> accountUsers = new ArrayList<>();
    private List<Group> groupUsers = new ArrayList<>();
    AddPublicUserListAdapter adapter;
    private TextView tv_search;
    private EditText et_search;
    private String hint;
    /**
     * Stays TYPE_PERSON (0) when the intent has no extras or no "type" key, because an unset int
     * field and the getInt default are both 0.
     */
    private int friendType;
    private InputMethodManager imm;
    InputMethodManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addfriends_two);
        manager = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
        init();
    }

    private void init() {
        /**
         * 得到InputMethodManager的实例
         */
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        re_search = (RelativeLayout) findViewById(R.id.re_search);
        tv_search = (TextView) re_search.findViewById(R.id.tv_search);
        et_search = (EditText) findViewById(R.id.et_search);
        // Deferred with post until the view has been laid out. Focus and the soft keyboard are
        // then requested for the search field.
        et_search.post(new Runnable() {
            @Override
            public void run() {
                et_search.setFocusableInTouchMode(true);
                et_search.requestFocus();
                KeyboardUtils.showSoftInput(et_search);
            }
        });
        listView = (ListView) findViewById(R.id.listView_addfriend);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            friendType = bundle.getInt("type", TYPE_PERSON);//区分是查找群组或者是联系人
        }

        // A type outside the three constants leaves hint null, so the field shows no hint at all.
        switch (friendType) {
            case TYPE_PERSON:
                hint = ResStringUtil.getString(R.string.chat_username_phone_email);
                break;
            case TYPE_GROUP:
                hint = getResources().getString(R.string.wechatview_serach_hint_group); //群组 显示的文字
                break;
            case TYPE_OFFICAL_ACCOUNT:
                hint = ResStringUtil.getString(R.string.chat_search_app_number);
                break;
        }
        et_search.setHint(hint);
        et_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text shows the search row with the trimmed query, so typing "  tom "
                // shows "tom". Clearing the field hides the row and swaps in an empty adapter, so
                // old results disappear.
                if (s.length() > 0) {
                    re_search.setVisibility(View.VISIBLE);
                    tv_search.setText(et_search.getText().toString().trim());
                } else {
                    re_search.setVisibility(View.GONE);
                    tv_search.setText("");
                    List<User> userList = new ArrayList<>();
                    adapter = new AddPublicUserListAdapter(userList);
                    listView.setAdapter(adapter);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the key-down half of Enter, so one press starts one search rather
                // than two.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (manager.isActive())
                        manager.hideSoftInputFromWindow(et_search.getApplicationWindowToken(), 0); // 强制隐藏键盘
                    startSearch();
                }
                // Returning false still lets the EditText handle the key itself.
                return false;
            }
        });
        re_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSearch();
            }
        });
    }

    /**
     * 开始搜索
     */
    private void startSearch() {
        // The loading dialog is shown before the keyword check, so each early return below has to
        // dismiss it again.
        LoadingDataUtilBlack.show(this, ResStringUtil.getString(R.string.chat_searching));
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        searchKeyword = et_search.getText().toString().trim();
        // Whitespace-only input trims to an empty keyword, so no search is sent.
        if (searchKeyword.equals("")) {
            LoadingDataUtilBlack.dismiss();
            return;
        }

        if (!NetworkUtils.isConnected()) {
            LoadingDataUtilBlack.dismiss();
            ToastUtil.showToast(com.ef.thirdpartycomps.R.string.common_text_network_error_please_again);
            return;
        }

        // Each branch starts an asynchronous request. The dialog is closed in that request's
        // callbacks or its catch block, not here.
        switch (friendType) {
            case TYPE_PERSON:
                searchUser();
                break;
            case TYPE_GROUP://搜群组
                searchGroup();
                break;
            case TYPE_OFFICAL_ACCOUNT://搜官方号
                searchPublicNumber();
                break;
        }

    }

    /**
     * Trimmed query, set by startSearch before it calls any of the three search methods, which
     * then read it.
     */
    protected String searchKeyword;

    protected void searchPublicNumber() { //搜官方号
        try {
            IMSDKManager.getIMPublicManager().searchPublic(searchKeyword, new IMValueCallback<List<User>>() {
                @Override
                public void onSuccess(List<User> publicDtos) {
                    // When pageDetroyed() returns true, the result is dropped without touching any
                    // view, including the loading dialog.
                    if (pageDetroyed()){
                        return;
                    }
                    LoadingDataUtilBlack.dismiss();
                    // An empty result shows a centered "no match" toast. The list update below
                    // still runs, which clears the earlier results.
                    if (publicDtos.size() == 0) {
                        Toast toast = Toast.makeText(AddAllTypesFriends.this,
                                R.string.chat_no_match_user, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);//设置Toast显示的位置，此处是居中显示
                        toast.show();
                    }
                    accountUsers.clear();
                    accountUsers.addAll(publicDtos);
                    // adapter may still wrap a list from an earlier search or from clearing the
                    // field. It is notified here before generatePublicAccountListView replaces it.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    generatePublicAccountListView(accountUsers);
                }

                @Override
                public void onError(int code, String desc) {
                    if (pageDetroyed()){
                        return;
                    }
                    LoadingDataUtilBlack.dismiss();
                }
            });
        } catch (Exception e) {
            // An exception thrown while starting the request is logged and the dialog closed, so
            // the screen is not left blocked.
            LogUtils.e(e);
            LoadingDataUtilBlack.dismiss();
        }

    }

    protected void searchGroup() { //搜群组
        try {
            IMSDKManager.getIMGroupManager().requeSearchGroups(searchKeyword, new IMValueCallback<List<Group>>() {
                @Override
                public void onSuccess(List<Group> groupDtos) {
                    if (pageDetroyed()){
                        return;
                    }
                    LoadingDataUtilBlack.dismiss();
                    // Unlike the user and official-account searches, this "no match" toast keeps
                    // the default position.
                    if (groupDtos.size() == 0) {
                        Toast.makeText(AddAllTypesFriends.this,
                                R.string.chat_no_match_user, Toast.LENGTH_SHORT).show();
                    }
                    // Results are copied into groupUsers, but the list below is built from
                    // groupDtos directly.
                    groupUsers.clear();
                    groupUsers.addAll(groupDtos);
                    generateGroupListView(groupDtos);
                }

                @Override
                public void onError(int code, String desc) {
                    if (pageDetroyed()){
                        return;
                    }
                    LoadingDataUtilBlack.dismiss();
                }
            });
        } catch (Exception e) {
            LogUtils.e(e);
            LoadingDataUtilBlack.dismiss();
        }
    }

    protected void searchUser() { //搜用户
        try {
            IMSDKManager.getIMUserManager().requestSearchUser(searchKeyword, new IMValueCallback<List<User>>() {
                @Override
                public void onSuccess(List<User> users) {
                    if (pageDetroyed()){
                        return;
                    }
                    LoadingDataUtilBlack.dismiss();
                    if (users.size() == 0) {
                        Toast toast = Toast.makeText(AddAllTypesFriends.this,
                                R.string.chat_no_match_user, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);//设置Toast显示的位置，此处是居中显示
                        toast.show();
                    }
                    accountUsers.clear();
                    accountUsers.addAll(users);
                    // Same flow as the official-account search, except that the old adapter is not
                    // notified before it is replaced.
                    generateFriendsAccountListView(accountUsers);
                }

                @Override
                public void onError(int code, String desc) {
                    if (pageDetroyed()){
                        return;
                    }
                    LoadingDataUtilBlack.dismiss();
                }
            });
        } catch (Exception e) {
            LogUtils.e(e);
            LoadingDataUtilBlack.dismiss();
        }
    }

    /**
     * 公众号显示列表
     */
    public void generatePublicAccountListView(final List<User> users) {
        // A new adapter is set on each call, so the list shows only this search's results.
        adapter = new AddPublicUserListAdapter(users);
        listView.setAdapter(adapter);
        // A single hit skips the list. That user goes straight to AddPublicFriendInfoActivity
        // under "user" and this screen finishes, so the item listener is set only for zero or
        // several hits.
        if (users.size() == 1){
            Intent it = new Intent(this, AddPublicFriendInfoActivity.class);
            it.putExtra("user",users.get(0));
            startActivity(it);
            finish();
        } else {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent it = new Intent(AddAllTypesFriends.this, AddPublicFriendInfoActivity.class);
                    it.putExtra("user", (Serializable) users.get(position));
                    startActivity(it);
                    // Picking an item from the list also finishes this search screen.
                    finish();
                }
            });
        }
    }

    /**
     * 好友显示列表
     */
    public void generateFriendsAccountListView(final List<User> users) {
        adapter = new AddPublicUserListAdapter(users);
        listView.setAdapter(adapter);

        // With exactly one hit, the user info screen opens at once with the user's id under "id".
        // This screen stays open, and the list set up below remains tappable afterwards.
        if (users.size() == 1){
            Intent intent = new Intent();
            intent.putExtra("id",users.get(0).getId());
            ChatActivitySkipUtil.startUserInfoActivity(this,intent);

        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("id",users.get(position).getId());
                ChatActivitySkipUtil.startUserInfoActivity(AddAllTypesFriends.this,intent);
            }
        });
    }

    /**
     * 群组显示列表
     */
    public void generateGroupListView(final List<Group> groups) {
        // A single group bypasses the list. Its info screen opens with "id", "added" and "avatar",
        // and this screen then finishes.
        if (groups.size() == 1){
            Intent intent = TheRouter.build(RouterFactory.getRouterPath("KEY_CHAT_GROUP_INFO")).createIntent(AddAllTypesFriends.this);
            Bundle bundle = new Bundle();
            String groupIDStr = String.valueOf(groups.get(0).getGroupId());
            // Queries the group manager by the same id to decide the "added" flag below.
            Group wxGroup = IMSDKManager.getIMGroupManager().queryGroupWithoutUser(Integer.valueOf(groupIDStr));
            bundle.putInt("id", Integer.valueOf(groupIDStr));
            // A record whose name is just its id as text is treated as not joined; for example, id
            // 42 named "42" gives added = false. Any other name gives true.
            if(String.valueOf(wxGroup.getGroupId()).equals(wxGroup.getGroupName())){
                bundle.putBoolean("added", false);//未加入
            }else {
                bundle.putBoolean("added", true);  //已加入
            }
            bundle.putString("avatar", groups.get(0).getAvatar());
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
            return;
        }
        // With zero or several groups, the list is shown instead. A tap passes only "id" and
        // "avatar", with no "added" flag, and this screen stays open.
        AddGroupUserListAdapter addPublicGroupAdapter = new AddGroupUserListAdapter(groups);
        listView.setAdapter(addPublicGroupAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = TheRouter.build(RouterFactory.getRouterPath("KEY_CHAT_GROUP_INFO")).createIntent(AddAllTypesFriends.this);
                Bundle bundle = new Bundle();
                bundle.putInt("id", Integer.valueOf(String.valueOf(groups.get(position).getGroupId())));
                bundle.putString("avatar", groups.get(position).getAvatar());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void back(View view) {
        finish();
    }
}
