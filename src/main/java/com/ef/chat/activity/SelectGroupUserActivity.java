/*
 * Member picker for one group. It reads the group id, title, query source and a flag for including
 * the logged-in user from the intent, loads the group with its users from the IM SDK, and shows
 * them in a sticky-header list with a letter side bar. A background task gives each member a
 * display name and a section letter, and sorts them with the pinyin comparator into
 * sourceDataList; a new adapter is then built on the main thread. The creator goes under "↑",
 * managers under "☆", and the rest under their initial letter or "#". Tapping a row returns that
 * user under "selectUser" with result code SUCCESS and closes the screen.
 */
package com.ef.chat.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ef.chat.R;
import com.ef.chat.adapter.GroupUserSortAdapter;
import com.ef.chat.utils.GroupNameUtil;
import com.ef.chat.utils.GroupUsersDialogHelper;
import com.ef.chat.utils.UserPinyinCompatator;
import com.ef.common.contacts.HanyuParser;
import com.ef.common.contacts.SideBar;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.model.Group;
import com.ef.imsdklib.message.model.User;
import com.ef.thirdpartycomps.stickylistheaders.StickyListHeadersListView;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

public class SelectGroupUserActivity extends BaseChatActivity implements AdapterView.OnItemClickListener, StickyListHeadersListView.OnHeaderClickListener, StickyListHeadersListView.OnStickyHeaderOffsetChangedListener, StickyListHeadersListView.OnStickyHeaderChangedListener {


    private GroupUserSortAdapter adapter;
    private SideBar sideBar;
    private TextView dialog;
    private StickyListHeadersListView stickyList;

    private int queryFrom;
    private String titleStr;
    /**
     * 用户列表
     */
    private List<User> sourceDataList;

    private Group group;

    /**
     * When false, filledData leaves the logged-in user out of the list.
     */
    private boolean isShowSelf = true;

    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private UserPinyinCompatator pinyinComparator;
    /**
     * Result code passed to setResult on selection. Activity.RESULT_OK is -1, so callers must
     * compare against this value, 1.
     */
    public static final int SUCCESS = 1;


    private GroupUsersDialogHelper helper;
    /**
     * Turns the offset-based header fade in onStickyHeaderOffsetChanged on or off.
     */
    private boolean fadeHeader = true;
    private TextView tv_m_total;


