/*
 * Immutable event carrying the list position of a deleted group row together with its Group; there
 * are no setters, so both stay as the constructor set them.
 */
package com.velvorio.module_all.event;

import com.velvorio.module_zz.model.Group;

/**
 * The group row at position was deleted.
 */
public class DeleteGroupEvent {
    private int position;
    private Group group;

    public DeleteGroupEvent(int position, Group group) {
        this.position = position;
        this.group = group;
    }

    public int getPosition() {
        return position;
    }

    public Group getGroup() {
        return group;
    }
}
