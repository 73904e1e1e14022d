/*
 * Declares a type with no properties and no members.
 */
package com.cysarex.dorvotro_module_money.data

class TaskSpreadCodeInfo (
)
