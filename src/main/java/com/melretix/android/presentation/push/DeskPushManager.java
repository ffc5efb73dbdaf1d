/*
 * registerPush and unregisterPush share two preference entries, the token and the site's device
 * record id. In this class they are always written together after a successful create and removed
 * together after a successful delete. registerPush fetches the token on an io thread and stops if
 * it matches the stored one. Otherwise it runs unregisterPush to clear any old record, creates a
 * new device record, and stores both values. unregisterPush clears the preferences in doOnNext, so
 * that happens only once the returned Observable is subscribed and emits.
 */
package com.melretix.android.presentation.push;

import android.content.SharedPreferences;

import com.melretix.android.domain.usecase.ICreateEntity;
import com.melretix.android.domain.usecase.IDeleteEntity;
import com.melretix.android.domain.usecase.impl.CreateMobileDevice;
import com.melretix.android.domain.usecase.impl.DeleteMobileDevice;
import com.melretix.android.presentation.manager.DeskSessionManager;
import com.melretix.java.apiclient.model.MobileDevice;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

import rx.Observable;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Registers this device for push notifications with the signed-in site and removes it again. The
 * registration token is kept in the preferences under GCM_REGISTRATION_ID, where the settings
 * screen looks for it, next to the id of the site's record of this device.
 */
public class DeskPushManager {

    /**
     * The token this device is registered with at the site.
     */
    static final String GCM_REGISTRATION_ID = "gcmRegistrationId";

    /**
     * The id of the site's mobile device record for this device; 0 when there is none.
     */
    static final String MOBILE_DEVICE_ID = "mobileDeviceId";

    private final InstanceID instanceID;
    private final String gcmSenderId;
    private final SharedPreferences preferences;
    private final DeskSessionManager sessionManager;
    private final ICreateEntity<MobileDevice, CreateMobileDevice.ExecutionParameters> createMobileDevice;
    private final IDeleteEntity<DeleteMobileDevice.ExecutionParameters> deleteMobileDevice;

    public DeskPushManager(InstanceID instanceID,
                           String gcmSenderId,
                           SharedPreferences preferences,
                           DeskSessionManager sessionManager,
                           ICreateEntity<MobileDevice, CreateMobileDevice.ExecutionParameters> createMobileDevice,
                           IDeleteEntity<DeleteMobileDevice.ExecutionParameters> deleteMobileDevice) {
        this.instanceID = instanceID;
        this.gcmSenderId = gcmSenderId;
        this.preferences = preferences;
        this.sessionManager = sessionManager;
        this.createMobileDevice = createMobileDevice;
        this.deleteMobileDevice = deleteMobileDevice;
    }

    /**
     * Registers this device with the site under its current token. Nothing is sent when the
     * device is already registered with that token; a registration under an older token is
     * removed first. Runs in the background; failures are logged.
     */
    public void registerPush() {
        // This check runs on the calling thread before any token work, so without a session
        // nothing is fetched or sent.
        if (!sessionManager.hasValidSession()) {
            return;
        }
        // getToken can block on the network, so fromCallable defers it to subscription and
        // subscribeOn moves it to the io scheduler. For example, if the stored token is A and the
        // fetched one is A, the filter drops it and nothing is sent. If B is fetched, the old
        // record is deleted, a new one is created with B, and the preferences then hold B and the
        // new id. If nothing is stored, equals compares against null, which is false, so
        // registration proceeds. The subscription is not kept, and any failure along the chain
        // ends in the error log.
        Observable.fromCallable(() -> instanceID.getToken(gcmSenderId, GoogleCloudMessaging.INSTANCE_ID_SCOPE))
                .subscribeOn(Schedulers.io())
                .filter(token -> !token.equals(
                        preferences.getString(GCM_REGISTRATION_ID, null)))
                .flatMap(token -> unregisterPush()
                        .flatMap(ignored -> createMobileDevice.getCreateEntityObservable(
                                new CreateMobileDevice.ExecutionParameters(token)))
                        .doOnNext(mobileDevice -> preferences.edit()
                                .putString(GCM_REGISTRATION_ID, token)
                                .putInt(MOBILE_DEVICE_ID, Integer.valueOf(mobileDevice.getId()))
                                .apply()))
                .subscribe(
                        mobileDevice -> Timber.d("Registered this device for push."),
                        throwable -> Timber.e(throwable, "An error occurred while registering for push."));
    }

    /**
     * Removes the site's record of this device, if there is one, and forgets the registration.
     *
     * @return an Observable that emits once when done
     */
    public Observable<Void> unregisterPush() {
        // Zero is the default when the key is absent and means there is no record, so no delete is
        // made and only the preferences are cleared.
        int mobileDeviceId = preferences.getInt(MOBILE_DEVICE_ID, 0);
        // Either branch emits exactly one null item, and that item is what lets registerPush's
        // flatMap go on to create the new device.
        Observable<Void> deleted = mobileDeviceId == 0
                ? Observable.<Void>just(null)
                // The delete may complete without an item, so one is supplied.
                : deleteMobileDevice
                        .getDeleteEntityObservable(new DeleteMobileDevice.ExecutionParameters(mobileDeviceId))
                        .defaultIfEmpty(null);
        // If the delete fails, doOnNext does not run and both keys stay, so the old registration
        // is still remembered. apply writes the removal asynchronously.
        return deleted.doOnNext(ignored -> preferences.edit()
                .remove(GCM_REGISTRATION_ID)
                .remove(MOBILE_DEVICE_ID)
                .apply());
    }
}
