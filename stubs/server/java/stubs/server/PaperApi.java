// Part of the server stand-in (stubs/server): signed paperwork: deposit receipts,
// electronic contracts and delivery notes.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static stubs.server.Store.i;
import static stubs.server.Store.s;

/**
 * Signed paperwork. Every document can be shown as a small PDF that the stand-in writes from
 * what it holds ({@link #pdf}) and serves like an upload (FileApi, /oss/file/paper/...); a
 * signature is an image the app uploaded (/oss/upload) whose URL comes back through the
 * document's save-autograph call. A link or QR code "sent" for remote signing is a URL on the
 * stand-in (/paper/sign/{kind}/{id}), recorded on the document.
 *
 * Records:
 * <ul>
 * <li>"paperSettings": a company's e-signing set-up, made the first time a company asks:
 *     companyId, sealUseType (1 the contract seal, 2 a seal uploaded for receipts: the tenant
 *     signs), signMethod (1 face to face, 2 face to face or remote), sealPath (the company seal
 *     image, annex businessType 5).</li>
 * <li>"paperTemplates": templates per company, made the first time a company asks: companyId,
 *     templateType (1 deposit receipt, 2 tenant contract, 3 landlord contract, 4 delivery note),
 *     businessType (2 整租, 3 合租, 1 集中, 7), templateName.</li>
 * <li>"earnestReceipts": a deposit receipt (W.addReceipt): companyId, earnestId, roomId, storeId,
 *     templateId, receiptName, businessType, content (HTML), picUrl (the upload folder of its
 *     signature), autograph (the tenant's signature URL), signStatus (0/1), signTime, signLinks
 *     (the sign URLs sent: [{type 1 sms / 2 qr, phone, url, time}]), payUrl, mails ([{mail,
 *     url, time}]). Writes on the deposit ("earnests", DepositApi): receiptId,
 *     earnestReceiptStatus 1 once made, state "1" once signed, payStatus 2 once the tenant paid
 *     through the pay link.</li>
 * <li>"contracts": an e-contract (signed by hand in the app: W.normal*): companyId, contractType
 *     (1 landlord / 2 tenant), contracttype 2 (hand-signed), templateId, title, businessType,
 *     housingId, roomId, tenantsId, storeId, contractParty 2, contractNature (1 新签, 2 续签),
 *     partyName, partyPhone, starttime, endtime, issign (0/1), issend, idCardUrl (the tenant's
 *     photo holding the ID card), lanlordSignUrl, tenantsSignUrl, signTime, html, createUserId,
 *     createUserName, signLinks, mails, deleted/delReason/delTime. Signing a tenant contract sets
 *     isSign 1 on the lease ("tenants", TenantApi). Counted by the company's e-contract quota
 *     (FileApi.companyUse).</li>
 * <li>"deliveryTemplates": a company's hand-over template per side: companyId, userType (1 the
 *     landlord's, 2 the tenant's), items [{id, type 1 电器/2 家具/3 其他/4 基础设施, name, num,
 *     exteriorDamage, performance, isDelete, deliveryTemplateId}].</li>
 * <li>"deliveries": a hand-over note (AddDeliveryDTO as posted): companyId, userType, housingId,
 *     roomId, tenantsId (userType 2), storeId, businessType, partyName, partyPhone, starttime,
 *     endtime, cleanState, water/electric/gasQuantity, waterUnit, elecUnit, gasNnit, remarks,
 *     items, annexs [{businessType (1 room photo, 2 video, 3 ID, 4/9/10 meter photos, 5 lessor's
 *     signature, 6 the party's signature), annexPath}], approval 1, isUpload 1, isCustom 2 (signed
 *     in the app), signStatus, signTime, state ("00", "99" signed), issend, signLinks, mails,
 *     deleted, approvalStatus (its 交割单 approval, type 10, through ApproveApi: 0 waiting, 1
 *     passed, 2 rejected; the details answer it as "approval", a rejected note as isUpload 0; an
 *     update of a rejected note resubmits it). Shown as "deliveryDetail" in the house's and the
 *     room's details.</li>
 * </ul>
 * The company set-up in data.json may hold "deliveryRequired" (what a note must hold: roomPhone,
 * video, idCardImg, waterPhone, electricPhone, gasPhone, waterCard, electricCard, gasCard; a count,
 * -1 = at least one, 0 = optional; absent = all optional).
 */
final class PaperApi {

    private PaperApi() {
    }

    // ---- settings and templates ----

    static JsonObject settings(Store s, JsonObject account) {
        String companyId = s(account, "companyId");
        List<JsonObject> mine = s.where("paperSettings", o -> companyId.equals(s(o, "companyId")));
        if (!mine.isEmpty()) {
            return mine.get(0);
        }
        JsonObject o = new JsonObject();
        o.addProperty("companyId", companyId);
        o.addProperty("sealUseType", 2);
        o.addProperty("signMethod", 1);
        o.addProperty("sealPath", "");
        return s.insert("paperSettings", o);
    }

    private static final String[][] DEFAULT_TEMPLATES = {
            {"1", "2", "整租定金收条"}, {"1", "3", "合租定金收条"}, {"1", "1", "集中定金收条"}, {"1", "7", "定金收条"},
            {"2", "2", "整租租赁合同"}, {"2", "3", "合租租赁合同"}, {"2", "1", "集中租赁合同"}, {"2", "7", "租赁合同"},
            {"3", "2", "房屋委托合同"}, {"3", "3", "房屋委托合同"}, {"3", "1", "房屋委托合同"}, {"3", "7", "房屋委托合同"},
            {"4", "2", "物业交割单"}, {"4", "3", "物业交割单"}, {"4", "1", "物业交割单"}, {"4", "7", "物业交割单"},
    };

    static List<JsonObject> templates(Store s, JsonObject account, int templateType) {
        String companyId = s(account, "companyId");
        if (s.where("paperTemplates", o -> companyId.equals(s(o, "companyId"))).isEmpty()) {
            for (String[] d : DEFAULT_TEMPLATES) {
                JsonObject t = new JsonObject();
                t.addProperty("companyId", companyId);
                t.addProperty("templateType", Integer.parseInt(d[0]));
                t.addProperty("businessType", Integer.parseInt(d[1]));
                t.addProperty("templateName", d[2]);
                s.insert("paperTemplates", t);
            }
        }
        return s.where("paperTemplates", o -> companyId.equals(s(o, "companyId")) && i(o, "templateType", 0) == templateType
                && !Store.isTrue(o, "deleted"));
    }

    /** GET /web/template/getDefaultTemplate?templateType: SealUseTypeVO.DataDTO {sealUseType}. */
    static Reply defaultTemplate(Req r, Store s) {
        JsonObject d = new JsonObject();
        d.addProperty("sealUseType", i(settings(s, r.account), "sealUseType", 1));
        d.addProperty("templateType", r.integer("templateType", 1));
        return Reply.ok(d);
    }

    /** GET /web/template/getSignMethod?signMode: SignMethodSetBean {signMethod, signMode}. */
    static Reply signMethod(Req r, Store s) {
        JsonObject d = new JsonObject();
        d.addProperty("signMethod", i(settings(s, r.account), "signMethod", 1));
        d.addProperty("signMode", r.integer("signMode", 3));
        return Reply.ok(d);
    }

    // ---- deposit receipts ----

    /**
     * POST /web/whole/earnest/receipt/getSealCheckInfo, JSON CommonSealCheckDTO {storeId,
     * templateType, type}: 70011 when the company has no template of that type, else 200.
     */
    static Reply sealCheck(Req r, Store s) {
        int type = r.jsonObject().has("templateType") ? i(r.jsonObject(), "templateType", 1) : 1;
        if (templates(s, r.account, type).isEmpty()) {
            return Reply.fail("70011", "未设置电子模板");
        }
        return Reply.ok("已设置", new JsonPrimitive(String.valueOf(i(settings(s, r.account), "sealUseType", 1))));
    }

    /** GET /web/whole/earnest/receipt/selListTemplate?businessType: EarnestTemplateVO (0 = all). */
    static Reply receiptTemplates(Req r, Store s) {
        int businessType = r.integer("businessType", 0);
        JsonArray out = new JsonArray();
        for (JsonObject t : templates(s, r.account, 1)) {
            if (businessType == 0 || i(t, "businessType", 0) == businessType) {
                JsonObject o = new JsonObject();
                o.addProperty("id", s(t, "id"));
                o.addProperty("templateName", s(t, "templateName"));
                o.addProperty("businessType", i(t, "businessType", 0));
                out.add(o);
            }
        }
        if (out.size() == 0) {
            return Reply.fail("70009", "未添加定金模板");
        }
        return Reply.ok(out);
    }

    /**
     * POST /web/whole/earnest/receipt/add, JSON AddEarnestReceiptDTO {businessType, earnestId,
     * receiptName, roomId, storeId, templateId}: EarnestReceiptVO of the new receipt (a deposit
     * has one receipt: made again, it is written anew from the deposit and stays unsigned).
     */
    static Reply addReceipt(Req r, Store s) {
        JsonObject body = r.jsonObject();
        JsonObject e = earnest(r, s, s(body, "earnestId"));
        if (e == null) {
            return Reply.fail("500", "定金记录不存在");
        }
        if (i(e, "earnestStatus", 1) != 1) {
            return Reply.fail("500", "该定金已签约或已取消，不能生成定金收条");
        }
        JsonObject t = s.find("paperTemplates", s(body, "templateId"));
        if (t == null || !s(t, "companyId").equals(s(r.account, "companyId")) || i(t, "templateType", 0) != 1) {
            return Reply.fail("500", "请选择定金收条模板");
        }
        JsonObject receipt = s.find("earnestReceipts", s(e, "receiptId"));
        if (receipt == null) {
            receipt = new JsonObject();
            receipt.addProperty("companyId", s(e, "companyId"));
            receipt.addProperty("earnestId", s(e, "id"));
            s.insert("earnestReceipts", receipt);
        }
        receipt.addProperty("roomId", s(e, "roomId"));
        receipt.addProperty("storeId", s(body, "storeId"));
        receipt.addProperty("templateId", s(t, "id"));
        receipt.addProperty("receiptName", s(body, "receiptName").isEmpty() ? s(t, "templateName") : s(body, "receiptName"));
        receipt.addProperty("businessType", i(t, "businessType", 2));
        receipt.addProperty("picUrl", "company/" + s(e, "companyId") + "/receipt/" + s(receipt, "id") + "/");
        receipt.addProperty("signStatus", 0);
        receipt.addProperty("autograph", "");
        receipt.addProperty("content", receiptHtml(s, receipt, e));
        e.addProperty("receiptId", s(receipt, "id"));
        e.addProperty("earnestReceiptStatus", 1);
        e.addProperty("state", "0");
        return Reply.ok("定金收条已生成", receiptVO(s, r, receipt));
    }

