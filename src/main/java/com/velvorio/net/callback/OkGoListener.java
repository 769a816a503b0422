package com.velvorio.net.callback;

import com.lzy.okgo.model.HttpHeaders;

/**
 * <p> 描述: ok-go使用的监听
 */
public interface OkGoListener {
    /**
     *      退出登录
     */
    void logout();

    /**
     *      请求需要的头部信息
     *      @return httpHeaders
     */
    HttpHeaders getHttpHeaders();
}
