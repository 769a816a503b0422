package com.velvorio.module_zz.approve.mode;

/**
 * Count of unfinished approvals of one type.
 */
public class OpenApproveCheck {
}
