/*
 * Callback that TipNewDialog fires after its zdlLl row is tapped and the dialog is dismissed.
 */
package com.velvorio.module_zz.business.room.contract.listener;

public interface TipNewListener {

    void zdlLl();
}
