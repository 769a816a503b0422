/*
 * Passes a HousingTenantsVO to either of two lock callbacks.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.HousingTenantsVO;

public interface LockKjxJlListener {
    void setLockKjxJl(HousingTenantsVO vo);
    void setLockCf(HousingTenantsVO vo);
}
