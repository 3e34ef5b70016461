/*
 * Parses a call written like "x/name(a,b)" and looks up a private static WebViewUtil method with
 * that name and a matching number of String parameters.
 */
package com.ef.util;

@Deprecated
public class WebViewUtil {
	public static String openEspUrl(String esp) {
		// The text between the last "/" and the first "(" is the method name, and the text up to
		// the last ")" is split on commas. For example, "esp/carmera(1,2)" gives carmera with
		// ["1","2"].
		int startPos = esp.lastIndexOf("/");
		int endPos = esp.indexOf("(");
		String string = esp.substring(startPos + 1, endPos);
		String[] args = esp.substring(endPos + 1, esp.lastIndexOf(")")).split(",");

		return reFlect(string, args);
	}

	private static String reFlect(String string, String[] args) {
		Class[] argsClass = new Class[args.length];
		for (int i = 0, j = args.length; i < j; i++) {
			argsClass[i] = String.class;
		}
		try {
			// The lookup result is not used, and "" is returned whether or not the method exists.
			WebViewUtil.class.getDeclaredMethod(string, argsClass);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return "";
	}

	private static String carmera(String a, String b) {
		System.out.println("a====" + a + ".....b=" + b);
		return "";
	}

	private static String Date(String f) {
		return f;
	}

}
