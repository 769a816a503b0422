/*
 * Only wraps a nested Position type that exposes a single name.
 */
package com.velvorio.module_zz.model;

public class PositionListModel {
    public static class Position {
        private String name;

        public String getName() {
            return name;
        }
    }
}
