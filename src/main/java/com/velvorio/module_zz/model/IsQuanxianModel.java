/*
 * Holds fifteen boolean permission flags, each with an isQuanxianN getter and a setQuanxianN
 * setter. Every flag starts as true, so a new instance allows everything until a setter turns a
 * flag off. The class has no other logic, and its flags are independent of one another.
 */
package com.velvorio.module_zz.model;

public class IsQuanxianModel {
    /**
     * Defaulting to true means any flag never set stays enabled; for example, calling only
     * setQuanxian3(false) leaves the other fourteen true.
     */
    private boolean isQuanxian1 = true;
    private boolean isQuanxian2 = true;
    private boolean isQuanxian3 = true;
    private boolean isQuanxian4 = true;
    private boolean isQuanxian5 = true;
    private boolean isQuanxian6 = true;
    private boolean isQuanxian7 = true;
    private boolean isQuanxian8 = true;
    private boolean isQuanxian9 = true;
    private boolean isQuanxian10 = true;
    private boolean isQuanxian11 = true;
    private boolean isQuanxian12 = true;
    private boolean isQuanxian13 = true;
    private boolean isQuanxian14 = true;
    private boolean isQuanxian15 = true;

    /**
     * Because the getter is isQuanxian1 and the setter setQuanxian1, the bean property name is
     * quanxian1, not the field name isQuanxian1; mapping by property name must use quanxian1.
     */
    public boolean isQuanxian1() {
        return isQuanxian1;
    }

    /**
     * Assigns the field directly, without this-qualification; the field name isQuanxian1 differs
     * from the parameter name, so the assignment is unambiguous.
     */
    public void setQuanxian1(boolean quanxian1) {
        isQuanxian1 = quanxian1;
    }

    public boolean isQuanxian2() {
        return isQuanxian2;
    }

    public void setQuanxian2(boolean quanxian2) {
        isQuanxian2 = quanxian2;
    }

    public boolean isQuanxian3() {
        return isQuanxian3;
    }

    public void setQuanxian3(boolean quanxian3) {
        isQuanxian3 = quanxian3;
    }

    public boolean isQuanxian4() {
        return isQuanxian4;
    }

    public void setQuanxian4(boolean quanxian4) {
        isQuanxian4 = quanxian4;
    }

    public boolean isQuanxian5() {
        return isQuanxian5;
    }

    public void setQuanxian5(boolean quanxian5) {
        isQuanxian5 = quanxian5;
    }

    public boolean isQuanxian6() {
        return isQuanxian6;
    }

    public void setQuanxian6(boolean quanxian6) {
        isQuanxian6 = quanxian6;
    }

    public boolean isQuanxian7() {
        return isQuanxian7;
    }

    public void setQuanxian7(boolean quanxian7) {
        isQuanxian7 = quanxian7;
    }

    public boolean isQuanxian8() {
        return isQuanxian8;
    }

    public void setQuanxian8(boolean quanxian8) {
        isQuanxian8 = quanxian8;
    }

    public boolean isQuanxian9() {
        return isQuanxian9;
    }

    public void setQuanxian9(boolean quanxian9) {
        isQuanxian9 = quanxian9;
    }

    public boolean isQuanxian10() {
        return isQuanxian10;
    }

    public void setQuanxian10(boolean quanxian10) {
        isQuanxian10 = quanxian10;
    }

    public boolean isQuanxian11() {
        return isQuanxian11;
    }

    public void setQuanxian11(boolean quanxian11) {
        isQuanxian11 = quanxian11;
    }

    public boolean isQuanxian12() {
        return isQuanxian12;
    }

    public void setQuanxian12(boolean quanxian12) {
        isQuanxian12 = quanxian12;
    }

    public boolean isQuanxian13() {
        return isQuanxian13;
    }

    public void setQuanxian13(boolean quanxian13) {
        isQuanxian13 = quanxian13;
    }

    public boolean isQuanxian14() {
        return isQuanxian14;
    }

    public void setQuanxian14(boolean quanxian14) {
        isQuanxian14 = quanxian14;
    }

    /**
     * The last flag follows the same pattern as the rest: defaults to true, is read by
     * isQuanxian15 and is written by setQuanxian15.
     */
    public boolean isQuanxian15() {
        return isQuanxian15;
    }

    public void setQuanxian15(boolean quanxian15) {
        isQuanxian15 = quanxian15;
    }
}
