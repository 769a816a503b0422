package com.velvorio.module_qtg.model;

/**
 * A renovation batch.
 */
public class RenovationBatchVO {
}
