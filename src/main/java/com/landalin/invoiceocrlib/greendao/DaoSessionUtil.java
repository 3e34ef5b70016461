package com.landalin.invoiceocrlib.greendao;

import android.content.Context;

/**
 * The one DaoSession of the local invoice database (invoices and clips), opened on first use.
 */
public class DaoSessionUtil {

    private static final String DB_NAME = "invoice.db";
    private static volatile DaoSession daoSession;

    private DaoSessionUtil() {
    }

    public static DaoSession getInstance(Context context) {
        if (daoSession == null) {
            synchronized (DaoSessionUtil.class) {
                if (daoSession == null) {
                    DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
                    daoSession = new DaoMaster(helper.getWritableDb()).newSession();
                }
            }
        }
        return daoSession;
    }
}
