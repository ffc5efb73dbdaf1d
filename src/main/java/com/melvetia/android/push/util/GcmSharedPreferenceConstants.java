package com.melvetia.android.push.util;

/**
 * Class to hold the shared preference related constants.
 */
public class GcmSharedPreferenceConstants {

    /**
     * GCM registration id hold in shared preference.
     */
    public final static String GCM_REG_ID = "gcmRegId";
}
