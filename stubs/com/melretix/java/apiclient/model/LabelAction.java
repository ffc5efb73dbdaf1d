/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.model;

/**
 * How a case update's labels meet the labels the case has: added to them or put in their place.
 */
public enum LabelAction {
    APPEND, REPLACE
}
