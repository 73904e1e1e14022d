// Stand-in for Umeng Push (com.umeng.message), which no registry serves: result of registering the
// device (its token on success).
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
