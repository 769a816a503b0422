/*
 * Response wrapper that adds one ContractResultVO payload, held in data, to whatever
 * BaseResultModel provides. data stays null until it is set.
 */
package com.velvorio.module_zz.business.room.contract.model;

import com.velvorio.net.callback.BaseResultModel;

public class ContractResultVOModel extends BaseResultModel {

    private ContractResultVO data;

    public ContractResultVO getData() {
        return data;
    }

    public void setData(ContractResultVO data) {
        this.data = data;
    }
}
