/*
 * A selection contract for ElectronicsContractVO items: one callback reports a choice, and the
 * other queries whether an item is selected.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.ElectronicsContractVO;

public interface ContractBoardListener {
    void onContractSelect(ElectronicsContractVO contract);
    boolean isContractSelect(ElectronicsContractVO contract);
}
