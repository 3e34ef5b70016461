package com.jaltatec.alrovio;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jaltatec.AppDriver;
import com.jaltatec.alrovio.dialog.ALROVIONoticeDialog;
import com.jaltatec.constant.EnvironmentVariable;
import com.landalin.cscecstudy.bean.AlrovioNoticeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Notices: a notice shown over home and confirmed with "don't remind me" ticked is
 * reported to the server for the logged-in user; confirmed unticked, nothing is reported.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeNoRemindJobTest {

    @Test
    public void tickedNoRemindIsReportedUntickedIsNot() throws Exception {
        AppDriver.startServer();
        Activity home = AppDriver.loginToHome();
        confirm(home, "notice-kept", false);
        confirm(home, "notice-muted", true);
        JsonArray rows = AppDriver.store().list("noticeNoRemind");
        assertEquals(1, rows.size());
        JsonObject row = rows.get(0).getAsJsonObject();
        assertEquals(EnvironmentVariable.getUserName(), row.get("UserName").getAsString());
        assertEquals("notice-muted", row.get("F_GUID").getAsString());
        assertEquals("1", row.get("F_NOREMIND").getAsString());
    }

    private static void confirm(Activity home, String guid, boolean noRemind) {
        AlrovioNoticeBean notice = new AlrovioNoticeBean();
        notice.setF_GUID(guid);
        notice.setF_TITLE("安全通知");
        notice.setF_BODY("<p>进入现场请佩戴安全帽</p>");
        // no code path shows ALROVIONoticeDialog: the test shows it over home
        ALROVIONoticeDialog dialog = ALROVIONoticeDialog.newInstance(notice);
        dialog.showNow(((FragmentActivity) home).getSupportFragmentManager(), guid);
        ((CheckBox) dialog.getView().findViewById(com.ef.liveapp.R.id.checkbox_noremind)).setChecked(noRemind);
        dialog.getView().findViewById(com.pm.app.R.id.tv_confirm).performClick();
        AppDriver.run(2_000);
    }
}
