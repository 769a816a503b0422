/*
 * Holds one punch code string, with package-private access, which stays null until its setter
 * runs.
 */
package com.velvorio.module_all.event;

public class PunchEvent {
    String punchCode;

    public String getPunchCode() {
        return punchCode;
    }

    public void setPunchCode(String punchCode) {
        this.punchCode = punchCode;
    }

}
