/*
 * Turns a version-check response body into UpdateDataInfo with Gson, building a new Gson for each
 * call.
 */
package app.update;

import com.google.gson.Gson;
import com.cysarex.update.data.UpdateDataInfo;

import update.callback.JsonParser;

public final class UpdateJsonParser implements JsonParser {
    @Override
    public UpdateDataInfo parse(String body) {
        return new Gson().fromJson(body, UpdateDataInfo.class);
    }
}
