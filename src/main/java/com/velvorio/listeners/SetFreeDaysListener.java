/*
 * Sets free days at a position, checks whether they are allowed, and computes the free money.
 */
package com.velvorio.listeners;

public interface SetFreeDaysListener {
    void setFreeDays(int position, int freeDays);

    boolean isFreeDaysAble(int free, int days);

    double getFreeMoney(int days, int freeDays);
}
