package com.cydevio.security.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cydevio.security.sdk.bean.TrusfrotEtoken;
import com.cydevio.security.sdk.callback.CydevioCallBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The one-time code's error path: with no activated user the SDK gives no one-time code (the screen itself,
 * opened from the activated device's screen, is run by com.jaltatec.cydevio.SecurityJobsTest).
 */
@RunWith(RobolectricTestRunner.class)
public class OtpTokenTest {

    @Before
    public void setUp() {
        CydevioSDK.init(RuntimeEnvironment.getApplication(), "http://127.0.0.1:18080/xdsdk/", "OSPMobileAlrovioSafe");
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
}
