/*
 * Collects the wallet service endpoint addresses, each built by appending a path to one base
 * address, so changing baseUrl moves every endpoint. The entries marked const are compile-time
 * constants, and the later ones are ordinary read-only values.
 */
package wallet.url

object WalletUrls {
    const val baseUrl = "https://wallet-api.example"
    const val cbMoneyList = "$baseUrl/user/cbmoney_List"
    const val moneyList = "$baseUrl/user/money_List"
    const val pdMoneyList = "$baseUrl/user/pdmoney_List"
    const val moneyDetail = "$baseUrl/user/money_detail"
    const val moneyInfo = "$baseUrl/user/money_info"
    const val moneyExchange = "$baseUrl/user/money_exchange"
    /**
     * Endpoint that receives the type parameter when the benefit model loads benefit data.
     */
    const val moneyIndex = "$baseUrl/user/money_index"

    /**
     * 提现明细
     */
    const val withdrawalDetail = "$baseUrl/user/withdrawal_detail"

    /**
     * 第三方绑定
     */
    val yzThirdPartyBinding = "$baseUrl/user/yz_third_party_binding"

    /**
     * 代理商提现
     */
    val submitAgentWithdrawal = "$baseUrl/user/submit_agent_withdrawal"

    /**
     * 提现
     */
    val submitWithdrawal = "$baseUrl/user/submit_withdrawal"

    /**
     * 订单支付信息
     */
    val yzOrderPayInfo = "$baseUrl/user/yz_order_pay_info"
}
