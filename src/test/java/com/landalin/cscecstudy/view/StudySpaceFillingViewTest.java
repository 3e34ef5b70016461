package com.landalin.cscecstudy.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The fill-in-the-blank answer of a test question: the typed characters fill the blanks of
 * "text&count&text" in order, one a blank, and the answer stops at the first space. The
 * manifest's Application is not built yet, so AppContext runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.jaltatec.util.AppContext.class)
public class StudySpaceFillingViewTest {

    private StudySpaceFillingView question(String text) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StudySpaceFillingView view = new StudySpaceFillingView(activity);
        activity.setContentView(view);
        com.jaltatec.AppDriver.layout(view, 1920);
        view.setText(text, 16, Color.BLACK, Color.RED);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    private static String type(StudySpaceFillingView view, String input) {
        view.setInputText(input);
        shadowOf(Looper.getMainLooper()).idle();
        return view.getAnswer();
    }

    @Test
    public void typedCharactersFillTheBlanksInOrder() {
        StudySpaceFillingView view = question("施工现场必须&2&作业");
        assertEquals("", view.getAnswer());
        assertEquals("持证", type(view, "持证"));
        // each blank takes one character: the input holds no more than there are blanks
        assertEquals("持证", type(view, "持证上岗"));
    }

    @Test
    public void theAnswerStopsAtTheFirstSpace() {
        StudySpaceFillingView view = question("安全&3&");
        assertEquals("第", type(view, "第 一"));
    }
}
