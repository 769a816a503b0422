package com.velvorio.module_qtg.txapprove.model;

/**
 * A guaranteed-rent entry of the edit dialog.
 */
public class EditorMiniVO {
}
