package com.landalin.cscecexam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landalin.cscecexam.adapter.QuestionOptionsAdapter;
import com.landalin.cscecexam.bean.CsKstmOption;
import com.landalin.mobilestudy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Taking a test: the rules by which an answered question marks its options. A wrong
 * single choice marks the picked option wrong and the right one right; a practice test still in
 * progress shows no verdict. The manifest's Application is not built yet, so the base
 * application class runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.jaltatec.util.AppContext.class)
public class QuestionOptionsRulesTest {

    private static List<CsKstmOption> options(String picked) {
        List<CsKstmOption> list = new ArrayList<>();
        for (String key : new String[]{"A", "B", "C"}) {
            CsKstmOption option = new CsKstmOption();
            option.setXH(key);
            option.setXX("选项" + key);
            option.setSelect(key.equals(picked));
            list.add(option);
        }
        return list;
    }

    /** Binds every row and returns the holders, as the question page's list would show them. */
    private static List<BaseViewHolder> bind(QuestionOptionsAdapter adapter) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        List<BaseViewHolder> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            BaseViewHolder holder = adapter.onCreateViewHolder(list, 0);
            adapter.onBindViewHolder(holder, i);
            rows.add(holder);
        }
        return rows;
    }

    private static int verdict(BaseViewHolder row) {
        ImageView icon = row.getView(R.id.result);
        if (icon.getVisibility() != View.VISIBLE || icon.getDrawable() == null) {
            return 0;
        }
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void wrongSingleChoiceMarksThePickAndTheRightAnswer() {
        QuestionOptionsAdapter adapter = new QuestionOptionsAdapter("单选题", "B", "MN", "YCJ", options("A"));
        adapter.setIsSuccess("NO");
        List<BaseViewHolder> rows = bind(adapter);

        assertEquals(R.drawable.study_icon_error, verdict(rows.get(0)));
        assertEquals(R.drawable.study_icon_success, verdict(rows.get(1)));
        assertEquals(0, verdict(rows.get(2)));
        assertEquals(View.VISIBLE, rows.get(2).getView(R.id.option).getVisibility());
    }

    @Test
    public void practiceInProgressShowsNoVerdict() {
        QuestionOptionsAdapter adapter = new QuestionOptionsAdapter("多选题", "AB", "ZS", "WCJ", options("A"));
        adapter.setIsSuccess("NO");
        List<BaseViewHolder> rows = bind(adapter);

        for (BaseViewHolder row : rows) {
            assertEquals(0, verdict(row));
        }
    }
}
