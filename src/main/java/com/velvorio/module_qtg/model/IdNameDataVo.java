package com.velvorio.module_qtg.model;

/**
 * A store or group picked for a room clue.
 */
public class IdNameDataVo {
}
