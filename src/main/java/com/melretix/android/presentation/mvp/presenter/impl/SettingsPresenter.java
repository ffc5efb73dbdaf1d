/*
 * Loads and edits the current device's notification settings for a settings screen. loadViewModel
 * chains the current user, that user's mobile devices, the one device whose token matches a stored
 * preference, and that device's settings into a fresh view model, then hands it to the view. A
 * property-change callback on the view model turns each toggled flag into a server update.
 * settingValues holds the last value known from the server for each setting id. A view must be
 * attached before loading; detach and reloadViewModel go through reset, which cancels pending work
 * and unhooks the callback.
 */
package com.melretix.android.presentation.mvp.presenter.impl;

import android.content.SharedPreferences;
import android.databinding.Observable;
import android.support.annotation.VisibleForTesting;
import android.util.SparseBooleanArray;

import com.melretix.android.domain.usecase.IGetEntity;
import com.melretix.android.domain.usecase.IGetEntityList;
import com.melretix.android.domain.usecase.IUpdateEntity;
import com.melretix.android.domain.usecase.impl.GetMobileDeviceSettings;
import com.melretix.android.domain.usecase.impl.GetMobileDevices;
import com.melretix.android.domain.usecase.impl.UpdateMobileDeviceSetting;
import com.melretix.android.presentation.event.UserLogoutEvent;
import com.melretix.android.presentation.manager.AnalyticsManager;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.android.presentation.mvp.model.SettingsViewModel;
import com.melretix.android.presentation.mvp.presenter.ISettingsPresenter;
import com.melretix.android.presentation.mvp.view.ISettingsView;
import com.melretix.android.presentation.util.SafeUtils;
import com.melretix.java.apiclient.model.MobileDevice;
import com.melretix.java.apiclient.model.Setting;
import com.melretix.java.apiclient.model.SettingUpdate;
import com.melretix.java.apiclient.model.User;

import org.greenrobot.eventbus.EventBus;

import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * SettingsPresenter class
 */
public class SettingsPresenter implements ISettingsPresenter
{

  /**
   * Read only for the "gcmRegistrationId" key, whose value picks the current device out of the
   * user's device list.
   */
  private SharedPreferences sharedPreferences;
  private AnalyticsManager analyticsManager;
  private EventBus eventBus;

  private IGetEntity<User, EmptyExecutionParameters> getCurrentUser;
  private IGetEntityList<MobileDevice, GetMobileDevices.ExecutionParameters> getMobileDevices;
  private IGetEntityList<Setting, GetMobileDeviceSettings.ExecutionParameters> getMobileDeviceSettings;
  private IUpdateEntity<Setting, UpdateMobileDeviceSetting.ExecutionParameters> updateMobileDeviceSetting;

  /**
   * Recreated on every load; update requests are added to it as well, so reset cancels both
   * loading and in-flight updates.
   */
  @VisibleForTesting
  CompositeSubscription subscriptions;

  @VisibleForTesting
  ISettingsView view;

  @VisibleForTesting
  SettingsViewModel viewModel;

  // Maps binding property ids of the view model to notification setting ids
  @VisibleForTesting
  Observable.OnPropertyChangedCallback propertyChangedCallback = new Observable.OnPropertyChangedCallback()
  {
    // Property ids outside the switch fall to default and send no request.
    @Override
    public void onPropertyChanged(Observable sender, int propertyId)
    {
      switch (propertyId) {
        case 29:
          updateSetting(100, viewModel.isNewCaseNotificationEnabled());
          break;
        case 1:
          updateSetting(200, viewModel.isAssignedToMeNotificationEnabled());
          break;
        case 2:
          updateSetting(210, viewModel.isAssignedToMyGroupNotificationEnabled());
          break;
        case 34:
          updateSetting(300, viewModel.isPriorityChangedNotificationEnabled());
          break;
        case 31:
          updateSetting(400, viewModel.isNewResponseNotificationEnabled());
          break;
        case 30:
          updateSetting(500, viewModel.isNewNoteNotificationEnabled());
          break;
        default:
          break;
      }
    }
  };

  /**
   * Keyed by server setting id; lets updateSetting skip ids the server never returned and values
   * that would not change anything.
   */
  @VisibleForTesting
  SparseBooleanArray settingValues;

  public SettingsPresenter(SharedPreferences sharedPreferences, AnalyticsManager analyticsManager,
                           EventBus eventBus,
                           IGetEntity<User, EmptyExecutionParameters> getCurrentUser,
                           IGetEntityList<MobileDevice, GetMobileDevices.ExecutionParameters> getMobileDevices,
                           IGetEntityList<Setting, GetMobileDeviceSettings.ExecutionParameters> getMobileDeviceSettings,
                           IUpdateEntity<Setting, UpdateMobileDeviceSetting.ExecutionParameters> updateMobileDeviceSetting)
  {
    this.sharedPreferences = sharedPreferences;
    this.analyticsManager = analyticsManager;
    this.eventBus = eventBus;
    this.getCurrentUser = getCurrentUser;
    this.getMobileDevices = getMobileDevices;
    this.getMobileDeviceSettings = getMobileDeviceSettings;
    this.updateMobileDeviceSetting = updateMobileDeviceSetting;
    this.settingValues = new SparseBooleanArray();
  }

