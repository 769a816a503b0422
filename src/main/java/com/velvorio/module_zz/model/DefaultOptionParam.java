/*
 * Bundles type, businessType and a list of option ids that only the constructor sets; the class
 * declares no accessors or no-argument constructor, and it stores the list reference as passed.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class DefaultOptionParam {

    private int type; //：自定义消息(10)、自定义类型(租客12，房东6)
    private int businessType;//:业务类型 (租客2,房东3)
    private List<String> optionId;

    public DefaultOptionParam(int type, int businessType, List<String> optionId) {
        this.type = type;
        this.businessType = businessType;
        this.optionId = optionId;
    }

}
