/*
 * Stand-in for the app's servers (the hosts named in its code), run on this machine for tests and
 * local starts: the account-safety routes (settings/presenter/AccountSafeModelImpl,
 * UnBindThirdModelImpl, unbind/phone/model/UnBindPhoneModel), and the Alipay binding under the hosts
 * that the withdrawal forms' models name.
 */
package com.cysarex.standin;

import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The accounts of the member found by the "token" header (the data file's "members"): a member's
 * WeChat account is its "wxUnionid", its Alipay account its "aliUserId" (bound when not empty).
 * Binding takes type 1 (WeChat: "unionid") or 0 (Alipay: the auth code, sent as "nickname");
 * unbinding takes the same types with a code sent to the member's own phone. Changing the phone:
 * yz_check_mobile accepts a well-formed phone no member has; yz_change_mobile then gives it to the
 * member with a code sent to it. Codes are LoginRoutes' (login.code for a phone a code was sent to).
 */
final class AccountRoutes {

    static final String HOST = "api.example";
    static final String APP_HOST = "app.example";

    /** yz_third_party_binding's and _unbind's "type": 0 Alipay, 1 WeChat; the member field holding it. */
    private static final String[] ACCOUNT_FIELD = {"aliUserId", "wxUnionid"};

    private AccountRoutes() {
    }

    static void register(Map<String, StandInHandler> routes) {
        routes.put(HOST + "/user/yz_binding_info", AccountRoutes::bindInfo);
        routes.put(HOST + "/user/alipay_sign", AccountRoutes::alipaySign);
        routes.put(HOST + "/user/yz_third_party_binding", AccountRoutes::bind);
        routes.put(WalletRoutes.SERVICE_HOST + "/user/alipay_sign", AccountRoutes::alipaySign);
        routes.put(WalletRoutes.WALLET_HOST + "/user/yz_third_party_binding", AccountRoutes::bind);
        routes.put(HOST + "/user/yz_third_party_unbind", AccountRoutes::unbind);
        routes.put(HOST + "/user/yz_check_mobile", AccountRoutes::checkMobile);
        routes.put(HOST + "/user/yz_change_mobile", AccountRoutes::changeMobile);
        routes.put(APP_HOST + "/user/sentMsg", LoginRoutes::sendCode);
    }

    /** MemberBindInfo: {"authWeixin", "authAliPay"}, 1 when that account is bound, else 0. */
    private static JsonObject bindInfo(StandInRequest request, StandInData data) {
        JsonObject member = data.memberByToken(request.token());
        if (member == null) {
            return Replies.fail("请先登录");
        }
        JsonObject result = new JsonObject();
        result.addProperty("authWeixin", bound(member, 1) ? 1 : 0);
        result.addProperty("authAliPay", bound(member, 0) ? 1 : 0);
        return Replies.ok(result);
    }

    /** The Alipay auth request for the member: {"authInfo"} with the memberId as its target. */
    private static JsonObject alipaySign(StandInRequest request, StandInData data) {
        JsonObject member = data.memberByToken(request.token());
        if (member == null) {
            return Replies.fail("请先登录");
        }
        JsonObject result = new JsonObject();
        result.addProperty("authInfo", "apiname=com.alipay.account.auth&target_id=" + Replies.string(member, "memberId"));
        return Replies.ok(result);
    }

    /** BaseInfo: the account of "type" becomes the member's, unless another member holds it. */
    private static JsonObject bind(StandInRequest request, StandInData data) {
        JsonObject member = data.memberByToken(request.token());
        if (member == null) {
            return Replies.fail("请先登录");
        }
        int type = request.intParam("type", -1);
        if (type < 0 || type >= ACCOUNT_FIELD.length) {
            return Replies.fail("绑定类型错误");
        }
        String id = request.param(type == 0 ? "nickname" : "unionid");
        if (id == null || id.isEmpty()) {
            return Replies.fail("授权失败");
        }
        JsonObject holder = memberWith(data, ACCOUNT_FIELD[type], id);
        if (holder != null && holder != member) {
            return Replies.fail("该账号已绑定其他用户");
        }
        member.addProperty(ACCOUNT_FIELD[type], id);
        return SettingsRoutes.okMessage("绑定成功");
    }

    /** BaseInfo: the account of "type" is unbound, with a code sent to the member's "mobile". */
    private static JsonObject unbind(StandInRequest request, StandInData data) {
        JsonObject member = data.memberByToken(request.token());
        if (member == null) {
            return Replies.fail("请先登录");
        }
        int type = request.intParam("type", -1);
        if (type < 0 || type >= ACCOUNT_FIELD.length || !bound(member, type)) {
            return Replies.fail("未绑定该账号");
        }
        String mobile = request.param("mobile");
        if (mobile == null || !mobile.equals(Replies.string(member, "mobile"))) {
            return Replies.fail("手机号不是绑定的手机号");
        }
        String refused = LoginRoutes.checkCode(data, mobile, request.param("code"));
        if (refused != null) {
            return Replies.fail(refused);
        }
        member.remove(ACCOUNT_FIELD[type]);
        return SettingsRoutes.okMessage("解绑成功");
    }

    /** BaseInfo: "mobile" is well formed and no member's phone. */
    private static JsonObject checkMobile(StandInRequest request, StandInData data) {
        if (data.memberByToken(request.token()) == null) {
            return Replies.fail("请先登录");
        }
        String refused = refusedMobile(data, request.param("mobile"));
        return refused != null ? Replies.fail(refused) : SettingsRoutes.okMessage("手机号可用");
    }

    /** BaseInfo: the member's phone becomes "mobile", with the code sent to it. */
    private static JsonObject changeMobile(StandInRequest request, StandInData data) {
        JsonObject member = data.memberByToken(request.token());
        if (member == null) {
            return Replies.fail("请先登录");
        }
        String mobile = request.param("mobile");
        String refused = refusedMobile(data, mobile);
        if (refused == null) {
            refused = LoginRoutes.checkCode(data, mobile, request.param("code"));
        }
        if (refused != null) {
            return Replies.fail(refused);
        }
        member.addProperty("mobile", mobile);
        return SettingsRoutes.okMessage("手机号更换成功");
    }

    private static String refusedMobile(StandInData data, String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return "手机号格式错误";
        }
        return memberWith(data, "mobile", mobile) != null ? "该手机号已被绑定" : null;
    }

    private static boolean bound(JsonObject member, int type) {
        String id = Replies.string(member, ACCOUNT_FIELD[type]);
        return id != null && !id.isEmpty();
    }

    private static JsonObject memberWith(StandInData data, String field, String value) {
        for (JsonElement record : data.array("members")) {
            if (record.isJsonObject() && value.equals(Replies.string(record.getAsJsonObject(), field))) {
                return record.getAsJsonObject();
            }
        }
        return null;
    }
}