  @Override
  public void attach(ISettingsView view)
  {
    this.view = view;
  }

  @Override
  public void detach()
  {
    // Cleared before reset, so no view callbacks are expected after detaching.
    this.view = null;
    reset();
  }

  @Override
  public void loadViewModel()
  {
    if (view != null) {
      view.loadStarted();
      viewModel = new SettingsViewModel();
      // If no device token equals the stored preference, first() emits an error and the chain ends
      // in view::loadError; a missing preference gives null, which no token equals.
      subscriptions = new CompositeSubscription();

      // Retrieve the user, device and settings data to display
      subscriptions.add(getCurrentUser.getEntityObservable(EmptyExecutionParameters.EMPTY_PARAMETERS)
        .doOnNext(user -> viewModel.setCurrentUser(user))
          .flatMap(user -> getMobileDevices.getEntityListObservable(new GetMobileDevices.ExecutionParameters(user.getId()))
            .flatMap(mobileDevices -> rx.Observable.from(mobileDevices)
              .filter(mobileDevice -> mobileDevice.getDeviceToken().equals(sharedPreferences.getString("gcmRegistrationId", null)))
              .first()
            )
              .doOnNext(mobileDevice -> viewModel.setCurrentDevice(mobileDevice))
          )
          .flatMap(mobileDevice -> getMobileDeviceSettings.getEntityListObservable(new GetMobileDeviceSettings.ExecutionParameters(viewModel.getCurrentUser().getId(), Integer.valueOf(viewModel.getCurrentDevice().getId()))))
            .doOnNext(settings -> {
              // Each setting is recorded and copied onto the view model; ids without a matching
              // setter are only recorded.
              for (Setting setting : settings) {
                settingValues.put((int) setting.getId(), setting.getValue());
                setOnViewModel((int) setting.getId(), setting.getValue());
              }
              // Registered only after the loop, so the setter calls above do not echo back as
              // update requests.
              viewModel.addOnPropertyChangedCallback(propertyChangedCallback);
            })
          .flatMap(settings -> rx.Observable.just(viewModel))
        .subscribe(view::loadFinished,
                     view::loadError));
    }
  }

  @Override
  public void reloadViewModel()
  {
    // Reset first so the earlier chain and its callback cannot keep running alongside the new
    // load.
    reset();
    loadViewModel();
  }

  @Override
  public void logoutSelected()
  {
    // Posted sticky so a subscriber registering after this call still receives the logout.
    eventBus.postSticky(new UserLogoutEvent());
    if (view != null) {
      view.exit();
    }
  }

  private void updateSetting(int settingId, boolean newValue)
  {
    // Example: settingValues holds 200=true and the user switches that flag off, giving
    // updateSetting(200, false); the key exists and true differs from false, so a request is sent.
    // A second identical change, or an id never loaded, sends nothing.
    if (settingValues.indexOfKey(settingId) >= 0 && settingValues.get(settingId) != newValue) {
      Timber.d("Changing value of setting " + settingId + " to " + (newValue ? "enabled" : "disabled"));
      subscriptions.add(updateMobileDeviceSetting.getUpdateEntityObservable(new UpdateMobileDeviceSetting.ExecutionParameters(viewModel.getCurrentUser().getId(), Integer.valueOf(viewModel.getCurrentDevice().getId()), settingId, new SettingUpdate(newValue)))
          .subscribe(newSetting -> {
            // The previous value is derived by negating the value the server returned, giving e.g.
            // "name:true" and "name:false".
            String oldValue = newSetting.getName() + ":" + !newSetting.getValue();
            String changedValue = newSetting.getName() + ":" + newSetting.getValue();
            // Stored only on success; on error settingValues keeps the old value while the view
            // model shows the new one, so switching back sends no request.
            settingValues.put(settingId, newValue);
            analyticsManager.tagEventSettingsChangedNotifications(oldValue, changedValue);
          }, throwable -> {
              Timber.w(throwable, "An error occurred while updating setting " + settingId + " to " + newValue);
              view.settingsUpdateError(throwable);
          })
      );
    }
  }

  /**
   * Mirrors the switch in propertyChangedCallback in reverse: server setting id to view model
   * flag. Unknown ids are ignored.
   */
  private void setOnViewModel(int settingId, boolean value)
  {
    switch (settingId) {
      case 100:
        viewModel.setNewCaseNotificationEnabled(value);
        break;
      case 200:
        viewModel.setAssignedToMeNotificationEnabled(value);
        break;
      case 210:
        viewModel.setAssignedToMyGroupNotificationEnabled(value);
        break;
      case 300:
        viewModel.setPriorityChangedNotificationEnabled(value);
        break;
      case 400:
        viewModel.setNewResponseNotificationEnabled(value);
        break;
      case 500:
        viewModel.setNewNoteNotificationEnabled(value);
        break;
      default:
        break;
    }
  }

  private void reset()
  {
    // Cancels the load chain and any pending updates together.
    SafeUtils.unsubscribeSafely(subscriptions);
    settingValues.clear();
    if (viewModel != null) {
      // The callback is detached from the old model so later changes to it send no requests.
      viewModel.removeOnPropertyChangedCallback(propertyChangedCallback);
    }
  }
}
