package com.ef.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.core.xml.StubObject;
import com.ef.chat.item.GotoApplicationMessageItem;
import com.ef.chat.service.SystemInfoService;
import com.ef.chat.utils.TextFormatMessageUtil;
import com.ef.frame.activity.CommonTransformFragmentActivity;
import com.ef.frame.activity.EFAppAccountMainActivity;
import com.ef.frame.activity.EFTransformFragmentActivity;
import com.ef.imsdklib.IMRelationsJobTest;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.jaltatec.AppDriver;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.form.comp.FormTextInput;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import server.ImClient;
import server.StubServer;

/**
 * Rich messages, from the app's start (the seeded user 张三 logged in, home's IM services running):
 * a friend's recall of a message marks it recalled in the open chat (through
 * AboutOtherMessageHandler.recallMessage); a form message and an app message from a friend show as
 * their cards and a tap opens their form page; the chat menu's daily report goes out as a card
 * that opens the report; a followed public account's articles show as
 * its card, and its page's menu opens the account with its own menu.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRichMessagesJobTest {
    private static final int ME = 10001;
    private static final int LISI = 10002;
    private static final int PUBLIC = 30001;
    private static final String IM = "http://127.0.0.1:" + StubServer.DEFAULT_PORT + "/IMServer/";

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    /** 李四 recalls a message he sent; the open chat shows the recall notice in its place. */
    @Test
    public void friendsRecallMarksTheMessageInTheOpenChat() throws Exception {
        Activity chat = openChatWithLisi();
        try (ImClient lisi = ImClient.connect(IM, LISI, "im10002")) {
            lisi.send(ME, (int) (System.nanoTime() & 0x7fffffff), (short) 11, TextFormatMessageUtil.getSendTextImStruct("这条发错了", IMStruct002.TO_USER_TYPE_PERSONAL).getBody());
            IMStruct002 shown = awaitFromLisi(11);
            AppDriver.run(500);
            assertTrue(AppDriver.describe(chat), AppDriver.describe(chat).contains("这条发错了"));

            lisi.send(ME, (int) (System.nanoTime() & 0x7fffffff), (short) 103, ("{\"CMD\":\"recallMessage\",\"messageID\":\"" + shown.getMessageID() + "\",\"chatType\":0}")
                    .getBytes(StandardCharsets.UTF_8));
            for (int i = 0; i < 100 && !shown.isRecall(); i++) {
                AppDriver.run(100);
            }
            AppDriver.run(500);
            assertTrue(shown.isRecall());
            String screen = AppDriver.describe(chat);
            assertTrue(screen, screen.contains("“李四”撤回了一条消息"));
            assertTrue(screen, !screen.contains("这条发错了"));
        }
    }

    /**
     * A form message and an app message show as cards; a tap opens the form page, built
     * from the form file of the app account opened last (安全通知, whose package brings them).
     */
    @Test
    public void formAndAppMessagesShowAsCardsThatOpenTheirForms() throws Exception {
        Activity home = IMRelationsJobTest.loginWithIm();
        AppDriver.appAccount(home, "安全通知");
        Activity chat = chatWithLisi(home);
        try (ImClient lisi = ImClient.connect(IM, LISI, "im10002")) {
            lisi.send(ME, (int) (System.nanoTime() & 0x7fffffff), (short) 31, ("{\"formName\":\"请假单\",\"formInfo\":\"李四 年假3天\",\"formID\":\"qjd\","
                    + "\"localFormID\":\"qjd_send\",\"contentViewID\":\"form1\"}").getBytes(StandardCharsets.UTF_8));
            awaitFromLisi(31);
            AppDriver.run(500);
            assertTrue(AppDriver.describe(chat), AppDriver.describe(chat).contains("李四 年假3天"));
            assertTrue(AppDriver.tapText(chat, "李四 年假3天"));
            Intent form = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(EFTransformFragmentActivity.class.getName(), form.getComponent().getClassName());
            assertEquals("com.ef.chat.fragment.EFAppAccountFormFragment", form.getStringExtra("fragmentName"));
            assertEquals("请假单", form.getStringExtra("titleName"));
            // a form sent to me opens its formID
            assertEquals("qjd.xml", ((StubObject) form.getSerializableExtra("stubObject")).getString("form", ""));
            Activity leave = AppDriver.start(form);
            List<View> fields = awaitFields(leave, "请假天数");
            assertEquals(4, fields.size());
            ((FormTextInput) fields.get(2)).setText("3");
            assertTrue(AppDriver.describe(leave), AppDriver.describe(leave).contains("FormTextInput: 3"));

            lisi.send(ME, (int) (System.nanoTime() & 0x7fffffff), (short) 44, "{}".getBytes(StandardCharsets.UTF_8));
            awaitFromLisi(44);
            AppDriver.run(500);
            assertTrue(AppDriver.describe(chat), AppDriver.describe(chat).contains("柴油"));
            RecyclerView messages = AppDriver.view(chat, "chatListView");
            View card = AppDriver.find(messages.getChildAt(messages.getChildCount() - 1), GotoApplicationMessageItem.class);
            assertTrue(card != null && card.performClick());
            Intent app = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("com.ef.chat.fragment.EFAppAccountFormFragment", app.getStringExtra("fragmentName"));
            assertEquals("chaiyou.xml", ((StubObject) app.getSerializableExtra("stubObject")).getString("form", ""));
            Activity page = AppDriver.start(app);
            assertEquals(3, awaitFields(page, "加油量（升）").size());
            assertTrue(AppDriver.describe(page), AppDriver.describe(page).contains("柴油"));
        }
    }

    /** The chat menu's 日报 sends the daily report to 李四 as a card; a tap on the card opens the report. */
    @Test
    public void dailyReportFromTheChatMenuShowsAsACardThatOpensTheReport() {
        Activity chat = openChatWithLisi();
        AppDriver.tapChatMenuItem(chat, "日报");
        Activity sender = AppDriver.next(5000);
        assertTrue(String.valueOf(sender), sender instanceof CommonTransformFragmentActivity);
        assertTrue(AppDriver.tapText(sender, "发送"));
        assertTrue(sender.isFinishing());
        List<IMStruct002> sent = JFMessageManager.getInstance().getMessageList(LISI, IMStruct002.TO_USER_TYPE_PERSONAL);
        assertTrue(sent.get(sent.size() - 1).getMessageChildType() == 62);
        // the menu closes again, leaving the messages their room, and the list is scrolled to its end
        AppDriver.tap(chat, "aurora_menuitem_ib_more");
        RecyclerView messages = AppDriver.view(chat, "chatListView");
        for (int i = 0; i < 30 && !AppDriver.describe(chat).contains("demo的日报"); i++) {
            messages.scrollToPosition(messages.getAdapter().getItemCount() - 1);
            AppDriver.run(100);
        }
        assertTrue(AppDriver.describe(chat), AppDriver.tapText(chat, "demo的日报"));
        Activity report = AppDriver.next(5000);
        AppDriver.run(500);
        String shown = AppDriver.describe(report);
        assertTrue(shown, shown.contains("工作日志") && shown.contains("联信Android"));
    }

    /**
     * The followed account 安全通知 publishes its articles. Its page's menu (from the public
     * account list) offers to open the account (查看), which downloads its package and shows its own
     * menu. Where the settings give accounts no pages of their own, its page sends to its chat, which
     * shows the articles as one card, and a tap opens the article's page.
     */
    @Test
    public void publicAccountMessageOpensItsArticleAndItsMenuOpensTheAccount() throws Exception {
        Activity home = IMRelationsJobTest.loginWithIm();
        AppDriver.run(2000);
        // the account's back office publishes
        assertTrue(new String(AppDriver.fetch("POST", IM + "public/publish", "publicId=" + PUBLIC), StandardCharsets.UTF_8).contains("success"));
        List<IMStruct002> received = List.of();
        for (int i = 0; i < 100 && received.isEmpty(); i++) {
            AppDriver.run(100);
            received = JFMessageManager.getInstance().getMessageList(PUBLIC, IMStruct002.TO_USER_TYPE_OFFICIAL_ACCOUNT);
        }
        assertEquals(1, received.size());

        Activity main = AppDriver.appAccount(home, "安全通知");
        // the account's own menu (its package's menuRoot): 通知 with its two pages, then 我的
        assertTrue(AppDriver.describe(main), AppDriver.describe(main).contains("历史通知"));
        assertTrue(AppDriver.tapText(main, "我的"));
        AppDriver.run(1000);
        assertTrue(AppDriver.describe(main), !AppDriver.describe(main).contains("历史通知"));

        // the switch's off branch: the account's page sends to the account, which without pages of its own opens as its chat
        EnvironmentVariable.setProperty("appNumberHasRes", "0");
        assertTrue(AppDriver.tapText(AppDriver.publicAccountPage(home, "安全通知"), "发消息"));
        assertTrue(AppDriver.next(5000) instanceof EFAppAccountMainActivity);
        Activity chat = AppDriver.next(5000);
        assertTrue(String.valueOf(chat), chat instanceof EFTransformFragmentActivity);
        AppDriver.run(1000);
        String screen = AppDriver.describe(chat);
        assertTrue(screen, screen.contains("冬季施工防火通知") && screen.contains("本周安全例会安排"));
        assertTrue(AppDriver.tapText(chat, "冬季施工防火通知"));
        Activity article = AppDriver.next(5000);
        WebView page = AppDriver.webView(article.getWindow().getDecorView());
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith(IM + "public/article/"));
        assertTrue(new String(AppDriver.fetch("GET", url, null), StandardCharsets.UTF_8).contains("各项目部即日起开展冬季防火检查"));
    }

    /** Waits for a form page to show the caption, then gives its input fields. */
    private static List<View> awaitFields(Activity page, String caption) {
        for (int i = 0; i < 100 && !AppDriver.describe(page).contains(caption); i++) {
            AppDriver.run(100);
        }
        assertTrue(AppDriver.describe(page), AppDriver.describe(page).contains("FormLabel: " + caption));
        List<View> fields = new ArrayList<>();
        collect(page.getWindow().getDecorView(), FormTextInput.class, fields);
        return fields;
    }

    /** Logs in through the app, starts home's IM notice service, opens the chat with 李四. */
    private static Activity openChatWithLisi() {
        return chatWithLisi(IMRelationsJobTest.loginWithIm());
    }

    private static Activity chatWithLisi(Activity home) {
        // home starts it beside the message service (BaseMainHomeWithChatActivity.startService)
        Robolectric.buildService(SystemInfoService.class).create().startCommand(0, 1);
        AppDriver.run(2000);
        return AppDriver.openChat(home, "李四");
    }

    /** Waits for the chat's newest message from 李四 of this child type. */
    private static IMStruct002 awaitFromLisi(int childType) {
        for (int i = 0; i < 100; i++) {
            AppDriver.run(100);
            List<IMStruct002> list = JFMessageManager.getInstance().getMessageList(LISI, IMStruct002.TO_USER_TYPE_PERSONAL);
            IMStruct002 last = list.isEmpty() ? null : list.get(list.size() - 1);
            if (last != null && last.getFromUserId() == LISI && last.getMessageChildType() == childType) {
                return last;
            }
        }
        throw new AssertionError("no message of type " + childType + " from 李四");
    }

    /** Every view of this type in the view tree under view, in drawing order. */
    private static void collect(View view, Class<?> type, List<View> out) {
        if (type.isInstance(view)) {
            out.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), type, out);
        }
    }
}
