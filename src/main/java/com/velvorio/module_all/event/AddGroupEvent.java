package com.velvorio.module_all.event;

import java.util.List;

/**
 * Group names entered in the add-group dialogs, posted for the delivery template fragments to save.
 */
public class AddGroupEvent {
    private List<String> groups;

    public AddGroupEvent(List<String> groups) {
        this.groups = groups;
    }

    /**
     * Returns the list passed in, not a copy, so receivers share it with the sender.
     */
    public List<String> getGroups() {
        return groups;
    }
}
