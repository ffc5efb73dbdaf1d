package com.melretix.android.presentation.mvp.presenter;

import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.Group;

/**
 * Group picker for a case; a group with id 0 clears the group.
 */
public interface IGroupsPresenter extends ICaseFieldListPresenter<Group> {

    void updateGroup(Case aCase, Group group, boolean applyImmediately);
}
