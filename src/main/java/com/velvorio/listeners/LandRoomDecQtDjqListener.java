/*
 * Reports a list position together with start and end strings.
 */
package com.velvorio.listeners;

public interface LandRoomDecQtDjqListener {
    void setPosition(int position, String start, String end);
}
