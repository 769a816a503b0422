/*
 * Fragment contract: data setup, a vouchers add step, an int-coded round text view and adapter
 * click wiring.
 */
package com.velvorio.module_all.listeners;

public interface DjqDcFragmentController {
    void initData();

    void vouchersAdd();

    void setRoundTextView(int code);

    void initAdapterClick();
}
