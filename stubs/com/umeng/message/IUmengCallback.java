// Stand-in for Umeng Push (com.umeng.message), which no registry serves: result of enable/disable.
package com.umeng.message;

public interface IUmengCallback {
    void onSuccess();

    void onFailure(String code, String message);
}
