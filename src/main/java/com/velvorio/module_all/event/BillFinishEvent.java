/*
 * Carries no data; receivers react to the event's type alone.
 */
package com.velvorio.module_all.event;

public class BillFinishEvent {
    public BillFinishEvent() {
    }
}
