/*
 * Callback with a single method that receives an int id.
 */
package com.velvorio.module_qtg.txapprove.listeners;

public interface TxSccwListener {

    void txSccw(int id);
}
