package com.velvorio.module_qtg.model;

/**
 * The edit state of a record.
 */
public class EditorStatusVO {
}
