/*
 * Shows a searchable, alphabetically indexed list of service accounts built from two parallel
 * string resources, one for names and one for ids. Each name is turned into a User whose sort
 * letter comes from the first letter of its pinyin. The list is sorted with UserPinyinCompatator
 * and shown through ContactsSortAdapter in a sticky-header list. A side letter bar jumps to
 * sections, and a search box re-filters and re-sorts the list on every text change. Tapping a row
 * opens PublicNumerInfoActivity for that account.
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
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.ef.chat.R;
import com.ef.chat.activity.PublicNumerInfoActivity;
import com.ef.chat.adapter.ContactsSortAdapter;
import com.ef.chat.utils.UserPinyinCompatator;
import com.ef.common.contacts.ClearEditText;
import com.ef.common.contacts.HanyuParser;
import com.ef.common.contacts.SideBar;
import com.ef.frame.baseui.BaseFragment;
import com.ef.imsdklib.message.model.User;
import com.ef.thirdpartycomps.stickylistheaders.StickyListHeadersListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ServiceNumberListFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        StickyListHeadersListView.OnHeaderClickListener, StickyListHeadersListView.OnStickyHeaderOffsetChangedListener,
        StickyListHeadersListView.OnStickyHeaderChangedListener {
    private static final String TAG = "ServiceNumberListFragment";
    private StickyListHeadersListView stickyList;
    /**
     * Never changed in the shown code, so sticky headers always fade as they are pushed off.
     */
    private boolean fadeHeader = true;

    private ContactsSortAdapter adapter;
    private ClearEditText mClearEditText;

    private UserPinyinCompatator pinyinComparator;
    /**
     * 联系人列表
     */
    private List<User> sourceDataList;
    /**
     * 右侧字母展示textview
     */
    private TextView dialog;

    /**
     * 右侧字母导航栏
     */
    private SideBar sideBar;

    /**
     * Held so that initView, which runs after inflation, can look up child views.
     */
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.activity_publicnumberlist, container, false);
        initView( );
        return view;

    }


    /**
     * The side bar listener uses adapter, which is assigned further down. This is fine because the
     * listener only runs on a touch, after initView has returned.
     */
    private void initView() {
        pinyinComparator = new UserPinyinCompatator();

        sideBar = (SideBar) view.findViewById(R.id.sidrbar);
        dialog = (TextView) view.findViewById(R.id.dialog);
        sideBar.setTextView(dialog);
        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    stickyList.setSelection(position);
                }

            }
        });

        stickyList = (StickyListHeadersListView) view.findViewById(R.id.country_lvcountry);
        stickyList.setOnItemClickListener(this);
        stickyList.setOnHeaderClickListener(this);
        stickyList.setOnStickyHeaderChangedListener(this);
        stickyList.setOnStickyHeaderOffsetChangedListener(this);
        stickyList.setDrawingListUnderStickyHeader(true);
        stickyList.setAreHeadersSticky(true);
        stickyList.setStickyHeaderTopOffset(-10);
        stickyList.setFastScrollEnabled(true);
        stickyList.setFastScrollAlwaysVisible(true);

        // Names are paired with ids by index, so publicid must have at least as many entries as
        // this array, or filledData throws ArrayIndexOutOfBoundsException.
        String[] countries = getResources().getStringArray(R.array.publicarray2);
        sourceDataList = filledData(countries);

        // 根据a-z进行排序源数据
        Collections.sort(sourceDataList, pinyinComparator);
        adapter = new ContactsSortAdapter(getActivity(), sourceDataList);
        stickyList.setAdapter(adapter);


        mClearEditText = (ClearEditText) view.findViewById(R.id.filter_edit);

        //根据输入框输入值的改变来过滤搜索
        mClearEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });




    }

    /**
     * 为ListView填充数据
     */
    private List<User> filledData(String[] data) {
        List<User> mSortList = new ArrayList<User>();
        String[] publicid=getResources().getStringArray(R.array.publicid);

        for (int i = 0; i < data.length; i++) {
            User sortModel = new User();
            sortModel.setNickName(data[i]);
            // Each id string must be a decimal integer; otherwise Integer.valueOf throws and the
            // list is never built.
            Integer id=Integer.valueOf(publicid[i]);
            sortModel.setId(id);

            //汉字转换成拼音
            String pinyin = new HanyuParser().getStringPinYin(data[i]);
            String sortString = pinyin.substring(0, 1).toUpperCase(Locale.getDefault());
            // Three fixed names get "↑" and the rest are grouped by the first pinyin letter. For
            // example, a name whose pinyin starts with "z" gets "Z", while one starting with a
            // digit or symbol falls into "#".
            if(data[i].equals("群聊")||data[i].equals("公众号")||data[i].equals("组织机构")){
                sortModel.setSortLetters("↑");
            }else if(data[i].equals("")){
                sortModel.setSortLetters("☆");
            }else{
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    sortModel.setSortLetters(sortString.toUpperCase(Locale.getDefault()));
                } else {
                    sortModel.setSortLetters("#");
                }
            }

            mSortList.add(sortModel);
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

        // An empty query shows the full source list itself rather than a copy, so the sort below
        // reorders sourceDataList in place.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = sourceDataList;
        } else {
            filterDateList.clear();
            for (User sortModel : sourceDataList) {
                String name = sortModel.getNickName();
                if (containString(name, filterStr)) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        adapter.updateListView(filterDateList);
    }

    /**
     * Each query character must appear either in the name itself or in the remaining pinyin. A
     * pinyin match drops everything up to and including that character, so pinyin letters must
     * occur in order. For example, "gzh" against "gongzhonghao" leaves "ongzhonghao", then
     * "honghao", then matches on the last character and returns true. An empty query reaches the
     * final return false, but filterData never calls this with an empty string.
     */
    private boolean containString(String name, String s) {
        HanyuParser hanyuParser = new HanyuParser();
        String pinyinStr = hanyuParser.getStringPinYin(name);
        for (int x = 0; x < s.length(); x++) {
            String str = s.substring(x, x + 1);
            if (name.contains(str)) {
                if (x == s.length() - 1) return true;
            } else if (pinyinStr.contains(str)) {
                pinyinStr = pinyinStr.substring(pinyinStr.indexOf(str) + 1, pinyinStr.length());
                if (x == s.length() - 1) return true;
            } else {
                return false;
            }
        }
        return false;
    }


    @Override
    public void onStickyHeaderOffsetChanged(StickyListHeadersListView l, View header, int offset) {
        if (this.fadeHeader) {
            // Opacity drops in proportion to how far the header has moved relative to its height.
            // For example, an offset of 20 on an 80-pixel header gives 1 - 0.25 = 0.75.
            header.setAlpha(1 - (offset / (float) header.getMeasuredHeight()));
        }
    }

    @Override
    public void onStickyHeaderChanged(StickyListHeadersListView l, View header, int position, long headerId) {
        // Resets opacity when a new header becomes sticky, so the fade from the previous header
        // does not carry over.
        header.setAlpha(1);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        User user = adapter.getItem(position);
        Intent intent = new Intent(getActivity(), PublicNumerInfoActivity.class);
        // Only the id and nickname are copied into a fresh User, so the extra carries just those
        // two fields.
        User user2 = new User();
        user2.setId(user.getId());
        user2.setNickName(user.getNickName());
        intent.putExtra("user", user2);
        // The cast makes the extra a byte, so the receiving activity has to read it back as a
        // byte.
        intent.putExtra("chattype", ((byte) 2));

        startActivity(intent);



    }

    @Override
    public void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId, boolean currentlySticky) {

        // Header taps only show a toast with the header id and whether it is currently stuck at
        // the top.
        Toast.makeText(getActivity(), "Header " + headerId + " currentlySticky ? " + currentlySticky, Toast.LENGTH_SHORT).show();
    }


}
