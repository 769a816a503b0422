/*
 * Shared constants: the integer codes for the two lease types and two dictionary code strings.
 */
package com.velvorio.module_all.model;

/**
 * 常量类
 */
public class JjRoomConstant {
    //1整租，2合租
    public static final int TYPE_ZHENGZU = 1;

    public static final int TYPE_HEZU = 2;

    //美水电押金字典编码
    public static final String DIC_CODE_MSD = "meishuidian_deposit";
    //gsr费用字典编码
    public static final String DIC_CODE_BSR = "gsr_fee";
}
