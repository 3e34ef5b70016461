package com.jaltatec.taskcomps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ef.frame.activity.PushMsgForwardActivity;
import com.jaltatec.AppDriver;
import com.jaltatec.task.CwgxTaskHistoryFragment;
import com.jaltatec.taskcomps.activity.CSNewWebviewActivity;
import com.jaltatec.taskcomps.fragment.TaskMainFragment;
import com.jaltatec.taskcomps.mvvm.ui.billapproval.BillBackChooseNodeActivity;
import com.jaltatec.taskcomps.mvvm.ui.billapproval.BillDetailWithApprovalActivity;
import com.jaltatec.taskcomps.mvvm.ui.billapproval.BillSelectAssistUserActivity;
import com.jaltatec.taskcomps.mvvm.ui.billapproval.BillSelectNextApproverActivtiy;
import com.jaltatec.taskcomps.view.VerificationCodeView;
import com.landalin.cscecstudynews.ui.activity.CStudyNewsDetailsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/**
 * The approval jobs beyond a single approve or return (batch approval, signing, a return to a chosen node, the next node's approver, assistance, task messages and links, collaboration bills),
 * from the work tab's pending task types as the seeded approver, who holds right YD1002 and so
 * signs with a password before approving.
 */
// tall enough for every pending type and bill to be laid out
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner.class)
public class TaskApprovalJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    private static Activity workTab() {
        Activity home = AppDriver.loginToHome();
        assertNotNull(home);
        AppDriver.tapText(home, "工作");
        AppDriver.run(1500);
        return home;
    }

    private static String bill(String id, String field) {
        return Store.str(AppDriver.store().find("bills", "id", id), field);
    }

    /** Types the signing password into the sign dialog that is showing; true when it was accepted. */
    static boolean sign(Activity on, String password) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.describe(on), dialog != null && dialog.isShowing());
        EditText field = AppDriver.find(AppDriver.find(dialog.getWindow().getDecorView(), VerificationCodeView.class), EditText.class);
        field.setText(password);
        AppDriver.run(2000);
        return AppDriver.tapText(on, "确认签批") && !dialog.isShowing();
    }

    /** Taps an entry of the bill list's batch menu (the title bar's 批量), by its id. */
    private static void batchMenu(Activity bills, String entry) {
        assertTrue(AppDriver.tapText(bills, "批量"));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(bills.getResources().getIdentifier(entry, "id", bills.getPackageName())).performClick();
        AppDriver.run(1000);
    }

    @Test
    public void batchApprovalSignedOnceEndsTheSelectedBillsWhichThenShowUnderHistory() {
        Activity home = workTab();
        Activity bills = BillApprovalJobTest.openPendingType(home, "技术");
        batchMenu(bills, "quanxuan");
        batchMenu(bills, "qbty");
        assertTrue(sign(bills, "135790"));
        AppDriver.run(3000);
        assertEquals("done", bill("B011", "state"));
        assertEquals("done", bill("B012", "state"));

        // the work tab's 历史 list, pulled down again, now holds the type
        TaskMainFragment work = AppDriver.fragment((FragmentActivity) home, TaskMainFragment.class);
        CwgxTaskHistoryFragment history = null;
        for (Fragment f : work.getChildFragmentManager().getFragments()) {
            history = f instanceof CwgxTaskHistoryFragment ? (CwgxTaskHistoryFragment) f : history;
        }
        AppDriver.find(history.requireView(), SmartRefreshLayout.class).autoRefresh();
        AppDriver.run(3000);
        String shown = AppDriver.texts(history.requireView());
        assertTrue(shown, shown.contains("技术"));
    }

    @Test
    public void aWrongSigningPasswordIsRefusedAndTheRightOneApprovesTheBill() {
        Activity bills = BillApprovalJobTest.openPendingType(workTab(), "安全");
        assertTrue(AppDriver.describe(bills), AppDriver.tapText(bills, "YH-2026-0016"));
        Activity detail = AppDriver.next(5_000);
        assertTrue(String.valueOf(detail), detail instanceof BillDetailWithApprovalActivity);
        AppDriver.run(3000);
        AppDriver.tap(detail, "tv_confirm");
        AppDriver.run(2000);
        assertFalse(sign(detail, "111111"));
        assertTrue(AppDriver.describe(detail), AppDriver.describe(detail).contains("签名密码错误"));
        assertEquals("running", bill("B016", "state"));
        // turned with the phone, the page comes back with the dialog showing; closed, it is asked for anew
        detail.recreate();
        AppDriver.run(1500);
        detail = com.pf.utilcode.util.ActivityUtils.getTopActivity();
        android.app.DialogFragment turned = (android.app.DialogFragment) detail.getFragmentManager().findFragmentByTag("TaskListPasswordFragment");
        assertTrue(turned.getDialog().isShowing());
        turned.dismiss();
        AppDriver.tap(detail, "tv_confirm");
        AppDriver.run(2000);
        assertTrue(sign(detail, "135790"));
        AppDriver.run(3000);
        assertEquals(AppDriver.describe(detail), "done", bill("B016", "state"));
    }

    /** The quality flow lets a return choose its node; the bill goes back there, to that node's approver. */
    @Test
    public void aBillIsSentBackToTheNodeTheApproverChooses() {
        Activity bills = BillApprovalJobTest.openPendingType(workTab(), "质量");
        assertTrue(AppDriver.describe(bills), AppDriver.tapText(bills, "退回"));
        Activity choose = AppDriver.next(5_000);
        assertTrue(String.valueOf(choose), choose instanceof BillBackChooseNodeActivity);
        AppDriver.run(2000);
        // the maker's start and the node before the bill's own
        assertTrue(AppDriver.describe(choose), AppDriver.describe(choose).contains("开始"));
        assertTrue(AppDriver.describe(choose), AppDriver.tapText(choose, "质检员复查"));
        AppDriver.type(choose, "et_yj", "渗水点未封堵");
        AppDriver.tap(choose, "tv_back_bill");
        AppDriver.run(500);
        assertTrue(AppDriver.tapText(choose, "退回"));
        AppDriver.run(3000);
        assertTrue(AppDriver.describe(choose), choose.isFinishing());
        assertEquals("N1", bill("B017", "node"));
        assertEquals("running", bill("B017", "state"));
        // nobody was chosen for the node: its own approver, lisi, holds the task
        assertFalse(AppDriver.store().find("bills", "id", "B017").has("approver"));
    }

    @Test
    public void theApproverChoosesWhoApprovesTheNextNode() {
        Activity bills = BillApprovalJobTest.openPendingType(workTab(), "合同");
        assertTrue(AppDriver.describe(bills), AppDriver.tapText(bills, "同意"));
        Activity choose = AppDriver.next(5_000);
        assertTrue(String.valueOf(choose), choose instanceof BillSelectNextApproverActivtiy);
        AppDriver.run(1000);
        assertTrue(AppDriver.describe(choose), AppDriver.tapText(choose, "李四"));
        AppDriver.tap(choose, "tv_confirm");
        AppDriver.run(2000);
        // the node is compliant: the confirm dialog asks 合规 / 不合规 before 同意
        assertTrue(AppDriver.describe(choose), AppDriver.describe(choose).contains("不合规"));
        assertTrue(AppDriver.tapText(choose, "同意"));
        AppDriver.run(3000);
        assertEquals(AppDriver.describe(choose), "N2", bill("B013", "node"));
        assertEquals("lisi", bill("B013", "approver"));
        assertTrue(choose.isFinishing());
    }

    @Test
    public void aColleagueIsAskedToAssistAndTheTaskGoesToThem() {
        Activity bills = BillApprovalJobTest.openPendingType(workTab(), "合同");
        assertTrue(AppDriver.tapText(bills, "HT-2026-0014"));
        Activity detail = AppDriver.next(5_000);
        AppDriver.run(3000);
        assertTrue(AppDriver.describe(detail), AppDriver.tapText(detail, "加签"));
        Activity assist = AppDriver.next(5_000);
        assertTrue(String.valueOf(assist), assist instanceof BillSelectAssistUserActivity);
        AppDriver.run(3000);
        assertTrue(AppDriver.describe(assist), AppDriver.tapText(assist, "王五"));
        AppDriver.tap(assist, "tv_confirm");
        AppDriver.run(1000);
        assertTrue(AppDriver.tapText(assist, "同意"));
        AppDriver.run(3000);
        assertEquals(AppDriver.describe(assist), "wangwu", bill("B014", "approver"));
    }

    /** A task message of each seed flow (a bill's, or the news review's) opens the page its flow is routed to (Task_Menu's taskFlowRouters) with that bill. */
    @Test
    public void aTaskMessageOpensThePageItsFlowIsRoutedTo() {
        workTab();
        AppDriver.bindAudioPlayer();
        for (com.google.gson.JsonElement e : AppDriver.store().list("flows")) {
            com.google.gson.JsonObject flow = e.getAsJsonObject();
            boolean news = "FL-XW".equals(Store.str(flow, "id"));
            com.google.gson.JsonObject task = AppDriver.store().find(news ? "newsTasks" : "bills", "flow", Store.str(flow, "id"));
            String server = Store.str(flow, "formServer").isEmpty() ? "OSPMobileAlrovioSafe" : Store.str(flow, "formServer");
            AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), PushMsgForwardActivity.class)
                    .putExtra("data", "{\"type\":\"taskDetail\",\"opType\":\"pending\",\"TaskData\":{\"FLOW_ID\":\"" + Store.str(flow, "id")
                            + "\",\"OBJ_GUID\":\"" + Store.str(task, "id") + "\",\"FORM_SERVER\":\"" + server + "\"}}"));
            Activity page = AppDriver.next(5_000);
            assertTrue(Store.str(flow, "id") + " " + page, (news ? CStudyNewsDetailsActivity.class : BillDetailWithApprovalActivity.class).isInstance(page));
            String title = news ? Store.str(task.getAsJsonObject("news"), "title") : Store.str(task, "title");
            assertTrue(Store.str(flow, "id") + " " + AppDriver.describe(page), AppDriver.waitFor(() -> AppDriver.describe(page).contains(title)));
            page.finish();
        }
    }

    /** A task link (its TaskData as text in the query) opens the bill's page. */
    @Test
    public void aTaskLinkOpensItsBill() throws Exception {
        workTab();
        com.google.gson.JsonObject bill = AppDriver.store().find("bills", "flow", "FL-BX");
        AppDriver.openLink("alrovio://open?type=taskDetail&TaskData=" + java.net.URLEncoder.encode("{\"FLOW_ID\":\"FL-BX\",\"OBJ_GUID\":\""
                + Store.str(bill, "id") + "\",\"FORM_SERVER\":\"OSPMobileAlrovioSafe\"}", "UTF-8"));
        AppDriver.page(BillDetailWithApprovalActivity.class, Store.str(bill, "title"));
    }

    @Test
    public void aCollaborationBillOpensItsWebPage() {
        Activity bills = BillApprovalJobTest.openPendingType(workTab(), "协同");
        assertTrue(AppDriver.tapText(bills, "XT-2026-0015"));
        Activity web = AppDriver.next(5_000);
        assertTrue(String.valueOf(web), web instanceof CSNewWebviewActivity);
        AppDriver.run(2000);
        WebView page = AppDriver.find(web.getWindow().getDecorView(), WebView.class);
        assertTrue(String.valueOf(shadowOf(page).getLastLoadedUrl()),
                shadowOf(page).getLastLoadedUrl().endsWith("/BIZPortalServer/phoneForm?OBJ_GUID=B015"));
    }
}
