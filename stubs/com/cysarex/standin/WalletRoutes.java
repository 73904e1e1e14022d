/*
 * Stand-in for the app's servers (the hosts named in its code), run on this machine for tests and
 * local starts: the wallet's routes (wallet/home/model/WalletHomeModel,
 * app/wallet/record/model/CashRecordModel, wallet/withdrawals/model/UserWithdrawModel and
 * WithdrawalsModel, passwd/model/CashPasswdModel, model/BenifitModelImpl).
 */
package com.cysarex.standin;

import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Answered from the data file's "wallet" object: {"accounts": [{"memberId", "type" (1 创币, 2 拼豆,
 * 3 零钱), "money", "moneyLimit", "withdrawalMoney", "accountEdTotal", "accountIngTotal",
 * "exchangeMoney", "exchangeRate"}], "records": [{"memberId", "type" (the wallet type: 1, 2, 3), "name", "remark",
 * "source", "state", "money", "pmoney", "createTime", and "type" of the record is "inOut" (1 in,
 * 2 out)}], "withdrawal": {"withdrawalTimes", "withdrawalTimesByDays", "serviceCharge",
 * "authRealName", "settingPayPassword", "authWeixin", "authAliPay", "newPeople",
 * "withdrawalMoneySettingList": [{"withdrawalMoneySettingId", "withdrawalMoney",
 * "withdrawalMoneyCharge", "openCharge", "isNewMember"}]}, "payPasswords": [{"memberId",
 * "payPassword"}], "benefits": [{"memberId", "type" (1 创币, 2 拼豆), "detailAlls": [{"name",
 * "accountEd", "accountIng"}], "curveData": [{"date" ("month-day"), "values"}]}]}. Every route answers an error when no member is logged in. The cash password is
 * set after an SMS code (LoginRoutes' codes: login.code for a phone a code was sent to).
 */
final class WalletRoutes {

    static final String WALLET_HOST = "wallet-api.example";
    static final String SERVICE_HOST = "service.example";
    static final String API_HOST = "api.example";

    /** The wallet type of the cash (零钱) account, the one withdrawals take from. */
    private static final int TYPE_CASH = 3;

    private WalletRoutes() {
    }

    static void register(Map<String, StandInHandler> routes) {
        routes.put(WALLET_HOST + "/user/money_detail", WalletRoutes::walletInfo);
        routes.put(WALLET_HOST + "/user/money_info", WalletRoutes::walletInfo);
        routes.put(WALLET_HOST + "/user/money_exchange", WalletRoutes::exchange);
        routes.put(SERVICE_HOST + "/user/cbmoney_List", (request, data) -> records(request, data, 1));
        routes.put(SERVICE_HOST + "/user/pdmoney_List", (request, data) -> records(request, data, 2));
        routes.put(SERVICE_HOST + "/user/money_List", (request, data) -> records(request, data, TYPE_CASH));
        routes.put(SERVICE_HOST + "/user/withdrawal_detail", WalletRoutes::withdrawalPage);
        routes.put(WALLET_HOST + "/user/submit_withdrawal", WalletRoutes::withdraw);
        routes.put(WALLET_HOST + "/user/submit_agent_withdrawal", WalletRoutes::withdrawAmount);
        routes.put(WALLET_HOST + "/user/money_index", WalletRoutes::benefits);
        routes.put(API_HOST + "/user/sentMsg", LoginRoutes::sendCode);
        routes.put(API_HOST + "/user/check_code", WalletRoutes::checkCode);
        routes.put(API_HOST + "/user/yz_resetDeal_password", WalletRoutes::setPayPassword);
    }

    /** WalletHomeDataInfo: the caller's account of the sent type (money_info is always type 3). */
    private static JsonObject walletInfo(StandInRequest request, StandInData data) {
        String memberId = memberId(request, data);
        if (memberId == null) {
            return Replies.fail("请先登录");
        }
        int type = request.route.endsWith("money_info") ? TYPE_CASH : request.intParam("type", 1);
        JsonObject account = account(data, memberId, type);
        if (account == null) {
            return Replies.fail("钱包不存在");
        }
        return Replies.ok(Replies.without(account, "memberId", "type"));
    }

    /**
     * ExchangeDataInfo: the caller's whole balance of the sent "type" (1 创币, 2 拼豆) is exchanged at
     * that account's "exchangeRate" into the next type (创币 into 拼豆, 拼豆 into 零钱), as
     * {"consumeMoney", "resultMoney"}; refused with nothing to exchange or below "moneyLimit".
     */
    private static JsonObject exchange(StandInRequest request, StandInData data) {
        String memberId = memberId(request, data);
        if (memberId == null) {
            return Replies.fail("请先登录");
        }
        int type = request.intParam("type", 0);
        JsonObject from = type == 1 || type == 2 ? account(data, memberId, type) : null;
        JsonObject to = from == null ? null : account(data, memberId, type + 1);
        if (to == null) {
            return Replies.fail("钱包不存在");
        }
        double consumed = number(from, "money");
        if (!(consumed > 0.0) || consumed < number(from, "moneyLimit")) {
            return Replies.fail("余额不足，无法兑换");
        }
        double received = Math.round(consumed * number(from, "exchangeRate") * 100) / 100.0;
        from.addProperty("money", 0.0);
        to.addProperty("money", number(to, "money") + received);
        JsonObject result = new JsonObject();
        result.addProperty("consumeMoney", consumed);
        result.addProperty("resultMoney", received);
        return Replies.ok(result);
    }

    /**
     * CashRecordLIstInfo: {"data": page "pageNo" of the caller's records of this wallet type, newest
     * first as listed}; a "source" parameter keeps only the records of that source.
     */
    private static JsonObject records(StandInRequest request, StandInData data, int walletType) {
        String memberId = memberId(request, data);
        if (memberId == null) {
            return Replies.fail("请先登录");
        }
        JsonArray mine = new JsonArray();
        for (JsonElement record : wallet(data, "records")) {
            if (record.isJsonObject()
                    && Replies.matches(record.getAsJsonObject(), "memberId", memberId)
                    && Replies.matches(record.getAsJsonObject(), "type", String.valueOf(walletType))
                    && Replies.matches(record.getAsJsonObject(), "source", request.param("source"))) {
                JsonObject shown = Replies.without(record.getAsJsonObject(), "memberId", "type", "inOut");
                if (record.getAsJsonObject().has("inOut")) {
                    shown.add("type", record.getAsJsonObject().get("inOut").deepCopy());
                }
                mine.add(shown);
            }
        }
        JsonObject result = new JsonObject();
        result.add("data", Replies.page(mine, request, data));
        return Replies.ok(result);
    }

    /**
     * WithdrawalsPageInfo: the withdrawal settings with the caller's cash balance as "money" and
     * "settingPayPassword" 1 when the caller has a pay password.
     */
    private static JsonObject withdrawalPage(StandInRequest request, StandInData data) {
        String memberId = memberId(request, data);
        if (memberId == null) {
            return Replies.fail("请先登录");
        }
        JsonObject account = account(data, memberId, TYPE_CASH);
        JsonElement settings = data.object("wallet").get("withdrawal");
        JsonObject result = settings instanceof JsonObject ? settings.getAsJsonObject().deepCopy() : new JsonObject();
        result.addProperty("money", account == null ? 0.0 : number(account, "money"));
        result.addProperty("settingPayPassword", payPassword(data, memberId) == null ? 0 : 1);
        return Replies.ok(result);
    }

    /**
     * WithdrawSuccessInfo for the amount setting "withdrawalMoneySettingId": refused for an unknown
     * setting, a wrong "payPassword" or an amount above the cash balance; else the amount leaves the
     * balance and a record (state 1, under review) is added for it.
     */
    private static JsonObject withdraw(StandInRequest request, StandInData data) {
        String memberId = memberId(request, data);
        if (memberId == null) {
            return Replies.fail("请先登录");
        }
        JsonObject setting = null;
        JsonElement page = data.object("wallet").get("withdrawal");
        if (page instanceof JsonObject && page.getAsJsonObject().get("withdrawalMoneySettingList") instanceof JsonArray) {
            for (JsonElement item : page.getAsJsonObject().getAsJsonArray("withdrawalMoneySettingList")) {
                if (item.isJsonObject() && Replies.matches(item.getAsJsonObject(), "withdrawalMoneySettingId",
                        String.valueOf(request.intParam("withdrawalMoneySettingId", -1)))) {
                    setting = item.getAsJsonObject();
                }
            }
        }
        if (setting == null) {
            return Replies.fail("提现金额不存在");
        }
        String wanted = payPassword(data, memberId);
        if (wanted == null || !wanted.equals(request.param("payPassword"))) {
            return Replies.fail("交易密码错误");
        }
        double amount = number(setting, "withdrawalMoney");
        return take(request, data, memberId, amount, amount - number(setting, "withdrawalMoneyCharge"));
    }

    /**
     * WithdrawSuccessInfo for the typed amount "withdrawalMoney" (the agent withdrawal): refused for
     * an amount that is no positive number or a wrong "payPassword"; its fee (amount times
     * withdrawal.serviceCharge) is taken from the cash balance on top of the amount.
     */
    private static JsonObject withdrawAmount(StandInRequest request, StandInData data) {
        String memberId = memberId(request, data);
        if (memberId == null) {
            return Replies.fail("请先登录");
        }
        double amount;
        try {
            amount = Double.parseDouble(request.param("withdrawalMoney"));
        } catch (RuntimeException e) {
            amount = 0.0;
        }
        if (!(amount > 0.0)) {
            return Replies.fail("提现金额有误");
        }
        String wanted = payPassword(data, memberId);
        if (wanted == null || !wanted.equals(request.param("payPassword"))) {
            return Replies.fail("交易密码错误");
        }
        JsonElement page = data.object("wallet").get("withdrawal");
        double rate = page instanceof JsonObject ? number(page.getAsJsonObject(), "serviceCharge") : 0.0;
        return take(request, data, memberId, amount + amount * rate, amount);
    }

    /**
     * Takes "taken" from the member's cash balance, refused when above it, and adds the record (state
     * 1, under review) of "received" reaching the account of "type" (1 WeChat, 2 Alipay).
     */
    private static JsonObject take(StandInRequest request, StandInData data, String memberId, double taken, double received) {
        JsonObject account = account(data, memberId, TYPE_CASH);
        double balance = account == null ? 0.0 : number(account, "money");
        if (taken > balance) {
            return Replies.fail("余额不足，无法提现");
        }
        account.addProperty("money", balance - taken);
        JsonObject record = new JsonObject();
        record.addProperty("memberId", Integer.parseInt(memberId));
        record.addProperty("type", TYPE_CASH);
        record.addProperty("inOut", 2);
        record.addProperty("name", request.intParam("type", 1) == 2 ? "提现到支付宝" : "提现到微信");
        record.addProperty("source", 2);
        record.addProperty("state", 1);
        record.addProperty("money", taken);
        record.addProperty("pmoney", received);
        record.addProperty("createTime", System.currentTimeMillis() / 1000);
        wallet(data, "records").add(record);
        JsonObject result = new JsonObject();
        result.addProperty("money", taken);
        result.addProperty("type", request.intParam("type", 1));
        return Replies.ok(result);
    }

    /**
     * BenifitDataInfo: the caller's benefit of wallet "type" (its rows and series; none for a member
     * without one) with the totals of its rows' received and pending amounts.
     */
    private static JsonObject benefits(StandInRequest request, StandInData data) {
        String memberId = memberId(request, data);
        if (memberId == null) {
            return Replies.fail("请先登录");
        }
        int type = request.intParam("type", 1);
        JsonObject result = new JsonObject();
        result.add("detailAlls", new JsonArray());
        result.add("curveData", new JsonArray());
        for (JsonElement benefit : wallet(data, "benefits")) {
            if (benefit.isJsonObject() && Replies.matches(benefit.getAsJsonObject(), "memberId", memberId)
                    && Replies.matches(benefit.getAsJsonObject(), "type", String.valueOf(type))) {
                result = Replies.without(benefit.getAsJsonObject(), "memberId");
            }
        }
        double received = 0.0;
        double pending = 0.0;
        for (JsonElement row : result.getAsJsonArray("detailAlls")) {
            received += number(row.getAsJsonObject(), "accountEd");
            pending += number(row.getAsJsonObject(), "accountIng");
        }
        result.addProperty("type", type);
        result.addProperty("accountEdTotal", received);
        result.addProperty("accountIngTotal", pending);
        return Replies.ok(result);
    }

    /** BaseInfo: whether "code" is the code sent to "mobile". */
    private static JsonObject checkCode(StandInRequest request, StandInData data) {
        String refused = LoginRoutes.checkCode(data, request.param("mobile"), request.param("code"));
        return refused != null ? Replies.fail(refused) : message("验证成功");
    }

    /**
     * BaseInfo: the caller's pay password becomes "newPassword"; refused unless it is six digits,
     * equals "affirmPassword" and comes with the code sent to "mobile".
     */
    private static JsonObject setPayPassword(StandInRequest request, StandInData data) {
        String memberId = memberId(request, data);
        if (memberId == null) {
            return Replies.fail("请先登录");
        }
        String password = request.param("newPassword");
        if (password == null || !password.matches("\\d{6}")) {
            return Replies.fail("请输入6位数字交易密码");
        }
        if (!password.equals(request.param("affirmPassword"))) {
            return Replies.fail("两次输入的密码不一致");
        }
        String refused = LoginRoutes.checkCode(data, request.param("mobile"), request.param("code"));
        if (refused != null) {
            return Replies.fail(refused);
        }
        JsonArray passwords = wallet(data, "payPasswords");
        for (int i = passwords.size() - 1; i >= 0; i--) {
            if (passwords.get(i).isJsonObject() && Replies.matches(passwords.get(i).getAsJsonObject(), "memberId", memberId)) {
                passwords.remove(i);
            }
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("memberId", Integer.parseInt(memberId));
        entry.addProperty("payPassword", password);
        passwords.add(entry);
        return message("交易密码设置成功");
    }

    /** A success reply without a result (BaseInfo), with the message the app shows. */
    private static JsonObject message(String text) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", Replies.STATUS_OK);
        reply.addProperty("message", text);
        return reply;
    }

    /** The logged-in member's memberId as text, or null. */
    private static String memberId(StandInRequest request, StandInData data) {
        JsonObject member = data.memberByToken(request.token());
        return member == null ? null : Replies.string(member, "memberId");
    }

    /** The member's pay password (wallet.payPasswords), or null when none is set. */
    static String payPassword(StandInData data, String memberId) {
        for (JsonElement entry : wallet(data, "payPasswords")) {
            if (entry.isJsonObject() && Replies.matches(entry.getAsJsonObject(), "memberId", memberId)) {
                return Replies.string(entry.getAsJsonObject(), "payPassword");
            }
        }
        return null;
    }

    /** The member's account of this wallet type, or null. */
    private static JsonObject account(StandInData data, String memberId, int type) {
        for (JsonElement account : wallet(data, "accounts")) {
            if (account.isJsonObject() && Replies.matches(account.getAsJsonObject(), "memberId", memberId)
                    && Replies.matches(account.getAsJsonObject(), "type", String.valueOf(type))) {
                return account.getAsJsonObject();
            }
        }
        return null;
    }

    /** wallet[name], created as an empty array in the data when absent. */
    private static JsonArray wallet(StandInData data, String name) {
        JsonObject wallet = data.object("wallet");
        if (!(wallet.get(name) instanceof JsonArray)) {
            wallet.add(name, new JsonArray());
        }
        return wallet.getAsJsonArray(name);
    }

    private static double number(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value != null && value.isJsonPrimitive() ? value.getAsDouble() : 0.0;
    }
}
