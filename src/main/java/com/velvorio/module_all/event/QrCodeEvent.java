package com.velvorio.module_all.event;

/**
 * Sent by the pay-code page: type "finish" or "refresh".
 */
public class QrCodeEvent {
    private String type;

    /**
     * Receivers must compare the text with equals against exactly "finish" or "refresh".
     */
    public QrCodeEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
