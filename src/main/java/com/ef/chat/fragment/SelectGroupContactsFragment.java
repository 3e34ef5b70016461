/*
 * Shows the user's friends in an alphabetically grouped sticky-header list so that contacts can be
 * picked, for example for a group chat. onCreateView reads intent extras for existing group
 * members, a preselected user, single-selection mode and cancel-selection mode. It then calls
 * initViews to wire up the side letter bar, the list and the search box, and then initData to load
 * friends, give each one a sort letter and build the adapter. Each row tap toggles that contact,
 * adds or removes its avatar in the top strip, and reports the current selection through
 * SelectedCallBack. Typing in the search box filters the loaded friends by their remark text or
 * its parsed letter form.
 */
package com.ef.chat.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ef.chat.R;
import com.ef.chat.adapter.SelectContactAdapter;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.chat.utils.UserPinyinCompatator;
import com.ef.common.contacts.ClearEditText;
import com.ef.common.contacts.HanyuParser;
import com.ef.common.contacts.SideBar;
import com.ef.frame.baseui.BaseFragment;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.model.Group;
import com.ef.imsdklib.message.model.User;
import com.ef.thirdpartycomps.stickylistheaders.StickyListHeadersListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class SelectGroupContactsFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        StickyListHeadersListView.OnHeaderClickListener, StickyListHeadersListView.OnStickyHeaderOffsetChangedListener, StickyListHeadersListView.OnStickyHeaderChangedListener {
    // 显示所有好友信息的listview
    private StickyListHeadersListView stickyList;
    // 自定义适配器
    private SelectContactAdapter adapter;
    // 选中联系人后的回调
    SelectedCallBack selectedCallBack;
    // 显示搜索内容的布局
    private LinearLayout llSearch;
    // 右侧字母分类的listview
    private SideBar sideBar;
    private ClearEditText mClearEditText;
    // 显示滑动的字母提示
    private TextView dialog;
    // 字母排序的接口
    private UserPinyinCompatator pinyinComparator;
    // 初始化的数据
    private List<User> sourceDataList;
    /**
     * When true, a sticky header fades out as the next section pushes it upward.
     */
    private boolean fadeHeader = true;
    private LinearLayout menuLinerLayout;
    /**
     * Nicknames whose avatar is already shown in the top strip, used to stop the same contact
     * being added twice.
     */
    private List<String> addList = new ArrayList<String>();
    /**
     * Users treated as already present, passed to the adapter. If the intent carries a group, this
     * becomes the group's own user list.
     */
    private List<User> existList = new ArrayList<User>();
    /**
     * Preselected user from the intent. In onItemClick it is appended to every selection reported
     * to the callback.
     */
    private User user;
    private boolean isSingleMode = false;
    private boolean isCancelSelected = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_groupcontacts, container, false);
        // The group extra is read first, so a preselected user is added into the group's member
        // list rather than into the empty default list.
        if (getActivity().getIntent().hasExtra("chatgroup")) {
            Group chatGroup = (Group) getActivity().getIntent()
                    .getSerializableExtra("chatgroup");
            existList = chatGroup.getUsers();
        }
        if (getActivity().getIntent().hasExtra("selectuser")) {
            user = (User) getActivity().getIntent().getSerializableExtra("selectuser");
            existList.add(user);
        }
        if (getActivity().getIntent().hasExtra("isSingleMode")) {
            if (getActivity().getIntent().getBooleanExtra("isSingleMode", false)) {
                isSingleMode = true;
            }
        }
        if (getActivity().getIntent().hasExtra("isCancleSelected")) {
            isCancelSelected = getActivity().getIntent().getBooleanExtra(
                    "isCancleSelected", false);
        }

        // initViews must run before initData, because initData hides llSearch in single mode and
        // sets the adapter on stickyList, and both are only assigned in initViews.
        initViews(view);
        initData();
        return view;


    }


    /**
     * 为GroupListView填充值
     */
    private void initData() {
        List<User> userList = IMSDKManager.getIMUserManager()
                .queryFriendList();
        // The user objects from the friend list are returned with their sort letter set, and then
        // sorted in place with the same comparator that filterData uses.
        sourceDataList = filledData(userList);

        // 根据a-z进行排序源数据
        Collections.sort(sourceDataList, pinyinComparator);
        getActivity().getIntent().hasExtra("existList");
        adapter = new SelectContactAdapter(getActivity(), sourceDataList, existList);
        if (isSingleMode) {
            adapter.setSingleMode(true);
            llSearch.setVisibility(View.GONE);
        }
        if (isCancelSelected) {
            adapter.setCancleSelected(true);
        }
        stickyList.setAdapter(adapter);
    }

    private void initViews(View view) {
        // 实例化拼音比较器
        pinyinComparator = new UserPinyinCompatator();

        sideBar = (SideBar) view.findViewById(R.id.sidrbar);
        dialog = (TextView) view.findViewById(R.id.dialog);
        sideBar.setTextView(dialog);

        // 设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // The adapter gives -1 when no row has that letter, and the list is then left
                // where it is.
                if (position != -1) {
                    stickyList.setSelection(position);
                }
            }
        });
        llSearch = (LinearLayout) view.findViewById(R.id.ll_search);
        menuLinerLayout = (LinearLayout) view.findViewById(R.id.linearLayoutMenu);
        stickyList = (StickyListHeadersListView) view.findViewById(R.id.country_lvcountry);
        stickyList.setOnItemClickListener(this);
        stickyList.setOnHeaderClickListener(this);
        stickyList.setOnStickyHeaderChangedListener(this);
        stickyList.setOnStickyHeaderOffsetChangedListener(this);
        stickyList.setDrawingListUnderStickyHeader(true);
        stickyList.setAreHeadersSticky(true);
        // A negative top offset draws the sticky header slightly above the list's top edge.
        stickyList.setStickyHeaderTopOffset(-10);

        mClearEditText = (ClearEditText) view.findViewById(R.id.filter_edit);
        mClearEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke filters again from the full sourceDataList, not from the previous
                // result, so deleting characters widens the match again.
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 为ListView填充数据
     *
     * @param date
     * @return
     */
    private List<User> filledData(List<User> date) {
        List<User> mSortList = new ArrayList<User>();

        for (int i = 0; i < date.size(); i++) {
            User user = date.get(i);
            // 汉字转换成拼音
            String pinyin = user.getReMark();
            HanyuParser hanyuParser = new HanyuParser();
            String pinyinString = hanyuParser.getStringPinYin(pinyin);
            // Math.min keeps substring from throwing when the parsed string is empty, and
            // sortString is then empty.
            String sortString = pinyinString.substring(0, Math.min(1, pinyinString.length()))
                    .toUpperCase(Locale.getDefault());

            // 正则表达式，判断首字母是否是英文字母
            if (user.getReMark().equals("群聊") || user.getReMark().equals("公众号")
                    || user.getReMark().equals("组织机构")) {
                user.setSortLetters("↑");
            } else if (user.getReMark().equals("")) {
                // 将☆设置为首字母
                user.setSortLetters("☆");
            } else if (sortString.matches("[A-Z]")) {
                user.setSortLetters(sortString.toUpperCase(Locale.getDefault()));
            } else {
                user.setSortLetters("#");
            }

            mSortList.add(user);
        }
        return mSortList;

    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        List<User> filterDateList = new ArrayList<User>();
        // An empty query shows the full source list again, and the sort below then reorders
        // sourceDataList itself.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = sourceDataList;
        } else {
            filterDateList.clear();
            for (User user : sourceDataList) {
                if (containString(user.getReMark(), filterStr)) {
                    filterDateList.add(user);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        adapter.updateListView(filterDateList);
    }

    /**
     * Matches findString one character at a time. A character found anywhere in the raw name
     * passes. Otherwise it must appear in the parsed name, after the point where the last parsed
     * match ended. For example, with query "zs" and a name whose parsed form is "zhangsan" and
     * which contains neither letter directly, 'z' is found at 0 and the rest becomes "hangsan".
     * Then 's' is found at 4 and is the last character, so the result is true.
     */
    private boolean containString(String name, String findString) {
        String pinyinName = name;
        HanyuParser hanyuParser = new HanyuParser();
        pinyinName = hanyuParser.getStringPinYin(pinyinName);
        for (int i = 0; i < findString.length(); i++) {
            String find = findString.substring(i, i + 1);
            // A direct hit in the raw name does not use up any of pinyinName, so later characters
            // can still match from the same place.
            if (name.contains(find)) {
                if (i == findString.length() - 1) {
                    return true;
                }
                continue;
            } else {
                if (pinyinName.contains(find)) {
                    int index = pinyinName.indexOf(find);
                    // Drops everything up to and including the match, so the later query
                    // characters must keep their order within the parsed name.
                    pinyinName = pinyinName.substring(index + 1, pinyinName.length());
                    if (i == findString.length() - 1) {
                        return true;
                    }
                    continue;
                } else {
                    return false;
                }

            }
        }
        // Reached only for an empty findString, because every loop step either returns or
        // continues until the last character returns true.
        return false;
    }

    @Override
    public void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId, boolean currentlySticky) {
    }

    @Override
    public void onStickyHeaderOffsetChanged(StickyListHeadersListView l, View header, int offset) {
        if (fadeHeader) {
            // Alpha falls in step with how far the header is pushed. For example, offset 20 on a
            // header 40 pixels tall gives 1 - 0.5 = 0.5.
            header.setAlpha(1 - (float) offset / header.getMeasuredHeight());
        }
    }

    @Override
    public void onStickyHeaderChanged(StickyListHeadersListView l, View header, int itemPosition, long headerId) {
        // Resets full opacity, since a reused header view may still carry the alpha set while it
        // was being pushed.
        header.setAlpha(1);
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
        String uname = String.valueOf(adapter.getItem(position).getId());
        // Rows whose id is in the adapter's existing-id set cannot be toggled, and no callback
        // fires for them.
        if (adapter.mexistId.contains(uname.toString())) {
            return;
        }
        SelectContactAdapter.ViewHolder holder = (SelectContactAdapter.ViewHolder) view.getTag();
        // The row's checkbox is clicked first and the adapter's state is toggled after it. The
        // checkbox's new state then decides whether the avatar is added or removed.
        holder.checked.performClick();
        adapter.toggleChecked(position);
        if (holder.checked.isChecked()) {
            showCheckImage(null, adapter.getItem(position));
        } else {
            deleteImage(adapter.getItem(position));

        }
        if (getActivity().getIntent().hasExtra("selectuser")) {
            // If the adapter returns null, nothing is reported. Otherwise the preselected user is
            // appended before the list is handed to the callback.
            ArrayList<User> newuserList = adapter.getSelectedList();
            if (newuserList == null) {
                return;
            }
            newuserList.add(user);

            if (selectedCallBack != null) {
                selectedCallBack.getSelectUsers(newuserList);
            }
        } else {
            if (selectedCallBack != null) {
                selectedCallBack.getSelectUsers(adapter.getSelectedList());
            }
        }
    }

    /**
     * 加载显示选择头像
     *
     * @param bitmap
     */
    private void showCheckImage(Bitmap bitmap, User user) {

        // Duplicates are detected by nickname, so two contacts with the same nickname show only
        // one avatar.
        if (addList.contains(user.getNickName())) {
            return;
        }
        // A fixed 108-pixel square with weight 1 and 6-pixel margins on every side.
        LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(108, 108, 1.0F);

        View view = LayoutInflater.from(getActivity()).inflate(
                R.layout.item_chatroom_header_item, null);
        ImageView headerImageView = (ImageView) view.findViewById(R.id.iv_avatar);
        para.setMargins(6, 6, 6, 6);
        // Tagging the view with the User lets deleteImage find this exact avatar later through
        // findViewWithTag.
        view.setTag(user);
        LXGlideImageLoader.getInstance().showRoundUserAvatar(getActivity(),headerImageView,user.getAvatar(),10);

        menuLinerLayout.addView(view, para);
        addList.add(user.getNickName());

    }

    /**
     * 删除显示头像
     *
     * @param user
     */
    private void deleteImage(User user) {
        // findViewWithTag compares tags with equals, so the User passed here must match the one
        // stored in showCheckImage.
        View view = menuLinerLayout.findViewWithTag(user);
        menuLinerLayout.removeView(view);
        addList.remove(user.getNickName());

    }

    public void setSelectedCallBack(SelectedCallBack selectedCallBack) {
        this.selectedCallBack = selectedCallBack;
    }

    /**
     * Receives the full current selection after every change that is allowed, not only the contact
     * that changed.
     */
    public interface SelectedCallBack {
        void getSelectUsers(ArrayList<User> arrayList);
    }

}
