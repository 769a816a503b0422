/*
 * Computes a service fee as a fraction of the monthly rent, and the fraction grows with the number
 * of service months. One rate table applies to whole rentals, type 1, which matches TYPE_ZHENGZU,
 * and another applies to shared rentals. Both table methods write the shared static amount, and
 * getServiceAmount reads that field after the call and rounds it up to an int.
 */
package com.velvorio.module_qtg.business.room.tenant;

public class ServiceFeeUtil {

    public static double amount = 0.0;

    /**
     * Any type other than 1 uses the shared-rental table. Example: whole rental, rent 1999, 2
     * months gives 1999 × 0.2 = 399.8, which rounds up to 400; shared rental, rent 1500, 5 months
     * gives 1500 × 0.8 = 1200.
     */
    public static int getServiceAmount(int type,double rentAmount,int serviceMonthNum) {
        if (type == 1) {
            // 整租
            wholeServiceAmount(rentAmount,serviceMonthNum);
        } else {
            // 合租
            jointServiceAmount(rentAmount,serviceMonthNum);
        }
        return (int) Math.ceil(amount);
    }

    /**
     * 合租服务费计算公式
     * @param rentAmount 月租金
     * @param serviceMonthNum 服务期月数
     * @return
     */
    public static double jointServiceAmount(double rentAmount, int serviceMonthNum) {
        // Resets the shared field before each computation, so each call overwrites the previous
        // result.
        amount = 0.0;
        if(serviceMonthNum == 0){
            amount = rentAmount * 0.0;
        } else if(1 <= serviceMonthNum && serviceMonthNum <= 3){
            amount = rentAmount * 0.5;
        } else if(4 <= serviceMonthNum && serviceMonthNum <= 6){
            amount = rentAmount * 0.8;
        } else if(7 <= serviceMonthNum && serviceMonthNum <= 11){
            amount = rentAmount * 1.2;
        } else {
            amount = rentAmount * 2.0;
        }
        return amount;
    }

    /**
     * 整租服务费计算公式
     * @param rentAmount 实际月租金
     * @param serviceMonthNum 服务期月数
     * @return
     */
    public static double wholeServiceAmount(double rentAmount, int serviceMonthNum) {
        amount = 0.0;
        if(serviceMonthNum == 0){
            amount = rentAmount * 0;
        } else if(1 <= serviceMonthNum && serviceMonthNum <= 3){
            amount = rentAmount * 0.2;
        } else if(4 <= serviceMonthNum && serviceMonthNum <= 6){
            amount = rentAmount * 0.4;
        } else if(7 <= serviceMonthNum && serviceMonthNum <= 11){
            amount = rentAmount * 0.6;
        } else {
            amount = rentAmount * 1;
        }
        return amount;
    }
}
