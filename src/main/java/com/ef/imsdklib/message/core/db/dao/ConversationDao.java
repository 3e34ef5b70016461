/*
 * Room DAO for the Conversation table: rows are written as ConversationTable entities and read
 * back as Conversation models. Removal is a soft delete that clears the enable flag, so both
 * queries skip the row.
 */
package com.ef.imsdklib.message.core.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ef.imsdklib.message.core.db.entity.ConversationTable;
import com.ef.imsdklib.message.model.Conversation;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

@Dao
public interface ConversationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplace(ConversationTable... conversationTables);

    /**
     * The row stays in the table with enable 0, so it is hidden from both queries rather than
     * removed.
     */
    @Query("update Conversation set enable=0 where userId=:userId and chatType=:chatType")
    void deleteConversation(int userId, int chatType);

    @Query("select * from Conversation where userId=:userId and chatType=:chatType and enable=1")
    ListenableFuture<Conversation> queryConversation(final int userId, final int chatType);

    @Query("select * from Conversation where  enable=1")
    ListenableFuture<List<Conversation>> queryAllConversation();
}
