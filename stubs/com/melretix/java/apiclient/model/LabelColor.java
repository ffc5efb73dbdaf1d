/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.model;

public enum LabelColor {
    DEFAULT, BLUE, TEAL, GREEN, YELLOW, ORANGE, RED, PINK, PURPLE, BROWN, BLACK, GREY, WHITE
}
