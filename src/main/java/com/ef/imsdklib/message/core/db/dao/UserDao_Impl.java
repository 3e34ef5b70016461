/*
 * Stores and reads contact data in a Room database across two tables: `User` rows hold profile
 * fields, and `Friends` rows hold per-contact settings for the same userId. Writes go through
 * insertion, update and shared-statement helpers built once in the constructor. Each write runs in
 * its own blocking transaction on the caller's thread. The two delete methods never remove rows;
 * they set `enable` to 0, and most read queries filter on an `enable` column so disabled entries
 * drop out. Reads join the two tables, copy each cursor row field by field into a `User` model,
 * and return Guava `ListenableFuture`s whose queries run on the database's query executor rather
 * than on the calling thread.
 */
package com.ef.imsdklib.message.core.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.guava.GuavaRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ef.imsdklib.message.core.db.RoomConverters;
import com.ef.imsdklib.message.core.db.entity.FriendTable;
import com.ef.imsdklib.message.core.db.entity.UserTable;
import com.ef.imsdklib.message.model.User;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * No method here caches rows, so each read reflects the tables at the moment its future executes,
 * not when the method was called. All helpers are tied to the single `RoomDatabase` passed to the
 * constructor.
 */
public final class UserDao_Impl implements UserDao {

    /**
     * Supplies the transactions that frame every write and the query executor that runs every
     * returned future; every adapter and shared statement below is bound to this same instance.
     */
    private final RoomDatabase db;
    /**
     * Writes whole `User` rows with INSERT OR REPLACE, so a row whose key conflicts with an
     * existing one replaces it instead of failing; used only by `insertOrReplace`.
     */
    private final EntityInsertionAdapter<UserTable> userInsertionAdapter;
    /**
     * Same replace-on-conflict insert for `Friends` rows; used only by `insertOrReplaceFriend`.
     */
    private final EntityInsertionAdapter<FriendTable> friendInsertionAdapter;
    /**
     * Rewrites all 22 columns of the `User` row whose userId equals the entity's id; used by
     * `updateUsers`. An entity with no matching row changes nothing and raises no error, because
     * an UPDATE that matches zero rows is not a failure in SQLite.
     */
    private final EntityDeletionOrUpdateAdapter<UserTable> userUpdateAdapter;
    /**
     * Rewrites all eight `Friends` columns for the row matched by userId; used by `updateFriends`,
     * with the same zero-match behaviour as the `User` updater.
     */
    private final EntityDeletionOrUpdateAdapter<FriendTable> friendUpdateAdapter;
    /**
     * Reusable compiled statement that sets a `User` row's `enable` to 0. `deleteUser` acquires
     * it, binds the id, and releases it in a finally block, so the next call can reuse it.
     */
    private final SharedSQLiteStatement deleteUserStatement;
    /**
     * Counterpart statement for `Friends` rows, driven by `deleteFriend` in the same acquire,
     * bind, execute and release pattern.
     */
    private final SharedSQLiteStatement deleteFriendStatement;


