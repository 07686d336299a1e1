/*
 * Holds a switch's type, status and changed flag; the constructor always overwrites the -1 and
 * false defaults.
 */
package com.fentedex.common.data;

public class AppSwitchVO {
    public AppSwitchVO(int type, int status, boolean changed) {
        this.type = type;
        this.status = status;
        this.changed = changed;
    }
    public int type = -1;
    public int status = -1;
    public boolean changed = false;
}
