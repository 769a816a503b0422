// Stand-in for OkGo (com.lzy.net:okgo): a request without a body; its params go into the query.
package com.lzy.okgo.request.base;

import okhttp3.RequestBody;

@SuppressWarnings("rawtypes")
public abstract class NoBodyRequest<T, R extends NoBodyRequest> extends Request<T, R> {
    private static final long serialVersionUID = 1L;

    public NoBodyRequest(String url) {
        super(url);
    }

    @Override
    public RequestBody generateRequestBody() {
        return null;
    }

    @Override
    public okhttp3.Request generateRequest(RequestBody requestBody) {
        url = urlWithQuery(baseUrl);
        return newBuilder(url).method(getMethod(), null).build();
    }
}
