/*
 * An untyped confirmation callback; callers pass any Object, and receivers must cast it to the
 * type they expect.
 */
package com.velvorio.listeners;

public interface ConfirmListener {

    void confirm(Object data);
}
