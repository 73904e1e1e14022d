/*
 * Stand-in for the app's servers (the hosts named in its code), run on this machine for tests and
 * local starts: the feedback and business cooperation routes (user.api.UserApi,
 * module/mine/advice/model, mine/agent/repo/ApplyAgentRepo).
 */
package com.cysarex.standin;

import java.util.Map;
import java.util.regex.Pattern;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Feedback (yz_feedback, opinions) from the member found by the "token" header: "content" and the
 * "mobile" to answer on, with "images" (the uploaded addresses, comma separated) when photos were
 * sent. Business cooperation (yz_add_cooperation): "name", "mobile", "wechatNumber", "content".
 * What is accepted is kept in memory with the data, under "advice": {"feedback": [...],
 * "cooperation": [...]}. Blank required fields, a malformed mobile or an unknown member are refused.
 */
final class AdviceRoutes {

    static final String HOST = "api.example";

    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");

    private AdviceRoutes() {
    }

    static void register(Map<String, StandInHandler> routes) {
        routes.put(HOST + "/user/yz_feedback", (request, data) -> feedback(request, data, "feedback"));
        routes.put(HOST + "/user/opinions", (request, data) -> feedback(request, data, "opinions"));
        routes.put(HOST + "/user/yz_add_cooperation", AdviceRoutes::cooperation);
    }

    /** BaseInfo: records the member's feedback of this kind; refuses an empty text. */
    private static JsonObject feedback(StandInRequest request, StandInData data, String kind) {
        JsonObject member = data.memberByToken(request.token());
        if (member == null) {
            return Replies.fail("请先登录");
        }
        String content = request.param("content");
        if (blank(content)) {
            return Replies.fail("反馈内容不能为空");
        }
        JsonObject record = new JsonObject();
        record.addProperty("kind", kind);
        record.add("memberId", member.get("memberId"));
        record.addProperty("content", content.trim());
        record.addProperty("mobile", request.param("mobile"));
        record.addProperty("images", request.param("images") == null ? "" : request.param("images"));
        records(data, "feedback").add(record);
        return okMessage("感谢您的反馈，我们会尽快处理");
    }

    /** BaseInfo: records the cooperation request; every field is required, the mobile must be one. */
    private static JsonObject cooperation(StandInRequest request, StandInData data) {
        String[][] fields = {{"name", "姓名"}, {"mobile", "手机号"}, {"wechatNumber", "微信号"}, {"content", "合作内容"}};
        JsonObject record = new JsonObject();
        for (String[] field : fields) {
            String value = request.param(field[0]);
            if (blank(value)) {
                return Replies.fail(field[1] + "不能为空");
            }
            record.addProperty(field[0], value.trim());
        }
        if (!MOBILE.matcher(record.get("mobile").getAsString()).matches()) {
            return Replies.fail("手机号格式错误");
        }
        records(data, "cooperation").add(record);
        return okMessage("提交成功，我们会尽快与您联系");
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** The accepted requests of this list (held in memory with the data). */
    private static JsonArray records(StandInData data, String list) {
        JsonObject advice = data.object("advice");
        JsonElement records = advice.get(list);
        if (records == null || !records.isJsonArray()) {
            records = new JsonArray();
            advice.add(list, records);
        }
        return records.getAsJsonArray();
    }

    /** A success reply without a result (BaseInfo): the app shows the message. */
    private static JsonObject okMessage(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", Replies.STATUS_OK);
        reply.addProperty("message", message);
        return reply;
    }
}
