package com.velvorio.module_qtg.model;

/**
 * Common edit data.
 */
public class QtgCommonEditorVO {
}
