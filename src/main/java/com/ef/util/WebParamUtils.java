/*
 * Builds query strings from semicolon-separated parameter names and values, replacing @…@
 * placeholders with the current user's data from EnvironmentVariable. It also picks the separator
 * for appending to a URL and tests a URL's scheme.
 */
package com.ef.util;

import com.jaltatec.constant.EnvironmentVariable;

/**
 * 处理web 地址的参数
 */
public class WebParamUtils
{
    /**
     *
     * @param webUrlParamName 存后台配置的 web 跳转地址参数字段
     * @param webUrlParamValue 存后台配置的 web 跳转地址参数
     */
    public static String dealUrlParams(String webUrlParamName,String webUrlParamValue){
        // Names and values are paired by index, so the value list needs at least as many entries
        // as the names. For example, "u;t" with "@USERNAME@;x" gives "u=<user name>&t=x".
        StringBuilder stringBuilder = new StringBuilder();
        String[] webUrlParamNames = webUrlParamName.split(";");
        String[] webUrlParamValues = webUrlParamValue.split(";");
        for (int i = 0 ; i < webUrlParamNames.length; i++){
            stringBuilder.append(webUrlParamNames[i]);
            stringBuilder.append("=");
            if ("@USERNAME@".equals( webUrlParamValues[i])) {
                stringBuilder.append(EnvironmentVariable.getUserName());
            }else if ("@PASSWORD@".equals(webUrlParamValues[i])){
                stringBuilder.append(EnvironmentVariable.getProperty("chatPassword"));
            }else if ("@AD@".equals(webUrlParamValues[i])){
                stringBuilder.append(EnvironmentVariable.getProperty("isAd", "0"));
            }else if ("@EMAIL@".equals(webUrlParamValues[i])){
                stringBuilder.append(EnvironmentVariable.getEmail());
            }else if ("@MD5EMAIL@".equals(webUrlParamValues[i])){
                stringBuilder.append(EnvironmentVariable.getMD5Email());
            }else if ("@MD5USERNAME@".equals(webUrlParamValues[i])){
                stringBuilder.append(EnvironmentVariable.getMD5UserID());
            }else if ("@MD5PASSWORD@".equals(webUrlParamValues[i])){
                stringBuilder.append(EnvironmentVariable.getMD5PassWord());
            }else if ("@MD5@".equals(webUrlParamValues[i])){
                stringBuilder.append(EnvironmentVariable.getMD5());
            }else if ("@IMUSERID@".equals( webUrlParamValues[i])) {
                stringBuilder.append(EnvironmentVariable.getProperty("chatUserId"));
            }else if ("@USERID@".equals(webUrlParamValues[i])){
                stringBuilder.append(EnvironmentVariable.getProperty("tc_ethAddress"));
            }else {
                stringBuilder.append(webUrlParamValues[i]);
            }
            stringBuilder.append("&");
        }
        // 去掉最后一个字符
        stringBuilder.deleteCharAt(stringBuilder.length()-1);
        return stringBuilder.toString();
    }

    /**
     * 获取追加参数的 字符
     */
    public static String getAppendChar(String url){
        String addChar = "";
        // "a.com" gives "?", "a.com?" gives "", and "a.com?x=1" gives "&".
        if (url.contains("?")) {
            if (url.endsWith("?")) {
                addChar = "";
            } else {
                addChar = "&";
            }
        } else {
            addChar = "?";
        }
        return addChar;
    }

    /**
     * 处理web 跳转的地址
     * @return true: 是 web  地址，退出页面
     */
    public static boolean disposeWebUrl(String url){
        if (!url.toLowerCase().startsWith("http")
                &&!url.toLowerCase().startsWith("file:")) {
            return true;
        }
        return false;
    }
}
