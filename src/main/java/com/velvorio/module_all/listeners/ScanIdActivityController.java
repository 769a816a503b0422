/*
 * Declares two operations: initHiAi, with no arguments, and scanIdCard, which takes a File to save
 * into.
 */
package com.velvorio.module_all.listeners;

import java.io.File;

public interface ScanIdActivityController {
    void initHiAi();

    void scanIdCard(File saveFile);
}
