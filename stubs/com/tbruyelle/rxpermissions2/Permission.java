// Stand-in for RxPermissions 2 (com.github.tbruyelle:rxpermissions, not served by the registry): the
// answer for one permission.
package com.tbruyelle.rxpermissions2;

/**
 * No equals or hashCode here, unlike RxPermissions, so two answers with the same values still
 * compare unequal.
 */
public class Permission {
    public final String name;
    public final boolean granted;
    /** True when it was refused but Android would still show the request dialog again. */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + '}';
    }
}
