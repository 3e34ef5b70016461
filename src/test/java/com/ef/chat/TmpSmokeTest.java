package com.ef.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.core.xml.StubObject;
import com.ef.chat.activity.*;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.model.IMConfig;
import com.jaltatec.constant.EnvironmentVariable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.OkHttpClient;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TmpSmokeTest {
    @Test
    public void smoke() {
        EnvironmentVariable.setProperty("chatUserId", "1001");
        IMConfig config = new IMConfig();
        config.setImUserId("1001");
        config.setImPassword("secret");
        config.setDeviceId("device-1");
        config.setImServerBaseUrl("http://127.0.0.1:9/IMServer/");
        IMSDKManager.getInstance().setOkhttpClient(new OkHttpClient());
        IMSDKManager.getInstance().initSdk(RuntimeEnvironment.getApplication(), config);
        StubObject so = new StubObject();
        so.setString("toUserId", "2002");
        Class<?>[] cs = {ChatGroupSettingActivity.class, SelectGroupUserActivity.class, ChatGroupUserActivity.class,
                SecretImageActivity.class, SecretFileActivity.class, SecretFileDisplayActivity.class, ViewSecretImageActivity.class,
                MobileShareMainActivity.class, ShareToZoneActivity.class, SearchLocationActivity.class, AddGroupUserInfoActivity.class,
                GroupRecommendActivity.class};
        for (Class<?> c : cs) {
            try {
                Intent i = new Intent(RuntimeEnvironment.getApplication(), c).putExtra("id", 5).putExtra("groupId", 5)
                        .putExtra("stubObject", so).putExtra("message", "{\"FileName\":\"a.pdf\",\"FileType\":\"pdf\"}");
                Robolectric.buildActivity((Class<Activity>) c, i).setup();
                shadowOf(Looper.getMainLooper()).idle();
                System.out.println("SMOKE OK " + c.getSimpleName());
            } catch (Throwable t) {
                System.out.println("SMOKE FAIL " + c.getSimpleName() + " " + t);
                StackTraceElement[] st = t.getStackTrace();
                for (int k = 0; k < Math.min(6, st.length); k++) System.out.println("SMOKE    " + st[k]);
                Throwable cause = t.getCause();
                while (cause != null) { System.out.println("SMOKE  cause " + cause); for (int k = 0; k < Math.min(4, cause.getStackTrace().length); k++) System.out.println("SMOKE    " + cause.getStackTrace()[k]); cause = cause.getCause(); }
            }
        }
    }
}
