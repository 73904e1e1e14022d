package com.cysarex.dorvotro_module_mine.info

/**
 * Reply of one page of the contribution detail (UserApi.DevoteGradeDetailUrl): the rows in
 * result.data, shown by GXDetailAdapter.
 */
class GongXianDetailInfo {
    var result: GongXianDetailResult? = null
}

class GongXianDetailResult {
    /**
     * May be null; GXDetailAdapter takes its rows from here.
     */
    var data: MutableList<GXDetailData>? = null
}
