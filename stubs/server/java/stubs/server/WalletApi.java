// Part of the server stand-in (stubs/server): the company wallet (WalletMyNewActivity,
// WalletMyCzActivity, WalletMyTxActivity, WalletMyTxYzDialog).
package stubs.server;

import static stubs.server.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * A company's wallet. Collections:
 * <ul>
 * <li>"walletAccounts": the company's merchant account and the bank card it pays out to
 *     (companyId, storeId, posCode, posTitle, bankName, account, phone), opened on first use.</li>
 * <li>"walletRecharges": recharge orders (companyId, storeId, amount, remark, payStatus 0 waiting
 *     for payment / 1 paid, payTime, availableMoney after payment). An order is paid by opening
 *     its codeUrl (the QR code WalletMyPayActivity shows).</li>
 * <li>"walletWithdrawals": withdrawals to the card (companyId, amount, factMoney, feeMoney,
 *     isFullAmount, remark, payStatus 0 in progress, availableMoney after it).</li>
 * </ul>
 * The available balance is the paid recharges less the withdrawals; a withdrawal can't exceed it.
 */
final class WalletApi {

    private WalletApi() {
    }

    /** The company's wallet account: its bank card from the company set-up, opened on first use. */
    static JsonObject account(Store s, JsonObject user) {
        String companyId = s(user, "companyId");
        List<JsonObject> found = s.where("walletAccounts", o -> companyId.equals(s(o, "companyId")));
        if (!found.isEmpty()) {
            return found.get(0);
        }
        JsonObject company = s.company(user);
        JsonObject bank = company != null && company.has("walletAccount") ? company.getAsJsonObject("walletAccount") : new JsonObject();
        JsonObject a = new JsonObject();
        a.addProperty("companyId", companyId);
        a.addProperty("storeId", s(user, "storeId"));
        a.addProperty("posCode", s(bank, "posCode"));
        a.addProperty("posTitle", company == null ? "" : s(company, "companyName"));
        a.addProperty("bankName", s(bank, "bankName"));
        a.addProperty("account", s(bank, "account"));
        a.addProperty("phone", s(user, "phone"));
        return s.insert("walletAccounts", a);
    }

    static BigDecimal balance(Store s, String companyId) {
        BigDecimal b = BigDecimal.ZERO;
        for (JsonObject o : s.where("walletRecharges", o -> companyId.equals(s(o, "companyId")))) {
            if (Store.i(o, "payStatus", 0) == 1) {
                b = b.add(new BigDecimal(s(o, "amount")));
            }
        }
        for (JsonObject o : s.where("walletWithdrawals", o -> companyId.equals(s(o, "companyId")))) {
            if (Store.i(o, "payStatus", 0) != 2) {
                b = b.subtract(new BigDecimal(s(o, "amount")));
            }
        }
        // expenses paid out of the wallet (代付, FinanceApi.addPayment)
        for (JsonObject o : s.where("financePayments", o -> companyId.equals(s(o, "companyId")))) {
            b = b.subtract(new BigDecimal(s(o, "amount").isEmpty() ? "0" : s(o, "amount")));
        }
        return b;
    }

