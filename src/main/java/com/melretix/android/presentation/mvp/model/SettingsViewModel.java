/*
 * Observable model behind a settings screen, holding the current User and MobileDevice plus six
 * notification toggles. Only the toggles take part in data binding: their getters are @Bindable,
 * and each setter stores the value and then calls notifyPropertyChanged so bound views read it
 * again.
 */
package com.melretix.android.presentation.mvp.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.melretix.java.apiclient.model.MobileDevice;
import com.melretix.java.apiclient.model.User;

public class SettingsViewModel extends BaseObservable {

    /**
     * Plain holders: their setters send no change notification, so bound views do not update when
     * these are replaced.
     */
    private User currentUser;
    private MobileDevice currentDevice;

    /**
     * All six default to false until a setter runs.
     */
    private boolean newCaseNotificationEnabled;
    private boolean assignedToMeNotificationEnabled;
    private boolean assignedToMyGroupNotificationEnabled;
    private boolean priorityChangedNotificationEnabled;
    private boolean newResponseNotificationEnabled;
    private boolean newNoteNotificationEnabled;

    public User getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(User currentUser) {
        this.currentUser = currentUser;
    }

    public MobileDevice getCurrentDevice() {
        return currentDevice;
    }

    public void setCurrentDevice(MobileDevice currentDevice) {
        this.currentDevice = currentDevice;
    }

    @Bindable
    public boolean isNewCaseNotificationEnabled() {
        return newCaseNotificationEnabled;
    }

    /**
     * Notifies even when the value did not change. The notification comes after the assignment, so
     * a listener that reads the getter sees the new value.
     */
    public void setNewCaseNotificationEnabled(boolean newCaseNotificationEnabled) {
        this.newCaseNotificationEnabled = newCaseNotificationEnabled;
        // Each setter passes its own fixed integer id, and changing or swapping one tells
        // listeners that a different property changed.
        notifyPropertyChanged(29);
    }

    @Bindable
    public boolean isAssignedToMeNotificationEnabled() {
        return assignedToMeNotificationEnabled;
    }

    public void setAssignedToMeNotificationEnabled(boolean assignedToMeNotificationEnabled) {
        this.assignedToMeNotificationEnabled = assignedToMeNotificationEnabled;
        notifyPropertyChanged(1);
    }

    @Bindable
    public boolean isAssignedToMyGroupNotificationEnabled() {
        return assignedToMyGroupNotificationEnabled;
    }

    public void setAssignedToMyGroupNotificationEnabled(boolean assignedToMyGroupNotificationEnabled) {
        this.assignedToMyGroupNotificationEnabled = assignedToMyGroupNotificationEnabled;
        notifyPropertyChanged(2);
    }

    @Bindable
    public boolean isPriorityChangedNotificationEnabled() {
        return priorityChangedNotificationEnabled;
    }

    public void setPriorityChangedNotificationEnabled(boolean priorityChangedNotificationEnabled) {
        this.priorityChangedNotificationEnabled = priorityChangedNotificationEnabled;
        notifyPropertyChanged(34);
    }

    @Bindable
    public boolean isNewResponseNotificationEnabled() {
        return newResponseNotificationEnabled;
    }

    public void setNewResponseNotificationEnabled(boolean newResponseNotificationEnabled) {
        this.newResponseNotificationEnabled = newResponseNotificationEnabled;
        notifyPropertyChanged(31);
    }

    @Bindable
    public boolean isNewNoteNotificationEnabled() {
        return newNoteNotificationEnabled;
    }

    public void setNewNoteNotificationEnabled(boolean newNoteNotificationEnabled) {
        this.newNoteNotificationEnabled = newNoteNotificationEnabled;
        // Last of the six toggles. Another toggle would need a field, a @Bindable getter and a
        // setter with its own distinct id, following the same pattern.
        notifyPropertyChanged(30);
    }
}
