/*
 * Holds the user module's endpoint addresses: one base prefix and a set of paths appended to it,
 * each exposed read-only through a public capitalized getter. Every private value is built once,
 * by string concatenation, when the UserApi object is initialized, and the getters return those
 * stored strings unchanged, so callers always see the same fixed values. No request logic or query
 * parameters live here; callers pair these addresses with their own request code.
 */
package user.api

/**
 * api接口聚合
 */
internal
object UserApi
{

    // 基接口
    private
    // Every other address here is this prefix plus a path that starts with a slash, so a trailing
    // slash on the prefix would produce a double slash. It is declared first because the
    // initializers below read it in declaration order.
    val baseUrl: String = "https://api.example/user"

    private
    // Yields the base followed by /yz_member_info; every field below follows the same
    // concatenation pattern.
    val memberInfoUrl = baseUrl + "/yz_member_info"

    private
    // Differs from memberInfoUrl only in its final path segment.
    val newMemberInfoUrl = baseUrl + "/yz_new_member_info"

    private
    val homeMenuUrl = baseUrl + "/get_home_menu"

    private
    val memberEditUrl = baseUrl + "/yz_member_edit"

    private
    val addCooperationUrl = baseUrl + "/yz_add_cooperation"

    private
    val applyAgencyUrl = baseUrl + "/apply_agency"

    private
    val agencyLevelListUrl = baseUrl + "/agency_level_list"

    private
    val agencyApplyStateUrl = baseUrl + "/agency_apply_state"

    private
    val devoteGradeIndexUrl = baseUrl + "/devotegrade_index"

    private
    val devoteGradeDetailUrl = baseUrl + "/devotegrade_detail"

    private
    val checkMobileUrl = baseUrl + "/yz_check_mobile"

    private
    val changeMobileUrl = baseUrl + "/yz_change_mobile"

    private
    val feedbackUrl = baseUrl + "/yz_feedback"

    private
    // Unlike most paths, this one and several others have no yz_ prefix; each segment is used
    // exactly as written.
    val opinionsUrl = baseUrl + "/opinions"

    private
    val aboutInfoUrl = baseUrl + "/about_info"

    private
    // Built from the same path as feedbackUrl, so FeedbackAltUrl and FeedbackUrl return equal
    // strings.
    val feedbackAltUrl = baseUrl + "/yz_feedback"

    private
    val inviteCodeUrl = baseUrl + "/yz_invite_code"

    private
    val growGradeIndexUrl = baseUrl + "/growgrade_index"

    private
    val resetDealPasswordUrl = baseUrl + "/yz_resetDeal_password"

    private
    val addressListUrl = baseUrl + "/address_list"

    private
    val agencyIndexUrl = baseUrl + "/agency_index"

    private
    val agencyIndexDataUrl = baseUrl + "/agency_index_data"

    private
    val agencyMemberUrl = baseUrl + "/agency_member"

    private
    val agencyWalletIndexUrl = baseUrl + "/agency_wallet_index"

    private
    val yearMoneyInfoUrl = baseUrl + "/year_money_info"

    private
    val monthMoneyInfoUrl = baseUrl + "/month_money_info"

    private
    val agencyWalletDetailUrl = baseUrl + "/agency_wallet_detail"

    private
    val thirdPartyBindingUrl = baseUrl + "/yz_third_party_binding"

    private
    val thirdPartyUnbindUrl = baseUrl + "/yz_third_party_unbind"

    private
    val bindingInfoUrl = baseUrl + "/yz_binding_info"

    private
    val outLoginUrl = baseUrl + "/yz_out_login"

    private
    // Uses the same path as devoteGradeDetailUrl, so DevoteGradeDetailAltUrl and
    // DevoteGradeDetailUrl return equal strings.
    val devoteGradeDetailAltUrl = baseUrl + "/devotegrade_detail"

    private
    val verifyTokenUrl = baseUrl + "/verify_token"

    private
    val authenticationUrl = baseUrl + "/yz_authentication"

    private
    val checkCodeUrl = baseUrl + "/check_code"

