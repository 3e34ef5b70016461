package com.landalin.cscecstudy.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jaltatec.constant.EnvironmentVariable;
import com.landalin.cscecstudy.http.CStudyRetrofitManager;
import com.landalin.cscecstudy.http.osputils.CStudyOspBaseResponse;
import com.landalin.cscecstudy.http.osputils.CStudyOspGsonUtils;
import com.landalin.cscecstudy.http.osputils.OSPRequestParamsBean;
import com.landalin.cscecstudy.bean.CStudyDailyQuestionBean;
import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.Utils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import server.StubServer;

/**
 * Job 12 (points: the daily question): the question the study home fetches is shown in the
 * daily question dialog; the right option, submitted, earns the day's point in the stand-in
 * server and the dialog shows the "answered right" box; the question then counts as answered
 * today. The manifest's Application is not built yet, so AppContext runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.jaltatec.util.AppContext.class)
public class DailyQuestionJobTest {
    /** The port that csSafeStudyBaseUrl in assets/setting.properties names. */
    private static final int PORT = 18080;
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theRightAnswerEarnsTheDayPoint() {
        Utils.init(RuntimeEnvironment.getApplication());
        EnvironmentVariable.setProperty("csSafeStudyBaseUrl", "http://127.0.0.1:" + PORT + "/safestudy/");
        EnvironmentVariable.setUserName("wangwu");
        int before = points("wangwu");

        CStudyDailyQuestionBean question = dailyQuestion();
        assertEquals("NO", question.getTODAYANSWER());
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CStudyDailyQuestionDialog dialog = CStudyDailyQuestionDialog.newInstance(question);
        AtomicReference<Boolean> answeredRight = new AtomicReference<>();
        dialog.addAnswerCallBack(answeredRight::set);
        dialog.show(home.getSupportFragmentManager(), "CStudyDailyQuestionDialog");
        run();

        View page = dialog.getView();
        page.findViewById(R.id.tv_confirm).performClick();
        RecyclerView options = page.findViewById(R.id.list_options);
        options.requestLayout();
        layout(page);
        assertEquals(2, options.getAdapter().getItemCount());
        String right = question.getTEST().getF_DA();
        for (int i = 0; i < options.getChildCount(); i++) {
            View row = options.getChildAt(i);
            if (right.equals(row.getTag())) {
                row.performClick();
            }
        }
        page.findViewById(R.id.tv_answer_confirm).performClick();
        for (int i = 0; i < 200 && answeredRight.get() == null; i++) {
            run();
        }

        assertTrue(answeredRight.get());
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_correct).getVisibility());
        assertEquals(before + 1, points("wangwu"));
        assertEquals("YES", dailyQuestion().getTODAYANSWER());
    }

    /** The daily question, asked for as the study home asks for it. */
    private static CStudyDailyQuestionBean dailyQuestion() {
        OSPRequestParamsBean params = new OSPRequestParamsBean.Builder()
                .addParam("F_RYBH", "wangwu")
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
        JsonObject account = server.store().find("points", "userId", user);
        return account == null ? 0 : account.get("total").getAsInt();
    }

    private static void layout(View view) {
        run();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    private static void run() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
