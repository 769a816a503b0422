/*
 * A single no-argument endActivity callback; what it does is up to the implementer.
 */
package com.velvorio.listeners;

public interface AddDjqListener {
    void endActivity();
}
