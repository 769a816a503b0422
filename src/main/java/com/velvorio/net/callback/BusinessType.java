/*
 * Enumerates business types, each with a numeric code, a display label, a level and an optional
 * parent. Level-1 entries have no parent, while the two level-2 entries sit under AGENT and reuse
 * codes 1 and 2. The static lookups therefore filter by level and parent before matching a code,
 * and return null for unknown codes and for null.
 */
package com.velvorio.net.callback;

/**
 * <p> 描述: 业务类型
 */
public enum BusinessType {
    FOCUS(1, "集中", 1, null),
    WHOLE(2, "整租", 1, null),
    JOINT(3, "合租", 1, null),
    BUSINESS(4, "商业", 1, null),
    AGENT(7, "轻托管", 1, null),
    /**
     * AGENT can be passed here because enum constants are created in declaration order and AGENT
     * comes earlier.
     */
    AGENT_WHOLE(1, "整租", 2, BusinessType.AGENT),
    AGENT_JOINT(2, "合租", 2, BusinessType.AGENT);

    private final int type;
    private final String typeValue;
    private final int level;
    private final BusinessType parent;

    BusinessType(int type, String typeValue, int level, BusinessType parent) {
        this.type = type;
        this.typeValue = typeValue;
        this.level = level;
        this.parent = parent;
    }

    public int getType() {
        return type;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public int getLevel() {
        return level;
    }

    public BusinessType getParent() {
        return parent;
    }

    @Override
    public String toString() {
        // The parent is printed with its own toString, so a child shows AGENT's fields nested
        // inside.
        return "BusinessType{" +
                "type=" + type +
                ", typeValue='" + typeValue + '\'' +
                ", level=" + level +
                ", parent=" + parent +
                '}';
    }

    /**
     * 根据类型返回类型值
     */
    public static String getTypeValue(Integer type) {
        if (type != null) {
            return getTypeValue(type.intValue());
        }
        return null;
    }

    /**
     * 根据类型返回类型值
     */
    public static String getTypeValue(int type) {
        for (BusinessType businessType : BusinessType.values()) {
            // Restricting to top-level entries means getTypeValue(1) returns FOCUS's label even
            // though AGENT_WHOLE also has code 1.
            if (businessType.getLevel() == 1 && businessType.getParent() == null) {
                if (type == businessType.getType()) {
                    return businessType.getTypeValue();
                }
            }
        }
        return null;
    }

    /**
     * 根据类型返回类型值
     */
    public static String getAgentTypeValue(Integer type) {
        if (type != null) {
            return getAgentTypeValue(type.intValue());
        }
        return null;
    }

    /**
     * 根据类型返回类型值
     */
    public static String getAgentTypeValue(int type) {
        for (BusinessType businessType : BusinessType.values()) {
            // Only children of AGENT match, so getAgentTypeValue(7) returns null while
            // getTypeValue(7) returns AGENT's label.
            if (businessType.getLevel() == 2 && businessType.getParent() == BusinessType.AGENT) {
                if (type == businessType.getType()) {
                    return businessType.getTypeValue();
                }
            }
        }
        return null;
    }

}
