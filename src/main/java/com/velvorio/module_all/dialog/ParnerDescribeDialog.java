/*
 * Explanation dialog with a fixed title and text about entering partner names to tell their houses
 * apart; no confirm message.
 */
package com.velvorio.module_all.dialog;

public class ParnerDescribeDialog extends CommonExplainDialog {
    @Override
    public String getTitle() {
        return "合伙人说明";
    }



    @Override
    public Object getConfirmMSg() {
        return null;
    }

    @Override
    public String getContent() {
        return "      合伙人是一些公司采取和员工分润的一种合伙人模式，在这里录入合伙人名字后便于分辨哪些房子是属于哪些合伙人的，在统计报表和房源界面都能直观体现。如没有合伙人的公司可以不用填写。";
    }
}
