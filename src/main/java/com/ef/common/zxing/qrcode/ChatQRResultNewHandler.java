/*
 * Routes scanned text to a screen. scanHandler parses the text as JSON and switches on its "type"
 * field. Each branch starts an activity, pushes a fragment or web window, or passes the raw text
 * to dealOtherResult. Parse failures, exceptions thrown inside a branch, and unmatched types also
 * fall back to dealOtherResult. dealOtherResult either runs the login request or shows the text in
 * QrScanOtherResultActivity. Several targets are resolved with Class.forName, so when a class is
 * absent from the build the scan is only logged and no screen opens.
 */
package com.ef.common.zxing.qrcode;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.ef.chat.activity.AddPublicFriendInfoActivity;
import com.ef.chat.activity.LoginThirdWebActivity;
import com.ef.chat.activity.LoginWebActivity;
import com.ef.chat.activity.NeiKongUploadImageActivity;
import com.ef.common.component.webview.WebViewParamBean;
import com.ef.common.interfaces.scan.IScanHandler;
import com.ef.frame.utils.EFFrameUtils;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.model.Group;
import com.ef.router.RouterFactory;
import com.ef.thirdpartycomps.R;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.ToastUtil;
import com.lb.webcore.window.WebWindowManager;
import com.pf.utilcode.util.LogUtils;
import com.therouter.TheRouter;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

import org.json.JSONObject;

/**
 * 按类型分发处理扫码结果
 */

public class ChatQRResultNewHandler implements IScanHandler {

	/**
	 * Any text containing "ScanLogin" anywhere, JSON or not, is treated as a login URL; all other
	 * text is shown unchanged under the "result" extra.
	 */
	private static void dealOtherResult(Context context, String result) {
		if (result.contains("ScanLogin")) {
			login(result, context);
		} else {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			intent.setClass(context, QrScanOtherResultActivity.class);
			bundle.putString("result", result);
			intent.putExtras(bundle);
			context.startActivity(intent);
		}
	}

	/**
	 * The whole parsed JSON is serialized back to a string for the signing detail screen, so the
	 * receiver gets every field of the scan, not just selected ones.
	 */
	private static void handlerObserveWallet(Context context, JSONObject jsonObject) {
		try {
			Intent intent = new Intent();
			intent.setClass(context, Class.forName("com.pf.openplanet.activity.child.ChildAcceptSignDetailActivity"));
			intent.putExtra("scanResult", jsonObject.toString());
			context.startActivity(intent);
		} catch (ClassNotFoundException e) {
			LogUtils.e(e);
		}
	}

	/**
	 * Follows the same pattern as handlerObserveWallet, but the JSON string goes to the transfer
	 * screen under the "tokenTrade" extra.
	 */
	private static void handlerTokenTrade(Context context, JSONObject jsonObject) {
		try {
			Intent intent = new Intent();
			intent.setClass(context, Class.forName("com.pf.openplanet.activity.NewTransferActivity"));
			intent.putExtra("tokenTrade", jsonObject.toString());
			context.startActivity(intent);
		} catch (ClassNotFoundException e) {
			LogUtils.e(e);
		}

	}

