/*
 * The outer class only scopes Mini, a start and end pair of text values with a getter and setter
 * each.
 */
package com.velvorio.module_qtg.txapprove.model;

/**
 * Guaranteed-rent periods.
 */
public class MiniVO {
    /**
     * One period: start and end.
     */
    public static class Mini {
        /**
         * Nothing here checks that start comes before end.
         */
        private String start;
        private String end;

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }
    }
}