    /**
     * Only stores six anonymous helpers. Their SQL text is asked for through `createQuery` when a
     * helper is first acquired for a write, so nothing here touches the database.
     */
    public UserDao_Impl(RoomDatabase __db) {
        this.db = __db;
        this.userInsertionAdapter = new EntityInsertionAdapter<UserTable>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes the placeholder numbers used by bind below: userId
                // is 1, planet is 21 and enable is 22. Adding or moving a column means renumbering
                // every bind call in the same order; otherwise values land silently in the wrong
                // column.
                return "INSERT OR REPLACE INTO `User` (`userId`,`name`,`nickName`,`nickname_py_initial`,`nickname_py_quanpin`,`sex`,`phone`,`mobilephone`,`avatar`,`email`,`sigNature`,`deptId`,`type`,`publicType`,`walletAddress`,`publicKey`,`wechatQrUrl`,`zhifubaoQrUrl`,`RSAPublicKey`,`stranger_chat`,`planet`,`enable`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserTable value) {
                // Each getter is null-checked before binding because unboxing a null number for
                // `bindLong` would throw; a null field is written as SQL NULL instead. Numeric
                // fields go through `bindLong` and text fields through `bindString`.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                // Both name variants and their two derived columns (positions 3 to 5) are stored
                // as given; nothing here computes them from the nickname, so the caller must fill
                // them in for the search query to match on them.
                if (value.getNickName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getNickName());
                }
                if (value.getNickNamePyInitial() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getNickNamePyInitial());
                }
                if (value.getNickNameQuanPin() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getNickNameQuanPin());
                }
                if (value.getSex() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getSex());
                }
                if (value.getPhone() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPhone());
                }
                if (value.getMobilePhone() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getMobilePhone());
                }
                if (value.getAvatar() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getAvatar());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getEmail());
                }
                if (value.getSigNature() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getSigNature());
                }
                // `deptId`, `type` and `publicType` are the plain numeric columns besides userId.
                // Each is widened to long for binding and read back with `getInt` by the queries,
                // so values outside the int range would not survive the round trip.
                if (value.getDeptId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getDeptId());
                }
                // `type` is the column the list queries split on: 0 for `queryAllFriend` and
                // `queryUserByKeyword`, 1 for `queryAllOfficialNumber`. A NULL type written here
                // keeps the row out of all three lists.
                if (value.getType() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getType());
                }
                if (value.getPublicType() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, value.getPublicType());
                }
                if (value.getWalletAddress() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getWalletAddress());
                }
                if (value.getPublicKey() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getPublicKey());
                }
                // Position 17 binds `getWeixinQrUrl` into the column named `wechatQrUrl`; the
                // model's getter name and the column name differ, and the queries map the column
                // back through `setWeixinQrUrl`.
                if (value.getWeixinQrUrl() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getWeixinQrUrl());
                }
                if (value.getZhifubaoQrUrl() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getZhifubaoQrUrl());
                }
                // Position 19 writes `getRsaPublicKey` into the `RSAPublicKey` column, separate
                // from the `publicKey` column at position 16; both are plain text bindings.
                if (value.getRsaPublicKey() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getRsaPublicKey());
                }
                // The Boolean is turned into a column value by
                // `RoomConverters.BoolConverter.boolToInt`, and that result, not the Boolean
                // itself, decides between NULL and a number. The queries decode the same column
                // with `intToBool`, so the two converter methods must stay inverse to each other.
                final Integer _tmp = RoomConverters.BoolConverter.boolToInt(value.getAllowStrangerChat());
                if (_tmp == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, _tmp);
                }
                if (value.getPlanet() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getPlanet());
                }
                // `enable` is the flag that `deleteUser` sets to 0. Because the whole row is
                // replaced, re-inserting a user overwrites it with whatever the converter yields
                // for `getEnable()`, which can undo an earlier soft delete.
                final Integer _tmp_1 = RoomConverters.BoolConverter.boolToInt(value.getEnable());
                if (_tmp_1 == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, _tmp_1);
                }
            }
        };
        this.friendInsertionAdapter = new EntityInsertionAdapter<FriendTable>(__db) {
            @Override
            public String createQuery() {
                // `Friends` rows carry userId plus per-contact settings; their placeholders run 1
                // to 8 in the order listed, and bind below follows that order exactly. Profile
                // data lives only in `User` and is joined in by the queries.
                return "INSERT OR REPLACE INTO `Friends` (`userId`,`reMark`,`remark_py_initial`,`remark_py_quanpin`,`isImportent`,`isBother`,`isTop`,`enable`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FriendTable value) {
                // This userId is what the join queries match against `User.userId`, so a `Friends`
                // row is shown with profile fields only when a `User` row has the same id.
                if (value.getUserId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getUserId());
                }
                // The remark text and its two derived columns (positions 2 to 4) are the `Friends`
                // fields that `queryUserByKeyword` searches. Leaving them null keeps that row from
                // matching through those three conditions.
                if (value.getReMark() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getReMark());
                }
                if (value.getRemarkPyInitial() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getRemarkPyInitial());
                }
                if (value.getRemarkQuanPin() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getRemarkQuanPin());
                }
                // Flags occupy placeholders 5 to 8 and are converted one by one, so a null in one
                // flag becomes NULL in its own column without affecting the others.
                final Integer _tmp = RoomConverters.BoolConverter.boolToInt(value.getImportantContacts());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp);
                }
                final Integer _tmp_1 = RoomConverters.BoolConverter.boolToInt(value.getBother());
                if (_tmp_1 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp_1);
                }
                final Integer _tmp_2 = RoomConverters.BoolConverter.boolToInt(value.getTop());
                if (_tmp_2 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp_2);
                }
                // This `enable` value is what `getFriendById`, `queryAllFriend` and
                // `queryAllOfficialNumber` test for 1, so it controls whether the friend is listed
                // at all.
                final Integer _tmp_3 = RoomConverters.BoolConverter.boolToInt(value.getEnable());
                if (_tmp_3 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp_3);
                }
            }
        };
        this.userUpdateAdapter = new EntityDeletionOrUpdateAdapter<UserTable>(__db) {
            @Override
            public String createQuery() {
                // SET lists all 22 columns, userId included, and WHERE compares against the same
                // `getId` value, so the key is rewritten to itself. OR ABORT makes a constraint
                // violation abort this statement and throw, which the caller's transaction then
                // rolls back.
                return "UPDATE OR ABORT `User` SET `userId` = ?,`name` = ?,`nickName` = ?,`nickname_py_initial` = ?,`nickname_py_quanpin` = ?,`sex` = ?,`phone` = ?,`mobilephone` = ?,`avatar` = ?,`email` = ?,`sigNature` = ?,`deptId` = ?,`type` = ?,`publicType` = ?,`walletAddress` = ?,`publicKey` = ?,`wechatQrUrl` = ?,`zhifubaoQrUrl` = ?,`RSAPublicKey` = ?,`stranger_chat` = ?,`planet` = ?,`enable` = ? WHERE `userId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserTable value) {
                // Placeholders 1 to 22 are bound exactly as in the insert adapter; only the
                // trailing WHERE value at position 23 is new.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getNickName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getNickName());
                }
                if (value.getNickNamePyInitial() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getNickNamePyInitial());
                }
                if (value.getNickNameQuanPin() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getNickNameQuanPin());
                }
                if (value.getSex() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getSex());
                }
                if (value.getPhone() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPhone());
                }
                if (value.getMobilePhone() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getMobilePhone());
                }
                if (value.getAvatar() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getAvatar());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getEmail());
                }
                if (value.getSigNature() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getSigNature());
                }
                if (value.getDeptId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getDeptId());
                }
                if (value.getType() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getType());
                }
                if (value.getPublicType() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, value.getPublicType());
                }
                if (value.getWalletAddress() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getWalletAddress());
                }
                if (value.getPublicKey() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getPublicKey());
                }
                if (value.getWeixinQrUrl() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getWeixinQrUrl());
                }
                if (value.getZhifubaoQrUrl() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getZhifubaoQrUrl());
                }
                if (value.getRsaPublicKey() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getRsaPublicKey());
                }
                // The same converter path as the insert, so an update can flip `stranger_chat`
                // between a number and NULL depending on what `boolToInt` returns for the model's
                // value.
                final Integer _tmp = RoomConverters.BoolConverter.boolToInt(value.getAllowStrangerChat());
                if (_tmp == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, _tmp);
                }
                if (value.getPlanet() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getPlanet());
                }
                // Updating with the model's `enable` value can re-enable or disable the user in
                // one call; the soft-delete state is just this column.
                final Integer _tmp_1 = RoomConverters.BoolConverter.boolToInt(value.getEnable());
                if (_tmp_1 == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, _tmp_1);
                }
                // Placeholder 23 feeds the WHERE clause with the same id as placeholder 1. For a
                // `UserTable` with id 42, both ?1 and ?23 get 42, so the row with userId 42 is
                // rewritten. With a null id, ?23 is NULL, and `userId = NULL` is never true, so no
                // row changes.
                if (value.getId() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindLong(23, value.getId());
                }
            }
        };
        this.friendUpdateAdapter = new EntityDeletionOrUpdateAdapter<FriendTable>(__db) {
            @Override
            public String createQuery() {
                // Same layout as the `User` update: eight SET placeholders, then userId again for
                // WHERE, nine values in all.
                return "UPDATE OR ABORT `Friends` SET `userId` = ?,`reMark` = ?,`remark_py_initial` = ?,`remark_py_quanpin` = ?,`isImportent` = ?,`isBother` = ?,`isTop` = ?,`enable` = ? WHERE `userId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FriendTable value) {
                if (value.getUserId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getUserId());
                }
                if (value.getReMark() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getReMark());
                }
                if (value.getRemarkPyInitial() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getRemarkPyInitial());
                }
                if (value.getRemarkQuanPin() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getRemarkQuanPin());
                }
                // The flag block binds positions 5 to 8 in the same order as the insert, so the
                // insert and update column lists must be changed together.
                final Integer _tmp = RoomConverters.BoolConverter.boolToInt(value.getImportantContacts());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp);
                }
                final Integer _tmp_1 = RoomConverters.BoolConverter.boolToInt(value.getBother());
                if (_tmp_1 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp_1);
                }
                final Integer _tmp_2 = RoomConverters.BoolConverter.boolToInt(value.getTop());
                if (_tmp_2 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp_2);
                }
                // Writing `enable` through an update is the only path here besides `deleteFriend`
                // that changes a friend's visibility without replacing the whole row.
                final Integer _tmp_3 = RoomConverters.BoolConverter.boolToInt(value.getEnable());
                if (_tmp_3 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp_3);
                }
                // The ninth value repeats `getUserId` for the WHERE clause. A `Friends` update for
                // userId 7 binds 7 at positions 1 and 9 and leaves rows for other ids untouched.
                if (value.getUserId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getUserId());
                }
            }
        };
        this.deleteUserStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Soft delete: the `User` row stays, with `enable` set to 0, so `getUserById`
                // still finds it. The friend-list queries test the `Friends` table's `enable`, not
                // this one, so this update alone does not hide a user from them.
                final String _query = "update User set enable =0 where userId=?";
                return _query;
            }
        };
        this.deleteFriendStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The table name is lowercase here while the adapters quote `Friends`; SQLite
                // matches table names case-insensitively, so both reach the same table. Setting
                // `enable` to 0 removes the entry from `getFriendById`, `queryAllFriend` and
                // `queryAllOfficialNumber`, and nulls the `Friends` fields in `getUserById`, whose
                // join requires `b.enable=1`.
                final String _query = "update friends set enable =0 where userId=?";
                return _query;
            }
        };
    }

    /**
     * Inserts a batch of `User` rows in a single transaction; each row replaces any existing row
     * it conflicts with.
     */
    @Override
    public void insertOrReplace(final UserTable... tables) {
        // Room guard that fails fast if this blocking write is attempted from inside a suspending
        // (coroutine) transaction.
        this.db.assertNotSuspendingTransaction();
        // All rows of the varargs batch share one transaction. Either every row is written, or, if
        // any insert throws, `endTransaction` rolls them all back because
        // `setTransactionSuccessful` was never reached.
        this.db.beginTransaction();
        try {
            // `insert` runs the cached INSERT OR REPLACE once per array element, reusing one
            // compiled statement. An empty array writes nothing and commits an empty transaction.
            this.userInsertionAdapter.insert(tables);
            // Marking success must come after the last write: anything that throws before this
            // line leaves the transaction unmarked and rolled back.
            this.db.setTransactionSuccessful();
        } finally {
            // `endTransaction` is in finally so the transaction is closed on both success and
            // exception; otherwise this thread would keep an open transaction holding the
            // database.
            this.db.endTransaction();
        }
    }

    /**
     * Inserts a batch of `Friends` rows in one transaction, with the same all-or-nothing rule as
     * `insertOrReplace`.
     */
    @Override
    public void insertOrReplaceFriend(final FriendTable... friends) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // A friend whose userId conflicts with an existing row replaces it, `enable` flag
            // included, so re-adding a soft-deleted friend can make it visible again, depending on
            // the value its `enable` field converts to.
            this.friendInsertionAdapter.insert(friends);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Updates existing `User` rows by id; ids with no row are skipped without error, and rows are
     * never created here.
     */
    @Override
    public void updateUsers(final UserTable... user) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // `handleMultiple` binds and executes the UPDATE once per element and sums the
            // changed-row counts. That count is discarded here, so callers cannot tell whether any
            // row matched.
            this.userUpdateAdapter.handleMultiple(user);
            this.db.setTransactionSuccessful();
        } finally {
            // Rollback on failure covers every element of this call, not only the one that threw.
            this.db.endTransaction();
        }
    }

    /**
     * Updates existing `Friends` rows matched by userId, in a single transaction.
     */
    @Override
    public void updateFriends(final FriendTable... friendTables) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // An exception from any element, such as an OR ABORT constraint failure, skips
            // `setTransactionSuccessful`, so earlier elements of the same call are rolled back
            // too.
            this.friendUpdateAdapter.handleMultiple(friendTables);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Marks the `User` row with this id disabled; an id with no row updates nothing and raises no
     * error. The int is bound with `bindLong`, so negative values are passed through unchanged.
     */
    @Override
    public void deleteUser(final int userId) {
        this.db.assertNotSuspendingTransaction();
        // `acquire` hands out the shared compiled statement. It is bound before the try block, and
        // the finally block returns it, so a completed or failed execution always gives it back.
        final SupportSQLiteStatement _stmt = this.deleteUserStatement.acquire();
        int _argIndex = 1;
        // The statement has one placeholder, so index 1 is the only binding; the value replaces
        // whatever a previous caller bound there.
        _stmt.bindLong(_argIndex, userId);
        // A transaction around a single UPDATE is still opened so this write follows the same
        // commit rules as the batch methods.
        this.db.beginTransaction();

        try {
            // `executeUpdateDelete` returns the number of rows changed, 0 when the id is absent;
            // the value is dropped.
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            // Releasing lets the next `deleteUser` call reuse this compiled statement instead of
            // compiling a new one. Keeping it in the same finally block as `endTransaction` means
            // neither cleanup is skipped on an exception.
            this.deleteUserStatement.release(_stmt);
        }
    }

    /**
     * Disables the `Friends` row for this id. The `User` row with the same id is left as it was,
     * so `getUserById` still returns the profile, with the per-contact fields null.
     */
    @Override
    public void deleteFriend(final int userId) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteFriendStatement.acquire();
        int _argIndex = 1;
        // Bound to the single placeholder in the `friends` UPDATE; the same acquire and release
        // rules as `deleteUser` apply.
        _stmt.bindLong(_argIndex, userId);
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            // Returned to the shared slot after the transaction closes, mirroring `deleteUser`.
            this.deleteFriendStatement.release(_stmt);
        }
    }

    /**
     * Returns a future for one user by id, merged with that user's enabled `Friends` settings when
     * such a row exists; the future's value is null when no `User` row has the id.
     */
    @Override
    public ListenableFuture<User> getUserById(final int mUserId) {
        // Reads the `User` row by id and, through the LEFT JOIN, the selected `Friends` columns
        // only when that row has `enable=1`. With no `User` row the result is empty. With a `User`
        // row but no enabled `Friends` row, the `Friends` columns come back NULL. The `enable`
        // column in the result comes from `a.*`, the `User` row, because `b.enable` is not
        // selected.
        final String _sql = "select   a.*,b.remark_py_quanpin,b.remark_py_initial,b.isBother,b.isImportent,b.isTop,b.reMark from User as a  left join Friends  as b on a.userId = b.userId and b.enable=1  where a.userId=?";
        // One placeholder, so the pooled query is acquired with an argument count of 1; the count
        // must match the number of ? in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, mUserId);
        // The same signal is passed to the cursor query and to the future, so cancelling the
        // future can interrupt a query that is still running.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false means the read runs without a wrapping transaction. The trailing true tells
        // GuavaRoom to release the pooled `RoomSQLiteQuery` once the callable finishes, so
        // `_statement` must not be used after this method returns.
        return GuavaRoom.createListenableFuture(this.db, false, new Callable<User>() {
            @Override
            public User call() throws Exception {
                // The query runs here, on the executor thread, when the future executes, not when
                // `getUserById` is called. With copying turned off, rows are read straight from
                // this cursor.
                final Cursor _cursor =
                        DBUtil.query(UserDao_Impl.this.db, _statement, false, _cancellationSignal);
                try {
                    // Column positions are looked up by name once and reused for every field.
                    // `getColumnIndexOrThrow` throws if a name is missing from the result, so
                    // renaming a table column without updating these strings makes the future fail
                    // instead of returning partial data.
                    final int _cursorIndexOfUserId =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfName =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfNickName =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
                    final int _cursorIndexOfNickNamePyInitial =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "nickname_py_initial");
                    final int _cursorIndexOfNickNameQuanPin =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "nickname_py_quanpin");
                    final int _cursorIndexOfSex =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
                    final int _cursorIndexOfPhone =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                    final int _cursorIndexOfMobilePhone =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "mobilephone");
                    final int _cursorIndexOfAvatar =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                    final int _cursorIndexOfEmail =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfSigNature =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "sigNature");
                    final int _cursorIndexOfDeptId =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "deptId");
                    final int _cursorIndexOfType =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfPublicType =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "publicType");
                    final int _cursorIndexOfWalletAddress =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "walletAddress");
                    final int _cursorIndexOfPublicKey =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "publicKey");
                    // The result column is named `wechatQrUrl` even though the model's field is
                    // set through `setWeixinQrUrl`; the string here must follow the column, not
                    // the model.
                    final int _cursorIndexOfWeixinQrUrl =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "wechatQrUrl");
                    final int _cursorIndexOfZhifubaoQrUrl = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "zhifubaoQrUrl");
                    final int _cursorIndexOfRsaPublicKey =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "RSAPublicKey");
                    final int _cursorIndexOfAllowStrangerChat =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "stranger_chat");
                    final int _cursorIndexOfPlanet =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "planet");
                    // Only one `enable` column exists in this query's result, from `a.*`, so this
                    // index unambiguously points at the `User` flag.
                    final int _cursorIndexOfEnable =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
                    // These `Friends`-side columns are picked explicitly in the SELECT list; they
                    // are NULL whenever the LEFT JOIN found no enabled `Friends` row.
                    final int _cursorIndexOfRemarkQuanPin =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "remark_py_quanpin");
                    final int _cursorIndexOfRemarkPyInitial =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "remark_py_initial");
                    final int _cursorIndexOfBother =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "isBother");
                    final int _cursorIndexOfImportantContacts =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "isImportent");
                    final int _cursorIndexOfTop =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
                    final int _cursorIndexOfReMark =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "reMark");
                    final User _result;
                    // Only the first row is mapped. If the join produced several rows for one id,
                    // for example more than one enabled `Friends` row with that userId, the rest
                    // are ignored. If it produced none, the future completes with null.
                    if (_cursor.moveToFirst()) {
                        _result = new User();
                        final Integer _tmpId;
                        // Each nullable column is checked with `isNull` before reading, because
                        // `getInt` on a NULL column yields 0. This keeps a missing id
                        // distinguishable from a stored 0.
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpId = null;
                        } else {
                            // `getInt` reads the id as a 32-bit value even though it was bound
                            // with `bindLong`; ids stay exact only while they fit in an int.
                            _tmpId = _cursor.getInt(_cursorIndexOfUserId);
                        }
                        _result.setId(_tmpId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _result.setName(_tmpName);
                        final String _tmpNickName;
                        if (_cursor.isNull(_cursorIndexOfNickName)) {
                            _tmpNickName = null;
                        } else {
                            _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                        }
                        _result.setNickName(_tmpNickName);
                        final String _tmpNickNamePyInitial;
                        if (_cursor.isNull(_cursorIndexOfNickNamePyInitial)) {
                            _tmpNickNamePyInitial = null;
                        } else {
                            _tmpNickNamePyInitial = _cursor.getString(_cursorIndexOfNickNamePyInitial);
                        }
                        _result.setNickNamePyInitial(_tmpNickNamePyInitial);
                        final String _tmpNickNameQuanPin;
                        if (_cursor.isNull(_cursorIndexOfNickNameQuanPin)) {
                            _tmpNickNameQuanPin = null;
                        } else {
                            _tmpNickNameQuanPin = _cursor.getString(_cursorIndexOfNickNameQuanPin);
                        }
                        _result.setNickNameQuanPin(_tmpNickNameQuanPin);
                        final String _tmpSex;
                        if (_cursor.isNull(_cursorIndexOfSex)) {
                            _tmpSex = null;
                        } else {
                            _tmpSex = _cursor.getString(_cursorIndexOfSex);
                        }
                        _result.setSex(_tmpSex);
                        final String _tmpPhone;
                        if (_cursor.isNull(_cursorIndexOfPhone)) {
                            _tmpPhone = null;
                        } else {
                            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                        }
                        _result.setPhone(_tmpPhone);
                        final String _tmpMobilePhone;
                        if (_cursor.isNull(_cursorIndexOfMobilePhone)) {
                            _tmpMobilePhone = null;
                        } else {
                            _tmpMobilePhone = _cursor.getString(_cursorIndexOfMobilePhone);
                        }
                        _result.setMobilePhone(_tmpMobilePhone);
                        final String _tmpAvatar;
                        if (_cursor.isNull(_cursorIndexOfAvatar)) {
                            _tmpAvatar = null;
                        } else {
                            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                        }
                        _result.setAvatar(_tmpAvatar);
                        final String _tmpEmail;
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        }
                        _result.setEmail(_tmpEmail);
                        final String _tmpSigNature;
                        if (_cursor.isNull(_cursorIndexOfSigNature)) {
                            _tmpSigNature = null;
                        } else {
                            _tmpSigNature = _cursor.getString(_cursorIndexOfSigNature);
                        }
                        _result.setSigNature(_tmpSigNature);
                        final Integer _tmpDeptId;
                        if (_cursor.isNull(_cursorIndexOfDeptId)) {
                            _tmpDeptId = null;
                        } else {
                            _tmpDeptId = _cursor.getInt(_cursorIndexOfDeptId);
                        }
                        _result.setDeptId(_tmpDeptId);
                        final Integer _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getInt(_cursorIndexOfType);
                        }
                        _result.setType(_tmpType);
                        final Integer _tmpPublicType;
                        if (_cursor.isNull(_cursorIndexOfPublicType)) {
                            _tmpPublicType = null;
                        } else {
                            _tmpPublicType = _cursor.getInt(_cursorIndexOfPublicType);
                        }
                        _result.setPublicType(_tmpPublicType);
                        final String _tmpWalletAddress;
                        if (_cursor.isNull(_cursorIndexOfWalletAddress)) {
                            _tmpWalletAddress = null;
                        } else {
                            _tmpWalletAddress = _cursor.getString(_cursorIndexOfWalletAddress);
                        }
                        _result.setWalletAddress(_tmpWalletAddress);
                        final String _tmpPublicKey;
                        if (_cursor.isNull(_cursorIndexOfPublicKey)) {
                            _tmpPublicKey = null;
                        } else {
                            _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
                        }
                        _result.setPublicKey(_tmpPublicKey);
                        final String _tmpWeixinQrUrl;
                        if (_cursor.isNull(_cursorIndexOfWeixinQrUrl)) {
                            _tmpWeixinQrUrl = null;
                        } else {
                            _tmpWeixinQrUrl = _cursor.getString(_cursorIndexOfWeixinQrUrl);
                        }
                        _result.setWeixinQrUrl(_tmpWeixinQrUrl);
                        final String _tmpZhifubaoQrUrl;
                        if (_cursor.isNull(_cursorIndexOfZhifubaoQrUrl)) {
                            _tmpZhifubaoQrUrl = null;
                        } else {
                            _tmpZhifubaoQrUrl = _cursor.getString(_cursorIndexOfZhifubaoQrUrl);
                        }
                        _result.setZhifubaoQrUrl(_tmpZhifubaoQrUrl);
                        final String _tmpRsaPublicKey;
                        if (_cursor.isNull(_cursorIndexOfRsaPublicKey)) {
                            _tmpRsaPublicKey = null;
                        } else {
                            _tmpRsaPublicKey = _cursor.getString(_cursorIndexOfRsaPublicKey);
                        }
                        _result.setRsaPublicKey(_tmpRsaPublicKey);
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfAllowStrangerChat)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfAllowStrangerChat);
                        }
                        // Boolean columns come back as nullable Integers and are decoded with
                        // `intToBool`. A NULL column reaches the converter as null, and whatever
                        // Boolean it returns is stored unchanged.
                        final Boolean _tmpAllowStrangerChat = RoomConverters.BoolConverter.intToBool(_tmp_1);
                        _result.setAllowStrangerChat(_tmpAllowStrangerChat);
                        final String _tmpPlanet;
                        if (_cursor.isNull(_cursorIndexOfPlanet)) {
                            _tmpPlanet = null;
                        } else {
                            _tmpPlanet = _cursor.getString(_cursorIndexOfPlanet);
                        }
                        _result.setPlanet(_tmpPlanet);
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfEnable)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfEnable);
                        }
                        // This is the `User` row's own flag from `a.*`, so a user disabled by
                        // `deleteUser` is still returned, with its stored `enable` value decoded
                        // here.
                        final Boolean _tmpEnable = RoomConverters.BoolConverter.intToBool(_tmp_2);
                        _result.setEnable(_tmpEnable);
                        final String _tmpRemarkQuanPin;
                        if (_cursor.isNull(_cursorIndexOfRemarkQuanPin)) {
                            _tmpRemarkQuanPin = null;
                        } else {
                            _tmpRemarkQuanPin = _cursor.getString(_cursorIndexOfRemarkQuanPin);
                        }
                        // From here on the fields come from the `Friends` side of the join; for a
                        // user with no enabled `Friends` row all of them stay null.
                        _result.setRemarkQuanPin(_tmpRemarkQuanPin);
                        final String _tmpRemarkPyInitial;
                        if (_cursor.isNull(_cursorIndexOfRemarkPyInitial)) {
                            _tmpRemarkPyInitial = null;
                        } else {
                            _tmpRemarkPyInitial = _cursor.getString(_cursorIndexOfRemarkPyInitial);
                        }
                        _result.setRemarkPyInitial(_tmpRemarkPyInitial);
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfBother)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfBother);
                        }
                        // `isBother`, `isImportent` and `isTop` are decoded one at a time, so a
                        // null in one does not affect the others.
                        final Boolean _tmpBother = RoomConverters.BoolConverter.intToBool(_tmp_3);
                        _result.setBother(_tmpBother);
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfImportantContacts)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfImportantContacts);
                        }
                        final Boolean _tmpImportantContacts = RoomConverters.BoolConverter.intToBool(_tmp_4);
                        _result.setImportantContacts(_tmpImportantContacts);
                        final Integer _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfTop)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfTop);
                        }
                        final Boolean _tmpTop = RoomConverters.BoolConverter.intToBool(_tmp_5);
                        _result.setTop(_tmpTop);
                        final String _tmpReMark;
                        if (_cursor.isNull(_cursorIndexOfReMark)) {
                            _tmpReMark = null;
                        } else {
                            _tmpReMark = _cursor.getString(_cursorIndexOfReMark);
                        }
                        _result.setReMark(_tmpReMark);
                    } else {
                        // When no row matched the id, the future resolves to null rather than
                        // failing, so callers must check for null.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closed in finally so the cursor is freed even when a column lookup or a
                    // converter throws; the pooled query itself is released separately by
                    // GuavaRoom.
                    _cursor.close();
                }
            }
        }, _statement, true, _cancellationSignal);
    }

    /**
     * Looks up an id starting from the `Friends` table, so it returns a value only for an id that
     * has a `Friends` row with `enable=1`; a `User` row alone is not enough.
     */
    @Override
    public ListenableFuture<User> getFriendById(final int mUserId) {
        // The LEFT JOIN runs the other way from `getUserById`: `Friends` drives the rows and
        // `User` fills in profile columns, which are NULL if no `User` row has that id. The result
        // has two columns named `enable`, one from `b.*` and one from `a.enable`.
        final String _sql = "select b.*,a.remark_py_quanpin,a.remark_py_initial,a.isBother,a.isImportent,a.isTop,a.reMark,a.enable  from Friends as a left join User  as b on a.userId = b.userId   where a.userId=? and a.enable=1";
        // One placeholder for `a.userId`, bound just below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, mUserId);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return GuavaRoom.createListenableFuture(this.db, false, new Callable<User>() {
            @Override
            public User call() throws Exception {
                final Cursor _cursor =
                        DBUtil.query(UserDao_Impl.this.db, _statement, false, _cancellationSignal);
                try {
                    // userId is read from the `b.*` columns, because `a.userId` is not selected.
                    // When no `User` row matched, it comes back NULL even though the `Friends` row
                    // exists, and the model's id stays null.
                    final int _cursorIndexOfUserId =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfName =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfNickName =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
                    final int _cursorIndexOfNickNamePyInitial =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "nickname_py_initial");
                    final int _cursorIndexOfNickNameQuanPin =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "nickname_py_quanpin");
                    final int _cursorIndexOfSex =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
                    final int _cursorIndexOfPhone =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                    final int _cursorIndexOfMobilePhone =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "mobilephone");
                    final int _cursorIndexOfAvatar =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                    final int _cursorIndexOfEmail =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfSigNature =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "sigNature");
                    final int _cursorIndexOfDeptId =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "deptId");
                    final int _cursorIndexOfType =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfPublicType =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "publicType");
                    final int _cursorIndexOfWalletAddress =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "walletAddress");
                    final int _cursorIndexOfPublicKey =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "publicKey");
                    final int _cursorIndexOfWeixinQrUrl =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "wechatQrUrl");
                    final int _cursorIndexOfZhifubaoQrUrl = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "zhifubaoQrUrl");
                    final int _cursorIndexOfRsaPublicKey =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "RSAPublicKey");
                    final int _cursorIndexOfAllowStrangerChat =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "stranger_chat");
                    final int _cursorIndexOfPlanet =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "planet");
                    // Resolved by name while the result holds two `enable` columns; which one this
                    // index points at depends on how the cursor resolves duplicate names, not on
                    // the order of the SELECT list.
                    final int _cursorIndexOfEnable =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
                    final int _cursorIndexOfRemarkQuanPin =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "remark_py_quanpin");
                    final int _cursorIndexOfRemarkPyInitial =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "remark_py_initial");
                    final int _cursorIndexOfBother =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "isBother");
                    final int _cursorIndexOfImportantContacts =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "isImportent");
                    final int _cursorIndexOfTop =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
                    final int _cursorIndexOfReMark =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "reMark");
                    // Looks up the same name as `_cursorIndexOfEnable`, so both variables hold the
                    // same index and read the same column.
                    final int _cursorIndexOfEnable_1 =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
                    final User _result;
                    // As in `getUserById`, only the first row is mapped; several `User` rows
                    // joined to one `Friends` row would leave all but the first unused.
                    if (_cursor.moveToFirst()) {
                        _result = new User();
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfUserId);
                        }
                        _result.setId(_tmpId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _result.setName(_tmpName);
                        final String _tmpNickName;
                        if (_cursor.isNull(_cursorIndexOfNickName)) {
                            _tmpNickName = null;
                        } else {
                            _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                        }
                        _result.setNickName(_tmpNickName);
                        final String _tmpNickNamePyInitial;
                        if (_cursor.isNull(_cursorIndexOfNickNamePyInitial)) {
                            _tmpNickNamePyInitial = null;
                        } else {
                            _tmpNickNamePyInitial = _cursor.getString(_cursorIndexOfNickNamePyInitial);
                        }
                        _result.setNickNamePyInitial(_tmpNickNamePyInitial);
                        final String _tmpNickNameQuanPin;
                        if (_cursor.isNull(_cursorIndexOfNickNameQuanPin)) {
                            _tmpNickNameQuanPin = null;
                        } else {
                            _tmpNickNameQuanPin = _cursor.getString(_cursorIndexOfNickNameQuanPin);
                        }
                        _result.setNickNameQuanPin(_tmpNickNameQuanPin);
                        final String _tmpSex;
                        if (_cursor.isNull(_cursorIndexOfSex)) {
                            _tmpSex = null;
                        } else {
                            _tmpSex = _cursor.getString(_cursorIndexOfSex);
                        }
                        _result.setSex(_tmpSex);
                        final String _tmpPhone;
                        if (_cursor.isNull(_cursorIndexOfPhone)) {
                            _tmpPhone = null;
                        } else {
                            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                        }
                        _result.setPhone(_tmpPhone);
                        final String _tmpMobilePhone;
                        if (_cursor.isNull(_cursorIndexOfMobilePhone)) {
                            _tmpMobilePhone = null;
                        } else {
                            _tmpMobilePhone = _cursor.getString(_cursorIndexOfMobilePhone);
                        }
                        _result.setMobilePhone(_tmpMobilePhone);
                        final String _tmpAvatar;
                        if (_cursor.isNull(_cursorIndexOfAvatar)) {
                            _tmpAvatar = null;
                        } else {
                            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                        }
                        _result.setAvatar(_tmpAvatar);
                        final String _tmpEmail;
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        }
                        _result.setEmail(_tmpEmail);
                        final String _tmpSigNature;
                        if (_cursor.isNull(_cursorIndexOfSigNature)) {
                            _tmpSigNature = null;
                        } else {
                            _tmpSigNature = _cursor.getString(_cursorIndexOfSigNature);
                        }
                        _result.setSigNature(_tmpSigNature);
                        final Integer _tmpDeptId;
                        if (_cursor.isNull(_cursorIndexOfDeptId)) {
                            _tmpDeptId = null;
                        } else {
                            _tmpDeptId = _cursor.getInt(_cursorIndexOfDeptId);
                        }
                        _result.setDeptId(_tmpDeptId);
                        final Integer _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getInt(_cursorIndexOfType);
                        }
                        _result.setType(_tmpType);
                        final Integer _tmpPublicType;
                        if (_cursor.isNull(_cursorIndexOfPublicType)) {
                            _tmpPublicType = null;
                        } else {
                            _tmpPublicType = _cursor.getInt(_cursorIndexOfPublicType);
                        }
                        _result.setPublicType(_tmpPublicType);
                        final String _tmpWalletAddress;
                        if (_cursor.isNull(_cursorIndexOfWalletAddress)) {
                            _tmpWalletAddress = null;
                        } else {
                            _tmpWalletAddress = _cursor.getString(_cursorIndexOfWalletAddress);
                        }
                        _result.setWalletAddress(_tmpWalletAddress);
                        final String _tmpPublicKey;
                        if (_cursor.isNull(_cursorIndexOfPublicKey)) {
                            _tmpPublicKey = null;
                        } else {
                            _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
                        }
                        _result.setPublicKey(_tmpPublicKey);
                        final String _tmpWeixinQrUrl;
                        if (_cursor.isNull(_cursorIndexOfWeixinQrUrl)) {
                            _tmpWeixinQrUrl = null;
                        } else {
                            _tmpWeixinQrUrl = _cursor.getString(_cursorIndexOfWeixinQrUrl);
                        }
                        _result.setWeixinQrUrl(_tmpWeixinQrUrl);
                        final String _tmpZhifubaoQrUrl;
                        if (_cursor.isNull(_cursorIndexOfZhifubaoQrUrl)) {
                            _tmpZhifubaoQrUrl = null;
                        } else {
                            _tmpZhifubaoQrUrl = _cursor.getString(_cursorIndexOfZhifubaoQrUrl);
                        }
                        _result.setZhifubaoQrUrl(_tmpZhifubaoQrUrl);
                        final String _tmpRsaPublicKey;
                        if (_cursor.isNull(_cursorIndexOfRsaPublicKey)) {
                            _tmpRsaPublicKey = null;
                        } else {
                            _tmpRsaPublicKey = _cursor.getString(_cursorIndexOfRsaPublicKey);
                        }
                        _result.setRsaPublicKey(_tmpRsaPublicKey);
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfAllowStrangerChat)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfAllowStrangerChat);
                        }
                        final Boolean _tmpAllowStrangerChat = RoomConverters.BoolConverter.intToBool(_tmp_1);
                        _result.setAllowStrangerChat(_tmpAllowStrangerChat);
                        final String _tmpPlanet;
                        if (_cursor.isNull(_cursorIndexOfPlanet)) {
                            _tmpPlanet = null;
                        } else {
                            _tmpPlanet = _cursor.getString(_cursorIndexOfPlanet);
                        }
                        _result.setPlanet(_tmpPlanet);
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfEnable)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfEnable);
                        }
                        final Boolean _tmpEnable = RoomConverters.BoolConverter.intToBool(_tmp_2);
                        // The first of two `setEnable` calls on this model; the second, below,
                        // reads through the same index.
                        _result.setEnable(_tmpEnable);
                        final String _tmpRemarkQuanPin;
                        if (_cursor.isNull(_cursorIndexOfRemarkQuanPin)) {
                            _tmpRemarkQuanPin = null;
                        } else {
                            _tmpRemarkQuanPin = _cursor.getString(_cursorIndexOfRemarkQuanPin);
                        }
                        _result.setRemarkQuanPin(_tmpRemarkQuanPin);
                        final String _tmpRemarkPyInitial;
                        if (_cursor.isNull(_cursorIndexOfRemarkPyInitial)) {
                            _tmpRemarkPyInitial = null;
                        } else {
                            _tmpRemarkPyInitial = _cursor.getString(_cursorIndexOfRemarkPyInitial);
                        }
                        _result.setRemarkPyInitial(_tmpRemarkPyInitial);
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfBother)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfBother);
                        }
                        final Boolean _tmpBother = RoomConverters.BoolConverter.intToBool(_tmp_3);
                        _result.setBother(_tmpBother);
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfImportantContacts)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfImportantContacts);
                        }
                        final Boolean _tmpImportantContacts = RoomConverters.BoolConverter.intToBool(_tmp_4);
                        _result.setImportantContacts(_tmpImportantContacts);
                        final Integer _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfTop)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfTop);
                        }
                        final Boolean _tmpTop = RoomConverters.BoolConverter.intToBool(_tmp_5);
                        _result.setTop(_tmpTop);
                        final String _tmpReMark;
                        if (_cursor.isNull(_cursorIndexOfReMark)) {
                            _tmpReMark = null;
                        } else {
                            _tmpReMark = _cursor.getString(_cursorIndexOfReMark);
                        }
                        _result.setReMark(_tmpReMark);
                        // Reads `enable` again through the same index, so `setEnable` below
                        // receives the value already set above, and the model's final state is
                        // unchanged.
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfEnable_1)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfEnable_1);
                        }
                        final Boolean _tmpEnable_1 = RoomConverters.BoolConverter.intToBool(_tmp_6);
                        _result.setEnable(_tmpEnable_1);
                    } else {
                        // No enabled `Friends` row exists for this id, so the future resolves to
                        // null.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        }, _statement, true, _cancellationSignal);
    }

    /**
     * Returns every enabled `Friends` entry whose `User` row has type 0, as a new list; an empty
     * table gives an empty list, never null.
     */
    @Override
    public ListenableFuture<List<User>> queryAllFriend() {
        // The WHERE test on `b.type` also drops `Friends` rows that have no `User` row: for them
        // `b.type` is NULL, and NULL = 0 is not true in SQL, so the LEFT JOIN acts like an inner
        // join here. There is no ORDER BY, so list order is whatever SQLite produces.
        final String _sql = "select b.*,a.remark_py_quanpin,a.remark_py_initial,a.isBother,a.isImportent,a.isTop,a.reMark,a.enable  from Friends  as a left join User as b  on a.userId = b.userId where a.enable=1 and b.type=0";
        // No placeholders, so the pooled query is acquired with zero arguments and nothing is
        // bound before scheduling.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return GuavaRoom.createListenableFuture(this.db, false, new Callable<List<User>>() {
            @Override
            public List<User> call() throws Exception {
                final Cursor _cursor =
                        DBUtil.query(UserDao_Impl.this.db, _statement, false, _cancellationSignal);
                try {
                    // Same name-based index lookup as the single-row readers; it runs once before
                    // the loop, not once per row.
                    final int _cursorIndexOfUserId =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfName =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfNickName =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
                    final int _cursorIndexOfNickNamePyInitial =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "nickname_py_initial");
                    final int _cursorIndexOfNickNameQuanPin =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "nickname_py_quanpin");
                    final int _cursorIndexOfSex =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
                    final int _cursorIndexOfPhone =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                    final int _cursorIndexOfMobilePhone =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "mobilephone");
                    final int _cursorIndexOfAvatar =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                    final int _cursorIndexOfEmail =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfSigNature =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "sigNature");
                    final int _cursorIndexOfDeptId =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "deptId");
                    final int _cursorIndexOfType =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfPublicType =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "publicType");
                    final int _cursorIndexOfWalletAddress =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "walletAddress");
                    final int _cursorIndexOfPublicKey =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "publicKey");
                    final int _cursorIndexOfWeixinQrUrl =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "wechatQrUrl");
                    final int _cursorIndexOfZhifubaoQrUrl = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "zhifubaoQrUrl");
                    final int _cursorIndexOfRsaPublicKey =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "RSAPublicKey");
                    final int _cursorIndexOfAllowStrangerChat =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "stranger_chat");
                    final int _cursorIndexOfPlanet =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "planet");
                    // Of the two `enable` columns in this result, `b.*` supplies one and
                    // `a.enable` the other; both this and `_cursorIndexOfEnable_1` come from the
                    // same lookup by name.
                    final int _cursorIndexOfEnable =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
                    final int _cursorIndexOfRemarkQuanPin =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "remark_py_quanpin");
                    final int _cursorIndexOfRemarkPyInitial =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "remark_py_initial");
                    final int _cursorIndexOfBother =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "isBother");
                    final int _cursorIndexOfImportantContacts =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "isImportent");
                    final int _cursorIndexOfTop =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
                    final int _cursorIndexOfReMark =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "reMark");
                    // The duplicate lookup returns the same index as `_cursorIndexOfEnable`, so
                    // the model's `enable` is set twice per row to the same value.
                    final int _cursorIndexOfEnable_1 =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
                    // `getCount` sizes the list to the exact row count, so adding rows never grows
                    // it. The cursor starts before the first row, so the first `moveToNext` lands
                    // on row one.
                    final List<User> _result = new ArrayList<User>(_cursor.getCount());
                    // One `User` is built per row. Every field is null-checked and set as in
                    // `getFriendById`, including the double read of `enable`.
                    while (_cursor.moveToNext()) {
                        final User _item = new User();
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpId = null;
                        } else {
                            // A row can reach this point with a NULL userId only if its joined
                            // `User` row lacks one, because the type test already removed rows
                            // with no `User` match.
                            _tmpId = _cursor.getInt(_cursorIndexOfUserId);
                        }
                        _item.setId(_tmpId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmpName);
                        final String _tmpNickName;
                        if (_cursor.isNull(_cursorIndexOfNickName)) {
                            _tmpNickName = null;
                        } else {
                            _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                        }
                        _item.setNickName(_tmpNickName);
                        final String _tmpNickNamePyInitial;
                        if (_cursor.isNull(_cursorIndexOfNickNamePyInitial)) {
                            _tmpNickNamePyInitial = null;
                        } else {
                            _tmpNickNamePyInitial = _cursor.getString(_cursorIndexOfNickNamePyInitial);
                        }
                        _item.setNickNamePyInitial(_tmpNickNamePyInitial);
                        final String _tmpNickNameQuanPin;
                        if (_cursor.isNull(_cursorIndexOfNickNameQuanPin)) {
                            _tmpNickNameQuanPin = null;
                        } else {
                            _tmpNickNameQuanPin = _cursor.getString(_cursorIndexOfNickNameQuanPin);
                        }
                        _item.setNickNameQuanPin(_tmpNickNameQuanPin);
                        final String _tmpSex;
                        if (_cursor.isNull(_cursorIndexOfSex)) {
                            _tmpSex = null;
                        } else {
                            _tmpSex = _cursor.getString(_cursorIndexOfSex);
                        }
                        _item.setSex(_tmpSex);
                        final String _tmpPhone;
                        if (_cursor.isNull(_cursorIndexOfPhone)) {
                            _tmpPhone = null;
                        } else {
                            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                        }
                        _item.setPhone(_tmpPhone);
                        final String _tmpMobilePhone;
                        if (_cursor.isNull(_cursorIndexOfMobilePhone)) {
                            _tmpMobilePhone = null;
                        } else {
                            _tmpMobilePhone = _cursor.getString(_cursorIndexOfMobilePhone);
                        }
                        _item.setMobilePhone(_tmpMobilePhone);
                        final String _tmpAvatar;
                        if (_cursor.isNull(_cursorIndexOfAvatar)) {
                            _tmpAvatar = null;
                        } else {
                            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                        }
                        _item.setAvatar(_tmpAvatar);
                        final String _tmpEmail;
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        }
                        _item.setEmail(_tmpEmail);
                        final String _tmpSigNature;
                        if (_cursor.isNull(_cursorIndexOfSigNature)) {
                            _tmpSigNature = null;
                        } else {
                            _tmpSigNature = _cursor.getString(_cursorIndexOfSigNature);
                        }
                        _item.setSigNature(_tmpSigNature);
                        final Integer _tmpDeptId;
                        if (_cursor.isNull(_cursorIndexOfDeptId)) {
                            _tmpDeptId = null;
                        } else {
                            _tmpDeptId = _cursor.getInt(_cursorIndexOfDeptId);
                        }
                        _item.setDeptId(_tmpDeptId);
                        final Integer _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getInt(_cursorIndexOfType);
                        }
                        _item.setType(_tmpType);
                        final Integer _tmpPublicType;
                        if (_cursor.isNull(_cursorIndexOfPublicType)) {
                            _tmpPublicType = null;
                        } else {
                            _tmpPublicType = _cursor.getInt(_cursorIndexOfPublicType);
                        }
                        _item.setPublicType(_tmpPublicType);
                        final String _tmpWalletAddress;
                        if (_cursor.isNull(_cursorIndexOfWalletAddress)) {
                            _tmpWalletAddress = null;
                        } else {
                            _tmpWalletAddress = _cursor.getString(_cursorIndexOfWalletAddress);
                        }
                        _item.setWalletAddress(_tmpWalletAddress);
                        final String _tmpPublicKey;
                        if (_cursor.isNull(_cursorIndexOfPublicKey)) {
                            _tmpPublicKey = null;
                        } else {
                            _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
                        }
                        _item.setPublicKey(_tmpPublicKey);
                        final String _tmpWeixinQrUrl;
                        if (_cursor.isNull(_cursorIndexOfWeixinQrUrl)) {
                            _tmpWeixinQrUrl = null;
                        } else {
                            _tmpWeixinQrUrl = _cursor.getString(_cursorIndexOfWeixinQrUrl);
                        }
                        _item.setWeixinQrUrl(_tmpWeixinQrUrl);
                        final String _tmpZhifubaoQrUrl;
                        if (_cursor.isNull(_cursorIndexOfZhifubaoQrUrl)) {
                            _tmpZhifubaoQrUrl = null;
                        } else {
                            _tmpZhifubaoQrUrl = _cursor.getString(_cursorIndexOfZhifubaoQrUrl);
                        }
                        _item.setZhifubaoQrUrl(_tmpZhifubaoQrUrl);
                        final String _tmpRsaPublicKey;
                        if (_cursor.isNull(_cursorIndexOfRsaPublicKey)) {
                            _tmpRsaPublicKey = null;
                        } else {
                            _tmpRsaPublicKey = _cursor.getString(_cursorIndexOfRsaPublicKey);
                        }
                        _item.setRsaPublicKey(_tmpRsaPublicKey);
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfAllowStrangerChat)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfAllowStrangerChat);
                        }
                        final Boolean _tmpAllowStrangerChat = RoomConverters.BoolConverter.intToBool(_tmp_1);
                        _item.setAllowStrangerChat(_tmpAllowStrangerChat);
                        final String _tmpPlanet;
                        if (_cursor.isNull(_cursorIndexOfPlanet)) {
                            _tmpPlanet = null;
                        } else {
                            _tmpPlanet = _cursor.getString(_cursorIndexOfPlanet);
                        }
                        _item.setPlanet(_tmpPlanet);
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfEnable)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfEnable);
                        }
                        // `enable` is set from the shared index here and again at the end of the
                        // row, with the same value.
                        final Boolean _tmpEnable = RoomConverters.BoolConverter.intToBool(_tmp_2);
                        _item.setEnable(_tmpEnable);
                        final String _tmpRemarkQuanPin;
                        if (_cursor.isNull(_cursorIndexOfRemarkQuanPin)) {
                            _tmpRemarkQuanPin = null;
                        } else {
                            _tmpRemarkQuanPin = _cursor.getString(_cursorIndexOfRemarkQuanPin);
                        }
                        _item.setRemarkQuanPin(_tmpRemarkQuanPin);
                        final String _tmpRemarkPyInitial;
                        if (_cursor.isNull(_cursorIndexOfRemarkPyInitial)) {
                            _tmpRemarkPyInitial = null;
                        } else {
                            _tmpRemarkPyInitial = _cursor.getString(_cursorIndexOfRemarkPyInitial);
                        }
                        _item.setRemarkPyInitial(_tmpRemarkPyInitial);
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfBother)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfBother);
                        }
                        final Boolean _tmpBother = RoomConverters.BoolConverter.intToBool(_tmp_3);
                        _item.setBother(_tmpBother);
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfImportantContacts)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfImportantContacts);
                        }
                        final Boolean _tmpImportantContacts = RoomConverters.BoolConverter.intToBool(_tmp_4);
                        _item.setImportantContacts(_tmpImportantContacts);
                        final Integer _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfTop)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfTop);
                        }
                        final Boolean _tmpTop = RoomConverters.BoolConverter.intToBool(_tmp_5);
                        _item.setTop(_tmpTop);
                        final String _tmpReMark;
                        if (_cursor.isNull(_cursorIndexOfReMark)) {
                            _tmpReMark = null;
                        } else {
                            _tmpReMark = _cursor.getString(_cursorIndexOfReMark);
                        }
                        // The remark text from `Friends` is the last `Friends`-only text field;
                        // like the flags, it is null when the stored column is NULL.
                        _item.setReMark(_tmpReMark);
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfEnable_1)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfEnable_1);
                        }
                        final Boolean _tmpEnable_1 = RoomConverters.BoolConverter.intToBool(_tmp_6);
                        _item.setEnable(_tmpEnable_1);
                        // Rows are appended in cursor order, so list order matches the SQL result
                        // order.
                        _result.add(_item);
                    }
                    // Returned even when empty. The list is built fresh on each run of the future,
                    // so callers can keep or change it without affecting later queries.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        }, _statement, true, _cancellationSignal);
    }

    /**
     * Searches friends of type 0 by matching one keyword against nine id, remark and name columns;
     * a match in any one of them includes the row.
     */
    @Override
    public ListenableFuture<List<User>> queryUserByKeyword(final String keyWord) {
        // The keyword is bound verbatim to every LIKE, so it matches substrings only if the caller
        // includes `%` or `_` wildcards. For example, `li` matches only a value equal to `li`
        // ignoring ASCII case, while `%li%` matches any value containing it. Unlike the other list
        // queries there is no `a.enable` condition, so friends disabled by `deleteFriend` can
        // still be returned.
        final String _sql = "select b.*,a.remark_py_quanpin,a.remark_py_initial,a.isBother,a.isImportent,a.isTop,a.reMark,a.enable  from Friends  as a left join User as b on a.userId = b.userId   where  b.type =0 and (a.userId=? or a.reMark like ? or a.remark_py_initial like ?  or a.remark_py_quanpin like ? or b.nickName like ?  or b.userId like ? or b.name like ? or b.nickname_py_initial like ? or b.nickname_py_quanpin like ?)";
        // Nine placeholders, one per condition. The same keyword fills all of them below, numbered
        // 1 to 9 in the order they appear in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
        int _argIndex = 1;
        // A null keyword binds NULL, and every comparison with NULL is unknown, so the query then
        // returns an empty list rather than failing.
        if (keyWord == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyWord);
        }
        // Each later index repeats the same null check and binding; the number of these blocks
        // must stay equal to the nine ? in the SQL and to the count passed to `acquire`.
        _argIndex = 2;
        if (keyWord == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyWord);
        }
        _argIndex = 3;
        if (keyWord == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyWord);
        }
        _argIndex = 4;
        if (keyWord == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyWord);
        }
        // Position 5 is the first `User`-side condition, `b.nickName`; positions 2 to 4 search the
        // `Friends` remark columns.
        _argIndex = 5;
        if (keyWord == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyWord);
        }
        _argIndex = 6;
        if (keyWord == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyWord);
        }
        _argIndex = 7;
        if (keyWord == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyWord);
        }
        _argIndex = 8;
        if (keyWord == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyWord);
        }
        // Position 9 pairs with `b.nickname_py_quanpin`, the last condition in the OR group.
        _argIndex = 9;
        if (keyWord == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyWord);
        }
        // All binding is done before the signal and future are created, so the callable only
        // executes the query and maps rows.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return GuavaRoom.createListenableFuture(this.db, false, new Callable<List<User>>() {
            @Override
            public List<User> call() throws Exception {
                final Cursor _cursor =
                        DBUtil.query(UserDao_Impl.this.db, _statement, false, _cancellationSignal);
                try {
                    final int _cursorIndexOfUserId =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfName =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfNickName =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
                    final int _cursorIndexOfNickNamePyInitial =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "nickname_py_initial");
                    final int _cursorIndexOfNickNameQuanPin =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "nickname_py_quanpin");
                    final int _cursorIndexOfSex =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
                    final int _cursorIndexOfPhone =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                    final int _cursorIndexOfMobilePhone =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "mobilephone");
                    final int _cursorIndexOfAvatar =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                    final int _cursorIndexOfEmail =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfSigNature =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "sigNature");
                    final int _cursorIndexOfDeptId =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "deptId");
                    final int _cursorIndexOfType =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfPublicType =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "publicType");
                    final int _cursorIndexOfWalletAddress =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "walletAddress");
                    final int _cursorIndexOfPublicKey =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "publicKey");
                    final int _cursorIndexOfWeixinQrUrl =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "wechatQrUrl");
                    final int _cursorIndexOfZhifubaoQrUrl = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "zhifubaoQrUrl");
                    final int _cursorIndexOfRsaPublicKey =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "RSAPublicKey");
                    final int _cursorIndexOfAllowStrangerChat =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "stranger_chat");
                    final int _cursorIndexOfPlanet =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "planet");
                    // As in the other `Friends`-driven lists, `enable` resolves to one index for
                    // both selected `enable` columns.
                    final int _cursorIndexOfEnable =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
                    final int _cursorIndexOfRemarkQuanPin =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "remark_py_quanpin");
                    final int _cursorIndexOfRemarkPyInitial =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "remark_py_initial");
                    final int _cursorIndexOfBother =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "isBother");
                    final int _cursorIndexOfImportantContacts =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "isImportent");
                    final int _cursorIndexOfTop =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
                    final int _cursorIndexOfReMark =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "reMark");
                    final int _cursorIndexOfEnable_1 =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
                    // Rows are mapped exactly as in `queryAllFriend`. A friend that matches
                    // several conditions still appears once per joined row, not once per
                    // condition, because OR does not duplicate rows.
                    final List<User> _result = new ArrayList<User>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final User _item = new User();
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfUserId);
                        }
                        _item.setId(_tmpId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmpName);
                        final String _tmpNickName;
                        if (_cursor.isNull(_cursorIndexOfNickName)) {
                            _tmpNickName = null;
                        } else {
                            _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                        }
                        _item.setNickName(_tmpNickName);
                        final String _tmpNickNamePyInitial;
                        if (_cursor.isNull(_cursorIndexOfNickNamePyInitial)) {
                            _tmpNickNamePyInitial = null;
                        } else {
                            _tmpNickNamePyInitial = _cursor.getString(_cursorIndexOfNickNamePyInitial);
                        }
                        _item.setNickNamePyInitial(_tmpNickNamePyInitial);
                        final String _tmpNickNameQuanPin;
                        if (_cursor.isNull(_cursorIndexOfNickNameQuanPin)) {
                            _tmpNickNameQuanPin = null;
                        } else {
                            _tmpNickNameQuanPin = _cursor.getString(_cursorIndexOfNickNameQuanPin);
                        }
                        _item.setNickNameQuanPin(_tmpNickNameQuanPin);
                        final String _tmpSex;
                        if (_cursor.isNull(_cursorIndexOfSex)) {
                            _tmpSex = null;
                        } else {
                            _tmpSex = _cursor.getString(_cursorIndexOfSex);
                        }
                        _item.setSex(_tmpSex);
                        final String _tmpPhone;
                        if (_cursor.isNull(_cursorIndexOfPhone)) {
                            _tmpPhone = null;
                        } else {
                            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                        }
                        _item.setPhone(_tmpPhone);
                        final String _tmpMobilePhone;
                        if (_cursor.isNull(_cursorIndexOfMobilePhone)) {
                            _tmpMobilePhone = null;
                        } else {
                            _tmpMobilePhone = _cursor.getString(_cursorIndexOfMobilePhone);
                        }
                        _item.setMobilePhone(_tmpMobilePhone);
                        final String _tmpAvatar;
                        if (_cursor.isNull(_cursorIndexOfAvatar)) {
                            _tmpAvatar = null;
                        } else {
                            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                        }
                        _item.setAvatar(_tmpAvatar);
                        final String _tmpEmail;
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        }
                        _item.setEmail(_tmpEmail);
                        final String _tmpSigNature;
                        if (_cursor.isNull(_cursorIndexOfSigNature)) {
                            _tmpSigNature = null;
                        } else {
                            _tmpSigNature = _cursor.getString(_cursorIndexOfSigNature);
                        }
                        _item.setSigNature(_tmpSigNature);
                        final Integer _tmpDeptId;
                        if (_cursor.isNull(_cursorIndexOfDeptId)) {
                            _tmpDeptId = null;
                        } else {
                            _tmpDeptId = _cursor.getInt(_cursorIndexOfDeptId);
                        }
                        _item.setDeptId(_tmpDeptId);
                        final Integer _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getInt(_cursorIndexOfType);
                        }
                        _item.setType(_tmpType);
                        final Integer _tmpPublicType;
                        if (_cursor.isNull(_cursorIndexOfPublicType)) {
                            _tmpPublicType = null;
                        } else {
                            _tmpPublicType = _cursor.getInt(_cursorIndexOfPublicType);
                        }
                        _item.setPublicType(_tmpPublicType);
                        final String _tmpWalletAddress;
                        if (_cursor.isNull(_cursorIndexOfWalletAddress)) {
                            _tmpWalletAddress = null;
                        } else {
                            _tmpWalletAddress = _cursor.getString(_cursorIndexOfWalletAddress);
                        }
                        _item.setWalletAddress(_tmpWalletAddress);
                        final String _tmpPublicKey;
                        if (_cursor.isNull(_cursorIndexOfPublicKey)) {
                            _tmpPublicKey = null;
                        } else {
                            _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
                        }
                        _item.setPublicKey(_tmpPublicKey);
                        final String _tmpWeixinQrUrl;
                        if (_cursor.isNull(_cursorIndexOfWeixinQrUrl)) {
                            _tmpWeixinQrUrl = null;
                        } else {
                            _tmpWeixinQrUrl = _cursor.getString(_cursorIndexOfWeixinQrUrl);
                        }
                        _item.setWeixinQrUrl(_tmpWeixinQrUrl);
                        final String _tmpZhifubaoQrUrl;
                        if (_cursor.isNull(_cursorIndexOfZhifubaoQrUrl)) {
                            _tmpZhifubaoQrUrl = null;
                        } else {
                            _tmpZhifubaoQrUrl = _cursor.getString(_cursorIndexOfZhifubaoQrUrl);
                        }
                        _item.setZhifubaoQrUrl(_tmpZhifubaoQrUrl);
                        final String _tmpRsaPublicKey;
                        if (_cursor.isNull(_cursorIndexOfRsaPublicKey)) {
                            _tmpRsaPublicKey = null;
                        } else {
                            _tmpRsaPublicKey = _cursor.getString(_cursorIndexOfRsaPublicKey);
                        }
                        _item.setRsaPublicKey(_tmpRsaPublicKey);
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfAllowStrangerChat)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfAllowStrangerChat);
                        }
                        // Decoding follows the same converter path as every other reader, so
                        // search results and `queryAllFriend` entries for one user carry identical
                        // field values.
                        final Boolean _tmpAllowStrangerChat = RoomConverters.BoolConverter.intToBool(_tmp_1);
                        _item.setAllowStrangerChat(_tmpAllowStrangerChat);
                        final String _tmpPlanet;
                        if (_cursor.isNull(_cursorIndexOfPlanet)) {
                            _tmpPlanet = null;
                        } else {
                            _tmpPlanet = _cursor.getString(_cursorIndexOfPlanet);
                        }
                        _item.setPlanet(_tmpPlanet);
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfEnable)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfEnable);
                        }
                        final Boolean _tmpEnable = RoomConverters.BoolConverter.intToBool(_tmp_2);
                        _item.setEnable(_tmpEnable);
                        final String _tmpRemarkQuanPin;
                        if (_cursor.isNull(_cursorIndexOfRemarkQuanPin)) {
                            _tmpRemarkQuanPin = null;
                        } else {
                            _tmpRemarkQuanPin = _cursor.getString(_cursorIndexOfRemarkQuanPin);
                        }
                        _item.setRemarkQuanPin(_tmpRemarkQuanPin);
                        final String _tmpRemarkPyInitial;
                        if (_cursor.isNull(_cursorIndexOfRemarkPyInitial)) {
                            _tmpRemarkPyInitial = null;
                        } else {
                            _tmpRemarkPyInitial = _cursor.getString(_cursorIndexOfRemarkPyInitial);
                        }
                        _item.setRemarkPyInitial(_tmpRemarkPyInitial);
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfBother)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfBother);
                        }
                        final Boolean _tmpBother = RoomConverters.BoolConverter.intToBool(_tmp_3);
                        _item.setBother(_tmpBother);
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfImportantContacts)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfImportantContacts);
                        }
                        final Boolean _tmpImportantContacts = RoomConverters.BoolConverter.intToBool(_tmp_4);
                        _item.setImportantContacts(_tmpImportantContacts);
                        final Integer _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfTop)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfTop);
                        }
                        final Boolean _tmpTop = RoomConverters.BoolConverter.intToBool(_tmp_5);
                        _item.setTop(_tmpTop);
                        final String _tmpReMark;
                        if (_cursor.isNull(_cursorIndexOfReMark)) {
                            _tmpReMark = null;
                        } else {
                            _tmpReMark = _cursor.getString(_cursorIndexOfReMark);
                        }
                        _item.setReMark(_tmpReMark);
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfEnable_1)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfEnable_1);
                        }
                        final Boolean _tmpEnable_1 = RoomConverters.BoolConverter.intToBool(_tmp_6);
                        _item.setEnable(_tmpEnable_1);
                        _result.add(_item);
                    }
                    // An empty list means no friend of type 0 matched any of the nine conditions,
                    // or the keyword was null.
                    return _result;
                } finally {
                    // The cursor is closed even if mapping a row throws; the partly built list is
                    // then discarded and the future fails.
                    _cursor.close();
                }
            }
        }, _statement, true, _cancellationSignal);
    }

    /**
     * The same enabled-friend listing as `queryAllFriend`, but it selects rows whose `User` type
     * is 1. Rows without a `User` row are dropped by that type test in the same way.
     */
    @Override
    public ListenableFuture<List<User>> queryAllOfficialNumber() {
        // Only the type constant differs from `queryAllFriend`, which uses 0; a `User` with any
        // other type, or a NULL type, appears in neither list.
        final String _sql = "select b.*,a.remark_py_quanpin,a.remark_py_initial,a.isBother,a.isImportent,a.isTop,a.reMark,a.enable  from Friends as a left join User as b on a.userId = b.userId where a.enable=1 and b.type =1";
        // No placeholders to bind, so the argument count is 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return GuavaRoom.createListenableFuture(this.db, false, new Callable<List<User>>() {
            @Override
            public List<User> call() throws Exception {
                final Cursor _cursor =
                        DBUtil.query(UserDao_Impl.this.db, _statement, false, _cancellationSignal);
                try {
                    final int _cursorIndexOfUserId =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfName =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfNickName =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
                    final int _cursorIndexOfNickNamePyInitial =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "nickname_py_initial");
                    final int _cursorIndexOfNickNameQuanPin =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "nickname_py_quanpin");
                    final int _cursorIndexOfSex =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
                    final int _cursorIndexOfPhone =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                    final int _cursorIndexOfMobilePhone =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "mobilephone");
                    final int _cursorIndexOfAvatar =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                    final int _cursorIndexOfEmail =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfSigNature =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "sigNature");
                    final int _cursorIndexOfDeptId =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "deptId");
                    // `type` is read back into the model, so every element of this list carries 1
                    // here unless the row's type column changes between query and mapping.
                    final int _cursorIndexOfType =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfPublicType =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "publicType");
                    final int _cursorIndexOfWalletAddress =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "walletAddress");
                    final int _cursorIndexOfPublicKey =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "publicKey");
                    final int _cursorIndexOfWeixinQrUrl =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "wechatQrUrl");
                    final int _cursorIndexOfZhifubaoQrUrl = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "zhifubaoQrUrl");
                    final int _cursorIndexOfRsaPublicKey =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "RSAPublicKey");
                    final int _cursorIndexOfAllowStrangerChat =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "stranger_chat");
                    final int _cursorIndexOfPlanet =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "planet");
                    final int _cursorIndexOfEnable =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
                    final int _cursorIndexOfRemarkQuanPin =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "remark_py_quanpin");
                    final int _cursorIndexOfRemarkPyInitial =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "remark_py_initial");
                    final int _cursorIndexOfBother =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "isBother");
                    final int _cursorIndexOfImportantContacts =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "isImportent");
                    final int _cursorIndexOfTop =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
                    final int _cursorIndexOfReMark =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "reMark");
                    final int _cursorIndexOfEnable_1 =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
                    // Sized from `getCount` like the other lists; an empty result gives a list of
                    // capacity 0.
                    final List<User> _result = new ArrayList<User>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final User _item = new User();
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfUserId);
                        }
                        _item.setId(_tmpId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmpName);
                        final String _tmpNickName;
                        if (_cursor.isNull(_cursorIndexOfNickName)) {
                            _tmpNickName = null;
                        } else {
                            _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                        }
                        _item.setNickName(_tmpNickName);
                        final String _tmpNickNamePyInitial;
                        if (_cursor.isNull(_cursorIndexOfNickNamePyInitial)) {
                            _tmpNickNamePyInitial = null;
                        } else {
                            _tmpNickNamePyInitial = _cursor.getString(_cursorIndexOfNickNamePyInitial);
                        }
                        _item.setNickNamePyInitial(_tmpNickNamePyInitial);
                        final String _tmpNickNameQuanPin;
                        if (_cursor.isNull(_cursorIndexOfNickNameQuanPin)) {
                            _tmpNickNameQuanPin = null;
                        } else {
                            _tmpNickNameQuanPin = _cursor.getString(_cursorIndexOfNickNameQuanPin);
                        }
                        _item.setNickNameQuanPin(_tmpNickNameQuanPin);
                        final String _tmpSex;
                        if (_cursor.isNull(_cursorIndexOfSex)) {
                            _tmpSex = null;
                        } else {
                            _tmpSex = _cursor.getString(_cursorIndexOfSex);
                        }
                        _item.setSex(_tmpSex);
                        final String _tmpPhone;
                        if (_cursor.isNull(_cursorIndexOfPhone)) {
                            _tmpPhone = null;
                        } else {
                            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                        }
                        _item.setPhone(_tmpPhone);
                        final String _tmpMobilePhone;
                        if (_cursor.isNull(_cursorIndexOfMobilePhone)) {
                            _tmpMobilePhone = null;
                        } else {
                            _tmpMobilePhone = _cursor.getString(_cursorIndexOfMobilePhone);
                        }
                        _item.setMobilePhone(_tmpMobilePhone);
                        final String _tmpAvatar;
                        if (_cursor.isNull(_cursorIndexOfAvatar)) {
                            _tmpAvatar = null;
                        } else {
                            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                        }
                        _item.setAvatar(_tmpAvatar);
                        final String _tmpEmail;
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        }
                        _item.setEmail(_tmpEmail);
                        final String _tmpSigNature;
                        if (_cursor.isNull(_cursorIndexOfSigNature)) {
                            _tmpSigNature = null;
                        } else {
                            _tmpSigNature = _cursor.getString(_cursorIndexOfSigNature);
                        }
                        _item.setSigNature(_tmpSigNature);
                        final Integer _tmpDeptId;
                        if (_cursor.isNull(_cursorIndexOfDeptId)) {
                            _tmpDeptId = null;
                        } else {
                            _tmpDeptId = _cursor.getInt(_cursorIndexOfDeptId);
                        }
                        _item.setDeptId(_tmpDeptId);
                        final Integer _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getInt(_cursorIndexOfType);
                        }
                        _item.setType(_tmpType);
                        final Integer _tmpPublicType;
                        if (_cursor.isNull(_cursorIndexOfPublicType)) {
                            _tmpPublicType = null;
                        } else {
                            _tmpPublicType = _cursor.getInt(_cursorIndexOfPublicType);
                        }
                        _item.setPublicType(_tmpPublicType);
                        final String _tmpWalletAddress;
                        if (_cursor.isNull(_cursorIndexOfWalletAddress)) {
                            _tmpWalletAddress = null;
                        } else {
                            _tmpWalletAddress = _cursor.getString(_cursorIndexOfWalletAddress);
                        }
                        _item.setWalletAddress(_tmpWalletAddress);
                        final String _tmpPublicKey;
                        if (_cursor.isNull(_cursorIndexOfPublicKey)) {
                            _tmpPublicKey = null;
                        } else {
                            _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
                        }
                        _item.setPublicKey(_tmpPublicKey);
                        final String _tmpWeixinQrUrl;
                        if (_cursor.isNull(_cursorIndexOfWeixinQrUrl)) {
                            _tmpWeixinQrUrl = null;
                        } else {
                            _tmpWeixinQrUrl = _cursor.getString(_cursorIndexOfWeixinQrUrl);
                        }
                        _item.setWeixinQrUrl(_tmpWeixinQrUrl);
                        final String _tmpZhifubaoQrUrl;
                        if (_cursor.isNull(_cursorIndexOfZhifubaoQrUrl)) {
                            _tmpZhifubaoQrUrl = null;
                        } else {
                            _tmpZhifubaoQrUrl = _cursor.getString(_cursorIndexOfZhifubaoQrUrl);
                        }
                        _item.setZhifubaoQrUrl(_tmpZhifubaoQrUrl);
                        final String _tmpRsaPublicKey;
                        if (_cursor.isNull(_cursorIndexOfRsaPublicKey)) {
                            _tmpRsaPublicKey = null;
                        } else {
                            _tmpRsaPublicKey = _cursor.getString(_cursorIndexOfRsaPublicKey);
                        }
                        _item.setRsaPublicKey(_tmpRsaPublicKey);
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfAllowStrangerChat)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfAllowStrangerChat);
                        }
                        final Boolean _tmpAllowStrangerChat = RoomConverters.BoolConverter.intToBool(_tmp_1);
                        _item.setAllowStrangerChat(_tmpAllowStrangerChat);
                        final String _tmpPlanet;
                        if (_cursor.isNull(_cursorIndexOfPlanet)) {
                            _tmpPlanet = null;
                        } else {
                            _tmpPlanet = _cursor.getString(_cursorIndexOfPlanet);
                        }
                        _item.setPlanet(_tmpPlanet);
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfEnable)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfEnable);
                        }
                        final Boolean _tmpEnable = RoomConverters.BoolConverter.intToBool(_tmp_2);
                        _item.setEnable(_tmpEnable);
                        final String _tmpRemarkQuanPin;
                        if (_cursor.isNull(_cursorIndexOfRemarkQuanPin)) {
                            _tmpRemarkQuanPin = null;
                        } else {
                            _tmpRemarkQuanPin = _cursor.getString(_cursorIndexOfRemarkQuanPin);
                        }
                        _item.setRemarkQuanPin(_tmpRemarkQuanPin);
                        final String _tmpRemarkPyInitial;
                        if (_cursor.isNull(_cursorIndexOfRemarkPyInitial)) {
                            _tmpRemarkPyInitial = null;
                        } else {
                            _tmpRemarkPyInitial = _cursor.getString(_cursorIndexOfRemarkPyInitial);
                        }
                        _item.setRemarkPyInitial(_tmpRemarkPyInitial);
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfBother)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfBother);
                        }
                        final Boolean _tmpBother = RoomConverters.BoolConverter.intToBool(_tmp_3);
                        _item.setBother(_tmpBother);
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfImportantContacts)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfImportantContacts);
                        }
                        final Boolean _tmpImportantContacts = RoomConverters.BoolConverter.intToBool(_tmp_4);
                        _item.setImportantContacts(_tmpImportantContacts);
                        final Integer _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfTop)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfTop);
                        }
                        final Boolean _tmpTop = RoomConverters.BoolConverter.intToBool(_tmp_5);
                        _item.setTop(_tmpTop);
                        final String _tmpReMark;
                        if (_cursor.isNull(_cursorIndexOfReMark)) {
                            _tmpReMark = null;
                        } else {
                            _tmpReMark = _cursor.getString(_cursorIndexOfReMark);
                        }
                        _item.setReMark(_tmpReMark);
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfEnable_1)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfEnable_1);
                        }
                        final Boolean _tmpEnable_1 = RoomConverters.BoolConverter.intToBool(_tmp_6);
                        // The second `setEnable` per row, reading the same index as the first, so
                        // the model's flag keeps the value set earlier in this row.
                        _item.setEnable(_tmpEnable_1);
                        _result.add(_item);
                    }
                    // The future completes with this list; an empty list means no enabled friend
                    // of type 1.
                    return _result;
                } finally {
                    // Closing here also covers the case where the cancellation signal interrupted
                    // iteration with an exception.
                    _cursor.close();
                }
            }
        }, _statement, true, _cancellationSignal);
    }

    /**
     * Room asks for this list to learn which type converters must be supplied from outside when
     * the database is built. It is empty because `RoomConverters` is reached only through static
     * calls above, so nothing has to be provided.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
