/*
 * Gives CommonExplainDialog a fixed title and body text about repair plans, and returns null as
 * the confirm message.
 */
package com.velvorio.module_all.dialog;

public class RespairDescribeDialog extends CommonExplainDialog {


    @Override
    public String getTitle() {
        return "维修方案说明";
    }

    @Override
    public String getContent() {
        return "      每个房子都会涉及维修，因维修费用问题与房东产生纠纷的事情屡见不鲜。所以有的公司就与房东谈妥一次性收取几百的维修费或者延长多少天不计算房租，以后维修公司全包，类似于房东花小钱买保险的感觉。此方法不但能减少纠纷，还能给公司带来一定的收益，建议大家使用。\n";
    }

    @Override
    public Object getConfirmMSg() {
        return null;
    }
}
