// Stand-in for HiAI ASR SDK (com.huawei.hiai.asr): what an app hears from AsrRecognizer.
package com.huawei.hiai.asr;

import android.os.Bundle;

public interface AsrListener {
    void onInit(Bundle params);

    void onBeginningOfSpeech();

    void onRmsChanged(float rmsdB);

    void onBufferReceived(byte[] buffer);

    void onEndOfSpeech();

    void onError(int error);

    void onResults(Bundle results);

    void onPartialResults(Bundle partialResults);

    void onEnd();

    void onEvent(int eventType, Bundle params);

    void onLexiconUpdated(String lexicon, int result);

    void onRecordStart();

    void onRecordEnd();

    void onServiceConnected();

    void onServiceDisconnected();
}
