/*
 * Common Serializable base for beans, with a fixed serial version id.
 */
package com.velvorio.net.callback;

import java.io.Serializable;

/**
 * <p> 描述: 所有bean的基类
 */
public class BaseBean implements Serializable {

    private static final long serialVersionUID = -2936536328875117500L;

}
