package com.cysarex.dorvotro_module_mine.info

/**
 * Reply of the invite record request: one page of the users the member invited.
 */
class InvitedRecordListInfo {
    var status: Int = 0
    var message: String? = null
    var result: InvitedRecordResult? = null
}

class InvitedRecordResult {
    /**
     * Only one page of invited users; the next page needs a separate request.
     */
    var data: List<InvitedRecord>? = null
}

class InvitedRecord {
    var nickname: String? = null
    var face: String? = null
    var createTime: String? = null
}
