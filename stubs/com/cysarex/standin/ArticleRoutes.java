/*
 * Stand-in for the app's servers (the hosts named in its code), run on this machine for tests and
 * local starts: the news screens' routes (article/model: the news channels and lists of the news
 * API, the reading award) and the video screen's award routes (app/video/model/VideoHomeModel).
 */
package com.cysarex.standin;

import java.time.LocalDate;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Answered from the data file's "articles" object: {"channels": [{"name", "news": [{"title",
 * "time", "src", "pic", "content"}]}], "awards": [{"type" (0 reading, 1 video), "cbValue" (one
 * award), "multipleValue" (the award a reward video gives), "perDay" (awards a member may take a
 * day), "isShowCloseIcon"}], "claims": [{"memberId", "type", "date" (yyyy-MM-dd), "multiplied"}]}.
 *
 * The news API answers in its own envelope: {"status": 0, "msg": "ok", "result": ...}, another
 * status with msg for an error. The award routes answer in the app servers' envelope (Replies)
 * and need a logged-in member. The app sends no article or video id, so an award is recorded per
 * member, type and day: "perDay" of them, each one doubled (isVideo 1) at most once.
 */
final class ArticleRoutes {

    static final String NEWS_HOST = "api.jisuapi.com";
    /** The article screens name this host, the video screen the other. */
    static final String[] AWARD_HOSTS = {"app-server.example", "api.example"};

    private static final int NEWS_NO_CHANNEL = 201;

    private ArticleRoutes() {
    }

    static void register(Map<String, StandInHandler> routes) {
        routes.put(NEWS_HOST + "/news/channel", ArticleRoutes::channels);
        routes.put(NEWS_HOST + "/news/get", ArticleRoutes::news);
        for (String host : AWARD_HOSTS) {
            routes.put(host + "/applis/yz_article_info", ArticleRoutes::awardState);
            routes.put(host + "/union/yz_get_browse_award", ArticleRoutes::takeAward);
        }
    }

    /** NewsChannelInfo: the channels' names in the data file's order. */
    private static JsonObject channels(StandInRequest request, StandInData data) {
        JsonArray names = new JsonArray();
        for (JsonElement channel : array(data.object("articles"), "channels")) {
            if (channel.isJsonObject()) {
                names.add(Replies.string(channel.getAsJsonObject(), "name"));
            }
        }
        return newsReply(names);
    }

    /** NewsListInfo: {"list": the channel's news from "start", "num" of them}; an unknown channel is an error. */
    private static JsonObject news(StandInRequest request, StandInData data) {
        String name = request.param("channel");
        JsonObject channel = null;
        for (JsonElement each : array(data.object("articles"), "channels")) {
            if (each.isJsonObject() && name != null && name.equals(Replies.string(each.getAsJsonObject(), "name"))) {
                channel = each.getAsJsonObject();
            }
        }
        if (channel == null) {
            JsonObject reply = new JsonObject();
            reply.addProperty("status", NEWS_NO_CHANNEL);
            reply.addProperty("msg", "频道不存在");
            return reply;
        }
        JsonArray all = array(channel, "news");
        int start = Math.max(0, request.intParam("start", 0));
        int num = Math.max(0, request.intParam("num", 10));
        JsonArray list = new JsonArray();
        for (int i = start; i < all.size() && i < start + num; i++) {
            list.add(all.get(i).deepCopy());
        }
        JsonObject result = new JsonObject();
        result.addProperty("channel", name);
        result.addProperty("num", list.size());
        result.add("list", list);
        return newsReply(result);
    }

    /**
     * NewsDetailInfo of "type": its cbValue, multipleValue and isShowCloseIcon, and surplusNum, the
     * awards the member may still take today.
     */
    private static JsonObject awardState(StandInRequest request, StandInData data) {
        String memberId = memberId(request, data);
        if (memberId == null) {
            return Replies.fail("请先登录");
        }
        JsonObject award = award(data, request.param("type"));
        if (award == null) {
            return Replies.fail("奖励不存在");
        }
        JsonObject result = Replies.without(award, "type", "perDay");
        result.addProperty("surplusNum", surplus(data, award, memberId));
        return Replies.ok(result);
    }

