// Stand-in for HiAI ASR SDK (com.huawei.hiai.asr): the engine's speech recognition service
// interface. The HiAI engine is not present here, so only a binder from this process is
// understood (Stub.asInterface gives null for any other).
package com.huawei.hiai.asr;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IAsrService extends IInterface {
    boolean checkServerVersion(int sdkVersion) throws RemoteException;

    void init(Intent intent, IAsrListener listener) throws RemoteException;

    void updateLexicon(Intent intent, IAsrListener listener) throws RemoteException;

    void writePcm(byte[] buffer, int length, IAsrListener listener) throws RemoteException;

    void startListening(Intent intent, IAsrListener listener) throws RemoteException;

    void stopListening(IAsrListener listener) throws RemoteException;

    void cancel(IAsrListener listener) throws RemoteException;

    void destroy(IAsrListener listener) throws RemoteException;

    /**
     * There is no onTransact, so incoming calls are not dispatched, unlike a generated AIDL stub.
     */
    abstract class Stub extends Binder implements IAsrService {
        private static final String DESCRIPTOR = "com.huawei.hiai.asr.IAsrService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IAsrService asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IAsrService ? (IAsrService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
