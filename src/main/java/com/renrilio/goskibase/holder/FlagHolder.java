/*
 * Holds one boolean fixed at construction and exposes it read-only.
 */
package com.renrilio.goskibase.holder;

public class FlagHolder {
    private boolean flag = false;

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }
}
