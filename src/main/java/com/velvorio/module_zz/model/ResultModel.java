/*
 * Generic envelope whose public code, data and message fields are read and written directly.
 */
package com.velvorio.module_zz.model;

public class ResultModel<T> {

    public String code;
    public T data;
    public String message;

}
