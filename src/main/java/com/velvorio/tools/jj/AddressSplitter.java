/*
 * Splits an address into estate, building, unit and door using one regular expression.
 */
package com.velvorio.tools.jj;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 从地址中拆出 楼栋、单元、门牌号
 */
public class AddressSplitter {

    /**
     * A lazy prefix, then letter-or-digit building, unit and door numbers. The building marker may
     * be 栋, 幢, 号楼 or 座, and a trailing 室 or 号 is optional.
     */
    private static final Pattern ADDRESS = Pattern.compile(
            "^(.*?)([0-9A-Za-z]+)(?:栋|幢|号楼|座)([0-9A-Za-z]+)单元([0-9A-Za-z]+)(?:室|号)?$");

    /**
     * 地址如 "幸福小区3栋2单元501室"，拆成 ["幸福小区", "3", "2", "501"]；
     * 认不出楼栋、单元、门牌号时只返回整个地址（地址为空时返回空列表）
     */
    public static ArrayList<String> splitAddress1(String address) {
        ArrayList<String> list = new ArrayList<>();
        if (address == null || address.trim().isEmpty()) {
            return list;
        }
        Matcher m = ADDRESS.matcher(address.trim());
        if (m.matches()) {
            // An empty prefix is dropped, so "3栋2单元501" gives three items, not four.
            if (!m.group(1).isEmpty()) {
                list.add(m.group(1));
            }
            list.add(m.group(2));
            list.add(m.group(3));
            list.add(m.group(4));
        } else {
            list.add(address.trim());
        }
        return list;
    }
}
