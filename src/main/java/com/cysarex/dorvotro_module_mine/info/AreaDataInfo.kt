package com.cysarex.dorvotro_module_mine.info

/**
 * The answer of the area list: result holds the areas of one level under one parent.
 */
class AreaDataInfo(var message: String, var result: List<AreaDataResult>?, var status: Int)
