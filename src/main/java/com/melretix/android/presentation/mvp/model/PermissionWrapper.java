/*
 * Maps permission names to constants. ALL_CREATE_CASE bundles READ_CASE, CREATE_CASE and
 * READ_CUSTOMER, and callers expand it through getCompoundPermissions.
 */
package com.melretix.android.presentation.mvp.model;

public enum PermissionWrapper {
    UNSUPPORTED, READ_CASE, UPDATE_CASE, CREATE_CASE, READ_COMPANY, READ_CUSTOMER, UPDATE_CUSTOMER, CREATE_CUSTOMER, ALL_CREATE_CASE(READ_CASE, CREATE_CASE, READ_CUSTOMER);

    /**
     * Null for every constant except ALL_CREATE_CASE, since only that constant uses the varargs
     * constructor, and isCompound tests exactly this.
     */
    PermissionWrapper[] compoundPermissions;

    PermissionWrapper() {
    }

    PermissionWrapper(PermissionWrapper... compoundPermissions) {
        this.compoundPermissions = compoundPermissions;
    }

    /**
     * Matching ignores case, so "read_case" gives READ_CASE. A null name throws, and any other
     * name returns UNSUPPORTED, including "UNSUPPORTED" and "ALL_CREATE_CASE".
     */
    public static PermissionWrapper permissionByName(String name) {
        if (name == null) throw new NullPointerException("Parameter name cannot be null.");
        if (READ_CASE.name().equalsIgnoreCase(name)) return READ_CASE;
        if (UPDATE_CASE.name().equalsIgnoreCase(name)) return UPDATE_CASE;
        if (CREATE_CASE.name().equalsIgnoreCase(name)) return CREATE_CASE;
        if (READ_COMPANY.name().equalsIgnoreCase(name)) return READ_COMPANY;
        if (READ_CUSTOMER.name().equalsIgnoreCase(name)) return READ_CUSTOMER;
        if (UPDATE_CUSTOMER.name().equalsIgnoreCase(name)) return UPDATE_CUSTOMER;
        if (CREATE_CUSTOMER.name().equalsIgnoreCase(name)) return CREATE_CUSTOMER;
        return UNSUPPORTED;
    }

    public boolean isCompound() {
        return compoundPermissions != null;
    }

    /**
     * Null unless isCompound is true.
     */
    public PermissionWrapper[] getCompoundPermissions() {
        return compoundPermissions;
    }
}
