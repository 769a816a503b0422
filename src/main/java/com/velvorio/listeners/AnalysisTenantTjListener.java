/*
 * A single no-argument callback, tjSm, triggered by whatever holds the listener.
 */
package com.velvorio.listeners;

public interface AnalysisTenantTjListener {
    void tjSm();
}
