package com.jaltatec.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.core.xml.StubObject;
import com.ef.mobile.utils.SelectFileProcessor;
import com.google.gson.JsonObject;
import com.jaltatec.AppDriver;
import com.jaltatec.builder.base.data.EFRowSet;
import com.jaltatec.form.action.FormSubmitAction;
import com.jaltatec.form.application.FormViewContainer;
import com.jaltatec.form.model.JSONFormModel;
import com.jaltatec.taskcomps.activity.FormCreateBillActivity;
import com.jaltatec.taskcomps.activity.TaskBillEditActivity;
import com.jaltatec.taskcomps.mvvm.ui.billapproval.BillDetailWithApprovalActivity;
import com.jaltatec.taskcomps.mvvm.ui.billlist.BillListActivity;
import com.landalin.tpformlib.custum.view.FormCardView;
import com.landalin.tpformlib.view.FormAffixCell;
import com.landalin.tpformlib.view.FormEditTextFieldCell;
import com.landalin.tpformlib.view.FormShowImageCell;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.Store;

/**
 * Forms as a person meets them: a new bill started from the work grid's 新建单据, built from the
 * form file the resource package brings, its rows shown and filled as form cards; a saved bill
 * opened again from its page to edit.
 */
@RunWith(RobolectricTestRunner.class)
public class FormJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    /** 新建单据 lists the package's bill forms; one opens as a new bill under its title. */
    @Test
    public void aBillFormFromTheWorkGridOpensAsANewBill() {
        Activity create = openNewBill();
        assertTrue(String.valueOf(create), create instanceof FormCreateBillActivity);
        assertEquals("新建报销单", AppDriver.<TextView>view(create, "tv_title").getText().toString());
        LinearLayout content = AppDriver.view(create, "ll_form_content");
        assertTrue(AppDriver.describe(create), content.getChildAt(0) instanceof FormViewContainer);
        AppDriver.tap(create, "iv_back");
        assertTrue(create.isFinishing());
    }

    /** The bill's table (the server's template) shows as cards; a card added is a row filled from its cells. */
    @Test
    public void aNewBillsRowIsAddedAndFilledAsACard() {
        Activity create = openNewBill();
        FormCardView cards = AppDriver.find(create.getWindow().getDecorView(), FormCardView.class);
        assertEquals("BX01", cards.getDataSet().getTableName());
        assertTrue(AppDriver.describe(create), AppDriver.describe(create).contains("共0张，第0张"));
        AppDriver.tap(create, "but_add");
        AppDriver.run(500);
        assertTrue(AppDriver.describe(create), AppDriver.describe(create).contains("共1张，第1张"));
        AppDriver.find(AppDriver.find(create.getWindow().getDecorView(), FormEditTextFieldCell.class), EditText.class).setText("差旅费");
        assertEquals("差旅费", ((EFRowSet) cards.getDataSet().getRowSetList().get(0)).getString("F_BT", ""));
    }

    /** A help cell lists the staff of the maker's unit, searched by name; the pick fills the row. */
    @Test
    public void aHelpCellPicksAColleagueFromTheStaffList() {
        Activity create = openNewBill();
        FormCardView cards = AppDriver.find(create.getWindow().getDecorView(), FormCardView.class);
        AppDriver.tap(create, "but_add");
        AppDriver.run(500);
        assertTrue(AppDriver.tapText(create, "报销人"));
        AppDriver.run(2000);
        // the help list is a full-screen dialog fragment, tagged with the row's column
        View help = ((DialogFragment) ((FragmentActivity) create).getSupportFragmentManager()
                .findFragmentByTag("F_BXR")).getDialog().getWindow().getDecorView();
        assertTrue(AppDriver.texts(help), AppDriver.texts(help).contains("张三") && AppDriver.texts(help).contains("李四") && AppDriver.texts(help).contains("财务部"));
        AppDriver.find(help, EditText.class).setText("李");
        AppDriver.run(2000);
        assertTrue(AppDriver.texts(help), !AppDriver.texts(help).contains("张三"));
        assertTrue(AppDriver.tapText(help, "李四"));
        AppDriver.run(500);
        assertEquals("lisi", ((EFRowSet) cards.getDataSet().getRowSetList().get(0)).getString("F_BXR", ""));
        assertTrue(AppDriver.describe(create), AppDriver.describe(create).contains("李四"));
    }

    /** A search retyped before the staff list answers lists only the last term's staff. */
    @Test
    public void aRetypedSearchListsOnlyTheLastTermsStaff() {
        Activity create = openNewBill();
        AppDriver.tap(create, "but_add");
        AppDriver.run(500);
        assertTrue(AppDriver.tapText(create, "报销人"));
        AppDriver.run(2000);
        View help = ((DialogFragment) ((FragmentActivity) create).getSupportFragmentManager()
                .findFragmentByTag("F_BXR")).getDialog().getWindow().getDecorView();
        AppDriver.find(help, EditText.class).setText("张");
        AppDriver.find(help, EditText.class).setText("李"); // before the answer for 张 arrives
        AppDriver.run(2000);
        assertTrue(AppDriver.texts(help), AppDriver.texts(help).contains("李四") && !AppDriver.texts(help).contains("张三"));
    }

    /** A file picked in the attachment cell is uploaded as the new bill's attachment; its delete removes it. */
    @Test
    public void aCardsAttachmentIsUploadedAndDeleted() throws Exception {
        Activity create = openNewBill();
        AppDriver.tap(create, "but_add");
        AppDriver.run(500);
        FormAffixCell affix = AppDriver.find(create.getWindow().getDecorView(), FormAffixCell.class);
        attachFile(create, affix, "报销说明.txt");
        assertEquals(AppDriver.describe(create), "附件上传成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.texts(affix), AppDriver.texts(affix).contains("报销说明.txt"));
        JsonObject kept = AppDriver.store().find("formAffixes", "name", "报销说明.txt");
        assertEquals(((StubObject) create.getIntent().getSerializableExtra("stubObject")).getString("F_GUID", ""),
                Store.str(kept, "guid"));
        assertEquals("12", Store.str(kept, "size"));

        affix.findViewById(create.getResources().getIdentifier("ib_delect", "id", create.getPackageName())).performClick();
        AppDriver.run(2000);
        assertEquals("附件删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.texts(affix), !AppDriver.texts(affix).contains("报销说明.txt"));
        assertEquals(null, AppDriver.store().find("formAffixes", "name", "报销说明.txt"));
    }

    /** A picked .jpg that is no picture is uploaded as it is, into the image folder that it is the first to need. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // where, as on a phone, what is no picture decodes to none
    public void anAttachedJpgThatIsNoPictureIsUploadedAsItIs() throws Exception {
        Activity create = openNewBill();
        AppDriver.tap(create, "but_add");
        AppDriver.run(500);
        FormAffixCell affix = AppDriver.find(create.getWindow().getDecorView(), FormAffixCell.class);
        com.pf.utilcode.util.FileUtils.delete(SelectFileProcessor.DIR_SELECT_IMAGE); // as on a new phone
        attachFile(create, affix, "扫描件.jpg");
        assertEquals(AppDriver.describe(create), "附件上传成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.texts(affix), AppDriver.texts(affix).contains("扫描件.jpg"));
    }

    /** A photo from the album is uploaded as the new bill's image and shown; its delete removes it. */
    @Test
    public void aCardsBillImageIsUploadedShownAndDeleted() throws Exception {
        Activity create = openNewBill();
        AppDriver.tap(create, "but_add");
        AppDriver.run(500);
        FormShowImageCell images = AppDriver.find(create.getWindow().getDecorView(), FormShowImageCell.class);
        addAlbumPhoto(create, images, "receipt.png");
        assertEquals(AppDriver.describe(create), "影像上传成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, images.getRecyclerView().getAdapter().getItemCount());
        String guid = ((StubObject) create.getIntent().getSerializableExtra("stubObject")).getString("F_GUID", "");
        JsonObject kept = AppDriver.store().find("invoiceImages", "billGuid", guid);
        assertTrue(Store.str(kept, "name"), Store.str(kept, "name").endsWith("receipt.png"));

        deleteFirstImage(create, images);
        assertEquals("影像删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, images.getRecyclerView().getAdapter().getItemCount());
        assertEquals(null, AppDriver.store().find("invoiceImages", "billGuid", guid));
    }

    /** The person lets the app read their files, taps the cell's 附件 and picks a 12-byte file of this name. */
    private static void attachFile(Activity create, FormAffixCell affix, String name) throws Exception {
        shadowOf(create.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(AppDriver.tapText(affix, "附件"));
        ShadowActivity.IntentForResult picker = shadowOf(create).getNextStartedActivityForResult();
        File file = new File(create.getCacheDir(), name);
        Files.write(file.toPath(), "出差三天".getBytes(StandardCharsets.UTF_8));
        shadowOf(create).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        AppDriver.run(3000);
    }

    /** The person lets the app use the camera and read their pictures, taps the card's photo and picks one from the album. */
    private static void addAlbumPhoto(Activity create, FormShowImageCell images, String name) throws Exception {
        shadowOf(create.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        images.getRecyclerView().findViewHolderForAdapterPosition(0).itemView
                .findViewById(create.getResources().getIdentifier("iv_photo", "id", create.getPackageName())).performClick();
        AppDriver.run(500);
        assertTrue(AppDriver.describe(create), AppDriver.tapText(create, "相册"));
        ShadowActivity.IntentForResult album = shadowOf(create).getNextStartedActivityForResult();
        File photo = new File(create.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(create).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppDriver.run(3000);
    }

    /** Taps the delete of the card's first image. */
    private static void deleteFirstImage(Activity create, FormShowImageCell images) {
        images.getRecyclerView().findViewHolderForAdapterPosition(0).itemView
                .findViewById(create.getResources().getIdentifier("ib_delect", "id", create.getPackageName())).performClick();
        AppDriver.run(2000);
    }

    /** A bill image deleted at the server leaves the card's row too, so the bill no longer names it. */
    @Test
    public void aDeletedBillImageLeavesTheCardsRow() throws Exception {
        Activity create = openNewBill();
        AppDriver.tap(create, "but_add");
        AppDriver.run(500);
        EFRowSet row = (EFRowSet) AppDriver.find(create.getWindow().getDecorView(), FormCardView.class).getDataSet().getRowSetList().get(0);
        FormShowImageCell images = AppDriver.find(create.getWindow().getDecorView(), FormShowImageCell.class);
        addAlbumPhoto(create, images, "taxi.png");
        assertTrue(row.getString("F_TP", ""), row.getString("F_TP", "").contains("taxi.png"));

        deleteFirstImage(create, images);
        assertEquals("影像删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(row.getString("F_TP", ""), !row.getString("F_TP", "").contains("taxi.png"));
    }

    /**
     * A saved bill whose flow leaves the first approver to its maker is submitted
     * from its form; the maker picks the approver offered for the node, and the task lands with them.
     */
    @Test
    public void aSubmittedBillGoesToTheApproverItsMakerPicks() {
        Activity create = openNewBill();
        JSONFormModel form = (JSONFormModel) AppDriver.find(create.getWindow().getDecorView(), FormCardView.class).getDataSetComponent();
        // the save service's answer for the bill (no save is in the app), kept by the form with its data at saving
        form.getDataContainer().setValue("saveResult", "{\"code\":\"0\",\"data\":{\"FLOW_TASK_LIST\":{\"fLOW_ID\":\"FL-CL\","
                + "\"nODE_ID\":\"start\",\"bIZ_UNIT\":\"D01\",\"bIZ_DJBH\":\"BX-2026-0005\",\"oP_ID\":\"B005-1\","
                + "\"rowSet\":{\"dataMap\":{\"MDL_ID\":\"BX01\",\"OBJ_GUID\":\"B005\",\"NODE_TAG\":\"start\"}}}}}");
        form.getDataContainer().setValue("saveData", form.convert2DataJSON());
        FormSubmitAction submit = new FormSubmitAction();
        submit.setFormModel(form);
        submit.doAction();
        AppDriver.run(2000);
        ShadowActivity.IntentForResult asked = shadowOf(create).getNextStartedActivityForResult();
        assertEquals(AppDriver.describe(create), 99, asked.requestCode);
        Activity approvers = AppDriver.start(asked.intent);
        assertTrue(AppDriver.describe(approvers), AppDriver.texts(approvers.getWindow().getDecorView()).contains("项目经理审批\n李四\n王五\n"));

        AppDriver.tap(approvers, "tv_confirm");
        AppDriver.run(300);
        assertEquals("请选择人员", ShadowToast.getTextOfLatestToast());
        AppDriver.tapText(approvers.getWindow().getDecorView(), "王五"); // a radio button: checked, though no click listener answers
        AppDriver.tap(approvers, "tv_confirm");
        AppDriver.run(3000);
        assertEquals(AppDriver.describe(approvers), "提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(approvers.isFinishing());
        shadowOf(create).receiveResult(asked.intent, shadowOf(approvers).getResultCode(), shadowOf(approvers).getResultIntent());
        assertTrue(create.isFinishing());
        JsonObject bill = AppDriver.store().find("bills", "id", "B005");
        assertEquals("N1", Store.str(bill, "node"));
        assertEquals("wangwu", Store.str(bill.getAsJsonObject("chosen"), "N1"));
    }

    /**
     * A bill sent back to its maker opens from 我的单据, its page's 编辑,
     * as its flow's form: its row, attachments and pictures loaded under the bill's own id.
     */
    @Test
    public void aReturnedBillOpensToEditWithItsRowAttachmentsAndPictures() {
        JsonObject picture = new JsonObject(); // a picture kept with the returned bill B004
        picture.addProperty("id", "IMG-B004");
        picture.addProperty("owner", "zhangsan");
        picture.addProperty("name", "IMG-B004.jpg");
        picture.addProperty("date", 1797296400000L);
        picture.addProperty("billGuid", "B004");
        AppDriver.store().list("invoiceImages").add(picture);
        Activity home = AppDriver.loginToHome();
        AppDriver.tapText(home, "工作");
        AppDriver.run(1500);
        assertTrue(AppDriver.tapText(home, "我的单据"));
        assertTrue(AppDriver.tapText(AppDriver.page(Activity.class, "费用报销审批"), "费用报销审批"));
        assertTrue(AppDriver.tapText(AppDriver.page(BillListActivity.class, "BX-2026-0002"), "BX-2026-0002"));
        assertTrue(AppDriver.tapText(AppDriver.page(BillDetailWithApprovalActivity.class, "编辑"), "编辑"));
        Activity edit = AppDriver.page(TaskBillEditActivity.class, "劳保用品采购报销", "860.00", "劳保用品清单.txt");
        // the card's cells scroll: the pictures' cell is its last
        AppDriver.find(AppDriver.find(edit.getWindow().getDecorView(), FormCardView.class), RecyclerView.class).scrollToPosition(4);
        AppDriver.layout(edit.getWindow().getDecorView(), 20000);
        AppDriver.run(2000);
        FormShowImageCell images = AppDriver.find(edit.getWindow().getDecorView(), FormShowImageCell.class);
        assertEquals(2, images.getRecyclerView().getAdapter().getItemCount());
    }

    /** From home: 工作, 新建单据, the expense form: the new bill's page, its form built. */
    public static Activity openNewBill() {
        Activity home = AppDriver.loginToHome();
        AppDriver.tapText(home, "工作");
        AppDriver.run(1500);
        assertTrue(AppDriver.describe(home), AppDriver.tapText(home, "新建单据"));
        Activity list = AppDriver.next(5_000);
        AppDriver.run(1000);
        assertTrue(AppDriver.describe(list), AppDriver.tapText(list, "费用报销单"));
        Activity create = AppDriver.next(5_000);
        AppDriver.run(3000);
        return create;
    }
}
