/*
 * Wraps ChineseCharacterUtils.getJianPin to give a string's pinyin initials.
 */
package com.ef.common.contacts;

public class HanyuParser {
	
	public String getStringPinYin(String arg) {
		return ChineseCharacterUtils.getJianPin(arg);
	}
	
	private String getCharacterPinYin(char c) {
		return null;
	}
}
