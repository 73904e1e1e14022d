// Stand-in for Umeng Push in-app messages (com.umeng.message.inapp), which no registry serves:
// called when a shown card message is closed.
package com.umeng.message.inapp;

public interface IUmengInAppMsgCloseCallback {
    void onClose();
}
