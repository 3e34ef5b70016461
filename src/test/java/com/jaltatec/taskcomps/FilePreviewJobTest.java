package com.jaltatec.taskcomps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.galvolia.preview.pdf.PdfPriviewActivity;
import com.jaltatec.taskcomps.utils.TaskDownloadUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * File preview of a bill's attachment: without the TBS reader a downloaded PDF opens in the app's
 * own PDF page, with the file as its source.
 */
@RunWith(RobolectricTestRunner.class)
public class FilePreviewJobTest {

    @Test
    public void aDownloadedPdfOpensInThePdfPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // its caller is a task web page's finished download (CSNewWebviewFragment), which no web view here performs: the file is handed on as it hands it
        TaskDownloadUtils.openFile(activity, "/data/affix/报销说明.pdf");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfPriviewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("file", started.getStringExtra("sourceType"));
        assertEquals("/data/affix/报销说明.pdf", started.getStringExtra("source"));
    }
}
