package com.velvorio.module_zz.model;

/**
 * 订单模板基类
 */
public class BaseOrder {
}
