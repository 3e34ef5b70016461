package com.jaltatec.form.comp.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.jaltatec.AppDriver;
import com.jaltatec.builder.base.data.EFDataSet;
import com.jaltatec.builder.base.data.EFRowSet;
import com.jaltatec.constant.EnvironmentVariable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Store;

/**
 * Signing a form by hand, on the app account 安全通知's 表单 tab, its 安全检查 page: the signature
 * field opens a pad, the strokes drawn there are saved as a picture, uploaded to the cloud disk,
 * and the record's signature column gets its address.
 */
@RunWith(RobolectricTestRunner.class)
public class FormSignJobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void drawnSignatureIsUploadedAndKeptInTheRecord() throws Exception {
        Activity account = AppDriver.appAccount(AppDriver.loginToHome(), "安全通知");
        FormSign sign = AppDriver.find(AppDriver.appAccountForm(account, "安全检查"), FormSign.class);
        EFDataSet record = sign.getDataSet();

        sign.getChildAt(0).performClick();
        LinearLayout pad = (LinearLayout) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View board = pad.getChildAt(0);
        long t = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200, 60, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 200, 60, 0));
        assertEquals(1, GraffitiView.getSavePath().size());
        ((LinearLayout) pad.getChildAt(1)).getChildAt(3).performClick();
        AppDriver.run(3000);

        String url = record.getRowSet(0).getString("F_QM", "");
        assertTrue(AppDriver.describe(account), url.startsWith(EnvironmentVariable.getProperty("CloudBaseUrl") + "files/F"));
        String id = url.replaceAll(".*/files/([^/]+)/download", "$1");
        assertTrue(Store.str(AppDriver.store().find("files", "id", id), "name").endsWith(".png"));
    }

    /** A record that already holds a signature keeps it when the pad is opened, left empty and cancelled. */
    @Test
    public void cancelledPadKeepsTheRecordsSignature() throws Exception {
        Activity account = AppDriver.appAccount(AppDriver.loginToHome(), "安全通知");
        FormSign sign = AppDriver.find(AppDriver.appAccountForm(account, "安全检查"), FormSign.class);
        EFRowSet row = sign.getDataSet().getRowSet(0);
        String url = EnvironmentVariable.getProperty("CloudBaseUrl") + "files/F1/download";
        row.put("F_QM", url);

        sign.getChildAt(0).performClick();
        LinearLayout pad = (LinearLayout) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // 清除 (the pad keeps strokes between openings), then 取消
        ((LinearLayout) pad.getChildAt(1)).getChildAt(1).performClick();
        ((LinearLayout) pad.getChildAt(1)).getChildAt(2).performClick();
        AppDriver.run(300);

        assertEquals(url, row.getString("F_QM", ""));
    }
}
