/*
 * Converts an OkGo response into D by reading the body as text and parsing it with Gson. The
 * target is chosen in order: an explicit Type, then a Class, then the subclass's type argument.
 * The no-argument constructor captures that argument as myType, which is the whole result type for
 * OtherCallback. QGFCallback and QGFListCallback instead parse into a map, and handleMap builds a
 * BaseResultBean or BaseResultPageBean whose data items are parsed as myType. The raw text is kept
 * in rawData for a second parsing attempt, and exceptions leave the result null rather than
 * propagating.
 */
package com.velvorio.net.callback;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.AbsCallback;

import java.io.Reader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class HttpBaseCallback<D> extends AbsCallback<D> {
    private Type type;
    private Class<D> clazz;
    /**
     * Set only by the no-argument constructor; the Type and Class constructors leave it null and
     * rely on their own target.
     */
    private Type myType;
    /**
     * Body text saved by getRawData; it is public, so it stays readable after conversion.
     */
    public String rawData;

    public HttpBaseCallback() {
        // Throws if the direct superclass is not parameterized, so this constructor needs a
        // subclass that names D.
        myType = getMyType();
    }

    public HttpBaseCallback(Type type) {
        this.type = type;
    }

    public HttpBaseCallback(Class<D> clazz) {
        this.clazz = clazz;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public Class<D> getClazz() {
        return clazz;
    }

    public void setClazz(Class<D> clazz) {
        this.clazz = clazz;
    }

    @SuppressWarnings("unchecked")
    @Override
    public D convertResponse(Response response)  {
        D data = null;
        try {
            ResponseBody body = response.body();
            if (body != null) {
                getRawData(body);
                Reader charStream = body.charStream();
                if (charStream != null) {
                    try {
                        // Precedence is type, then clazz, then myType or the map path; exceptions
                        // here are swallowed so the rawData retry below can run.
                        if (type != null) {
                            data = GsonUtils.fromJson(charStream, type);
                        } else if (clazz != null) {
                            data = GsonUtils.fromJson(charStream, clazz);
                        } else {
                            if (this instanceof OtherCallback) {
                                data = GsonUtils.fromJson(charStream, myType);
                            } else {
                                // With only the type variable D available, the body is parsed into
                                // a map, which handleMap reshapes.
                                data = handleMap(GsonUtils.fromJson(charStream, new TypeToken<D>() {
                                }.getType()));
                            }
                        }
                    } catch (Exception e) {

                    }
                }
                // Second attempt from the saved text with the same precedence; only the myType and
                // map paths have their own try, and other failures fall to the outer catch.
                if (data == null) {
                    String rawData = this.rawData;
                    if (!TextUtils.isEmpty(rawData)) {
                        if (type != null) {
                            data = GsonUtils.fromJson(rawData, type);
                        } else if (clazz != null) {
                            data = GsonUtils.fromJson(rawData, clazz);
                        } else {
                            try {
                                if (this instanceof OtherCallback) {
                                    data = GsonUtils.fromJson(rawData, myType);
                                } else {
                                    data = handleMap(GsonUtils.fromJson(rawData, new TypeToken<D>() {
                                    }.getType()));
                                }
                            } catch (Exception e) {
                                LoggerUtil.e(e);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            LoggerUtil.e(e);
        }
        return data;
    }

    private void getRawData(ResponseBody body) {
        if (body != null) {
            try {
                rawData = body.string();
            } catch (Exception e) {

            }
        }
    }

    private Type getMyType() {
        Type genType = getClass().getGenericSuperclass();
        // Takes the first type argument of the direct superclass, for example Foo for an anonymous
        // subclass of a class declared as X<Foo>.
        return ((ParameterizedType) Objects.requireNonNull(genType)).getActualTypeArguments()[0];
    }

    /**
     * Returns null for a null map, or when the callback is neither QGFCallback nor
     * QGFListCallback.
     */
    private D handleMap(AbstractMap<String, Object> dMap) {
        if (dMap != null) {
            if (this instanceof QGFCallback) {
                BaseResultBean result = new BaseResultBean();
                Object code = dMap.get("code");
                if (code != null) {
                    // The code is expected as a String and parsed to int, so "200" becomes 200.
                    result.code = Integer.parseInt((String) code);
                }
                Object message = dMap.get("message");
                if (message != null) {
                    result.message = (String) message;
                }
                Object data;
                try {
                    data = dMap.get("data");
                    if (data != null) {
                        // data is re-serialized to JSON and parsed as myType, so myType names the
                        // data type rather than the whole envelope; a failure leaves data null but
                        // still returns the bean.
                        result.data = GsonUtils.fromJson(GsonUtils.toJson(data), myType);
                    }
                } catch (Exception e) {
                    LoggerUtil.e(e);
                }
                return (D) result;
            } else if (this instanceof QGFListCallback) {
                BaseResultPageBean result = new BaseResultPageBean();
                Object code = dMap.get("code");
                if (code != null) {
                    result.code = Integer.parseInt((String) code);
                }
                Object message = dMap.get("message");
                if (message != null) {
                    result.message = (String) message;
                }
                Object count = dMap.get("count");
                if (count != null) {
                    // count falls back to 0 when it is neither a String nor a Number.
                    result.count = 0;
                    if (count instanceof String) {
                        result.count = Integer.parseInt((String) count);
                    } else {
                        try {
                            result.count = ((Number) count).intValue();
                        } catch (Exception e) {
                            LoggerUtil.e(e);
                        }
                    }
                }
                Object data;
                try {
                    data = dMap.get("data");
                    if (data != null) {
                        // data is expected to be a list; each non-null element is round-tripped
                        // through JSON into myType, so a list of three objects with one null gives
                        // two items.
                        ArrayList<Object> list = (ArrayList<Object>) data;
                        result.data = new ArrayList<>();
                        for (Object obj : list) {
                            if (obj != null) {
                                String json = GsonUtils.toJson(obj);
                                ((List) result.data).add(GsonUtils.fromJson(json, myType));
                            }
                        }
                    }
                } catch (Exception e) {
                    LoggerUtil.e(e);
                }
                return (D) result;
            }
        }
        return null;
    }
}
