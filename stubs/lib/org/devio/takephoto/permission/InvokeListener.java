// Stand-in for TakePhoto (org.devio.takephoto, not served): asked before each call on the TakePhoto proxy whether it may run now.
package org.devio.takephoto.permission;

import org.devio.takephoto.model.InvokeParam;

public interface InvokeListener {

    /**
     * WAIT (a permission is being asked for) and DENIED hold the call back; any other answer lets
     * it run.
     */
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
