// Stand-in for OkGo (com.lzy.net:okgo): turns an okhttp3 response into the callback's type.
package com.lzy.okgo.convert;

public interface Converter<T> {
    /** Runs on the network thread. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
