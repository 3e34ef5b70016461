package com.jaltatec.form.comp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ef.frame.baseui.EFActivity;
import com.jaltatec.AppDriver;
import com.jaltatec.builder.base.data.EFDataSet;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.form.model.JSONFormModel;
import com.jaltatec.frame.ViewSize;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import server.StubServer;

/**
 * Attaching pictures to a form: the attachment field's add cell opens the picture picker, each
 * picked picture is reduced, uploaded to the cloud disk and kept as a row of the form's
 * attachment data set with its address.
 * No form the app reaches can use this field (only TestImageViewActivity, which nothing starts): it keeps its rows only in
 * a bill model's (JSONFormModel) data set, which the model hands it only from the bill template it loads, and a new
 * bill's model takes each field after its first as a table of the template's header row (setHeaderData), while the
 * stand-in's template (FormPart, providerformdata) holds the header row alone; bound to a master-data model instead,
 * the field casts it to a bill model and fails. The test builds it on a screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FormAffixJobTest {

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
    public void pickedPictureIsUploadedIntoTheAttachmentRows() throws Exception {
        EnvironmentVariable.setProperty("CloudBaseUrl", "http://127.0.0.1:" + server.port() + "/panserver/");
        Activity screen = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), EFActivity.class));
        JSONFormModel form = new JSONFormModel();
        FormAffixServerButton affix = new FormAffixServerButton(screen);
        affix.setDataSetID("AFFIX");
        affix.setDataSetComponent(form);
        affix.setViewSize(new ViewSize(600, 200));
        affix.creationComplete();
        affix.setDataSet(null);
        screen.setContentView(affix, new FrameLayout.LayoutParams(600, 200));
        AppDriver.run(300);

        RecyclerView list = (RecyclerView) affix.getChildAt(0);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppDriver.run(300);
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "site.jpg");
        // a camera-sized picture (above the 100 KB under which pictures are not reduced)
        int[] noise = new int[600 * 600];
        java.util.Random random = new java.util.Random(7);
        for (int i = 0; i < noise.length; i++) {
            noise[i] = 0xFF000000 | random.nextInt(0xFFFFFF);
        }
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(noise, 600, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        assertTrue(photo.length() > 100 * 1024);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getAbsolutePath());
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", picked));
        AppDriver.run(4000);

        EFDataSet rows = form.getFormDataModel().getDataSet("AFFIX");
        assertEquals(1, rows.getRowSetList().size());
        String path = rows.getRowSet(0).getString("F_PATH", "");
        assertTrue(AppDriver.describe(screen) + path,
                path.startsWith("http://127.0.0.1:" + server.port() + "/panserver/files/F"));
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
