package com.velvorio.module_zz.model;

public class BossCwLayoutModel {
    private String total;
    private String tipsName;
    private String botName;

    public String getTotal() {
        return total;
    }

    public String getTipsName() {
        return tipsName;
    }

    public String getBotName() {
        return botName;
    }
}
