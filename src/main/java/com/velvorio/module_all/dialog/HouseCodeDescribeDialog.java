/*
 * Supplies the shared explain dialog with a fixed title and a numbering-rule text chosen by the
 * mode given at construction, and no confirm message.
 */
package com.velvorio.module_all.dialog;

public class HouseCodeDescribeDialog extends CommonExplainDialog {
    private int mode;
    public HouseCodeDescribeDialog(int mode){
        this.mode = mode;

    }
    @Override
    public String getTitle() {
        return "房源编号说明";
    }

    @Override
    public String getContent() {
        // Only mode 1 picks the text naming automatic numbering; any other value, 0 included,
        // picks the custom manual-numbering text.
        return mode ==1 ?"              房源编号就是一个该房的身份识别代号，主要作用是为了查找纸质合同更为方便，仅此而已，没有其他什么太大的作用，最好不用设置得过于复杂，建议用系统的自动编号规则即可。<font color=\"red\">当前您的编号规则为“有规则自动编号”。</font>可到PC端偏好设置界面进行编号前缀和位数设置，也可设置为无规则手动编号。":
                         "              房源编号就是一个该房的身份识别代号，主要作用是为了查找纸质合同更为方便，仅此而已，没有其他什么太大的作用，最好不用设置得过于复杂，建议用系统的自动编号规则即可。<font color=\"red\">当前您的编号规则为“自定义无规则手动编号”。</font>可到PC端偏好设置界面进行编号前缀和位数设置，也可设置为无规则手动编号。";
    }

    @Override
    public Object getConfirmMSg() {
        return null;
    }

}
