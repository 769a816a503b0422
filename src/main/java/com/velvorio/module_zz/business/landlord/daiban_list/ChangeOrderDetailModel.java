package com.velvorio.module_zz.business.landlord.daiban_list;

/**
 * One fee row (name and amount) in the before/after lists of a finance change request; check is
 * set when the same fee has a different amount on the other side.
 */
public class ChangeOrderDetailModel {
    private String name;
    private String value;
    private boolean check;

    public ChangeOrderDetailModel(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
