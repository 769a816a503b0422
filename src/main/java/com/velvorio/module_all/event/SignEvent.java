package com.velvorio.module_all.event;

/**
 * Signature pad result: type and, once saved, the path of the signature picture.
 */
public class SignEvent {
    private int type;
    private String path;

    /**
     * Before saving, path stays null; only the two-argument form carries it.
     */
    public SignEvent(int type) {
        this.type = type;
    }

    public SignEvent(int type, String path) {
        this.type = type;
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }
}
