package com.jaltatec.form.comp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.ef.frame.title.EFTitleView;
import com.google.gson.JsonObject;
import com.jaltatec.AppDriver;
import com.jaltatec.form.application.FormViewContainer;
import com.jaltatec.form.comp.multiple_images_selector.ImageSelectorGrid;
import com.jaltatec.taskcomps.mvvm.ui.billlist.BillListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import server.Store;

/**
 * From the app account 安全通知's 表单 tab, its 隐患整改 page: the hazard's name, a
 * file picked into its attachment field and a site picture picked into its image grid are saved as a
 * new bill of its flow (both on the cloud disk), which 提交 (FormSubmitAction) then puts into the flow;
 * 我的单据 lists it under 未提交, then under 已提交.
 * The test runs alone in its class: after other tests in the same JVM (FormJobsTest's) the attachment
 * field's picture reduction (ImageUtil.saveNewImage) fails under Robolectric and the file is not uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class FormAffixJobTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void aRectificationIsSavedWithItsFileAndPictureAndSubmittedIntoItsFlow() throws Exception {
        Activity home = AppDriver.loginToHome();
        Activity account = AppDriver.appAccount(home, "安全通知");
        FormViewContainer form = AppDriver.appAccountForm(account, "隐患整改");
        // the page took its form from the tab's shared application: the title's progress is gone
        assertEquals(View.GONE, AppDriver.find(AppDriver.find(account.getWindow().getDecorView(), EFTitleView.class), ProgressBar.class).getVisibility());
        AppDriver.find(form, FormTextInput.class).setText("三号楼临边防护缺失");
        AppDriver.layout(account.getWindow().getDecorView(), 2400);
        FormAffixServerButton files = AppDriver.find(form, FormAffixServerButton.class);
        AppDriver.find(files, RecyclerView.class).findViewHolderForAdapterPosition(0).itemView.performClick();
        pick(account, "site.jpg");
        // the person waits for the file's upload to finish
        assertTrue(AppDriver.waitFor(files::isUpLoadOver));
        AppDriver.find(form, ImageSelectorGrid.class).performItemClick(null, 0, 0);
        pick(account, "crack.jpg");
        assertTrue(AppDriver.tapText(form, "保存"));
        AppDriver.run(4000);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject bill = AppDriver.store().find("bills", "title", "三号楼临边防护缺失");
        assertEquals("saved", Store.str(bill, "state"));
        assertEquals(1, bill.getAsJsonArray("files").size());
        assertEquals(1, bill.getAsJsonArray("images").size());
        myBill(home, "未提交");

        assertTrue(AppDriver.tapText(form, "提交"));
        AppDriver.run(3000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("running", Store.str(bill, "state"));
        assertEquals("N1", Store.str(bill, "node"));
        myBill(home, "已提交");
    }

    /** 工作 > 我的单据, the tab, 隐患整改审批: the bill is listed. */
    private static void myBill(Activity home, String tab) {
        AppDriver.tapText(home, "工作");
        AppDriver.run(1500);
        assertTrue(AppDriver.tapText(home, "我的单据"));
        Activity mine = AppDriver.page(Activity.class, tab);
        assertTrue(AppDriver.tapText(mine, tab));
        AppDriver.shows(mine, "隐患整改审批");
        assertTrue(AppDriver.tapText(mine, "隐患整改审批"));
        AppDriver.page(BillListActivity.class, "三号楼临边防护缺失");
    }

    /** The picture picker hands back a camera-sized picture of this name (above the 100 KB under which pictures are not reduced). */
    private static void pick(Activity screen, String name) throws Exception {
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        int[] noise = new int[600 * 600];
        Random random = new Random(name.hashCode());
        for (int i = 0; i < noise.length; i++) {
            noise[i] = 0xFF000000 | random.nextInt(0xFFFFFF);
        }
        File photo = new File(screen.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(noise, 600, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", new ArrayList<>(List.of(photo.getPath()))));
        AppDriver.run(4000);
    }
}
