package com.cysarex.dorvotro_module_mine.info

import com.cysarex.lib_res.data.BaseInfo

/**
 * The answer of the agent application state (UserApi agencyApplyStateUrl); the built code reads
 * only its status and message.
 */
class ApplyAgentInfo : BaseInfo()
