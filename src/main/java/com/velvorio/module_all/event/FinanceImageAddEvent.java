package com.velvorio.module_all.event;

import java.util.List;

/**
 * Upload progress of finance pictures: type 1 upload starts, 2 upload ends, 3 done (position and the uploaded addresses).
 */
public class FinanceImageAddEvent {
    private int type;
    private int position;
    private List<String> imgs;

    /**
     * For types 1 and 2. Position stays 0 and imgs stays null.
     */
    public FinanceImageAddEvent(int type) {
        this.type = type;
    }

    /**
     * For type 3. Imgs is kept as passed, not copied, so the sender must not change it afterwards.
     */
    public FinanceImageAddEvent(int type, int position, List<String> imgs) {
        this.type = type;
        this.position = position;
        this.imgs = imgs;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public List<String> getImgs() {
        return imgs;
    }
}
