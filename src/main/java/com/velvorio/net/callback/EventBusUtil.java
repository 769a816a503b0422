/*
 * Routes subscribers through the process-wide default EventBus with guarded calls.
 */
package com.velvorio.net.callback;

import org.greenrobot.eventbus.EventBus;

/**
 * <p> 描述: EventBus 注册与注销（重复注册、未注册时注销都不会出错）
 */
public class EventBusUtil {

    public static void eventBusRegister(Object subscriber) {
        // EventBus throws when a subscriber is registered twice, so the check skips that call.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void eventBusUnRegister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
