package com.velvorio.module_all.model;

import java.io.Serializable;

/**
 * An extra fee of a tenant's lease.
 */
public class OtherFee implements Serializable {
}
