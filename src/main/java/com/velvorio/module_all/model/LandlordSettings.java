package com.velvorio.module_all.model;

/**
 * Option lists of the landlord settings, as the other-info page reads them.
 */
public class LandlordSettings {
    /**
     * One option of a settings list.
     */
    public static class ChildOption {
    }

    /**
     * Static nested, so it can be created without a LandlordSettings instance.
     */
    public static class Pro {
    }
}
