// Stand-in for pub.devrel:easypermissions (3.0.0, the only version served, is built on androidx): the annotation that marks the method EasyPermissions runs once every permission of a request code is granted.
package pub.devrel.easypermissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a no-argument method of the receiver passed to
 * {@link EasyPermissions#onRequestPermissionsResult}. It runs when every permission asked for
 * under the request code {@link #value()} has been granted.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {
    int value();
}
