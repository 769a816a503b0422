// Stand-in for HiAI Foundation (com.huawei.hiai.pdk): the engine's plugin service interface. The
// HiAI engine is not present here, so only a binder from this process is understood
// (Stub.asInterface gives null for any other).
package com.huawei.hiai.pdk.pluginservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPluginService extends IInterface {
    /** The binder of one engine plugin (65536: speech recognition). */
    IBinder getSplitBinder(int pluginType) throws RemoteException;

    /**
     * There is no onTransact, so calls from other processes are not dispatched, unlike generated
     * AIDL.
     */
    abstract class Stub extends Binder implements IPluginService {
        private static final String DESCRIPTOR = "com.huawei.hiai.pdk.pluginservice.IPluginService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPluginService asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IPluginService ? (IPluginService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
