/*
 * Serializable bean holding a service name, its count and a three-state icon flag.
 */
package com.velvorio.module_qtg.model;

import java.io.Serializable;

public class AddServiceBean implements Serializable {
    public String serviceName;
    public int serviceNum;


    public int isChecked = 0;//0代表不显示 1代表未选中的小图标 2代表选中的小图标
}
