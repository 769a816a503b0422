/*
 * Client front end for a bound speech recognition service. Each public call wraps its request in a
 * Message and posts it to a worker Handler on one background HandlerThread that all instances
 * share. There the request runs against the bound IAsrService, or waits in mPendingTasks if the
 * binder has not arrived yet. init must come first: it creates the callback handler on the
 * caller's looper (or the worker looper), attaches it to the binder-side listener and starts the
 * bind. On connection, onHiAiServiceConnected resolves the service interface, notifies the app and
 * replays queued requests, while service callbacks travel through InternalAsrServerListener to
 * InternalHandle and on to the app's AsrListener.
 */
package com.huawei.hiai.asr;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import com.huawei.hiai.pdk.pluginservice.IPluginService;
import com.huawei.hiai.pdk.utils.HiAILog;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * <p>
 * This class provides access to the speech recognition service. This service allows access to the
 * speech recognizer. Do not instantiate this class directly, instead, call
 * {@link AsrRecognizer#createAsrRecognizer(Context)}.
 * </p>
 */
public class AsrRecognizer {
    private static final String TAG = "AsrRecognizer";

    /**
     * Sent to the service in two ways: as an Intent extra under SDK_VERSION_NAME in handleInit,
     * and as the argument to checkServerVersion before a lexicon update.
     */
    private static final int SDK_VERSION_CODE = 2;

    private static final String SDK_VERSION_NAME = "com.huawei.hiai.asr.sdk.version";

    private static final boolean IS_DBG = false;

    /**
     * Set on the worker thread when the binder arrives and cleared on disconnect or destroy. While
     * it is null, handlePutMessage queues or drops requests instead of running them.
     */
    private IAsrService mService;
    /**
     * Non-null from the first bind attempt in connectToService until handleDestroy.
     * handlePutMessage uses it to tell "bind started, queue the request" from "no bind, drop it".
     */
    private Connection mConnection;
    /**
     * Created by init on the callback looper; turns listener messages into AsrListener calls on
     * that looper.
     */
    private InternalHandle mInternalHandler = null;
    /**
     * Per-instance worker handler on the shared thread; requests, init setup and, when possible,
     * connection callbacks all run through it. Reads and posts are done under HANDLER_LOCK.
     */
    private Handler mHandler = null;

    /**
     * Binder callback object passed to every service call. It is set to null on disconnect and
     * destroy, then rebuilt by init or by the next connection.
     */
    private InternalAsrServerListener mListener = new InternalAsrServerListener();

    private final Context mContext;

    /**
     * Inner request messages (MSG_START and so on) that arrived before the binder. They are
     * replayed in FIFO order on connect and cleared on disconnect and destroy.
     */
    private final LinkedBlockingQueue<Message> mPendingTasks = new LinkedBlockingQueue<>();

    private static final int MSG_START = 1;

    private static final int MSG_STOP = 2;

    private static final int MSG_CANCEL = 3;

    private static final int MSG_INIT = 4;

    private static final int MSG_UPDATE_LEXICON = 5;

    private static final int MSG_WRITE_PCM = 6;

    private static final int MSG_DESTROY = 7;

    /**
     * Wrapper code: obj holds another request Message, so the decision to run, queue or drop it is
     * made on the worker thread when it is handled.
     */
    private static final int MSG_PUT_MESSAGE = 8;

    /**
     * Static, so every recognizer instance shares one worker thread; getWorkThreadLooper recreates
     * it if it is no longer alive.
     */
    private static HandlerThread sHandlerThread;

    /**
     * THREAD_LOCK guards creation of sHandlerThread only; HANDLER_LOCK guards mHandler and the
     * wiring of the listener's callback handler.
     */
    private static final Object THREAD_LOCK = new Object();
    private static final Object HANDLER_LOCK = new Object();

    /**
     * Moves bind callbacks onto the worker handler so they are ordered with the requests handled
     * there. If there is no handler or post returns false, the work runs directly on the thread
     * that delivered the callback.
     */
    private class Connection implements ServiceConnection {

        @Override
        public void onServiceConnected(final ComponentName name, final IBinder service) {
            HiAILog.w(TAG, "onServiceConnected");
            boolean result = false;
            synchronized (HANDLER_LOCK) {
                if (mHandler != null) {
                    result = mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onHiAiServiceConnected(name, service);
                        }
                    });
                }
            }
            if (!result) {
                onHiAiServiceConnected(name, service);
            }
        }

        @Override
        public void onServiceDisconnected(final ComponentName name) {
            boolean result = false;
            synchronized (HANDLER_LOCK) {
                if (mHandler != null) {
                    result = mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onHiAiServiceDisconnected(name);
                        }
                    });
                }
            }
            if (!result) {
                onHiAiServiceDisconnected(name);
            }

            HiAILog.d(TAG, "onServiceDisconnected - Success");
        }
    }

    /**
     * Example: for an engine that passes isSupportPlugin, the received binder is a plugin service,
     * and the ASR interface is the sub-binder it returns for the fixed argument 65536; otherwise
     * the binder is the ASR interface itself. A RemoteException leaves mService null, which is
     * logged, but the connected notice and the replay still happen.
     */
    private void onHiAiServiceConnected(ComponentName name, IBinder service) {
        if (RecognizerUtil.isSupportPlugin(mContext)) {
            IPluginService iPluginService = IPluginService.Stub.asInterface(service);
            try {
                // split binder of the ASR plugin
                IBinder iBinder = iPluginService.getSplitBinder(65536);
                mService = IAsrService.Stub.asInterface(iBinder);
                HiAILog.w(TAG, "onServiceConnected getBinder.");
            } catch (RemoteException e) {
                HiAILog.w(TAG, "onServiceConnected RemoteException!");
            }
        } else {
            mService = IAsrService.Stub.asInterface(service);
        }
        // mListener is null after an earlier disconnect; rebuilding it and attaching the current
        // callback handler lets later service calls report back to the app.
        if (mListener == null) {
            mListener = new InternalAsrServerListener();
            synchronized (HANDLER_LOCK) {
                mListener.setListenerHandler(mInternalHandler);
            }
        }
        if (mService == null) {
            HiAILog.e(TAG, "mService = null");
        }
        HiAILog.d(TAG, "onServiceConnected - Success");
        // Sent only if init has already created the callback handler; this notice goes to the
        // callback looper, separately from the replayed requests on the worker handler.
        if (mInternalHandler != null) {
            Message.obtain(mInternalHandler, InternalAsrServerListener.MSG_SERVICE_CONNECTED, null).sendToTarget();
        }
        // Replays requests made while the bind was still in progress.
        executePendingTasks();
    }

    /**
     * Drops the service, the callback object and every queued request. mConnection stays set, so
     * requests made afterwards are queued again until the binding delivers a new connection.
     */
    private void onHiAiServiceDisconnected(ComponentName name) {
        mService = null;
        mListener = null;
        mPendingTasks.clear();
        if (mInternalHandler != null) {
            Message.obtain(mInternalHandler, InternalAsrServerListener.MSG_SERVICE_DISCONNECTED, null).sendToTarget();
        }
    }

    @Deprecated
    public void startPermissionRequestForEngine() {
        HiAILog.e(TAG, "permission will request by engine self");
    }

    /**
     * Moves every queued inner message to the worker handler in FIFO order. There each one goes
     * straight to handleWorkHandlerMessage by its own code, not back through handlePutMessage.
     * Nothing happens if the queue is empty or mHandler is null.
     */
    private void executePendingTasks() {
        synchronized (HANDLER_LOCK) {
            if (mPendingTasks.isEmpty() || mHandler == null) {
                return;
            }
            HiAILog.d(TAG, "handle pending tasks");
            while (!mPendingTasks.isEmpty()) {
                Message message = mPendingTasks.poll();
                // poll can return null if destroy cleared the queue from another thread between
                // isEmpty and poll.
                if (message == null) {
                    continue;
                }
                mHandler.sendMessage(message);
            }
        }
    }

    /**
     * Connects to the server
     */
    private void connectToService() {
        // Only the first call binds; later init calls reuse the existing connection. A failed bind
        // is reported as error 5 through mListener, which init has already attached to the
        // callback handler.
        if (mConnection == null) {
            mConnection = new Connection();
            if (!RecognizerUtil.connectToService(mContext, mConnection)) {
                HiAILog.i(TAG, "will send error message to client");
                mListener.onError(5);
            }
        }
    }

    /**
     * Return the Asr service instance.
     */
    private IAsrService checkOpenConnection() {
        // Returns the current service. When not connected it reports error 5 (if a callback object
        // exists) and returns null, so the calling handler skips its request.
        if (mService != null) {
            return mService;
        } else {
            if (mListener != null) {
                mListener.onError(5);
            }
            HiAILog.e(TAG, "not connected to the recognition service");
            return null;
        }
    }

    /**
     * Tries the request codes first, then MSG_PUT_MESSAGE; each part returns false for codes it
     * does not handle, and only a code unknown to both is logged.
     */
    private void handleWorkHandlerMessage(Message msg) {
        if (handleMessagePart1(msg)) {
            return;
        }
        if (handleMessagePart2(msg)) {
            return;
        }
        HiAILog.i(TAG, "unknown message");
    }

    /**
     * A known code whose obj has the wrong type is consumed without action and still counts as
     * handled.
     */
    private boolean handleMessagePart1(Message msg) {
        boolean flag = true;
        if (msg == null) {
            HiAILog.d(TAG, "handleMessage,message is null");
            return false;
        }

        Object params = msg.obj;
        switch (msg.what) {
            case MSG_START:
                if (params instanceof Intent) {
                    handleStartListening((Intent) params);
                }
                break;
            case MSG_STOP:
                handleStopMessage();
                break;
            case MSG_CANCEL:
                handleCancelMessage();
                break;
            case MSG_INIT:
                if (params instanceof InitArgs) {
                    handleInit((InitArgs) params);
                }
                break;
            case MSG_UPDATE_LEXICON:
                if (params instanceof Intent) {
                    handleUpdateLexicon((Intent) params);
                }
                break;
            case MSG_WRITE_PCM:
                if (params instanceof byte[]) {
                    // arg1 carries the byte count passed to writePcm.
                    handleWritePcm((byte[]) params, msg.arg1);
                }
                break;
            case MSG_DESTROY:
                handleDestroy();
                break;
            default:
                flag = false;
                break;
        }
        return flag;
    }

    private boolean handleMessagePart2(Message msg) {
        if (msg == null) {
            HiAILog.d(TAG, "handleMessage,message is null");
            return false;
        }

        switch (msg.what) {
            case MSG_PUT_MESSAGE:
                handlePutMessage(msg);
                break;
            default:
                HiAILog.d(TAG, "handleMessage default");
                return false;
        }
        return true;
    }

    /**
     * Creates an instance of the ASR class.
     *
     * @param context a reference to the application context
     * @return an instance of AsrRecognizer
     * @throws IllegalArgumentException is thrown if context is null
     */
    public static AsrRecognizer createAsrRecognizer(Context context) {
        // Throws IllegalArgumentException for a null context; any non-null context is stored as
        // given.
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null)");
        }
        return new AsrRecognizer(context);
    }

    /**
     * Builds this instance's worker handler on the shared thread, so requests from all instances
     * run one after another on that single thread.
     */
    private AsrRecognizer(Context context) {
        mContext = context;
        synchronized (HANDLER_LOCK) {
            mHandler = new Handler(getWorkThreadLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    handleWorkHandlerMessage(msg);
                }
            };
        }
    }

    /**
     * App must call init() first, then can send Intent for recognition.
     *
     * @param intent Intent.
     * @param listener callback for listening event. The recognition events' callback are in the
     *        listener.
     */
    public void init(final Intent intent, final AsrListener listener) {
        // Callbacks go to the caller's thread if it has a Looper (for example the main thread);
        // otherwise they go to the shared worker thread.
        Looper callbackLooper = Looper.myLooper();
        if (callbackLooper == null) {
            callbackLooper = getWorkThreadLooper();
        }
        final Looper listenerCallbackLooper = callbackLooper;

        // Runs on the worker thread ahead of the MSG_INIT wrapper posted next. The callback
        // handler and mConnection therefore exist before that request is examined.
        postRunnable(new Runnable() {
            @Override
            public void run() {
                mInternalHandler = new InternalHandle(listenerCallbackLooper);
                mInternalHandler.setAsrListener(listener);

                if (mListener == null) {
                    mListener = new InternalAsrServerListener();
                }
                synchronized (HANDLER_LOCK) {
                    mListener.setListenerHandler(mInternalHandler);
                }
                connectToService();
            }
        });
        // Trace: the runnable has set mConnection, so when the wrapped MSG_INIT is handled
        // mService is still null and it is queued. onHiAiServiceConnected later replays it, and
        // handleInit sends the intent to the service.
        putMessage(Message.obtain(null, MSG_INIT, new InitArgs(intent, listener)));
    }

    /**
     * Update lexicon.
     * Result of updating will callback to {@link AsrListener#onLexiconUpdated(String, int)}.
     * @param intent Intent.
     * @throws IllegalArgumentException is thrown when intent is null
     */
    public void updateLexicon(Intent intent) {
        if (intent == null) {
            throw new IllegalArgumentException("intent must not be null");
        }
        // As with every request, a call made before init finds mConnection null in
        // handlePutMessage and is dropped.
        putMessage(Message.obtain(null, MSG_UPDATE_LEXICON, intent));
    }

    /**
     * Start listening speech and recognition. Recording events and final or mid results will be notified through
     * callbacks. If something wrong happened, error code will send though
     * callback {@link AsrListener#onError(int)}.
     * @param intent Intent.
     * @throws IllegalArgumentException is thrown when intent is null
     */
    public void startListening(Intent intent) {
        if (intent == null) {
            throw new IllegalArgumentException("intent must not be null");
        }
        putMessage(Message.obtain(null, MSG_START, intent));
    }

    /**
     * Write pcm audio stream to engine for ASR recognition.
     *
     * @param buffer pcm audio buffer
     * @param length pcm audio buffer length
     */
    public void writePcm(byte[] buffer, int length) {
        // The length travels in arg1 and the buffer in obj; arg2 is unused.
        putMessage(Message.obtain(null, MSG_WRITE_PCM, length, 0, buffer));
    }

    public void stopListening() {
        putMessage(Message.obtain(null, MSG_STOP));
    }

    public void cancel() {
        putMessage(Message.obtain(null, MSG_CANCEL));
    }

    /**
     * Asks the service whether it accepts SDK_VERSION_CODE before updating. A rejected version is
     * reported as error 15; a RemoteException or SecurityException from either call is reported as
     * error 24.
     */
    private void handleUpdateLexicon(Intent recognizerIntent) {
        IAsrService service = checkOpenConnection();
        if (service == null) {
            return;
        }

        try {
            if (service.checkServerVersion(SDK_VERSION_CODE)) {
                service.updateLexicon(recognizerIntent, mListener);
            } else {
                mListener.onError(15);
            }
        } catch (RemoteException | SecurityException e) {
            HiAILog.e(TAG, "updateLexicon() failed", e);
            mListener.onError(24);
        }
    }

    /**
     * Same pattern as the other request handlers: nothing is sent when not connected
     * (checkOpenConnection has already reported), and a remote or security failure becomes error 5
     * on the listener.
     */
    private void handleWritePcm(byte[] buffer, int length) {
        IAsrService service = checkOpenConnection();
        if (service == null) {
            return;
        }

        try {
            service.writePcm(buffer, length, mListener);
        } catch (RemoteException | SecurityException e) {
            HiAILog.e(TAG, "writePcm() failed", e);
            mListener.onError(5);
        }
    }

    private void handleStartListening(Intent recognizerIntent) {
        IAsrService service = checkOpenConnection();
        if (service == null) {
            return;
        }

        try {
            service.startListening(recognizerIntent, mListener);
        } catch (RemoteException | SecurityException e) {
            HiAILog.e(TAG, "startListening() failed", e);
            mListener.onError(5);
        }
    }

    private void handleStopMessage() {
        IAsrService service = checkOpenConnection();
        if (service == null) {
            return;
        }
        try {
            service.stopListening(mListener);
        } catch (RemoteException | SecurityException e) {
            HiAILog.e(TAG, "stopListening() failed", e);
            mListener.onError(5);
        }
    }

    private void handleCancelMessage() {
        IAsrService service = checkOpenConnection();
        if (service == null) {
            return;
        }
        try {
            service.cancel(mListener);
        } catch (RemoteException | SecurityException e) {
            HiAILog.e(TAG, "cancel() failed", e);
            mListener.onError(5);
        }
    }

    /**
     * Adds the SDK version extra to the app's own Intent object, then passes it to the service. A
     * null intent is ignored after the connection check, and a failure reports error 23.
     */
    private void handleInit(InitArgs args) {
        IAsrService service = checkOpenConnection();
        if (service == null) {
            return;
        }
        if (args.intent == null) {
            return;
        }

        try {
            args.intent.putExtra(SDK_VERSION_NAME, SDK_VERSION_CODE);

            service.init(args.intent, mListener);
            HiAILog.d(TAG, "service init command succeeded");
        } catch (RemoteException | SecurityException e) {
            HiAILog.e(TAG, "init() failed", e);
            mListener.onError(23);
        }
    }

    /**
     * Carries both init arguments in a single Message obj.
     */
    private static class InitArgs {
        private final Intent intent;
        private final AsrListener listener;

        InitArgs(Intent intent, AsrListener listener) {
            this.intent = intent;
            this.listener = listener;
        }
    }

    /**
     * Runs on the worker thread: cancels, then destroys, the session on the service; detaches the
     * app listener so InternalHandle discards callbacks still queued; clears queued requests and
     * unbinds. Nulling mConnection afterwards makes later requests be dropped rather than queued.
     */
    private void handleDestroy() {
        HiAILog.i(TAG, "handleDestroy");
        if (mService != null) {
            try {
                mService.cancel(mListener);
                mService.destroy(mListener);
            } catch (RemoteException | SecurityException e) {
                HiAILog.e(TAG, "destroy() failed");
            }
        }
        synchronized (HANDLER_LOCK) {
            if (mInternalHandler != null) {
                mInternalHandler.setAsrListener(null);
            }
        }
        mPendingTasks.clear();

        if (mConnection != null) {
            try {
                // unbindService throws IllegalArgumentException when the connection is not bound;
                // catching it lets teardown finish.
                mContext.unbindService(mConnection);
            } catch (IllegalArgumentException | SecurityException e) {
                HiAILog.e(TAG, "destroy exception,e:" + e.getMessage());
            }
        }
        mConnection = null;
        mService = null;
        mListener = null;
        HiAILog.i(TAG, "handleDestroy completed");
    }

    /**
     * Destroys the recognition client and releases all of the resources. the listener callback will no longer work.
     */
    public void destroy() {
        // Removes every not-yet-run message and runnable of this instance's handler, including
        // earlier requests, then schedules the teardown. The thread is shared, so other instances'
        // work stays queued.
        removeCallbacksAndMessages();
        mPendingTasks.clear();
        putMessage(Message.obtain(null, MSG_DESTROY));
    }

    /**
     * The wrapper defers the run/queue/drop decision to handling time on the worker thread, where
     * mService and mConnection are read.
     */
    private void putMessage(Message message) {
        sendMessageToWorkHandler(Message.obtain(null, MSG_PUT_MESSAGE, message));
    }

    /**
     * Three outcomes: connected runs the inner request now; bind started but not connected queues
     * it; no connection (before init or after destroy) drops it without an error.
     */
    private void handlePutMessage(Message msg) {
        if (msg == null) {
            return;
        }
        if (!(msg.obj instanceof Message)) {
            return;
        }
        Message message = (Message) msg.obj;
        if (mService == null) {
            if (!isConnectionNull()) {
                mPendingTasks.offer(message);
            }
        } else {
            handleWorkHandlerMessage(message);
        }
    }

    private boolean isConnectionNull() {
        return (mConnection == null);
    }

    /**
     * Starts the shared thread lazily and replaces it if it has died; getLooper waits until the
     * new thread has prepared its looper.
     */
    private Looper getWorkThreadLooper() {
        synchronized (THREAD_LOCK) {
            if (sHandlerThread == null || !sHandlerThread.isAlive()) {
                HiAILog.i(TAG, "new thread");
                sHandlerThread = new HandlerThread(TAG);
                sHandlerThread.start();
            }
            return sHandlerThread.getLooper();
        }
    }

    /**
     * Runs on the callback looper chosen in init and turns listener message codes into AsrListener
     * calls. After destroy sets the listener to null, any messages still queued are discarded.
     */
    private static class InternalHandle extends Handler {
        private AsrListener listener;

        private InternalHandle(Looper looper) {
            super(looper);
        }

        private void setAsrListener(AsrListener listener) {
            this.listener = listener;
        }

        /**
         * Returns true when the listener is null, so dispatch stops without trying part 2.
         */
        private boolean handleMessagePart1(Message msg) {
            boolean flag = true;
            if (listener == null) {
                HiAILog.d(TAG, "handleMessagePart1 listener is null");
                return flag;
            }
            Object params = msg.obj;
            switch (msg.what) {
                case InternalAsrServerListener.MSG_ON_BEGINNING_OF_SPEECH:
                    listener.onBeginningOfSpeech();
                    break;
                case InternalAsrServerListener.MSG_ON_BUFFER_RECEIVED:
                    // Each payload is type-checked; a message with the wrong obj type is consumed
                    // without calling the listener.
                    if (params instanceof byte[]) {
                        listener.onBufferReceived((byte[]) params);
                    }
                    break;
                case InternalAsrServerListener.MSG_ON_END_OF_SPEECH:
                    listener.onEndOfSpeech();
                    break;
                case InternalAsrServerListener.MSG_ON_ERROR:
                    if (params instanceof Integer) {
                        listener.onError((Integer) params);
                    }
                    break;
                case InternalAsrServerListener.MSG_ON_INIT:
                    if (params instanceof Bundle) {
                        listener.onInit((Bundle) params);
                    }
                    break;
                case InternalAsrServerListener.MSG_ON_RESULTS:
                    if (params instanceof Bundle) {
                        listener.onResults((Bundle) params);
                    }
                    break;
                case InternalAsrServerListener.MSG_ON_PARTIAL_RESULTS:
                    if (params instanceof Bundle) {
                        listener.onPartialResults((Bundle) params);
                    }
                    break;
                default:
                    HiAILog.d(TAG, "mInternalHandler handleMessage default");
                    flag = false;
                    break;
            }
            return flag;
        }

        private boolean handleMessagePart2(Message msg) {
            boolean flag = true;
            if (listener == null) {
                HiAILog.d(TAG, "handleMessagePart2 listener is null");
                return flag;
            }
            Object params = msg.obj;
            switch (msg.what) {
                case InternalAsrServerListener.MSG_ON_RMS_CHANGED:
                    if (params instanceof Float) {
                        listener.onRmsChanged((Float) params);
                    }
                    break;
                case InternalAsrServerListener.MSG_ON_EVENT:
                    if (params instanceof Bundle) {
                        // arg1 holds the event type.
                        listener.onEvent(msg.arg1, (Bundle) params);
                    }
                    break;
                case InternalAsrServerListener.MSG_ON_END:
                    listener.onEnd();
                    break;
                case InternalAsrServerListener.MSG_ON_LEXICON_UPDATE:
                    if (params instanceof String) {
                        // arg1 holds the update result code.
                        listener.onLexiconUpdated((String) params, msg.arg1);
                    }
                    break;
                case InternalAsrServerListener.MSG_ON_RECORD_START:
                    listener.onRecordStart();
                    break;
                case InternalAsrServerListener.MSG_ON_RECORD_END:
                    listener.onRecordEnd();
                    break;
                // These two codes come from AsrRecognizer's connection handling, not from the
                // service.
                case InternalAsrServerListener.MSG_SERVICE_CONNECTED:
                    listener.onServiceConnected();
                    break;
                case InternalAsrServerListener.MSG_SERVICE_DISCONNECTED:
                    listener.onServiceDisconnected();
                    break;
                default:
                    flag = false;
                    HiAILog.d(TAG, "mInternalHandler handleMessage default");
                    break;
            }
            return flag;
        }

        @Override
        public void handleMessage(Message msg) {
            if (listener == null) {
                HiAILog.d(TAG, "handleMessage listener is null");
                return;
            }
            if (handleMessagePart1(msg)) {
                return;
            }
            if (handleMessagePart2(msg)) {
                return;
            }
            HiAILog.d(TAG, "unknown message");
        }
    }

    /**
     * Does nothing if the runnable or mHandler is null.
     */
    private void postRunnable(Runnable runnable) {
        synchronized (HANDLER_LOCK) {
            if (runnable != null && mHandler != null) {
                mHandler.post(runnable);
            }
        }
    }

    /**
     * The message is silently not sent if mHandler is null.
     */
    private void sendMessageToWorkHandler(Message message) {
        synchronized (HANDLER_LOCK) {
            if (mHandler != null) {
                mHandler.sendMessage(message);
            }
        }
    }

    private void removeCallbacksAndMessages() {
        synchronized (HANDLER_LOCK) {
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }
        }
    }
}
