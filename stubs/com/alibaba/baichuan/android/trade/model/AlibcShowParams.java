// Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), a vendor SDK no registry
// serves: how to show a trade page (open type, client app scheme, back URL).
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {

    private final OpenType openType;
    private String clientType;
    private String backUrl;

    public AlibcShowParams(OpenType openType) {
        this.openType = openType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }
}
