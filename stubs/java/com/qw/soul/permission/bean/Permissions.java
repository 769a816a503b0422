// Stand-in for SoulPermission (com.qw:soulpermission): the set of permission names to ask for.
package com.qw.soul.permission.bean;

import java.util.Arrays;
import java.util.LinkedHashSet;

public class Permissions {
    private final String[] names;

    private Permissions(String[] names) {
        this.names = names;
    }

    public static Permissions build(String... permissions) {
        LinkedHashSet<String> set = new LinkedHashSet<>();
        if (permissions != null) {
            for (String p : permissions) if (p != null) set.add(p);
        }
        return new Permissions(set.toArray(new String[0]));
    }

    public String[] getPermissionsString() {
        return names.clone();
    }

    @Override
    public String toString() {
        return Arrays.toString(names);
    }
}
