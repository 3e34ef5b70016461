package com.ef.chat.utils;

import android.os.Handler;
import android.os.Looper;

import com.jaltatec.constant.EnvironmentVariable;
import com.pf.library.CloudDiskBasicOperation;
import com.pf.utilcode.util.LogUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Requests about the positions (roles) of a group on the IM server. The answer's text is handed
 * to the ReturnBack on the main thread; a failed request hands on {"result":"fail"}.
 */
public class GroupLocationHttpRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Deletes the group position with this id (POST IMServer/group/delGroupPosition, id=...). */
    public void delGroupPosition(String id, final CloudDiskBasicOperation.ReturnBack back) {
        String url = EnvironmentVariable.getProperty("IMBaseUrl") + "/IMServer/group/delGroupPosition";
        Request request = new Request.Builder()
                .url(url)
                .post(new FormBody.Builder().add("id", id).build())
                .build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(e);
                deliver(back, "{\"result\":\"fail\"}");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                deliver(back, response.isSuccessful() ? body : "{\"result\":\"fail\"}");
            }
        });
    }

    private void deliver(final CloudDiskBasicOperation.ReturnBack back, final String json) {
        mainHandler.post(() -> {
            try {
                back.onReturnBack(json);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        });
    }
}
