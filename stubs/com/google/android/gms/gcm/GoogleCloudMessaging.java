/*
 * Stands in for Google Play services' GoogleCloudMessaging (play-services-gcm, not served here):
 * only the scope of push tokens, which the app asks InstanceID for.
 */
package com.google.android.gms.gcm;

public class GoogleCloudMessaging {

    public static final String INSTANCE_ID_SCOPE = "GCM";

    private GoogleCloudMessaging() {
    }
}
