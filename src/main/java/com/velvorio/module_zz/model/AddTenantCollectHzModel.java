/*
 * Adds a list of co-tenant entries to the pre-rent request inherited from AddTenantCollectModel;
 * the list is kept by reference and is null until set.
 */
package com.velvorio.module_zz.model;

import java.util.List;

/**
 * @description: 新增预租合租
 * @packagename: com.velvorio.module_zz.model
 */
public class AddTenantCollectHzModel extends AddTenantCollectModel {
    private List<TenantsCohabitDTO> cohabitList;//	租客合租人dto

    public List<TenantsCohabitDTO> getCohabitList() {
        return cohabitList;
    }

    public void setCohabitList(List<TenantsCohabitDTO> cohabitList) {
        this.cohabitList = cohabitList;
    }
}
