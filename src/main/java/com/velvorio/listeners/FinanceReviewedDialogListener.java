/*
 * Four dialog callbacks: setDialogNext, setDialogBh and setDialogTg take strings, while
 * setDialogSm takes none.
 */
package com.velvorio.listeners;

public interface FinanceReviewedDialogListener {
    void setDialogNext(String data, String sBqsdate);

    void setDialogBh(String msg);

    void setDialogSm();

    void setDialogTg(String entryNo);
}
