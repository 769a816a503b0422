package com.velvorio.module_zz.model;

/**
 * Reply of the server's write operations (add, edit, delete, audit...) whose callers read only the
 * outcome: code and message.
 */
public class CommonWorkResult extends BaseModel {
}
