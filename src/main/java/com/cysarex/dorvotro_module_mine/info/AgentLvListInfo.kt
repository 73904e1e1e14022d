package com.cysarex.dorvotro_module_mine.info

import com.cysarex.lib_res.data.BaseInfo

/**
 * The answer of the agent level list (UserApi agencyLevelListUrl): the levels one can apply for
 * (AgencyLevelDialogBinder lists them, AgencyLevelItemClickListener picks one).
 */
class AgentLvListInfo : BaseInfo() {
    var result: AgentLvListResult? = null
}

class AgentLvListResult {
    var agencyLevelList: MutableList<AgencyLevel>? = null
}

/** A level: its number (sent as the application's level) and its name. */
class AgencyLevel {
    /**
     * 0 when the server omits it, the same value the application sends before a level is picked.
     */
    var level: Int = 0
    var agencyName: String? = null
}
