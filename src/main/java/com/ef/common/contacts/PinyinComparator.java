/*
 * Orders IPinYin items by sort key: "↑" first, then "☆", then ordinary keys by String.compareTo,
 * with "#" last; equal keys tie.
 */
package com.ef.common.contacts;

import java.util.Comparator;

public class PinyinComparator implements Comparator<IPinYin> {

    public int compare(IPinYin pinYin1, IPinYin pinYin2) {
        //这里主要是用来对ListView里面的数据根据ABCDEFG...来排序
        if (pinYin1.getSortLetters().equals(pinYin2.getSortLetters())) {
            return 0;
        } else if (pinYin1.getSortLetters().equals("↑")) {
            return -1;
        } else if (pinYin2.getSortLetters().equals("↑")) {

            return 1;
        } else if (pinYin1.getSortLetters().equals("☆") || pinYin2.getSortLetters().equals("#")) {

            return -1;
        } else if (pinYin1.getSortLetters().equals("#") || pinYin2.getSortLetters().equals("☆")) {

            return 1;
        } else {
            return pinYin1.getSortLetters().compareTo(pinYin2.getSortLetters());
        }
    }
}
