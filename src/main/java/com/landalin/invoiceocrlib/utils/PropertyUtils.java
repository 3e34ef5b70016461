package com.landalin.invoiceocrlib.utils;

import java.lang.reflect.Method;

/**
 * 动态设置实例变量
 */
public class PropertyUtils {
	/**
	 * 设置实例属性
	 * 
	 * @param baseData
	 *            实例对象
	 * @param propertyName
	 *            变量名
	 * @param typeName
	 *            变量类型
	 * @param value
	 *            变量值
	 */
	public static void setProperty(Object baseData, String propertyName,
			String typeName, String value) throws Exception {
		// Maps typeName to the setter's parameter type. "Number" becomes float, "uint" is parsed
		// exactly like "int", and any other name sends a null type and a null value.
		Class<?> valueType = null;
		Object typedValue = value;
		if ("String".equals(typeName)) {
			valueType = String.class;
		} else if ("Number".equals(typeName)) {
			valueType = float.class;
			// Parse errors here throw to the caller, because they happen outside the try.
			// Boolean.parseBoolean never throws and turns anything but "true" into false.
			typedValue = Float.parseFloat(value);
		} else if ("Boolean".equals(typeName)) {
			valueType = boolean.class;
			typedValue = Boolean.parseBoolean(value);
		} else if ("int".equals(typeName)) {
			valueType = int.class;
			typedValue = Integer.parseInt(value);
		} else if ("uint".equals(typeName)) {
			valueType = int.class;
			typedValue = Integer.parseInt(value);
		} else {
			typedValue = null;
		}

		// A missing setter or a failing invoke is only printed, never thrown.
		try {
			// set方法
			Method setMethod = baseData.getClass().getMethod(
					getSetterMethodName(propertyName), valueType);
			setMethod.invoke(baseData, typedValue);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 根据属性名返回该属性的get方法对象
	 * 
	 * @param baseData
	 * @param propertyName
	 * @throws Exception
	 */
	public static Object getProperty(Object baseData, String propertyName)
			throws Exception {
		// Unlike setProperty, reflection errors here propagate to the caller.
		Method method = baseData.getClass().getMethod(
				getMethodName(propertyName));
		return method.invoke(baseData);
	}

	/**
	 * 根据属性名来反射相应的 set 方法名 规则是 首字母大写 set + propertyName
	 * 
	 * @param propertyName
	 *            : 属性名
	 */
	private static String getSetterMethodName(String propertyName) {
		return "set" + firstUpperCase(propertyName);
	}

	/**
	 * 根据属性名来反射相应的 get 方法名 规则是 首字母大写 get + propertyName
	 * 
	 * @param propertyName
	 *            : 属性名
	 */
	private static String getMethodName(String propertyName) {
		return "get" + firstUpperCase(propertyName);
	}

	/**
	 * 首字母大写
	 * 
	 * @param propertyName
	 *            : 属性名
	 * @return 处理后的属性名
	 */
	private static String firstUpperCase(String propertyName) {
		// "amount" becomes "Amount". An empty name throws StringIndexOutOfBoundsException.
		return propertyName.substring(0, 1).toUpperCase()
				+ propertyName.substring(1);
	}
}
