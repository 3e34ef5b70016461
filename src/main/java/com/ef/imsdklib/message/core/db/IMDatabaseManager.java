package com.ef.imsdklib.message.core.db;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.ef.imsdklib.message.common.IMContext;

/**
 * 打开当前 IM 用户的数据库（库名带用户 id），并在登出、切换用户时关闭
 */
public class IMDatabaseManager {

    private static volatile IMDatabaseManager instance;

    private final IMDatabase imDatabase;

    private IMDatabaseManager() {
        String name = "im_" + IMContext.getInstance().getLoginUserId() + ".db";
        imDatabase = Room.databaseBuilder(IMContext.getInstance().getApplicationContext(), IMDatabase.class, name)
                .addMigrations(IMdatabaseMigration.MIGRATION_19_20, IMdatabaseMigration.MIGRATION_20_21,
                        IMdatabaseMigration.MIGRATION_21_22, IMdatabaseMigration.MIGRATION_22_23,
                        IMdatabaseMigration.MIGRATION_23_24, IMdatabaseMigration.MIGRATION_24_25)
                .allowMainThreadQueries()
                .build();
    }

    public static IMDatabaseManager getInstance() {
        if (instance == null) {
            synchronized (IMDatabaseManager.class) {
                if (instance == null) {
                    instance = new IMDatabaseManager();
                }
            }
        }
        return instance;
    }

    public IMDatabase getImDatabase() {
        return imDatabase;
    }

    public SupportSQLiteDatabase getSqLiteDatabase() {
        return imDatabase.getOpenHelper().getWritableDatabase();
    }

    /**
     * 关闭已打开的库；下次 getInstance 按当前登录用户重新打开
     */
    public static synchronized void close() {
        if (instance != null) {
            instance.imDatabase.close();
            instance = null;
        }
    }
}
