package com.melretix.android.presentation.mvp.presenter;

import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.User;

/**
 * Lists agents for a case and assigns or unassigns one.
 */
public interface IAgentsPresenter extends ICaseFieldListPresenter<User> {

    /**
     * An agent with id 0 unassigns the case. applyImmediately saves the change in the background;
     * otherwise it is posted as an event.
     */
    void updateAgent(Case aCase, User agent, boolean applyImmediately);
}
