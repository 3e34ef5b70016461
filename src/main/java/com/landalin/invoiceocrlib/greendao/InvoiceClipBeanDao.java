package com.landalin.invoiceocrlib.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landalin.invoiceocrlib.bean.InvoiceClipBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps InvoiceClipBean to the INVOICE_CLIP_BEAN table with its String clipId as the key.
 */
public class InvoiceClipBeanDao extends AbstractDao<InvoiceClipBean, String> {

    public static final String TABLENAME = "INVOICE_CLIP_BEAN";

    public static class Properties {
        public final static Property ClipId = new Property(0, String.class, "clipId", true, "CLIP_ID");
        public final static Property ClipName = new Property(1, String.class, "clipName", false, "CLIP_NAME");
    }

    public InvoiceClipBeanDao(DaoConfig config) {
        super(config);
    }

    public InvoiceClipBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"INVOICE_CLIP_BEAN\" (" +
                "\"CLIP_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: clipId
                "\"CLIP_NAME\" TEXT);"); // 1: clipName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INVOICE_CLIP_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, InvoiceClipBean entity) {
        stmt.clearBindings();
        String clipId = entity.getClipId();
        if (clipId != null) {
            stmt.bindString(1, clipId);
        }
        String clipName = entity.getClipName();
        if (clipName != null) {
            stmt.bindString(2, clipName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, InvoiceClipBean entity) {
        stmt.clearBindings();
        String clipId = entity.getClipId();
        if (clipId != null) {
            stmt.bindString(1, clipId);
        }
        String clipName = entity.getClipName();
        if (clipName != null) {
            stmt.bindString(2, clipName);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public InvoiceClipBean readEntity(Cursor cursor, int offset) {
        return new InvoiceClipBean(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // clipId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1)); // clipName
    }

    @Override
    public void readEntity(Cursor cursor, InvoiceClipBean entity, int offset) {
        entity.setClipId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setClipName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final String updateKeyAfterInsert(InvoiceClipBean entity, long rowId) {
        return entity.getClipId();
    }

    @Override
    public String getKey(InvoiceClipBean entity) {
        if (entity != null) {
            return entity.getClipId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(InvoiceClipBean entity) {
        return entity.getClipId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
