// Stand-in for Baidu OCR SDK (ocr-sdk): why an OCR request failed.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    /** The stand-in's only error: Baidu's recognition service is not available. */
    public static final int SERVICE_UNAVAILABLE = 283502;

    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
