/*
 * Stand-in for the app's servers (the hosts named in its code), run on this machine for tests and
 * local starts: the member's contribution and level routes (user.api.UserApi,
 * app/mine/presenter/MyGongXianModelImpl, GongXianDetailModelImpl, VipLvModelImpl).
 */
package com.cysarex.standin;

import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * For the member found by the "token" header (the data file's "members"): the contribution summary
 * (devotegrade_index: the member's "contributionValue" and "devoteGradeName"), its rows
 * (devotegrade_detail: page "pageNo" of the data file's "vip": {"devoteRecords": [{"memberId", "nickname",
 * "mobile", "face", "money", "createTime"}]} of this member, without memberId) and the level page
 * (growgrade_index: the member's "growthValue" and "growGradeName" with the levels of the data
 * file's "vip": {"growGrades": [{"name", "money"}, ...]}). An unknown member is refused.
 */
final class VipRoutes {

    static final String HOST = "api.example";

    private VipRoutes() {
    }

    static void register(Map<String, StandInHandler> routes) {
        routes.put(HOST + "/user/devotegrade_index", VipRoutes::contribution);
        routes.put(HOST + "/user/devotegrade_detail", VipRoutes::contributionRows);
        routes.put(HOST + "/user/growgrade_index", VipRoutes::levels);
    }

    /** MyGongXianInfo: the member's contribution value and grade. */
    private static JsonObject contribution(StandInRequest request, StandInData data) {
        JsonObject member = data.memberByToken(request.token());
        if (member == null) {
            return Replies.fail("请先登录");
        }
        JsonObject result = new JsonObject();
        copy(member, result, "contributionValue", "devoteGradeName");
        return Replies.ok(result);
    }

    /** GongXianDetailInfo: one page of the member's contribution rows in result.data. */
    private static JsonObject contributionRows(StandInRequest request, StandInData data) {
        JsonObject member = data.memberByToken(request.token());
        if (member == null) {
            return Replies.fail("请先登录");
        }
        JsonArray rows = new JsonArray();
        JsonElement records = data.object("vip").get("devoteRecords");
        if (records != null && records.isJsonArray()) {
            for (JsonElement record : records.getAsJsonArray()) {
                if (Replies.matches(record.getAsJsonObject(), "memberId", Replies.string(member, "memberId"))) {
                    rows.add(Replies.without(record.getAsJsonObject(), "memberId"));
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("data", Replies.page(rows, request, data));
        return Replies.ok(result);
    }

    /** VipLvInfo: the member's growth value and grade, and every level (memberGrowGrade). */
    private static JsonObject levels(StandInRequest request, StandInData data) {
        JsonObject member = data.memberByToken(request.token());
        if (member == null) {
            return Replies.fail("请先登录");
        }
        JsonObject result = new JsonObject();
        copy(member, result, "growthValue", "growGradeName");
        JsonElement grades = data.object("vip").get("growGrades");
        result.add("memberGrowGrade", grades == null ? new JsonArray() : grades.deepCopy());
        return Replies.ok(result);
    }

    private static void copy(JsonObject from, JsonObject to, String... fields) {
        for (String field : fields) {
            if (from.has(field)) {
                to.add(field, from.get(field));
            }
        }
    }
}
