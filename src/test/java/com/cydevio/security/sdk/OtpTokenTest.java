package com.cydevio.security.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.cydevio.cytavio.sdk.ApiV1;
import com.cydevio.security.sdk.act.ETokenAct;
import com.cydevio.security.sdk.bean.TrusfrotEtoken;
import com.cydevio.security.sdk.callback.CydevioCallBack;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Job 21.3: the one-time password screen shows the user's current TOTP code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OtpTokenTest {

    @Before
    public void setUp() {
        CydevioSDK.init(RuntimeEnvironment.getApplication(), "http://127.0.0.1:18080/xdsdk/", "OSPMobileAlrovioSafe");
    }

    /** An activation reply from the server, encrypted under the system key, sets the user up. */
    static void activate(String userid) throws Exception {
        JSONObject body = new JSONObject().put("userid", userid).put("initstatus", "1");
        String encrypted = (String) ApiV1.encryptBySkey(CydevioSDK.getContext(), null, body).get("token");
        String reply = new JSONObject().put("status", 1000).put("response_body", encrypted).toString();
        JSONObject decrypted = new JSONObject(HttpEncrypt.decryptReponse(reply, CommInterceptor.ActiveType.UNACITVE));
        ShareUtils.saveValue(ShareUtils.USERID_KEY, decrypted.getJSONObject("response_body").getString("userid"));
    }

    @Test
    public void etokenScreenShowsTheUsersCurrentCode() throws Exception {
        activate("u1001");
        assertTrue(CydevioSDK.getInstance().isUserInit());
        ActivityController<ETokenAct> screen = Robolectric.buildActivity(ETokenAct.class, new Intent().putExtra("time", 30)).create();
        String shown = ((TextView) screen.get().findViewById(R.id.otpTv)).getText().toString();
        screen.destroy();
        assertEquals(hotp("u1001", System.currentTimeMillis() / 1000 / 30), shown);
    }

    @Test
    public void noActivatedUserGivesNoCode() {
        final int[] code = {0};
        final TrusfrotEtoken[] token = {null};
        CydevioSDK.getInstance().getEToken(30, new CydevioCallBack<TrusfrotEtoken>() {
            @Override
            public void result(TrusfrotEtoken t) {
                token[0] = t;
            }

            @Override
            public void error(int error_code, String error_msg) {
                code[0] = error_code;
            }
        });
        assertNull(token[0]);
        assertEquals(-5004, code[0]);
    }

    /** RFC 4226 over the user key HMAC-SHA256(SHA-256(app id), userid), as the server computes it. */
    private static String hotp(String userid, long counter) throws Exception {
        byte[] skey = MessageDigest.getInstance("SHA-256").digest(CydevioSDK.APPID.getBytes(StandardCharsets.UTF_8));
        Mac sha256 = Mac.getInstance("HmacSHA256");
        sha256.init(new SecretKeySpec(skey, "HmacSHA256"));
        byte[] ukey = sha256.doFinal(userid.getBytes(StandardCharsets.UTF_8));
        Mac sha1 = Mac.getInstance("HmacSHA1");
        sha1.init(new SecretKeySpec(ukey, "HmacSHA1"));
        byte[] h = sha1.doFinal(java.nio.ByteBuffer.allocate(8).putLong(counter).array());
        int o = h[h.length - 1] & 0xf;
        int bin = ((h[o] & 0x7f) << 24) | ((h[o + 1] & 0xff) << 16) | ((h[o + 2] & 0xff) << 8) | (h[o + 3] & 0xff);
        return String.format("%06d", bin % 1000000);
    }
}