    /**
     * Starts as an empty User and is replaced in filledData by the group's entry for the logged-in
     * user, if the group has one.
     */
    private User appLoginUser;
    /**
     * Set to true in loadData when the group's creator id equals the logged-in user's id.
     */
    private boolean isCreateor = false;
    private int createId;
    private int appUserId;
    private int groupId;
    private TextView tvTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_group_user);
        // A missing id extra falls back to group 1, and a missing queryFrom extra falls back to 1.
        groupId = this.getIntent().getIntExtra("id", 1);
        titleStr = this.getIntent().getStringExtra("title");
        queryFrom = this.getIntent().getIntExtra("queryFrom", 1);
        isShowSelf = getIntent().getBooleanExtra("isShowSelf", true);
        // The chatUserId property must hold an integer string, or Integer.valueOf throws before
        // the screen is built.
        appUserId = Integer.valueOf(EnvironmentVariable.getProperty("chatUserId"));
        // initViews must run first, because it creates sourceDataList, which loadData clears and
        // the background task fills.
        initViews();
        loadData();
    }

    private void initViews() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        if (titleStr != null) {
            tvTitle.setText(titleStr);
        }

        pinyinComparator = new UserPinyinCompatator();
        tv_m_total = (TextView) findViewById(R.id.tv_m_total);
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        dialog = (TextView) findViewById(R.id.dialog);
        // The side bar shows the touched letter in this overlay text view.
        sideBar.setTextView(dialog);
        appLoginUser = new User();
        // 右侧设置触摸字母更改点击位置
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // 如果adapter中不存在则返回-1
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {

                    stickyList.setSelection(position);
                }

            }
        });

        stickyList = (StickyListHeadersListView) findViewById(R.id.country_lvcountry);
        stickyList.setOnItemClickListener(this);
        stickyList.setOnHeaderClickListener(this);
        stickyList.setOnStickyHeaderChangedListener(this);
        stickyList.setOnStickyHeaderOffsetChangedListener(this);
        stickyList.setDrawingListUnderStickyHeader(true);
        stickyList.setAreHeadersSticky(true);
        stickyList.setStickyHeaderTopOffset(-10);
        stickyList.setFastScrollEnabled(true);
        stickyList.setFastScrollAlwaysVisible(true);
        sourceDataList = new ArrayList<>();
    }


    private void loadData() {
        // Cleared before the background task appends to it, so the list holds one load's members,
        // not a mix.
        sourceDataList.clear();
        group = IMSDKManager.getIMGroupManager().queryGroupWithUser(groupId);
        createId = group.getCreateId();
        if (createId == appUserId) {
            isCreateor = true;
        }
        List<User> userList = group.getUsers();

        // The count is the group's full size, taken before filtering, so it includes the logged-in
        // user even when isShowSelf is false.
        tv_m_total.setText("(" + String.valueOf(userList.size()) + ")");
        this.sortByAsync(userList);
    }


    /**
     * 为ListView填充数据
     *
     * @param myList
     * @return
     */
    private List<User> filledData(List<User> myList) {
        // Runs on the background thread from sortByAsync. It writes each User's display name and
        // sort letter in place, so the objects held by group change too.
        List<User> mSortList = new ArrayList<>();
        int appUserId = Integer.valueOf(EnvironmentVariable.getProperty("chatUserId"));

        for (User userSortModel : myList) {
            String name = "";

            // A nickname that equals the user's numeric id is kept as is, and any other nickname
            // is resolved through GroupNameUtil. Example: id 42 with nickname "42" shows "42".
            if (!userSortModel.getNickName().equals(String.valueOf(userSortModel.getId()))) {
                name = GroupNameUtil.getGroupUserName(userSortModel);
            } else {
                name = userSortModel.getNickName();
            }
            userSortModel.setOtherGroupRemark(name);
            if (userSortModel.getId() == appUserId) {
                appLoginUser = userSortModel;
            }

            HanyuParser parser = new HanyuParser();
            String pinyin = parser.getStringPinYin(name);
            // Only the first character of the name's pinyin, upper-cased, decides a regular
            // member's section.
            String sortString = pinyin.substring(0, 1).toUpperCase(Locale.getDefault());

            // Either the member type flag or a match with the group's creator id puts a user in
            // the creator section, even when only one of them marks that user.
            if (userSortModel.getGroupUserType() == User.GROUPCREATOR || group.getCreateId().intValue() == userSortModel.getId().intValue()) {// 9是创建者
                userSortModel.setSortLetters("↑");

            } else if (userSortModel.getGroupUserType() == User.GROUPMANAGER) {
                userSortModel.setSortLetters("☆");
            } else {
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    userSortModel.setSortLetters(sortString.toUpperCase(Locale.getDefault()));
                } else {
                    userSortModel.setSortLetters("#");
                }
            }


            /*
             * 不显示自己时滤除登录用户
             */
            if (isShowSelf || userSortModel.getId() != appUserId) {
                mSortList.add(userSortModel);
            }

        }
        return mSortList;

    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        // An empty filter sorts and shows sourceDataList itself rather than a copy. Otherwise it
        // keeps the users whose remark passes containString, then sorts and hands them to the
        // adapter.
        List<User> filterDateList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = sourceDataList;
        } else {
            filterDateList.clear();
            for (User sortModel : sourceDataList) {
                if (containString(sortModel.getReMark(), filterStr)) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        adapter.updateListView(filterDateList);
    }

    /**
     * Checks each filter character in turn. A character found anywhere in the name passes;
     * otherwise it must appear in the remaining pinyin, which is then cut just after the match so
     * later characters must come after it. The result is true only if the last character passes.
     * Example: pinyin "abcd" with filter "bd" not in the name gives b, rest "cd", then d, so true;
     * "db" fails, because after d nothing remains. An empty filter returns false.
     */
    private boolean containString(String name, String filterStr) {
        boolean result = false;
        HanyuParser parser = new HanyuParser();
        String pinyin = parser.getStringPinYin(name);
        String keySpell;
        // 逐字匹配名称或依次匹配拼音
        for (int j = 0; j < filterStr.length(); j++) {
            keySpell = filterStr.substring(j, j + 1);
            if (name.contains(keySpell)) {
                if (j == filterStr.length() - 1) {
                    result = true;
                }
                continue;
            } else {
                if (pinyin.contains(keySpell)) {
                    pinyin = pinyin.substring(pinyin.indexOf(keySpell) + 1,
                            pinyin.length());
                    if (j == filterStr.length() - 1) {
                        result = true;
                    }
                    continue;
                } else {
                    break;
                }
            }
        }

        return result;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {


        User model = (User) adapter.getItem(position);


        Intent intent = new Intent();
        // Passes the whole User object, which the intent accepts only because User is Serializable
        // or Parcelable.
        intent.putExtra("selectUser", model);
        setResult(SUCCESS, intent);
        finish();


    }

    @Override
    public void onStickyHeaderOffsetChanged(StickyListHeadersListView listView,
                                            View header, int offset) {
        // some header animation based on offset :)
        if (fadeHeader) {
            // Alpha falls linearly with the offset: 0 gives 1.0, and half the measured header
            // height gives 0.5.
            header.setAlpha(1.f - (offset / (float) header.getMeasuredHeight()));
        }

    }

    @Override
    public void onStickyHeaderChanged(StickyListHeadersListView l, View header,
                                      int itemPosition, long headerId) {
        // Each new sticky header starts fully opaque, so no fade is left over from the one before.
        header.setAlpha(1);
    }


    private AsyncTask<Void, Void, String> asyncTask;

    /**
     * 异步加载
     *
     * @param myList
     */
    private void sortByAsync(final List<User> myList) {
        // doInBackground fills and sorts sourceDataList off the main thread. The list view sees
        // the data only in onPostExecute, where a fresh adapter wraps it on the main thread.
        asyncTask = new AsyncTask<Void, Void, String>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading(ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_loading));
            }

            @Override
            protected String doInBackground(Void... params) {
                sourceDataList.addAll(filledData(myList));
                Collections.sort(sourceDataList, pinyinComparator);
                return null;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                dismissLoading();
                // The first visible position is read before setAdapter resets the list, and
                // applied again afterwards.
                int firstVisiblePosition = stickyList.getFirstVisiblePosition();
                adapter = new GroupUserSortAdapter(SelectGroupUserActivity.this, sourceDataList, group);
                stickyList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                stickyList.setSelection(firstVisiblePosition);//保留位置
            }

            @Override
            protected void onCancelled() {
                super.onCancelled();
                dismissLoading();
            }
        };
        // Each call runs on a newly created cached thread pool, not on the default serial
        // executor.
        asyncTask.executeOnExecutor(Executors.newCachedThreadPool());
    }


    public interface UpdateDataCallBack {
        void updateDataNotication();
    }

    @Override
    public void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId, boolean currentlySticky) {

    }
}
