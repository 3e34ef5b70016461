package com.ef.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.ef.mobilemanager.R;
import com.jaltatec.util.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The update dialog hands the download, cancel and back presses to its listener and shows progress. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppContext.class)
public class ProgressDialogForUpdateTest {

    @Test
    public void buttonsAndCancellingReachTheListenerAndProgressShows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProgressDialogForUpdate dialog = new ProgressDialogForUpdate(activity, "修复问题", "版本更新", "立即下载", "取消");
        final List<String> calls = new ArrayList<>();
        dialog.setOnDiaLogListener(new ProgressDialogForUpdate.OnDialogListener() {
            @Override
            public void dialogPositiveListener(DialogInterface d, int which) {
                calls.add("positive");
            }

            @Override
            public void dialogNegativeListener(DialogInterface d, int which) {
                calls.add("negative");
            }

            @Override
            public void dialogCancelListener() {
                calls.add("cancel");
            }
        });
        dialog.showDialog();

        dialog.getPositiveView().performClick();
        dialog.updateProgress(42);
        dialog.getDialogBuild().getNegativeButton().performClick();
        dialog.getDialogBuild().getDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();

        TextView progressText = dialog.getDialogBuild().getDialog().findViewById(R.id.progresstext);
        assertEquals("42%", progressText.getText().toString());
        assertEquals(3, calls.size());
        assertEquals("positive", calls.get(0));
        assertEquals("negative", calls.get(1));
        assertEquals("cancel", calls.get(2));
        assertFalse(dialog.getDialogBuild().getDialog().isShowing());
    }
}
