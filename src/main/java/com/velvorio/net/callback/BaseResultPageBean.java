/*
 * Paged reply envelope: data is a List of D, and count is an extra integer that defaults to 0.
 */
package com.velvorio.net.callback;

import java.util.List;

/**
 * <p> 描述: 分页的
 */
public class BaseResultPageBean<D> extends BaseResultBean<List<D>> {
    private static final long serialVersionUID = -4813908396243170292L;
    public int count;

    public BaseResultPageBean() {
    }

    public BaseResultPageBean(int count) {
        this.count = count;
    }
}
