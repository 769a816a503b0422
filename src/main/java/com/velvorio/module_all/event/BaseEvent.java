package com.velvorio.module_all.event;

/**
 * Base of the events that carry a message and a result text.
 */
public class BaseEvent {
    private String msg;
    private String result;

    /**
     * Both strings are stored as given and may be null; there are no setters.
     */
    public BaseEvent(String msg, String result) {
        this.msg = msg;
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public String getResult() {
        return result;
    }
}
