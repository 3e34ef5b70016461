/*
 * Wraps one private SharedPreferences file and a single Editor created in the constructor. Every
 * put and remove goes into that editor and is not visible to the get methods until apply or commit
 * is called.
 */
package com.jaltatec.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @description 一个轻量级的键值数据存储的工具类，简化SharePerference的使用
 */
public class StorageUtil {
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;

	public String getString(String key){
		// A missing key reads as an empty string, not null.
		return preferences.getString(key, "");
	}

	public String getString(String key,String defValue){
		return preferences.getString(key, defValue);
	}

	public StorageUtil(Context context, String preference) {
		preferences = context.getSharedPreferences(preference,
				Context.MODE_PRIVATE);
		// This one editor is reused for every write, so changes from separate put calls pile up
		// and are saved together by the next apply or commit.
		editor = preferences.edit();
	}

	/**
	 * 将数据在IO操作在子线程中异步提交
	 */
	public void apply() {
		editor.apply();
	}

	/**
	 * 同步提交数据
	 */
	public void commit() {
		editor.commit();
	}

	/**
	 * 清空当前存储中的全部数据
	 * @param fileName 未使用
	 */
	public void clearData(String fileName){
		// Commits synchronously right away; Android applies clear before any puts pending in the
		// same editor, so those puts survive the wipe.
		editor.clear().commit();
	}

	/**
	 * 获取保存的数据
	 * @param key 将要获取的数据的字段
	 * @param defValue 没有该字段时返回的默认值
	 */
	public Boolean getBoolean(String key, Boolean defValue) {
		// defValue is unboxed, so passing null throws NullPointerException.
		return preferences.getBoolean(key, defValue);
	}

	public int getInt(String key, int defValue) {
		return preferences.getInt(key, defValue);
	}

	/**
	 * 把数据保存在缓冲中
	 * @param key 数据字段
	 * @param value 值
	 */
	public void putBoolean(String key, Boolean value) {
		editor.putBoolean(key, value);
	}

	public void putInt(String key, int value) {
		editor.putInt(key, value);
	}

	public void putString(String key, String value) {
		editor.putString(key, value);
	}

	/**
	 *
	 * @param key 将要删除的数据字段
	 */
    public void removeItem(String key) {
        editor.remove(key);
    }
}
