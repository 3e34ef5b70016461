package com.landalin.invoiceocrlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.jaltatec.AppDriver;
import com.landalin.invoiceocrlib.activity.ChooseClipActivity;
import com.landalin.invoiceocrlib.activity.NewClipActivity;
import com.landalin.invoiceocrlib.bean.FInvoiceBean;
import com.landalin.invoiceocrlib.greendao.DaoSessionUtil;
import com.landalin.invoiceocrlib.greendao.InvoiceClipBeanDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * Creating a clip: from the move screen (nothing in this app opens it: its start has no
 * caller) the user makes a new clip by name; the same name a second time is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceClipStoreTest {

    @Test
    public void newClipScreenSavesAClipOnceByName() {
        Activity choose = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), ChooseClipActivity.class)
                .putExtra("ids", new ArrayList<FInvoiceBean>()).putExtra("clipId", "0"));
        Activity first = newClip(choose, "会议");
        assertTrue(first.isFinishing());

        Activity second = newClip(choose, "会议");
        assertFalse(second.isFinishing());

        InvoiceClipBeanDao clips = DaoSessionUtil.getInstance(choose).getInvoiceClipBeanDao();
        assertEquals(1, clips.queryBuilder().where(InvoiceClipBeanDao.Properties.ClipName.eq("会议")).list().size());
    }

    /** Taps the move screen's 新建 and saves the new clip screen with this name. */
    private static Activity newClip(Activity choose, String name) {
        AppDriver.tap(choose, "tv_add_new_clip");
        Activity page = AppDriver.next(2_000);
        assertTrue(String.valueOf(page), page instanceof NewClipActivity);
        AppDriver.type(page, "et_clip_name", name);
        AppDriver.tap(page, "btn_save");
        return page;
    }
}
