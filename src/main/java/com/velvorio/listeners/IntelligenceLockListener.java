/*
 * Callback that passes an IntelligenceLockVo on to the next dialog.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.IntelligenceLockVo;

public interface IntelligenceLockListener {
    void nextDialog(IntelligenceLockVo vo);
}
