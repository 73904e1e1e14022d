/*
 * Stand-in for the app's servers (the hosts named in its code), run on this machine for tests and
 * local starts: the login screens' routes (app.login.module.mvp.model.LoginPhoneModelImpl).
 */
package com.cysarex.standin;

import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Sign-in without real authentication, from the data file's "login" object
 * {"code": "1234", "newMember": {fields of a member that a first login creates}} and its "members".
 *
 * No SMS is sent: sending a code only records the phone number (in memory), and a code is accepted
 * for a recorded number when it equals login.code. A phone number no member has creates a member
 * (type 0: first login, the app then asks for an invitation code); a known one logs that member in
 * (type 1). A WeChat (by unionid) or Douyin (the auth code taken as the account's id) login
 * without a member creates one without a phone number, which the app then binds to a phone;
 * binding to the number of an existing member moves the account to that member. The phone login's
 * "referralCode" (always "" from the app) is not read.
 */
final class LoginRoutes {

    static final String HOST = "server.example";

    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");
    private static final int TYPE_FIRST_LOGIN = 0;
    private static final int TYPE_LOGIN = 1;
    /** yz_binding_mobile's "type": 0 WeChat, 1 Douyin; the member field holding that account. */
    private static final String[] THIRD_PARTY_ID = {"wxUnionid", "douyinId"};

    private LoginRoutes() {
    }

    static void register(Map<String, StandInHandler> routes) {
        routes.put(HOST + "/user/sentMsg", LoginRoutes::sendCode);
        routes.put(HOST + "/user/member_login", LoginRoutes::phoneLogin);
        routes.put(HOST + "/user/wx_login", (request, data) ->
                thirdPartyLogin(data, "wxUnionid", request.param("unionid"), request.param("nickname"),
                        request.param("headImgUrl")));
        routes.put(HOST + "/user/douyin_login", (request, data) ->
                thirdPartyLogin(data, "douyinId", request.param("code"), "抖音用户", ""));
        routes.put(HOST + "/user/yz_binding_mobile", LoginRoutes::bindPhone);
        routes.put(HOST + "/user/yz_invite_code", LoginRoutes::writeInviteCode);
    }

    /** BaseInfo: records "mobile" (with "key") as having been sent the code. */
    static JsonObject sendCode(StandInRequest request, StandInData data) {
        String mobile = request.param("mobile");
        if (mobile == null || !MOBILE.matcher(mobile).matches()) {
            return Replies.fail("手机号格式错误");
        }
        JsonObject sent = new JsonObject();
        sent.addProperty("mobile", mobile);
        sent.addProperty("key", request.param("key"));
        sentCodes(data).add(sent);
        return okMessage("验证码已发送");
    }

    /** LoginInfo of the member with "mobile", created (type 0) when there is none. */
    private static JsonObject phoneLogin(StandInRequest request, StandInData data) {
        String mobile = request.param("mobile");
        String refused = checkCode(data, mobile, request.param("code"));
        if (refused != null) {
            return Replies.fail(refused);
        }
        JsonObject member = memberWith(data, "mobile", mobile);
        if (member != null) {
            return loginReply(member, TYPE_LOGIN);
        }
        return loginReply(createMember(data, mobile, "用户" + mobile.substring(mobile.length() - 4), ""), TYPE_FIRST_LOGIN);
    }

    /** LoginInfo of the member holding this third-party account, created without a phone when none does. */
    private static JsonObject thirdPartyLogin(StandInData data, String idField, String id, String nickname, String face) {
        if (id == null || id.isEmpty()) {
            return Replies.fail("授权失败");
        }
        JsonObject member = memberWith(data, idField, id);
        if (member != null) {
            return loginReply(member, TYPE_LOGIN);
        }
        member = createMember(data, "", nickname == null || nickname.isEmpty() ? "用户" : nickname, face);
        member.addProperty(idField, id);
        return loginReply(member, TYPE_FIRST_LOGIN);
    }

    /**
     * LoginInfo after giving the third-party member of "token" the phone "mobile": when another
     * member already has that phone, the account moves to it (type 1) and the phone-less member
     * goes; else the member takes the phone (type 0: its first login with one).
     */
    private static JsonObject bindPhone(StandInRequest request, StandInData data) {
        JsonObject member = data.memberByToken(request.token());
        if (member == null) {
            return Replies.fail("请先登录");
        }
        int type = request.intParam("type", -1);
        if (type < 0 || type >= THIRD_PARTY_ID.length) {
            return Replies.fail("登录类型错误");
        }
        String mobile = request.param("mobile");
        String refused = checkCode(data, mobile, request.param("code"));
        if (refused != null) {
            return Replies.fail(refused);
        }
        JsonObject owner = memberWith(data, "mobile", mobile);
        if (owner == null) {
            member.addProperty("mobile", mobile);
            return loginReply(member, TYPE_FIRST_LOGIN);
        }
        if (owner == member) {
            return loginReply(member, TYPE_LOGIN);
        }
        String idField = THIRD_PARTY_ID[type];
        owner.add(idField, member.get(idField));
        data.array("members").remove(member);
        return loginReply(owner, TYPE_LOGIN);
    }

    /**
     * InvitedCodeInfo: the logged-in member (token header) takes "referralCode", which must be
     * another member's inviteCode, once; that member becomes its inviter (inviteeNickname/Head).
     */
    static JsonObject writeInviteCode(StandInRequest request, StandInData data) {
        JsonObject member = data.memberByToken(request.token());
        if (member == null) {
            return Replies.fail("请先登录");
        }
        String code = request.param("referralCode");
        if (code == null || code.isEmpty()) {
            return Replies.fail("请输入邀请码");
        }
        String written = Replies.string(member, "referralCode");
        if (written != null && !written.isEmpty()) {
            return Replies.fail("已填写过邀请码");
        }
        JsonObject inviter = memberWith(data, "inviteCode", code);
        if (inviter == null || inviter == member) {
            return Replies.fail("邀请码不存在");
        }
        member.addProperty("referralCode", code);
        member.addProperty("inviteeNickname", Replies.string(inviter, "nickname"));
        member.addProperty("inviteeHead", Replies.string(inviter, "face"));
        return okMessage("填写成功");
    }

    /** Why the code is refused for this phone, or null when it is accepted. */
    static String checkCode(StandInData data, String mobile, String code) {
        if (mobile == null || !MOBILE.matcher(mobile).matches()) {
            return "手机号格式错误";
        }
        if (first(sentCodes(data), "mobile", mobile) == null) {
            return "请先获取验证码";
        }
        if (code == null || !code.equals(Replies.string(data.object("login"), "code"))) {
            return "验证码错误";
        }
        return null;
    }

    /** A new member from login.newMember with the next memberId, a token of its own and its inviteCode. */
    private static JsonObject createMember(StandInData data, String mobile, String nickname, String face) {
        JsonElement template = data.object("login").get("newMember");
        JsonObject member = template != null && template.isJsonObject() ? template.getAsJsonObject().deepCopy() : new JsonObject();
        int memberId = 1;
        for (JsonElement other : data.array("members")) {
            if (other.isJsonObject() && other.getAsJsonObject().has("memberId")) {
                memberId = Math.max(memberId, other.getAsJsonObject().get("memberId").getAsInt() + 1);
            }
        }
        member.addProperty("memberId", memberId);
        member.addProperty("mobile", mobile);
        member.addProperty("token", "token-" + UUID.randomUUID());
        member.addProperty("inviteCode", String.format("DV%04d", memberId));
        member.addProperty("referralCode", "");
        member.addProperty("nickname", nickname);
        member.addProperty("face", face);
        data.array("members").add(member);
        return member;
    }

    private static JsonObject loginReply(JsonObject member, int type) {
        JsonObject result = new JsonObject();
        result.addProperty("token", Replies.string(member, "token"));
        result.addProperty("type", type);
        result.add("member", member.deepCopy());
        return Replies.ok(result);
    }

    private static JsonObject memberWith(StandInData data, String field, String value) {
        return first(data.array("members"), field, value);
    }

    /** The first object of the array whose field has this text, or null. */
    private static JsonObject first(JsonArray records, String field, String value) {
        for (JsonElement record : records) {
            if (record.isJsonObject() && value != null && value.equals(Replies.string(record.getAsJsonObject(), field))) {
                return record.getAsJsonObject();
            }
        }
        return null;
    }

    /** The phones sent a code so far (held in memory with the data). */
    private static JsonArray sentCodes(StandInData data) {
        JsonObject login = data.object("login");
        JsonElement sent = login.get("sent");
        if (sent == null || !sent.isJsonArray()) {
            sent = new JsonArray();
            login.add("sent", sent);
        }
        return sent.getAsJsonArray();
    }

    /** A success reply without a result (BaseInfo, InvitedCodeInfo): the app may show the message. */
    private static JsonObject okMessage(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", Replies.STATUS_OK);
        reply.addProperty("message", message);
        return reply;
    }
}
