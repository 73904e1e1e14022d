/*
 * Stand-in for the app's servers (the hosts named in its code), run on this machine for tests and
 * local starts: the agent screens' routes (mine.agent.repo: AgentRepo, AgentMemberRepo, MoneyRepo,
 * BalanceRepo, YearDataRepo, MonthMoneyRepo).
 */
package com.cysarex.standin;

import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The agent screens, from the data file's "agent" object: one entry per agencyId, each with
 * "header" (the agent screen's header), "income" (the income figures per period type "1" this
 * week, "2" this month, "3" all), "members" (the member overview; its series riseList7, riseList14
 * and riseList30 are points {"times": "12-01", "counts"}), "money" (the money page; its series
 * advDaysEarnings, shopDaysEarnings, cardDaysEarnings and lotteryDaysEarnings are points {"times",
 * "moneys"}) and "balance" (the balance page), "years" (the income of each year, keyed "2026") and "months" (the
 * income of each month, keyed "2026-5"). The agency is the one of the member of the "token" header
 * (its "agencyId"); a request naming another agencyId is refused.
 */
final class AgentRoutes {

    static final String HOST = "api.example";

    private AgentRoutes() {
    }

    static void register(Map<String, StandInHandler> routes) {
        routes.put(HOST + "/user/agency_index", (request, data) -> part(request, data, true, "header", null));
        routes.put(HOST + "/user/agency_index_data", (request, data) -> part(request, data, true, "income",
                String.valueOf(request.intParam("type", 1))));
        routes.put(HOST + "/user/agency_member", (request, data) -> part(request, data, false, "members", null));
        routes.put(HOST + "/user/agency_wallet_index", (request, data) -> part(request, data, true, "money", null));
        routes.put(HOST + "/user/agency_wallet_detail", (request, data) -> part(request, data, false, "balance", null));
        routes.put(HOST + "/user/year_money_info", (request, data) -> part(request, data, false, "years",
                String.valueOf(request.intParam("year", 0))));
        routes.put(HOST + "/user/month_money_info", (request, data) -> part(request, data, false, "months",
                request.intParam("year", 0) + "-" + request.intParam("month", 0)));
    }

    /**
     * {"result": the named part of the caller's agency (its entry "sub" when given)}; an error when
     * not logged in, not an agent, asking for another agency (checkId), or when the part is missing.
     */
    private static JsonObject part(StandInRequest request, StandInData data, boolean checkId, String name, String sub) {
        JsonObject member = data.memberByToken(request.token());
        if (member == null) {
            return Replies.fail("请先登录");
        }
        String agencyId = Replies.string(member, "agencyId");
        JsonElement agency = agencyId == null ? null : data.object("agent").get(agencyId);
        if (agency == null || !agency.isJsonObject()) {
            return Replies.fail("您还不是代理");
        }
        if (checkId && !agencyId.equals(request.param("agencyId"))) {
            return Replies.fail("无权查看该代理");
        }
        JsonElement part = agency.getAsJsonObject().get(name);
        if (part != null && sub != null) {
            part = part.isJsonObject() ? part.getAsJsonObject().get(sub) : null;
        }
        if (part == null || !part.isJsonObject()) {
            return Replies.fail("暂无数据");
        }
        return Replies.ok(part.deepCopy());
    }
}
