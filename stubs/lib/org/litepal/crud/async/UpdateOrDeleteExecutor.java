// Stand-in for LitePal (org.litepal, not served): handle of an asynchronous update or delete.
package org.litepal.crud.async;

import org.litepal.crud.callback.UpdateOrDeleteCallback;

/**
 * Returned by the *Async update and delete calls. The work has already started; listen() names
 * who gets the number of rows affected, delivered on the main thread.
 */
public class UpdateOrDeleteExecutor {

    private UpdateOrDeleteCallback callback;

    public void listen(UpdateOrDeleteCallback callback) {
        this.callback = callback;
    }

    public UpdateOrDeleteCallback getListener() {
        return callback;
    }
}
