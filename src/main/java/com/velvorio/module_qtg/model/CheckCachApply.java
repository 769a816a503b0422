/*
 * Wraps a data object with two public doubles: a transferred-in amount and a withdrawable amount.
 */
package com.velvorio.module_qtg.model;

import com.velvorio.module_zz.model.BaseModel;

public class CheckCachApply extends BaseModel {

    /**
     * data : {"money":5200,"surplus":2000}
     */

    public DataDTO data;

    public static class DataDTO {
        /**
         * money : 5200   转入金额
         * surplus : 2000 可提现金额
         */

        public double money;
        public double surplus;
    }

}
