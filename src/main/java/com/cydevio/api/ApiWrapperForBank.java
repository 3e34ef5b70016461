/*
 * Exposes a native command dispatcher through static methods for device registration, user
 * initialization, transaction encryption and status checks. Each public method packs its arguments
 * into a String array and passes them with a numeric command code to processCmd. Most then turn
 * the untyped result into a String map through objToMap, whose "status" entry isOperationSuccess
 * can test. initEnv calls nativeInit once, then on a background thread runs command 0 and, when an
 * init URL is given, posts a device-id request through MFAHttp. The only mutable state shared
 * across calls is the init flag, guarded by the class lock.
 */
package com.cydevio.api;

import android.content.Context;
import android.text.TextUtils;

import com.cytavio.sdk.ApiNative;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ApiWrapperForBank
{
    public static final int RET_FAILURE           = -1;
    public static final int RET_SUCCESS           = 0;

    //cmd ret
    public static final int RET_INIT_OK           = 1000;

    public static final int RET_BAD_PARAM         = -5001; /* bad param */
    public static final int RET_NOMEM             = -5002; /* no enough mem */
    public static final int RET_NOT_INITIALIZED   = -5003; /* not initialized yet */
    public static final int RET_BAD_RESPONSE      = -5004; /* cannot parse the
							   server response */
    public static final int RET_DATA_FORMAT_ERROR = -5009;
    public static final int RET_HAD_INITIALIZED   = -5008; /* had been
							   initialized */
    public static final int RET_EXPIRED_KEY       = 9008; /* key expired */

    public static final int CANNOT_FIND_STATUS_ERROR = -5200;

    /**
     * RET_SUCCESS_USER and RET_SUCCESS_RESPONSE share the value 1000 with RET_INIT_OK, so every
     * success check here accepts either 0 or 1000.
     */
    public final static int RET_SUCCESS_USER      = 1000; /* user status is
							   ready */
    public final static int RET_SUCCESS_RESPONSE  = 1000; /* server response is
							   valid */

    public static final int FILTER_APPLIST = 0x0001;
    public static final int FILTER_WEBINFO = 0x0002;
    public static final int FILTER_LINKED_FILES = 0x0004;
    public static final int FILTER_SENSORS = 0x0008;
    public static final int FILTER_SYSPROPS = 0x0020;
    public static final int FILTER_SYSFILES = 0x0040;
    public static final int FILTER_SYSFILELENS = 0x0080;
 
    public static final int FILTER_FSINFO = 0x0400;
  
    public static final int FILTER_WEBVIEWINFO = 0x1000;
    public static final int FILTER_WEBFPINFO  = 0x2000;
    public static final int FILTER_BEHAVIOR  =  0x4000;
    public static final int FLAG_NANO         = 0x10000;
    public static final int REFRESH_APPLIST   = 0x0010;

    /**
     * devinfo_small_filter is the default filter for the token, device-id and transaction
     * commands; devinfo_nano_flag is the default only for getEncryptedParamsDevInfo.
     */
    public static final int devinfo_small_filter = 0x74ef; 
    public static final int devinfo_nano_flag = 0x13000;

    private static final String VERSION = "010804002";
    /**
     * Set once and never cleared in this class, so later initEnv calls return at once even if the
     * background work failed.
     */
    private static boolean init = false;

    /**
     * 初始化参数
     * 
     * @param ctx
     * @param appId
     */
    public static void initEnv(Context ctx, String appId){
	initEnv(ctx, appId, null, null);
    }
    
    /**
     * Returns at once when an earlier call has already started initialization: init is set before
     * the background thread runs command 0 and, if initUrl is non-empty, the online device-id
     * request. nativeInit runs on the calling thread before that thread starts.
     */
    public static synchronized void initEnv(Context ctx, String appId, String authUrl, String initUrl){
	// The null check runs before the flag is set, so a call rejected here leaves initialization
	// still possible.
	if(ctx == null)
	    throw new IllegalArgumentException("context can not be null");
	
	if(init)
	    return;
	init = true;
	
	ApiNative.nativeInit();
	new Thread(
		new Runnable() {
		    @Override
		    public void run() {
			processCmd(0, ctx, new String[] { appId, authUrl });
			if(!TextUtils.isEmpty(initUrl))
			    getDeviceIdOnline(ctx, appId, initUrl);
		    }
		}) .start();
    }
    
    /**
     * Builds the request body, posts it, requires status 1000 in the JSON reply, passes its
     * response_body to command 32790 and returns the token only when that result's status is "0";
     * any failure or exception yields null.
     */
    private static String getDeviceIdOnline(Context ctx, String appId, String url){
	String token = null;
	try{
	    String data = genDeviceIdRequestBody(ctx, appId);
	    String response = MFAHttp.postBody2Server(url, data);
	    if(TextUtils.isEmpty(response))
		return null;
	    
	    JSONObject respJson = new JSONObject(response);
	    // optInt gives 0 when status is absent, and 0 differs from 1000, so a reply without status
	    // is rejected.
	    if(RET_SUCCESS_RESPONSE != respJson.optInt("status") )
		return null;
	    
	    Object obj = processCmd(32790, ctx, new String[]{ respJson.getString("response_body") });
	    Map<String,String> respMap = objToMap(obj, "token");
	    if("0".equals(respMap.get("status")))
		token = respMap.get("token");
	}catch(Exception ex){
	    ex.printStackTrace();
	}
	return token;
    }
    
    /**
     * Runs command 32789 with the app id, two nulls and the filter as a decimal string, and wraps
     * the returned token as {"params": token}; a non-"0" status or an exception yields null.
     */
    private static String genDeviceIdRequestBody(Context ctx, String appId){
	String ret = null;
	try{
	    int filters = devinfo_small_filter;
	    Object obj = processCmd(32789,ctx,new String[]{ appId, null, null, Integer.toString(filters)});
	    Map<String,String> respMap = objToMap(obj, "token");
	    if(!"0".equals(respMap.get("status")))
		return null;
	    
	    JSONObject reqJson = new JSONObject();
	    reqJson.put("params", respMap.get("token"));
	    ret = reqJson.toString();
	}catch(Exception ex){
	    ex.printStackTrace();
	}
	return ret;
    }
    
    /**
     * 用户是否已初始化
     * @param userId
     * @return
     */
    public static boolean isUserInitialized(Context ctx, String userId){
	Object obj = processCmd(32784,ctx, new String[] {userId} );
	if(obj == null)
	    return false;
	
	// True only when the result's string form is exactly "1000".
	return String.valueOf(RET_SUCCESS_USER).equals(obj.toString());
    }
    
    /**
     * 注销用户
     * @param userId
     */
    public static void deactivateUser(Context ctx, String userId){
	processCmd(32800,ctx, new String[] {userId} );
    }
    
    /**
     * 用户初始化
     * @param ctx
     * @param userId
     * @return
     */
    public static Map<String, String> initByServerTokenGetTokenA(Context ctx, String userId){
	int filters = devinfo_small_filter;
	return initByServerTokenGetTokenA(ctx, userId, null,  filters);
    }
    
    /**
     * The public overload passes null for portraitToken; a plain-string result is stored under
     * "tokena".
     */
    private static Map<String, String> initByServerTokenGetTokenA(Context ctx, String userId , String portraitToken, int filters){
	Object obj = processCmd(33102, ctx, new String[] {userId, portraitToken, Integer.toString(filters)} );
	return objToMap(obj, "tokena");
    }
    
    /**
     * 完成初始化
     * @param ctx
     * @param userId
     * @param backToken
     * @return
     */
    public static Map<String,String> initByServerTokenFinish(Context ctx, String userId , String backToken ){
	Object obj = processCmd(33103,ctx, new String[] {userId, backToken} );
	// An empty key makes objToMap fall back to "token" for a plain-string result.
	return objToMap(obj, "");
    }
    
    public synchronized static Map<String,String> initByAuthcodeGetRequestToken(Context ctx, String appId){
	int filters = devinfo_small_filter;
	return initByAuthcodeGetRequestToken(ctx, appId, filters);
    }
    
    private synchronized static Map<String,String> initByAuthcodeGetRequestToken(Context ctx, String appId, int filters){
	Object obj = processCmd(33088,ctx, new String[] {appId, Integer.toString(filters)} );
	return objToMap(obj, "sid");
    }
   
    /**
     * 获取验证令牌
     * @param ctx
     * @param userId
     * @param code
     * @return
     */
    public synchronized static Map<String,String> initByAuthcodeGetVerificationToken(Context ctx, String userId, String code){
	int filters = devinfo_small_filter;
	return initByAuthcodeGetVerificationToken(ctx, userId, code, filters);
    }
    
    /**
     * The auth code goes into the portraitToken slot, so this runs the same command 33102 as the
     * server-token flow.
     */
    private synchronized static Map<String,String> initByAuthcodeGetVerificationToken(Context ctx, String userId, String code, int filters){
	return initByServerTokenGetTokenA(ctx, userId,  code, filters);
    }
    
    /**
     * 完成初始化
     * @param ctx
     * @param userId
     * @param backToken
     * @return
     */
    public synchronized static Map<String,String> initByAuthcodeFinish(Context ctx, String userId, String backToken ){
	return initByServerTokenFinish(ctx, userId, backToken);
    }

    /**
     * 获取交易加密信息
     * @param ctx
     * @param userId
     * @param tranInfo
     * @return 交易加密信息
     */
    public static  Map<String,String> getEncryptedTransactionInfo(Context ctx, String userId, String tranInfo){
	return objToMap(processCmd(28705,ctx, new String[] {userId, tranInfo, String.valueOf(devinfo_small_filter) } ), "encdata" );
    }

    /**
     * 设置用于调试的日志文件路径
     * 
     * @param pathWithFileName
     *            全路径名称，不是目录
     * @param isRelease
     *            是否在正式发布环境中
     */
    public static String setLogPath(Context ctx, String pathWithFileName, String isRelease ){
	// The cast throws ClassCastException if the native result is anything other than a String or
	// null.
	return (String) processCmd(5, ctx, new String[]{ pathWithFileName, isRelease });
    }

    public static String openAssembly(Context ctx, String content){
	return (String) processCmd(16, ctx, new String[]{ content });
    }
    
    /**
     * 获取deviceId
     * @param ctx
     * @return
     */
    public static String getDeviceId(Context ctx){
	Object obj = processCmd(32832,ctx, null );
	// A null result becomes "" rather than null.
	return obj==null?"":obj.toString();
    }
    
    public static String getSDKInfo(Context ctx, String type){
	try{
	    // Exceptions from the command are printed and turned into "".
	    Object obj = processCmd(1,ctx, new String[]{type} );
	    if(obj != null)
		return obj.toString();
	}catch(Exception ex){
	    ex.printStackTrace();
	}
	return "";
    }
    
    /**
     * 加密设备信息
     * 
     * @param ctx
     * @param userId
     * @return
     */
    public static  Map<String,String> getEncryptedParamsDevInfo(Context ctx, String userId){      
	int filters = devinfo_nano_flag;
	return getEncryptedParamsDevInfo(ctx,userId,filters);
    }
    
    /**
     * 加密设备信息
     * @param ctx
     * @param userId
     * @param filter
     * @return
     */
    public static  Map<String,String> getEncryptedParamsDevInfo(Context ctx, String userId, int filter){
	return objToMap(processCmd(32789,ctx, new String[] {userId, Integer.toString(filter) } ), "devinfo" );
    }

    /**
     * 获取用户初始化流程信息
     * @param ctx
     * @param userId
     * @return
     */
    public static  String userInitializedInfo(Context ctx, String userId){
	Object obj = processCmd(32785,ctx, new String[] {userId} );
	if(obj == null)
	    return "";
	else
	    return obj.toString();
    }    

    /**
     * 判断服务返回操作的成功与否
     * 
     * @param map
     *            接口返回的Map
     * @return 判断map中的status字段来决定是否成功，为0或1000都表示成功
     */
    public static boolean isOperationSuccess(Map map) {
	boolean isSuccess = false;

	if (map == null || map.isEmpty())
	    return false;

	Object ret = map.get("status");
	if (ret == null)
	    return false;

	// Only a String status is checked; an Integer 0 or 1000 stored under "status" still yields
	// false.
	if (ret instanceof String)
	    isSuccess = isOperationSuccess(ret.toString());

	return isSuccess;
    }

    /**
     * 判断服务返回操作的成功与否
     * 
     * @param retStr
     *            状态码字符串
     * @return 0或1000都表示成功
     */
    public static boolean isOperationSuccess(String retStr) {
	boolean isSuccess = false;
	if (retStr == null || retStr.isEmpty())
	    return false;

	// -1 stays when parsing fails, so a status like "ok" counts as failure.
	int iRetCode = -1;
	try {
	    iRetCode = Integer.parseInt(retStr);
	} catch (NumberFormatException nfex) {
	    // not a number: treated as failure
	}

	isSuccess = isOperationSuccess(iRetCode);

	return isSuccess;
    }
    
    public static boolean isOperationSuccess(int iRetCode){
	return (iRetCode == RET_SUCCESS || RET_SUCCESS_RESPONSE == iRetCode || RET_SUCCESS_USER == iRetCode);
    }

    private static final Object processCmd(int cmd, Context ctx, Object[] params) {
	return ApiNative.processCmd(cmd, ctx, params);
    }
    
    private static class MFAHttp {
	/**
	 * Timeouts are in milliseconds: 8 seconds to connect, 20 seconds to read.
	 */
	public static int CONN_TIME = 8000;
	public static int READ_TIME = 20000;
	private static HttpURLConnection getConnection(String url) {
	    if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
		return null;
	    }
	    try {
		return (HttpURLConnection) new URL(url).openConnection();
	    } catch (Exception e) {
		e.printStackTrace();
		return null;
	    }
	}
	/**
	 * post body形式数据到server
	 */
	public static String postBody2Server(String url, String body) {
	    if (TextUtils.isEmpty(url) || TextUtils.isEmpty(body)) {
		return null;
	    }
	    HttpURLConnection urlConnection = null;
	    OutputStream bodyStream = null;
	    String resp = null;
	    try {
		urlConnection = getConnection(url);
		if (null == urlConnection) {
		    return null;
		}
		urlConnection.setRequestProperty("Content-Type", "application/json");
		urlConnection.setDoOutput(true);
		urlConnection.setDoInput(true);
		urlConnection.setUseCaches(false);
		urlConnection.setConnectTimeout(CONN_TIME);
		urlConnection.setReadTimeout(READ_TIME);
		urlConnection.setRequestMethod("POST");
		bodyStream = urlConnection.getOutputStream();
		// getBytes uses the platform default charset.
		bodyStream.write(body.getBytes());
		int responseCode = urlConnection.getResponseCode();
		// Any status other than 200 leaves resp null and the body is not read.
		if(responseCode == HttpURLConnection.HTTP_OK) {
		    BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
		    StringBuilder sb = new StringBuilder();
		    String readLine = null;
		    // readLine strips line breaks, so a multi-line reply comes back joined into one line.
		    while((readLine = reader.readLine()) != null){
			sb.append(readLine);
		    }
		    resp = sb.toString();
		}
	    } catch (Exception ex) {
		ex.printStackTrace();
	    } finally {
		if (bodyStream != null) {
		    try {
			bodyStream.close();
		    } catch (IOException ex) {
			ex.printStackTrace();
		    }
		}
		if (urlConnection != null) {
		    urlConnection.disconnect();
		}
	    }
	    return resp;
	}
    }
    
    /**
     * Accepts text that parses as either a JSON object or a JSON array.
     */
    private static boolean checkFormatJson(String json){
	if(json == null)
	    return false;
	
	try{
	    new JSONObject(json);
	}
	catch(JSONException ex){
	    try{
		new JSONArray(json);
	    }catch(JSONException ex1){
		return false;
	    }
	}
	
	return true;
    }
    
    /**
     * Converts a native result into a String map: null gives status -5200; a HashMap is returned
     * as is; JSON text is flattened key by key; any other text is split on '@' into status and
     * value.
     */
    private static HashMap<String,String> objToMap(Object obj, String key){
	HashMap<String,String> map = new HashMap<String, String>();
	if(obj == null){
	    map.put("status", String.valueOf(CANNOT_FIND_STATUS_ERROR) );
	    return map;
	}
	
	if (obj instanceof HashMap) {
	    // Returned without copying or checking that keys and values are Strings.
	    return (HashMap) obj;
	}
	
	if(checkFormatJson(obj.toString()) ){
	    String respData = obj.toString();
	    if (respData == null || respData.isEmpty()) 
	    {
		map.put("status", String.valueOf(CANNOT_FIND_STATUS_ERROR) );
		return map;
	    }
	    
	    try {
		// A JSON array passes checkFormatJson but fails here, so it ends with status -5200.
		JSONObject respObj = new JSONObject(respData);
		Iterator<String> keyIterator = respObj.keys();
		while(keyIterator.hasNext()){
		    String key1 = keyIterator.next();
		    map.put(key1, respObj.optString(key1) );
		}
	    }catch (Exception ex) {
		map.put("status", String.valueOf(CANNOT_FIND_STATUS_ERROR) );
	    }
	}
	else{
	    // Null or blank keys fall back to "token".
	    if(key == null || key.trim().isEmpty() )
		key = "token";
	    
	    String respData = obj.toString();
	    if (respData == null || respData.isEmpty()) 
	    {
	        map.put("status", String.valueOf(CANNOT_FIND_STATUS_ERROR) );
	        return map;
	    }
	    try {
	    
		// "status@value" or "status@...@value", markers looked for in the first 16 characters
		String sub = respData.substring(0, respData.length()>16 ?16:respData.length() );
		int pos = sub.indexOf('@');
		// No '@', or '@' at index 0, means the whole text is the value with status "0"; for "@abc"
		// the value is "@abc".
		if(pos <= 0){
		    map.put("status", "0");
	            map.put(key, respData);
		    return map;
		}
		
		int pos2 = sub.indexOf('@', pos+1);
	        // For "12@abc" the status is "12" and the value "abc"; for "1@x@payload" the status is
	        // "1" and the value "payload", with the middle field dropped.
	        if(pos > 0 && pos2 > 0){
		    map.put("status", respData.substring(0, pos) );
	            map.put(key, respData.substring( pos2+1 ) );
		}
		else{
	            map.put("status", respData.substring(0, pos) );
	            map.put(key, respData.substring(pos+1) );
		}
	    }catch (Exception ex) {
	        map.put("status", String.valueOf(CANNOT_FIND_STATUS_ERROR) );
	    }
	    
	}
	
	return map;
    }



}