    /** POST /web/whole/earnest/receipt/detail, JSON {earnestId}: EarnestReceiptVO. */
    static Reply receiptDetail(Req r, Store s) {
        String earnestId = r.jsonObject().has("earnestId") ? s(r.jsonObject(), "earnestId") : r.str("earnestId", "");
        JsonObject e = earnest(r, s, earnestId);
        JsonObject receipt = e == null ? null : s.find("earnestReceipts", s(e, "receiptId"));
        if (receipt == null) {
            return Reply.fail("500", "定金收条不存在");
        }
        return Reply.ok(receiptVO(s, r, receipt));
    }

    /** GET /web/whole/earnest/receipt/getReceiptType?receiptId: "1" the contract seal (no signing), "2" the tenant signs. */
    static Reply receiptType(Req r, Store s) {
        JsonObject receipt = receipt(r, s, r.str("receiptId", ""));
        if (receipt == null) {
            return Reply.fail("500", "定金收条不存在");
        }
        return Reply.ok(new JsonPrimitive(String.valueOf(i(settings(s, r.account), "sealUseType", 1) == 1 ? 1 : 2)));
    }

    /**
     * POST /web/whole/earnest/receipt/saveAutograph, JSON AddAnnexDTO {annexPath, businessType 6,
     * tableKeyId = receiptId}: the tenant's signature (an uploaded image) signs the receipt.
     */
    static Reply saveReceiptAutograph(Req r, Store s) {
        JsonObject body = r.jsonObject();
        JsonObject receipt = receipt(r, s, s(body, "tableKeyId"));
        if (receipt == null) {
            return Reply.fail("500", "定金收条不存在");
        }
        if (!uploaded(s, s(body, "annexPath"))) {
            return Reply.fail("500", "签名图片不存在，请重新签名");
        }
        receipt.addProperty("autograph", s(body, "annexPath"));
        receipt.addProperty("signStatus", 1);
        receipt.addProperty("signTime", Store.now());
        JsonObject e = s.find("earnests", s(receipt, "earnestId"));
        if (e != null) {
            e.addProperty("state", "1");
            receipt.addProperty("content", receiptHtml(s, receipt, e));
        }
        return Reply.ok("签名成功");
    }

    /**
     * GET /web/whole/earnest/receipt/getSignQR?earnestId&type: the URL (shown as a QR code) at
     * which the tenant signs the deposit's receipt remotely.
     */
    static Reply receiptSignQr(Req r, Store s) {
        JsonObject e = earnest(r, s, r.str("earnestId", ""));
        JsonObject receipt = e == null ? null : s.find("earnestReceipts", s(e, "receiptId"));
        if (receipt == null) {
            return Reply.fail("500", "请先生成定金收条");
        }
        return Reply.ok(new JsonPrimitive(link(r, receipt, "receipt", 2, s(e, "customerPhoneNumber"))));
    }

    /**
     * POST /web/whole/earnest/receipt/sendSign (earnestId = the receipt id, type 1 SMS / 2 QR):
     * type 1 texts the sign link to the tenant's phone; type 2 answers the link for a QR code.
     */
    static Reply sendReceiptSign(Req r, Store s) {
        JsonObject receipt = receipt(r, s, r.str("earnestId", ""));
        if (receipt == null) {
            return Reply.fail("500", "定金收条不存在");
        }
        if (i(receipt, "signStatus", 0) == 1) {
            return Reply.fail("500", "定金收条已签署");
        }
        JsonObject e = s.find("earnests", s(receipt, "earnestId"));
        String phone = s(e, "customerPhoneNumber");
        int type = r.integer("type", 1);
        String url = link(r, receipt, "receipt", type, phone);
        if (type == 2) {
            return Reply.ok(new JsonPrimitive(url));
        }
        // The answer says a text message went to the phone, but no message is sent here. The call
        // only adds the link to the receipt's signLinks through link(), and the tenant has to open
        // that URL to see the page.
        return Reply.ok("签署短信已发送至" + phone);
    }

    /**
     * POST /web/whole/earnest/payEarnest (receiptId, type 1): PayEarnestVO {code}: the URL of the
     * deposit's pay page (shown as the QR code the tenant scans).
     */
    static Reply payEarnest(Req r, Store s) {
        JsonObject receipt = receipt(r, s, r.str("receiptId", ""));
        if (receipt == null) {
            return Reply.fail("500", "请先生成定金收条");
        }
        JsonObject e = s.find("earnests", s(receipt, "earnestId"));
        if (i(e, "payStatus", 1) == 2) {
            return Reply.fail("500", "定金已缴纳");
        }
        String url = r.baseUrl + "/paper/pay/" + s(receipt, "id");
        receipt.addProperty("payUrl", url);
        JsonObject d = new JsonObject();
        d.addProperty("code", url);
        return Reply.ok(d);
    }

    /** GET /paper/pay/{id}: the tenant opens the pay link; the deposit counts as paid. */
    static Reply payPage(Req r, Store s) {
        JsonObject receipt = s.find("earnestReceipts", r.str("id", ""));
        JsonObject e = receipt == null ? null : s.find("earnests", s(receipt, "earnestId"));
        if (e == null) {
            return Reply.notFound("no receipt");
        }
        // Opening the link is enough to mark the deposit paid (payStatus 2 and a payTime). No
        // payment is taken and no amount is checked: the page only echoes earnestMoney back.
        e.addProperty("payStatus", 2);
        e.addProperty("payTime", Store.now());
        return Reply.html("<html><body><p>定金 " + s(e, "earnestMoney") + " 元已支付</p></body></html>");
    }

    /** GET /web/whole/earnest/receipt/sendPreview?earnestId = receipt id: EarnestPreviewVO {isCustom 1, url of the PDF}. */
    static Reply receiptPreview(Req r, Store s) {
        JsonObject receipt = receipt(r, s, r.str("earnestId", ""));
        if (receipt == null) {
            return Reply.fail("500", "定金收条不存在");
        }
        JsonObject d = new JsonObject();
        d.addProperty("isCustom", 1);
        d.addProperty("url", receiptPdf(s, r, receipt));
        d.addProperty("htmlBody", s(receipt, "content"));
        return Reply.ok(d);
    }

    /** POST /web/whole/earnest/receipt/getDownLoadUrl (earnestId = receipt id): EarnestDownLoadVO {url, title}. */
    static Reply receiptDownload(Req r, Store s) {
        JsonObject receipt = receipt(r, s, r.str("earnestId", ""));
        if (receipt == null) {
            return Reply.fail("500", "定金收条不存在");
        }
        JsonObject d = new JsonObject();
        d.addProperty("url", receiptPdf(s, r, receipt));
        d.addProperty("title", s(receipt, "receiptName") + ".pdf");
        return Reply.ok(d);
    }

    /** POST /web/whole/earnest/receipt/sendMail (earnestId = receipt id, mail): the PDF mailed. */
    static Reply receiptMail(Req r, Store s) {
        JsonObject receipt = receipt(r, s, r.str("earnestId", ""));
        if (receipt == null) {
            return Reply.fail("500", "定金收条不存在");
        }
        return mail(r, receipt, receiptPdf(s, r, receipt));
    }

    /**
     * GET /web/whole/tenants/getTenantsEmail?receiptId: the address the receipt was last mailed to,
     * else the last address any paper of the same customer (ID number) went to, else "".
     */
    static Reply receiptEmail(Req r, Store s) {
        JsonObject receipt = receipt(r, s, r.str("receiptId", ""));
        if (receipt == null) {
            return Reply.fail("500", "定金收条不存在");
        }
        JsonObject e = s.find("earnests", s(receipt, "earnestId"));
        String card = s(e, "customerIdCardNumber");
        String found = lastMail(receipt);
        for (JsonObject o : s.list("earnestReceipts")) {
            JsonObject other = s.find("earnests", s(o, "earnestId"));
            if (found.isEmpty() && !card.isEmpty() && card.equals(s(other, "customerIdCardNumber"))) {
                found = lastMail(o);
            }
        }
        return Reply.ok(new JsonPrimitive(found));
    }

    static String lastMail(JsonObject doc) {
        JsonArray mails = array(doc, "mails");
        return mails.size() == 0 ? "" : s(mails.get(mails.size() - 1).getAsJsonObject(), "mail");
    }

    // ---- receipts: helpers ----

    private static JsonObject earnest(Req r, Store s, String id) {
        JsonObject e = s.find("earnests", id);
        return e != null && s(e, "companyId").equals(s(r.account, "companyId")) ? e : null;
    }

    private static JsonObject receipt(Req r, Store s, String id) {
        JsonObject o = s.find("earnestReceipts", id);
        return o != null && s(o, "companyId").equals(s(r.account, "companyId")) ? o : null;
    }

