package com.velvorio.module_qtg.txapprove.model;

/**
 * An agent's application.
 */
public class AgentApplyVO {
}
