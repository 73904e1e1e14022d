/*
 * Stand-in for the app's servers (the hosts named in its code), run on this machine for tests and
 * local starts: the member info screens' routes (user.api.UserApi, mine/member/api/MemberInfoModel,
 * settings/presenter/SelectAreaModelImpl) and the upload of the feedback screen's photos.
 */
package com.cysarex.standin;

import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The member found by the "token" header edits its info; the area tree is the data file's "areas",
 * a flat list [{"address_id": 1, "name": "广东省", "level": 1, "parent": 0, "agency_id": 0}, ...]
 * (level 1 provinces under parent 0, level 2 cities, level 3 districts). Uploads are recorded under
 * "uploads" ([{"memberId", "fileName", "size"}]).
 *
 * yz_member_edit sets each non-empty field it is sent: "nickname", "face", "sex" ("1" male, "0"
 * female) and "area" ("province,city,district", names of one path of the tree), which a member
 * sets only once (isFirstArea becomes 1).
 */
final class MemberRoutes {

    static final String HOST = "api.example";

    private MemberRoutes() {
    }

    static void register(Map<String, StandInHandler> routes) {
        routes.put(HOST + "/user/yz_member_edit", MemberRoutes::edit);
        routes.put(HOST + "/user/upload_save", MemberRoutes::upload);
        routes.put(StoreHomeRoutes.HOST + "/user/upload_save", MemberRoutes::upload);
        routes.put(HOST + "/user/address_list", MemberRoutes::areas);
    }

    /** BaseInfo: the sent fields are stored on the member, or nothing is when one is refused. */
    private static JsonObject edit(StandInRequest request, StandInData data) {
        JsonObject member = data.memberByToken(request.token());
        if (member == null) {
            return Replies.fail("请先登录");
        }
        String sex = request.param("sex");
        if (!blank(sex) && !sex.equals("0") && !sex.equals("1")) {
            return Replies.fail("性别错误");
        }
        String area = request.param("area");
        String[] names = blank(area) ? null : area.split(",");
        if (names != null) {
            if (member.has("isFirstArea") && member.get("isFirstArea").getAsInt() == 1) {
                return Replies.fail("地区只能设置一次");
            }
            if (names.length != 3 || !isPath(data, names)) {
                return Replies.fail("地区不存在");
            }
            member.addProperty("provinceName", names[0]);
            member.addProperty("cityName", names[1]);
            member.addProperty("regionName", names[2]);
            member.addProperty("isFirstArea", 1);
        }
        for (String field : new String[]{"nickname", "face", "sex"}) {
            if (!blank(request.param(field))) {
                member.addProperty(field, request.param(field).trim());
            }
        }
        return SettingsRoutes.okMessage("修改成功");
    }

    /** UpLoadFileInfo: the address of each uploaded file, which is recorded. */
    private static JsonObject upload(StandInRequest request, StandInData data) {
        JsonObject member = data.memberByToken(request.token());
        if (member == null) {
            return Replies.fail("请先登录");
        }
        if (request.files.isEmpty()) {
            return Replies.fail("请选择文件");
        }
        JsonArray addresses = new JsonArray();
        for (StandInRequest.Upload file : request.files.values()) {
            JsonObject upload = new JsonObject();
            upload.add("memberId", member.get("memberId"));
            upload.addProperty("fileName", file.fileName);
            upload.addProperty("size", file.bytes.length);
            data.array("uploads").add(upload);
            addresses.add("https://" + HOST + "/upload/" + member.get("memberId").getAsString() + "/"
                    + data.array("uploads").size() + "-" + file.fileName);
        }
        return Replies.ok(addresses);
    }

    /** AreaDataInfo: the areas of "level" under "addressId". */
    private static JsonObject areas(StandInRequest request, StandInData data) {
        int level = request.intParam("level", 0);
        int parent = request.intParam("addressId", -1);
        JsonArray result = new JsonArray();
        for (JsonElement area : data.array("areas")) {
            JsonObject record = area.getAsJsonObject();
            if (record.get("level").getAsInt() == level && record.get("parent").getAsInt() == parent) {
                result.add(Replies.without(record, "level", "parent"));
            }
        }
        return Replies.ok(result);
    }

    /** Whether the three names are a province, one of its cities and one of that city's districts. */
    private static boolean isPath(StandInData data, String[] names) {
        int parent = 0;
        for (int level = 1; level <= 3; level++) {
            JsonObject found = null;
            for (JsonElement area : data.array("areas")) {
                JsonObject record = area.getAsJsonObject();
                if (record.get("level").getAsInt() == level && record.get("parent").getAsInt() == parent
                        && names[level - 1].trim().equals(Replies.string(record, "name"))) {
                    found = record;
                }
            }
            if (found == null) {
                return false;
            }
            parent = found.get("address_id").getAsInt();
        }
        return true;
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
