/*
 * Stand-in for the app's servers (the hosts named in its code), run on this machine for tests and
 * local starts: the daily task screen's routes (e/t/x/c/model/DayTaskModel and its sources).
 */
package com.cysarex.standin;

import java.time.LocalDate;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Answered from the data file's "dayTask" object: {"days": [{"signName", "signGrowthValue",
 * "isWholesale"}] (the sign-in row, first day first), "signs": [{"memberId", "signedDays",
 * "lastSignDate" (yyyy-MM-dd)}], "tasks": [{"memberId", "taskId", "taakName", "progress",
 * "totalProgress", "state", "taskIntegral", "growthValue"}]} (state 0 to do, 1 under way, 2 reward
 * ready, 3 reward taken). Every route answers an error when no member is logged in.
 */
final class DayTaskRoutes {

    static final String HOST = "shop.example";

    private DayTaskRoutes() {
    }

    static void register(Map<String, StandInHandler> routes) {
        routes.put(HOST + "/user/yz_sign_list", DayTaskRoutes::signList);
        routes.put(HOST + "/user/yz_task_list", DayTaskRoutes::taskList);
        routes.put(HOST + "/user/yz_add_sign", DayTaskRoutes::addSign);
        routes.put(HOST + "/user/yz_receive_award", DayTaskRoutes::receiveAward);
    }

    /**
     * SignResultInfo: the days, the first "signedDays" of them with isSign 1; todaySign 1 when
     * lastSignDate is today; signGrowthValue is the value of today's day (the one signed today, else
     * the one a sign-in would give).
     */
    private static JsonObject signList(StandInRequest request, StandInData data) {
        String memberId = memberId(request, data);
        if (memberId == null) {
            return Replies.fail("请先登录");
        }
        JsonObject sign = sign(data, memberId);
        int signed = signedDays(sign);
        boolean today = signedToday(sign);
        JsonArray days = dayTask(data, "days");
        JsonArray shown = new JsonArray();
        for (int i = 0; i < days.size(); i++) {
            JsonObject day = days.get(i).getAsJsonObject().deepCopy();
            day.addProperty("isSign", i < signed ? 1 : 0);
            shown.add(day);
        }
        JsonObject result = new JsonObject();
        result.addProperty("todaySign", today ? 1 : 0);
        result.addProperty("signGrowthValue", dayValue(days, today ? signed - 1 : signed));
        result.add("signList", shown);
        return Replies.ok(result);
    }

    /** DayTaskListInfo: the caller's tasks, as listed. */
    private static JsonObject taskList(StandInRequest request, StandInData data) {
        String memberId = memberId(request, data);
        if (memberId == null) {
            return Replies.fail("请先登录");
        }
        JsonArray mine = new JsonArray();
        for (JsonElement task : dayTask(data, "tasks")) {
            if (task.isJsonObject() && Replies.matches(task.getAsJsonObject(), "memberId", memberId)) {
                mine.add(Replies.without(task.getAsJsonObject(), "memberId"));
            }
        }
        return Replies.ok(mine);
    }

    /**
     * DayTaskSignInfo: refused once signed today; else the next day is recorded as signed today and
     * the message names that day's growth value.
     */
    private static JsonObject addSign(StandInRequest request, StandInData data) {
        String memberId = memberId(request, data);
        if (memberId == null) {
            return Replies.fail("请先登录");
        }
        JsonObject sign = sign(data, memberId);
        if (signedToday(sign)) {
            return Replies.fail("今天已签到");
        }
        int signed = signedDays(sign);
        if (sign == null) {
            sign = new JsonObject();
            sign.addProperty("memberId", Integer.parseInt(memberId));
            dayTask(data, "signs").add(sign);
        }
        sign.addProperty("signedDays", signed + 1);
        sign.addProperty("lastSignDate", LocalDate.now().toString());
        JsonObject reply = Replies.ok(null);
        reply.addProperty("message", "签到成功，成长值+" + dayValue(dayTask(data, "days"), signed));
        return reply;
    }

    /**
     * BaseInfo: the reward of the caller's task "taskId" is taken once, when ready (state 2): the
     * task turns to state 3 and the message names the reward; refused for a task not ready, already
     * taken, or not the caller's.
     */
    private static JsonObject receiveAward(StandInRequest request, StandInData data) {
        String memberId = memberId(request, data);
        if (memberId == null) {
            return Replies.fail("请先登录");
        }
        String taskId = request.param("taskId");
        for (JsonElement element : dayTask(data, "tasks")) {
            JsonObject task = element.isJsonObject() ? element.getAsJsonObject() : null;
            if (task == null || taskId == null || !taskId.equals(Replies.string(task, "taskId"))
                    || !Replies.matches(task, "memberId", memberId)) {
                continue;
            }
            String state = Replies.string(task, "state");
            if ("3".equals(state)) {
                return Replies.fail("奖励已领取");
            }
            if (!"2".equals(state)) {
                return Replies.fail("任务未完成");
            }
            task.addProperty("state", 3);
            JsonObject reply = Replies.ok(null);
            reply.addProperty("message", "领取成功，创币+" + Replies.string(task, "taskIntegral")
                    + " 成长值+" + Replies.string(task, "growthValue"));
            return reply;
        }
        return Replies.fail("任务不存在");
    }

    /** The growth value of day index (the last day past the end), 0 without days. */
    private static double dayValue(JsonArray days, int index) {
        if (days.size() == 0) {
            return 0.0;
        }
        JsonElement value = days.get(Math.max(0, Math.min(index, days.size() - 1))).getAsJsonObject().get("signGrowthValue");
        return value != null && value.isJsonPrimitive() ? value.getAsDouble() : 0.0;
    }

    private static int signedDays(JsonObject sign) {
        String days = sign == null ? null : Replies.string(sign, "signedDays");
        return days == null ? 0 : Integer.parseInt(days);
    }

    private static boolean signedToday(JsonObject sign) {
        return sign != null && LocalDate.now().toString().equals(Replies.string(sign, "lastSignDate"));
    }

    /** The member's sign record, or null. */
    private static JsonObject sign(StandInData data, String memberId) {
        for (JsonElement sign : dayTask(data, "signs")) {
            if (sign.isJsonObject() && Replies.matches(sign.getAsJsonObject(), "memberId", memberId)) {
                return sign.getAsJsonObject();
            }
        }
        return null;
    }

    /** The logged-in member's memberId as text, or null. */
    private static String memberId(StandInRequest request, StandInData data) {
        JsonObject member = data.memberByToken(request.token());
        return member == null ? null : Replies.string(member, "memberId");
    }

    /** dayTask[name], created as an empty array in the data when absent. */
    private static JsonArray dayTask(StandInData data, String name) {
        JsonObject dayTask = data.object("dayTask");
        if (!(dayTask.get(name) instanceof JsonArray)) {
            dayTask.add(name, new JsonArray());
        }
        return dayTask.getAsJsonArray(name);
    }
}
