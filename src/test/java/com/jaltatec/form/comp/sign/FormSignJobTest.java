package com.jaltatec.form.comp.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.ef.frame.baseui.EFActivity;
import com.jaltatec.AppDriver;
import com.jaltatec.builder.base.data.EFDataSet;
import com.jaltatec.builder.base.data.EFRowSet;
import com.jaltatec.constant.EnvironmentVariable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Store;
import server.StubServer;

/**
 * Signing a form by hand: the signature field opens a pad, the strokes drawn there are saved as
 * a picture, uploaded to the cloud disk, and the bill's signature column gets its address.
 * No form the resource package brings uses the signature field, and the bill form can't: a second field on a new
 * bill's model is looked up as a table of the template's header row (JSONFormModel.setHeaderData), so the bill would
 * not load, and a new bill's table starts without a row to sign. The test builds it on a screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FormSignJobTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void drawnSignatureIsUploadedAndKeptInTheBill() {
        EnvironmentVariable.setProperty("CloudBaseUrl", "http://127.0.0.1:" + server.port() + "/panserver/");
        Activity screen = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), EFActivity.class));
        EFDataSet bill = EFDataSet.getInstance("BILL");
        bill.insertRowSet(new EFRowSet());
        bill.goToRow(0);
        FormSign sign = new FormSign(screen);
        sign.setDataSetColID("F_QM");
        sign.setDataSet(bill);
        screen.setContentView(sign);
        AppDriver.run(200);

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

        String url = bill.getRowSet(0).getString("F_QM", "");
        assertTrue(AppDriver.describe(screen), url.startsWith("http://127.0.0.1:" + server.port() + "/panserver/files/F"));
        String id = url.replaceAll(".*/files/([^/]+)/download", "$1");
        assertTrue(Store.str(server.store().find("files", "id", id), "name").endsWith(".png"));
    }
}
