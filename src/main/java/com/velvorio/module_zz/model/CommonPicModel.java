/*
 * Pairs an int position with a list of picture strings. The setter stores the caller's own list
 * reference, so later changes to that list show through getPics.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

public class CommonPicModel implements Serializable {
    private int pos;
    private List<String> pics;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }
}
