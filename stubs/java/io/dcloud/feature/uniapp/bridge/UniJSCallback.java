// Stand-in for the DCloud uni-app SDK (io.dcloud.feature.uniapp), served by no registry: the callback
// that hands a result back to the JavaScript side (once, or keeping it for further results).
package io.dcloud.feature.uniapp.bridge;

public interface UniJSCallback {
    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
