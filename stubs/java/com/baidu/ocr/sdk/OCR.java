// Stand-in for Baidu OCR SDK (ocr-sdk): Baidu's recognition service cannot be reached, so every
// request (the access token included) ends in the listener's onError with "not recognised",
// delivered on the main thread.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

public class OCR {
    private static OCR instance;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) instance = new OCR();
        return instance;
    }

    private <T> void notRecognised(OnResultListener<T> listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new OCRError(OCRError.SERVICE_UNAVAILABLE,
                "not recognised: the OCR service is not available")));
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        notRecognised(listener);
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        notRecognised(listener);
    }

    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
        notRecognised(listener);
    }
}
