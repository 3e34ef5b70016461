package com.ef.chat.utils;

import com.ef.common.contacts.PinyinComparator;
import com.ef.imsdklib.message.model.User;

import java.util.Comparator;

/** Orders IM users by their sort letter, the way PinyinComparator orders contacts. */
public class UserPinyinCompatator implements Comparator<User> {
    private final PinyinComparator pinyinComparator = new PinyinComparator();

    @Override
    public int compare(User user1, User user2) {
        return pinyinComparator.compare(user1::getSortLetters, user2::getSortLetters);
    }
}