	/**
	 * For the three add types, id is a user or group id read from the JSON. For the two invoice
	 * types, id is the whole scanned JSON text. An empty type or id returns without doing
	 * anything, and a type outside these five starts nothing.
	 */
	private static void startActivity(Context context, String type, String id) {
		if (type.equals("") || id.equals("")) return;
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		if ("addFriend".equals(type)) {
			try {
				intent =
						TheRouter.build(RouterFactory.getRouterPath("KEY_CHAT_USERINFO"))
								.createIntent(context);
				// Integer.valueOf throws for a non-numeric id; the catch logs it, and the router
				// intent is then started without the id extra.
				bundle.putInt("id", Integer.valueOf(id));
				intent.putExtras(bundle);
			} catch (Exception e) {
				LogUtils.e(e);
			}
			context.startActivity(intent);
		} else if ("addPublicNum".equals(type)) {
			try {
				intent.setClass(context, AddPublicFriendInfoActivity.class);
				bundle.putString("userID", id);
				intent.putExtras(bundle);
				context.startActivity(intent);
			} catch (Exception e0) {
				LogUtils.e(e0);
			}
		} else if ("addGroup".equals(type)) {//群聊
			// The "added" flag tells the group info screen whether the local group lookup found
			// the user already in this group.
			Group group = IMSDKManager.getIMGroupManager().queryMyGroupWithoutUser(Integer.valueOf(id));
			bundle.putInt("id", Integer.valueOf(id));
			if (!group.getExist()) {
				bundle.putBoolean("added", false);
			} else {
				bundle.putBoolean("added", true);
			}
			intent.putExtras(bundle);
			try {
				// Only the class name is taken from the router's intent, so the bundle already
				// attached to this intent is kept; the router intent is built with a null context
				// just to read its component.
				intent.setClassName(context, TheRouter.build(RouterFactory.getRouterPath("KEY_CHAT_GROUP_INFO")).createIntent(null
				).getComponent().getClassName());
			} catch (Exception e0) {
				LogUtils.e(e0);
			}
			context.startActivity(intent);
		} else if (type.equals("cnpcBill")) {//中石油发票识别
			// The APPID property picks between two paths: the invoice list screen, which receives
			// the raw JSON, or the card scanner set up for invoice capture.
			if (EnvironmentVariable.getProperty("APPID").equals("OSPMobileCSCES")) {
				try {
					intent.setClass(context, Class.forName("com.pf.invoiceocrlib.activity.InvoiceListScanActivity"));
					intent.putExtra("qrResult", id);
					context.startActivity(intent);
				} catch (ClassNotFoundException e0) {
					LogUtils.e(e0);
				}

			} else {
				DisplayMetrics dm = new DisplayMetrics();
				((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
				int screenWidth = dm.widthPixels;
				int screenHeight = dm.heightPixels;
				try {
					Intent inten = intent;
					inten.putExtra("result", id);
					// These fixed invoice dimensions go to the scanner; the safp branch sends 675
					// by 1181 instead.
					inten.putExtra("invoiceWidth", 210);
					inten.putExtra("invoiceHeight", 297);

					inten.setClass(context, Class.forName("io.card.payment.CardIOActivity"));
					// Scanner options: manual entry and logo hidden, Simplified Chinese locale,
					// app theme kept, green guide frame, camera scan suppressed, and the captured
					// image returned.
					inten.putExtra("io.card.payment.suppressManual", true)
							.putExtra("io.card.payment.hideLogo", true)
							.putExtra("io.card.payment.languageOrLocale", "zh-Hans")
							.putExtra("io.card.payment.keepApplicationTheme", true)
							.putExtra("io.card.payment.guideColor", Color.GREEN)
							.putExtra("io.card.payment.suppressScan", true)
							.putExtra("io.card.payment.returnCardImage", true);
					// FLAG_ACTIVITY_CLEAR_TOP brings an existing scanner instance in the task to
					// the front and finishes the activities above it, instead of stacking a second
					// scanner.
					inten.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(inten);
				} catch (ClassNotFoundException e0) {
					LogUtils.e(e0);
				}
			}
		} else if (type.equals("safp")) {//发票识别
			DisplayMetrics dm = new DisplayMetrics();
			((WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay().getMetrics(dm);
			int screenWidth = dm.widthPixels;
			int screenHeight = dm.heightPixels;
			try {
				Intent inten = intent;
				inten.putExtra("result", id);
				inten.putExtra("invoiceWidth", 675);
				inten.putExtra("invoiceHeight", 1181);
				inten.setClass(context, Class
						.forName("io.card.payment.CardIOActivity"));
				// The scanner setup matches cnpcBill, plus "intentType" set to "OCR", which lets
				// the receiving screen tell this path apart.
				inten.putExtra("io.card.payment.suppressManual",
						true).putExtra("io.card.payment.hideLogo",
						true).putExtra("io.card.payment.languageOrLocale",
						"zh-Hans").putExtra(
						"io.card.payment.keepApplicationTheme", true)
						.putExtra("io.card.payment.guideColor", Color.GREEN)
						.putExtra("io.card.payment.suppressScan", true)
						.putExtra("io.card.payment.returnCardImage", true)
						.putExtra("intentType", "OCR");
				inten.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			} catch (ClassNotFoundException e0) {
				LogUtils.e(e0);
			}
			context.startActivity(intent);
		}
	}

	/**
	 * Runs the confirmation request off the main thread while a spinner is shown. id is the
	 * scanned URL. The appended parameters start with "&", so the URL is expected to already carry
	 * a query string.
	 */
	private static void login(String id, Context context) {
		AsyncTask<String, Integer, String> task = new AsyncTask<String, Integer, String>() {

			private ProgressDialog pd;

			@Override
			protected void onPreExecute() {
				pd = new ProgressDialog(context);
				pd.setMessage("正在解析请求...");
				pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				pd.show();
				super.onPreExecute();
			}

			@Override
			protected String doInBackground(String... params) {
				String flag = null;
				HttpURLConnection conn = null;
				try {
					String id = params[0];
					// For example, a scanned value ending in "?code=1" is requested with
					// "&type=1&UserName=" and the current user name appended after it.
					URL url = new URL(id + "&type=1&UserName=" + EnvironmentVariable.getUserName());
					conn = (HttpURLConnection) url.openConnection();
					// Only the connect timeout is set, to 3000 ms; no read timeout is set here.
					conn.setConnectTimeout(3000);
					conn.setRequestMethod("GET");
					int responseCode = conn.getResponseCode();
					// Any final status other than 200 counts as failure. The response body is
					// never read.
					if (responseCode == HttpURLConnection.HTTP_OK) {
						flag = "success";
					} else {
						flag = "fail";
					}

				} catch (ProtocolException e) {
					// ProtocolException and MalformedURLException are subclasses of IOException,
					// so all three handlers mark the attempt failed in the same way.
					flag = "fail";
					LogUtils.e(e);
				} catch (MalformedURLException e) {
					flag = "fail";
					LogUtils.e(e);
				} catch (IOException e) {
					flag = "fail";
					LogUtils.e(e);
				} finally {
					if (conn != null) {
						conn.disconnect();
					}
				}
				return flag;
			}

			@Override
			protected void onPostExecute(String result) {
				// The dialog is dismissed before the outcome is checked, so it closes on both
				// success and failure.
				if (pd.isShowing()) {
					pd.dismiss();
				}
				if (result.equals("success")) {
					try {
						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						intent.setClass(context, Class.forName("com.ef.chat.activity.LoginWebActivity"));
						// The web login page gets the scanned URL with "&type=2" appended, without
						// the user name that the background request added.
						bundle.putString("url", id + "&type=2");
						intent.putExtras(bundle);
						context.startActivity(intent);
					} catch (ClassNotFoundException e) {
						LogUtils.e(e);
					}
				} else {
					ToastUtil.showToast(context, ResStringUtil.getString(R.string.common_text_http_request_data_fail));
				}

			}
		};
		task.execute(id);
	}

	@Override
	public void scanHandler(Context context, String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			// The "" default means a JSON object with no "type" reaches the final else branch
			// instead of throwing.
			String type = jsonObject.optString("type", "");
			if (type.equals("weblogin")) {
				try {
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					intent.setClass(context, LoginWebActivity.class);
					bundle.putString("result", result);
					intent.putExtras(bundle);
					context.startActivity(intent);
				} catch (Exception e) {
					try {
						LogUtils.e(e);
					} catch (Exception e0) {
						LogUtils.e("二维码识别 Exception：", e0);
						dealOtherResult(context, result);
					}
				}
			} else if (type.equals("addFriend")
					|| type.equals("addPublicNum")
					) {
				// getString throws when "userID" is missing; the outer catch then treats the scan
				// as plain text.
				startActivity(context, type, jsonObject.getString("userID"));
			} else if (type.equals("addGroup")) {//群聊
				// Groups reuse the "userID" key to carry the group id.
				startActivity(context, type, jsonObject.getString("userID"));
			} else if (type.equals("cnpcBill") || type.equals("safp")) {//中石油发票识别,或发票识别

				// The invoice types pass the full JSON text as the id, so the target screen
				// receives the original payload.
				startActivity(context, type, result);
			} else if (type.equals("qrlogin")) {
				try {
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					intent.setClass(context, LoginThirdWebActivity.class);
					bundle.putString("result", result);
					intent.putExtras(bundle);
					context.startActivity(intent);
				} catch (Exception e) {
					LogUtils.e(e);
				}
			} else if (type.equals("QRLogin")) {
				// Matching is case-sensitive, so "qrlogin", "QRLogin" and "opLogin" are separate
				// branches, though all three open the third-party login page with the raw text.
				try {
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					intent.setClass(context, LoginThirdWebActivity.class);
					bundle.putString("result", result);
					intent.putExtras(bundle);
					context.startActivity(intent);
				} catch (Exception e) {
					LogUtils.e(e);
				}
			} else if (type.equals("opLogin")) {
				try {
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					intent.setClass(context, LoginThirdWebActivity.class);
					bundle.putString("result", result);
					intent.putExtras(bundle);
					context.startActivity(intent);
				} catch (Exception e) {
					LogUtils.e(e);
				}
			} else if (type.equals("gathering")) {
				try {
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					// The target class name comes from a string resource, so the transfer screen
					// is chosen by resources rather than by code here.
					intent.setClass(context, Class.forName(context.getResources().getString(com.ef.chat.R.string.activity_energy_exchage_transfer)));
					// ethAddress takes priority; walletAddress is read only when ethAddress is
					// absent or empty.
					String address = jsonObject.optString("ethAddress", "");
					if ("".equals(address)) {
						address = jsonObject.optString("walletAddress", "");
					}
					bundle.putString("result", result);
					bundle.putString("toAccount", jsonObject.optString("userId", ""));
					bundle.putString("toAddress", address);
					bundle.putString("count", jsonObject.optString("money", ""));
					intent.putExtras(bundle);
					context.startActivity(intent);
				} catch (ClassNotFoundException e) {
					LogUtils.e(e);
				}
			} else if (type.equals("observeWallet")) {//监听钱包地址
				handlerObserveWallet(context, jsonObject);
			} else if (type.equals("tokenTrade")) {//token交易
				handlerTokenTrade(context, jsonObject);
			} else if (type.equals("createEosAccount")) {//eos创建账户
				try {
					Bundle args = new Bundle();
					args.putString("eosActivePublicKey", jsonObject.optString("eosActivePublicKey"));
					args.putString("eosOwnerPublicKey", jsonObject.optString("eosOwnerPublicKey"));
					args.putString("eosAccountName", jsonObject.optString("eosAccountName"));
					args.putBoolean("hide_title_bar", true);
					// The three key fields are copied with optString, so a missing key becomes an
					// empty string rather than an error.
					EFFrameUtils.pushFragment((Class) Class.forName("com.pf.openplanet.activity.child.HelpCreateEosFragment"), args);
				} catch (ClassNotFoundException e) {
					LogUtils.e(e);
				}
			} else if (type.equals("neikong") || jsonObject.optString("d", "").equals("neikong")) {
				// This branch matches either a type of "neikong" or a "d" field with that value,
				// so payloads without a type can still reach this screen.
				NeiKongUploadImageActivity.start(context,result);
			} else if ("web".equals(type)) {//打开web页面
				// optString without a default gives "" for a missing url, param or value, and the
				// window is pushed either way.
				String url = jsonObject.optString("url");
				String param = jsonObject.optString("param");
				String value = jsonObject.optString("value");
				WebViewParamBean bean = new WebViewParamBean();
				bean.setUrl(url);
				bean.setConfigParam(param);
				bean.setConfigValue(value);
				WebWindowManager.getInstance().pushWindow(context, bean);
			} else {
				dealOtherResult(context, result);
			}
		} catch (Exception e) {
			// Catches JSON parse errors and failures from any branch, then falls back to treating
			// the text as plain content.
			LogUtils.e("二维码识别 Exception：", e);
			dealOtherResult(context, result);
		}


	}
}
