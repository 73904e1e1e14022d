// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which no registry serves: the answer to one
// call of the page; onCallBack hands the data to the page's responseCallback.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
