/*
 * Declares one callback that hands over a confirmed list of OthervoListDTO entries.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.OthervoListDTO;

import java.util.List;

public interface TenantBillConfirmOtherListener {
    void confirm(List<OthervoListDTO> otherList);
}
