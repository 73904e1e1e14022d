package com.cysarex.dorvotro_module_mine.info

/**
 * Reply of the member level page (UserApi.GrowGradeIndexUrl): the member's growth value and grade,
 * and the levels (memberGrowGrade) shown by VipLvAdapter.
 */
class VipLvInfo {
    var result: VipLvResult? = null
}

class VipLvResult {
    var growthValue: Double = 0.0
    var growGradeName: String? = null
    /**
     * This is null until a reply sets it, so readers must allow for a reply without levels.
     */
    var memberGrowGrade: MutableList<VipLvMemberGrowGrade>? = null
}
