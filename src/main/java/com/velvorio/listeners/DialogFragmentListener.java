/*
 * Reports a clicked DialogFragmentModel item together with its int position.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.DialogFragmentModel;

public interface DialogFragmentListener {
    void clickDialog(DialogFragmentModel data,int position);
}
