package com.ef.util;

import com.jaltatec.constant.EnvironmentVariable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * 解析fragment参数及参数值的工具类
 */
public class AbfragmentDataUtil {

	// =====================有关fragmentParamMap====================
	// fragmentParamMap用于存储 参数，参数值
	/**
	 * 
	 * @param fragmentParamMap
	 *            key --> 参数名称 ” param“ value--> 参数值 ”value“
	 * @return keyName -->参数名 valueName --> 参数值
	 */
	public static Map getParamAndValue(Hashtable fragmentParamMap) {

		// Result map; it stays empty when either "param" or "value" is missing or when their
		// counts differ.
		Map map = new HashMap();

		// This is null only when the table has no "param" entry. An empty string still yields one
		// empty name.
		String[] fragmentParam = getParams(fragmentParamMap);
		if (fragmentParam == null) {// 若无有效参数，则直接返回
			return map;
		}

		String[] fragmentValue = getValues(fragmentParamMap);
		if (fragmentValue == null) {
			return map;
		}
		// Names and values are paired by position, and only when both lists have the same length;
		// otherwise nothing is added. Example: param "a;b" with value "x;y" gives {a=x, b=y}.
		if (fragmentValue.length == fragmentParam.length) {
			for (int i = 0; i < fragmentParam.length; i++) {
				String keyName = fragmentParam[i];
				String valueName = fragmentValue[i];
				map.put(keyName, valueName);
			}
		}
		return map;

	}

	/**
	 * 获得参数
	 * 
	 * @param fragmentParamMap
	 * @return
	 */
	public static String[] getParams(Hashtable fragmentParamMap) {
		String[] fragmentParam = null;
		String param = (String) fragmentParamMap.get("param");
		if (param != null) {
			// split drops trailing empty tokens, so "a;b;" yields two names, while a leading ";"
			// keeps an empty first name.
			fragmentParam = param.split(";");
		}

		return fragmentParam;
	}

	/**
	 * 获得参数值
	 * 
	 * @param fragmentParamMap
	 * @return
	 */
	public static String[] getValues(Hashtable fragmentParamMap) {
		String value = (String) fragmentParamMap.get("value");
		String[] fragmentValue = null;

		if (value != null) {
			String[] tmp;
			tmp = value.split(";");
			// The output array has one slot per token, so its length always matches the token
			// count from split.
			fragmentValue = new String[tmp.length];
			if (value != null) {
				for (int i = 0; i < tmp.length; i++) {
					// Placeholders are matched exactly and case-sensitively. Only the lowercase
					// "@username@" form uses endsWith, so any token with that suffix maps to
					// chatUserId.
					if (tmp[i].equals("@USERNAME@"))
						fragmentValue[i] = EnvironmentVariable.getUserName();
					else if (tmp[i].equals("@PASSWORD@"))
						fragmentValue[i] = EnvironmentVariable.getProperty("chatPassword");
					else if (tmp[i].equals("@EMAIL@"))
						fragmentValue[i] = EnvironmentVariable.getEmail();
					else if (tmp[i].equals("@MD5EMAIL@"))
						fragmentValue[i] = EnvironmentVariable.getMD5Email();
					else if (tmp[i].equals("@MD5USERNAME@"))
						fragmentValue[i] = EnvironmentVariable.getMD5UserID();
					else if (tmp[i].equals("@MD5PASSWORD@"))
						fragmentValue[i] = EnvironmentVariable.getMD5PassWord();
					else if (tmp[i].equals("@MD5@"))
						fragmentValue[i] = EnvironmentVariable.getMD5();
					else if (tmp[i].equals("@USERCHNAME@"))
						try {
							// The user name is URL-encoded as UTF-8 so it can be placed in a query
							// string.
							fragmentValue[i] = URLEncoder.encode(EnvironmentVariable.getUserName(), "utf-8");
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
					else if (tmp[i].endsWith("@username@"))// 全局属性
						fragmentValue[i] = EnvironmentVariable.getProperty("chatUserId");
					else {
						fragmentValue[i] = tmp[i];
					}

				}
			}
		}

		// This is null when the table has no "value" entry.
		return fragmentValue;
	}

}
