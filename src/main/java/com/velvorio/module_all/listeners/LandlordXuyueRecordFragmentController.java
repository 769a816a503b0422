/*
 * Single no-argument getData method that returns nothing.
 */
package com.velvorio.module_all.listeners;

public interface LandlordXuyueRecordFragmentController {
    void getData();
}
