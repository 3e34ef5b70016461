/*
 * Turns a string into pinyin text, either full syllables or initials only. Both methods walk the
 * characters once: those at or below 128 are copied unchanged, the ideographic comma U+3001 is
 * dropped, and every other character is passed to Pinyin.toPinyin. A null input gives an empty
 * string, and a conversion exception ends the walk early with the partial result.
 */
package com.ef.imsdklib.message.utils;

import com.github.promeg.pinyinhelper.Pinyin;

public class PinYinUtils {

	/**
	 * 获取全拼
	 */
	public static String getQuanPin(String cn){
		  
		String pinyin="";
		if (cn == null) {
			return "";
		}
		  char[] nameChar = cn.toCharArray();  
        for (int i = 0; i < nameChar.length; i++) {  
            if (nameChar[i] > 128) {  
                try {
					if (('\u3001'!=nameChar[i])) {
						//跳过中文顿号，其余字符转成拼音
						pinyin += Pinyin.toPinyin(nameChar[i]);
					}
					
				} catch (Exception e) {
					// Only getQuanPin lowercases its result, both here and at the end; getJianPin
					// keeps the initials as they are returned.
					return pinyin.toLowerCase();
				}
            } else {  
            	pinyin += nameChar[i];
            }
        }
        return pinyin.toLowerCase();
	}
	
	/**
	 * 获取简拼
	 */
	public static String getJianPin(String cn){
		  
		String pinyin="";
		if (cn == null) {
			return "";
		}
		  char[] nameChar = cn.toCharArray();  
        for (int i = 0; i < nameChar.length; i++) {  
            if (nameChar[i] > 128) {  
                try {
                	if (('\u3001'!=nameChar[i])) {
                		//跳过中文顿号，其余字符取拼音首字母
                		pinyin += Pinyin.toPinyin(nameChar[i]).charAt(0);
                	}
                } catch (Exception e) {
					return pinyin;
                }
            } else {  
            	pinyin += nameChar[i];
            }  
        }  
        return pinyin;
	}
	
	 

	@SuppressWarnings("unused")
	public static void main(String[] args) {
		System.out.println(getJianPin("测试测试"));
		System.out.println(getQuanPin("测试测试"));
		
		System.out.println(Pinyin.toPinyin("测试测试", ""));
		System.out.println(Pinyin.toPinyin('测'));
	}
}
