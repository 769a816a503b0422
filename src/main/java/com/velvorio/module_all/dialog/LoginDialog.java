/*
 * Fills a shared explain dialog with a title and a body saying fingerprint login must first be
 * enabled after a password login.
 */
package com.velvorio.module_all.dialog;

public class LoginDialog extends CommonExplainDialog {
    @Override
    public Object getConfirmMSg() {
        return null;
    }

    @Override
    public String getContent() {
        return "指纹登录功能尚未启用，请先用密码登录后再去“我的—登录设置”中启用本功能。";
    }

    @Override
    public String getTitle() {
        return "提示";
    }
}
