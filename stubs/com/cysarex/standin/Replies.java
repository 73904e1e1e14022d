/*
 * Stand-in for the app's servers (the hosts named in its code), run on this machine for tests and
 * local starts: the reply envelope and the list helpers every route shares.
 */
package com.cysarex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Replies look like {"status":1,"message":"...","result":...}; the app's JsonCallback takes a
 * numeric status other than 1 for an error whose text is message.
 */
public final class Replies {

    public static final int STATUS_OK = 1;
    public static final int STATUS_FAILED = 0;

    private Replies() {
    }

    public static JsonObject ok(JsonElement result) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", STATUS_OK);
        reply.addProperty("message", "成功");
        reply.add("result", result);
        return reply;
    }

    public static JsonObject fail(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", STATUS_FAILED);
        reply.addProperty("message", message);
        return reply;
    }

    /**
     * Page "pageNo" (from 1) of items, "pageSize" items long; without a pageSize parameter the data
     * file's page size is used. A page past the end is empty.
     */
    public static JsonArray page(JsonArray items, StandInRequest request, StandInData data) {
        int pageNo = Math.max(1, request.intParam("pageNo", 1));
        int pageSize = Math.max(1, request.intParam("pageSize", data.pageSize()));
        JsonArray page = new JsonArray();
        long from = (long) (pageNo - 1) * pageSize;
        for (long i = from; i < items.size() && i < from + pageSize; i++) {
            page.add(items.get((int) i));
        }
        return page;
    }

    /**
     * Whether the record passes a filter on field: an absent or empty wanted value lets every
     * record pass, else the field's text must equal it.
     */
    public static boolean matches(JsonObject record, String field, String wanted) {
        return wanted == null || wanted.isEmpty() || wanted.equals(string(record, field));
    }

    /** A deep copy of the object without the named fields (the data file's own selector fields). */
    public static JsonObject without(JsonObject object, String... fields) {
        JsonObject copy = object.deepCopy();
        for (String field : fields) {
            copy.remove(field);
        }
        return copy;
    }

    /** The field as text (a number as its text too), or null when missing or not a primitive. */
    public static String string(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }
}
