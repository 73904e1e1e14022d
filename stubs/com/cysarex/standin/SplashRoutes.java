/*
 * Stand-in for the app's servers (the hosts named in its code), run on this machine for tests and
 * local starts: the splash screen's routes.
 */
package com.cysarex.standin;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The start ad and the guide pages (app.splash.banner.BannerRequest, parsed into
 * com.cysarex.module_splash.data.AdInfo), from the data file's "splash" object:
 * {"startup": {"startupBannerList": [{"image", "url"}]}, "guide": {"guideBannerList": [{"image"}]}}.
 * Each part's "sign" is a digest of its list, so it changes exactly when the list does.
 */
final class SplashRoutes {

    static final String HOST = "splash-api.example";

    private SplashRoutes() {
    }

    static void register(Map<String, StandInHandler> routes) {
        routes.put(HOST + "/user/app_banner", SplashRoutes::appBanner);
    }

    private static JsonObject appBanner(StandInRequest request, StandInData data) {
        JsonObject splash = data.object("splash");
        JsonObject result = new JsonObject();
        result.add("startup", signed(splash, "startup", "startupBannerList"));
        result.add("guide", signed(splash, "guide", "guideBannerList"));
        return Replies.ok(result);
    }

    /** A copy of splash[part] with its list (empty when missing) and that list's sign. */
    private static JsonObject signed(JsonObject splash, String part, String listName) {
        JsonElement source = splash.get(part);
        JsonObject copy = source != null && source.isJsonObject() ? source.getAsJsonObject().deepCopy() : new JsonObject();
        JsonElement list = copy.get(listName);
        if (list == null || !list.isJsonArray()) {
            list = new JsonArray();
            copy.add(listName, list);
        }
        copy.addProperty("sign", md5(list.toString()));
        return copy;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
