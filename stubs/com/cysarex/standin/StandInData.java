/*
 * Stand-in for the app's servers (the hosts named in its code), run on this machine for tests and
 * local starts: the data it serves, held in memory.
 */
package com.cysarex.standin;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The data file's JSON object, loaded once at start and changed in memory by the handlers (the
 * file itself is never written). Every "${server}" in the file is replaced by the server's base URL
 * before it is read, so image URLs can point at the server itself.
 */
public final class StandInData {

    /** Page size of a list whose request names none and whose data file sets no "pageSize". */
    static final int DEFAULT_PAGE_SIZE = 10;

    public final JsonObject root;

    StandInData(JsonObject root) {
        this.root = root;
    }

    static StandInData load(Path file, String baseUrl) throws IOException {
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8).replace("${server}", baseUrl);
        JsonElement parsed = JsonParser.parseString(text);
        if (!parsed.isJsonObject()) {
            throw new IOException("data file " + file + " must hold a JSON object");
        }
        return new StandInData(parsed.getAsJsonObject());
    }

    /** The top-level object of that name, created empty when missing. */
    public JsonObject object(String name) {
        JsonElement value = root.get(name);
        if (value == null || !value.isJsonObject()) {
            JsonObject created = new JsonObject();
            root.add(name, created);
            return created;
        }
        return value.getAsJsonObject();
    }

    /** The top-level array of that name, created empty when missing. */
    public JsonArray array(String name) {
        JsonElement value = root.get(name);
        if (value == null || !value.isJsonArray()) {
            JsonArray created = new JsonArray();
            root.add(name, created);
            return created;
        }
        return value.getAsJsonArray();
    }

    /** The list page size when a request names none: "pageSize" of the data file, else 10. */
    public int pageSize() {
        JsonElement value = root.get("pageSize");
        return value != null && value.isJsonPrimitive() ? value.getAsInt() : DEFAULT_PAGE_SIZE;
    }

    /** The "overrides" entry of this route, or null: a reply object, "!broken" or "!http CODE". */
    public JsonElement override(String route) {
        JsonElement overrides = root.get("overrides");
        if (overrides == null || !overrides.isJsonObject()) {
            return null;
        }
        return overrides.getAsJsonObject().get(route);
    }

    /** The member of "members" whose "token" is this one, or null (also for a null token). */
    public JsonObject memberByToken(String token) {
        if (token == null) {
            return null;
        }
        for (JsonElement member : array("members")) {
            if (member.isJsonObject() && token.equals(Replies.string(member.getAsJsonObject(), "token"))) {
                return member.getAsJsonObject();
            }
        }
        return null;
    }
}
