/*
 * Prepares users for a letter-indexed list and filters them. Both filledData overloads turn each
 * nickname into pinyin with HanyuParser and set a sort letter from it. One works on existing
 * users, the other on new users built from strings and a resource id array. filterData keeps the
 * users whose names match a query, sorts them with the given comparator and passes the result to
 * the view while it is attached.
 */
package com.ef.chat.presenter.publicnumberlist;

import android.content.Context;
import android.text.TextUtils;

import com.ef.chat.R;
import com.ef.chat.utils.UserPinyinCompatator;
import com.ef.common.contacts.HanyuParser;
import com.ef.frame.baseui.BasePresenterImpl;
import com.ef.imsdklib.message.model.User;
import com.jaltatec.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PublicNumberListPresenter extends BasePresenterImpl<PublicNumberListContract.View> implements PublicNumberListContract.Presenter {

    public PublicNumberListPresenter(PublicNumberListContract.View view) {
        super(view);
    }

    @Override
    public List<User> filledData(List<User> publicGroupList) {
        List<User> mSortList = new ArrayList<User>();
        for (int i = 0; i < publicGroupList.size(); i++) {
            User user = publicGroupList.get(i);
            // 汉字转换成拼音
            String pinyin = user.getNickName();
            String firstName = "";
            HanyuParser hanyuParser = new HanyuParser();
            String pinyins = hanyuParser.getStringPinYin(pinyin);
            if (!StringUtil.isEmpty(pinyins)) {
                firstName = pinyins.substring(0, 1).toUpperCase(Locale.ROOT);
            }
            if (pinyin.equals("群聊")||pinyin.equals("新的朋友")||pinyin.equals("组织机构")) {
                user.setSortLetters("↑");
            } else if (pinyin.equals("")) {
                user.setSortLetters("☆");
            } else if (firstName.matches("[A-Z]")) {
                user.setSortLetters(firstName.toUpperCase(Locale.getDefault()));
            } else {
                user.setSortLetters("#");
            }

            mSortList.add(user);
        }


        return mSortList;
    }

    @Override
    public List<User> filledData(Context context, String[] data) {
        List<User> mSortList = new ArrayList<User>();
        String[] publicids = context.getResources().getStringArray(R.array.publicid);

        for (int i = 0; i < data.length; i++) {
            User user = new User();
            user.setNickName(data[i]);
            user.setId(Integer.valueOf(publicids[i]));
            user.setType(-1);
            // 汉字转换成拼音
            String pinyin = data[i];
            String firstName = "";
            if (pinyin != null) {
                HanyuParser hanyuParser = new HanyuParser();
                String pinyins = hanyuParser.getStringPinYin(pinyin);
                if (!StringUtil.isEmpty(pinyins)) {
                    firstName = pinyins.substring(0, 1).toUpperCase(Locale.getDefault());
                }
            }
            if (data[i].equals("群聊") || data[i].equals("公众号")||data[i].equals("组织机构")) {
                user.setSortLetters("↑");
            } else if (data[i].equals("")) {
                user.setSortLetters("☆");
            } else if (firstName.matches("[A-Z]")) {
                user.setSortLetters(firstName.toUpperCase(Locale.getDefault()));
            } else {
                user.setSortLetters("#");
            }

            mSortList.add(user);
        }


        return mSortList;


    }

    @Override
    public void filterData(String filterStr, List<User> mSortList, UserPinyinCompatator pinyinComparator) {
        List<User> filterDateList = new ArrayList<User>();
        // An empty filter passes the caller's list itself, so the sort below reorders that list in
        // place.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = mSortList;
        } else {
            filterDateList.clear();
            for (User sortModel : mSortList) {
                String name = sortModel.getNickName();
                if (containString(name, filterStr)) {
                    filterDateList.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        // If the view has detached, the filtered result is dropped.
        if (isViewAttached()) {
            mView.filterDataSuccess(filterDateList);
        }
    }
    /**
     * Matches the query character by character. A character found anywhere in src passes.
     * Otherwise it must appear in the pinyin string, and each pinyin match cuts the pinyin string
     * after that character. Returns true once the last character passes and false at the first one
     * that fails; an empty query returns false. Example: with pinyin "zhangsan" and query "zs", z
     * matches at 0 and leaves "hangsan", then s is found, so the result is true. Matching is
     * case-sensitive.
     */
    private boolean containString(String src, String des) {
        HanyuParser hanyuParser = new HanyuParser();
        String stringPinYin = hanyuParser.getStringPinYin(src);
        for (int i = 0;i < des.length(); i++) {
            String desiner = des.substring(i , i + 1);
            boolean isContain = src.contains(desiner);
            if (isContain) {
                if (i == des.length() - 1) {
                    return true;
                }
            } else {
                boolean contains = stringPinYin.contains(desiner);
                if (contains) {
                    int length = stringPinYin.indexOf(desiner);
                    stringPinYin = stringPinYin.substring(length + 1, stringPinYin.length());
                    if (i == des.length() - 1) {
                        return true;
                    }
                } else {
                    return false;
                }

            }
        }
        return false;
    }

}
