/*
 * Shows a confirmation screen for a web login whose target is a URL, and on acceptance calls that
 * URL with the current user's name. onCreate reads the "result" extra, wires up the buttons, and
 * calls initview. initview takes the URL from the JSON "url" field, or from the "url" extra when
 * there is no result. initview also shows the current user's avatar and nickname. Accepting
 * appends a UserName query parameter, and login performs a GET on a background thread. It treats
 * HTTP 200 as success, shows a toast and closes the screen either way.
 */
package com.ef.chat.activity;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ef.chat.R;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.model.User;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.pf.utilcode.util.LogUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginWebActivity extends BaseChatActivity implements View.OnClickListener {
    private ImageView iv_avatar;
    private TextView tv_nickname, tv_text;
    private User user;
    private String webname = "内控（测试）";
    /**
     * Target URL, filled by initview, extended in onClick and read by the background task.
     */
    private String urlstring = "";
    private String json = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginweb);
        json = getIntent().getStringExtra("result");
        iv_avatar = (ImageView) findViewById(R.id.iv_avatar);
        tv_nickname = (TextView) findViewById(R.id.tv_nickname);
        tv_text = (TextView) findViewById(R.id.tv_text);
        Button btn_login = (Button) findViewById(R.id.btn_accept);
        Button btn_cancle = (Button) findViewById(R.id.btn_cancle);
        btn_login.setOnClickListener(this);
        btn_cancle.setOnClickListener(this);

        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs after the listeners are set, so the buttons respond even if the JSON check below
        // fails.
        initview();
    }

    private void initview() {
        if (json != null) {
            try {
                JSONObject jsonInfo = new JSONObject(json);
                urlstring = jsonInfo.getString("url");
            } catch (JSONException e) {
                Toast.makeText(this, R.string.wrchatview_qr_code_fail, Toast.LENGTH_SHORT).show();
                // finish() does not stop this method, so the user lookup below still runs.
                finish();
            }
        } else {
            urlstring = getIntent().getStringExtra("url");
        }
        user = IMSDKManager.getIMUserManager().queryUserInfo( Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")));
        showUserAvatar(user.getAvatar());
        tv_nickname.setText(user.getNickName().toString());
        tv_text.setText(R.string.wrchatview_request_login);
    }

    public void initImageLoader() {
    }


    private void showUserAvatar(final String head) {
        // Loads the avatar center-cropped, without a fade, and at half size first. The default
        // avatar is shown while loading and when loading fails.
        Glide.with(this)
                .load(head)
                .apply(new RequestOptions()
                        .centerCrop()
                        .dontAnimate()//去除显示动画
                        .placeholder(R.drawable.default_useravatar)
                        .error(R.drawable.default_useravatar))
                .thumbnail(0.5f)
                .into(iv_avatar);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_accept) {
            urlstring += (urlstring.contains("?") ? "&" : "?") + "UserName=" + Uri.encode(user.getName());
            login();
        } else if (id == R.id.btn_cancle) {
            finish();
        }
    }

    private void login() {
        // onPreExecute and onPostExecute run on the UI thread around the network call, while
        // doInBackground runs on a worker thread. This keeps the GET off the main thread.
        new AsyncTask<String, Integer, String>() {

            private ProgressDialog dialog;

            @Override
            protected void onPreExecute() {
                dialog = new ProgressDialog(LoginWebActivity.this);
                dialog.setMessage(ResStringUtil.getString(R.string.wrchatview_logining));
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);//不显示数值进度
                dialog.show();
                super.onPreExecute();
            }

            @Override
            protected String doInBackground(String... params) {
                // Starts as "fail" and becomes "success" only on HTTP 200. Any caught exception is
                // logged and leaves "fail".
                String result = "fail";
                HttpURLConnection conn = null;
                URL url;
                try {
                    System.out.println("url=" + urlstring);
                    url = new URL(urlstring);
                    conn = (HttpURLConnection) url.openConnection();
                    // Only the connect timeout is set, to 3000 ms. Reading the response code is
                    // what actually sends the request.
                    conn.setConnectTimeout(3000);
                    conn.setRequestMethod("GET");
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        result = "success";
                    }

                } catch (ProtocolException e) {
                    LogUtils.e(e);
                } catch (MalformedURLException e) {
                    LogUtils.e(e);
                } catch (IOException e) {
                    LogUtils.e(e);
                } catch (ClassCastException e) {
                    LogUtils.e(e);
                } finally {
                    // Disconnects in finally so the connection is released on both success and
                    // error.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                return result;
            }

            @Override
            protected void onPostExecute(String result) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // On failure the toast appends the raw result, which is "fail". In both cases the
                // screen then finishes.
                if (result.equals("success")) {
                    Toast.makeText(LoginWebActivity.this, R.string.wrchatview_login_success, Toast.LENGTH_SHORT)
                            .show();
                } else {
                    Toast.makeText(LoginWebActivity.this, ResStringUtil.getString(R.string.wrchatview_login_fail) + result, Toast.LENGTH_SHORT)
                            .show();
                }
                finish();
            }
        }.execute();
    }

    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String value = msg.getData().getString("value");
            if (value.equals("200")) {
                Toast.makeText(LoginWebActivity.this, R.string.wrchatview_login_success, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(LoginWebActivity.this, ResStringUtil.getString(R.string.wrchatview_login_fail) + value, Toast.LENGTH_SHORT).show();
            }
            finish();
        }
    };
}
