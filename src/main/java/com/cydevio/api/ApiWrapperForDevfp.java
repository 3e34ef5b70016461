/*
 * Wraps a native device-fingerprint library behind static calls and sends the collected data to a
 * server for a device id. initEnv stores the context, app id and server once, then starts the
 * native layer. getDeviceIdOnline runs DevIdAsyncTask: it asks the native layer for an encoded
 * token, POSTs it to the server's /mapi path through DeviceIdHttp, and decodes the reply back
 * through the native layer. Each native reply is turned into a status/token map by objToMap. An
 * optional main-thread timer can cancel the task and report -5004 to the same callback.
 */
package com.cydevio.api;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.cydevio.security.sdk.CydevioSDK;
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

import org.json.JSONObject;

public final class ApiWrapperForDevfp {
	public static final int RET_SUCCESS = 0;
	/**
	 * Status the server must return, with a response_body, before its reply is decoded; any other
	 * server status is passed on as the error code.
	 */
	public static final int RET_SUCCESS_RESPONSE = 1000;
	public static final int ERR_UNKNOW = -1;
	public static final int ERR_BADPARAM = -5001;
	public static final int ERR_NO_NETWORK = -5004;
	private static final String VERSION = "010804002";
	// 获取不到设备设备指纹的状态码
	public static final int CANNOT_FIND_STATUS_ERROR = -5200;

	private static final String KEY_ERR = "error";
	private static final String KEY_DEVID = "devid";
	/**
	 * Each filter is one bit, so flags combine with |; bits 4, 8, 9 and 11 are not defined here.
	 */
	private static final int FILTER_APPLIST = 1;
	private static final int FILTER_WEBINFO = 1 << 1;
	private static final int FILTER_LINKED_FILES = 1 << 2;
	private static final int FILTER_SENSORS = 1 << 3;
	private static final int FILTER_SYSPROPS = 1 << 5;
	private static final int FILTER_SYSFILES = 1 << 6;
	private static final int FILTER_SYSFILELENS = 1 << 7;
	private static final int FILTER_FSINFO = 1 << 10;
	private static final int FILTER_WEBVIEWINFO = 1 << 12;
	private static final int FILTER_WEBFPINFO = 1 << 13;
	private static final int FILTER_BEHAVIOR = 1 << 14;
	/**
	 * Equals 28672 (4096 + 8192 + 16384). It is not final: setFilter replaces it, and each task
	 * reads it only when its background work starts.
	 */
	public static int FILTER_DEFAULT = FILTER_WEBVIEWINFO | FILTER_WEBFPINFO | FILTER_BEHAVIOR;
	/**
	 * All eleven flags above combined: 29935.
	 */
	public static final int FILTER_SMALL = FILTER_APPLIST | FILTER_WEBINFO | FILTER_LINKED_FILES | FILTER_SENSORS
			| FILTER_SYSPROPS | FILTER_SYSFILES | FILTER_SYSFILELENS | FILTER_FSINFO | FILTER_WEBVIEWINFO
			| FILTER_WEBFPINFO | FILTER_BEHAVIOR;
	/**
	 * Guards both initEnv overloads, so only the first call's context, app id and server take
	 * effect.
	 */
	private static boolean isInitEnv = false;
	private static Context mContext = null;
	private static String mAppId = null;
	/**
	 * Holds milliseconds despite its name; the default is 10000 ms and it is used only when
	 * isSetUpTimeOut is true.
	 */
	private static long API_TIMEOUT_SECONDS = 10 * 1000;
	private static boolean isSetUpTimeOut = false;
	/**
	 * Base server address; "/mapi" is appended to it for every request.
	 */
	private static String mDfsServer = null;

	private ApiWrapperForDevfp() {
	}

	/**
	 * 初始化设备环境信息。数据服务器为 CydevioSDK.init 设置的服务器地址。
	 * 
	 * @param context
	 *            环境上下文
	 * @param appid
	 *            开发者代码会分配的应用ID
	 */
	public static synchronized void initEnv(final Context context, final String appid) {
		if (isInitEnv)
			return;
		// Set before the native call, so a later call returns early even if native init throws.
		isInitEnv = true;
		mContext = context.getApplicationContext();
		mAppId = appid;
		mDfsServer = CydevioSDK.serverUrl;
		ApiNative.nativeInit();
		// The background command runs on its own thread, so initEnv returns without waiting for
		// it.
		new Thread(new Runnable() {
			@Override
			public void run() {
				processCmd(0, context, new String[] { null, null });
			}
		}).start();

	}

