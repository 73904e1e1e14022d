// Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), a vendor SDK no registry
// serves: how a page is opened (in the Taobao app, or chosen automatically).
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Auto,
    Native
}
