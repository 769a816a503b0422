package com.velvorio.module_qtg.model;

/**
 * Data needed before adding a customer clue.
 */
public class AddCustomerCluesBeforeVO {
}
