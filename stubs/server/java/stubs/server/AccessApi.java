// Part of the server stand-in (stubs/server): log in, SMS codes, passwords, the user's own page.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

import static stubs.server.Store.i;
import static stubs.server.Store.s;

/**
 * Log in, SMS, passwords, my page (LoginActivity, ForgetPwdActivity, SettingPwdActivity,
 * MyFragment, UploadImgDialog).
 *
 * Passwords: the app sends Base64(RSA/ECB/NoPadding(password)) with the public key below
 * (EncryotUtils). That is deterministic, so the stand-in checks a password by encrypting the
 * plain one of data.json the same way; a new password (find back / change) is kept in that
 * encrypted form. A plain password in the request is accepted too (curl).
 */
final class AccessApi {

    /** The public key the app encrypts passwords with (LoginActivity, ForgetPwdActivity, SettingPwdActivity). */
    static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDIsspw0IV1aNjIZ23CkTy3tRl7b2mQptkgwA9pPXrXiN7LA/PVQL2vSp4p6evRqhWJlbXe6qSX9pcWJAX2zIfZPaqP2DVd62xk2dYYfTcE/hMcu/GysLSuH0DcEYL1a7zF0jNYn7ahUOqTx+HFpaInhbf05O4OfpAuMwq+FPD4DQIDAQAB";

    static final int MAX_FAILS = 5;
    static final long CODE_LIFE_MS = 5 * 60 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccessApi() {
    }

    private static final class SmsCode {
        String code;
        String template;
        long time;
    }

    @SuppressWarnings("unchecked")
    private static <T> Map<String, T> map(Store s, String name) {
        return (Map<String, T>) s.misc.computeIfAbsent(name, k -> new HashMap<String, T>());
    }

    // ---- login ----

    /** POST /doLogin: account, password (encrypted), loginMode=false, source. */
    static Reply login(Req r, Store s) throws Exception {
        JsonObject a = s.accountByPhone(r.str("account"));
        if (a == null) {
            return Reply.fail("10012", "该账号不存在");
        }
        Map<String, Integer> fails = map(s, "fails");
        int n = fails.getOrDefault(s(a, "id"), 0);
        if (n >= MAX_FAILS) {
            return Reply.fail("10014", "密码输错" + MAX_FAILS + "次，账号已锁定，请找回密码");
        }
        if (!passwordMatches(s, a, r.str("password"))) {
            n++;
            fails.put(s(a, "id"), n);
            if (n >= MAX_FAILS) {
                return Reply.fail("10014", "密码输错" + MAX_FAILS + "次，账号已锁定，请找回密码");
            }
            return Reply.fail("10013", "账号或密码错误，还可尝试" + (MAX_FAILS - n) + "次");
        }
        fails.remove(s(a, "id"));
        return loggedIn(s, a);
    }

    /** POST /smsLogin: account, smsCode, loginMode=true, source. */
    static Reply smsLogin(Req r, Store s) {
        JsonObject a = s.accountByPhone(r.str("account"));
        if (a == null) {
            return Reply.fail("10012", "该账号不存在");
        }
        Reply bad = useCode(s, s(a, "phone"), r.str("smsCode"));
        if (bad != null) {
            return bad;
        }
        return loggedIn(s, a);
    }

    /** UserModel: jessionId at the top, data{token, username, id, addSource, updatePwdSum, companyName...}. */
    private static Reply loggedIn(Store s, JsonObject a) {
        JsonObject c = s.company(a);
        JsonObject data = new JsonObject();
        data.addProperty("token", s.newToken(a));
        data.addProperty("id", s(a, "id"));
        data.addProperty("username", s(a, "userName"));
        data.addProperty("userName", s(a, "userName"));
        data.addProperty("phone", s(a, "phone"));
        data.addProperty("addSource", i(a, "addSource", 1));
        data.addProperty("updatePwdSum", i(a, "updatePwdSum", 0));
        data.addProperty("companyId", s(a, "companyId"));
        data.addProperty("companyName", s(c, "companyName"));
        data.addProperty("userType", s(s.position(a), "userType"));
        String session = java.util.UUID.randomUUID().toString();
        return Reply.ok("登录成功", data).with("jessionId", new com.google.gson.JsonPrimitive(session));
    }

    // ---- SMS ----

