/*
 * Declares a public class with no fields or methods.
 */
package com.velvorio.mob.share;

public class ShareAllUtils {
}
