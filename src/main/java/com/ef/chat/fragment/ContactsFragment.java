/*
 * Shows the user's friends as a pinyin-sorted list with sticky letter headers, a letter side bar
 * and a search box. Above the list sit either the entries of the registry's "Contacts" menu or
 * three fixed rows for new friends, group chats and group notifications. onCreateView builds the
 * views and then the adapter. Every onResume or unhide calls reloadData, which refills
 * sourceDataList from the IM user manager, sorts it and rebuilds the top section. Typing filters
 * that same list by characters or pinyin, and taps open the matching screens. EventBus events
 * refresh the badge counts through MyHandler and scroll the list back to the top.
 */
package com.ef.chat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.core.xml.StubObject;
import com.ef.chat.R;
import com.ef.chat.activity.AddFriendsOneActivity;
import com.ef.chat.activity.ChatLocalSearchActivity;
import com.ef.chat.activity.ChatRoomActivity;
import com.ef.chat.activity.GroupNotifacationActivity;
import com.ef.chat.activity.NewFriendsActivity;
import com.ef.chat.activity.TransformFragmentActivity;
import com.ef.chat.adapter.ContactsSortAdapter;
import com.ef.chat.model.ContactTopModel;
import com.ef.chat.utils.ChatActivitySkipUtil;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.chat.utils.UserPinyinCompatator;
import com.ef.chat.widget.BadgeView;
import com.ef.common.contacts.ChineseCharacterUtils;
import com.ef.common.contacts.ClearEditText;
import com.ef.common.contacts.HanyuParser;
import com.ef.common.contacts.SideBar;
import com.ef.common.popwindow.CommonOtherPopWindow;
import com.ef.frame.baseui.BaseFragment;
import com.ef.frame.utils.GlobalAppPathManager;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.model.User;
import com.ef.model.event.BottomTabReClickEvent;
import com.ef.model.event.UpdateBadgeViewEvent;
import com.ef.thirdpartycomps.stickylistheaders.StickyListHeadersListView;
import com.ef.util.AbFragmentManager;
import com.ef.util.EnvSupportManager;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.service.Registry;
import com.jaltatec.util.AppContext;
import com.pf.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContactsFragment extends BaseFragment implements
        AdapterView.OnItemClickListener, StickyListHeadersListView.OnHeaderClickListener,
        StickyListHeadersListView.OnStickyHeaderOffsetChangedListener,
        StickyListHeadersListView.OnStickyHeaderChangedListener
{
    private static final String TAG = "ContactsFragment";
    /**
     * Read only in onStickyHeaderOffsetChanged; while true, the sticky header fades as the next
     * header pushes it up.
     */
    private boolean fadeHeader = true;

    private View rootView;
    private MyHandler myHandler;
    private StickyListHeadersListView stickyList;
    private ContactsSortAdapter adapter;
    private ClearEditText mClearEditText;
    private TextView searchMore;
    /**
     * Last text typed into the search box, set by the text watcher and passed to the add-friend
     * screen when searchMore is tapped.
     */
    String name;

    /**
     * 联系人数据源
     */
    private List<User> sourceDataList;

    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private UserPinyinCompatator pinyinComparator;

    /**
     * Created only in loadTopView, so it stays null when the registry has no "Contacts" menu; the
     * text watcher checks for null before hiding or showing it.
     */
    private LinearLayout topContentLayout;
    private LinearLayout topLayout;
    private SideBar sideBar;
    private TextView dialog;

    /**
     * Unread counts for new friends and group notifications, read in initData and again on each
     * UpdateBadgeViewEvent; they feed the badges of the fixed rows or of the "xdpy" and "qtz" menu
     * entries.
     */
    private int newFriendCount = 0;
    private int groupNotiveCount = 0;
    /**
     * Set to true by loadTopView once a registry menu exists, and nothing resets it. It decides
     * whether reloadData inserts the three fixed rows and whether onItemClick shifts positions for
     * the header view.
     */
    private boolean haveConfigMenu = false;
    List<StubObject> topMenuList = null;
    List<ContactTopModel> topModelList = null;
    /**
     * Kept from onCreateView because loadTopView, which runs later from reloadData or an event,
     * inflates the menu items with it.
     */
    LayoutInflater inflater = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        /**消息处理*/
        myHandler = new MyHandler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // initViews must run before initData, because initData hands the adapter to stickyList,
        // which initViews looks up. The side-bar listener uses adapter only at touch time, so it
        // can be attached before the adapter exists.
        rootView = inflater.inflate(R.layout.fragment_contacts, container,
                false);
        this.inflater = inflater;
        initViews(rootView);

        initData();
        return rootView;
    }

    @Override
    public void onResume() {
        // Reloads before clearing the box. Setting the text goes through the text watcher, which
        // runs filterData on the empty string and so hands the freshly loaded sourceDataList to
        // the adapter again.
        reloadData();
        //清除搜索框数据
        mClearEditText.setText("");
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // 初始化数据
    private void initData() {
        // 实例化拼音排序比较器
        pinyinComparator = new UserPinyinCompatator();
        // The adapter is built on this list object, and reloadData later clears and refills this
        // same instance, so it must not be replaced with a new list.
        sourceDataList = new ArrayList<>();

        newFriendCount = IMSDKManager.getIMNewFriendManager().queryUnReadCount();
        groupNotiveCount = IMSDKManager.getIMGroupNotifyManager().queryUnReadCount();

        adapter = new ContactsSortAdapter(getActivity(), sourceDataList);
        stickyList.setAdapter(adapter);
    }

    private void initViews(View rootView) {
        initTitleBar();
        sideBar = (SideBar) rootView.findViewById(R.id.sidrbar);
        dialog = (TextView) rootView.findViewById(R.id.dialog);
        searchMore = (TextView) rootView.findViewById(R.id.tv_search_more);
        sideBar.setTextView(dialog);
        searchMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent addFriendIntent = new Intent(getContext(), AddFriendsOneActivity.class);
                addFriendIntent.putExtra("name",name);
                getContext().startActivity(addFriendIntent);
            }
        });

        // 设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            // Jumps the list to the first row whose section matches the touched letter; the
            // adapter returns -1 when no contact has that letter, and the list is then left where
            // it is.
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    stickyList.setSelection(position);
                }
            }
        });

        stickyList = (StickyListHeadersListView) rootView.findViewById(R.id.country_lvcountry);
        stickyList.setOnItemClickListener(this);
        stickyList.setOnHeaderClickListener(this);
        stickyList.setOnStickyHeaderChangedListener(this);
        stickyList.setOnStickyHeaderOffsetChangedListener(this);
        // A negative top offset draws the sticky header slightly above the list's top edge.
        stickyList.setDrawingListUnderStickyHeader(true);
        stickyList.setAreHeadersSticky(true);
        stickyList.setStickyHeaderTopOffset(-10);

        stickyList.setFastScrollEnabled(true);
        stickyList.setFastScrollAlwaysVisible(true);

        // Made non-focusable so a tap opens the local search screen through the click listener
        // rather than a keyboard. The text watcher still fires whenever code sets the text, as
        // onResume does.
        mClearEditText = (ClearEditText) rootView.findViewById(R.id.filter_edit);
        mClearEditText.setFocusable(false);
        mClearEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatLocalSearchActivity.start(getActivity());

            }
        });

        // 根据输入框输入值的改变来过滤搜索
        mClearEditText.addTextChangedListener(new TextWatcher() {

            // For a non-empty query, the top section and the "search more" link are hidden, then
            // filterData may show the link again. For an empty query, afterTextChanged runs next
            // and restores the top section and hides the link. Either way the filtered rows end up
            // in the adapter.
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if(topContentLayout != null) {
                    topContentLayout.setVisibility(View.GONE);
                    searchMore.setVisibility(View.GONE);
                }
                // 根据输入的内容过滤列表
                filterData(s.toString());
                name = s.toString();

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.toString().equals("")){
                    searchMore.setVisibility(View.GONE);
                    if(topContentLayout != null) {
                        topContentLayout.setVisibility(View.VISIBLE);
                    }
                }

            }
        });

        // Moves the hint into the view's tag while the box has focus and puts it back on losing
        // focus, so the hint is hidden while the user types.
        mClearEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                ClearEditText editText = ((ClearEditText) v);
                if (v.getId() == R.id.filter_edit) {
                    if (hasFocus) {
                        editText.setTag(editText.getHint().toString());
                        editText.setHint("");
                    } else {
                        editText.setHint(editText.getTag().toString());
                    }
                }
            }
        });
    }

    private void initTitleBar() {
        TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(R.id.title);
        ImageView ivBack = (ImageView) rootView.findViewById(R.id.iv_back);
        final ImageView ivDetail = (ImageView) rootView.findViewById(R.id.iv_detail);
        // Because && binds tighter than ||, the title bar shows when the fragment is alone and
        // APPID equals the special_appid string, or when APPID equals the second fixed value,
        // whatever isAlone returns. Otherwise the bar keeps its layout visibility and no listeners
        // are set.
        if (isAlone() && EnvironmentVariable.getProperty("APPID", "").equals(AppContext.getInstance().getString(com.ef.mobilecomps.R.string.special_appid))||("Bitcomm").equals(EnvironmentVariable.getProperty("APPID", ""))) {
            rlTitle.setVisibility(View.VISIBLE);
            final StubObject stubObject = getArguments() == null ? null : (StubObject) getArguments().getSerializable("stubObject");
            // The detail icon gets the import pop-up only when the fragment's arguments carry a
            // stubObject whose menuType is "import".
            if (stubObject != null && stubObject.getString("menuType", "").equals("import")) {
                ivDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final CommonOtherPopWindow popWindow = new CommonOtherPopWindow(getActivity());
                        popWindow.addMenuButton(ResStringUtil.getString(com.ef.thirdpartycomps.R.string.openplanet_title_import_fans), com.ef.mobilecomps.R.drawable.open_plant_import_fans, true)
                                .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // The target activity class is named in a string resource. A
                                    // failed lookup or start is logged, and the pop-up is
                                    // dismissed in both cases.
                                    Class clazz = Class.forName(getResources().getString(R.string.pageslidetab_import_activity));
                                    Intent intent = new Intent(getActivity(), clazz);
                                    intent.putExtra("number", EnvironmentVariable.getUserName());
                                    intent.putExtra("hasRightButton", "false");
                                    startActivity(intent);
                                } catch (Exception e) {
                                    LogUtils.e(e);
                                }
                                popWindow.dismiss();
                            }
                        });
                        popWindow.showPopupWindow(ivDetail);
                    }
                });
            }
            if (null != stubObject) {
                tvTitle.setText(R.string.address_book);
            }
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }
    }

    /**
     * Order matters. The friends are sorted before loadTopView runs, and loadTopView may set
     * haveConfigMenu, which decides below whether the fixed rows are added.
     */
    private void reloadData() {
        sourceDataList.clear();
        List<User> contactList = new ArrayList<User>();

        contactList.addAll(IMSDKManager.getIMUserManager().queryFriendList());

        // 根据a-z进行排序源数据
        sourceDataList.addAll(filledData(contactList));
        Collections.sort(sourceDataList, pinyinComparator);

        loadTopView();
        // 没有配置头部菜单时，在列表顶部添加新的朋友、群聊、群通知三项
        if (!haveConfigMenu) {
            // Each row is inserted at index i, which keeps them at positions 0, 1 and 2 as new
            // friends, group chat and group notification. onSolveMessageEvent and MyHandler depend
            // on this when they update rows 0 and 2. All three use id -100 and the "↑" sort
            // letter, and only the first and last carry a badge.
            for (int i = 0; i < 3; i++) {
                User model = new User();
                if (i == 0) {
                    model.setNickName(ResStringUtil.getString(R.string.wechatview_new_friend));
                    model.setReMark(ResStringUtil.getString(R.string.wechatview_new_friend));
                    model.setId(-100);
                    model.setSortLetters("↑");
                    model.setBadgenum(newFriendCount);
                } else if (i == 1) {
                    model.setNickName(ResStringUtil.getString(R.string.chat_room_name));
                    model.setReMark(ResStringUtil.getString(R.string.chat_room_name));
                    model.setId(-100);
                    model.setSortLetters("↑");
                } else if (i == 2) {
                    model.setNickName(ResStringUtil.getString(R.string.wechatview_group_notification));
                    model.setReMark(ResStringUtil.getString(R.string.wechatview_group_notification));
                    model.setId(-100);
                    model.setSortLetters("↑");
                    model.setBadgenum(groupNotiveCount);
                }
                sourceDataList.add(i, model);
            }
        }
        adapter.setHaveConfigMenu(haveConfigMenu);
        adapter.notifyDataSetChanged();
    }



    /**
     * 加载头部菜单
     */
    private void loadTopView() {
        // A null list means no "Contacts" menu is configured. The method then leaves any earlier
        // header and haveConfigMenu as they were.
        topMenuList = Registry.getRegEntryList("Contacts");
        if (topMenuList == null) {
            return;
        }
        haveConfigMenu = true;
        // Removes the previous header before building a new one, so repeated reloads or badge
        // events don't stack copies of the menu above the list.
        if (topLayout != null) {
            stickyList.removeHeaderView(topLayout);
            topLayout.removeAllViews();
        }
        topLayout = new LinearLayout(getActivity());
        topLayout.setGravity(Gravity.CENTER_VERTICAL);
        topLayout.setOrientation(LinearLayout.VERTICAL);
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        topLayout.setLayoutParams(layoutParams);

        topContentLayout = new LinearLayout(getActivity());
        topContentLayout.setGravity(Gravity.CENTER_VERTICAL);
        topContentLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        topContentLayout.setLayoutParams(layoutParams1);
        topLayout.addView(topContentLayout);
        //新建ViewModel对象
        topModelList = new ArrayList<ContactTopModel>();
        // Removes, in place, every menu entry whose permission is missing from the "gnqx"
        // property, before the models are built.
        handleGNQX(topMenuList);
        for (StubObject stubObject : topMenuList) {
            Hashtable hashtable = stubObject.getStubTable();
            ContactTopModel contactTop = new ContactTopModel();
            contactTop.setcName((String) hashtable.get("caption"));
            contactTop.setGnbh((String)hashtable.get("id"));
            contactTop.setImage((String) hashtable.get("menuIcon"));
            contactTop.setBadgeNum(0);
            contactTop.setHashtable(hashtable);

            topModelList.add(contactTop);
            // Only the entries with id "xdpy" and "qtz" show the unread counts; every other entry
            // keeps badge 0 and so shows no badge in addItemView.
            if("xdpy".equals(stubObject.getString("id",""))){
                contactTop.setBadgeNum(newFriendCount);
            }else if("qtz".equals(stubObject.getString("id",""))){
                contactTop.setBadgeNum(groupNotiveCount);
            }
        }

        for (ContactTopModel contactTopModel : topModelList) {
            addItemView(contactTopModel, inflater);
        }
        stickyList.addHeaderView(topLayout);
    }

    /**
     * For fragments switched with hide and show, onResume does not run again, so the data is
     * reloaded here each time the fragment becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //如果子fragment hidden为false 表示显示时，刷新数据
        if (!hidden) {
            reloadData();
        }
    }

    /**
     * Runs on the main thread. The counts are stored first, so the handler's message and the
     * rebuilt header both use the new values. When a registry menu exists, the fixed rows are
     * absent and loadTopView rebuilds the header to redraw the "xdpy" and "qtz" badges.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSolveMessageEvent(UpdateBadgeViewEvent updateBadgeViewEvent) {
        newFriendCount = IMSDKManager.getIMNewFriendManager().queryUnReadCount();
        groupNotiveCount = IMSDKManager.getIMGroupNotifyManager().queryUnReadCount();
        if (sourceDataList != null && sourceDataList.size() >= 3 && !haveConfigMenu) {
            sourceDataList.get(0).setBadgenum(newFriendCount);
            sourceDataList.get(2).setBadgenum(groupNotiveCount);
        }

        myHandler.sendEmptyMessage(1);
        loadTopView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onSolveEvent(BottomTabReClickEvent event) {
        if (null != getArguments()) {
            boolean isChildPage = event.isChildPage((StubObject) getArguments().getSerializable("stubObject"));
            if (isChildPage && !this.isHidden()) {
                stickyList.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * 为ListView填充数据
     *
     * @param date
     * @return
     */
    private List<User> filledData(List<User> date) {

        // Fills in each User's sort letters and returns the same objects in a new list. For a
        // remark whose initials are "zs", sortString is "Z", which matches [A-Z], and the sort
        // letters become the whole uppercased initials "ZS" rather than a single letter.
        List<User> mSortList = new ArrayList<User>();
        for (User model : date) {
            String name = model.getReMark();

            String pinyin = null;
            String sortString = null;
            // If reading the initials or taking their first letter throws, sortString is "" and
            // the code below marks the row "#". The exception is the empty remark, which is
            // checked next and gets "☆".
            try {
                pinyin = ChineseCharacterUtils.getJianPin(name);
                sortString = pinyin.substring(0, 1).toUpperCase(
                        Locale.getDefault());
            } catch (Exception e) {
                LogUtils.e(e);

                model.setSortLetters("#");
                sortString = "";
            }

            // These three remarks get "↑" even when they come from the friend list, so onItemClick
            // treats them as the fixed entries.
            if (name.equals("群聊") || name.equals("新的朋友")|| name.equals("群通知")) {
                model.setSortLetters("↑");
            } else if (name.equals("")) {
                model.setSortLetters("☆");
            } else if (sortString.matches("[A-Z]")) {
                // 正则表达式，判断首字母是否是英文字母
                if (null != pinyin) {
                    model.setSortLetters(pinyin.toUpperCase(Locale.getDefault()));
                }
            } else {
                model.setSortLetters("#");
            }

            mSortList.add(model);
        }
        return mSortList;

    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     */
    private void filterData(String filterStr) {
        // With an empty query, filterDateList is the sourceDataList object itself, so the sort
        // below reorders the source list in place. Otherwise a new list holds the matching rows.
        List<User> filterDateList = new ArrayList<User>();

        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = sourceDataList;
        } else {
            filterDateList.clear();
            for (User sortModel : sourceDataList) {
                String name = sortModel.getReMark();
                if (containString(name, filterStr)) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        adapter.updateListView(filterDateList);
        // Shows the "search more" link after each filter when the environment supports it;
        // afterTextChanged hides it again when the query is empty.
        if (EnvSupportManager.isSupportCWGXPage()) {
            searchMore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 搜索拼音
     *
     * @param str     原字符串
     * @param keyword 查询关键字
     */
    private boolean containString(String str, String keyword) {
        // Each query character must be found either directly in the remark or in its pinyin.
        // Pinyin matches must occur in order, because the pinyin is cut after each hit. If the
        // pinyin were "zhangsan", the query "zs" finds z, cuts the rest to "hangsan" and finds s
        // there, so the result is true. A character found directly in the remark does not move
        // that cut.
        HanyuParser hanyu = new HanyuParser();
        String strPinYin = hanyu.getStringPinYin(str);
        for (int i = 0; i < keyword.length(); i++) {
            // 逐个匹配关键字中的每个字符
            String word = keyword.substring(i, i + 1);
            // 判断关键字是汉字还是拼音
            if (str != null && str.contains(word)) {
                if (i == keyword.length() - 1) {
                    return true;
                }
            } else {// 汉字不匹配则匹配拼音
                if (!strPinYin.contains(word)) {
                    return false;
                }

                strPinYin = strPinYin.substring(strPinYin.indexOf(word) + 1,
                        strPinYin.length());
                if (i == keyword.length() - 1) {
                    return true;
                }
            }
        }

        // Reached only when the query is empty, since every non-empty query returns inside the
        // loop.
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view,
                            int position, long id) {
        // The code treats the menu header view as taking list position 0 when a registry menu
        // exists, so positions are shifted down by one. A tap on the header gives -1 and is
        // ignored.
        if(haveConfigMenu){
            position--;
        }
        if(position<0){
            return;
        }

        User user = adapter.getItem(position);

            //当首字母为↑的时候，单独处理
        if ("↑".equals(user.getSortLetters())) {
            String name = user.getReMark();
            if ("公众号".equals(name)) {
                // 显示公众号列表
                Intent intent = new Intent(getActivity(),
                        TransformFragmentActivity.class);
                intent.putExtra("fragmentName",
                        PublicNumberListFragment.class.getName());
                startActivity(intent);
            } else if ("群聊".equals(name)) {
                // 群聊
                Intent charRoomintent = new Intent(getActivity(), ChatRoomActivity.class);
                startActivity(charRoomintent);
            } else if ("新的朋友".equals(name)) {
                // 新的朋友
                Intent friendintent = new Intent(getActivity(), NewFriendsActivity.class);
                startActivity(friendintent);
            } else if ("群通知".equals(name)) {
                // 群通知
                Intent natificationIntent = new Intent(getActivity(), GroupNotifacationActivity.class);
                startActivity(natificationIntent);
            }

        } else {
            // Every other row opens the user's info screen with the user's id and chat type 0.
            Intent intent = new Intent();

            intent.putExtra("id", user.getId());
            intent.putExtra("chattype", (byte) 0);
            ChatActivitySkipUtil.startUserInfoActivity(getActivity(), intent);
        }
    }

    @Override
    public void onHeaderClick(StickyListHeadersListView l, View header,
                              int itemPosition, long headerId, boolean currentlySticky) {

    }

    /**
     * Fades the sticky header as it is pushed off. For an offset of 10 on a header measured at 40
     * pixels, alpha is 1 - 0.25 = 0.75. onStickyHeaderChanged resets the alpha to 1 when a new
     * header takes over.
     */
    @Override
    public void onStickyHeaderOffsetChanged(StickyListHeadersListView l,
                                            View header, int offset) {
        if (fadeHeader) {
            header.setAlpha(1 - (offset / (float) header.getMeasuredHeight()));
        }
    }

    @Override
    public void onStickyHeaderChanged(StickyListHeadersListView l,
                                      View header, int itemPosition, long headerId) {
        header.setAlpha(1);
    }

    /**
     * Inflates one menu row into topContentLayout, with its caption, a rounded icon loaded from
     * the unzipped menu images folder, and a badge shown only for non-zero counts.
     */
    private void addItemView(ContactTopModel model, LayoutInflater inflater) {
        ViewGroup topItem = (ViewGroup) inflater.inflate(
                R.layout.contacts_topview, null, false);
        TextView title = (TextView) topItem.findViewById(R.id.title);
        ImageView icon = (ImageView) topItem.findViewById(R.id.avatar);
        title.setText(model.getcName());
        String localIconPath = GlobalAppPathManager.APP_ROOT + "/res/unzip_res/menuImage/" + model.getImage();
        LXGlideImageLoader.getInstance().showRoundUserAvatar(getActivity(), icon, "file://" + localIconPath, 10);

        BadgeView badgeView = new BadgeView(getActivity(), (FrameLayout) topItem.findViewById(R.id.fl_layout));
        if (model.getBadgeNum() != 0) {
            badgeView.setVisibility(View.VISIBLE);
            badgeView.setBadgeMargin(3);
            badgeView.setTextSize(13);
            badgeView.setTag("badge");
            badgeView.setText(String.valueOf(model.getBadgeNum()));
            badgeView.setBadgeBackgroundColor(getActivity().getResources().getColor(com.ef.mobilemanager.R.color.chat_badge_color));
            badgeView.show();
        } else {
            badgeView.setVisibility(View.GONE);
        }
        topItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three known ids open fixed screens. Any other entry first checks that the
                // class named by its AndroidShow value loads; if it does not, the tap does
                // nothing. Otherwise it is started through AbFragmentManager with the entry's own
                // table.
                if ("xdpy".equals(model.getGnbh())) {
                    // 新的朋友
                    Intent friendintent = new Intent(getActivity(),
                            NewFriendsActivity.class);
                    startActivity(friendintent);
                } else if ("ql".equals(model.getGnbh())) {
                    //群聊
                    Intent charRoomintent = new Intent(getActivity(), ChatRoomActivity.class);
                    startActivity(charRoomintent);
                } else if ("qtz".equals(model.getGnbh())) {
                    //群通知
                    Intent natificationIntent = new Intent(getActivity(), GroupNotifacationActivity.class);
                    startActivity(natificationIntent);
                } else {
                    Hashtable hashtable = model.getHashtable();
                    String uType = (String) hashtable
                            .get("utype");
                    String androidShow = (String) hashtable
                            .get("AndroidShow");
                    String enterName = (String) hashtable
                            .get("enterName");
                    ClassLoader classLoader = Thread.currentThread()
                            .getContextClassLoader();
                    Class clazz = null;
                    try {
                        clazz = classLoader.loadClass(androidShow);
                    } catch (ClassNotFoundException e) {
                        LogUtils.e(e);
                    }
                    if (clazz == null) {
                        return;
                    }
                    StubObject stubObject = new StubObject();
                    stubObject.setStubTable(hashtable);
                    try {
                        AbFragmentManager fragmentManager = new AbFragmentManager(getActivity());
                        //这里要设置对应的启动模式,
                        fragmentManager.startActivity(stubObject, 0, 0);
                    } catch (ClassNotFoundException e) {
                        LogUtils.e(e);
                    }
                }
            }
        });
        topContentLayout.addView(topItem);
    }

    /**
     * 根据权限控制生成菜单
     */
    public static  List<StubObject> handleGNQX(List<StubObject> topMenuList) {
        Iterator iterator = topMenuList.iterator();
        String types = EnvironmentVariable.getProperty("gnqx", "");
        if (types == null)
            return topMenuList;
        // 移除不用显示的功能

        while (iterator.hasNext()) {
            StubObject stuObject = (StubObject) iterator.next();
            String prem = stuObject.getString("permission", "");
            if (prem.equals("")) {
                continue;
            }
            String[] premArr = types.split(";");
            for (String located : premArr) {
                if (located.equals(prem)) {
                    break;
                }
                if (located == premArr[premArr.length - 1]) {
                    // 没有权限
                    iterator.remove();
                }
            }
        }
        return topMenuList;
    }

    /**
     * Created in onCreate, so it handles messages on the main thread's looper; onSolveMessageEvent
     * sends it message 1 after updating the counts.
     */
    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1 is handled. It reapplies the stored counts to rows 0 and 2 when the
            // fixed rows are present, and redraws the list.
            if (msg.what == 1) {
                if(sourceDataList != null && sourceDataList.size() >= 3 && !haveConfigMenu) {
                    sourceDataList.get(2).setBadgenum(groupNotiveCount);
                    sourceDataList.get(0).setBadgenum(newFriendCount);
                }

                adapter.notifyDataSetChanged();
            }
        }
    }

}