    private static JsonObject receiptVO(Store s, Req r, JsonObject receipt) {
        JsonObject d = new JsonObject();
        d.addProperty("id", s(receipt, "id"));
        d.addProperty("content", s(receipt, "content"));
        d.addProperty("picUrl", s(receipt, "picUrl"));
        JsonArray annex = new JsonArray();
        String seal = s(settings(s, r.account), "sealPath");
        if (!seal.isEmpty()) {
            annex.add(annex("5", seal, s(receipt, "id")));
        }
        if (!s(receipt, "autograph").isEmpty()) {
            annex.add(annex("6", s(receipt, "autograph"), s(receipt, "id")));
        }
        d.add("annexVO", annex);
        return d;
    }

    static JsonObject annex(String businessType, String path, String id) {
        JsonObject a = new JsonObject();
        a.addProperty("businessType", businessType);
        a.addProperty("annexPath", path);
        a.addProperty("id", id);
        return a;
    }

    private static List<String> receiptLines(Store s, JsonObject receipt, JsonObject e) {
        JsonObject room = s.find("rooms", s(e, "roomId"));
        JsonObject h = s.find("housings", s(e, "housingId"));
        JsonObject company = s.companies.get(s(e, "companyId"));
        List<String> lines = new ArrayList<>();
        lines.add(s(receipt, "receiptName"));
        lines.add("收款方：" + s(company, "companyName"));
        lines.add("交款人：" + s(e, "customerName") + "（" + s(e, "customerPhoneNumber") + "）");
        lines.add("证件号码：" + s(e, "customerIdCardNumber"));
        lines.add("房屋：" + address(h, room));
        lines.add("定金金额：" + s(e, "earnestMoney") + "元");
        lines.add("约定租金：" + s(e, "appointRentMoney") + "元/月，押金：" + s(e, "appointEarnestMoney") + "元");
        lines.add("租期：" + s(e, "contractStartTime") + " 至 " + s(e, "contractEndTime"));
        lines.add("定金有效期至：" + s(e, "earnestValidDuration"));
        lines.add("交款日期：" + s(e, "payEarnestTime"));
        lines.add("租客签名：" + (i(receipt, "signStatus", 0) == 1 ? "已签署 " + s(receipt, "signTime") : "未签署"));
        return lines;
    }

    private static String receiptHtml(Store s, JsonObject receipt, JsonObject e) {
        StringBuilder b = new StringBuilder("<html><body>");
        List<String> lines = receiptLines(s, receipt, e);
        b.append("<h3>").append(esc(lines.get(0))).append("</h3>");
        for (String l : lines.subList(1, lines.size())) {
            b.append("<p>").append(esc(l)).append("</p>");
        }
        return b.append("</body></html>").toString();
    }

    private static String receiptPdf(Store s, Req r, JsonObject receipt) {
        JsonObject e = s.find("earnests", s(receipt, "earnestId"));
        return serve(s, r, "paper/receipt/" + s(receipt, "id") + ".pdf", pdf(receiptLines(s, receipt, e)));
    }

    // ---- electronic contracts ----

    /** contractType 1 (landlord) uses the templates of type 3, 2 (tenant) those of type 2. */
    private static int templateTypeOf(int contractType) {
        return contractType == 1 ? 3 : 2;
    }

