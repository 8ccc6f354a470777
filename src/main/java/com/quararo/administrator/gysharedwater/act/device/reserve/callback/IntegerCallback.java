/*
 * A single-method callback that hands one Integer, which may be null, to the receiver.
 */
package com.quararo.administrator.gysharedwater.act.device.reserve.callback;

public interface IntegerCallback {

    void accept(Integer content);
}
