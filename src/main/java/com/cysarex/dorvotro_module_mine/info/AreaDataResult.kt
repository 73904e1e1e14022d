package com.cysarex.dorvotro_module_mine.info

/**
 * One area of the area list: its id (the parent of the next level), its name, and the agency that
 * holds it (0 when none does).
 */
class AreaDataResult(var address_id: Int, var name: String, var agency_id: Int)
