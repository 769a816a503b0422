// Part of the server stand-in (stubs/server): file uploads (OssUtils), the avatar, company quotas,
// the OCR of an uploaded card (none: it recognises nothing).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.UUID;

import static stubs.server.Store.i;
import static stubs.server.Store.s;

/**
 * Uploads stand in for Aliyun OSS: OssUtils posts the file to /oss/upload and gets back the URL
 * the file is served at (GET /oss/file/...). Files stay in memory.
 */
final class FileApi {

    /** HttpUrlW.getCompanyUse (YjwTools.getCompanyUse); the path HttpUrlW gives it. */
    static final String COMPANY_USE_PATH = "/web/company/getCompanyUse";

    private FileApi() {
    }

    /**
     * POST /oss/upload, multipart/form-data: the file in any file part (name "file" by custom),
     * and "path" (also "filePath", "objectKey" or "dir"): the folder from /web/aliyun/getToken.
     * A raw body (image/*, video/*, application/octet-stream) is taken as the file too, named by
     * the query parameter "name". Answer: data{url, key, fileName, size, contentType}, the URL
     * also at the top level as "url", and all URLs (several files) in data.urls.
     */
    static Reply upload(Req r, Store s) {
        String type = r.contentType.toLowerCase();
        if (r.files.isEmpty() && r.body != null && r.body.length > 0 && r.json == null
                && !type.startsWith("multipart/") && !type.startsWith("application/x-www-form-urlencoded")) {
            Req.Part p = new Req.Part();
            p.name = "file";
            p.fileName = r.str("name", "upload" + extensionFor(r.contentType));
            p.contentType = r.contentType.isEmpty() ? "application/octet-stream" : r.contentType;
            p.data = r.body;
            r.files.add(p);
        }
        if (r.files.isEmpty()) {
            return Reply.fail("10030", "没有收到文件");
        }
        String folder = r.str("path", r.str("filePath", r.str("objectKey", r.str("dir", "files/"))));
        folder = folder.replaceAll("^/+", "");
        if (!folder.isEmpty() && !folder.endsWith("/")) {
            folder += "/";
        }
        JsonObject first = null;
        JsonArray urls = new JsonArray();
        for (Req.Part p : r.files) {
            String name = p.fileName == null || p.fileName.isEmpty() ? "file" : p.fileName;
            name = name.replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
            String key = folder + UUID.randomUUID().toString().substring(0, 8) + "_" + name;
            if (p.contentType == null || p.contentType.isEmpty()) {
                p.contentType = guessType(name);
            }
            s.files.put(key, p);
            String url = r.baseUrl + "/oss/file/" + key;
            urls.add(url);
            if (first == null) {
                first = new JsonObject();
                first.addProperty("url", url);
                first.addProperty("key", key);
                first.addProperty("fileName", name);
                first.addProperty("size", p.data.length);
                first.addProperty("contentType", p.contentType);
            }
        }
        first.add("urls", urls);
        return Reply.ok("上传成功", first).with("url", first.get("url"));
    }

    private static String extensionFor(String type) {
        String t = type == null ? "" : type.toLowerCase();
        if (t.startsWith("image/png")) {
            return ".png";
        }
        if (t.startsWith("image/")) {
            return ".jpg";
        }
        if (t.startsWith("video/")) {
            return ".mp4";
        }
        if (t.startsWith("application/pdf")) {
            return ".pdf";
        }
        return "";
    }

