package com.landalin.smartsafe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ef.common.editmenu.AllApplicationActivity;
import com.ef.common.editmenu.EditApplicationActivity;
import com.jaltatec.AppDriver;
import com.landalin.cscecstudy.activity.CSLiveBroadcastActivity;
import com.landalin.cscecstudy.activity.CsMineActivity;
import com.landalin.cscecstudy.activity.CsPersonInfoActivity;
import com.landalin.cscecstudy.activity.StudyContactsActivity;
import com.landalin.cscecstudy.activity.StudyCreateStudyOrganizationActivity;
import com.landalin.cscecstudy.activity.StudyOrgFrameworkActivity;
import com.landalin.gb28181Lib.Gb28181Device;
import com.landalin.gb28181Lib.Gb28181DeviceConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The smart-safety home (the work grid's 智慧安全, SmartSafeMainActivity) as the seeded user reaches
 * it: its app grid edited through all apps, the mine page and personal info behind the
 * avatar, the live broadcast behind mine's 直播, and the study organisations
 * behind the grid's 通讯录. The GB28181 device's native library can't be had: its load is a
 * no-op here and LiveDevice takes the native calls (what the publisher hands the device).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SmartSafeJobsTest.LiveDevice.class, instrumentedPackages = "com.landalin.gb28181Lib")
public class SmartSafeJobsTest {

    /** The native GB28181 device: keeps the config it is given and counts the media pushed to it. */
    @Implements(Gb28181Device.class)
    public static class LiveDevice {
        static volatile Gb28181DeviceConfig config;
        static volatile String logPath;
        static volatile int audioBytes;
        static volatile boolean stopped;

        @Implementation
        protected void initConfig(Gb28181DeviceConfig c) {
            config = c;
        }

        /** 1: registered with the SIP server. */
        @Implementation
        protected int gb28181Start(String path) {
            logPath = path;
            return 1;
        }

        @Implementation
        protected void sendAudioData(byte[] data, int length) {
            audioBytes += length;
        }

        @Implementation
        protected void gb28181Stop() {
            stopped = true;
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
    }

    private static Activity smartSafe() {
        Activity home = AppDriver.loginToHome();
        assertNotNull(home);
        return smartSafe(home);
    }

    private static Activity smartSafe(Activity home) {
        AppDriver.tapText(home, "工作");
        AppDriver.run(1500);
        assertTrue(AppDriver.tapText(home, "智慧安全"));
        // the placeholder fades after 1.7 s, then the grid shows
        return AppDriver.page(SmartSafeMainActivity.class, "法规标准", "更多");
    }

