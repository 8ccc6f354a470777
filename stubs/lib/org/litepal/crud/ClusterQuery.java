// Stand-in for LitePal (org.litepal, not served): a query being put together by the DataSupport chain.
package org.litepal.crud;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Built by DataSupport.order(...); find(...) runs it on the calling thread.
 */
public class ClusterQuery {

    String orderBy;

    ClusterQuery() {
    }

    /**
     * Every row of modelClass's table as a model, in the given order.
     */
    public <T> List<T> find(Class<T> modelClass) {
        List<T> models = new ArrayList<>();
        Cursor cursor = LitePalDatabase.get().query(LitePalDatabase.tableName(modelClass),
                null, null, null, null, null, orderBy);
        try {
            while (cursor.moveToNext()) {
                models.add(LitePalDatabase.fromCursor(cursor, modelClass));
            }
        } finally {
            cursor.close();
        }
        return models;
    }
}
