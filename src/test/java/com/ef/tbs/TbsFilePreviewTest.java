package com.ef.tbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.galvolia.preview.DocsPreviewUtils;
import com.jaltatec.AppDriver;
import com.jaltatec.constant.EnvironmentVariable;
import com.pf.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

/**
 * Document preview with Tencent's file reader: it is used only when the app turns it on and the
 * reader loaded; a file the reader can't open offers the user another app.
 */
@RunWith(RobolectricTestRunner.class)
public class TbsFilePreviewTest {

    @Test
    public void readerIsUsedOnlyWhenTurnedOnAndLoaded() {
        EnvironmentVariable.setProperty("initTbs", "0");
        assertFalse(DocsPreviewUtils.supportTbs());
        EnvironmentVariable.setProperty("initTbs", "1");
        SPUtils.getInstance("EnvironmentVariable").put("tbsLoadResult", "false");
        assertFalse(DocsPreviewUtils.supportTbs());
        SPUtils.getInstance("EnvironmentVariable").put("tbsLoadResult", "true");
        assertTrue(DocsPreviewUtils.supportTbs());
    }

    @Test
    public void localFileTheReaderCannotOpenOffersAnotherApp() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "合同.docx");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        EnvironmentVariable.setProperty("initTbs", "1");
        SPUtils.getInstance("EnvironmentVariable").put("tbsLoadResult", "true");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // as the task and invoice downloads hand a downloaded file on
        assertTrue(DisplayFileWithTbsUtil.previewLocalFile(from, file.getAbsolutePath()));
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(FileDisplayActivity.class.getName(), started.getComponent().getClassName());

        FileDisplayActivity screen = (FileDisplayActivity) AppDriver.start(started);
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, ((com.ef.view.CommonTitleBar) screen.findViewById(com.ef.mobilemanager.R.id.titleBar))
                .getRightImageView().getVisibility());
    }
}
