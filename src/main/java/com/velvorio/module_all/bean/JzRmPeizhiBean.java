/*
 * Declares an empty class with no fields or methods.
 */
package com.velvorio.module_all.bean;

public class JzRmPeizhiBean {
}
