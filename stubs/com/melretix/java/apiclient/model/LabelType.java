/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.model;

/**
 * What a label may be put on.
 */
public enum LabelType {
    CASE, MACRO
}
