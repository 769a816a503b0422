/*
 * Declares an empty public class with no members of any kind.
 */
package com.velvorio.module_zz.business.landlord.daiban_list;

public class KongzhiModel {
}
