/*
 * Implements IDetailItem as a plain row of label, value, type and an optional section header, and
 * can also carry a custom field wrapper. Constructors without a type default to GENERAL. Only
 * DOMAINS and CONTACT_INFO rows report that they should be linkified.
 */
package com.melretix.android.presentation.mvp.model;

public class EntityDetailItem implements IDetailItem {

    private String label;
    private String value;
    private Type type;
    private CustomFieldWrapper customField;
    private String header;

    public EntityDetailItem(String label, String value, Type type) {
        initialize(label, value, type);
    }

    /**
     * The header is set apart from initialize, which never touches it, so calling initialize later
     * keeps the header.
     */
    public EntityDetailItem(String label, String value, String header, Type type) {
        this.header = header;
        initialize(label, value, type);
    }

    public EntityDetailItem(String label, String value) {
        this.label = label;
        this.value = value;
        this.type = Type.GENERAL;
    }

    public EntityDetailItem(String label, String value, String header) {
        this.label = label;
        this.value = value;
        this.header = header;
        this.type = Type.GENERAL;
    }

    public EntityDetailItem(String l, String v, Type t, CustomFieldWrapper cf, String header) {
        this.header = header;
        initialize(l, v, t);
        customField = cf;
    }

    public EntityDetailItem(String l, String v, Type t, CustomFieldWrapper cf) {
        initialize(l, v, t);
        customField = cf;
    }

    public void initialize(String l, String v, Type t) {
        label = l;
        value = v;
        type = t;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getValue() {
        // Null values read as "", while the label and header are returned as stored and may be
        // null.
        return value != null ? value : "";
    }

    @Override
    public boolean shouldLinkify() {
        return getType() == Type.DOMAINS ||
                getType() == Type.CONTACT_INFO;
    }

    @Override
    public Type getType() {
        return type;
    }

    @Override
    public String getHeader() {
        return header;
    }

}
