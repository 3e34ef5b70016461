package com.landalin.cscecstudy.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jaltatec.AppDriver;
import com.landalin.cscecstudy.http.CStudyRetrofitManager;
import com.landalin.cscecstudy.http.osputils.CStudyOspBaseResponse;
import com.landalin.cscecstudy.http.osputils.CStudyOspGsonUtils;
import com.landalin.cscecstudy.http.osputils.OSPRequestParamsBean;
import com.landalin.cscecstudy.bean.CStudyDailyQuestionBean;
import com.landalin.mobilestudy.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Points, the daily question: after the login the study home shows the day's question
 * in the daily question dialog; the right option, submitted, earns the day's point in the stand-in
 * server and the dialog shows the "answered right" box; the question then counts as answered today.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyQuestionJobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void theRightAnswerEarnsTheDayPoint() {
        int before = points("zhangsan");
        FragmentActivity home = (FragmentActivity) AppDriver.loginToHome();
        CStudyDailyQuestionDialog dialog = null;
        for (int i = 0; i < 100 && dialog == null; i++) {
            AppDriver.run(100);
            dialog = AppDriver.fragment(home, CStudyDailyQuestionDialog.class);
        }
        assertTrue("no daily question on " + AppDriver.describe(home), dialog != null);
        CStudyDailyQuestionBean question = (CStudyDailyQuestionBean) dialog.getArguments().getSerializable("dailyQuestion");
        assertEquals("NO", question.getTODAYANSWER());

        View page = dialog.getView();
        page.findViewById(R.id.tv_confirm).performClick();
        RecyclerView options = page.findViewById(R.id.list_options);
        options.requestLayout();
        AppDriver.run(20);
        AppDriver.layout(page, 1920);
        assertEquals(2, options.getAdapter().getItemCount());
        String right = question.getTEST().getF_DA();
        for (int i = 0; i < options.getChildCount(); i++) {
            View row = options.getChildAt(i);
            if (right.equals(row.getTag())) {
                row.performClick();
            }
        }
        page.findViewById(R.id.tv_answer_confirm).performClick();
        for (int i = 0; i < 100 && points("zhangsan") == before; i++) {
            AppDriver.run(50);
        }

        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_correct).getVisibility());
        assertEquals(before + 1, points("zhangsan"));
        assertEquals("YES", dailyQuestion().getTODAYANSWER());
    }

    /** The daily question, asked for as the study home asks for it. */
    private static CStudyDailyQuestionBean dailyQuestion() {
        OSPRequestParamsBean params = new OSPRequestParamsBean.Builder()
                .addParam("F_RYBH", "zhangsan")
                .addParam("F_STID", "")
                .addParam("F_DA", "")
                .addParam("F_SFZQ", "")
                .create();
        String body = CStudyRetrofitManager.getInstance().mCStudyAPIService.getDailyQuestion(params).blockingFirst();
        CStudyOspBaseResponse<CStudyDailyQuestionBean> response = CStudyOspGsonUtils.jsonToBean(body,
                new TypeToken<CStudyOspBaseResponse<CStudyDailyQuestionBean>>() {
                }.getType());
        return response.getData();
    }

    private static int points(String user) {
        JsonObject account = AppDriver.store().find("points", "userId", user);
        return account == null ? 0 : account.get("total").getAsInt();
    }
}
