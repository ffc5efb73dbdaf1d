/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.model;

public enum OpportunityStageType {
    CLOSED_WON, CLOSED_LOST
}
