package com.landalin.invoiceocrlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jaltatec.AppDriver;
import com.landalin.invoiceocrlib.activity.ChooseClipActivity;
import com.landalin.invoiceocrlib.activity.EditClipNameActivity;
import com.landalin.invoiceocrlib.activity.FProcessMultiInvoiceActivity;
import com.landalin.invoiceocrlib.activity.InvoiceListActivity;
import com.landalin.invoiceocrlib.activity.NewInvoiceCameraActivity;
import com.landalin.invoiceocrlib.bean.FInvoiceBean;
import com.landalin.invoiceocrlib.bean.FolderBean;
import com.landalin.invoiceocrlib.bean.InvoiceClipBean;
import com.landalin.invoiceocrlib.fragment.InvoiceClipFragment;
import com.landalin.invoiceocrlib.greendao.DaoSession;
import com.landalin.invoiceocrlib.greendao.DaoSessionUtil;
import com.landalin.invoiceocrlib.greendao.FInvoiceBeanDao;
import com.landalin.invoiceocrlib.utils.camerautils.CameraViewNN;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The invoice folder and its clips, photographing invoices: from the work
 * grid's 发票夹 a folder is made and an invoice photographed, the camera handing its preview frame
 * back as the device would, and the picture goes on to recognition; a clip is renamed and its
 * invoices moved to another clip.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InvoiceClipJobTest {

    /** A phone with a back camera the app may use, and external storage where the photos are kept. */
    static void backCamera() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Logs in and opens the work grid's 发票夹; returns the list of its default clip. */
    static Activity openInvoiceClip() {
        Activity home = AppDriver.loginToHome();
        AppDriver.tapText(home, "工作");
        AppDriver.run(1000);
        assertTrue(AppDriver.tapText(home, "发票夹"));
        // the invoice home hands on to the list of its default clip
        AppDriver.next(5_000);
        Activity list = AppDriver.next(5_000);
        assertTrue(String.valueOf(list), list instanceof InvoiceListActivity);
        return list;
    }

    @Test
    public void folderIsMadeAndAnInvoicePhotographedFromTheWorkGrid() throws Exception {
        AppDriver.startServer();
        backCamera();
        Activity list = openInvoiceClip();
        AppDriver.run(1000);

        AppDriver.tap(list, "iv_right");
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.rl_add_folder).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        AppDriver.find(name.getWindow().getDecorView(), EditText.class).setText("差旅");
        assertTrue(AppDriver.tapText(list, "确定"));
        AppDriver.run(500);
        assertEquals(1, ((RecyclerView) AppDriver.view(list, "invoice_recycler")).getAdapter().getItemCount());
        FInvoiceBeanDao invoices = DaoSessionUtil.getInstance(list).getFInvoiceBeanDao();
        assertEquals(1, invoices.queryBuilder().where(FInvoiceBeanDao.Properties.F_FILE_ID.eq("差旅")).list().size());

        AppDriver.tap(list, "iv_take_pic");
        Activity camera = AppDriver.next(5_000);
        assertTrue(String.valueOf(camera), camera instanceof NewInvoiceCameraActivity);
        CameraViewNN preview = camera.findViewById(R.id.cameraView);
        SurfaceHolder holder = preview.getHolder();
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        java.lang.reflect.Field opened = CameraViewNN.class.getDeclaredField("camera");
        opened.setAccessible(true);
        Camera device = (Camera) opened.get(preview);
        shadowOf(device).invokeAutoFocusCallback(true, device);
        AppDriver.run(500);
        AppDriver.tap(camera, "picture");
        Camera.Size size = device.getParameters().getPreviewSize();
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 0x80);
        shadowOf(device).invokePreviewCallback(frame);

        Intent recognise = shadowOf(camera).getNextStartedActivity();
        assertEquals(FProcessMultiInvoiceActivity.class.getName(), recognise.getComponent().getClassName());
        ArrayList<String> photos = recognise.getStringArrayListExtra("filePathList");
        assertEquals(1, photos.size());
        // Robolectric has no JPEG encoder for the camera's YUV frames, so only the place is checked
        assertTrue(photos.get(0), photos.get(0).matches(".*/invoice/\\d+\\.jpg"));
    }

    @Test
    public void aFolderOverTwoPagesIsListedOnce() throws Exception {
        AppDriver.startServer();
        for (int i = 0; i < 11; i++) {
            JsonObject picture = new JsonObject();
            picture.addProperty("id", "IMG-HW" + i);
            picture.addProperty("owner", "lisi");
            picture.addProperty("name", "IMG-HW" + i + ".jpg");
            picture.addProperty("folder", "会务");
            picture.addProperty("date", 1797296400000L);
            AppDriver.store().list("invoiceImages").add(picture);
        }
        InvoiceListActivity list = lisiClipList();
        ((SmartRefreshLayout) AppDriver.view(list, "refreshLayout")).autoLoadMore();
        AppDriver.run(1500);
        int rows = 0;
        for (FolderBean row : rows(list)) {
            rows += "会务".equals(row.getFolderName()) ? 1 : 0;
        }
        assertEquals(1, rows);
    }

    @Test
    public void deletingAFolderKeepsTheSameNamedFolderOfAnotherClip() throws Exception {
        AppDriver.startServer();
        FInvoiceBeanDao invoices = DaoSessionUtil.getInstance(RuntimeEnvironment.getApplication()).getFInvoiceBeanDao();
        for (String clip : new String[] {"0", "1005"}) {
            FInvoiceBean folder = new FInvoiceBean();
            folder.setStatus(2);
            folder.setF_FILE_ID("票据");
            folder.setInvoiceClipId(clip);
            folder.setEnable(true);
            invoices.insert(folder);
        }
        InvoiceListActivity list = lisiClipList();
        // the row's long-press menu item 删除, as the list receives it
        RoboMenuItem delete = new RoboMenuItem();
        delete.setGroupId(1);
        for (FolderBean row : rows(list)) {
            if ("票据".equals(row.getFolderName())) {
                delete.setOrder(rows(list).indexOf(row));
            }
        }
        list.onContextItemSelected(delete);
        assertEquals(1, invoices.queryBuilder().where(FInvoiceBeanDao.Properties.F_FILE_ID.eq("票据")).list().size());
    }

    @Test
    public void clipListShowsTheCountAndAmountOfItsInvoices() {
        DaoSession session = DaoSessionUtil.getInstance(RuntimeEnvironment.getApplication());
        session.getInvoiceClipBeanDao().insertOrReplace(new InvoiceClipBean("1003", "招待"));
        FInvoiceBean dinner = new FInvoiceBean();
        dinner.setInvoiceClipId("1003");
        dinner.setEnable(true);
        dinner.setImgePath("/invoice/1.jpg");
        dinner.setF_JSHJ("86.00");
        session.getFInvoiceBeanDao().insert(dinner);

        // the clip list sits on the invoice home, which closes at once for the list: a bare activity hosts it
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new InvoiceClipFragment()).commitNow();
        RecyclerView clips = AppDriver.view(host, "invoice_clip_recycler");
        assertTrue(AppDriver.waitFor(() -> clips.getAdapter().getItemCount() > 0));
        AppDriver.layout(clips, 1920);
        assertTrue(AppDriver.texts(clips), AppDriver.texts(clips).contains("金额：86.00\n共1张\n招待"));
    }

    /** lisi's list of the default clip, its first page loaded. */
    private static InvoiceListActivity lisiClipList() {
        AppDriver.loginToHome("lisi", "Ls123456");
        InvoiceListActivity list = (InvoiceListActivity) AppDriver.start(
                new Intent(RuntimeEnvironment.getApplication(), InvoiceListActivity.class).putExtra("id", "0"));
        assertTrue(AppDriver.waitFor(() -> rows(list).size() > 0));
        return list;
    }

    /** The rows the clip's list shows. */
    private static List<FolderBean> rows(Activity list) {
        return ((InvoiceListActivity.NewInvoiceListAdapter) ((RecyclerView) AppDriver.view(list, "invoice_recycler")).getAdapter()).getData();
    }

    @Test
    public void clipIsRenamedAndItsInvoicesMoved() {
        DaoSession session = DaoSessionUtil.getInstance(RuntimeEnvironment.getApplication());
        session.getInvoiceClipBeanDao().insertOrReplace(new InvoiceClipBean("1001", "差旅"));
        session.getInvoiceClipBeanDao().insertOrReplace(new InvoiceClipBean("1002", "办公"));
        FInvoiceBean taxi = new FInvoiceBean();
        taxi.setInvoiceClipId("1001");
        taxi.setEnable(true);
        session.getFInvoiceBeanDao().insert(taxi);

        // the clip list's rename (InvoiceClipFragment) sits on the invoice home, which closes at once for the list: a bare activity asks
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EditClipNameActivity.start(host, "1002");
        Activity rename = AppDriver.next(2_000);
        AppDriver.type(rename, "et_clip_name", "差旅");
        AppDriver.tap(rename, "btn_save");
        assertTrue("a taken name is refused", !rename.isFinishing());
        AppDriver.type(rename, "et_clip_name", "会议");
        AppDriver.tap(rename, "btn_save");
        assertTrue(rename.isFinishing());
        assertEquals("会议", session.getInvoiceClipBeanDao().load("1002").getClipName());

        // nothing in the app opens the move screen (ChooseClipActivity.start has no caller): the test calls its start
        ChooseClipActivity.start(rename, new ArrayList<>(Arrays.asList(taxi)), "1001");
        Activity choose = AppDriver.next(2_000);
        AppDriver.run(500);
        RecyclerView clips = AppDriver.view(choose, "invoice_clip_recycler");
        AppDriver.layout(clips, 1920);
        assertTrue(AppDriver.tapText(choose, "会议"));
        assertTrue(choose.isFinishing());
        session.clear();
        assertEquals("1002", session.getFInvoiceBeanDao().load(taxi.getInvoiceId()).getInvoiceClipId());
    }
}
