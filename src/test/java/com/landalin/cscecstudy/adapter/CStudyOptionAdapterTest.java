package com.landalin.cscecstudy.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltatec.AppDriver;
import com.landalin.cscecstudy.bean.CStudyQuestionOptionBean;
import com.landalin.mobilestudy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The answer rules of a question's options (the daily question and the tests rest on them):
 * single choice keeps one option, multiple choice joins the chosen keys in option order, and a
 * graded question takes no more taps. The manifest's Application is not built yet, so AppContext
 * runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.jaltatec.util.AppContext.class)
public class CStudyOptionAdapterTest {

    private static List<CStudyQuestionOptionBean> options(String rightKey) {
        List<CStudyQuestionOptionBean> list = new ArrayList<>();
        for (String key : new String[]{"A", "B", "C", "D"}) {
            CStudyQuestionOptionBean option = new CStudyQuestionOptionBean();
            option.setOptionKey(key);
            option.setOptionValue("选项" + key);
            option.setRight(key.equals(rightKey));
            list.add(option);
        }
        return list;
    }

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private RecyclerView show(CStudyOptionAdapter adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        layout(list);
        return list;
    }

    private static void layout(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.layout(list, 1920);
    }

    private static void tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_root).performClick();
        layout(list);
    }

    @Test
    public void singleChoiceKeepsOnlyTheLastTappedOption() {
        CStudyOptionAdapter adapter = new CStudyOptionAdapter(activity, options("B"),
                CStudyOptionAdapter.QUESTION_TYPE_SINGLE, CStudyOptionAdapter.QUESTION_STATUS_SPACE, null);
        RecyclerView list = show(adapter);
        assertFalse(adapter.isAnswered());

        tap(list, 0);
        tap(list, 1);
        assertEquals("B", adapter.getUserAnswer());
        assertTrue(adapter.isAnswered());

        tap(list, 1);
        assertEquals("", adapter.getUserAnswer());
        assertFalse(adapter.isAnswered());
    }

    @Test
    public void multipleChoiceJoinsTheKeysInOptionOrder() {
        CStudyOptionAdapter adapter = new CStudyOptionAdapter(activity, options("A"),
                CStudyOptionAdapter.QUESTION_TYPE_MIX, CStudyOptionAdapter.QUESTION_STATUS_SPACE, null);
        RecyclerView list = show(adapter);

        tap(list, 2);
        tap(list, 0);
        assertEquals("AC", adapter.getUserAnswer());
    }

    @Test
    public void aGradedQuestionTakesNoMoreTaps() {
        LinkedHashMap<String, Boolean> chosen = new LinkedHashMap<>();
        for (String key : new String[]{"A", "B", "C", "D"}) {
            chosen.put(key, "C".equals(key));
        }
        List<CStudyQuestionOptionBean> data = options("B");
        data.get(2).setSelected(true);
        CStudyOptionAdapter adapter = new CStudyOptionAdapter(activity, data,
                CStudyOptionAdapter.QUESTION_TYPE_SINGLE, CStudyOptionAdapter.QUESTION_STATUS_SPACE, chosen);
        RecyclerView list = show(adapter);
        adapter.setNewStatus(CStudyOptionAdapter.QUESTION_STATUS_WRONG);
        layout(list);

        tap(list, 1);
        assertEquals("C", adapter.getUserAnswer());
    }
}
