/*
 * Wraps one shared Gson instance to parse server JSON into objects, typed values or lists, turning
 * empty input or any parse exception into null after logging it. parseCommonWorkResult builds on
 * parseFromJson to handle the common operation reply and shows a toast when it fails.
 */
package com.velvorio.tools;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.velvorio.module_zz.model.CommonWorkResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 解析服务器返回的 JSON；解析失败时返回 null（调用处据此提示 "网络访问失败"）
 */
public class GsonUtils {
    private static final String TAG = "GsonUtils";
    /**
     * Gson instances are thread safe, so one serves every call.
     */
    private static final Gson gson = new Gson();

    public static <T> T parseFromJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Gson also returns null for the JSON literal null, so null here does not always mean
            // an exception.
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            Log.e(TAG, "parseFromJson: " + e.getMessage());
            return null;
        }
    }

    /**
     * This overload takes a Type, such as one from a TypeToken, for generic targets like List<Foo>
     * that a Class cannot express.
     */
    public static <T> T parseFromJson(String json, Type type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            Log.e(TAG, "parseFromJson: " + e.getMessage());
            return null;
        }
    }

    /**
     * 解析 JSON 数组；为空或解析失败时返回 null
     */
    public static <T> List<T> parseFromJsons(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JsonArray array = JsonParser.parseString(json).getAsJsonArray();
            List<T> list = new ArrayList<>();
            // Each element is converted with the Class, so a JSON null element adds null to the
            // list, and one bad element makes the whole call return null.
            for (JsonElement element : array) {
                list.add(gson.fromJson(element, clazz));
            }
            return list;
        } catch (Exception e) {
            Log.e(TAG, "parseFromJsons: " + e.getMessage());
            return null;
        }
    }

    /**
     * 解析增删改等操作的返回：成功（code 为 "200"）时返回服务器的提示语；
     * 失败时提示服务器的错误信息并返回 null，解析失败时提示网络访问失败并返回 null
     */
    public static String parseCommonWorkResult(String json) {
        CommonWorkResult result = parseFromJson(json, CommonWorkResult.class);
        if (result == null) {
            ToasterUtils.show("网络访问失败");
            return null;
        }
        // Any code other than exactly "200", including null, shows the server message.
        if (!"200".equals(result.getCode())) {
            ToasterUtils.show(result.getMessage());
            return null;
        }
        // An empty server message is replaced by a default success text, so a successful call
        // never returns null.
        return TextUtils.isEmpty(result.getMessage()) ? "操作成功" : result.getMessage();
    }
}
