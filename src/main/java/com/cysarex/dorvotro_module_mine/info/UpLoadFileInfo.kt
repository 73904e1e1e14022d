package com.cysarex.dorvotro_module_mine.info

/**
 * The answer of a file upload: result holds the addresses of the stored files.
 */
class UpLoadFileInfo(var message: String, var result: List<String>, var status: Int)