    static String guessType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) {
            return "image/png";
        }
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (n.endsWith(".gif")) {
            return "image/gif";
        }
        if (n.endsWith(".webp")) {
            return "image/webp";
        }
        if (n.endsWith(".mp4")) {
            return "video/mp4";
        }
        if (n.endsWith(".pdf")) {
            return "application/pdf";
        }
        return "application/octet-stream";
    }

    /** GET /oss/file/{key}: the uploaded bytes. */
    static Reply download(Req r, Store s) {
        Req.Part p = s.files.get(r.str("key", ""));
        if (p == null) {
            return Reply.notFound("no file " + r.str("key", ""));
        }
        return Reply.raw(p.data, p.contentType);
    }

    /**
     * GET /web/aliyun/getToken?fileMark=others: ImgBackMsgBean.data.filePath = the folder to
     * upload into (company/{companyId}/{fileMark}/{yyyyMMdd}/), with the upload URL.
     */
    static Reply uploadToken(Req r, Store s) {
        String mark = r.str("fileMark", "others").replaceAll("[^A-Za-z0-9_-]", "");
        JsonObject d = new JsonObject();
        d.addProperty("filePath", "company/" + s(r.account, "companyId") + "/" + mark + "/"
                + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + "/");
        d.addProperty("uploadUrl", r.baseUrl + "/oss/upload");
        d.addProperty("host", r.baseUrl + "/oss/file/");
        return Reply.ok(d);
    }

    /**
     * POST /web/file/img/callBack, JSON CallBackBean {fileType, url, id, userId, main, serialNum}:
     * records the uploaded file (collection "images"); fileType 7 is the user's avatar.
     */
    static Reply imageCallBack(Req r, Store s) {
        JsonObject body = r.jsonObject();
        if (s(body, "url").isEmpty()) {
            return Reply.fail("10031", "缺少文件地址");
        }
        JsonObject rec = body.deepCopy();
        rec.remove("id");
        rec.addProperty("businessId", s(body, "id"));
        rec.addProperty("companyId", s(r.account, "companyId"));
        rec.addProperty("uploaderId", s(r.account, "id"));
        s.insert("images", rec);
        if (i(body, "fileType", 0) == 7) {
            JsonObject who = s.account(s(body, "userId").isEmpty() ? s(r.account, "id") : s(body, "userId"));
            if (who == null || !s(who, "companyId").equals(s(r.account, "companyId"))) {
                return Reply.fail("10032", "用户不存在");
            }
            who.addProperty("userHead", s(body, "url"));
            return Reply.ok("头像已更新");
        }
        return Reply.ok("上传成功");
    }

    /**
     * CompanyUseVO: per quota of the company (data.json "quota") the limit (imageNum...), what is
     * used (alreadyImageNum...) and what is left (surplusImageNum...). Used = uploaded images /
     * videos, SMS sent, and the size of the collections "contracts", "realnames", "faces",
     * "housings".
     */
    static Reply companyUse(Req r, Store s) {
        JsonObject c = s.company(r.account);
        JsonObject quota = c != null && c.has("quota") ? c.getAsJsonObject("quota") : new JsonObject();
        String companyId = s(r.account, "companyId");
        int images = 0;
        int videos = 0;
        for (Map.Entry<String, Req.Part> e : s.files.entrySet()) {
            String t = e.getValue().contentType == null ? "" : e.getValue().contentType;
            if (t.startsWith("image/")) {
                images++;
            } else if (t.startsWith("video/")) {
                videos++;
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", companyId);
        put(d, quota, "imageNum", "alreadyImageNum", "surplusImageNum", images);
        put(d, quota, "smsNum", "alreadySmsNum", "surplusSmsNum", AccessApi.smsSent(s, companyId));
        put(d, quota, "electronicsContract", "alreadyContract", "surplusElectronicsContract", count(s, "contracts", companyId));
        put(d, quota, "realnameNum", "alreadyRealnameNum", "surplusRealnameNum", count(s, "realnames", companyId));
        put(d, quota, "faceNum", "alreadyFaceNum", "surplusFaceNum", count(s, "faces", companyId));
        put(d, quota, "housingNum", "alreadyHousingNum", "surplusHousingNum", count(s, "housings", companyId));
        put(d, quota, "roomVideoNum", "usedVideoNum", "surplusRoomVideoNum", videos);
        return Reply.ok(d);
    }

    /**
     * POST /web/common/ocr/recognizeIdCard, /recognizeBankCard, /recognizeReCert, JSON {imgUrl}:
     * the stand-in does no OCR, so a card is not recognised: code 200 without data, which the
     * screens take as nothing to fill in; the user types the numbers.
     */
    static Reply ocr(Req r, Store s) {
        return Reply.ok("未识别，请手动填写");
    }

    private static int count(Store s, String collection, String companyId) {
        return s.where(collection, o -> companyId.equals(s(o, "companyId")) && !Store.isTrue(o, "deleted")).size();
    }

    private static void put(JsonObject d, JsonObject quota, String limitKey, String usedKey, String leftKey, int used) {
        int limit = i(quota, limitKey, 0);
        d.addProperty(limitKey, limit);
        d.addProperty(usedKey, used);
        d.addProperty(leftKey, Math.max(0, limit - used));
    }
}
