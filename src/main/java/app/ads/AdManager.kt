/*
 * Holds shared ad constants in the companion: numeric mode codes, string slot ids, and a factory
 * that starts a new request builder.
 */
package app.ads

class AdManager {
    companion object {
        /**
         * Each call returns a fresh AdRequestBuilder, so settings from one request never carry
         * over to the next.
         */
        fun createRequest() = AdRequestBuilder()

        val typeReward = 1
        val typeExpress = 2
        val typeNone = 0
        val typeNativeExpress = 3

        //穿山甲 类型id
        val slotIdFirst = "YOUR_SLOT_ID_1"
        val slotIdSecond = "YOUR_SLOT_ID_2"
        val slotIdThird = "YOUR_SLOT_ID_3"
        val slotIdFourth = "YOUR_SLOT_ID_4"
        val slotIdFifth = "YOUR_SLOT_ID_5"
        val slotIdSixth = "YOUR_SLOT_ID_6"
        val slotIdSeventh = "YOUR_SLOT_ID_7"
    }
}
