/*
 * The short name that the code gives one permission's answer (permission.PermissionResult), with
 * its fields under the short names the code reads: a the name, b granted, c rationale shown.
 */
package oi;

import permission.PermissionResult;

public class a_2 extends PermissionResult {
    public final String a;
    public final boolean b;
    public final boolean c;

    public a_2(String name, boolean granted, boolean shouldShowRationale) {
        super(name, granted, shouldShowRationale);
        this.a = name;
        this.b = granted;
        this.c = shouldShowRationale;
    }
}
