/*
 * A request body whose single id is filed into one of three fields chosen by receiveType; a second
 * constructor carries an income status object instead of an id.
 */
package com.velvorio.module_all.body;

import com.velvorio.module_zz.model.IncomeUpdateStatusDTO;

public class QrCodeBody {

    /**
     * landlordOrderPaymentId : 0
     * receiveType : 0
     * payClientSource : yjw_house
     */

    private long landlordOrderPaymentId;
    private long earnestId;//定金id
    private long arrearsId;//尾款id
    private int receiveType;
    private String payClientSource;
    private IncomeUpdateStatusDTO incomeUpdateStatusDTO;

    /**
     * A receiveType of 4 stores the id as landlordOrderPaymentId, 2 stores it as earnestId, and 3
     * stores it as arrearsId. Any other value stores it nowhere and leaves all three at 0. For
     * example, (99, 2, src) gives earnestId 99.
     */
    public QrCodeBody(long landlordOrderPaymentId, int receiveType, String payClientSource) {
        if (receiveType == 4) {
            this.landlordOrderPaymentId = landlordOrderPaymentId;
        } else if (receiveType == 2) {
            earnestId = landlordOrderPaymentId;
        } else if (receiveType == 3) {
            arrearsId = landlordOrderPaymentId;
        }
        this.receiveType = receiveType;
        this.payClientSource = payClientSource;
    }

    /**
     * Leaves all three id fields at 0 and keeps only the DTO, the type and the source.
     */
    public QrCodeBody(IncomeUpdateStatusDTO incomeUpdateStatusDTO, int receiveType, String payClientSource) {
        this.incomeUpdateStatusDTO = incomeUpdateStatusDTO;
        this.receiveType = receiveType;
        this.payClientSource = payClientSource;
    }
}
