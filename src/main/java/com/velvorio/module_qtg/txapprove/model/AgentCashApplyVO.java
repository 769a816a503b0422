package com.velvorio.module_qtg.txapprove.model;

/**
 * A cash withdrawal application.
 */
public class AgentCashApplyVO {
}
