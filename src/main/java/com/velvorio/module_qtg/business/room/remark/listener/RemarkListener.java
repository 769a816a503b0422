/*
 * Callback that receives the saved remark text after a successful save.
 */
package com.velvorio.module_qtg.business.room.remark.listener;

public interface RemarkListener {
    public void endActivity(String remark);
}
