/*
 * Lists the groups the user has joined, with a filter box, a footer count and swipe-to-exit. Each
 * onResume clears the filter and starts an AsyncTask; it reads the group list off the main thread
 * and refills grouplist, which is shown through the adapter, and totList, the unfiltered copy.
 * Typing rebuilds grouplist from totList using containString, which matches typed characters
 * either directly in the name or in order against its pinyin. A swipe "exit" asks IMSDK to quit
 * the group, and the callback result goes to onUserQuitGroupResult, which removes the group from
 * both lists. initViews must create the lists before loadData gives grouplist to the adapter.
 */
package com.ef.chat.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.ef.chat.R;
import com.ef.chat.adapter.ChatRoomAdapter;
import com.ef.chat.utils.ChatActivitySkipUtil;
import com.ef.common.contacts.ClearEditText;
import com.ef.common.contacts.HanyuParser;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.callback.IMValueCallback;
import com.ef.imsdklib.message.model.Group;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.ToastUtil;
import com.pf.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * 群聊
 */

public class ChatRoomActivity extends BaseChatActivity {

    private SwipeMenuListView groupListView;
    /**
     * The list the adapter displays, always refilled in place so the adapter's reference stays
     * valid.
     */
    protected List<Group> grouplist;
    /**
     * Scratch buffer used by filterData to collect matches before copying them into grouplist.
     */
    protected List<Group> tempList;
    /**
     * Full unfiltered group list, used as the source for filtering and for restoring an empty
     * filter.
     */
    protected List<Group> totList;
    private ChatRoomAdapter groupAdapter;
    private TextView tv_total;
    private ClearEditText mClearEditText;

    /**
     * Holds the most recent load task, so onDestroy can cancel it.
     */
    private AsyncTask<Void, Void, List<Group>> asyncTask;

    private final String TAG = "ChatRoomActivity";
    //所删除的群组
    private Group deleteGroup;


