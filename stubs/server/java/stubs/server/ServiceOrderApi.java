// Part of the server stand-in (stubs/server): the agency service orders (居间服务).
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import static stubs.server.Store.i;
import static stubs.server.Store.s;

/**
 * The landlord service orders of the company (collection "serviceOrders"), raised by the
 * agency business steps. A record: companyId, housingId, bizOrderNo, buyer, productName, price,
 * validity, orderStatus (1 pending, 2 handled), createTime. Its house is the "housings" record
 * of housingId (houseCode, storeName, layout, floor, landlordName, landlordPhone, ...).
 */
final class ServiceOrderApi {

    private ServiceOrderApi() {
    }

    private static List<JsonObject> mine(Req r, Store s) {
        String companyId = s(r.account, "companyId");
        return s.where("serviceOrders", o -> companyId.equals(s(o, "companyId")));
    }

    /**
     * GET /web/landlord/order/list: ServiceListVO rows, newest first; orderStatus filters
     * (absent = all); pageNum/pageSize page.
     */
    static Reply list(Req r, Store s) {
        String status = "null".equals(r.str("orderStatus", "")) ? "" : r.str("orderStatus", "");
        List<JsonObject> rows = mine(r, s);
        rows.removeIf(o -> !status.isEmpty() && !status.equals(String.valueOf(i(o, "orderStatus", 1))));
        rows.sort((a, b) -> s(b, "createTime").compareTo(s(a, "createTime")));
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject o : rows) {
            JsonObject row = new JsonObject();
            for (String f : new String[]{"id", "housingId", "bizOrderNo", "buyer", "productName", "price", "validity", "createTime"}) {
                row.addProperty(f, s(o, f));
            }
            row.addProperty("orderStatus", i(o, "orderStatus", 1));
            out.add(row);
        }
        return Reply.page(out, r.integer("pageNum", 1), r.integer("pageSize", 20));
    }

    /** GET /web/landlord/order/detail: JjServiceDetailsVO.DataBean of the order id (and its house). */
    static Reply detail(Req r, Store s) {
        JsonObject o = own(r, s, r.str("id", ""));
        if (o == null) {
            return Reply.fail("500", "服务订单不存在");
        }
        JsonObject h = s.find("housings", s(o, "housingId"));
        JsonObject d = new JsonObject();
        JsonObject pay = o.deepCopy();
        pay.addProperty("orderStatus", i(o, "orderStatus", 1));
        pay.remove("createTime");
        d.add("landlordOrderPayment", pay);
        if (h != null) {
            JsonObject base = new JsonObject();
            copy(h, base, "housingId", "id");
            for (String f : new String[]{"storeName", "layout", "housingTypeName", "stairType", "salesmanName",
                    "createrName", "createrTel", "houseCode", "housingCharacterStr", "createTime"}) {
                copy(h, base, f, f);
            }
            for (String f : new String[]{"buildingSpace", "insideSpace", "floor"}) {
                if (h.has(f)) {
                    base.add(f, h.get(f));
                }
            }
            d.add("baseInfo", base);
            JsonObject landlord = new JsonObject();
            copy(h, landlord, "housingName", "landlordName");
            copy(h, landlord, "housingPhone", "landlordPhone");
            copy(h, landlord, "cardTypeName", "cardTypeName");
            copy(h, landlord, "certificateNo", "certificateNo");
            copy(h, landlord, "mailAddress", "mailAddress");
            d.add("landlordInfo", landlord);
        }
        for (String part : new String[]{"tenantsInfo", "contractInfo"}) {
            if (o.has(part) && o.get(part).isJsonObject()) {
                d.add(part, o.get(part));
            }
        }
        return Reply.ok(d);
    }

    /** POST /web/landlord/order/deal, JSON {id, orderStatus}: sets the order's status; a handled order stays handled. */
    static Reply deal(Req r, Store s) {
        JsonObject in = r.jsonObject();
        JsonObject o = own(r, s, in == null ? "" : s(in, "id"));
        if (o == null) {
            return Reply.fail("500", "服务订单不存在");
        }
        if (i(o, "orderStatus", 1) == 2) {
            return Reply.fail("500", "该订单已处理");
        }
        o.addProperty("orderStatus", i(in, "orderStatus", 2));
        o.addProperty("dealUserId", s(r.account, "id"));
        o.addProperty("dealTime", Store.now());
        return Reply.ok("处理成功");
    }

    private static JsonObject own(Req r, Store s, String id) {
        JsonObject o = s.find("serviceOrders", id);
        return o != null && s(o, "companyId").equals(s(r.account, "companyId")) ? o : null;
    }

    private static void copy(JsonObject from, JsonObject to, String as, String name) {
        JsonElement e = from.get(name);
        if (e != null && !e.isJsonNull()) {
            to.addProperty(as, e.getAsString());
        }
    }
}
