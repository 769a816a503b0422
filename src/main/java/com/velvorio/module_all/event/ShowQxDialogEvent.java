/*
 * Adds nothing to BaseEvent; it only forwards its message and result strings.
 */
package com.velvorio.module_all.event;

public class ShowQxDialogEvent extends BaseEvent {

    public ShowQxDialogEvent(String msg, String result) {
        super(msg, result);
    }
}
