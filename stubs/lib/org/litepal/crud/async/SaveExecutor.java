// Stand-in for LitePal (org.litepal, not served): handle of an asynchronous save.
package org.litepal.crud.async;

import org.litepal.crud.callback.SaveCallback;

/**
 * Returned by the *Async save calls. The work has already started; listen() names who gets the
 * result. The result is delivered on the main thread, so listening right after the call is in
 * time.
 */
public class SaveExecutor {

    private SaveCallback callback;

    public void listen(SaveCallback callback) {
        this.callback = callback;
    }

    public SaveCallback getListener() {
        return callback;
    }
}
