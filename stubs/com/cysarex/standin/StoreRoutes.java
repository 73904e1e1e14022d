/*
 * Stand-in for the app's servers (the hosts named in its code), run on this machine for tests and
 * local starts: the routes of the store's other screens (store.api.StoreApi).
 */
package com.cysarex.standin;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.CRC32;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The screens the store home opens: search banner, platform tabs, strategy pages, material pages
 * (commission and special offer), flash sale and share commands; answered from the data file's
 * "store" object:
 * <ul>
 * <li>"searchBanners": [{siteId, image}] - /user/banner answers {bannerList} of the sent siteId.</li>
 * <li>"platforms": [{platformType}] - /union/platform_type_list answers {platformList}.</li>
 * <li>"strategies": [{title, content (HTML)}] - /union/strategy answers {strategyList}.</li>
 * <li>"materials": [{materialId, title, cover, materialList: [{materialId, platformId, title}]}] -
 * /union/material_child answers the entry of the sent materialId (an error when there is none).</li>
 * <li>"flashSale": [{skuName, coverImage, materialUrl, lowestCouponPrice, returnMoney, qgEndTime
 * (seconds), totalCount, soldCount}] - /union/qg_goods answers {goodsList}, page "pageNo" of them.</li>
 * <li>"categories": [{ftype, title, banner, icons, advertising, goods_list}] - the category page
 * that /union/index answers when the app sends "ftype" (see StoreHomeRoutes).</li>
 * <li>"tpwds": the share commands made so far ({model, url, text}); /union/tpwd_create makes
 * "￥CODE￥" from the sent url (CODE: its CRC-32 in base 36), records it and answers {model}.</li>
 * </ul>
 */
final class StoreRoutes {

    private StoreRoutes() {
    }

    static void register(Map<String, StandInHandler> routes) {
        String host = StoreHomeRoutes.HOST;
        routes.put(host + "/user/banner", StoreRoutes::banner);
        routes.put(host + "/union/platform_type_list",
                (request, data) -> listReply("platformList", store(data, "platforms")));
        routes.put(host + "/union/strategy",
                (request, data) -> listReply("strategyList", store(data, "strategies")));
        routes.put(host + "/union/material_child", StoreRoutes::materialChild);
        routes.put(host + "/union/qg_goods",
                (request, data) -> listReply("goodsList", Replies.page(store(data, "flashSale"), request, data)));
        routes.put(host + "/union/tpwd_create", StoreRoutes::tpwdCreate);
    }

    /** The category page of this ftype, or null. */
    static JsonObject category(String ftype, StandInData data) {
        for (JsonElement page : store(data, "categories")) {
            if (page.isJsonObject() && ftype.equals(Replies.string(page.getAsJsonObject(), "ftype"))) {
                return page.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray store(StandInData data, String name) {
        JsonElement value = data.object("store").get(name);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    private static JsonObject listReply(String field, JsonArray items) {
        JsonObject result = new JsonObject();
        result.add(field, items.deepCopy());
        return Replies.ok(result);
    }

    private static JsonObject banner(StandInRequest request, StandInData data) {
        JsonArray found = new JsonArray();
        for (JsonElement banner : store(data, "searchBanners")) {
            if (banner.isJsonObject() && Replies.matches(banner.getAsJsonObject(), "siteId", request.param("siteId"))) {
                found.add(Replies.without(banner.getAsJsonObject(), "siteId"));
            }
        }
        return listReply("bannerList", found);
    }

    private static JsonObject materialChild(StandInRequest request, StandInData data) {
        String materialId = request.param("materialId");
        for (JsonElement material : store(data, "materials")) {
            if (material.isJsonObject() && materialId != null
                    && materialId.equals(Replies.string(material.getAsJsonObject(), "materialId"))) {
                return Replies.ok(Replies.without(material.getAsJsonObject(), "materialId"));
            }
        }
        return Replies.fail("活动已结束");
    }

    private static JsonObject tpwdCreate(StandInRequest request, StandInData data) {
        String url = request.param("url");
        if (url == null || url.isEmpty()) {
            return Replies.fail("链接不能为空");
        }
        CRC32 crc = new CRC32();
        crc.update(url.getBytes(StandardCharsets.UTF_8));
        JsonObject tpwd = new JsonObject();
        tpwd.addProperty("model", "￥" + Long.toString(crc.getValue(), 36).toUpperCase() + "￥");
        tpwd.addProperty("url", url);
        tpwd.addProperty("text", request.param("text"));
        JsonElement made = data.object("store").get("tpwds");
        if (made == null || !made.isJsonArray()) {
            made = new JsonArray();
            data.object("store").add("tpwds", made);
        }
        made.getAsJsonArray().add(tpwd);
        return Replies.ok(Replies.without(tpwd, "url", "text"));
    }
}
