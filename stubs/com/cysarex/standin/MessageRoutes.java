/*
 * Stand-in for the app's servers (the hosts named in its code), run on this machine for tests and
 * local starts: the member's messages (the message home and the message list).
 */
package com.cysarex.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Answered from the data file's "messages" (memberId, messageTypeId, title, content, createTime in
 * seconds, read, and per kind picture, linkPath, orderNo, orderTypeName, orderMoney, commission)
 * and "messageTypes" (messageTypeId, typeName, typeIcon); every route needs the member's token.
 * <ul>
 * <li>/user/yz_message_list (messageTypeId, pageNo): {data: page of the member's messages of that
 * kind, newest first}; the messages sent are marked read.</li>
 * <li>/user/yz_message_index: one entry per kind: messageTypeId, typeName, typeIcon, the newest
 * message's content and createTime, and isRead = the number of unread messages of that kind (the
 * store home's isRead counts them all, StoreHomeRoutes).</li>
 * <li>/user/yz_message_read: marks all the member's messages read.</li>
 * </ul>
 * The last two paths are not in the app's code; the message home's model names them.
 */
final class MessageRoutes {

    private MessageRoutes() {
    }

    static void register(Map<String, StandInHandler> routes) {
        routes.put(StoreHomeRoutes.HOST + "/user/yz_message_list", MessageRoutes::list);
        routes.put(StoreHomeRoutes.HOST + "/user/yz_message_index", MessageRoutes::index);
        routes.put(StoreHomeRoutes.HOST + "/user/yz_message_read", MessageRoutes::readAll);
    }

    /** The messages of the member of the request's token, newest first; null when it names none. */
    private static List<JsonObject> messagesOf(StandInRequest request, StandInData data) {
        JsonObject member = data.memberByToken(request.token());
        if (member == null) {
            return null;
        }
        String memberId = Replies.string(member, "memberId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement message : data.array("messages")) {
            if (message.isJsonObject() && memberId != null
                    && memberId.equals(Replies.string(message.getAsJsonObject(), "memberId"))) {
                found.add(message.getAsJsonObject());
            }
        }
        found.sort((a, b) -> Long.compare(createTime(b), createTime(a)));
        return found;
    }

    private static long createTime(JsonObject message) {
        JsonElement time = message.get("createTime");
        return time != null && time.isJsonPrimitive() ? time.getAsLong() : 0;
    }

    private static boolean isRead(JsonObject message) {
        JsonElement read = message.get("read");
        return read != null && read.isJsonPrimitive() && read.getAsBoolean();
    }

    private static JsonObject list(StandInRequest request, StandInData data) {
        List<JsonObject> messages = messagesOf(request, data);
        if (messages == null) {
            return Replies.fail("请先登录");
        }
        JsonArray ofType = new JsonArray();
        for (JsonObject message : messages) {
            if (Replies.matches(message, "messageTypeId", request.param("messageTypeId"))) {
                ofType.add(message);
            }
        }
        JsonArray page = new JsonArray();
        for (JsonElement message : Replies.page(ofType, request, data)) {
            message.getAsJsonObject().addProperty("read", true);
            page.add(Replies.without(message.getAsJsonObject(), "memberId", "messageTypeId", "read"));
        }
        JsonObject result = new JsonObject();
        result.add("data", page);
        return Replies.ok(result);
    }

    private static JsonObject index(StandInRequest request, StandInData data) {
        List<JsonObject> messages = messagesOf(request, data);
        if (messages == null) {
            return Replies.fail("请先登录");
        }
        JsonArray kinds = new JsonArray();
        for (JsonElement type : data.array("messageTypes")) {
            if (!type.isJsonObject()) {
                continue;
            }
            JsonObject kind = type.getAsJsonObject().deepCopy();
            String typeId = Replies.string(kind, "messageTypeId");
            int unread = 0;
            for (JsonObject message : messages) {
                if (typeId != null && typeId.equals(Replies.string(message, "messageTypeId"))) {
                    if (!kind.has("createTime")) {
                        kind.addProperty("content", Replies.string(message, "content"));
                        kind.addProperty("createTime", createTime(message));
                    }
                    unread += isRead(message) ? 0 : 1;
                }
            }
            kind.addProperty("isRead", unread);
            kinds.add(kind);
        }
        return Replies.ok(kinds);
    }

    private static JsonObject readAll(StandInRequest request, StandInData data) {
        List<JsonObject> messages = messagesOf(request, data);
        if (messages == null) {
            return Replies.fail("请先登录");
        }
        for (JsonObject message : messages) {
            message.addProperty("read", true);
        }
        return Replies.ok(new JsonObject());
    }
}
