/*
 * Declares an empty class with no fields or methods; only its type exists.
 */
package com.velvorio.module_qtg.model;

public class QtgArrearsRecords {
}
