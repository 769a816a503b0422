/*
 * Single boolean checkRequired method; callers get the validation result directly.
 */
package com.velvorio.module_all.listeners;

public interface LandRoomToBeWithdxController {
    /**
     * 校验费用明细
     */
    boolean checkRequired();
}
