package com.cysarex.dorvotro_module_mine.info

/** One member level: its name and the growth value (money) it needs. */
class VipLvMemberGrowGrade {
    /**
     * The name may be null, so callers must allow for a level without one.
     */
    var name: String? = null
    var money: Double = 0.0
}
