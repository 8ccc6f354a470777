// Stand-in for TakePhoto (org.devio.takephoto, not served): one call on the TakePhoto proxy, kept while a permission is asked for.
package org.devio.takephoto.model;

import java.lang.reflect.Method;

public class InvokeParam {

    private final Object proxy;
    private final Method method;
    private final Object[] args;

    public InvokeParam(Object proxy, Method method, Object[] args) {
        this.proxy = proxy;
        this.method = method;
        this.args = args;
    }

    /**
     * The proxy the call was made on; calling the method on it again repeats the call with its
     * permission check.
     */
    public Object getProxy() {
        return proxy;
    }

    public Method getMethod() {
        return method;
    }

    public Object[] getArgs() {
        return args;
    }
}
