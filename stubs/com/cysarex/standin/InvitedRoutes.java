/*
 * Stand-in for the app's servers (the hosts named in its code), run on this machine for tests and
 * local starts: the invite screen's routes (com.cysarex.dorvotro_module_mine.invited.model.MineInvitedModel)
 * and the share info of its invite link (com.cysarex.lib_share.control.ShareExecute).
 */
package com.cysarex.standin;

import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The invite screen, from the data file's "invited" object: "posters" (the poster list),
 * "linkPrefix" (the invite link is linkPrefix + the member's inviteCode) and "records" (the users
 * invited, each with the "inviterId" = memberId of the member who invited them). The member is the
 * one of the "token" header. yz_invite_code: the member writes the inviter's "referralCode" (as at
 * login, LoginRoutes). share_info: the invite link shared with "share" {"title", "intro", "img"}.
 */
final class InvitedRoutes {

    static final String HOST = "api.example";
    static final String SHARE_HOST = "share.example";

    private InvitedRoutes() {
    }

    static void register(Map<String, StandInHandler> routes) {
        routes.put(HOST + "/user/invite_poster", InvitedRoutes::posters);
        routes.put(HOST + "/user/invite_link", InvitedRoutes::link);
        routes.put(HOST + "/user/invite_record", InvitedRoutes::records);
        // Writing the inviter's code from the member area (UserApi) does what the login's does.
        routes.put(HOST + "/user/yz_invite_code", LoginRoutes::writeInviteCode);
        routes.put(SHARE_HOST + "/user/share_info", InvitedRoutes::shareInfo);
    }

    /**
     * ShareInfo: type 2 is the invite link of the invite code "dataId" (linkPrefix + dataId) with the
     * file's "share" texts and image; other types have nothing to share.
     */
    private static JsonObject shareInfo(StandInRequest request, StandInData data) {
        String code = request.param("dataId");
        JsonElement share = data.object("invited").get("share");
        if (request.intParam("type", 0) != 2 || code == null || code.isEmpty() || !(share instanceof JsonObject)) {
            return Replies.fail("分享信息不存在");
        }
        JsonObject result = share.getAsJsonObject().deepCopy();
        result.addProperty("url", inviteLink(data, code));
        return Replies.ok(result);
    }

    /** The invite link of this code: the data file's linkPrefix followed by the code. */
    private static String inviteLink(StandInData data, String code) {
        String prefix = Replies.string(data.object("invited"), "linkPrefix");
        return (prefix == null ? "" : prefix) + code;
    }

    /** InvitedPosterInfo: {"bannerList": posters}, an empty list when the file has none. */
    private static JsonObject posters(StandInRequest request, StandInData data) {
        JsonElement posters = data.object("invited").get("posters");
        JsonObject result = new JsonObject();
        result.add("bannerList", posters instanceof JsonArray ? posters.deepCopy() : new JsonArray());
        return Replies.ok(result);
    }

    /** InvitedLinkInfo: the member's inviteCode and invite link; an error when not logged in. */
    private static JsonObject link(StandInRequest request, StandInData data) {
        JsonObject member = data.memberByToken(request.token());
        if (member == null) {
            return Replies.fail("请先登录");
        }
        String code = Replies.string(member, "inviteCode");
        if (code == null || code.isEmpty()) {
            return Replies.fail("没有邀请码");
        }
        JsonObject result = new JsonObject();
        result.addProperty("inviteCode", code);
        result.addProperty("inviteUrl", inviteLink(data, code));
        return Replies.ok(result);
    }

    /**
     * InvitedRecordListInfo: {"data": page "pageNo" of the member's invited users, without their
     * inviterId}; an error when not logged in.
     */
    private static JsonObject records(StandInRequest request, StandInData data) {
        JsonObject member = data.memberByToken(request.token());
        if (member == null) {
            return Replies.fail("请先登录");
        }
        String memberId = Replies.string(member, "memberId");
        JsonArray mine = new JsonArray();
        JsonElement records = data.object("invited").get("records");
        if (records instanceof JsonArray) {
            for (JsonElement record : records.getAsJsonArray()) {
                if (record.isJsonObject() && memberId != null
                        && memberId.equals(Replies.string(record.getAsJsonObject(), "inviterId"))) {
                    mine.add(Replies.without(record.getAsJsonObject(), "inviterId"));
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("data", Replies.page(mine, request, data));
        return Replies.ok(result);
    }
}