    /** GET /sms/send/{phone}/{template}?source=APP: QFKJ10004 login, QFKJ10001 find back password. */
    static Reply sendSms(Req r, Store s) {
        String phone = r.str("phone", "");
        if (!phone.matches("1\\d{10}")) {
            return Reply.fail("10010", "手机号格式不正确");
        }
        JsonObject a = s.accountByPhone(phone);
        if (a == null) {
            return Reply.fail("10012", "该手机号未注册");
        }
        JsonObject company = s.company(a);
        int quota = i(company == null ? null : company.getAsJsonObject("quota"), "smsNum", Integer.MAX_VALUE);
        Map<String, Integer> sent = map(s, "smsSent");
        int used = sent.getOrDefault(s(a, "companyId"), 0);
        if (used >= quota) {
            return Reply.fail("10011", "短信余量不足");
        }
        SmsCode code = new SmsCode();
        code.code = String.format("%06d", RANDOM.nextInt(1_000_000));
        code.template = r.str("template", "");
        code.time = System.currentTimeMillis();
        Map<String, SmsCode> codes = map(s, "sms");
        codes.put(phone, code);
        sent.put(s(a, "companyId"), used + 1);
        StubServer.rememberCode(phone, code.code);
        return Reply.ok("验证码已发送");
    }

    /** SMS messages a company has sent (for the company-use counts). */
    static int smsSent(Store s, String companyId) {
        Map<String, Integer> sent = map(s, "smsSent");
        return sent.getOrDefault(companyId, 0);
    }

    /** Checks and uses up the last code sent to the phone; null when it is right. */
    private static Reply useCode(Store s, String phone, String given) {
        if (given == null || given.trim().isEmpty()) {
            return Reply.fail("10015", "请输入验证码");
        }
        Map<String, SmsCode> codes = map(s, "sms");
        SmsCode c = codes.get(phone);
        if (c == null) {
            return Reply.fail("10015", "请先获取验证码");
        }
        if (System.currentTimeMillis() - c.time > CODE_LIFE_MS) {
            codes.remove(phone);
            return Reply.fail("10016", "验证码已过期，请重新获取");
        }
        if (!c.code.equals(given.trim())) {
            return Reply.fail("10015", "验证码错误");
        }
        codes.remove(phone);
        return null;
    }

    // ---- passwords ----

    /** POST /users/back/pwd: account, password (encrypted new one), smsCode, source. */
    static Reply findBackPwd(Req r, Store s) throws Exception {
        JsonObject a = s.accountByPhone(r.str("account"));
        if (a == null) {
            return Reply.fail("10012", "该账号不存在");
        }
        if (!r.has("password")) {
            return Reply.fail("10018", "请输入新密码");
        }
        Reply bad = useCode(s, s(a, "phone"), r.str("smsCode"));
        if (bad != null) {
            return bad;
        }
        setPassword(s, a, r.str("password"));
        map(s, "fails").remove(s(a, "id"));
        return Reply.ok("密码重置成功，请重新登录");
    }

    /** POST /users/update/pwd (token): password (old), renewPassword (new), both encrypted. */
    static Reply updatePwd(Req r, Store s) throws Exception {
        JsonObject a = r.account;
        if (!passwordMatches(s, a, r.str("password"))) {
            return Reply.fail("10013", "原密码错误");
        }
        if (!r.has("renewPassword")) {
            return Reply.fail("10018", "请输入新密码");
        }
        if (passwordMatches(s, a, r.str("renewPassword"))) {
            return Reply.fail("10017", "新密码不能与原密码相同");
        }
        setPassword(s, a, r.str("renewPassword"));
        return Reply.ok("密码修改成功，请重新登录");
    }

    private static void setPassword(Store s, JsonObject a, String sent) throws Exception {
        BigInteger cipher = asCipher(sent);
        Map<String, BigInteger> ciphers = map(s, "ciphers");
        if (cipher != null) {
            ciphers.put(s(a, "id"), cipher);
            a.remove("password");
        } else {
            a.addProperty("password", sent);
            ciphers.put(s(a, "id"), encrypt(sent));
        }
        a.addProperty("updatePwdSum", i(a, "updatePwdSum", 0) + 1);
        s.dropTokens(a);
    }

    static boolean passwordMatches(Store s, JsonObject a, String sent) throws Exception {
        if (a == null || sent == null || sent.isEmpty()) {
            return false;
        }
        Map<String, BigInteger> ciphers = map(s, "ciphers");
        BigInteger stored = ciphers.get(s(a, "id"));
        if (stored == null && a.has("password")) {
            stored = encrypt(s(a, "password"));
            ciphers.put(s(a, "id"), stored);
        }
        BigInteger given = asCipher(sent);
        if (given != null) {
            return given.equals(stored);
        }
        return a.has("password") && sent.equals(s(a, "password"));
    }

