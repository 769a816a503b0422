/*
 * Serializable pair of a numeric code and its text description.
 */
package com.velvorio.module_all.model;

import java.io.Serializable;

public class PickBean implements Serializable {
        public  int code;
        public String desc;
}
