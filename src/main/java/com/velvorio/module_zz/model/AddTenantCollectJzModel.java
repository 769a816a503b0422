/*
 * Same shape as the shared-rent variant: it extends AddTenantCollectModel with only a co-tenant
 * list, held by reference and null until set.
 */
package com.velvorio.module_zz.model;

import java.util.List;

/**
 * @description: 寄中预租dto
 * @packagename: com.velvorio.module_zz.model
 */
public class AddTenantCollectJzModel extends AddTenantCollectModel {

    private List<TenantsCohabitDTO> cohabitList;//	租客合租人dto

    public List<TenantsCohabitDTO> getCohabitList() {
        return cohabitList;
    }

    public void setCohabitList(List<TenantsCohabitDTO> cohabitList) {
        this.cohabitList = cohabitList;
    }
}