    private static String money(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A positive amount of at most two decimals, or null. */
    private static BigDecimal amount(String text) {
        try {
            BigDecimal d = new BigDecimal(text.trim());
            return d.signum() > 0 ? d.setScale(2, RoundingMode.HALF_UP) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** GET /web/wallet/getBalance?payId: AccountQueryVO. */
    static Reply getBalance(Req r, Store s) {
        JsonObject a = account(s, r.account);
        JsonObject data = new JsonObject();
        data.addProperty("customerCode", s(a, "posCode"));
        data.addProperty("availableBalance", money(balance(s, s(r.account, "companyId"))));
        data.addProperty("floatBalance", "0.00");
        return Reply.ok(data);
    }

    /** GET /web/wallet/getPayAccount: the accounts the balance can be asked for (WalletAccountVO). */
    static Reply getPayAccount(Req r, Store s) {
        JsonObject a = account(s, r.account);
        JsonObject vo = new JsonObject();
        vo.addProperty("title", s(a, "posTitle"));
        vo.addProperty("bankNumber", s(a, "account"));
        vo.addProperty("payId", s(a, "id"));
        vo.addProperty("isCheck", 1);
        JsonArray arr = new JsonArray();
        arr.add(vo);
        return Reply.ok(arr);
    }

    /** GET /web/wallet/getBankPay?type (1 merchant account, 2 receiving card): BankVO. */
    static Reply getBankPay(Req r, Store s) {
        JsonObject a = account(s, r.account);
        JsonObject vo = new JsonObject();
        for (String k : new String[]{"id", "posCode", "posTitle", "bankName", "account", "phone", "storeId"}) {
            vo.addProperty(k, s(a, k));
        }
        return Reply.ok(vo);
    }

    private static List<JsonObject> newestFirst(Store s, String name, String companyId) {
        List<JsonObject> out = s.where(name, o -> companyId.equals(s(o, "companyId")));
        out.sort((x, y) -> s(y, "createTime").compareTo(s(x, "createTime")) != 0
                ? s(y, "createTime").compareTo(s(x, "createTime"))
                : Long.compare(Long.parseLong(s(y, "id")), Long.parseLong(s(x, "id"))));
        return out;
    }

    private static List<JsonObject> rows(List<JsonObject> records) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : records) {
            JsonObject vo = new JsonObject();
            vo.addProperty("payStatus", Store.i(o, "payStatus", 0));
            vo.addProperty("feeMoney", s(o, "feeMoney").isEmpty() ? "0" : s(o, "feeMoney"));
            vo.addProperty("payTime", s(o, "payTime"));
            vo.addProperty("amount", s(o, "amount"));
            vo.addProperty("availableMoney", s(o, "availableMoney").isEmpty() ? "0" : s(o, "availableMoney"));
            out.add(vo);
        }
        return out;
    }

    /** POST /web/wallet/getWithdrawalRecord: pageNum, pageSize; WithdrawalRecordVO list. */
    static Reply getWithdrawalRecord(Req r, Store s) {
        List<JsonObject> all = rows(newestFirst(s, "walletWithdrawals", s(r.account, "companyId")));
        return Reply.page(all, r.integer("pageNum", 1), r.integer("pageSize", 20));
    }

    /** POST /web/wallet/getRechargeRecord: pageNum, pageSize; WithdrawalRecordVO list. */
    static Reply getRechargeRecord(Req r, Store s) {
        List<JsonObject> all = rows(newestFirst(s, "walletRecharges", s(r.account, "companyId")));
        return Reply.page(all, r.integer("pageNum", 1), r.integer("pageSize", 20));
    }

    /** POST /web/wallet/getIncomePayRecord: paid recharges (收入) and withdrawals (支出), newest first. */
    static Reply getIncomePayRecord(Req r, Store s) {
        String companyId = s(r.account, "companyId");
        List<JsonObject> flows = new ArrayList<>();
        for (JsonObject o : s.where("walletRecharges", o -> companyId.equals(s(o, "companyId")))) {
            if (Store.i(o, "payStatus", 0) == 1) {
                flows.add(flow("收入", o, s(o, "payTime")));
            }
        }
        for (JsonObject o : s.where("walletWithdrawals", o -> companyId.equals(s(o, "companyId")))) {
            if (Store.i(o, "payStatus", 0) != 2) {
                flows.add(flow("支出", o, s(o, "createTime")));
            }
        }
        flows.sort((x, y) -> s(y, "accountTime").compareTo(s(x, "accountTime")));
        int pageNum = Math.max(1, r.integer("pageNum", 1));
        int pageSize = r.integer("pageSize", 20);
        JsonArray row = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < flows.size() && i < pageNum * pageSize; i++) {
            row.add(flows.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("customerCode", s(account(s, r.account), "posCode"));
        data.addProperty("totalCount", flows.size());
        data.add("row", row);
        return Reply.ok(data);
    }

    private static JsonObject flow(String type, JsonObject o, String time) {
        JsonObject vo = new JsonObject();
        vo.addProperty("incomeType", type);
        vo.addProperty("amount", s(o, "amount"));
        vo.addProperty("accountTime", time);
        vo.addProperty("availableBlance", s(o, "availableMoney"));
        return vo;
    }

    /** GET /web/wallet/unifiedPayment: amount, id (wallet account), storeId, remark; data.codeUrl. */
    static Reply unifiedPayment(Req r, Store s) {
        JsonObject a = account(s, r.account);
        if (!s(a, "id").equals(r.str("id", ""))) {
            return Reply.fail("500", "收款账户不存在");
        }
        BigDecimal amount = amount(r.str("amount", ""));
        if (amount == null) {
            return Reply.fail("500", "充值金额必须大于0");
        }
        JsonObject o = new JsonObject();
        o.addProperty("companyId", s(r.account, "companyId"));
        o.addProperty("storeId", r.str("storeId", ""));
        o.addProperty("userId", s(r.account, "id"));
        o.addProperty("amount", money(amount));
        o.addProperty("remark", r.str("remark", ""));
        o.addProperty("feeMoney", "0");
        o.addProperty("payStatus", 0);
        s.insert("walletRecharges", o);
        JsonObject data = new JsonObject();
        data.addProperty("codeUrl", r.absolute("/web/wallet/pay/" + s(o, "id")));
        return Reply.ok("下单成功，请扫码支付", data);
    }

    /** GET /web/wallet/pay/{id}: the payer scanned the order's QR code and paid it. */
    static Reply pay(Req r, Store s) {
        JsonObject o = s.find("walletRecharges", r.str("id", ""));
        if (o == null) {
            return Reply.fail("500", "订单不存在");
        }
        if (Store.i(o, "payStatus", 0) == 1) {
            return Reply.fail("500", "订单已支付");
        }
        o.addProperty("payStatus", 1);
        o.addProperty("payTime", Store.now());
        o.addProperty("availableMoney", money(balance(s, s(o, "companyId"))));
        return Reply.ok("支付成功");
    }

    /** GET /web/wallet/withdrawalToCard: amount, factMoney, feeMoney, id, isFullAmount, remark, storeId. */
    static Reply withdrawalToCard(Req r, Store s) {
        JsonObject a = account(s, r.account);
        if (!s(a, "id").equals(r.str("id", ""))) {
            return Reply.fail("500", "收款银行卡不存在");
        }
        BigDecimal amount = amount(r.str("amount", ""));
        if (amount == null) {
            return Reply.fail("500", "提现金额必须大于0");
        }
        String companyId = s(r.account, "companyId");
        BigDecimal balance = balance(s, companyId);
        if (amount.compareTo(balance) > 0) {
            return Reply.fail("500", "余额不足，可提现金额为" + money(balance) + "元");
        }
        JsonObject o = new JsonObject();
        o.addProperty("companyId", companyId);
        o.addProperty("storeId", r.str("storeId", ""));
        o.addProperty("userId", s(r.account, "id"));
        o.addProperty("amount", money(amount));
        BigDecimal fact = amount(r.str("factMoney", ""));
        o.addProperty("factMoney", money(fact == null ? amount : fact));
        o.addProperty("feeMoney", r.str("feeMoney", "0"));
        o.addProperty("isFullAmount", r.integer("isFullAmount", 0));
        o.addProperty("remark", r.str("remark", ""));
        o.addProperty("payStatus", 0);
        o.addProperty("availableMoney", money(balance.subtract(amount)));
        s.insert("walletWithdrawals", o);
        return Reply.ok("提现申请已提交");
    }

    /** GET /sms/send/check/{phone}/{template}/{code}: the code last sent to the phone. */
    static Reply checkSms(Req r, Store s) {
        String code = StubServer.lastCode(r.str("phone", ""));
        if (code == null) {
            return Reply.fail("10015", "请先获取验证码");
        }
        if (!code.equals(r.str("code", "").trim())) {
            return Reply.fail("10015", "验证码错误");
        }
        return Reply.ok("验证成功");
    }
}
