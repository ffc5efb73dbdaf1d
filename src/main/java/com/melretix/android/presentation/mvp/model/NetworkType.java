/*
 * Translates Android TelephonyManager network-type codes into constants that each carry a short
 * network label and a typical speed for display. getBySubType is the entry point from an int code,
 * and callers then read getNetwork and getSpeed.
 */
package com.melretix.android.presentation.mvp.model;

import android.telephony.TelephonyManager;

public enum NetworkType {

    /**
     * Speeds are free-form display text such as "2-14 Mbps" or "10+ Mbps" and mix kbps with Mbps,
     * so they do not compare or parse as plain numbers.
     */
    TYPE_1xRTT("1xRTT", "50-100 kbps"),
    TYPE_CDMA("CDMA", "14-64 kbps"),
    TYPE_EDGE("EDGE", "50-100 kbps"),
    TYPE_EVDO_0("EVDO_0", "400-1000 kbps"),
    TYPE_EVDO_A("EVDO_A", "600-1400 kbps"),
    TYPE_EVDO_B("EVDO_B", "5 Mbps"),
    TYPE_GPRS("GPRS", "100 kbps"),
    TYPE_HSDPA("HSDPA", "2-14 Mbps"),
    TYPE_HSPA("HSPA", "700-1700 kbps"),
    TYPE_HSUPA("HSUPA", "1-23 Mbps"),
    TYPE_HSPAP("HSPAP", "10-20 Mbps"),
    TYPE_UMTS("UMTS", "400-7000 kbps"),
    TYPE_EHRPD("EHRPD", "1-2 Mbps"),
    TYPE_IDEN("IDEN", "25 kbps"),
    TYPE_LTE("LTE", "10+ Mbps"),
    TYPE_UNKNOWN("UNKNOWN","UNKNOWN");

    /**
     * Package-private and final: each constant sets them once, and classes in this package can
     * read them directly as well as through the getters.
     */
    final String network;
    final String speed;

    NetworkType(String network, String speed) {
        this.network = network;
        this.speed = speed;
    }

    /**
     * Never returns null, because every code without its own case here reaches the default branch.
     */
    public static NetworkType getBySubType(int subType) {
        switch (subType) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return TYPE_1xRTT;
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return TYPE_CDMA;
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return TYPE_EDGE;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                return TYPE_EVDO_0;
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                return TYPE_EVDO_A;
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                return TYPE_EVDO_B;
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return TYPE_GPRS;
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                return TYPE_HSDPA;
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return TYPE_HSPA;
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                return TYPE_HSUPA;
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return TYPE_UMTS;
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return TYPE_HSPAP;
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return TYPE_EHRPD;
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return TYPE_IDEN;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return TYPE_LTE;
            // NETWORK_TYPE_UNKNOWN shares the default branch, so an explicit unknown and an
            // unlisted code both give TYPE_UNKNOWN, whose speed reads "UNKNOWN".
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
            default:
                return TYPE_UNKNOWN;
        }
    }

    public String getNetwork() {
        return network;
    }

    public String getSpeed() {
        return speed;
    }
}
