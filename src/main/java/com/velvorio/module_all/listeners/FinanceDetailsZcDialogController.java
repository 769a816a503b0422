/*
 * Dialog interface: financeAddImage takes a FinanceImageDTO plus a file path, beside state choice
 * by position, an examine step and Date-to-string formatting.
 */
package com.velvorio.module_all.listeners;

import com.velvorio.module_zz.model.FinanceImageDTO;

import java.util.Date;

public interface FinanceDetailsZcDialogController {
    void financeAddImage(FinanceImageDTO map,String filePath);
    void setStateListTextView(int position);
    void financeExamine();
    String getTime(Date date);
}
