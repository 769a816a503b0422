/*
 * A single no-argument callback, OnViewReady, that signals the view is ready.
 */
package com.velvorio.listeners;

public interface FragmentReadyListener {
    void OnViewReady();
}
