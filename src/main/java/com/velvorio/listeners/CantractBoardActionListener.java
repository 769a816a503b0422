/*
 * Contract-board outcomes: a chosen ElectronicsContractVO, a cancel, or an empty board.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.ElectronicsContractVO;

public interface CantractBoardActionListener {
    void onBoardSelect(ElectronicsContractVO contract);
    void onBoardCancel();
    void onBoardEmpty();
}
