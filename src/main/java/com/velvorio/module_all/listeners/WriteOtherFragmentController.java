/*
 * Declares three list setups and returnParams, which hands back the form's values as a
 * String-to-String map.
 */
package com.velvorio.module_all.listeners;

import java.util.Map;

public interface WriteOtherFragmentController {
    public Map<String, String> returnParams();

    public void setPayList();

    public void setDeliveryList();

    public void setCostList();
}
