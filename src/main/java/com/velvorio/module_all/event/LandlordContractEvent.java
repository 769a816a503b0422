package com.velvorio.module_all.event;

/**
 * A landlord contract changed: the kind of change (type) and its contractId.
 */
public class LandlordContractEvent {
    private int type;
    private String contractId;

    /**
     * Type values are not checked here; sender and receiver must agree on their meaning.
     */
    public LandlordContractEvent(int type, String contractId) {
        this.type = type;
        this.contractId = contractId;
    }

    public int getType() {
        return type;
    }

    public String getContractId() {
        return contractId;
    }
}
