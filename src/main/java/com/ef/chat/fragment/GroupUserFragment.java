/*
 * Shows the members of one chat group as a list sorted by pinyin initials, with the creator and
 * managers under their own headers, a letter side bar for jumping, and a search box. onCreateView
 * reads the group id, loads the group from the IM group manager, then sorts the members on an io
 * thread while the list views are built. The result is copied into sourceDataList, the one list
 * shared by the adapter, the sticky-header decoration and the dialog helper. Search, long-press
 * member actions and results from the user-info screen each rebuild or edit that shared list, then
 * refresh the adapter and decoration.
 */
package com.ef.chat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.chat.R;
import com.ef.chat.adapter.GroupUserSortAdapterV2;
import com.ef.chat.utils.ChatActivitySkipUtil;
import com.ef.chat.utils.GroupNameUtil;
import com.ef.chat.utils.GroupUsersDialogHelper;
import com.ef.chat.utils.UserPinyinCompatator;
import com.ef.chat.view.SuspensionUserDecoration;
import com.ef.common.contacts.ChineseCharacterUtils;
import com.ef.common.contacts.ClearEditText;
import com.ef.common.contacts.HanyuParser;
import com.ef.common.contacts.SideBar;
import com.ef.frame.baseui.BaseFragment;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.model.Group;
import com.ef.imsdklib.message.model.User;
import com.ef.utils.ItemDecorationUtils;
import com.ef.utils.JfResourceUtil;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.pf.utilcode.util.ConvertUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class GroupUserFragment extends BaseFragment {
    private LinearLayoutManager mLayoutManager;
    private SuspensionUserDecoration mDecoration;
    private TextView dialog;
    private UserPinyinCompatator pinyinComparator;

    private SideBar sideBar;
    private ClearEditText mClearEditText;
    private RecyclerView stickyList;
    private TextView tv_m_total;
    private Group group;
    private int groupId;
    /**
     * Starts as an empty User in initViews and is replaced by filledData with the member whose id
     * equals appUserId; the long-press rules read its group role from here.
     */
    private User appLoginUser;
    private int createId;
    private GroupUserSortAdapterV2 mAdapter;
    private int appUserId;
    /**
     * Set in loadData when the group's creator id equals appUserId, and passed on to every dialog
     * the helper shows.
     */
    private boolean isCreateor = false;
    private int queryFrom;
    /**
     * The adapter and decoration hold this same object, so it is refilled with clear and addAll
     * rather than replaced; groupSourceData edits and returns the list it is given, which keeps
     * the reference unchanged.
     */
    private List<User> sourceDataList = new ArrayList<>();

    private GroupUsersDialogHelper helper;
    private Disposable sortDisposable;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_groupuserlist, container, false);
        // Both extras default to 1 when the intent lacks them.
        groupId = getActivity().getIntent().getIntExtra("id", 1);
        queryFrom = getActivity().getIntent().getIntExtra("queryFrom", 1);
        // The helper calls back after it changes member data, so the shared list is relabelled,
        // re-sorted, recounted and retagged in place before the views refresh.
        helper = new GroupUsersDialogHelper(getActivity(), groupId, new UpdateDataCallBack() {
            @Override
            public void updateDataNotication() {
                // filledData skips members with no nickname, so the count shown after this can be
                // lower than the group's member total.
                List<User> contactInfos = filledData(sourceDataList);
                // 根据a-z进行排序源数据
                sourceDataList.clear();
                sourceDataList.addAll(contactInfos);
                Collections.sort(sourceDataList, pinyinComparator);
                tv_m_total.setText("(" + sourceDataList.size() + ")");
                sourceDataList = groupSourceData(sourceDataList);
                mAdapter.notifyDataSetChanged();
                mDecoration.setDatas(sourceDataList);
            }
        });
        appUserId = Integer.valueOf(EnvironmentVariable.getProperty("chatUserId"));
        // Order matters: initViews creates the comparator and count view that loadData and the
        // sort use, and loadData sets group, which initList hands to the adapter. The sort result
        // is delivered on the main thread, so it cannot arrive before onCreateView returns and
        // mAdapter exists.
        initViews(view);
        loadData();
        initList();
        return view;
    }

    private void initViews(View view) {
        mClearEditText = (ClearEditText) view.findViewById(R.id.filter_edit);

        // 根据输入框输入值的改变来过滤搜索
        mClearEditText.addTextChangedListener(textWatcher);

        // 设置焦点状态切换搜索EditText文字Hint位置改变
        mClearEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ClearEditText editText = (ClearEditText) v;
                if (v.getId() == R.id.filter_edit) {
                    // While the box has focus its hint is parked in the view's tag and cleared; on
                    // losing focus the hint is restored from that tag.
                    if (hasFocus) {
                        editText.setTag(editText.getHint().toString());
                        editText.setHint("");
                    } else {
                        editText.setHint(editText.getTag().toString());
                    }
                }
            }
        });
        pinyinComparator = new UserPinyinCompatator();
        tv_m_total = view.findViewById(R.id.tv_m_total);

        sideBar = (SideBar) view.findViewById(R.id.sidrbar);
        dialog = (TextView) view.findViewById(R.id.dialog);
        sideBar.setTextView(dialog);
        appLoginUser = new User();

        // 设置右侧触摸监听
        stickyList = view.findViewById(R.id.country_lvcountry);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = mAdapter.getPositionForSection(s);
                // getPositionForSection gives -1 when no row carries that letter, and the list is
                // then left where it is.
                if (position != -1) {
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadData() {
        sourceDataList.clear();
        if (queryFrom == 1) {
            group = IMSDKManager.getIMGroupManager().queryGroupWithUser(groupId);
        } else {
            group = IMSDKManager.getIMGroupManager().queryGroupWithUser(groupId);
        }
        createId = group.getCreateId();
        if (createId == appUserId) {
            isCreateor = true;
        }
        List<User> userList = group.getUsers();
        // This first shows the raw member total; the sorted rows replace the empty list once the
        // async sort finishes.
        tv_m_total.setText("(" + userList.size() + ")");
        sortByAsync(userList);
    }

    private void initList() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        stickyList.setLayoutManager(mLayoutManager);

        // 设置支持分组吸顶效果
        mDecoration = new SuspensionUserDecoration(getActivity(), sourceDataList);
        stickyList.addItemDecoration(mDecoration);
        // 添加分割线
        DividerItemDecoration itemDecoration = ItemDecorationUtils.getDividerItemDecoration(stickyList, DividerItemDecoration.VERTICAL);
        stickyList.addItemDecoration(itemDecoration);

        mDecoration.setColorTitleFont(JfResourceUtil.getSkinColor(com.ef.thirdpartycomps.R.color.common_level3_base_color));
        mDecoration.setColorTitleBg(JfResourceUtil.getSkinColor(com.ef.thirdpartycomps.R.color.common_bg_color));
        mDecoration.setTitleFontSize(ConvertUtils.dp2px(14));

        mAdapter = new GroupUserSortAdapterV2(getActivity(), sourceDataList, group);
        stickyList.setAdapter(mAdapter);
        mAdapter.setOnClickListener(new GroupUserSortAdapterV2.OnClickListener() {
            @Override
            public void onItemClick(User user, int position) {
                Intent i_info = new Intent();
                // position is the index in the full list; it comes back with the result so
                // onActivityResult can find the user. Request code 1 matches the check there.
                i_info.putExtra("id", user.getId());
                i_info.putExtra("groupId", groupId);
                i_info.putExtra("position", sourceDataList.indexOf(user));
                ChatActivitySkipUtil.startUserInfoActivityForResult(getActivity(), i_info, 1);
            }

            @Override
            public boolean onItemLongClick(User item, int position) {
                // Only a manager, a creator, or the user whose id is the group's creator id gets a
                // menu. For the creator, a long press on any other member opens the helper dialog
                // with the full list; a manager gets it only for plain members other than
                // themselves. The press is always consumed.
                if (appLoginUser.getGroupUserType() == User.GROUPMANAGER || appLoginUser.getGroupUserType() == User.GROUPCREATOR || appLoginUser.getId().intValue() == group
                        .getCreateId().intValue()) {
                    //群主
                    if (appLoginUser.getGroupUserType() == User.GROUPCREATOR || appLoginUser.getId().intValue() == group.getCreateId().intValue()) {
                        if (item.getId().intValue() == appUserId) {
                            if (appLoginUser.getGroupUserType() != User.GROUPCREATOR && item.getId().intValue() != appUserId
                                    && item.getGroupUserType() != User.GROUPMANAGER && item.getGroupUserType() != User.GROUPCREATOR) {
                                helper.showDialog(item, isCreateor, sourceDataList);
                            }
                        } else {
                            helper.showDialog(item, isCreateor, sourceDataList);
                        }
                    } else {
                        if (appLoginUser.getGroupUserType() != User.GROUPCREATOR && item.getId().intValue() != appUserId && item.getGroupUserType() != User.GROUPMANAGER
                                && item.getGroupUserType() != User.GROUPCREATOR) {
                            helper.showDialog(item, isCreateor, sourceDataList);
                        }
                    }
                }
                return true;
            }
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Every keystroke re-runs filterData over the full list; an empty box makes filterData restore
     * the full list.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            String str = sequence.toString();
            // 当输入框为空时,恢复数据
            filterData(str);
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String str = editable.toString();
            if (str.equals("")) {
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mClearEditText.removeTextChangedListener(textWatcher);
        // Disposing stops a pending sort result from touching the adapter and decoration after the
        // view is gone.
        if (sortDisposable != null) {
            sortDisposable.dispose();
        }
    }

    /**
     * Builds a new list of the members that have a nickname, giving each a display name and sort
     * letters; it also records the current user in appLoginUser. It runs on the io thread from
     * sortByAsync and on the main thread from the helper callback.
     */
    private List<User> filledData(List<User> userList) {
        List<User> contactInfos = new ArrayList<>();
        for (User userInfo : userList) {
            if (StringUtils.isEmpty(userInfo.getNickName())) continue;
            String groupRemark = "";
            // A nickname equal to the member's numeric id is used as the display name; otherwise
            // GroupNameUtil picks it.
            if (userInfo.getNickName().equals(String.valueOf(userInfo.getId()))) {
                groupRemark = userInfo.getNickName();
            } else {
                groupRemark = GroupNameUtil.getGroupUserName(userInfo);
            }
            userInfo.setOtherGroupRemark(groupRemark);
            if (userInfo.getId().intValue() == appUserId) {
                appLoginUser = userInfo;
            }
            try {
                //该方法只返回例如ABC的值
                String jianPin = ChineseCharacterUtils.getJianPin(groupRemark);
                //转换成大写,获取到索引
                String index = jianPin.substring(0, 1).toUpperCase(Locale.getDefault());
                // The creator gets "↑" and managers get "☆", which groupSourceData turns into
                // their own headers. Others get their upper-cased initials, for example a jianPin
                // of "zs" gives "ZS", or "#" when the first initial is not A to Z.
                if (userInfo.getGroupUserType() == User.GROUPCREATOR || group.getCreateId().intValue() == userInfo.getId().intValue()) {
                    userInfo.setSortLetters("↑");
                } else if (userInfo.getGroupUserType() == User.GROUPMANAGER) {
                    userInfo.setSortLetters("☆");
                } else {
                    if (index.matches("[A-Z]")) {
                        //字母的大写形式
                        String pinYin = jianPin.toUpperCase(Locale.getDefault());
                        userInfo.setSortLetters(pinYin);
                    } else {
                        userInfo.setSortLetters("#");
                    }
                }
            } catch (Exception e) {
                // Any failure here, such as an empty jianPin making substring throw, files the
                // member under "#".
                LogUtils.e(e);
                userInfo.setSortLetters("#");
            }
            contactInfos.add(userInfo);
        }
        return contactInfos;
    }

    /**
     * 根据输入框中的值来过滤数据并更新列表
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        // Matches against the display names set by filledData; matches go into a new list, so
        // sourceDataList stays whole for when the box is cleared.
        List<User> filterDateList = new ArrayList<User>();

        if (TextUtils.isEmpty(filterStr)) {
            // Empty text hands the full shared list back to both views.
            mAdapter.setList(sourceDataList);
            mDecoration.setDatas(sourceDataList);
            return;
        } else {
            filterDateList.clear();
            for (User sortModel : sourceDataList) {
                String name = sortModel.getOtherGroupRemark();
                if (containString(name, filterStr)) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        // groupSourceData returns its argument, so the adapter and decoration both get the same
        // filtered list.
        mAdapter.setList(groupSourceData(filterDateList));
        mDecoration.setDatas(groupSourceData(filterDateList));
    }

    /**
     * Walks the search text one character at a time: a character found in the name itself passes;
     * one found in the name's pinyin passes and cuts the pinyin after that hit; anything else
     * fails. For example, "abc" with "ac" returns true because both characters occur in the name.
     */
    private boolean containString(String original, String temp) {
        if (StringUtils.isEmpty(original)) return false;
        HanyuParser hanyuParser = new HanyuParser();
        //这个chinese是汉字的拼音字符串
        String chinese;
        chinese = hanyuParser.getStringPinYin(original);
        //把搜索单词取出来一个，然后对比是不是等于汉字后，再到拼音里找
        for (int i = 0; i < temp.length(); i++) {
            //单个字
            String tempSingle = temp.substring(i, i + 1);
            if (original.contains(tempSingle)) {
                if (i == (temp.length() - 1)) {
                    return true;
                }
            } else if (chinese.contains(tempSingle)) {
                //把原来的拼音截取
                int index = chinese.indexOf(tempSingle);
                // Cutting past the matched letter means later letters match only further along, so
                // letters matched through pinyin must appear in order.
                index = index + 1;
                String s = chinese.substring(index, chinese.length());
                chinese = s;
                if (i == (temp.length() - 1)) {
                    return true;
                }
            } else {
                return false;
            }


        }
        // Reached only when the search text is empty.
        return false;
    }

    /**
     * Implemented in onCreateView and handed to the dialog helper, which calls it after it changes
     * member data.
     */
    public interface UpdateDataCallBack {
        void updateDataNotication();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one onItemClick uses; result code 1 with a "delete" or
        // "remarkName" extra edits the row at the returned position. The list is not re-sorted
        // after a remark change.
        if (requestCode == 1 && resultCode == 1) {
            if (data.hasExtra("delete")) {
                int index = data.getIntExtra("position", 0);
                sourceDataList.remove(index);
                mAdapter.notifyDataSetChanged();
                mDecoration.setDatas(sourceDataList);
            } else if (data.hasExtra("remarkName")) {
                int index = data.getIntExtra("position", 0);
                User user = sourceDataList.get(index);
                user.setOtherGroupRemark(data.getStringExtra("remarkName"));
                mAdapter.notifyDataSetChanged();
                mDecoration.setDatas(sourceDataList);
            }
        }
    }

    /**
     * Labels and sorts a copy of the group's members off the main thread, then swaps it into the
     * shared list and refreshes the views. The disposable is kept for onDestroyView.
     */
    private void sortByAsync(final List<User> userList) {
        sortDisposable = Observable.create(new ObservableOnSubscribe<List<User>>() {
            @Override
            public void subscribe(ObservableEmitter<List<User>> emitter) throws Exception {
                // Runs on an io thread and builds a separate list; sourceDataList is filled on the
                // main thread.
                List<User> sorted = filledData(userList);
                // 根据a-z进行排序源数据
                Collections.sort(sorted, pinyinComparator);
                emitter.onNext(groupSourceData(sorted));
                emitter.onComplete();
            }
        })
                //在io线程进行初始化
                .subscribeOn(Schedulers.io())
                //在主线程显示加载框
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {
                        // doOnSubscribe sits after subscribeOn, so this runs on the thread that
                        // subscribes, the main thread from onCreateView.
                        showLoading(ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_loading));
                    }
                })
                //回到主线程处理subscribe时间及subscribe之后的事件
                .observeOn(AndroidSchedulers.mainThread())
                //处理回调事件
                .subscribe(new Consumer<List<User>>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull List<User> data) throws Exception {
                        // The sort's result arrives here on the main thread, so the loading view
                        // shown at subscription is closed before the rows are replaced.
                        dismissLoading();
                        sourceDataList.clear();
                        sourceDataList.addAll(data);
                        mAdapter.notifyDataSetChanged();
                        mDecoration.setDatas(sourceDataList);
                    }
                });
    }

    //给联系人按首字母分组（添加标题）
    private List<User> groupSourceData(List<User> sourceDataList) {
        // Tags each member with the first character of its sort letters for the sticky headers,
        // for example "ZS" gives "Z"; "↑" becomes the group-owner string and "☆" the admin string.
        int size = sourceDataList.size();
        for (int index = 0; index < size; index++) {
            String title = sourceDataList.get(index).getSortLetters().substring(0, 1);
            if ("↑".equals(title)) {
                sourceDataList.get(index).setSuspensionTag(getString(R.string.chat_group_owner));
            } else {
                if ("☆".equals(title)) {
                    sourceDataList.get(index).setSuspensionTag(getString(R.string.chat_admin));
                } else {
                    sourceDataList.get(index).setSuspensionTag(title);
                }
            }
        }
        return sourceDataList;
    }

}