    private
    val authOrderUrl = baseUrl + "/yz_auth_order"
    private
    val bannerUrl = baseUrl + "/banner"
    private
    val referrerCodeUrl = baseUrl + "/get_referrer_code"

    // Each getter below returns its private counterpart unchanged. The backing values are vals
    // with no setters, so no endpoint can be redirected at runtime.
    val ApplyAgencyUrl: String
        get() {
            return applyAgencyUrl
        }

    val AuthOrderUrl: String
        get() {
            return authOrderUrl
        }

    val BindingInfoUrl: String
        get() {
            return bindingInfoUrl
        }

    val AddCooperationUrl: String
        get() {
            return addCooperationUrl
        }

    val ChangeMobileUrl: String
        get() {
            return changeMobileUrl
        }

    val CheckMobileUrl: String
        get() {
            return checkMobileUrl
        }

    val FeedbackUrl: String
        get() {
            return feedbackUrl
        }

    val MemberEditUrl: String
        get() {
            return memberEditUrl
        }

    val MemberInfoUrl: String
        get() {
            return memberInfoUrl
        }

    val HomeMenuUrl: String
        get() {
            return homeMenuUrl
        }

    val ResetDealPasswordUrl: String
        get() {
            return resetDealPasswordUrl
        }

    val ThirdPartyBindingUrl: String
        get() {
            return thirdPartyBindingUrl
        }

    val ThirdPartyUnbindUrl: String
        get() {
            return thirdPartyUnbindUrl
        }

    val AboutInfoUrl: String
        get() {
            return aboutInfoUrl
        }

    val AddressListUrl: String
        get() {
            return addressListUrl
        }

    // Equal to FeedbackUrl; see feedbackAltUrl.
    val FeedbackAltUrl: String
        get() {
            return feedbackAltUrl
        }

    val AgencyApplyStateUrl: String
        get() {
            return agencyApplyStateUrl
        }

    val AgencyIndexUrl: String
        get() {
            return agencyIndexUrl
        }

    val AgencyIndexDataUrl: String
        get() {
            return agencyIndexDataUrl
        }

    val AgencyLevelListUrl: String
        get() {
            return agencyLevelListUrl
        }

    val AgencyMemberUrl: String
        get() {
            return agencyMemberUrl
        }

    val AgencyWalletDetailUrl: String
        get() {
            return agencyWalletDetailUrl
        }

    val AgencyWalletIndexUrl: String
        get() {
            return agencyWalletIndexUrl
        }

    val VerifyTokenUrl: String
        get() {
            return verifyTokenUrl
        }

    // Returns the bare prefix, with no path segment appended.
    val BaseUrl: String
        get() {
            return baseUrl
        }

    val CheckCodeUrl: String
        get() {
            return checkCodeUrl
        }

    val DevoteGradeDetailUrl: String
        get() {
            return devoteGradeDetailUrl
        }

    val DevoteGradeIndexUrl: String
        get() {
            return devoteGradeIndexUrl
        }

    val OutLoginUrl: String
        get() {
            return outLoginUrl
        }

    val GrowGradeIndexUrl: String
        get() {
            return growGradeIndexUrl
        }

    val ReferrerCodeUrl: String
        get() {
            return referrerCodeUrl
        }

    val InviteCodeUrl: String
        get() {
            return inviteCodeUrl
        }

    // The getters are not in the same order as the fields; each one matches its private value by
    // name.
    val BannerUrl:String
        get() {
            return bannerUrl
        }

    // Equal to DevoteGradeDetailUrl.
    val DevoteGradeDetailAltUrl: String
        get() {
            return devoteGradeDetailAltUrl
        }

    val NewMemberInfoUrl: String
        get() {
            return newMemberInfoUrl
        }

    val MonthMoneyInfoUrl: String
        get() {
            return monthMoneyInfoUrl
        }

    val AuthenticationUrl: String
        get() {
            return authenticationUrl
        }

    val OpinionsUrl: String
        get() {
            return opinionsUrl
        }

    val YearMoneyInfoUrl: String
        get() {
            return yearMoneyInfoUrl
        }

}
