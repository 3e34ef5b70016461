package com.landalin.cscecexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.landalin.cscecexam.dialog.StudySubmitErrorHintDialog;
import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 14 (report a wrong question): the report is sent only with a description; an empty one is
 * refused and the dialog stays open. The manifest's Application is not built yet, so the base
 * application class runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.jaltatec.util.AppContext.class)
public class StudyErrorReportDialogTest {

    @Test
    public void reportNeedsADescription() {
        Utils.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> sent = new ArrayList<>();
        StudySubmitErrorHintDialog dialog = new StudySubmitErrorHintDialog(activity);
        dialog.setOnClickListener(new StudySubmitErrorHintDialog.OnDialogClickListener() {
            @Override
            public void left(Dialog d, String text) {
            }

            @Override
            public void right(Dialog d, String text) {
                sent.add(text);
            }
        });
        dialog.show();

        dialog.findViewById(R.id.right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sent.isEmpty());
        assertTrue(dialog.isShowing());

        dialog.getDialogText().setText("答案与解析不一致");
        dialog.findViewById(R.id.right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sent.size());
        assertEquals("答案与解析不一致", sent.get(0));
        assertFalse(dialog.isShowing());
    }
}
