/*
 * Models one settings row with a list of options for an expandable list. The row's check flag and
 * each option's check flag are independent fields, so changing one leaves the others as they were.
 */
package com.velvorio.module_zz.approve.mode;

import java.util.List;

/**
 * One row of the approval settings list: its options, remark and whether the row is expanded.
 */
public class OpenApproveModel {
    /**
     * The field and the nested type share the name checkModel; Java resolves List<checkModel> to
     * the type, so both coexist. The list is null until setCheckModel runs.
     */
    private List<checkModel> checkModel;
    private String mark;
    private boolean check;

    public List<checkModel> getCheckModel() {
        return checkModel;
    }

    public void setCheckModel(List<checkModel> checkModel) {
        this.checkModel = checkModel;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * One option of a row: title, whether it is on, its remark and approval level.
     */
    public static class checkModel {
        private String title;
        private boolean check;
        private String mark;
        private int level;

        /**
         * Sets only the title, so check is false, mark null and level 0 until the setters are
         * called.
         */
        public checkModel(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }
}
