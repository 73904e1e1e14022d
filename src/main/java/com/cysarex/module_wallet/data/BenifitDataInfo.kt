package com.cysarex.module_wallet.data

import com.cysarex.lib_res.data.LineData

/** The benefit reply (money_index) of one wallet type: 1 创币, 2 拼豆. */
class BenifitDataInfo {
    var status: Int = 0
    var message: String? = null
    var result: BenifitResult? = null
}

/** The totals received and pending, the rows per source and the chart's series (date / values). */
class BenifitResult {
    /**
     * The wallet type, 1 or 2; ChuangBiBenifitActivity keys results by it (tab position + 1).
     */
    var type: Int = 0
    /**
     * Either total may be null; the header shows a null total as 0.
     */
    var accountEdTotal: Double? = null
    var accountIngTotal: Double? = null
    var detailAlls: MutableList<DetailAll> = mutableListOf()
    var curveData: MutableList<LineData>? = null
}

/** One source of benefit: received (accountEd) and pending (accountIng). */
class DetailAll {
    var name: String? = null
    var accountEd: Double? = null
    var accountIng: Double? = null
}
