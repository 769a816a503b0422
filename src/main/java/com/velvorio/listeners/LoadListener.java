/*
 * Two list callbacks: load the next page, or load again.
 */
package com.velvorio.listeners;

public interface LoadListener {
    void loadMore();
    void loadAgain();
}