	/**
	 * 初始化设备环境信息
	 * 
	 * @param context
	 *            环境上下文
	 * @param appid
	 *            开发者代码会分配的应用ID
	 * @param dfsServer
	 *            数据服务器地址，设备信息会以 POST、JSON 方式提交到其下的 /mapi
	 */
	public static synchronized void initEnv(final Context context, final String appid, final String dfsServer) {
		if (isInitEnv)
			return;
		isInitEnv = true;
		// Both overloads store the application context.
		mContext = context.getApplicationContext();
		mAppId = appid;
		mDfsServer = dfsServer;
		ApiNative.nativeInit();
		new Thread(new Runnable() {
			@Override
			public void run() {
				processCmd(0, context, new String[] { null, null });
			}
		}).start();
	}

	/**
	 * 获取设备指纹
	 * <p>
	 *
	 * @param extInfo
	 *            设备延伸信息 <br />
	 * @param deviceInfoCallback
	 *            请求结果回调函数 <br />
	 */
	public static void getDeviceIdOnline(final String extInfo, final DeviceInfoCallback deviceInfoCallback) {
		postDeviceEnvInfo(extInfo, deviceInfoCallback);
	}

	/**
	 * 提交本机信息以获取设备指纹
	 * 
	 * @param deviceInfoCallback
	 */
	private static void postDeviceEnvInfo(final String extInfo, final DeviceInfoCallback deviceInfoCallback) {
		// Checked before the task is built, so onStart is never called for a rejected request.
		if (deviceInfoCallback == null) {
			throw new IllegalArgumentException("devidCallback can not be null");
		}

		// Both values are set only by initEnv, so this rejects any request made before
		// initialisation.
		if (mContext == null || mAppId == null) {
			throw new IllegalArgumentException("Please call the initEnv method first.");
		}

		DevIdAsyncTask devIdAsyncTask = new DevIdAsyncTask(deviceInfoCallback);
		devIdAsyncTask.init(mContext, mAppId, extInfo);
		// The URL is plain string concatenation, so a server value ending in "/" yields "//mapi".
		devIdAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mDfsServer + "/mapi");
	}

	/**
	 * Runs one fingerprint request: onStart on the main thread, native encoding, HTTP POST and
	 * native decoding in the background, then onResult and onFinish on the main thread. Each
	 * instance serves only one callback.
	 */
	private static final class DevIdAsyncTask extends AsyncTask<String, Integer, String> {
		private DeviceInfoCallback deviceInfoCallback;
		private Context context;
		private String appid;
		private String extInfo;
		private TimeOutRunnable timeOutRunnable;
		private Handler mTimeOutHandler;

		public DevIdAsyncTask(DeviceInfoCallback deviceInfoCallback) {
			this.deviceInfoCallback = deviceInfoCallback;
		}

		/**
		 * Must be called before executeOnExecutor; otherwise doInBackground passes null context,
		 * app id and extra info to the native layer.
		 */
		private void init(Context context, String appid, String extInfo) {
			this.context = context;
			this.appid = appid;
			this.extInfo = extInfo;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			deviceInfoCallback.onStart();
		}

		@Override
		protected String doInBackground(String... params) {
			// 启动超时计时
			if (isSetUpTimeOut) {
				// Uses the main looper so the timeout runs on the UI thread, the same thread as
				// onPostExecute and its removeCallbacks.
				mTimeOutHandler = new Handler(Looper.getMainLooper());
				timeOutRunnable = new TimeOutRunnable(this, deviceInfoCallback);
				mTimeOutHandler.postDelayed(timeOutRunnable, API_TIMEOUT_SECONDS);
			}
			JSONObject jResult = new JSONObject();
			try {
				// Cancellation is checked between the slow steps, so after a timeout the task
				// stops before the next native call or network request.
				if (isCancelled()) {
					// 如果已经超时，终止请求
					jResult.put(KEY_ERR, ERR_NO_NETWORK);
					jResult.put(KEY_DEVID, "");
					return jResult.toString();
				}
				// The alg and options arguments are null; only the current filter changes what is
				// collected.
				Map<String, String> resultMap = getEncDeviceIdOnline(context, appid, extInfo, null,
						FILTER_DEFAULT);
				// 获取状态
				String status = resultMap.get("status");
				// The native status is stored as a string, e.g. "-5200", while the other error
				// paths store numbers.
				if (!"0".equals(status)) {
					jResult.put(KEY_ERR, resultMap.get("status"));
					jResult.put(KEY_DEVID, "");
					return jResult.toString();
				}

				String base64Token = resultMap.get("token");

				JSONObject jsonPost = new JSONObject();
				jsonPost.put("params", base64Token);
				if (isCancelled()) {
					// 如果已经超时，终止请求
					jResult.put(KEY_ERR, ERR_NO_NETWORK);
					jResult.put(KEY_DEVID, "");
					return jResult.toString();
				}
				// params[0] is the URL built by postDeviceEnvInfo.
				String postJsonData = DeviceIdHttp.postJsonData(params[0], jsonPost.toString());
				if (isCancelled()){
					// 如果已经超时，终止请求
					jResult.put(KEY_ERR, ERR_NO_NETWORK);
					jResult.put(KEY_DEVID, "");
					return jResult.toString();
				}
				// postJsonData returns null for any failure or non-200 reply, so all such cases
				// are reported as -5004.
				if (TextUtils.isEmpty(postJsonData)) {
					jResult.put(KEY_ERR, ERR_NO_NETWORK);
					jResult.put(KEY_DEVID, "");
					return jResult.toString();
				}
				JSONObject resultJson = new JSONObject(postJsonData);
				int code = resultJson.optInt("status");
				// optInt gives 0 when "status" is missing, so a missing status is reported as
				// error 0 with an empty devid.
				if (code == RET_SUCCESS_RESPONSE && resultJson.has("response_body")) {
					resultMap = getDecDeviceIdOnline(context, resultJson.getString("response_body"));
					status = resultMap.get("status");
					if (!"0".equals(status)) {
						jResult.put(KEY_ERR, resultMap.get("status"));
						jResult.put(KEY_DEVID, "");
						return jResult.toString();
					}
					// Expects the decoded token to be a JSON object; its fields are returned with
					// error 0 added.
					JSONObject tokenResultJson = new JSONObject(resultMap.get("token"));
					tokenResultJson.put(KEY_ERR, RET_SUCCESS);
					return tokenResultJson.toString();
				} else {
					jResult.put(KEY_ERR, code);
					jResult.put(KEY_DEVID, "");
					return jResult.toString();
				}
			} catch (Exception e) {
				e.printStackTrace();
				// JSONObject.quote escapes the exception text, so the result is still valid JSON.
				return "{\"error\":-1,\"msg\":" + JSONObject.quote(e.toString()) + "}";
			}
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			// Stops a pending timeout, so a finished request does not also get the timeout result.
			if (mTimeOutHandler != null && timeOutRunnable != null) {
				mTimeOutHandler.removeCallbacks(timeOutRunnable);
			}
			// AsyncTask does not call onPostExecute after cancel, so this and TimeOutRunnable's
			// report do not both run.
			deviceInfoCallback.onResult(result);
			deviceInfoCallback.onFinish();
			mTimeOutHandler = null;
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
			mTimeOutHandler = null;
		}
	}

	/**
	 * Posted with a delay by doInBackground; when it fires it cancels the task with interruption
	 * and reports the timeout error itself.
	 */
	static class TimeOutRunnable implements Runnable {
		private DevIdAsyncTask devIdAsyncTask;
		private DeviceInfoCallback deviceInfoCallback;

		public TimeOutRunnable(DevIdAsyncTask devIdAsyncTask, DeviceInfoCallback deviceInfoCallback) {
			this.devIdAsyncTask = devIdAsyncTask;
			this.deviceInfoCallback = deviceInfoCallback;
		}

		@Override
		public void run() {
			devIdAsyncTask.cancel(true);
			// 请求超时
			deviceInfoCallback.onResult("{\"error\":-5004,\"" + KEY_DEVID + "\":\"\"}");
			deviceInfoCallback.onFinish();
		}
	}

	/**
	 * 从缓存中去获取设备指纹
	 * 
	 * @param context
	 *            环境上下文
	 * @return token
	 */
	public static Map<String, String> getOnlineDeviceIdFromCache(final Context context) {
		// A null context is passed to the native layer unchanged; otherwise the application
		// context is used.
		return objToMap(
				processCmd(0x8018, context == null ? context : context.getApplicationContext(), new String[] { null }),
				"token");
	}

	/**
	 * 生成用于提交到服务器的加密设备信息
	 * 
	 * @param context
	 *            环境上下文
	 * @param appId
	 *            开发者代码会分配的应用ID
	 * @param alg
	 *            传给 native 层的附加参数
	 * @param options
	 *            传给 native 层的附加参数
	 * @param filter
	 *            采集信息的过滤标志
	 * @return 包含 status 与 token 的结果
	 */
	public static Map<String, String> getEncDeviceIdOnline(final Context context, final String appId, final String alg,
			final String options, final int filter) {
		// The filter travels as a decimal string, e.g. FILTER_DEFAULT becomes "28672".
		return objToMap(processCmd(0x8015,
				context == null ? context : context.getApplicationContext(),
				new String[] { appId, alg, options, Integer.toString(filter) }), "token");
	}

	/**
	 * 通过服务器返回的结果，解码获取设备指纹
	 * 
	 * @param context
	 *            环境上下文
	 * @param result
	 *            POST 数据到服务器后，服务器返回的数据结果，即是此处的输入。
	 * @return 包括实际得到的 devid，或其他输出。
	 */
	public static Map<String, String> getDecDeviceIdOnline(final Context context, final String result) {
		return objToMap(
				processCmd(0x8016, context == null ? context : context.getApplicationContext(), new String[] { result }),
				"token");
	}

	/**
	 * 把对Native函数调用的返回结果转为Map
	 * 
	 * @param obj
	 *            Native函数调用的返回结果
	 * @param resultKey
	 *            返回结果的key标识
	 * @return Map<String, String> 转换结果
	 */
	private static HashMap<String, String> objToMap(Object obj, String resultKey) {
		// Normalises a native result into a map that always has a "status" key. A null result
		// gives status -5200.
		HashMap<String, String> result = new HashMap<>();
		if (obj == null) {
			result.put("status", String.valueOf(CANNOT_FIND_STATUS_ERROR));
			return result;
		}
		// A HashMap from the native layer is returned as-is, with unchecked String key and value
		// types.
		if (obj instanceof HashMap) {
			return (HashMap<String, String>) obj;
		} else {
			if (checkFormatJson(obj.toString())) {
				String tempResult = obj.toString();
				if (tempResult == null || tempResult.isEmpty()) {
					result.put("status", String.valueOf(CANNOT_FIND_STATUS_ERROR));
					return result;
				}
				try {
					JSONObject jsonObject = new JSONObject(tempResult);
					// optString turns nested objects and numbers into their string forms.
					for (Iterator iterator = jsonObject.keys(); iterator.hasNext();) {
						String key = (String) iterator.next();
						String value = jsonObject.optString(key);
						result.put(key, value);
					}
				} catch (Exception e) {
					result.put("status", String.valueOf(CANNOT_FIND_STATUS_ERROR));
				}
			} else {
				if (resultKey == null || resultKey.trim().isEmpty()) {
					resultKey = "token";
				}
				String tempResult = obj.toString();
				if (tempResult == null || tempResult.isEmpty()) {
					result.put("status", String.valueOf(CANNOT_FIND_STATUS_ERROR));
					return result;
				}
				try {
					int tmpLength = tempResult.length();
					// Only the first 16 characters are searched for '@'. For "3@x@tok": statusIdx
					// is 1 and resultIdx is 3, so status is "3" and the token is "tok".
					String searchStr = tempResult.substring(0, tmpLength > 16 ? 16 : tmpLength);
					int statusIdx = searchStr.indexOf('@');
					// No '@', or '@' at index 0, means the whole string is taken as a successful
					// token.
					if (statusIdx <= 0) {
						result.put("status", "0");
						result.put(resultKey, tempResult);
						return result;
					}

					int resultIdx = searchStr.indexOf('@', statusIdx + 1);
					if (statusIdx > 0 && resultIdx > 0) {
						result.put("status", tempResult.substring(0, statusIdx));
						result.put(resultKey, tempResult.substring(resultIdx + 1));
					} else {
						// With a single '@', e.g. "5@abc", status is "5" and the token is "abc".
						result.put("status", tempResult.substring(0, statusIdx));
						result.put(resultKey, tempResult.substring(statusIdx + 1));
					}
				} catch (Exception e) {
					result.put("status", String.valueOf(CANNOT_FIND_STATUS_ERROR));
				}
			}

		}
		return result;
	}

	/**
	 * Only the first and last non-blank characters are checked, so "{x}" passes and is left for
	 * JSONObject to reject.
	 */
	private static boolean checkFormatJson(String result) {
		if (result == null) {
			return false;
		}
		String trimmedResult = result.trim();
		if (trimmedResult == null || trimmedResult.isEmpty()) {
			return false;
		}

		int length = trimmedResult.length();
		char endChar = 0;
		if (trimmedResult.charAt(0) == '{') {
			endChar = '}';
		} else if (trimmedResult.charAt(0) == '[') {
			endChar = ']';
		} else {
			return false;
		}

		if (trimmedResult.charAt(length - 1) == endChar) {
			return true;
		}
		return false;
	}

	/**
	 * 设置采集信息的过滤标志，用于之后的设备指纹请求
	 *
	 * @param filter
	 *            过滤的信息
	 */
	public static void setFilter(int filter) {
		// Affects only requests whose background work starts after this call.
		FILTER_DEFAULT = filter;
	}

	/**
	 * 设置设备指纹使用的算法
	 * 
	 * @param context
	 *            环境上下文，会使用其Application级别的{@link android.content.Context}
	 * @param algorithm
	 *            算法名称
	 */
	public static void setAlgorithm(final Context context, final String algorithm) {
		if (context == null) {
			throw new IllegalArgumentException("context can not be null");
		}
		// The algorithm name goes to the native layer as its only argument; no result is read.
		processCmd(0X9, context.getApplicationContext(), new String[] { algorithm });
	}

	/**
	 * Single entry point to the native library; cmd selects the operation and args are passed
	 * through unchanged.
	 */
	private static final Object processCmd(int cmd, Context context, Object[] args) {
		return ApiNative.processCmd(cmd, context, args);
	}

	/**
	 * 设置获取设备指纹的超时时间，为 0 时不启用超时
	 * <p>
	 *
	 * @param timeMillis
	 *            自定义超时时间 <br />
	 */
	public static void setTimeOut(long timeMillis) {
		// Zero disables the timer but keeps the previous delay value.
		if (timeMillis < 0) {
			throw new IllegalArgumentException("timeMillis cannot be less than 0");
		}
		if (timeMillis == 0) {
			isSetUpTimeOut = false;
		} else {
			isSetUpTimeOut = true;
			API_TIMEOUT_SECONDS = timeMillis;
		}
	}

	/**
	 * 设备指纹请求的对外回调函数
	 */
	public interface DeviceInfoCallback {
		/**
		 * 开启请求回调
		 */
		void onStart();

		/**
		 * 获取设备的数据结果 result 返回的数据结果{@link JSONObject}<br/>
		 * 
		 * @param jsonResult
		 */
		void onResult(String jsonResult);

		/**
		 * 结束回调
		 */
		void onFinish();

	}

	/**
	 * 设备指纹联网请求
	 */
	public static class DeviceIdHttp {

		/**
		 * Connect and read timeouts in milliseconds, applied to each POST.
		 */
		private static int CONN_TIME = 8000;
		private static int READ_TIME = 10000;

		/**
		 * 发送 Json 数据
		 * 
		 * @param url
		 *            请求的链接<br/>
		 * @param jsonData
		 *            发送的 Json 数据<br/>
		 * @return 为空说明请求失败了，否则为返回内容
		 */
		public static String postJsonData(String url, String jsonData) {
			String result = null;
			HttpURLConnection connection = null;
			OutputStream wr = null;
			// Null or blank input returns null without opening a connection.
			if (url == null || url.trim().isEmpty() || jsonData == null || jsonData.isEmpty()) {
				return result;
			}
			try {
				URL obj = new URL(url);
				connection = (HttpURLConnection) obj.openConnection();
				if (connection == null) {
					return null;
				}
				// getBytes uses the platform default charset.
				byte[] dataBytes = jsonData.getBytes();
				connection.setRequestProperty("Content-Type", "application/json");
				connection.setDoOutput(true);
				connection.setDoInput(true);
				connection.setUseCaches(false);
				connection.setConnectTimeout(CONN_TIME);
				connection.setReadTimeout(READ_TIME);
				// Zero selects the default chunk length, so the body is streamed without a
				// Content-Length header.
				connection.setChunkedStreamingMode(0);
				connection.setRequestMethod("POST");
				wr = connection.getOutputStream();
				wr.write(dataBytes);
				int responseCode = connection.getResponseCode();
				if (responseCode == HttpURLConnection.HTTP_OK) {
					BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
					StringBuilder response = new StringBuilder();
					String inputLine;
					// readLine drops line breaks, so the lines of the body are joined without
					// separators.
					while ((inputLine = in.readLine()) != null) {
						response.append(inputLine);
					}
					result = response.toString();
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (wr != null) {
					try {
						wr.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (connection != null) {
					connection.disconnect();
				}
			}
			// Null unless the server replied 200; exceptions are printed and also give null.
			return result;
		}
	}
}
