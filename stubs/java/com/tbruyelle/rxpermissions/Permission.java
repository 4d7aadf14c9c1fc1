// Stand-in for RxPermissions' Permission (com.tbruyelle.rxpermissions), which no registry serves.
// One permission's answer: its name and whether it was granted.
package com.tbruyelle.rxpermissions;

public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Permission)) return false;
        Permission that = (Permission) o;
        return granted == that.granted && name.equals(that.name);
    }

    @Override
    public int hashCode() {
        return 31 * name.hashCode() + (granted ? 1 : 0);
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted + '}';
    }
}
