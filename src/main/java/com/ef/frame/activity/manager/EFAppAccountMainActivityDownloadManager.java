/*
 * Runs the network steps the app account main activity needs at startup. When LoginType is "0", a
 * resource version check comes first; then the resource download URL is probed on a background
 * thread and the outcome is reported through CheckUrlListener. Resource downloads are passed on to
 * AppAccountResDownloader. The main data JSON is fetched and saved; on success message 3 goes to
 * the caller's Handler, and on failure a dialog offers to finish the activity. The AsyncTask pre
 * and post callbacks run on the main thread, so listener and Handler calls arrive there.
 */
package com.ef.frame.activity.manager;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.ef.frame.activity.EFAppAccountMainActivity;
import com.ef.frame.manager.AppAccountResDownloader;
import com.ef.frame.utils.EFAppAccountFormUtils;
import com.ef.frame.utils.EFAppAccountUtils;
import com.ef.thirdpartycomps.R;
import com.jaltatec.constant.EnvironmentVariable;
import com.pf.utilcode.util.NetworkUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class EFAppAccountMainActivityDownloadManager {

    private EFAppAccountMainActivity activity;
    private AppAccountResDownloader appAccountResDownloader;

    private ProgressDialog progressDialog;

    public EFAppAccountMainActivityDownloadManager(EFAppAccountMainActivity activity) {
        this.activity = activity;

        // A missing "id" extra defaults to 0.
        int id = activity.getIntent().getIntExtra("id", 0);
        appAccountResDownloader = new AppAccountResDownloader(activity, id);
    }

    /**
     * 检查连接
     */
    public void checkUrl(final CheckUrlListener listener) {
        String LoginType = EnvironmentVariable.getProperty("LoginType");
        // Only LoginType "0" runs the version check first; its callback then starts the URL probe
        // whatever version values it reports. Any other value, or a missing one, goes straight to
        // the probe.
        if (LoginType != null && LoginType.equals("0")) {
            appAccountResDownloader.checkAppAccountResVersion(true, new AppAccountResDownloader.CheckResVerionListener() {
                @Override
                public void onResultVersion(String filePathString, String oldVersionString) {
                    startCheckUrl(listener);
                }
            });
        } else {
            startCheckUrl(listener);
        }

    }

    private void startCheckUrl(final CheckUrlListener listener) {
        new AsyncTask<String, Integer, String>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // onStart fires on the main thread before the background probe begins.
                listener.onStart();
            }

            @Override
            protected String doInBackground(String... params) {
                try {
                    // Opening and closing the stream is the whole probe. Any exception, including
                    // a malformed URL, counts as "fail".
                    InputStream checkStream = new URL(appAccountResDownloader.getDownloadResURL()).openStream();
                    checkStream.close();
                    Log.w("-----", "连接可用");
                    return "success";
                } catch (Exception e) {
                    Log.w("-----", "连接打不开!");
                    return "fail";
                }
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                if ("success".equals(result)) {
                    listener.onSuccess();
                } else {
                    listener.onFail();
                }
            }
        }.execute();
    }

    public void downloadResource(AppAccountResDownloader.DownloadAppAccountResourceListener downloadAppAccountResourceListener) {
        appAccountResDownloader.downloadResource(downloadAppAccountResourceListener);
    }

    /**
     * 下载公众号主数据
     */
    public void downloadMainDataAsync(final Handler handler) {
        new AsyncTask<String, Integer, String>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Kept in a field so onPostExecute can dismiss it. Because it is cancelable, the
                // user can close the dialog while the download continues.
                progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage("正在加载数据...");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setCancelable(true);
                progressDialog.show();
            }

            @Override
            protected String doInBackground(String... params) {
                return downloadMainData();
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                progressDialog.dismiss();

                // result is "success", the server's F_MESSAGE text, "fail", or the request failure
                // text that holds the URL.
                if (!"success".equals(result)) { // 下载数据失败
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    // When offline the dialog asks the user to check the network; otherwise it
                    // shows the failure text. Confirming either way finishes the activity.
                    if (!NetworkUtils.isConnected()) {

                        builder.setMessage("请检查网络是否连接");
                    } else {
                        builder.setMessage("下载主数据失败，请联系管理员" + "\n错误信息：" + result);

                    }
                    builder.setPositiveButton(R.string.common_text_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            activity.finish();
                        }
                    });
                    builder.create().show();
                } else { // 下载成功后，发送消息
                    // Message 3 carries no data; its meaning is set by the handler's owner.
                    handler.sendEmptyMessage(3);
                }
            }
        }.execute();
    }

    private String downloadMainData() {
        // The user id is appended to the base address with no separator. A missing property
        // becomes the text "null" in the URL.
        String mainDataDownUrl = EnvironmentVariable.getProperty("PublicNumberMainDataDownUrl") + EnvironmentVariable.getProperty("chatUserId");
        try {
            URL url = new URL(mainDataDownUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            StringBuffer buffer = new StringBuffer();
            try {
                InputStream in = conn.getInputStream();//获得输入流
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));//包装字节流为字符流
                String line;
                // Lines are joined without line breaks, which leaves JSON content intact.
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                }
                reader.close();
            } finally {
                // Runs even when reading throws; the exception still reaches the outer catch.
                conn.disconnect();
            }

            try {
                JSONObject mainDataJsonObject = new JSONObject(buffer.toString());
                // get returns an Object, so only a string "0" in F_SFCG marks failure, and a
                // numeric 0 does not. The server's F_MESSAGE is returned, or "fail" when it is
                // absent.
                if (mainDataJsonObject.has("F_SFCG") && "0".equals(mainDataJsonObject.get("F_SFCG"))) {
                    return mainDataJsonObject.has("F_MESSAGE") ? mainDataJsonObject.getString("F_MESSAGE") : "fail";
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The raw body is stored under the current app account id.
            EFAppAccountFormUtils.saveMainData(buffer.toString(), EFAppAccountUtils.getAppAccountID());

            return "success";
        } catch (Exception e) {
            e.printStackTrace();
            return "请求主数据接口失败，url=" + mainDataDownUrl;
        }
    }

    /**
     * AsyncTask calls all three methods on the main thread: onStart first, then exactly one of
     * onSuccess or onFail.
     */
    public interface CheckUrlListener {
        void onStart();

        void onSuccess();

        void onFail();
    }

}
