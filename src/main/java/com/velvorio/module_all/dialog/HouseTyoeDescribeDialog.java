/*
 * Supplies the shared explain dialog with a fixed title and text about how renovation types map to
 * contract templates, and no confirm message.
 */
package com.velvorio.module_all.dialog;

public class HouseTyoeDescribeDialog extends CommonExplainDialog {

    @Override
    public String getTitle() {
        return "装修类型说明";
    }

    @Override
    public String getContent() {
        return "系统有生成纸质打印合同和电子合同的功能，无需任何人工填写，一键即可生成合同，高效规范，不用担心被员工私下增减合同内容。不同的装修类型，可以在“合同模板设置”中设置不同的模板，如毛坯房设置成一种模板，精装房设置成一种模板，在签署合同的时候，系统会自动根据这里选择的模板，生成出对应的合同内容。";
    }

    @Override
    public Object getConfirmMSg() {
        return null;
    }
}
