package com.melretix.android.presentation.mvp.presenter;

import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.User;

/**
 * Lists agents for a case and assigns or unassigns one.
 */
public interface IAgentsPresenter extends ICaseFieldListPresenter<User> {

    /**
     * When isUnassign is true the agent is removed from the case rather than set.
     */
    void updateAgent(Case aCase, User agent, boolean isUnassign);
}
