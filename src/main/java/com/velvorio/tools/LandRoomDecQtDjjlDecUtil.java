/*
 * Decides whether an action on a deposit record may go ahead, given the record's integer status,
 * and shows a toast through ToasterUtils whenever it refuses. The four public checkedX wrappers
 * each pass one action code into checked, which switches first on the status and, for status 2
 * only, on the action. Callers should act only on a true result, because the refusal message has
 * already been shown by the time false is returned.
 */
package com.velvorio.tools;

import android.text.TextUtils;

/**
 * Describe: 订金状态校验工具类
 */
public class LandRoomDecQtDjjlDecUtil {
    private static final int EARNEST_STATUS_NOT_SIGNED = 1;
    private static final int EARNEST_STATUS_SIGNED = 2;
    private static final int EARNEST_STATUS_CANCEL_MANUALLY = 3;
    private static final int EARNEST_STATUS_CANCEL_AUTOMATICALLY = 4;
    private static final int EARNEST_STATUS_TRANSFERRED = 5;

    private static final int CHECKED_CANCEL = 1;
    private static final int CHECKED_CONVERT_CONTRACT = 2;
    private static final int CHECKED_DEPOSIT_TRANSFER = 3;
    private static final int CHECKED_SEND_RECEIPT = 4;

    public static boolean isSign(String states) {
        // TextUtils.equals accepts null, so null or any text other than exactly "1" (such as " 1"
        // or "01") gives false.
        return TextUtils.equals(states, "1");
    }

    public static boolean checkedCancel(int earnestStatus) {
        return checked(earnestStatus, CHECKED_CANCEL);
    }

    public static boolean checkedConvertContract(int earnestStatus) {
        return checked(earnestStatus, CHECKED_CONVERT_CONTRACT);
    }

    public static boolean checkedDepositTransfer(int earnestStatus) {
        return checked(earnestStatus, CHECKED_DEPOSIT_TRANSFER);
    }

    public static boolean checkedSendReceipt(int earnestStatus) {
        return checked(earnestStatus, CHECKED_SEND_RECEIPT);
    }

    /**
     * 订金状态[EARNEST_STATUS_NOT_SIGNED(1), "未签约"],
     * [EARNEST_STATUS_SIGNED(2), "已签约"],
     * [EARNEST_STATUS_CANCEL_MANUALLY(3), "已取消"],
     * [EARNEST_STATUS_CANCEL_AUTOMATICALLY(4), "已取消(过时作废)"],
     * [EARNEST_STATUS_TRANSFERRED(5), "已转移"]
     *
     * @param earnestStatus 订金状态
     * @return
     */
    public static boolean checked(int earnestStatus, int type) {
        // Worked cases: status 1 allows every action, and status 2 allows only
        // CHECKED_SEND_RECEIPT. Statuses 3 and 4 share the cancel toast, and 5 gives the
        // transferred toast. For example, checked(4, CHECKED_SEND_RECEIPT) shows a toast and
        // returns false.
        switch (earnestStatus) {
            case EARNEST_STATUS_NOT_SIGNED:
                return true;
            case EARNEST_STATUS_SIGNED:
                switch (type) {
                    case CHECKED_CONVERT_CONTRACT:
                        ToasterUtils.show("只有尚未签约才能转为签约");
                        break;
                    case CHECKED_DEPOSIT_TRANSFER:
                        ToasterUtils.show("只有尚未签约才能定金转移");
                        break;
                    case CHECKED_SEND_RECEIPT:
                        return true;
                    case CHECKED_CANCEL:
                    // Any unrecognised action code for a status-2 deposit lands here, so type 9,
                    // for example, shows the cancel-deposit message and is refused.
                    default:
                        ToasterUtils.show("只有尚未签约才能取消定金");
                        break;
                }
                // Reached by every status-2 action except send-receipt, after that action's toast
                // has been shown.
                return false;
            case EARNEST_STATUS_CANCEL_MANUALLY:
            case EARNEST_STATUS_CANCEL_AUTOMATICALLY:
                showCancelMessage();
                return false;
            case EARNEST_STATUS_TRANSFERRED:
                showTransferredMessage();
                return false;
            // Statuses outside 1 to 5, such as 0 or 6, are allowed without any toast.
            default:
                return true;
        }

    }

    private static void showCancelMessage() {
        ToasterUtils.show("当前定金已取消，不可操作");
    }

    private static void showTransferredMessage() {
        ToasterUtils.show("当前定金已转移，不可操作");
    }
}
