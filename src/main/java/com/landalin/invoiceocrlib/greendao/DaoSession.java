package com.landalin.invoiceocrlib.greendao;

import com.landalin.invoiceocrlib.bean.FInvoiceBean;
import com.landalin.invoiceocrlib.bean.InvoiceClipBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds the DAOs of the invoice database for one session, with their identity scopes.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig fInvoiceBeanDaoConfig;
    private final DaoConfig invoiceClipBeanDaoConfig;

    private final FInvoiceBeanDao fInvoiceBeanDao;
    private final InvoiceClipBeanDao invoiceClipBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        fInvoiceBeanDaoConfig = daoConfigMap.get(FInvoiceBeanDao.class).clone();
        fInvoiceBeanDaoConfig.initIdentityScope(type);

        invoiceClipBeanDaoConfig = daoConfigMap.get(InvoiceClipBeanDao.class).clone();
        invoiceClipBeanDaoConfig.initIdentityScope(type);

        fInvoiceBeanDao = new FInvoiceBeanDao(fInvoiceBeanDaoConfig, this);
        invoiceClipBeanDao = new InvoiceClipBeanDao(invoiceClipBeanDaoConfig, this);

        registerDao(FInvoiceBean.class, fInvoiceBeanDao);
        registerDao(InvoiceClipBean.class, invoiceClipBeanDao);
    }

    public void clear() {
        fInvoiceBeanDaoConfig.clearIdentityScope();
        invoiceClipBeanDaoConfig.clearIdentityScope();
    }

    public FInvoiceBeanDao getFInvoiceBeanDao() {
        return fInvoiceBeanDao;
    }

    public InvoiceClipBeanDao getInvoiceClipBeanDao() {
        return invoiceClipBeanDao;
    }
}
