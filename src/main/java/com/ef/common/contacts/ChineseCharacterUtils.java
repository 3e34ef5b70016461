/*
 * Converts text to pinyin for sorting and search: getQuanPin joins each character's full pinyin in
 * lowercase, and getJianPin keeps only the first letter of each. Both copy low character codes
 * unchanged and skip one listed punctuation mark. An exception from the pinyin library stops the
 * loop, and the text built so far is returned.
 */
package com.ef.common.contacts;

import com.github.promeg.pinyinhelper.Pinyin;

public class ChineseCharacterUtils {

    public static String getQuanPin(String chines) {//不带音调
        String pinyinName = "";
        if (chines == null) {
            return "";
        }
        char[] nameChar = chines.toCharArray();
        for (int i = 0; i < nameChar.length; i++) {
            // Only codes above 128 go to the pinyin library; ASCII letters, digits and code 128
            // itself are appended as they are.
            if (nameChar[i] > 128) {
                try {
                    if ((char) 12289 != nameChar[i]) {//如果是顿号，直接跳过
                        pinyinName += Pinyin.toPinyin(nameChar[i]);
                    }
                } catch (Exception e) {
                    return pinyinName.toLowerCase();
                }
            } else {
                pinyinName += nameChar[i];
            }
        }
        return pinyinName.toLowerCase();
    }

    public static String getJianPin(String chines) {//不带音调
        String pinyinName = "";
        if (chines == null) {
            return "";
        }
        char[] nameChar = chines.toCharArray();
        for (int i = 0; i < nameChar.length; i++) {
            if (nameChar[i] > 128) {
                try {
                    if ((char) 12289 != nameChar[i]) {//如果是顿号，直接跳过
                        // charAt(0) takes the initial, and an empty pinyin string would throw
                        // here, ending the loop through the catch. Unlike getQuanPin, nothing is
                        // lowercased.
                        pinyinName += Pinyin.toPinyin(nameChar[i]).charAt(0);
                    }
                } catch (Exception e) {
                    return pinyinName;
                }
            } else {
                pinyinName += nameChar[i];
            }
        }
        return pinyinName;
    }

    public static void main(String[] args) {
        System.out.println(getJianPin("测试测试"));
        System.out.println(getQuanPin("测试测试"));
        System.out.println(Pinyin.toPinyin("测试测试", ""));
        System.out.println(Pinyin.toPinyin("测".charAt(0)));
    }

}
