/*
 * Declares an empty public class that adds no fields or methods.
 */
package com.velvorio.module_zz.model;

public class CompanyNoticeVO {
}