    /**
     * setMenu and addClickListener need groupListView, and loadData needs grouplist; both come
     * from initViews, so it runs first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mychatroom);
        initViews();
        loadData();
        setMenu();
        addClickListener();
    }

    private SwipeMenuCreator creator;

    /**
     * Builds a swipe menu with a single item, which therefore arrives at index 0 in
     * onMenuItemClick, and sets up the title and the add button.
     */
    private void setMenu() {
        creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "退出群聊" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        ChatRoomActivity.this);    // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));    // set item width
                // 90dp is converted to pixels for the current screen density through dp2px.
                deleteItem.setWidth(dp2px(90));
                deleteItem.setTitle(com.ef.thirdpartycomps.R.string.common_text_exit);
                deleteItem.setTitleSize(18);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        };
        groupListView.setMenuCreator(creator);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.chat_room_name));

        ImageView iv_add = (ImageView) findViewById(R.id.iv_add);
        iv_add.setVisibility(View.VISIBLE);
        ImageView iv_search = (ImageView) findViewById(R.id.iv_search);

        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ChatRoomActivity.this, CreatChatRoomActivity.class);
                startActivity(intent);
            }
        });
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }

    private void addClickListener() {
        // ListView positions count the header (position 0) and the footer (grouplist.size()+1).
        // With 3 groups, 0 is the header, 1..3 are groups and 4 is the footer, so position 2 maps
        // to adapter item 1.
        groupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == grouplist.size() + 1) return;
                if (position == 0) return;
                int mPosition = position - 1;
                Log.i(TAG, "点击的item-position：" + mPosition);

                //将群组id传递到聊天界面
                Intent intent = new Intent();
                intent.putExtra("id", groupAdapter.getItem(mPosition).getGroupId());
                intent.putExtra("chattype", (byte) 1);
                ChatActivitySkipUtil.startChatActivity(ChatRoomActivity.this, intent);
            }
        });
        groupListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, final int index) {
                switch (index) {
                    case 0:
                        // 退出群组
                        showLoading(
                                ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_exiting));
                        try {
                            deleteGroup = groupAdapter.getItem(position);
                            IMSDKManager.getIMGroupManager()
                                    .requestQuitGroup(groupAdapter.getItem(position).getGroupId(),
                                            new IMValueCallback<String>() {
                                                @Override
                                                public void onError(int errorCode,
                                                        String errorString) {
                                                    // Skips the result once the page is destroyed, so
                                                    // the callback does not touch views or dialogs of a
                                                    // dead activity.
                                                    if (pageDetroyed())return;
                                                    onUserQuitGroupResult(false);
                                                }

                                                @Override
                                                public void onSuccess(String value) {
                                                    if (pageDetroyed())return;
                                                    onUserQuitGroupResult(true);
                                                }
                                            });
                        } catch (Exception e) {
                            LogUtils.e(e);
                        }
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Clearing the text fires onTextChanged, which restores the full list; the reload then
     * replaces both lists with fresh data.
     */
    @Override
    public void onResume() {
        super.onResume();
        mClearEditText.setText("");
        loadDataByAsync();
    }

    @Override
    protected void onDestroy() {
        // Cancelling with interrupt lets onCancelled dismiss the loading dialog instead of
        // onPostExecute updating the views.
        if (asyncTask != null) {
            asyncTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public void back(View view) {
        finish();
    }

    /**
     * 退出群聊的结果
     *
     * @param isSuccess
     */
    public void onUserQuitGroupResult(boolean isSuccess) {
        dismissLoading();
        if (isSuccess) {
            grouplist.remove(deleteGroup);
            totList.remove(deleteGroup);
            groupAdapter.notifyDataSetChanged();
            deleteGroup = null;
            tv_total.setText(String.valueOf(grouplist.size()) + getString(R.string.chatroom_num));
            ToastUtil.showToast(
                    ResStringUtil.getString(R.string.chatroom_exit_success));
        } else {
            if (Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")).intValue() == deleteGroup
                    .getCreateId().intValue()) {
                ToastUtil.showToast(
                        ResStringUtil.getString(R.string.chatroom_exit_cannot_exit));
            }
        }
    }

    /**
     * Converts dp to pixels with the display density, truncating; for example, 90dp at density 2.0
     * gives 180.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * A fresh task and a new cached thread pool are created on every call. onPostExecute runs on
     * the main thread and overwrites any filter result with the full list.
     */
    private void loadDataByAsync() {
        asyncTask =
                new AsyncTask<Void, Void, List<Group>>() {
                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        showLoading(
                                ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_loading));
                    }

                    @Override
                    protected List<Group> doInBackground(Void... voids) {
                        return IMSDKManager.getIMGroupManager().queryMyGroupList();
                    }

                    @Override
                    protected void onPostExecute(List<Group> groups) {
                        super.onPostExecute(groups);
                        dismissLoading();
                        grouplist.clear();
                        grouplist.addAll(groups);
                        totList.clear();
                        totList.addAll(grouplist);
                        tv_total.setText(
                                String.valueOf(grouplist.size()) + getString(R.string.chatroom_num));
                        groupAdapter.notifyDataSetChanged();
                    }
                    @Override
                    protected void onCancelled() {
                        super.onCancelled();
                        dismissLoading();
                    }
                };
        asyncTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Only the filter is lowercased, not the group name, so direct matches in containString are
     * case-sensitive for the name. Copying through tempList keeps grouplist as the same object.
     */
    private void filterData(String filterStr) {
        tempList.clear();
        for (int i = 0; i < totList.size(); i++) {
            if (containString(totList.get(i).getGroupName(), filterStr.toLowerCase())) {
                tempList.add(totList.get(i));
            }
        }
        grouplist.clear();
        grouplist.addAll(tempList);
    }

    /**
     * 判断是否包含
     *
     * @param str
     * @param value
     * @return
     */
    private boolean containString(String str, String value) {
        HanyuParser hanyuParser = new HanyuParser();
        String pingyin = hanyuParser.getStringPinYin(str).toLowerCase();
        int k = 0;
        for (int i = 0; i < value.length(); i++) {
            String str_temp = value.substring(i, i + 1);
            // Direct matches do not shorten the pinyin string, so they do not affect the order
            // check for later characters.
            if (str != null && str.contains(str_temp)) {
                if (i == value.length() - 1) {//所有字符已匹配
                    return true;
                }
            } else {
                if (!pingyin.contains(str_temp)) {//不含当前字符
                    return false;
                } else {//含有当前字符，判断后续
                    // k moves one position past the match, so the next character must be found
                    // after it.
                    k = pingyin.indexOf(str_temp) + 1;//获取位置，截取到最后前续判断
                    pingyin = pingyin.substring(k, pingyin.length());
                    if (i == value.length() - 1) {//所有字符已匹配
                        return true;
                    }
                }
            }
        }
        return false;
    }


    private void initViews() {

        grouplist = new ArrayList<>();
        tempList = new ArrayList<>();
        totList = new ArrayList<>();

        mClearEditText = (ClearEditText) findViewById(R.id.filter_edit);

        groupListView = (SwipeMenuListView) findViewById(
                R.id.groupListView);
        groupListView.setIsNeedIntercept(true);

        // Filtering runs on every text change. An empty string restores the full list from
        // totList, and the footer count follows whichever list is shown.
        mClearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!charSequence.toString().equals("")) {
                    filterData(charSequence.toString());
                } else {
                    grouplist.clear();
                    grouplist.addAll(totList);
                }
                groupAdapter.notifyDataSetChanged();
                tv_total.setText(String.valueOf(grouplist.size())
                        + getString(R.string.chatroom_num));
            }

            @Override
            public void afterTextChanged(Editable editable) {
                editable.toString().equals("");
            }
        });
        // Moves the hint into the view's tag while the box has focus and puts it back on blur, so
        // the hint is hidden while typing.
        mClearEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                ClearEditText editText = (ClearEditText) view;
                if (view.getId() == R.id.filter_edit) {
                    if (isFocus) {
                        editText.setTag(editText.getHint().toString());
                        editText.setHint("");
                    } else {
                        editText.setHint(editText.getTag().toString());
                    }
                }
            }
        });

    }


    /**
     * Header and footer are added before setAdapter, which older ListView versions require.
     * tv_total lives in the footer, so it exists only after this runs.
     */
    private void loadData() {
        View headerView = LayoutInflater.from(this).inflate(
                R.layout.item_mychatroom_header, null);
        View footerView = LayoutInflater.from(this).inflate(
                R.layout.item_mychatroom_footer, null);
        tv_total = (TextView) footerView.findViewById(R.id.tv_total);
        tv_total.setText(String.valueOf(grouplist.size())
                + getString(R.string.chatroom_num));

        groupAdapter = new ChatRoomAdapter(this, grouplist);
        groupListView.addHeaderView(headerView);

        groupListView.addFooterView(footerView);
        groupListView.setAdapter(groupAdapter);

    }

}
