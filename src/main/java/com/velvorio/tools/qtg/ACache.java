package com.velvorio.tools.qtg;

/**
 * 页面数据的缓存（ClueDetailsActivity 持有的字段类型，未使用其方法）
 */
public class ACache {
}
