/*
 * An empty JPush JCommonService subclass; all of its behaviour is inherited from that service.
 */
package com.velvorio.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {    // 极光推送服务
}
