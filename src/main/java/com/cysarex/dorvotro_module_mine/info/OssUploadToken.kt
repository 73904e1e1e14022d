/*
 * Declares an empty class with no properties, methods or constructor parameters.
 */
package com.cysarex.dorvotro_module_mine.info

class OssUploadToken
