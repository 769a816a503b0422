// Stand-in for vivo Push SDK (com.vivo.push): the SDK's one background worker.
package com.vivo.push.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadManager {
    private static ExecutorService executor;

    private ThreadManager() {
    }

    public static synchronized ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "vivo-push");
                t.setDaemon(true);
                return t;
            });
        }
        return executor;
    }
}