    /** The number an encrypted password stands for, or null when the text is not one. */
    private static BigInteger asCipher(String sent) {
        try {
            byte[] b = Base64.getMimeDecoder().decode(sent.replaceAll("\\s", ""));
            return b.length >= 64 ? new BigInteger(1, b) : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    static BigInteger encrypt(String plain) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(PUBLIC_KEY)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return new BigInteger(1, cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    // ---- session and my page ----

    /** GET /logout: ends the session of the token (if any). */
    static Reply logout(Req r, Store s) {
        if (r.token != null) {
            s.tokens.remove(r.token);
        }
        return Reply.ok("退出成功");
    }

    /** GET /web/staff/getLoginUser: LoginUserBaseInfoVO. */
    static Reply loginUser(Req r, Store s) {
        JsonObject a = r.account;
        JsonObject c = s.company(a);
        JsonObject p = s.position(a);
        JsonObject st = s.storeOf(a);
        JsonObject d = new JsonObject();
        d.addProperty("id", s(a, "id"));
        d.addProperty("userName", s(a, "userName"));
        d.addProperty("phone", s(a, "phone"));
        d.addProperty("userHead", r.absolute(s(a, "userHead")));
        d.addProperty("companyId", s(a, "companyId"));
        d.addProperty("companyName", s(c, "companyName"));
        d.addProperty("userType", s(p, "userType"));
        d.addProperty("positionId", s(a, "positionId"));
        d.addProperty("positionName", s(p, "positionName"));
        d.addProperty("storeId", s(a, "storeId"));
        d.addProperty("storeName", s(st, "storeName"));
        d.addProperty("city", st != null && st.has("city") ? s(st, "city") : s(c, "city"));
        d.addProperty("isHead", i(a, "isHead", 0));
        d.addProperty("headType", i(a, "headType", 0));
        if (a.has("headId")) {
            d.addProperty("headId", s(a, "headId"));
        }
        d.addProperty("addSource", i(a, "addSource", 1));
        d.addProperty("updatePwdSum", i(a, "updatePwdSum", 0));
        return Reply.ok(d);
    }

    /** POST /users/getMyCompanyInfo: MyCompanyInfoVO.data. */
    static Reply myCompanyInfo(Req r, Store s) {
        JsonObject c = s.company(r.account);
        if (c == null) {
            return Reply.fail("10020", "未找到所在公司");
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", s(c, "id"));
        d.addProperty("companyName", s(c, "companyName"));
        d.addProperty("companyAbbreviation", s(c, "companyAbbreviation"));
        d.addProperty("authVersion", s(c, "authVersion"));
        d.addProperty("city", s(c, "city"));
        for (String k : new String[]{"wechatFunction", "payAllocation", "walletStatus", "generationStatus"}) {
            d.addProperty(k, i(c, k, 0));
        }
        JsonArray stores = new JsonArray();
        if (c.has("stores")) {
            for (JsonElement e : c.getAsJsonArray("stores")) {
                stores.add(e.deepCopy());
            }
        }
        d.add("stores", stores);
        return Reply.ok(d);
    }

    /** GET /web/base/findAuth: the codes of the user's position, without bars (the app adds "|a|b|"). */
    static Reply findAuth(Req r, Store s) {
        JsonObject p = s.position(r.account);
        JsonArray codes = new JsonArray();
        if (p != null && p.has("auth")) {
            for (JsonElement e : p.getAsJsonArray("auth")) {
                codes.add(e.getAsString().replace("|", ""));
            }
        }
        return Reply.ok(codes);
    }

    /** POST /users/restore (UploadImgDialog 恢复): back to the default avatar. */
    static Reply restoreHead(Req r, Store s) {
        r.account.addProperty("userHead", "");
        return Reply.ok("已恢复默认头像");
    }

    /** GET /agreement/user.html and /agreement/priviteToB.html (LoginWActivity): the company's texts. */
    static Reply agreement(Req r, Store s) {
        String page = r.str("page", "");
        JsonObject c = s.companies.isEmpty() ? null : s.companies.values().iterator().next();
        JsonObject texts = c != null && c.has("agreements") ? c.getAsJsonObject("agreements") : new JsonObject();
        String title;
        String text;
        if (page.startsWith("user")) {
            title = "用户协议";
            text = s(texts, "user");
        } else if (page.startsWith("privite")) {
            title = "隐私协议";
            text = s(texts, "privacy");
        } else {
            return Reply.notFound("no page " + page);
        }
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h3>" + escape(s(c, "companyName")) + " " + title + "</h3><p>"
                + escape(text) + "</p></body></html>");
    }

    private static String escape(String t) {
        return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
