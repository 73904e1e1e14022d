// Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), a vendor SDK no registry
// serves: the detail page of one item.
package com.alibaba.baichuan.android.trade.page;

public class AlibcDetailPage {

    private final String itemId;

    public AlibcDetailPage(String itemId) {
        this.itemId = itemId;
    }
}
