/*
 * Binder callback object handed to the recognition service. Each callback packs its arguments into
 * a Message with one of the MSG_ codes and sends it to listenerHandler, moving delivery off the
 * binder thread onto the app's callback looper. Ints and floats are boxed into obj, except onEvent
 * and onLexiconUpdated, which put their int into both arg1 and arg2.
 */
package com.huawei.hiai.asr;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class InternalAsrServerListener extends IAsrListener.Stub {

    /**
     * Set by AsrRecognizer to its InternalHandle before service calls are made; every message is
     * built with it as target.
     */
    private Handler listenerHandler;

    protected static final int MSG_ON_BEGINNING_OF_SPEECH = 1;
    protected static final int MSG_ON_BUFFER_RECEIVED = 2;
    protected static final int MSG_ON_END_OF_SPEECH = 3;
    protected static final int MSG_ON_ERROR = 4;
    protected static final int MSG_ON_INIT = 5;
    protected static final int MSG_ON_RESULTS = 6;
    protected static final int MSG_ON_PARTIAL_RESULTS = 7;
    protected static final int MSG_ON_RMS_CHANGED = 8;
    protected static final int MSG_ON_EVENT = 9;
    protected static final int MSG_ON_END = 10;
    protected static final int MSG_ON_LEXICON_UPDATE = 11;
    protected static final int MSG_ON_RECORD_START = 12;
    protected static final int MSG_ON_RECORD_END = 13;
    /**
     * Not sent by this class; AsrRecognizer sends these two codes for bind and unbind events.
     */
    protected static final int MSG_SERVICE_CONNECTED = 14;
    protected static final int MSG_SERVICE_DISCONNECTED = 15;

    public void setListenerHandler(Handler handler) {
        listenerHandler = handler;
    }

    @Override
    public void onBeginningOfSpeech() {
        Message.obtain(listenerHandler, MSG_ON_BEGINNING_OF_SPEECH).sendToTarget();
    }

    @Override
    public void onBufferReceived(byte[] byteArr) {
        Message.obtain(listenerHandler, MSG_ON_BUFFER_RECEIVED, byteArr).sendToTarget();
    }

    @Override
    public void onEndOfSpeech() {
        Message.obtain(listenerHandler, MSG_ON_END_OF_SPEECH).sendToTarget();
    }

    @Override
    public void onRecordEnd() {
        Message.obtain(listenerHandler, MSG_ON_RECORD_END).sendToTarget();
    }

    @Override
    public void onError(int errorCode) {
        // Boxed to Integer, which InternalHandle checks with instanceof before calling onError.
        Message.obtain(listenerHandler, MSG_ON_ERROR, errorCode).sendToTarget();
    }

    @Override
    public void onInit(Bundle bundle) {
        Message.obtain(listenerHandler, MSG_ON_INIT, bundle).sendToTarget();
    }

    @Override
    public void onRecordStart() {
        Message.obtain(listenerHandler, MSG_ON_RECORD_START).sendToTarget();
    }

    @Override
    public void onResults(Bundle bundle) {
        Message.obtain(listenerHandler, MSG_ON_RESULTS, bundle).sendToTarget();
    }

    @Override
    public void onPartialResults(Bundle bundle) {
        Message.obtain(listenerHandler, MSG_ON_PARTIAL_RESULTS, bundle).sendToTarget();
    }

    @Override
    public void onRmsChanged(float rmsdB) {
        // Boxed to Float; InternalHandle checks for Float.
        Message.obtain(listenerHandler, MSG_ON_RMS_CHANGED, rmsdB).sendToTarget();
    }

    @Override
    public void onEnd() {
        Message.obtain(listenerHandler, MSG_ON_END).sendToTarget();
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
        // InternalHandle reads the event type from arg1.
        Message.obtain(listenerHandler, MSG_ON_EVENT, eventType, eventType, params).sendToTarget();
    }

    @Override
    public void onLexiconUpdated(String lexicon, int result) {
        // InternalHandle reads the result from arg1 and the lexicon name from obj.
        Message.obtain(listenerHandler, MSG_ON_LEXICON_UPDATE, result, result, lexicon).sendToTarget();
    }
}
