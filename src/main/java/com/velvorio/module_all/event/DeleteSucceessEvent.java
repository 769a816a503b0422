/*
 * Has no fields or logic; the class itself is the whole message.
 */
package com.velvorio.module_all.event;

/**
 * 删除成功的
 */
public class DeleteSucceessEvent {
    public DeleteSucceessEvent( ) {
    }
}
