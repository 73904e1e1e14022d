// Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), a vendor SDK no registry
// serves: the result of a successful trade; the app reads nothing from it.
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
