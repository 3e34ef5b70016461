/*
 * Maps FInvoiceBean objects to rows of the SQLite table FINVOICE_BEAN and back, on top of
 * greenDAO's AbstractDao. The Properties ordinals define the one column order that everything else
 * follows. createTable lays the columns out in that order, bindValues writes the field with
 * ordinal k to statement parameter k+1, and both readEntity methods read it from cursor position
 * offset+k, so any change to one of these must be made in all of them. The Long key lives in
 * "_id": an entity inserted with a null id gets a rowid from SQLite, and updateKeyAfterInsert
 * copies that rowid back onto the entity. A cached, lazily built query loads every row sharing one
 * INVOICE_CLIP_ID, which fills the to-many FInvoiceBean list of InvoiceClipBean.
 */
package com.landalin.invoiceocrlib.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landalin.invoiceocrlib.bean.FInvoiceBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * The Long type argument is the key type, matching the Long InvoiceId property at ordinal 0 and
 * the values handled by readKey, getKey and updateKeyAfterInsert.
 */
public class FInvoiceBeanDao extends AbstractDao<FInvoiceBean, Long> {

    /**
     * The same table name is also written out as a literal inside createTable and dropTable, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "FINVOICE_BEAN";
    /**
     * Properties of entity FInvoiceBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make this the primary key, stored in the "_id" column; its
         * boxed Long type lets it be null before the first insert.
         */
        public final static Property InvoiceId = new Property(0, Long.class, "invoiceId", true, "_id");
        /**
         * A primitive int, so the column is declared NOT NULL and is read without a null check.
         */
        public final static Property Status = new Property(1, int.class, "status", false, "STATUS");
        public final static Property InvoiceClipId = new Property(2, String.class, "invoiceClipId", false, "INVOICE_CLIP_ID");
        public final static Property ImgePath = new Property(3, String.class, "imgePath", false, "IMGE_PATH");
        /**
         * A primitive boolean that SQLite stores as INTEGER 1 or 0; bindValues writes that number
         * and readEntity turns any non-zero value back into true.
         */
        public final static Property Enable = new Property(4, boolean.class, "enable", false, "ENABLE");
        public final static Property CreateTime = new Property(5, String.class, "createTime", false, "CREATE_TIME");
        /**
         * Each underscore in the field name is doubled in the column name, so field F_GFMC maps to
         * column F__GFMC; queries must use the column name from this Property, not the field name.
         */
        public final static Property F_GFMC = new Property(6, String.class, "F_GFMC", false, "F__GFMC");
        public final static Property F_FPDM = new Property(7, String.class, "F_FPDM", false, "F__FPDM");
        public final static Property F_GFSH = new Property(8, String.class, "F_GFSH", false, "F__GFSH");
        public final static Property F_JYM = new Property(9, String.class, "F_JYM", false, "F__JYM");
        public final static Property F_FPHM = new Property(10, String.class, "F_FPHM", false, "F__FPHM");
        public final static Property F_ANGLE = new Property(11, String.class, "F_ANGLE", false, "F__ANGLE");
        public final static Property F_XFMC = new Property(12, String.class, "F_XFMC", false, "F__XFMC");
        public final static Property F_XFSH = new Property(13, String.class, "F_XFSH", false, "F__XFSH");
        public final static Property F_KPRQ = new Property(14, String.class, "F_KPRQ", false, "F__KPRQ");
        public final static Property F_JE = new Property(15, String.class, "F_JE", false, "F__JE");
        /**
         * F_STR04 sits at ordinal 16, between F_JE and F_FPTYPE, not in numeric order with the
         * other F_STR fields; its bind index is therefore 17 and its cursor position offset+16.
         */
        public final static Property F_STR04 = new Property(16, String.class, "F_STR04", false, "F__STR04");
        public final static Property F_FPTYPE = new Property(17, String.class, "F_FPTYPE", false, "F__FPTYPE");
        /**
         * This field's underscore is not doubled because it does not follow an upper-case prefix
         * the way the F_ fields do; its column is plainly INVOICE_TYPE.
         */
        public final static Property Invoice_type = new Property(18, String.class, "invoice_type", false, "INVOICE_TYPE");
        public final static Property F_JSHJ = new Property(19, String.class, "F_JSHJ", false, "F__JSHJ");
        public final static Property F_SE = new Property(20, String.class, "F_SE", false, "F__SE");
        public final static Property F_STATUS = new Property(21, String.class, "F_STATUS", false, "F__STATUS");
        public final static Property F_STR01 = new Property(22, String.class, "F_STR01", false, "F__STR01");
        public final static Property F_STR02 = new Property(23, String.class, "F_STR02", false, "F__STR02");
        public final static Property F_STR03 = new Property(24, String.class, "F_STR03", false, "F__STR03");
        public final static Property F_STR05 = new Property(25, String.class, "F_STR05", false, "F__STR05");
        public final static Property F_STR06 = new Property(26, String.class, "F_STR06", false, "F__STR06");
        public final static Property F_STR07 = new Property(27, String.class, "F_STR07", false, "F__STR07");
        public final static Property F_STR08 = new Property(28, String.class, "F_STR08", false, "F__STR08");
        public final static Property F_STR09 = new Property(29, String.class, "F_STR09", false, "F__STR09");
        public final static Property F_STR10 = new Property(30, String.class, "F_STR10", false, "F__STR10");
        public final static Property F_STR11 = new Property(31, String.class, "F_STR11", false, "F__STR11");
        public final static Property F_STR12 = new Property(32, String.class, "F_STR12", false, "F__STR12");
        /**
         * The F_STR fields continue out of numeric order here: 24 through 28 take ordinals 33 to
         * 37, before 13 and 17 through 23, and then 14 to 16 at the end. Any new column has to
         * follow this order, not the numbers in the names.
         */
        public final static Property F_STR24 = new Property(33, String.class, "F_STR24", false, "F__STR24");
        public final static Property F_STR25 = new Property(34, String.class, "F_STR25", false, "F__STR25");
        public final static Property F_STR26 = new Property(35, String.class, "F_STR26", false, "F__STR26");
        public final static Property F_STR27 = new Property(36, String.class, "F_STR27", false, "F__STR27");
        public final static Property F_STR28 = new Property(37, String.class, "F_STR28", false, "F__STR28");
        public final static Property F_STR13 = new Property(38, String.class, "F_STR13", false, "F__STR13");
        public final static Property F_STR17 = new Property(39, String.class, "F_STR17", false, "F__STR17");
        public final static Property F_STR18 = new Property(40, String.class, "F_STR18", false, "F__STR18");
        public final static Property F_STR19 = new Property(41, String.class, "F_STR19", false, "F__STR19");
        public final static Property F_STR20 = new Property(42, String.class, "F_STR20", false, "F__STR20");
        public final static Property F_STR21 = new Property(43, String.class, "F_STR21", false, "F__STR21");
        public final static Property F_STR22 = new Property(44, String.class, "F_STR22", false, "F__STR22");
        public final static Property F_STR23 = new Property(45, String.class, "F_STR23", false, "F__STR23");
        public final static Property F_STR14 = new Property(46, String.class, "F_STR14", false, "F__STR14");
        public final static Property F_STR15 = new Property(47, String.class, "F_STR15", false, "F__STR15");
        public final static Property F_STR16 = new Property(48, String.class, "F_STR16", false, "F__STR16");
        /**
         * Both underscores are doubled, giving column F__FILE__ID.
         */
        public final static Property F_FILE_ID = new Property(49, String.class, "F_FILE_ID", false, "F__FILE__ID");
        /**
         * Ordinal 50 is the last, so the table has 51 columns and statement parameters run from 1
         * to 51.
         */
        public final static Property F_FILE_NAME = new Property(50, String.class, "F_FILE_NAME", false, "F__FILE__NAME");
    }

    /**
     * Built lazily the first time the to-many query runs and then reused; access to it is guarded
     * by synchronizing on this DAO.
     */
    private Query<FInvoiceBean> invoiceClipBean_FInvoiceBeanListQuery;

    /**
     * The DaoConfig supplies the table metadata and database handle that AbstractDao uses for
     * every operation.
     */
    public FInvoiceBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This variant also attaches the DaoSession, which AbstractDao keeps alongside the config.
     */
    public FInvoiceBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: with ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS
        // "FINVOICE_BEAN", so running it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are declared in ordinal order. Only STATUS and ENABLE are NOT NULL, because
        // their fields are primitives. AUTOINCREMENT on "_id" keeps SQLite from reusing the rowid
        // of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"FINVOICE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: invoiceId
                "\"STATUS\" INTEGER NOT NULL ," + // 1: status
                "\"INVOICE_CLIP_ID\" TEXT," + // 2: invoiceClipId
                "\"IMGE_PATH\" TEXT," + // 3: imgePath
                "\"ENABLE\" INTEGER NOT NULL ," + // 4: enable
                "\"CREATE_TIME\" TEXT," + // 5: createTime
                "\"F__GFMC\" TEXT," + // 6: F_GFMC
                "\"F__FPDM\" TEXT," + // 7: F_FPDM
                "\"F__GFSH\" TEXT," + // 8: F_GFSH
                "\"F__JYM\" TEXT," + // 9: F_JYM
                "\"F__FPHM\" TEXT," + // 10: F_FPHM
                "\"F__ANGLE\" TEXT," + // 11: F_ANGLE
                "\"F__XFMC\" TEXT," + // 12: F_XFMC
                "\"F__XFSH\" TEXT," + // 13: F_XFSH
                "\"F__KPRQ\" TEXT," + // 14: F_KPRQ
                "\"F__JE\" TEXT," + // 15: F_JE
                "\"F__STR04\" TEXT," + // 16: F_STR04
                "\"F__FPTYPE\" TEXT," + // 17: F_FPTYPE
                "\"INVOICE_TYPE\" TEXT," + // 18: invoice_type
                "\"F__JSHJ\" TEXT," + // 19: F_JSHJ
                "\"F__SE\" TEXT," + // 20: F_SE
                "\"F__STATUS\" TEXT," + // 21: F_STATUS
                "\"F__STR01\" TEXT," + // 22: F_STR01
                "\"F__STR02\" TEXT," + // 23: F_STR02
                "\"F__STR03\" TEXT," + // 24: F_STR03
                "\"F__STR05\" TEXT," + // 25: F_STR05
                "\"F__STR06\" TEXT," + // 26: F_STR06
                "\"F__STR07\" TEXT," + // 27: F_STR07
                "\"F__STR08\" TEXT," + // 28: F_STR08
                "\"F__STR09\" TEXT," + // 29: F_STR09
                "\"F__STR10\" TEXT," + // 30: F_STR10
                "\"F__STR11\" TEXT," + // 31: F_STR11
                "\"F__STR12\" TEXT," + // 32: F_STR12
                "\"F__STR24\" TEXT," + // 33: F_STR24
                "\"F__STR25\" TEXT," + // 34: F_STR25
                "\"F__STR26\" TEXT," + // 35: F_STR26
                "\"F__STR27\" TEXT," + // 36: F_STR27
                "\"F__STR28\" TEXT," + // 37: F_STR28
                "\"F__STR13\" TEXT," + // 38: F_STR13
                "\"F__STR17\" TEXT," + // 39: F_STR17
                "\"F__STR18\" TEXT," + // 40: F_STR18
                "\"F__STR19\" TEXT," + // 41: F_STR19
                "\"F__STR20\" TEXT," + // 42: F_STR20
                "\"F__STR21\" TEXT," + // 43: F_STR21
                "\"F__STR22\" TEXT," + // 44: F_STR22
                "\"F__STR23\" TEXT," + // 45: F_STR23
                "\"F__STR14\" TEXT," + // 46: F_STR14
                "\"F__STR15\" TEXT," + // 47: F_STR15
                "\"F__STR16\" TEXT," + // 48: F_STR16
                "\"F__FILE__ID\" TEXT," + // 49: F_FILE_ID
                "\"F__FILE__NAME\" TEXT);"); // 50: F_FILE_NAME
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement has no guard, so SQLite reports an error when the
        // table does not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FINVOICE_BEAN\"";
        // This removes the table together with all its rows; createTable must be called again
        // before the DAO can store entities.
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FInvoiceBean entity) {
        // The statement may be reused from a previous entity; clearing it first makes every
        // parameter skipped below for a null field bind as NULL rather than keep the earlier
        // entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, which inserts NULL into the INTEGER PRIMARY KEY so
        // SQLite assigns the next rowid.
        Long invoiceId = entity.getInvoiceId();
        if (invoiceId != null) {
            stmt.bindLong(1, invoiceId);
        }
        // Status is a primitive int and is always bound, matching its NOT NULL column.
        stmt.bindLong(2, entity.getStatus());
 
        String invoiceClipId = entity.getInvoiceClipId();
        if (invoiceClipId != null) {
            stmt.bindString(3, invoiceClipId);
        }
 
        String imgePath = entity.getImgePath();
        if (imgePath != null) {
            stmt.bindString(4, imgePath);
        }
        // Example: an entity with enable true stores 1 in ENABLE, and false stores 0.
        stmt.bindLong(5, entity.getEnable() ? 1L: 0L);
 
        // From here on each String field is bound only when non-null, at parameter index
        // ordinal+1; createTime, at ordinal 5, goes to index 6.
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }
 
        String F_GFMC = entity.getF_GFMC();
        if (F_GFMC != null) {
            stmt.bindString(7, F_GFMC);
        }
 
        String F_FPDM = entity.getF_FPDM();
        if (F_FPDM != null) {
            stmt.bindString(8, F_FPDM);
        }
 
        String F_GFSH = entity.getF_GFSH();
        if (F_GFSH != null) {
            stmt.bindString(9, F_GFSH);
        }
 
        String F_JYM = entity.getF_JYM();
        if (F_JYM != null) {
            stmt.bindString(10, F_JYM);
        }
 
        String F_FPHM = entity.getF_FPHM();
        if (F_FPHM != null) {
            stmt.bindString(11, F_FPHM);
        }
 
        String F_ANGLE = entity.getF_ANGLE();
        if (F_ANGLE != null) {
            stmt.bindString(12, F_ANGLE);
        }
 
        String F_XFMC = entity.getF_XFMC();
        if (F_XFMC != null) {
            stmt.bindString(13, F_XFMC);
        }
 
        String F_XFSH = entity.getF_XFSH();
        if (F_XFSH != null) {
            stmt.bindString(14, F_XFSH);
        }
 
        String F_KPRQ = entity.getF_KPRQ();
        if (F_KPRQ != null) {
            stmt.bindString(15, F_KPRQ);
        }
 
        String F_JE = entity.getF_JE();
        if (F_JE != null) {
            stmt.bindString(16, F_JE);
        }
 
        // Example of the out-of-order layout: F_STR04 has ordinal 16 and so binds at index 17,
        // right after F_JE.
        String F_STR04 = entity.getF_STR04();
        if (F_STR04 != null) {
            stmt.bindString(17, F_STR04);
        }
 
        String F_FPTYPE = entity.getF_FPTYPE();
        if (F_FPTYPE != null) {
            stmt.bindString(18, F_FPTYPE);
        }
 
        String invoice_type = entity.getInvoice_type();
        if (invoice_type != null) {
            stmt.bindString(19, invoice_type);
        }
 
        String F_JSHJ = entity.getF_JSHJ();
        if (F_JSHJ != null) {
            stmt.bindString(20, F_JSHJ);
        }
 
        String F_SE = entity.getF_SE();
        if (F_SE != null) {
            stmt.bindString(21, F_SE);
        }
 
        String F_STATUS = entity.getF_STATUS();
        if (F_STATUS != null) {
            stmt.bindString(22, F_STATUS);
        }
 
        String F_STR01 = entity.getF_STR01();
        if (F_STR01 != null) {
            stmt.bindString(23, F_STR01);
        }
 
        String F_STR02 = entity.getF_STR02();
        if (F_STR02 != null) {
            stmt.bindString(24, F_STR02);
        }
 
        String F_STR03 = entity.getF_STR03();
        if (F_STR03 != null) {
            stmt.bindString(25, F_STR03);
        }
 
        String F_STR05 = entity.getF_STR05();
        if (F_STR05 != null) {
            stmt.bindString(26, F_STR05);
        }
 
        String F_STR06 = entity.getF_STR06();
        if (F_STR06 != null) {
            stmt.bindString(27, F_STR06);
        }
 
        String F_STR07 = entity.getF_STR07();
        if (F_STR07 != null) {
            stmt.bindString(28, F_STR07);
        }
 
        String F_STR08 = entity.getF_STR08();
        if (F_STR08 != null) {
            stmt.bindString(29, F_STR08);
        }
 
        String F_STR09 = entity.getF_STR09();
        if (F_STR09 != null) {
            stmt.bindString(30, F_STR09);
        }
 
        String F_STR10 = entity.getF_STR10();
        if (F_STR10 != null) {
            stmt.bindString(31, F_STR10);
        }
 
        String F_STR11 = entity.getF_STR11();
        if (F_STR11 != null) {
            stmt.bindString(32, F_STR11);
        }
 
        String F_STR12 = entity.getF_STR12();
        if (F_STR12 != null) {
            stmt.bindString(33, F_STR12);
        }
 
        // F_STR24 binds at 34 because its ordinal is 33; the index follows the ordinal, not the
        // number in the name.
        String F_STR24 = entity.getF_STR24();
        if (F_STR24 != null) {
            stmt.bindString(34, F_STR24);
        }
 
        String F_STR25 = entity.getF_STR25();
        if (F_STR25 != null) {
            stmt.bindString(35, F_STR25);
        }
 
        String F_STR26 = entity.getF_STR26();
        if (F_STR26 != null) {
            stmt.bindString(36, F_STR26);
        }
 
        String F_STR27 = entity.getF_STR27();
        if (F_STR27 != null) {
            stmt.bindString(37, F_STR27);
        }
 
        String F_STR28 = entity.getF_STR28();
        if (F_STR28 != null) {
            stmt.bindString(38, F_STR28);
        }
 
        String F_STR13 = entity.getF_STR13();
        if (F_STR13 != null) {
            stmt.bindString(39, F_STR13);
        }
 
        String F_STR17 = entity.getF_STR17();
        if (F_STR17 != null) {
            stmt.bindString(40, F_STR17);
        }
 
        String F_STR18 = entity.getF_STR18();
        if (F_STR18 != null) {
            stmt.bindString(41, F_STR18);
        }
 
        String F_STR19 = entity.getF_STR19();
        if (F_STR19 != null) {
            stmt.bindString(42, F_STR19);
        }
 
        String F_STR20 = entity.getF_STR20();
        if (F_STR20 != null) {
            stmt.bindString(43, F_STR20);
        }
 
        String F_STR21 = entity.getF_STR21();
        if (F_STR21 != null) {
            stmt.bindString(44, F_STR21);
        }
 
        String F_STR22 = entity.getF_STR22();
        if (F_STR22 != null) {
            stmt.bindString(45, F_STR22);
        }
 
        String F_STR23 = entity.getF_STR23();
        if (F_STR23 != null) {
            stmt.bindString(46, F_STR23);
        }
 
        String F_STR14 = entity.getF_STR14();
        if (F_STR14 != null) {
            stmt.bindString(47, F_STR14);
        }
 
        String F_STR15 = entity.getF_STR15();
        if (F_STR15 != null) {
            stmt.bindString(48, F_STR15);
        }
 
        String F_STR16 = entity.getF_STR16();
        if (F_STR16 != null) {
            stmt.bindString(49, F_STR16);
        }
 
        String F_FILE_ID = entity.getF_FILE_ID();
        if (F_FILE_ID != null) {
            stmt.bindString(50, F_FILE_ID);
        }
 
        // The last column, ordinal 50, binds at 51, so the statement must have 51 parameters in
        // column order.
        String F_FILE_NAME = entity.getF_FILE_NAME();
        if (F_FILE_NAME != null) {
            stmt.bindString(51, F_FILE_NAME);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FInvoiceBean entity) {
        // This overload takes the platform SQLiteStatement instead of greenDAO's
        // DatabaseStatement; its bindings mirror the other overload one for one, and the two must
        // stay identical.
        stmt.clearBindings();
 
        // As in the other overload, a null id is left as NULL so that SQLite chooses the key on
        // insert.
        Long invoiceId = entity.getInvoiceId();
        if (invoiceId != null) {
            stmt.bindLong(1, invoiceId);
        }
        // Status is always bound because its column is NOT NULL.
        stmt.bindLong(2, entity.getStatus());
 
        String invoiceClipId = entity.getInvoiceClipId();
        if (invoiceClipId != null) {
            stmt.bindString(3, invoiceClipId);
        }
 
        String imgePath = entity.getImgePath();
        if (imgePath != null) {
            stmt.bindString(4, imgePath);
        }
        // Stored as 1 or 0, matching the value readEntity tests against zero.
        stmt.bindLong(5, entity.getEnable() ? 1L: 0L);
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }
 
        String F_GFMC = entity.getF_GFMC();
        if (F_GFMC != null) {
            stmt.bindString(7, F_GFMC);
        }
 
        String F_FPDM = entity.getF_FPDM();
        if (F_FPDM != null) {
            stmt.bindString(8, F_FPDM);
        }
 
        String F_GFSH = entity.getF_GFSH();
        if (F_GFSH != null) {
            stmt.bindString(9, F_GFSH);
        }
 
        String F_JYM = entity.getF_JYM();
        if (F_JYM != null) {
            stmt.bindString(10, F_JYM);
        }
 
        String F_FPHM = entity.getF_FPHM();
        if (F_FPHM != null) {
            stmt.bindString(11, F_FPHM);
        }
 
        String F_ANGLE = entity.getF_ANGLE();
        if (F_ANGLE != null) {
            stmt.bindString(12, F_ANGLE);
        }
 
        String F_XFMC = entity.getF_XFMC();
        if (F_XFMC != null) {
            stmt.bindString(13, F_XFMC);
        }
 
        String F_XFSH = entity.getF_XFSH();
        if (F_XFSH != null) {
            stmt.bindString(14, F_XFSH);
        }
 
        String F_KPRQ = entity.getF_KPRQ();
        if (F_KPRQ != null) {
            stmt.bindString(15, F_KPRQ);
        }
 
        String F_JE = entity.getF_JE();
        if (F_JE != null) {
            stmt.bindString(16, F_JE);
        }
 
        String F_STR04 = entity.getF_STR04();
        if (F_STR04 != null) {
            stmt.bindString(17, F_STR04);
        }
 
        String F_FPTYPE = entity.getF_FPTYPE();
        if (F_FPTYPE != null) {
            stmt.bindString(18, F_FPTYPE);
        }
 
        String invoice_type = entity.getInvoice_type();
        if (invoice_type != null) {
            stmt.bindString(19, invoice_type);
        }
 
        String F_JSHJ = entity.getF_JSHJ();
        if (F_JSHJ != null) {
            stmt.bindString(20, F_JSHJ);
        }
 
        String F_SE = entity.getF_SE();
        if (F_SE != null) {
            stmt.bindString(21, F_SE);
        }
 
        String F_STATUS = entity.getF_STATUS();
        if (F_STATUS != null) {
            stmt.bindString(22, F_STATUS);
        }
 
        String F_STR01 = entity.getF_STR01();
        if (F_STR01 != null) {
            stmt.bindString(23, F_STR01);
        }
 
        String F_STR02 = entity.getF_STR02();
        if (F_STR02 != null) {
            stmt.bindString(24, F_STR02);
        }
 
        String F_STR03 = entity.getF_STR03();
        if (F_STR03 != null) {
            stmt.bindString(25, F_STR03);
        }
 
        String F_STR05 = entity.getF_STR05();
        if (F_STR05 != null) {
            stmt.bindString(26, F_STR05);
        }
 
        String F_STR06 = entity.getF_STR06();
        if (F_STR06 != null) {
            stmt.bindString(27, F_STR06);
        }
 
        String F_STR07 = entity.getF_STR07();
        if (F_STR07 != null) {
            stmt.bindString(28, F_STR07);
        }
 
        String F_STR08 = entity.getF_STR08();
        if (F_STR08 != null) {
            stmt.bindString(29, F_STR08);
        }
 
        String F_STR09 = entity.getF_STR09();
        if (F_STR09 != null) {
            stmt.bindString(30, F_STR09);
        }
 
        String F_STR10 = entity.getF_STR10();
        if (F_STR10 != null) {
            stmt.bindString(31, F_STR10);
        }
 
        String F_STR11 = entity.getF_STR11();
        if (F_STR11 != null) {
            stmt.bindString(32, F_STR11);
        }
 
        String F_STR12 = entity.getF_STR12();
        if (F_STR12 != null) {
            stmt.bindString(33, F_STR12);
        }
 
        // Out-of-order block again: F_STR24 at ordinal 33 uses index 34 here too.
        String F_STR24 = entity.getF_STR24();
        if (F_STR24 != null) {
            stmt.bindString(34, F_STR24);
        }
 
        String F_STR25 = entity.getF_STR25();
        if (F_STR25 != null) {
            stmt.bindString(35, F_STR25);
        }
 
        String F_STR26 = entity.getF_STR26();
        if (F_STR26 != null) {
            stmt.bindString(36, F_STR26);
        }
 
        String F_STR27 = entity.getF_STR27();
        if (F_STR27 != null) {
            stmt.bindString(37, F_STR27);
        }
 
        String F_STR28 = entity.getF_STR28();
        if (F_STR28 != null) {
            stmt.bindString(38, F_STR28);
        }
 
        String F_STR13 = entity.getF_STR13();
        if (F_STR13 != null) {
            stmt.bindString(39, F_STR13);
        }
 
        String F_STR17 = entity.getF_STR17();
        if (F_STR17 != null) {
            stmt.bindString(40, F_STR17);
        }
 
        String F_STR18 = entity.getF_STR18();
        if (F_STR18 != null) {
            stmt.bindString(41, F_STR18);
        }
 
        String F_STR19 = entity.getF_STR19();
        if (F_STR19 != null) {
            stmt.bindString(42, F_STR19);
        }
 
        String F_STR20 = entity.getF_STR20();
        if (F_STR20 != null) {
            stmt.bindString(43, F_STR20);
        }
 
        String F_STR21 = entity.getF_STR21();
        if (F_STR21 != null) {
            stmt.bindString(44, F_STR21);
        }
 
        String F_STR22 = entity.getF_STR22();
        if (F_STR22 != null) {
            stmt.bindString(45, F_STR22);
        }
 
        String F_STR23 = entity.getF_STR23();
        if (F_STR23 != null) {
            stmt.bindString(46, F_STR23);
        }
 
        String F_STR14 = entity.getF_STR14();
        if (F_STR14 != null) {
            stmt.bindString(47, F_STR14);
        }
 
        String F_STR15 = entity.getF_STR15();
        if (F_STR15 != null) {
            stmt.bindString(48, F_STR15);
        }
 
        String F_STR16 = entity.getF_STR16();
        if (F_STR16 != null) {
            stmt.bindString(49, F_STR16);
        }
 
        String F_FILE_ID = entity.getF_FILE_ID();
        if (F_FILE_ID != null) {
            stmt.bindString(50, F_FILE_ID);
        }
 
        // The final parameter, index 51, matches the last column declared in createTable.
        String F_FILE_NAME = entity.getF_FILE_NAME();
        if (F_FILE_NAME != null) {
            stmt.bindString(51, F_FILE_NAME);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is the position of this entity's first column in the cursor; it is non-zero
        // when the cursor carries other columns first. The key is read from that first position
        // and becomes null when the column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FInvoiceBean readEntity(Cursor cursor, int offset) {
        // Builds the entity through its all-fields constructor, whose argument order must match
        // the ordinals. Status and enable are read without null checks because their columns are
        // NOT NULL, and enable is true for any non-zero stored value. Example: with offset 0,
        // F_STR04 comes from cursor column 16.
        FInvoiceBean entity = new FInvoiceBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // invoiceId
            cursor.getInt(offset + 1), // status
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // invoiceClipId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imgePath
            cursor.getShort(offset + 4) != 0, // enable
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // createTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // F_GFMC
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // F_FPDM
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // F_GFSH
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // F_JYM
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // F_FPHM
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // F_ANGLE
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // F_XFMC
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // F_XFSH
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // F_KPRQ
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // F_JE
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // F_STR04
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // F_FPTYPE
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // invoice_type
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // F_JSHJ
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // F_SE
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // F_STATUS
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // F_STR01
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // F_STR02
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // F_STR03
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // F_STR05
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // F_STR06
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // F_STR07
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // F_STR08
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // F_STR09
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // F_STR10
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // F_STR11
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // F_STR12
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // F_STR24
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // F_STR25
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // F_STR26
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // F_STR27
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // F_STR28
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // F_STR13
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // F_STR17
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // F_STR18
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // F_STR19
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // F_STR20
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // F_STR21
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // F_STR22
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // F_STR23
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // F_STR14
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // F_STR15
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // F_STR16
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // F_FILE_ID
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50) // F_FILE_NAME
        );
        // A new object is returned for each row; the existing-entity variant below overwrites an
        // object in place instead.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FInvoiceBean entity, int offset) {
        // Overwrites every field of an existing entity from the row at the given offset, so fields
        // that are NULL in the row become null on the object and do not keep their old values.
        entity.setInvoiceId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Status is read straight as an int, because its NOT NULL column never holds NULL.
        entity.setStatus(cursor.getInt(offset + 1));
        entity.setInvoiceClipId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImgePath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Any non-zero stored value becomes true, the same rule the constructing readEntity uses.
        entity.setEnable(cursor.getShort(offset + 4) != 0);
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setF_GFMC(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setF_FPDM(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setF_GFSH(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setF_JYM(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setF_FPHM(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setF_ANGLE(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setF_XFMC(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setF_XFSH(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setF_KPRQ(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setF_JE(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setF_STR04(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setF_FPTYPE(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setInvoice_type(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setF_JSHJ(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setF_SE(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setF_STATUS(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setF_STR01(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setF_STR02(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setF_STR03(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setF_STR05(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setF_STR06(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setF_STR07(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setF_STR08(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setF_STR09(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setF_STR10(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setF_STR11(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setF_STR12(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setF_STR24(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setF_STR25(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setF_STR26(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setF_STR27(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setF_STR28(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setF_STR13(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setF_STR17(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setF_STR18(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setF_STR19(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setF_STR20(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setF_STR21(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setF_STR22(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setF_STR23(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setF_STR14(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setF_STR15(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setF_STR16(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        // The last two reads, offsets 49 and 50, cover the file id and file name columns, ending
        // the 51-column row.
        entity.setF_FILE_ID(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setF_FILE_NAME(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FInvoiceBean entity, long rowId) {
        // Writes the SQLite-assigned rowid back onto the entity; without this, an entity inserted
        // with a null id would still have no key, and later updates or deletes through this DAO
        // could not find its row.
        entity.setInvoiceId(rowId);
        // The rowid is returned boxed as the Long key, the same value now held by the entity.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FInvoiceBean entity) {
        // Returns null both for a null entity and for an entity that has not been inserted yet.
        if(entity != null) {
            return entity.getInvoiceId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(FInvoiceBean entity) {
        // The entity must be non-null because it is dereferenced directly; a null id means it has
        // no row yet.
        return entity.getInvoiceId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update operations on this entity type.
        return true;
    }
    
    /** Internal query to resolve the "invoiceClipBean_FInvoiceBeanList" to-many relationship of InvoiceClipBean. */
    public List<FInvoiceBean> _queryInvoiceClipBean_FInvoiceBeanList(String invoiceClipId) {
        // The lock on this DAO ensures the shared query is built at most once, even when several
        // threads arrive here together.
        synchronized (this) {
            // Only the first call builds the query; later calls reuse it with a new parameter
            // value.
            if (invoiceClipBean_FInvoiceBeanListQuery == null) {
                QueryBuilder<FInvoiceBean> queryBuilder = queryBuilder();
                // The null passed to eq only reserves parameter slot 0 in the built query; the
                // real clip id is supplied per call below.
                queryBuilder.where(Properties.InvoiceClipId.eq(null));
                // The built query is stored in the field, so the query builder work happens only
                // once.
                invoiceClipBean_FInvoiceBeanListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns an instance tied to the calling thread, so setting its
        // parameter does not change the value seen by queries running on other threads.
        Query<FInvoiceBean> query = invoiceClipBean_FInvoiceBeanListQuery.forCurrentThread();
        // Binds the clip id into slot 0. Example: passing "7" selects the rows whose
        // INVOICE_CLIP_ID is "7".
        query.setParameter(0, invoiceClipId);
        // Runs the query and returns all matching rows, in whatever order the database returns
        // them, since no ordering was set. The list is empty when no row has that clip id.
        return query.list();
    }

}
