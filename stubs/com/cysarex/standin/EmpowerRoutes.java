/*
 * Stand-in for the app's servers (the hosts named in its code), run on this machine for tests and
 * local starts: the Douyin account routes of the account screen (empower/douyin/photo,
 * DouyinPermissionModelImpl).
 */
package com.cysarex.standin;

import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The member is found by the "token" header. get_trill answers the member's accounts of the data
 * file's "moneyTab" "douyinAccounts" (the list the task detail reads, each with "trillOpenid",
 * "trillNickname", "trillFace", "fansNumber", "accreditNumber"). delete_trill ("trillOpenid")
 * removes one of them; add_trillNumber ("type": 0 a new account, 1 again for an account) answers
 * {"url": "empower" "authorizeLink" + "?state=memberId_type"}, the link the app shows as a QR
 * code for Douyin to open. Both are recorded in memory with the data, under "empower":
 * {"unbound": [{"memberId", "trillOpenid"}], "bindRequests": [{"memberId", "type"}]}.
 */
final class EmpowerRoutes {

    static final String HOST = "acme.example";

    private EmpowerRoutes() {
    }

    static void register(Map<String, StandInHandler> routes) {
        routes.put(HOST + "/applis/get_trill", MoneyRoutes::douyinAccounts);
        routes.put(HOST + "/applis/delete_trill", EmpowerRoutes::deleteTrill);
        routes.put(HOST + "/applis/add_trillNumber", EmpowerRoutes::addTrillNumber);
    }

    /** BaseInfo: removes the member's account of that openid; an unknown one is refused. */
    private static JsonObject deleteTrill(StandInRequest request, StandInData data) {
        JsonObject member = data.memberByToken(request.token());
        if (member == null) {
            return Replies.fail("请先登录");
        }
        String memberId = Replies.string(member, "memberId");
        String openid = request.param("trillOpenid");
        JsonElement accounts = data.object("moneyTab").get("douyinAccounts");
        for (int i = 0; openid != null && accounts != null && accounts.isJsonArray() && i < accounts.getAsJsonArray().size(); i++) {
            JsonElement account = accounts.getAsJsonArray().get(i);
            if (account.isJsonObject() && Replies.matches(account.getAsJsonObject(), "memberId", memberId)
                    && openid.equals(Replies.string(account.getAsJsonObject(), "trillOpenid"))) {
                accounts.getAsJsonArray().remove(i);
                JsonObject record = new JsonObject();
                record.add("memberId", member.get("memberId"));
                record.addProperty("trillOpenid", openid);
                records(data, "unbound").add(record);
                JsonObject reply = Replies.ok(null);
                reply.addProperty("message", "删除成功");
                return reply;
            }
        }
        return Replies.fail("没有这个抖音号");
    }

    /** DouyinPermissionInfo: the authorisation link for the member and type 0 or 1. */
    private static JsonObject addTrillNumber(StandInRequest request, StandInData data) {
        JsonObject member = data.memberByToken(request.token());
        if (member == null) {
            return Replies.fail("请先登录");
        }
        String type = request.param("type");
        String link = Replies.string(data.object("empower"), "authorizeLink");
        if (!"0".equals(type) && !"1".equals(type)) {
            return Replies.fail("授权类型不对");
        }
        if (link == null) {
            return Replies.fail("暂时不能授权");
        }
        JsonObject record = new JsonObject();
        record.add("memberId", member.get("memberId"));
        record.addProperty("type", Integer.parseInt(type));
        records(data, "bindRequests").add(record);
        JsonObject result = new JsonObject();
        result.addProperty("url", link + "?state=" + Replies.string(member, "memberId") + "_" + type);
        return Replies.ok(result);
    }

    /** The records of this list (held in memory with the data). */
    private static JsonArray records(StandInData data, String list) {
        JsonObject empower = data.object("empower");
        JsonElement records = empower.get(list);
        if (records == null || !records.isJsonArray()) {
            records = new JsonArray();
            empower.add(list, records);
        }
        return records.getAsJsonArray();
    }
}