    /**
     * Takes an award of "type": isVideo 0 records one while the day's are not used up; isVideo 1
     * doubles the member's latest award of today not doubled yet. Either is refused when there is
     * none left to take.
     */
    private static JsonObject takeAward(StandInRequest request, StandInData data) {
        String memberId = memberId(request, data);
        if (memberId == null) {
            return Replies.fail("请先登录");
        }
        JsonObject award = award(data, request.param("type"));
        if (award == null) {
            return Replies.fail("奖励不存在");
        }
        String type = Replies.string(award, "type");
        JsonObject reply;
        if (request.intParam("isVideo", 0) == 1) {
            JsonObject claim = null;
            for (JsonElement each : array(data.object("articles"), "claims")) {
                JsonObject c = each.getAsJsonObject();
                if (isToday(c, memberId, type) && !"true".equals(Replies.string(c, "multiplied"))) {
                    claim = c;
                }
            }
            if (claim == null) {
                return Replies.fail("奖励已领取");
            }
            claim.addProperty("multiplied", true);
            reply = Replies.ok(null);
            reply.addProperty("message", "领取成功，创币+" + Replies.string(award, "multipleValue"));
            return reply;
        }
        if (surplus(data, award, memberId) <= 0) {
            return Replies.fail("今日奖励已领完");
        }
        JsonObject claim = new JsonObject();
        claim.addProperty("memberId", Integer.parseInt(memberId));
        claim.addProperty("type", Integer.parseInt(type));
        claim.addProperty("date", LocalDate.now().toString());
        claim.addProperty("multiplied", false);
        claims(data).add(claim);
        reply = Replies.ok(null);
        reply.addProperty("message", "领取成功，创币+" + Replies.string(award, "cbValue"));
        return reply;
    }

    /** perDay less the member's awards of this type taken today. */
    private static int surplus(StandInData data, JsonObject award, String memberId) {
        String type = Replies.string(award, "type");
        int taken = 0;
        for (JsonElement claim : claims(data)) {
            if (isToday(claim.getAsJsonObject(), memberId, type)) {
                taken++;
            }
        }
        String perDay = Replies.string(award, "perDay");
        return (perDay == null ? 0 : Integer.parseInt(perDay)) - taken;
    }

    private static boolean isToday(JsonObject claim, String memberId, String type) {
        return Replies.matches(claim, "memberId", memberId) && Replies.matches(claim, "type", type)
                && LocalDate.now().toString().equals(Replies.string(claim, "date"));
    }

    /** The award setting of this type ("0" when none is sent), or null. */
    private static JsonObject award(StandInData data, String type) {
        String wanted = type == null || type.isEmpty() ? "0" : type;
        for (JsonElement award : array(data.object("articles"), "awards")) {
            if (award.isJsonObject() && wanted.equals(Replies.string(award.getAsJsonObject(), "type"))) {
                return award.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject newsReply(JsonElement result) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 0);
        reply.addProperty("msg", "ok");
        reply.add("result", result);
        return reply;
    }

    /** The logged-in member's memberId as text, or null. */
    private static String memberId(StandInRequest request, StandInData data) {
        JsonObject member = data.memberByToken(request.token());
        return member == null ? null : Replies.string(member, "memberId");
    }

    /** articles.claims, created as an empty array in the data when absent. */
    private static JsonArray claims(StandInData data) {
        JsonObject articles = data.object("articles");
        if (!(articles.get("claims") instanceof JsonArray)) {
            articles.add("claims", new JsonArray());
        }
        return articles.getAsJsonArray("claims");
    }

    /** section[name] when it is an array, else an empty one. */
    private static JsonArray array(JsonObject section, String name) {
        JsonElement value = section.get(name);
        return value instanceof JsonArray ? value.getAsJsonArray() : new JsonArray();
    }
}
