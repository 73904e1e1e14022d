/*
 * Stand-in for the app's servers (the hosts named in its code), run on this machine for tests and
 * local starts: the real-name verification routes (user.api.UserApi, app/mine/realname/model).
 */
package com.cysarex.standin;

import java.util.Map;
import java.util.regex.Pattern;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Real-name verification of the member found by the "token" header, in three steps:
 * yz_auth_order records the entered "name" and "idCardNumber" (kept in memory with the data under
 * "realName": {"<memberId>": {...}}); verify_token answers the identity-check token (result) for
 * that same name and number; yz_authentication ("identityCard", "realName") stores the number as the
 * member's identityCard, its real-name state. Blank fields, an ID number that is not 17 digits plus
 * a digit or X, a member already verified, or steps out of order are refused.
 */
final class RealNameRoutes {

    static final String HOST = "api.example";

    private static final Pattern ID_NUMBER = Pattern.compile("\\d{17}[\\dXx]");

    private RealNameRoutes() {
    }

    static void register(Map<String, StandInHandler> routes) {
        routes.put(HOST + "/user/yz_auth_order", RealNameRoutes::order);
        routes.put(HOST + "/user/verify_token", RealNameRoutes::token);
        routes.put(HOST + "/user/yz_authentication", RealNameRoutes::authentication);
    }

    /** BaseInfo: records name and ID number for the member. */
    private static JsonObject order(StandInRequest request, StandInData data) {
        JsonObject member = data.memberByToken(request.token());
        if (member == null) {
            return Replies.fail("请先登录");
        }
        String name = request.param("name");
        String number = request.param("idCardNumber");
        if (blank(name) || blank(number)) {
            return Replies.fail("姓名和身份证号不能为空");
        }
        if (!ID_NUMBER.matcher(number.trim()).matches()) {
            return Replies.fail("身份证号格式不正确");
        }
        if (!blank(Replies.string(member, "identityCard"))) {
            return Replies.fail("您已完成实名认证");
        }
        JsonObject order = new JsonObject();
        order.addProperty("name", name.trim());
        order.addProperty("idCardNumber", number.trim());
        data.object("realName").add(member.get("memberId").getAsString(), order);
        return okMessage("认证订单已提交");
    }

    /** The identity-check token for the member's recorded name and ID number. */
    private static JsonObject token(StandInRequest request, StandInData data) {
        JsonObject member = data.memberByToken(request.token());
        if (member == null) {
            return Replies.fail("请先登录");
        }
        JsonObject order = orderOf(member, data, request.param("name"), request.param("idCardNumber"));
        if (order == null) {
            return Replies.fail("请先提交认证信息");
        }
        return Replies.ok(new JsonPrimitive("rp-" + member.get("memberId").getAsString()));
    }

    /** BaseInfo: stores the recorded ID number as the member's identityCard. */
    private static JsonObject authentication(StandInRequest request, StandInData data) {
        JsonObject member = data.memberByToken(request.token());
        if (member == null) {
            return Replies.fail("请先登录");
        }
        JsonObject order = orderOf(member, data, request.param("realName"), request.param("identityCard"));
        if (order == null) {
            return Replies.fail("请先提交认证信息");
        }
        member.addProperty("identityCard", order.get("idCardNumber").getAsString());
        return okMessage("实名认证成功");
    }

    /** The member's recorded order when it holds this name and number, else null. */
    private static JsonObject orderOf(JsonObject member, StandInData data, String name, String number) {
        JsonObject realName = data.object("realName");
        String key = member.get("memberId").getAsString();
        if (!realName.has(key) || name == null || number == null) {
            return null;
        }
        JsonObject order = realName.getAsJsonObject(key);
        boolean same = name.trim().equals(order.get("name").getAsString())
                && number.trim().equals(order.get("idCardNumber").getAsString());
        return same ? order : null;
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** A success reply without a result (BaseInfo): the app shows the message. */
    private static JsonObject okMessage(String text) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", Replies.STATUS_OK);
        reply.addProperty("message", text);
        return reply;
    }
}
