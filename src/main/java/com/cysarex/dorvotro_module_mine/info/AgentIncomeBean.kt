package com.cysarex.dorvotro_module_mine.info

/**
 * One row of the agent screen's figures: a title, its help text, this period's value and the
 * previous period's.
 */
data class AgentIncomeBean(val title: String, val help: String, val value: Double, val oldValue: Double) {
    /** For counts (the member growth row). */
    constructor(title: String, help: String, value: Int, oldValue: Int) :
            this(title, help, value.toDouble(), oldValue.toDouble())
}
