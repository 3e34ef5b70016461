package com.landalin.invoiceocrlib;

import android.app.Application;

import com.landalin.invoiceocrlib.bean.FInvoiceBean;
import com.landalin.invoiceocrlib.bean.GeneralInvoiceBean;
import com.landalin.invoiceocrlib.bean.InvoiceClipBean;
import com.landalin.invoiceocrlib.greendao.DaoSession;
import com.landalin.invoiceocrlib.greendao.DaoSessionUtil;
import com.landalin.invoiceocrlib.greendao.FInvoiceBeanDao;
import com.landalin.invoiceocrlib.greendao.InvoiceClipBeanDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The local invoice store: clips, the invoices in them, moving invoices between clips. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InvoiceClipStoreTest {

    @Test
    public void clipsAndTheirInvoicesAreStoredAndMoved() {
        DaoSession session = DaoSessionUtil.getInstance(RuntimeEnvironment.getApplication());
        InvoiceClipBeanDao clips = session.getInvoiceClipBeanDao();
        FInvoiceBeanDao invoices = session.getFInvoiceBeanDao();

        InvoiceClipBean travel = new InvoiceClipBean("1001", "差旅");
        clips.insertOrReplace(travel);
        clips.insertOrReplace(new InvoiceClipBean("1002", "办公"));
        // the name check NewClipActivity and EditClipNameActivity make before saving
        assertEquals(1, clips.queryBuilder().where(InvoiceClipBeanDao.Properties.ClipName.eq("差旅")).list().size());
        assertTrue(clips.queryBuilder().where(InvoiceClipBeanDao.Properties.ClipName.eq("会议")).list().isEmpty());

        FInvoiceBean taxi = new FInvoiceBean();
        taxi.setInvoiceClipId("1001");
        taxi.setEnable(true);
        taxi.setF_FPTYPE("10500");
        taxi.setF_JSHJ("36.50");
        invoices.insert(taxi);
        assertNotNull(taxi.getInvoiceId());

        // moving, as ChooseClipActivity does: new clip id, then update
        taxi.setInvoiceClipId("1002");
        invoices.update(taxi);
        session.clear();
        List<FInvoiceBean> inOffice = invoices.queryBuilder().where(FInvoiceBeanDao.Properties.InvoiceClipId.eq("1002"),
                FInvoiceBeanDao.Properties.Enable.eq(true)).list();
        assertEquals(1, inOffice.size());
        GeneralInvoiceBean listed = inOffice.get(0);
        assertEquals("10500", listed.getInvoiceType());
        assertEquals("36.50", listed.getTotal());

        travel.setClipName("差旅费");
        clips.insertOrReplace(travel);
        assertEquals("差旅费", clips.load("1001").getClipName());
        clips.delete(clips.load("1002"));
        assertEquals(1, clips.loadAll().size());
    }
}
