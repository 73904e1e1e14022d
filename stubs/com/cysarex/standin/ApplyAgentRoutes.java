/*
 * Stand-in for the app's servers (the hosts named in its code), run on this machine for tests and
 * local starts: the agent application routes (user.api.UserApi, mine/agent/repo/ApplyAgentRepo).
 */
package com.cysarex.standin;

import java.util.Map;
import java.util.regex.Pattern;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The agent application, from the data file's "applyAgent" object: "levels" (each {"level": n,
 * "agencyName": name}; level 1 needs no city) and "applications" (what was accepted, each with the
 * applicant's "memberId"). A member's "agencyApplyState" tells where the application stands (1 =
 * under review); an accepted application sets it to 1. The member is the one of the "token" header.
 */
final class ApplyAgentRoutes {

    static final String HOST = "api.example";

    static final int STATE_REVIEWING = 1;

    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");

    private ApplyAgentRoutes() {
    }

    static void register(Map<String, StandInHandler> routes) {
        routes.put(HOST + "/user/agency_level_list", ApplyAgentRoutes::levels);
        routes.put(HOST + "/user/agency_apply_state", ApplyAgentRoutes::state);
        routes.put(HOST + "/user/apply_agency", ApplyAgentRoutes::apply);
    }

    /** AgentLvListInfo: {"agencyLevelList": the levels}. */
    private static JsonObject levels(StandInRequest request, StandInData data) {
        JsonObject result = new JsonObject();
        result.add("agencyLevelList", levelList(data).deepCopy());
        return Replies.ok(result);
    }

    /** ApplyAgentInfo: whether the member may apply; an application under review is an error. */
    private static JsonObject state(StandInRequest request, StandInData data) {
        JsonObject member = data.memberByToken(request.token());
        if (member == null) {
            return Replies.fail("请先登录");
        }
        if (String.valueOf(STATE_REVIEWING).equals(Replies.string(member, "agencyApplyState"))) {
            return Replies.fail("您的代理申请正在审核中");
        }
        return okMessage("请填写申请信息");
    }

    /**
     * BaseInfo: records the application (linkman, mobile, companyName required; a known level; a
     * city unless the level is 1) and puts the member's application under review.
     */
    private static JsonObject apply(StandInRequest request, StandInData data) {
        JsonObject member = data.memberByToken(request.token());
        if (member == null) {
            return Replies.fail("请先登录");
        }
        if (String.valueOf(STATE_REVIEWING).equals(Replies.string(member, "agencyApplyState"))) {
            return Replies.fail("您已提交过申请");
        }
        String[][] fields = {{"linkman", "联系人"}, {"mobile", "手机号"}, {"companyName", "公司名称"}};
        for (String[] field : fields) {
            if (blank(request.param(field[0]))) {
                return Replies.fail(field[1] + "不能为空");
            }
        }
        if (!MOBILE.matcher(request.param("mobile").trim()).matches()) {
            return Replies.fail("手机号格式错误");
        }
        String level = request.param("level");
        JsonObject known = null;
        for (JsonElement entry : levelList(data)) {
            if (entry.isJsonObject() && level != null && level.equals(Replies.string(entry.getAsJsonObject(), "level"))) {
                known = entry.getAsJsonObject();
            }
        }
        if (known == null) {
            return Replies.fail("请选择申请等级");
        }
        if (!"1".equals(level) && blank(request.param("city"))) {
            return Replies.fail("请填写代理城市");
        }
        JsonObject record = new JsonObject();
        record.add("memberId", member.get("memberId"));
        for (String field : new String[]{"linkman", "mobile", "companyName", "companyAddress", "dutyParagraph", "city", "applyRemark", "level"}) {
            record.addProperty(field, request.param(field) == null ? "" : request.param(field).trim());
        }
        applications(data).add(record);
        member.addProperty("agencyApplyState", STATE_REVIEWING);
        return okMessage("申请已提交，请等待审核");
    }

    private static JsonArray levelList(StandInData data) {
        JsonElement levels = data.object("applyAgent").get("levels");
        return levels instanceof JsonArray ? levels.getAsJsonArray() : new JsonArray();
    }

    private static JsonArray applications(StandInData data) {
        JsonObject applyAgent = data.object("applyAgent");
        JsonElement list = applyAgent.get("applications");
        if (list == null || !list.isJsonArray()) {
            list = new JsonArray();
            applyAgent.add("applications", list);
        }
        return list.getAsJsonArray();
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** A success reply without a result (BaseInfo): the app shows the message. */
    private static JsonObject okMessage(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", Replies.STATUS_OK);
        reply.addProperty("message", message);
        return reply;
    }
}
