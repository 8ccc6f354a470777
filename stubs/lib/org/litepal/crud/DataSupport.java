// Stand-in for LitePal (org.litepal, not served): base of the models kept in the local SQLite database.
package org.litepal.crud;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Handler;
import android.os.Looper;

import org.litepal.crud.async.SaveExecutor;
import org.litepal.crud.async.UpdateOrDeleteExecutor;

import java.util.Arrays;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * A model class extends this to be stored in the table of its name (see assets/litepal.xml). The
 * *Async calls run one after another on a background thread and report on the main thread.
 */
public class DataSupport {

    private static final Executor WORKER = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Updates the rows matching the conditions ({"column = ?", arg, ...}) with this model's
     * values, or inserts it when none match. The callback gets whether it was stored.
     */
    public SaveExecutor saveOrUpdateAsync(final String... conditions) {
        final SaveExecutor executor = new SaveExecutor();
        WORKER.execute(new Runnable() {
            @Override
            public void run() {
                boolean stored;
                try {
                    stored = saveOrUpdate(conditions);
                } catch (SQLiteException e) {
                    stored = false;
                }
                final boolean success = stored;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (executor.getListener() != null) {
                            executor.getListener().onFinish(success);
                        }
                    }
                });
            }
        });
        return executor;
    }

    private boolean saveOrUpdate(String... conditions) {
        SQLiteDatabase db = LitePalDatabase.get();
        String table = LitePalDatabase.tableName(getClass());
        if (conditions.length > 0) {
            String[] args = Arrays.copyOfRange(conditions, 1, conditions.length);
            if (db.update(table, LitePalDatabase.toValues(this), conditions[0], args) > 0) {
                return true;
            }
        }
        return db.insert(table, null, LitePalDatabase.toValues(this)) != -1;
    }

    /**
     * Deletes the rows of modelClass's table matching the conditions ({"column = ?", arg, ...}),
     * all rows when none are given. The callback gets the number of rows deleted.
     */
    public static UpdateOrDeleteExecutor deleteAllAsync(final Class<?> modelClass, final String... conditions) {
        final UpdateOrDeleteExecutor executor = new UpdateOrDeleteExecutor();
        WORKER.execute(new Runnable() {
            @Override
            public void run() {
                String where = conditions.length > 0 ? conditions[0] : null;
                String[] args = conditions.length > 0 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
                final int rows = LitePalDatabase.get().delete(LitePalDatabase.tableName(modelClass), where, args);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (executor.getListener() != null) {
                            executor.getListener().onFinish(rows);
                        }
                    }
                });
            }
        });
        return executor;
    }

    /**
     * Starts a query whose rows come back in this order, e.g. "searchText desc".
     */
    public static ClusterQuery order(String column) {
        ClusterQuery query = new ClusterQuery();
        query.orderBy = column;
        return query;
    }
}
