/*
 * Holds a set of settings as public fields: several pairs of an untyped room-id object with its
 * String value, a list of Integer flags and a few Boolean switches, each of which may be null.
 * There are no accessors, so callers read and write the fields directly.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class SecurityConfig {

        public Object earRoomId;
        public String earRoomValue;
        /**
         * 布防

布撤防类型 1:平台自动 2:人工操作

撤防开启 预约布防

准备离开前布防

锁门5分钟内布防

最后一人离开布防
         */

        public List<Integer> flags;
        public Boolean init;
        public Object remindType;
        public Object inputRoomId;
        public String inputRoomValue;
        public Object checkOutRoomId;
        public String checkOutRoomValue;
        public Object quickRoomId;
        public String quickRoomValue;
        public Object goodsRoomId;
        public String goodsRoomValue;
        public Object staffRoomId;
        public String staffRoomValue;

        public Boolean isSynch;
        public Boolean isSaveSetLog;


}
