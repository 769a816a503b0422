/*
 * Two callbacks: cwXq takes no arguments, and cwTime receives a time string.
 */
package com.velvorio.listeners;

public interface AnalysisBossCwListener {
    void cwXq();

    void cwTime(String time);
}
