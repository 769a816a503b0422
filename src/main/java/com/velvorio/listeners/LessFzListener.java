/*
 * Reports a position together with a fee amount held as a double.
 */
package com.velvorio.listeners;

public interface LessFzListener {
    void lessFz(int position,double fzFee);
}
