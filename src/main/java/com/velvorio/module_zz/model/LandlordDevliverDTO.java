/*
 * Empty Serializable class, which lets ChildOption's deliver field serialize.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

public class LandlordDevliverDTO implements Serializable {
}
