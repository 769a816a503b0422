/*
 * Holds the two rental type codes and, for each of two fee items, a dictionary code, a fixed
 * amount and a display name kept side by side.
 */
package com.velvorio.module_qtg.business.room.tenant;

/**
 * 只针对渠道工程房间的常量
 */

public class QtgRoomConstant {

    //类型：合租
    public final static int TYPE_HEZU=2;

    //类型：整租
    public final static int  TYPE_ZHENGZU=1;

    /**
     * 煤水电押金
     * 码表：meishuidian_deposit
     */
    public final static String DIC_CODE_MSD="meishuidian_deposit";

    /**
     * Amount paired with DIC_CODE_MSD and DIC_NAME_MSD.
     */
    public final static int  COST_MSD=300;

    public final static String DIC_NAME_MSD="煤水电押金";

    /**
     * 包水燃
     * 码表：gsr_fee
     */
    public final static String DIC_CODE_BSR="gsr_fee";

    /**
     * Amount paired with DIC_CODE_BSR and DIC_NAME_BSR.
     */
    public final static int  COST_BSR =50;

    public final static String DIC_NAME_BSR="包水燃";

}
