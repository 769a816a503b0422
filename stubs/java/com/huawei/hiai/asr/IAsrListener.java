// Stand-in for HiAI ASR SDK (com.huawei.hiai.asr): the engine's callback interface towards the app
// process. Calls arrive only from this process here (no HiAI engine).
package com.huawei.hiai.asr;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IAsrListener extends IInterface {
    void onBeginningOfSpeech() throws RemoteException;

    void onBufferReceived(byte[] buffer) throws RemoteException;

    void onEndOfSpeech() throws RemoteException;

    void onRecordEnd() throws RemoteException;

    void onError(int errorCode) throws RemoteException;

    void onInit(Bundle params) throws RemoteException;

    void onRecordStart() throws RemoteException;

    void onResults(Bundle results) throws RemoteException;

    void onPartialResults(Bundle partialResults) throws RemoteException;

    void onRmsChanged(float rmsdB) throws RemoteException;

    void onEnd() throws RemoteException;

    void onEvent(int eventType, Bundle params) throws RemoteException;

    void onLexiconUpdated(String lexicon, int result) throws RemoteException;

    abstract class Stub extends Binder implements IAsrListener {
        private static final String DESCRIPTOR = "com.huawei.hiai.asr.IAsrListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IAsrListener asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            // A binder from another process gives null here. An AIDL-generated Stub wraps such a
            // binder in a Proxy that forwards calls.
            return local instanceof IAsrListener ? (IAsrListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
