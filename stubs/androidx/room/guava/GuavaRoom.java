/*
 * Stand-in for androidx.room:room-guava (GuavaRoom), which no reachable registry serves.
 * Written from the calls in the committed *Dao_Impl classes: runs the query on the database's
 * query (or transaction) executor and hands the result back as a Guava ListenableFuture.
 */
package androidx.room.guava;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class GuavaRoom {

    private GuavaRoom() {
    }

    public static <T> ListenableFuture<T> createListenableFuture(RoomDatabase roomDatabase,
            boolean inTransaction, Callable<T> callable) {
        ListenableFutureTask<T> task = ListenableFutureTask.create(callable);
        executor(roomDatabase, inTransaction).execute(task);
        return task;
    }

    public static <T> ListenableFuture<T> createListenableFuture(RoomDatabase roomDatabase,
            boolean inTransaction, Callable<T> callable, final RoomSQLiteQuery query,
            final boolean releaseQuery, final CancellationSignal cancellationSignal) {
        final ListenableFutureTask<T> task = ListenableFutureTask.create(callable);
        task.addListener(() -> {
            if (task.isCancelled() && cancellationSignal != null) {
                cancellationSignal.cancel();
            }
            if (releaseQuery) {
                query.release();
            }
        }, MoreExecutors.directExecutor());
        executor(roomDatabase, inTransaction).execute(task);
        return task;
    }

    private static Executor executor(RoomDatabase roomDatabase, boolean inTransaction) {
        return inTransaction ? roomDatabase.getTransactionExecutor() : roomDatabase.getQueryExecutor();
    }
}