    /** Taps the list row titled title, or the view with this id in it. */
    private static void tapInRow(Activity a, String list, String title, String id) {
        RecyclerView rv = AppDriver.view(a, list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            TextView name = row.findViewById(a.getResources().getIdentifier("tv_title", "id", a.getPackageName()));
            if (name != null && title.contentEquals(name.getText())) {
                (id == null ? row : row.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()))).performClick();
                return;
            }
        }
        throw new AssertionError(title + " not in " + list + ": " + AppDriver.describe(a));
    }

    /** The titles the grid shows. */
    private static String grid(Activity safe) {
        StringBuilder titles = new StringBuilder();
        RecyclerView rv = AppDriver.view(safe, "rv_grid_menu");
        for (int i = 0; i < rv.getChildCount(); i++) {
            titles.append(((TextView) rv.getChildAt(i).findViewById(safe.getResources()
                    .getIdentifier("tv_title", "id", safe.getPackageName()))).getText()).append(' ');
        }
        return titles.toString();
    }

    /** 积分 moved onto the grid and 警钟长鸣 off it in the editor stay so, also on a new start. */
    @Test
    public void editTheAppGrid() {
        Activity home = AppDriver.loginToHome();
        Activity safe = smartSafe(home);
        AppDriver.shows(safe, "警钟长鸣");
        assertFalse(grid(safe).contains("积分"));
        tapInRow(safe, "rv_grid_menu", "更多", null);
        Activity all = AppDriver.page(AllApplicationActivity.class, "全部应用", "积分", "通讯录");
        AppDriver.tap(all, "appbar");
        Activity edit = AppDriver.page(EditApplicationActivity.class, "应用编辑", "积分");
        tapInRow(edit, "rv_menu_list", "警钟长鸣", "iv_operation_app");
        tapInRow(edit, "rv_menu_list", "积分", "iv_operation_app");
        assertTrue(AppDriver.tapText(edit, "完成"));
        assertTrue(edit.isFinishing());
        AppDriver.shows(safe, "积分");
        assertFalse(grid(safe).contains("警钟长鸣"));
        safe.finish();
        Activity again = smartSafe(home);
        AppDriver.shows(again, "积分", "通讯录");
        assertFalse(grid(again).contains("警钟长鸣"));
    }

    /** The avatar opens mine (points, today's, performance score); 个人信息 the profile and licences. */
    @Test
    public void mineAndPersonalInfo() {
        Activity safe = smartSafe();
        AppDriver.tap(safe, "iv_avatar");
        Activity mine = AppDriver.page(CsMineActivity.class, "我的", "91.0");
        // the user's points as the server keeps them (other tests of this run may have added some today)
        com.google.gson.JsonObject account = AppDriver.store().find("points", "userId", "zhangsan");
        int today = 0;
        for (com.google.gson.JsonElement e : account.has("log") ? account.getAsJsonArray("log") : new com.google.gson.JsonArray()) {
            if (java.time.LocalDate.now().toString().equals(e.getAsJsonObject().get("date").getAsString())) {
                today += e.getAsJsonObject().get("points").getAsInt();
            }
        }
        assertEquals(account.get("total").getAsString(), ((TextView) AppDriver.view(mine, "tv_study_fen_show")).getText().toString());
        assertEquals("今日获得" + today + "积分", ((TextView) AppDriver.view(mine, "tv_study_fen_today")).getText().toString());
        assertEquals("91.0", ((TextView) AppDriver.view(mine, "tv_lvzhi_fen_show")).getText().toString());
        // last week's dates, as 2026年12月07日 - 2026年12月13日
        String week = ((TextView) AppDriver.view(mine, "tv_score_date")).getText().toString();
        assertTrue(week, week.matches("\\d{4}年\\d{2}月\\d{2}日 - \\d{4}年\\d{2}月\\d{2}日"));
        AppDriver.tap(mine, "qrl_user_info");
        AppDriver.page(CsPersonInfoActivity.class, "第一工程局", "安全监督部", "专职安全员", "城南地铁一期工程",
                "安全生产考核合格证书（C证）", "有效期至");
    }

    /** 通讯录 lists the study organisations; one created there shows, with its manager, also once renamed. */
    @Test
    public void createAStudyOrganisation() {
        Activity safe = smartSafe();
        tapInRow(safe, "rv_grid_menu", "通讯录", null);
        Activity contacts = AppDriver.page(StudyContactsActivity.class, "通讯录");
        assertTrue(AppDriver.tapText(contacts, "创建学习组织"));
        Intent request = org.robolectric.Shadows.shadowOf(contacts.getApplication()).peekNextStartedActivity();
        Activity create = AppDriver.page(StudyCreateStudyOrganizationActivity.class, "创建学习组织");
        AppDriver.type(create, "et_study_title", "安全学习小组");
        AppDriver.tap(create, "btn_create");
        assertTrue(create.isFinishing());
        org.robolectric.Shadows.shadowOf(contacts).receiveResult(request, Activity.RESULT_OK, null);
        AppDriver.shows(contacts, "安全学习小组");
        tapInRow(contacts, "recyclerView", "安全学习小组", "tv_study_manager");
        AppDriver.page(StudyOrgFrameworkActivity.class, "安全学习小组", "学习管理组", "主管理员");
        tapInRow(contacts, "recyclerView", "安全学习小组", "ll_edit");
        Intent edit = org.robolectric.Shadows.shadowOf(contacts.getApplication()).peekNextStartedActivity();
        Activity settings = AppDriver.page(com.landalin.cscecstudy.activity.StudyContactsEditActivity.class, "设置", "安全学习小组", "删除");
        AppDriver.tap(settings, "ll_name");
        AppDriver.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.widget.EditText.class).setText("安全学习二组");
        assertTrue(AppDriver.tapText(settings, "确定"));
        org.robolectric.Shadows.shadowOf(contacts).receiveResult(edit, Activity.RESULT_OK, null);
        AppDriver.shows(contacts, "安全学习二组");
        tapInRow(contacts, "recyclerView", "安全学习二组", "tv_study_manager");
        AppDriver.page(StudyOrgFrameworkActivity.class, "安全学习二组", "学习管理组", "主管理员");
    }

    /**
     * Mine's 直播 fetches the video platform's config, token, the user's device
     * and the SIP server, registers the device there and pushes the mic; hanging up stops it.
     */
    @Test
    public void liveBroadcast() {
        Activity safe = smartSafe();
        org.robolectric.Shadows.shadowOf(safe.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        AppDriver.tap(safe, "iv_avatar");
        Activity mine = AppDriver.page(CsMineActivity.class, "我的");
        AppDriver.tap(mine, "rl_live_broadcast");
        Activity live = AppDriver.next(10_000);
        assertTrue(String.valueOf(live), live instanceof CSLiveBroadcastActivity);
        for (int i = 0; i < 100 && LiveDevice.audioBytes == 0; i++) AppDriver.run(100);
        com.google.gson.JsonObject site = AppDriver.store().list("videoSites").get(0).getAsJsonObject();
        com.google.gson.JsonObject device = AppDriver.store().find("videoDevices", "userId", "zhangsan");
        Gb28181DeviceConfig config = LiveDevice.config;
        assertNotNull(config);
        assertEquals("127.0.0.1", config.getServerIp());
        assertEquals(site.get("sipPort").getAsLong(), config.getServerPort());
        assertEquals(site.get("serial").getAsString(), config.getServerId());
        assertEquals(site.get("realm").getAsString(), config.getServerDomain());
        assertEquals(site.get("devicePassword").getAsString(), config.getPassword());
        assertEquals(device.get("device").getAsString(), config.getDeviceId());
        assertEquals(device.get("channel").getAsString(), config.getChannelId());
        assertEquals(device.get("name").getAsString(), config.getDeviceName());
        assertTrue(LiveDevice.logPath, LiveDevice.logPath.endsWith("/gblog.txt"));
        assertTrue(LiveDevice.audioBytes > 0);
        AppDriver.tap(live, "hang_up");
        assertTrue(live.isFinishing());
        assertTrue(LiveDevice.stopped);
    }
}
