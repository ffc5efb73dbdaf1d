/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.service;

import com.melretix.java.apiclient.model.ApiResponse;
import com.melretix.java.apiclient.model.Fields;
import com.melretix.java.apiclient.model.Filter;
import com.melretix.java.apiclient.model.MobileDevice;
import com.melretix.java.apiclient.model.Setting;
import com.melretix.java.apiclient.model.SettingUpdate;
import com.melretix.java.apiclient.model.User;
import com.melretix.java.apiclient.server.Requests;

import rx.Observable;

/**
 * Users, the signed-in user's case filters and session, and users' mobile devices and their
 * notification settings.
 */
public class RxUserService {

    private final Requests requests;

    public RxUserService(Requests requests) {
        this.requests = requests;
    }

    public Observable<ApiResponse<User>> getUsersObservable(int perPage, Integer page) {
        return requests.call(site -> site.users(perPage, page));
    }

    public Observable<User> getUserObservable(long userId) {
        return requests.call(site -> site.getUser(userId));
    }

    public Observable<User> getCurrentUserObservable() {
        return requests.call(site -> site.getCurrentUser());
    }

    public Observable<Void> logoutCurrentUserObservable() {
        return requests.logout();
    }

    public Observable<ApiResponse<Filter>> getCaseFiltersObservable(int perPage, Integer page, Fields fields) {
        return requests.call(site -> site.caseFilters(perPage, page, fields));
    }

    public Observable<ApiResponse<MobileDevice>> getMobileDevicesForUserObservable(long userId, int perPage, Integer page) {
        return requests.call(site -> site.mobileDevices(userId, perPage, page));
    }

    public Observable<MobileDevice> createMobileDeviceObservable(MobileDevice mobileDevice) {
        return requests.call(site -> site.createMobileDevice(mobileDevice));
    }

    public Observable<Void> deleteMobileDeviceObservable(int mobileDeviceId) {
        return requests.run(site -> site.deleteMobileDevice(mobileDeviceId));
    }

    public Observable<ApiResponse<Setting>> getMobileDevicesSettingsObservable(long userId, long deviceId) {
        return requests.call(site -> site.deviceSettings(userId, deviceId));
    }

    public Observable<Setting> updateMobileDeviceSettingObservable(long userId, long deviceId, long settingId, SettingUpdate update) {
        return requests.call(site -> site.updateDeviceSetting(userId, deviceId, settingId, update));
    }
}