    /**
     * GET /web/contract/getContractList?businessType&contractType&type&houseType&storeId&housingId
     * |tenantsId: ElectronicsContractVOModel, data {cerInfo, contractList [{id, templateName,
     * businessType, contractType, contractParty 2}]}: the company's templates of that kind.
     */
    static Reply contractTemplates(Req r, Store s) {
        int contractType = r.integer("contractType", 2);
        int businessType = r.integer("businessType", 0);
        JsonArray out = new JsonArray();
        for (JsonObject t : templates(s, r.account, templateTypeOf(contractType))) {
            if (businessType == 0 || i(t, "businessType", 0) == businessType) {
                JsonObject o = new JsonObject();
                o.addProperty("id", s(t, "id"));
                o.addProperty("templateName", s(t, "templateName"));
                o.addProperty("businessType", i(t, "businessType", 0));
                o.addProperty("contractType", contractType);
                o.addProperty("contractParty", 2);
                out.add(o);
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("cerInfo", "");
        d.add("contractList", out);
        return Reply.ok(d);
    }

    /**
     * POST /web/contract/beforeAuditLandlordEleContract, JSON CheckContractDTO {housingId, storeId,
     * houseType, businessType, contractType 1}: TenantEleContractModel. 70004 with the contract when
     * the house has one not yet signed, 70005 when it has a signed one; else 200. data.contracttype
     * is the company's seal use (1 the e-sign platform, 2 signed by hand in the app).
     */
    static Reply beforeLandlordContract(Req r, Store s) {
        JsonObject body = r.jsonObject();
        JsonObject h = s.find("housings", s(body, "housingId"));
        if (h == null || !s(h, "companyId").equals(s(r.account, "companyId"))) {
            return Reply.fail("300", "房源不存在");
        }
        return beforeContract(r, s, contractsOf(s, "housingId", s(h, "id"), 1), s(h, "storeId"));
    }

    /**
     * GET|POST /web/contract/beforeAuditTenants (tenantsId, or JSON with it): the same check for a
     * tenant's lease (contractType 2).
     */
    static Reply beforeTenantContract(Req r, Store s) {
        String id = r.str("tenantsId", s(r.jsonObject(), "tenantsId"));
        JsonObject t = s.find("tenants", id);
        if (t == null || !s(t, "companyId").equals(s(r.account, "companyId"))) {
            return Reply.fail("300", "租客不存在");
        }
        return beforeContract(r, s, contractsOf(s, "tenantsId", s(t, "id"), 2), s(t, "storeId"));
    }

    private static Reply beforeContract(Req r, Store s, List<JsonObject> existing, String storeId) {
        JsonObject d = new JsonObject();
        d.addProperty("contracttype", i(settings(s, r.account), "sealUseType", 1));
        d.addProperty("storeId", storeId);
        for (JsonObject c : existing) {
            if (i(c, "issign", 0) == 0) {
                d.addProperty("contractId", s(c, "id"));
                return Reply.of("70004", "该房源有未签署的电子合同", d);
            }
        }
        if (!existing.isEmpty()) {
            d.addProperty("contractId", s(existing.get(existing.size() - 1), "id"));
            return Reply.of("70005", "该房源已签署电子合同", d);
        }
        return Reply.ok(d);
    }

    private static List<JsonObject> contractsOf(Store s, String key, String id, int contractType) {
        return s.where("contracts", c -> id.equals(s(c, key)) && i(c, "contractType", 0) == contractType
                && !Store.isTrue(c, "deleted"));
    }

    /**
     * GET /web/contract/normal/creatLandlordElecContract?businessType&contractId (the template)
     * &contractType 1&housingId&storeId: a landlord contract of the house, unsigned, written from
     * the house; ContractResultVO.
     */
    static Reply createLandlordContract(Req r, Store s) {
        JsonObject h = s.find("housings", r.str("housingId", ""));
        if (h == null || !s(h, "companyId").equals(s(r.account, "companyId"))) {
            return Reply.fail("500", "房源不存在");
        }
        return createContract(r, s, 1, h, null, null);
    }

    /**
     * GET /web/contract/normal/creatTenantsElecContract?businessType&contractId (the template)
     * &contractType 2&housingId&storeId&tenantsId: a tenant contract of the lease; ContractResultVO.
     */
    static Reply createTenantContract(Req r, Store s) {
        JsonObject t = s.find("tenants", r.str("tenantsId", ""));
        if (t == null || !s(t, "companyId").equals(s(r.account, "companyId"))) {
            return Reply.fail("500", "租客不存在");
        }
        JsonObject room = s.find("rooms", s(t, "roomId"));
        JsonObject h = s.find("housings", s(t, "housingId"));
        return createContract(r, s, 2, h, room, t);
    }

    private static Reply createContract(Req r, Store s, int contractType, JsonObject h, JsonObject room, JsonObject t) {
        JsonObject tpl = s.find("paperTemplates", r.str("contractId", ""));
        if (tpl == null || !s(tpl, "companyId").equals(s(r.account, "companyId"))
                || i(tpl, "templateType", 0) != templateTypeOf(contractType)) {
            return Reply.fail("500", "请选择合同模板");
        }
        List<JsonObject> existing = t == null ? contractsOf(s, "housingId", s(h, "id"), 1) : contractsOf(s, "tenantsId", s(t, "id"), 2);
        for (JsonObject c : existing) {
            if (i(c, "issign", 0) == 0) {
                return Reply.fail("500", "已有未签署的电子合同，请先签署或删除");
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("companyId", s(r.account, "companyId"));
        c.addProperty("contractType", contractType);
        c.addProperty("templateId", s(tpl, "id"));
        c.addProperty("title", s(tpl, "templateName"));
        c.addProperty("businessType", i(h, "businessType", 2));
        c.addProperty("housingId", s(h, "id"));
        c.addProperty("roomId", room == null ? "" : s(room, "id"));
        c.addProperty("tenantsId", t == null ? "" : s(t, "id"));
        c.addProperty("storeId", s(h, "storeId"));
        c.addProperty("contractParty", 2);
        c.addProperty("contractNature", t != null && !s(t, "renewalFrom").isEmpty() ? 2 : 1);
        c.addProperty("eleContractType", 1);
        c.addProperty("contracttype", 2);
        c.addProperty("issign", 0);
        c.addProperty("issend", 0);
        c.addProperty("createUserId", s(r.account, "id"));
        c.addProperty("createUserName", s(r.account, "userName"));
        c.addProperty("lanlordSignUrl", "");
        c.addProperty("tenantsSignUrl", "");
        if (t == null) {
            c.addProperty("partyName", s(h, "landlordName"));
            c.addProperty("partyPhone", s(h, "landlordPhone"));
            c.addProperty("starttime", date10(s(h, "hostingStartTime")));
            c.addProperty("endtime", date10(s(h, "hostingEndTime")));
        } else {
            c.addProperty("partyName", s(t, "tenantsName"));
            c.addProperty("partyPhone", s(t, "phone"));
            c.addProperty("starttime", date10(s(t, "leaseStarttime")));
            c.addProperty("endtime", date10(s(t, "leaseEndtime")));
        }
        s.insert("contracts", c);
        c.addProperty("html", contractHtml(s, c));
        return Reply.ok("合同已生成", contractVO(s, r, c));
    }

    // ---- the e-sign platform path (company seal "1": EContractActivity, QtgETenantContractActivity) ----

    /**
     * GET /web/contract/creatLandlordElecContract?businessType&contractId (template)&contractType
     * &housingId&storeId: a landlord contract sealed by the company at once (contracttype 1),
     * awaiting the landlord's signature through a sent link; SignStateReturnVO.
     */
    static Reply createLandlordPlatformContract(Req r, Store s) {
        Reply made = createLandlordContract(r, s);
        return platformAnswer(r, s, made);
    }

    /** GET /web/contract/creatTenantsElecContract?...&tenantsId: the same for a lease. */
    static Reply createTenantPlatformContract(Req r, Store s) {
        Reply made = createTenantContract(r, s);
        return platformAnswer(r, s, made);
    }

    private static Reply platformAnswer(Req r, Store s, Reply made) {
        if (!"200".equals(made.code())) {
            return made;
        }
        JsonObject c = s.list("contracts").get(s.list("contracts").size() - 1);
        c.addProperty("contracttype", 1);
        return Reply.ok("合同已生成", signState(s, r, c));
    }

    /** GET /web/contract/previewContract?contractId&businessType: SignStateReturnVO of the contract. */
    static Reply previewPlatformContract(Req r, Store s) {
        JsonObject c = contract(r, s, r.str("contractId", ""));
        if (c == null) {
            return Reply.fail("500", "合同不存在");
        }
        return Reply.ok(signState(s, r, c));
    }

    /**
     * code 70002: sealed, the party signs through a sent link; 70003: signed, to be sent for download;
     * 70001: the company has not authorised the platform's auto-sign (its "autoSign" in data.json),
     * and beforeAutoSign is the platform's authorisation page ({@link #autoSignPage}).
     */
    private static JsonObject signState(Store s, Req r, JsonObject c) {
        boolean authorised = i(s.company(r.account), "autoSign", 0) == 1;
        JsonObject data = new JsonObject();
        data.addProperty("issign", i(c, "issign", 0));
        data.addProperty("contractContent", s(c, "html"));
        data.addProperty("contractView", contractPdf(s, r, c));
        data.addProperty("contractId", s(c, "id"));
        data.addProperty("createUserId", s(c, "createUserId"));
        data.addProperty("beforeAutoSign", authorised ? "" : r.baseUrl + "/paper/autosign/" + s(c, "companyId"));
        JsonObject o = new JsonObject();
        o.addProperty("code", i(c, "issign", 0) == 1 ? 70003 : authorised ? 70002 : 70001);
        o.addProperty("contractParty", 0);
        o.add("data", data);
        return o;
    }

    /**
     * GET /web/contract/sendLandlordContractSignLink, /sendTenantsContractSignLink,
     * /sendTenantsLandlordContractSignLink (contractId, isqr 1 = answer the link for a QR code,
     * 2 = text it to the party): StringModel.
     */
    static Reply sendContractSignLink(Req r, Store s) {
        JsonObject c = contract(r, s, r.str("contractId", ""));
        if (c == null) {
            return Reply.fail("500", "合同不存在");
        }
        if (i(c, "issign", 0) == 1) {
            return Reply.fail("500", "合同已签署");
        }
        int qr = r.integer("isqr", 2);
        String url = link(r, c, "contract", qr == 1 ? 2 : 1, s(c, "partyPhone"));
        c.addProperty("issend", 1);
        // With isqr 2, the answer says a text went to partyPhone, but none is sent. The link is
        // only recorded in signLinks and issend is set to 1, just as it is for the QR case.
        return qr == 1 ? Reply.ok(new JsonPrimitive(url)) : Reply.ok("签约短信已发送至" + s(c, "partyPhone"));
    }

    /** GET /web/contract/getLandlordQR, /getTenantsQR (contractId): StringModel, the sign link for a QR code. */
    static Reply contractQr(Req r, Store s) {
        JsonObject c = contract(r, s, r.str("contractId", ""));
        if (c == null) {
            return Reply.fail("500", "合同不存在");
        }
        c.addProperty("issend", 1);
        return Reply.ok(new JsonPrimitive(link(r, c, "contract", 2, s(c, "partyPhone"))));
    }

    /** POST /web/contract/sendContract (contractId): the signed contract's download link texted to the party. */
    static Reply sendContractDownload(Req r, Store s) {
        JsonObject c = contract(r, s, r.str("contractId", ""));
        if (c == null) {
            return Reply.fail("500", "合同不存在");
        }
        if (i(c, "issign", 0) != 1) {
            return Reply.fail("500", "合同尚未签署");
        }
        String url = contractPdf(s, r, c);
        JsonObject m = new JsonObject();
        m.addProperty("phone", s(c, "partyPhone"));
        m.addProperty("url", url);
        m.addProperty("time", Store.now());
        if (!c.has("downloadSms") || !c.get("downloadSms").isJsonArray()) {
            c.add("downloadSms", new JsonArray());
        }
        c.getAsJsonArray("downloadSms").add(m);
        // No text message is sent. The download link is only appended to the contract's
        // downloadSms array, with the phone number and time, so the send can be read back from the
        // record.
        return Reply.ok("下载短信已发送至" + s(c, "partyPhone"));
    }

    /** GET /web/contract/normal/previewContract?contractId: ContractResultVO. */
    static Reply previewContract(Req r, Store s) {
        JsonObject c = contract(r, s, r.str("contractId", ""));
        if (c == null) {
            return Reply.fail("500", "合同不存在");
        }
        return Reply.ok(contractVO(s, r, c));
    }

    /**
     * POST /web/contract/normal/signPictures, JSON NormalContractSignDTO {contractId, type, url}: a
     * picture (an uploaded image) is put on the contract: type 1 the tenant's photo holding the ID
     * card (idCardUrl), 2 the tenant's signature, 3 and 4 the landlord's. The contract is signed only when saved (signFd/Yf/BfContract).
     */
    static Reply signPictures(Req r, Store s) {
        JsonObject body = r.jsonObject();
        JsonObject c = contract(r, s, s(body, "contractId"));
        if (c == null) {
            return Reply.fail("500", "合同不存在");
        }
        if (i(c, "issign", 0) == 1) {
            return Reply.fail("500", "合同已签署");
        }
        if (!uploaded(s, s(body, "url"))) {
            return Reply.fail("500", "签名图片不存在，请重新签名");
        }
        String type = s(body, "type");
        if ("1".equals(type)) {
            c.addProperty("idCardUrl", s(body, "url"));
            return Reply.ok("照片已上传");
        }
        c.addProperty("2".equals(type) ? "tenantsSignUrl" : "lanlordSignUrl", s(body, "url"));
        c.addProperty("html", contractHtml(s, c));
        return Reply.ok("签名已保存");
    }

    /** POST /web/contract/normal/signFdContract, JSON {contractId, url}: the landlord's signature signs a two-party contract. */
    static Reply signLandlordContract(Req r, Store s) {
        return signContract(r, s, "lanlordSignUrl", true);
    }

    /** POST /web/contract/normal/signYfContract, JSON {contractId, url}: the tenant's (乙方) signature; signs a two-party contract. */
    static Reply signTenantContract(Req r, Store s) {
        return signContract(r, s, "tenantsSignUrl", true);
    }

    /** POST /web/contract/normal/signBfContract, JSON {contractId, url}: the third party's (丙方, the landlord) signature; signs it. */
    static Reply signThirdContract(Req r, Store s) {
        return signContract(r, s, "lanlordSignUrl", true);
    }

    private static Reply signContract(Req r, Store s, String field, boolean complete) {
        JsonObject body = r.jsonObject();
        JsonObject c = contract(r, s, s(body, "contractId"));
        if (c == null) {
            return Reply.fail("500", "合同不存在");
        }
        if (i(c, "issign", 0) == 1) {
            return Reply.fail("500", "合同已签署");
        }
        if (!uploaded(s, s(body, "url"))) {
            return Reply.fail("500", "请先签名");
        }
        c.addProperty(field, s(body, "url"));
        if (complete) {
            c.addProperty("issign", 1);
            c.addProperty("signTime", Store.now());
            if (i(c, "contractType", 0) == 2) {
                JsonObject t = s.find("tenants", s(c, "tenantsId"));
                if (t != null) {
                    t.addProperty("isSign", 1);
                }
            }
        }
        c.addProperty("html", contractHtml(s, c));
        return Reply.ok("签署成功", contractVO(s, r, c));
    }

    /**
     * GET /web/contract/getSignQR?contractId&type (2 the tenant, 3 the landlord, 4 the third
     * party): the sign link for a QR code.
     */
    static Reply contractSignQr(Req r, Store s) {
        JsonObject c = contract(r, s, r.str("contractId", ""));
        if (c == null) {
            return Reply.fail("500", "合同不存在");
        }
        if (i(c, "issign", 0) == 1) {
            return Reply.fail("500", "合同已签署");
        }
        c.addProperty("issend", 1);
        return Reply.ok(new JsonPrimitive(link(r, c, "contract", 2, s(c, "partyPhone"))));
    }

    /** POST /web/contract/getDownLoadUrl (contractId): EarnestDownLoadVO {url of the PDF, title}. */
    static Reply contractDownload(Req r, Store s) {
        JsonObject c = contract(r, s, r.str("contractId", ""));
        if (c == null) {
            return Reply.fail("500", "合同不存在");
        }
        JsonObject d = new JsonObject();
        d.addProperty("url", contractPdf(s, r, c));
        d.addProperty("title", s(c, "title") + ".pdf");
        return Reply.ok(d);
    }

    /** POST /web/contract/sendMail (contractId, mail): the contract's PDF mailed. */
    static Reply contractMail(Req r, Store s) {
        JsonObject c = contract(r, s, r.str("contractId", ""));
        if (c == null) {
            return Reply.fail("500", "合同不存在");
        }
        return mail(r, c, contractPdf(s, r, c));
    }

    /** GET /web/contract/getUserEmail?contractId: the address the contract was last mailed to, or "". */
    static Reply contractEmail(Req r, Store s) {
        JsonObject c = contract(r, s, r.str("contractId", ""));
        if (c == null) {
            return Reply.fail("500", "合同不存在");
        }
        return Reply.ok(new JsonPrimitive(lastMail(c)));
    }

    /** POST /web/contract/delContract (contractId, delReason): an unsigned contract is deleted. */
    static Reply deleteContract(Req r, Store s) {
        JsonObject c = contract(r, s, r.str("contractId", ""));
        if (c == null) {
            return Reply.fail("500", "合同不存在");
        }
        if (i(c, "issign", 0) == 1) {
            return Reply.fail("500", "已签署的合同不能删除");
        }
        c.addProperty("deleted", true);
        c.addProperty("delReason", r.integer("delReason", 0));
        c.addProperty("delTime", Store.now());
        return Reply.ok("删除成功");
    }

    /**
     * GET /web/contract/getEleList?housingId&businessType&tenantsid&userType (1 landlord, 2
     * tenant)&roomId&pageNum&pageSize: ContractPhoneFddVO / LandRoomDecQtDzhtModel rows, newest
     * first: the contracts (eleContractType 1), the delivery notes (contractNature 5,
     * eleContractType 2) and, for a room's tenant side, the room's deposit receipts (3).
     */
    static Reply eleList(Req r, Store s) {
        int userType = r.integer("userType", 1);
        String housingId = r.str("housingId", "");
        String tenantsId = r.str("tenantsid", r.str("tenantsId", ""));
        String companyId = s(r.account, "companyId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : s.list("contracts")) {
            boolean mine = companyId.equals(s(c, "companyId")) && !Store.isTrue(c, "deleted")
                    && (userType == 1 ? i(c, "contractType", 0) == 1 && housingId.equals(s(c, "housingId"))
                    : i(c, "contractType", 0) == 2 && (tenantsId.equals(s(c, "tenantsId"))
                    || (tenantsId.isEmpty() && housingId.equals(s(c, "housingId")))));
            if (mine) {
                rows.add(0, eleRow(s, c, false));
            }
        }
        for (JsonObject d : s.list("deliveries")) {
            boolean mine = companyId.equals(s(d, "companyId")) && !Store.isTrue(d, "deleted")
                    && i(d, "userType", 1) == userType
                    && (userType == 1 ? housingId.equals(s(d, "housingId")) : tenantsId.equals(s(d, "tenantsId")));
            if (mine) {
                rows.add(0, eleRow(s, d, true));
            }
        }
        String roomId = r.str("roomId", "");
        for (JsonObject receipt : s.list("earnestReceipts")) {
            if (userType == 2 && !roomId.isEmpty() && roomId.equals(s(receipt, "roomId")) && companyId.equals(s(receipt, "companyId"))) {
                JsonObject e = s.find("earnests", s(receipt, "earnestId"));
                JsonObject o = new JsonObject();
                o.addProperty("id", s(receipt, "id"));
                o.addProperty("receiptId", s(receipt, "id"));
                o.addProperty("payStatus", String.valueOf(i(e, "payStatus", 1)));
                o.addProperty("eleContractType", 3);
                o.addProperty("issign", i(receipt, "signStatus", 0));
                o.addProperty("issend", array(receipt, "signLinks").size() > 0 ? 1 : 0);
                o.addProperty("tenantsname", s(e, "customerName"));
                o.addProperty("createtime", s(receipt, "createTime"));
                o.addProperty("leasetype", String.valueOf(i(receipt, "businessType", 2)));
                o.addProperty("store", s(receipt, "storeId"));
                rows.add(0, o);
            }
        }
        return Reply.page(rows, r.integer("pageNum", 1), r.integer("pageSize", 20) > 0 ? r.integer("pageSize", 20) : 20);
    }

    private static JsonObject eleRow(Store s, JsonObject c, boolean delivery) {
        JsonObject h = s.find("housings", s(c, "housingId"));
        JsonObject room = s.find("rooms", s(c, "roomId"));
        JsonObject o = new JsonObject();
        o.addProperty("id", s(c, "id"));
        o.addProperty("issign", i(c, delivery ? "signStatus" : "issign", 0));
        o.addProperty("issend", i(c, "issend", 0));
        o.addProperty("tenantsname", s(c, "partyName"));
        int[] ymd = span(s(c, "starttime"), s(c, "endtime"));
        o.addProperty("contractYear", String.valueOf(ymd[0]));
        o.addProperty("contractMonth", String.valueOf(ymd[1]));
        o.addProperty("contractDay", String.valueOf(ymd[2]));
        o.addProperty("starttime", s(c, "starttime"));
        o.addProperty("endtime", s(c, "endtime"));
        o.addProperty("createtime", s(c, "createTime"));
        o.addProperty("username", s(c, "createUserName"));
        o.addProperty("contractNature", delivery ? 5 : i(c, "contractNature", 1));
        o.addProperty("eleContractType", delivery ? 2 : 1);
        o.addProperty("houseid", s(c, "housingId"));
        o.addProperty("roomid", s(c, "roomId"));
        o.addProperty("store", s(c, "storeId"));
        o.addProperty("addr", address(h, room));
        o.addProperty("leasetype", String.valueOf(i(c, "businessType", 2)));
        o.addProperty("contracttype", delivery ? 2 : i(c, "contracttype", 2));
        return o;
    }

    /** Whole years, months and days from start to end (inclusive end, as leases are written). */
    static int[] span(String start, String end) {
        try {
            java.time.LocalDate a = java.time.LocalDate.parse(start.substring(0, 10));
            java.time.LocalDate b = java.time.LocalDate.parse(end.substring(0, 10)).plusDays(1);
            java.time.Period p = java.time.Period.between(a, b);
            return new int[]{p.getYears(), p.getMonths(), p.getDays()};
        } catch (RuntimeException e) {
            return new int[]{0, 0, 0};
        }
    }

    private static JsonObject contract(Req r, Store s, String id) {
        JsonObject c = s.find("contracts", id);
        return c != null && !Store.isTrue(c, "deleted") && s(c, "companyId").equals(s(r.account, "companyId")) ? c : null;
    }

    private static JsonObject contractVO(Store s, Req r, JsonObject c) {
        JsonObject d = new JsonObject();
        d.addProperty("id", s(c, "id"));
        d.addProperty("contractParty", i(c, "contractParty", 2));
        d.addProperty("issign", i(c, "issign", 0));
        d.addProperty("landlordSignStatus", s(c, "lanlordSignUrl").isEmpty() ? 0 : 1);
        d.addProperty("tenantsSignStatus", s(c, "tenantsSignUrl").isEmpty() ? 0 : 1);
        d.addProperty("url", contractPdf(s, r, c));
        d.addProperty("title", s(c, "title"));
        d.addProperty("html", s(c, "html"));
        d.addProperty("createUserId", s(c, "createUserId"));
        if (!s(c, "tenantsSignUrl").isEmpty()) {
            d.addProperty("tenantsSignUrl", s(c, "tenantsSignUrl"));
        }
        if (!s(c, "lanlordSignUrl").isEmpty()) {
            d.addProperty("lanlordSignUrl", s(c, "lanlordSignUrl"));
        }
        String seal = s(settings(s, r.account), "sealPath");
        if (!seal.isEmpty()) {
            d.addProperty("sealUrl", seal);
        }
        if (!s(c, "idCardUrl").isEmpty()) {
            d.addProperty("idCardUrl", s(c, "idCardUrl"));
        }
        return d;
    }

    private static List<String> contractLines(Store s, JsonObject c) {
        JsonObject h = s.find("housings", s(c, "housingId"));
        JsonObject room = s.find("rooms", s(c, "roomId"));
        JsonObject company = s.companies.get(s(c, "companyId"));
        List<String> lines = new ArrayList<>();
        lines.add(s(c, "title"));
        boolean landlord = i(c, "contractType", 0) == 1;
        if (landlord) {
            lines.add("甲方（委托方）：" + s(c, "partyName") + "（" + s(c, "partyPhone") + "）");
            lines.add("乙方（受托方）：" + s(company, "companyName"));
            lines.add("房屋：" + address(h, room));
            lines.add("委托期限：" + s(c, "starttime") + " 至 " + s(c, "endtime"));
            lines.add("收房租金：" + s(h, "joePrice") + "元/月");
        } else {
            JsonObject t = s.find("tenants", s(c, "tenantsId"));
            lines.add("甲方（出租方）：" + s(company, "companyName"));
            lines.add("乙方（承租方）：" + s(c, "partyName") + "（" + s(c, "partyPhone") + "）");
            lines.add("证件号码：" + s(t, "idCard"));
            lines.add("房屋：" + address(h, room));
            lines.add("租期：" + s(c, "starttime") + " 至 " + s(c, "endtime"));
            lines.add("租金：" + s(t, "leasePrice") + "元/月，押金：" + s(t, "depositMoney") + "元");
        }
        String who = landlord ? "甲方" : "乙方";
        String mark = landlord ? s(c, "lanlordSignUrl") : s(c, "tenantsSignUrl");
        lines.add(who + "签名：" + (mark.isEmpty() ? "未签" : "已签"));
        lines.add("状态：" + (i(c, "issign", 0) == 1 ? "已签署 " + s(c, "signTime") : "待签署"));
        return lines;
    }

    private static String contractHtml(Store s, JsonObject c) {
        List<String> lines = contractLines(s, c);
        StringBuilder b = new StringBuilder("<html><body><h3>").append(esc(lines.get(0))).append("</h3>");
        for (String l : lines.subList(1, lines.size())) {
            b.append("<p>").append(esc(l)).append("</p>");
        }
        String sign = i(c, "contractType", 0) == 1 ? s(c, "lanlordSignUrl") : s(c, "tenantsSignUrl");
        if (!sign.isEmpty()) {
            b.append("<img src=\"").append(esc(sign)).append("\"/>");
        }
        return b.append("</body></html>").toString();
    }

    private static String contractPdf(Store s, Req r, JsonObject c) {
        return serve(s, r, "paper/contract/" + s(c, "id") + ".pdf", pdf(contractLines(s, c)));
    }

    private static String date10(String v) {
        return v == null || v.length() < 10 ? (v == null ? "" : v) : v.substring(0, 10);
    }

    // ---- delivery notes (交割单) ----

    /** The items a company's delivery template starts with: type (1 电器, 2 家具, 3 其他, 4 基础设施), name. */
    private static final String[][] DEFAULT_ITEMS = {
            {"1", "空调"}, {"1", "冰箱"}, {"1", "洗衣机"}, {"1", "热水器"},
            {"2", "床"}, {"2", "衣柜"}, {"2", "沙发"},
            {"3", "钥匙"}, {"3", "门卡"},
            {"4", "门窗"}, {"4", "墙面"}, {"4", "水电燃气"},
    };

    /** A company's delivery template of a side (userType 1 landlord, 2 tenant), made from DEFAULT_ITEMS the first time. */
    private static JsonObject deliveryTemplate(Store s, JsonObject account, int userType) {
        String companyId = s(account, "companyId");
        List<JsonObject> mine = s.where("deliveryTemplates", o -> companyId.equals(s(o, "companyId")) && i(o, "userType", 1) == userType);
        if (!mine.isEmpty()) {
            return mine.get(0);
        }
        JsonObject tpl = new JsonObject();
        tpl.addProperty("companyId", companyId);
        tpl.addProperty("userType", userType);
        s.insert("deliveryTemplates", tpl);
        JsonArray items = new JsonArray();
        for (String[] d : DEFAULT_ITEMS) {
            items.add(templateItem(s, tpl, Integer.parseInt(d[0]), d[1], 0));
        }
        tpl.add("items", items);
        return tpl;
    }

    private static JsonObject templateItem(Store s, JsonObject tpl, int type, String name, int isDelete) {
        JsonObject item = new JsonObject();
        item.addProperty("id", s.newId());
        item.addProperty("deliveryTemplateId", s(tpl, "id"));
        item.addProperty("type", type);
        item.addProperty("name", name);
        item.addProperty("num", 1);
        item.addProperty("exteriorDamage", "完好");
        item.addProperty("performance", "正常");
        item.addProperty("isDelete", isDelete);
        return item;
    }

    /**
     * GET /web/delivery/template/selTemplate?businessType&userType: DeliveryTemplateInfoVO list
     * (one): the template's items by type (electrical, furniture, other, base).
     */
    static Reply deliveryTemplates(Req r, Store s) {
        JsonObject tpl = deliveryTemplate(s, r.account, r.integer("userType", 1));
        JsonObject o = new JsonObject();
        o.addProperty("id", s(tpl, "id"));
        o.addProperty("type", i(tpl, "userType", 1));
        String[] groups = {"electrical", "furniture", "other", "base"};
        for (int k = 0; k < groups.length; k++) {
            JsonArray g = new JsonArray();
            for (JsonElement e : array(tpl, "items")) {
                if (i(e.getAsJsonObject(), "type", 0) == k + 1) {
                    g.add(e.deepCopy());
                }
            }
            o.add(groups[k], g);
        }
        JsonArray out = new JsonArray();
        out.add(o);
        return Reply.ok(out);
    }

    /**
     * POST /web/delivery/template/update, JSON UpdateDeliveryTemplateDTO {id, userType,
     * businessType, deliveryInfoDTOS [{type, name, isDelete}]}: the template's items of the types
     * posted are replaced by the posted ones (isDelete 1 = kept but not preset).
     */
    static Reply updateDeliveryTemplate(Req r, Store s) {
        JsonObject body = r.jsonObject();
        JsonObject tpl = deliveryTemplate(s, r.account, i(body, "userType", 1));
        JsonArray posted = array(body, "deliveryInfoDTOS");
        java.util.Set<Integer> types = new java.util.HashSet<>();
        for (JsonElement e : posted) {
            types.add(i(e.getAsJsonObject(), "type", 0));
        }
        JsonArray items = new JsonArray();
        for (JsonElement e : array(tpl, "items")) {
            if (!types.contains(i(e.getAsJsonObject(), "type", 0))) {
                items.add(e);
            }
        }
        for (JsonElement e : posted) {
            JsonObject p = e.getAsJsonObject();
            if (!s(p, "name").trim().isEmpty()) {
                items.add(templateItem(s, tpl, i(p, "type", 0), s(p, "name").trim(), i(p, "isDelete", 0)));
            }
        }
        tpl.add("items", items);
        return Reply.ok("保存成功");
    }

    /**
     * POST /web/delivery/checkRequiredData, JSON QueryDeliveryDTO {businessType, userType,
     * housingId}: DeliveryRequiredVO, what a note must hold: the company's "deliveryRequired"
     * (data.json company set-up; counts, -1 = at least one, 0 = optional) and the upload folder.
     */
    static Reply deliveryRequired(Req r, Store s) {
        JsonObject c = s.company(r.account);
        JsonObject req = c != null && c.has("deliveryRequired") ? c.getAsJsonObject("deliveryRequired") : new JsonObject();
        JsonObject d = new JsonObject();
        for (String f : new String[]{"roomPhone", "video", "idCardImg", "waterPhone", "electricPhone", "gasPhone",
                "waterCard", "electricCard", "gasCard"}) {
            d.addProperty(f, i(req, f, 0));
        }
        d.addProperty("picUrl", "company/" + s(r.account, "companyId") + "/delivery/");
        return Reply.ok(d);
    }

    /**
     * POST /web/delivery/add, JSON AddDeliveryDTO: a note of the house (userType 1, the landlord)
     * or of the lease (userType 2, useUserId = tenantsId): AddDeliveryVO {install {key "0": no
     * approval, "1": it waits for its 交割单 approval}, deliveryId}. A side has one live note: a
     * second one is refused.
     */
    static Reply addDelivery(Req r, Store s) {
        JsonObject body = r.jsonObject();
        JsonObject h = s.find("housings", s(body, "housingId"));
        if (h == null || !s(h, "companyId").equals(s(r.account, "companyId"))) {
            return Reply.fail("500", "房源不存在");
        }
        int userType = i(body, "userType", 1);
        JsonObject t = null;
        if (userType == 2) {
            t = s.find("tenants", s(body, "useUserId"));
            if (t == null || !s(t, "companyId").equals(s(r.account, "companyId"))) {
                return Reply.fail("500", "请先录入租客");
            }
        }
        final String owner = t == null ? s(h, "id") : s(t, "id");
        if (!s.where("deliveries", d -> !Store.isTrue(d, "deleted") && i(d, "userType", 1) == userType
                && owner.equals(userType == 2 ? s(d, "tenantsId") : s(d, "housingId"))).isEmpty()) {
            return Reply.fail("500", "该房源已有交割单");
        }
        JsonObject d = new JsonObject();
        d.addProperty("companyId", s(r.account, "companyId"));
        d.addProperty("userType", userType);
        d.addProperty("housingId", s(h, "id"));
        d.addProperty("roomId", t == null ? s(body, "roomId") : s(t, "roomId"));
        d.addProperty("tenantsId", t == null ? "" : s(t, "id"));
        d.addProperty("storeId", s(h, "storeId"));
        d.addProperty("businessType", i(h, "businessType", 2));
        d.addProperty("partyName", t == null ? s(h, "landlordName") : s(t, "tenantsName"));
        d.addProperty("partyPhone", t == null ? s(h, "landlordPhone") : s(t, "phone"));
        d.addProperty("starttime", t == null ? date10(s(h, "hostingStartTime")) : date10(s(t, "leaseStarttime")));
        d.addProperty("endtime", t == null ? date10(s(h, "hostingEndTime")) : date10(s(t, "leaseEndtime")));
        d.addProperty("createUserId", s(r.account, "id"));
        d.addProperty("createUserName", s(r.account, "userName"));
        d.addProperty("approval", 1);
        d.addProperty("isUpload", 1);
        d.addProperty("isCustom", 2);
        d.addProperty("signStatus", 0);
        d.addProperty("issend", 0);
        d.addProperty("state", "00");
        d.addProperty("propertyName", s(h, "propertyName"));
        d.addProperty("doorNumber", s(h, "doorNumber"));
        s.insert("deliveries", d);
        fillDelivery(d, body);
        // 交割单 approval, when the company's switch is on: the screen then says the note waits for it
        JsonObject approval = ApproveApi.ask(s, r.account, 10, "deliveries", d);
        JsonObject out = new JsonObject();
        JsonObject install = new JsonObject();
        install.addProperty("key", approval == null ? "0" : "1");
        out.add("install", install);
        out.addProperty("deliveryId", s(d, "id"));
        return Reply.ok("保存成功", out);
    }

    /**
     * POST /web/delivery/update, JSON AddDeliveryDTO with id: an unsigned note is written anew on
     * the same record. A note whose 交割单 approval was rejected goes back for review
     * (ApproveApi.resubmit): install key "1", it waits for its approval again.
     */
    static Reply updateDelivery(Req r, Store s) {
        JsonObject body = r.jsonObject();
        JsonObject d = delivery(r, s, s(body, "id"));
        if (d == null) {
            return Reply.fail("500", "交割单不存在");
        }
        if (i(d, "signStatus", 0) == 1) {
            return Reply.fail("500", "交割单已签字，不能修改");
        }
        fillDelivery(d, body);
        boolean waits = ApproveApi.resubmit(s, 10, d);
        JsonObject out = new JsonObject();
        JsonObject install = new JsonObject();
        install.addProperty("key", waits ? "1" : "0");
        out.add("install", install);
        out.addProperty("deliveryId", s(d, "id"));
        return Reply.ok("修改成功", out);
    }

    private static void fillDelivery(JsonObject d, JsonObject body) {
        for (String f : new String[]{"cleanState", "waterQuantity", "electricQuantity", "gasQuantity", "remarks"}) {
            d.addProperty(f, s(body, f));
        }
        for (String f : new String[]{"waterUnit", "elecUnit", "gasNnit"}) {
            if (body.has(f) && !body.get(f).isJsonNull()) {
                d.addProperty(f, i(body, f, 0));
            } else {
                d.remove(f);
            }
        }
        JsonArray items = new JsonArray();
        for (JsonElement e : array(body, "addDeliveryDataDTOS")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("type", i(p, "type", 0));
            item.addProperty("name", s(p, "name"));
            item.addProperty("num", i(p, "num", 0));
            item.addProperty("exteriorDamage", s(p, "exteriorDamage"));
            item.addProperty("performance", s(p, "performance"));
            item.addProperty("deliveryId", s(d, "id"));
            items.add(item);
        }
        d.add("items", items);
        JsonArray annexes = new JsonArray();
        for (JsonElement e : array(d, "annexs")) {
            if ("5".equals(s(e.getAsJsonObject(), "businessType")) || "6".equals(s(e.getAsJsonObject(), "businessType"))) {
                annexes.add(e); // signatures stay
            }
        }
        for (JsonElement e : array(body, "addAnnexDTOS")) {
            JsonObject p = e.getAsJsonObject();
            annexes.add(annex(String.valueOf(i(p, "businessType", 1)), s(p, "annexPath"), s(d, "id")));
        }
        d.add("annexs", annexes);
    }

    /**
     * POST /web/delivery/getDeliveryDetail, JSON QueryDeliveryDTO {deliveryId, or housingId with
     * userType}: DeliveryDetailVO. Also POST /web/delivery/getById, form deliveryId.
     */
    static Reply deliveryDetail(Req r, Store s) {
        JsonObject body = r.jsonObject();
        // HttpUrlW.getDeliveryById (the 交割单 approval screen) posts deliveryId as a form field
        JsonObject d = delivery(r, s, r.str("deliveryId", s(body, "deliveryId")));
        if (d == null && !s(body, "housingId").isEmpty()) {
            int userType = i(body, "userType", 1);
            List<JsonObject> found = s.where("deliveries", x -> !Store.isTrue(x, "deleted") && i(x, "userType", 1) == userType
                    && s(body, "housingId").equals(s(x, "housingId")));
            d = found.isEmpty() ? null : found.get(found.size() - 1);
        }
        if (d == null) {
            return Reply.fail("500", "交割单不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("deliveryId", s(d, "id"));
        o.addProperty("housingId", s(d, "housingId"));
        o.addProperty("roomId", s(d, "roomId"));
        o.addProperty("shopId", s(d, "storeId"));
        o.addProperty("businessType", i(d, "businessType", 2));
        o.addProperty("userType", i(d, "userType", 1));
        o.addProperty("useUserId", i(d, "userType", 1) == 2 ? s(d, "tenantsId") : s(d, "housingId"));
        for (String f : new String[]{"cleanState", "waterQuantity", "electricQuantity", "gasQuantity", "remarks", "state", "createTime"}) {
            o.addProperty(f, s(d, f));
        }
        for (String f : new String[]{"waterUnit", "elecUnit", "gasNnit"}) {
            if (d.has(f)) {
                o.addProperty(f, i(d, f, 0));
            }
        }
        // approval: the state of its 交割单 approval (0 waiting, 1 passed or none asked, 2 rejected);
        // a rejected note counts as not handed in (isUpload 0): the menu screen then lets it be saved again
        int approval = d.has("approvalStatus") ? i(d, "approvalStatus", 1) : i(d, "approval", 1);
        o.addProperty("isUpload", approval == 2 ? 0 : i(d, "isUpload", 1));
        o.addProperty("isCustom", i(d, "isCustom", 2));
        o.addProperty("approval", approval);
        o.addProperty("picUrl", "company/" + s(d, "companyId") + "/delivery/" + s(d, "id") + "/");
        o.add("deliveryDatas", array(d, "items").deepCopy());
        o.add("annexs", array(d, "annexs").deepCopy());
        return Reply.ok(o);
    }

    /**
     * POST /web/delivery/saveAutograph, JSON AddAnnexDTO {annexPath, businessType, tableKeyId =
     * deliveryId}: the signature (an uploaded image) signs the note: annex "5" the lessor's, "6"
     * the note's party (the landlord on a landlord note, the tenant on a tenant note); state "99".
     */
    static Reply saveDeliveryAutograph(Req r, Store s) {
        JsonObject body = r.jsonObject();
        JsonObject d = delivery(r, s, s(body, "tableKeyId"));
        if (d == null) {
            return Reply.fail("500", "交割单不存在");
        }
        if (!uploaded(s, s(body, "annexPath"))) {
            return Reply.fail("500", "签名图片不存在，请重新签名");
        }
        // "5" is the lessor's (company's) signature; any other posted type is the signature of the
        // note's own party, filed as "6" (the tenant screen posts the house's business type here)
        String type = i(body, "businessType", 6) == 5 ? "5" : "6";
        JsonArray annexes = new JsonArray();
        for (JsonElement e : array(d, "annexs")) {
            if (!type.equals(s(e.getAsJsonObject(), "businessType"))) {
                annexes.add(e);
            }
        }
        annexes.add(annex(type, s(body, "annexPath"), s(d, "id")));
        d.add("annexs", annexes);
        d.addProperty("signStatus", 1);
        d.addProperty("signTime", Store.now());
        d.addProperty("state", "99");
        return Reply.ok("签名成功");
    }

    /** POST /web/delivery/send/sendSign (deliveryId, type 1 SMS / 2 QR): the sign link, texted or answered for a QR code. */
    static Reply sendDeliverySign(Req r, Store s) {
        JsonObject d = delivery(r, s, r.str("deliveryId", ""));
        if (d == null) {
            return Reply.fail("500", "交割单不存在");
        }
        int type = r.integer("type", 1);
        String url = link(r, d, "delivery", type, s(d, "partyPhone"));
        d.addProperty("issend", 1);
        // Type 1 answers as if a text went to partyPhone, but nothing is sent. Both types only
        // record the link in signLinks and set issend to 1; type 2 also returns the URL.
        return type == 2 ? Reply.ok(new JsonPrimitive(url)) : Reply.ok("签署短信已发送至" + s(d, "partyPhone"));
    }

    /** GET /web/delivery/getSignQR?deliveryId&type: the sign link for a QR code. */
    static Reply deliverySignQr(Req r, Store s) {
        JsonObject d = delivery(r, s, r.str("deliveryId", ""));
        if (d == null) {
            return Reply.fail("500", "交割单不存在");
        }
        d.addProperty("issend", 1);
        return Reply.ok(new JsonPrimitive(link(r, d, "delivery", 2, s(d, "partyPhone"))));
    }

    /** POST /web/delivery/sendDelivery, JSON QueryDeliveryDTO {deliveryId, receive = the address}: the PDF mailed. */
    static Reply sendDelivery(Req r, Store s) {
        JsonObject body = r.jsonObject();
        JsonObject d = delivery(r, s, s(body, "deliveryId"));
        if (d == null) {
            return Reply.fail("500", "交割单不存在");
        }
        r.params.put("mail", new ArrayList<>(java.util.Collections.singletonList(s(body, "receive"))));
        return mail(r, d, deliveryPdf(s, r, d));
    }

    /** POST /web/delivery/send/sendMail (deliveryId, mail): the PDF mailed. */
    static Reply deliveryMail(Req r, Store s) {
        JsonObject d = delivery(r, s, r.str("deliveryId", ""));
        if (d == null) {
            return Reply.fail("500", "交割单不存在");
        }
        return mail(r, d, deliveryPdf(s, r, d));
    }

    /** GET /web/delivery/getUserEmail?deliveryId: the address the note was last mailed to, or "". */
    static Reply deliveryEmail(Req r, Store s) {
        JsonObject d = delivery(r, s, r.str("deliveryId", ""));
        return d == null ? Reply.fail("500", "交割单不存在") : Reply.ok(new JsonPrimitive(lastMail(d)));
    }

    /** POST /web/delivery/getDownLoadUrl (deliveryId): EarnestDownLoadVO {url of the PDF, title}. */
    static Reply deliveryDownload(Req r, Store s) {
        JsonObject d = delivery(r, s, r.str("deliveryId", ""));
        if (d == null) {
            return Reply.fail("500", "交割单不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("url", deliveryPdf(s, r, d));
        o.addProperty("title", "交割单.pdf");
        return Reply.ok(o);
    }

    /** POST /web/delivery/preview (deliveryId): data = the URL of the note's PDF. */
    static Reply previewDelivery(Req r, Store s) {
        JsonObject d = delivery(r, s, r.str("deliveryId", ""));
        return d == null ? Reply.fail("500", "交割单不存在") : Reply.ok(new JsonPrimitive(deliveryPdf(s, r, d)));
    }

    /** POST /web/delivery/deleteDelivery, JSON {id}: an unsigned note is deleted. */
    static Reply deleteDelivery(Req r, Store s) {
        JsonObject d = delivery(r, s, s(r.jsonObject(), "id").isEmpty() ? r.str("id", "") : s(r.jsonObject(), "id"));
        if (d == null) {
            return Reply.fail("500", "交割单不存在");
        }
        if (i(d, "signStatus", 0) == 1) {
            return Reply.fail("500", "已签字的交割单不能删除");
        }
        d.addProperty("deleted", true);
        return Reply.ok("删除成功");
    }

    /**
     * Puts "deliveryDetail" {deliveryId, state} of the live note of a house (userType 1) or a
     * lease (userType 2) into a details answer (LandlordApi.detail, HouseApi.roomDetail).
     */
    static void addDeliveryDetail(Store s, JsonObject into, int userType, String ownerId) {
        for (JsonObject d : s.list("deliveries")) {
            if (!Store.isTrue(d, "deleted") && i(d, "userType", 1) == userType
                    && ownerId.equals(s(d, userType == 2 ? "tenantsId" : "housingId"))) {
                JsonObject o = new JsonObject();
                o.addProperty("deliveryId", s(d, "id"));
                o.addProperty("state", s(d, "state"));
                into.add("deliveryDetail", o);
            }
        }
    }

    private static JsonObject delivery(Req r, Store s, String id) {
        JsonObject d = s.find("deliveries", id);
        return d != null && !Store.isTrue(d, "deleted") && s(d, "companyId").equals(s(r.account, "companyId")) ? d : null;
    }

    private static final String[] ITEM_TYPES = {"", "电器", "家具", "其他", "基础设施"};
    private static final String[] CLEAN = {"不干净", "干净", "非常干净"};

    private static List<String> deliveryLines(Store s, JsonObject d) {
        JsonObject h = s.find("housings", s(d, "housingId"));
        JsonObject room = s.find("rooms", s(d, "roomId"));
        List<String> lines = new ArrayList<>();
        lines.add(i(d, "userType", 1) == 2 ? "租客交割单" : "房东交割单");
        lines.add("房屋：" + address(h, room));
        lines.add((i(d, "userType", 1) == 2 ? "租客：" : "房东：") + s(d, "partyName"));
        for (JsonElement e : array(d, "items")) {
            JsonObject it = e.getAsJsonObject();
            int type = i(it, "type", 0);
            lines.add((type > 0 && type < ITEM_TYPES.length ? ITEM_TYPES[type] : "") + "：" + s(it, "name") + " × " + i(it, "num", 0)
                    + " " + s(it, "exteriorDamage") + " " + s(it, "performance"));
        }
        lines.add("水表：" + s(d, "waterQuantity") + "  电表：" + s(d, "electricQuantity") + "  燃气表：" + s(d, "gasQuantity"));
        int clean = s(d, "cleanState").isEmpty() ? -1 : Integer.parseInt(s(d, "cleanState"));
        lines.add("卫生：" + (clean >= 0 && clean < CLEAN.length ? CLEAN[clean] : "未填"));
        lines.add("备注：" + s(d, "remarks"));
        lines.add("签字：" + (i(d, "signStatus", 0) == 1 ? "已签 " + s(d, "signTime") : "未签"));
        return lines;
    }

    private static String deliveryPdf(Store s, Req r, JsonObject d) {
        return serve(s, r, "paper/delivery/" + s(d, "id") + ".pdf", pdf(deliveryLines(s, d)));
    }

    // ---- shared helpers ----

    static String address(JsonObject h, JsonObject room) {
        StringBuilder b = new StringBuilder(s(h, "propertyName"));
        if (!s(h, "building").isEmpty()) {
            b.append(s(h, "building")).append("栋");
        }
        if (!s(h, "unitName").isEmpty()) {
            b.append(s(h, "unitName")).append("单元");
        }
        b.append(s(h, "doorNumber"));
        if (room != null && !s(room, "roomNumber").isEmpty() && i(h, "leaseType", 1) == 2) {
            b.append("-").append(s(room, "roomNumber")).append("室");
        }
        return b.toString();
    }

    /** A sign link sent (type 1 SMS to phone, 2 QR code), recorded on the document. */
    static String link(Req r, JsonObject doc, String kind, int type, String phone) {
        String url = r.baseUrl + "/paper/sign/" + kind + "/" + s(doc, "id");
        JsonObject l = new JsonObject();
        l.addProperty("type", type);
        l.addProperty("phone", phone);
        l.addProperty("url", url);
        l.addProperty("time", Store.now());
        if (!doc.has("signLinks") || !doc.get("signLinks").isJsonArray()) {
            doc.add("signLinks", new JsonArray());
        }
        doc.getAsJsonArray("signLinks").add(l);
        return url;
    }

    /** GET /paper/sign/{kind}/{id}: the page a sign link opens (the document, to be signed in the app). */
    static Reply signPage(Req r, Store s) {
        String collection = "receipt".equals(r.str("kind")) ? "earnestReceipts"
                : "delivery".equals(r.str("kind")) ? "deliveries" : "contracts";
        JsonObject doc = s.find(collection, r.str("id", ""));
        if (doc == null) {
            return Reply.notFound("no document");
        }
        return Reply.html(s(doc, "content"));
    }

    /**
     * GET /paper/autosign/{companyId}: the platform's auto-sign authorisation page that a 70001 sign
     * state points at (ETenantContractWActivity); its 同意授权 link (agree=1) authorises the company.
     */
    static Reply autoSignPage(Req r, Store s) {
        JsonObject company = s.companies.get(r.str("companyId", ""));
        if (company == null) {
            return Reply.notFound("no company");
        }
        if ("1".equals(r.str("agree", ""))) {
            // One visit with agree=1 sets autoSign 1 on the company in memory. No sign-platform
            // account is contacted. From then on, signState reports 70002 rather than 70001 for
            // this company's contracts.
            company.addProperty("autoSign", 1);
            return Reply.html("<html><body><p>" + s(company, "companyName") + " 已授权自动签，请返回合同页面</p></body></html>");
        }
        return Reply.html("<html><body><h3>自动签授权</h3><p>授权电子签约平台在 " + s(company, "companyName")
                + " 的电子合同上自动加盖公司印章。</p><p><a href=\"?agree=1\">同意授权</a></p></body></html>");
    }

    /** A document mailed: the address is checked and the mail recorded on the document. */
    static Reply mail(Req r, JsonObject doc, String url) {
        String to = r.str("mail", "").trim();
        // Only the address's shape is checked (text, then @, then a dotted domain). No mail is
        // sent: the address, the document URL and the time are appended to the document's mails
        // array, which lastMail later reads.
        if (!to.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Reply.fail("500", "请输入正确的电子邮箱");
        }
        JsonObject m = new JsonObject();
        m.addProperty("mail", to);
        m.addProperty("url", url);
        m.addProperty("time", Store.now());
        if (!doc.has("mails") || !doc.get("mails").isJsonArray()) {
            doc.add("mails", new JsonArray());
        }
        doc.getAsJsonArray("mails").add(m);
        return Reply.ok("已发送至" + to);
    }

    /** Whether a URL is one of the stand-in's uploads. */
    static boolean uploaded(Store s, String url) {
        int at = url == null ? -1 : url.indexOf("/oss/file/");
        return at >= 0 && s.files.containsKey(url.substring(at + "/oss/file/".length()));
    }

    /** Keeps a generated file among the uploads and answers its URL. */
    static String serve(Store s, Req r, String key, byte[] bytes) {
        Req.Part p = new Req.Part();
        p.name = "file";
        p.fileName = key.substring(key.lastIndexOf('/') + 1);
        p.contentType = "application/pdf";
        p.data = bytes;
        s.files.put(key, p);
        return r.baseUrl + "/oss/file/" + key;
    }

    private static String esc(String t) {
        return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * A one-page PDF of the lines, in the standard (not embedded) Chinese font STSong-Light, the
     * text written as UCS-2 (UniGB-UCS2-H).
     */
    static byte[] pdf(List<String> lines) {
        // Every document is drawn as plain text lines from the stored record, one line per entry
        // and 18 points apart. No template wording, seal image or signature image goes into the
        // PDF, so a long list of delivery items runs off the bottom of the single page.
        StringBuilder content = new StringBuilder("BT\n/F1 14 Tf\n50 790 Td\n18 TL\n");
        for (String line : lines) {
            content.append('<');
            for (char c : line.toCharArray()) {
                content.append(String.format("%04X", (int) c));
            }
            content.append("> Tj T*\n");
        }
        content.append("ET\n");
        byte[] stream = content.toString().getBytes(StandardCharsets.US_ASCII);
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                null,
                "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [6 0 R] >>",
                "<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> /FontDescriptor 7 0 R /DW 1000 >>",
                "<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880] /ItalicAngle 0 /Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>",
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(out, "%PDF-1.4\n");
        for (int k = 0; k < objects.length; k++) {
            offsets.add(out.size());
            write(out, (k + 1) + " 0 obj\n");
            if (objects[k] == null) {
                write(out, "<< /Length " + stream.length + " >>\nstream\n");
                out.write(stream, 0, stream.length);
                write(out, "endstream");
            } else {
                write(out, objects[k]);
            }
            write(out, "\nendobj\n");
        }
        int xref = out.size();
        write(out, "xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int off : offsets) {
            write(out, String.format("%010d 00000 n \n", off));
        }
        write(out, "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] b = text.getBytes(StandardCharsets.US_ASCII);
        out.write(b, 0, b.length);
    }

    static JsonArray array(JsonObject o, String name) {
        return o.has(name) && o.get(name).isJsonArray() ? o.getAsJsonArray(name) : new JsonArray();
    }

    static String str(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
