/*
 * Shows a searchable list of users for choosing the agent assigned to the current case. Its
 * constructors inject a presenter and view helpers from the session component. createAdapter
 * reorders the given list so an "unassigned" placeholder comes first and the entry matching the
 * current user's name prefix comes second, then wraps it in an adapter that preselects the case's
 * assigned user. Picking a different user sends it to the presenter, and any pick finishes the
 * host Activity. Search input and clearing filter that same adapter, so they rely on createAdapter
 * having run first.
 */
package com.melretix.android.presentation.ui.container;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.melretix.android.DeskApplication;
import com.melretix.android.R;
import com.melretix.android.presentation.mvp.presenter.IAgentsPresenter;
import com.melretix.android.presentation.ui.adapters.CaseDetailsSelectionAdapter;
import com.melretix.android.presentation.util.StringUtils;
import com.melretix.android.presentation.util.UserHelper;
import com.melretix.android.presentation.util.ViewUtils;
import com.melretix.java.apiclient.model.User;

import java.util.List;

import javax.inject.Inject;

public class AgentSelectionContainer extends CaseFieldListContainer<User> {

    /**
     * Passed to presenter.updateAgent on selection; only the (Context, boolean) constructor sets
     * it, so the other constructors leave it false.
     */
    private boolean applyImmediately;
    /**
     * Set by createAdapter and used by the search handlers, which would hit null if called before
     * an adapter exists.
     */
    private CaseDetailsSelectionAdapter<User> adapter;

    @Inject IAgentsPresenter presenter;
    @Inject ViewUtils viewUtils;

    public AgentSelectionContainer(Context context, boolean applyImmediately) {
        this(context, null);

        // Assigned after the delegated constructor, so init has already run by this point.
        this.applyImmediately = applyImmediately;
    }

    public AgentSelectionContainer(Context context) {
        this(context, null);
    }

    public AgentSelectionContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AgentSelectionContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // presenter and viewUtils stay null until this injection completes.
        init();
    }

    @Override
    ViewUtils getViewUtils() {
        return viewUtils;
    }

    @Override
    public IAgentsPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    protected boolean isSearchEnabled() {
        return true;
    }

    @Override
    public CaseDetailsSelectionAdapter<User> createAdapter(List<User> items) {
        User unassignedUser;

        // Prepend an "unassigned" entry unless the list already starts with one
        if (items.isEmpty() || !getContext().getString(R.string.unassigned).equals(items.get(0).getName())) {
            // The placeholder has id 0 and the localized "unassigned" name, so a list already
            // starting with that name is not prepended twice.
            unassignedUser = new User();
            unassignedUser.setId(0L);
            unassignedUser.setName(getContext().getString(R.string.unassigned));
            // The caller's list is changed in place, so it must support add and remove.
            items.add(0, unassignedUser);
        } else {
            unassignedUser = items.get(0);
        }

        // Bring the current user top
        int currentUserIndex = -1;

        // Scans from the end and stops at the first hit, so the last matching name wins.
        for (int i = items.size() - 1; i >= 0; i--) {
            String prefix = UserHelper.getCurrentUserNamePrefix();

            if (items.get(i).getName().toLowerCase().startsWith(prefix.toLowerCase())) {
                currentUserIndex = i;
                break;
            }
        }

        if (currentUserIndex != -1) {
            // For [Unassigned, A, B, Me], index 3 is removed and reinserted at 1, giving
            // [Unassigned, Me, A, B].
            items.add(1, items.remove(currentUserIndex));
        }

        // With no assigned user, the placeholder is shown as selected.
        User user = deskCase.getAssignedUser() == null ? unassignedUser : deskCase.getAssignedUser();

        this.adapter = new CaseDetailsSelectionAdapter<User>(items, user) {

            @Override
            public String getName(User user) {
                return user.getName();
            }

            @Override
            public boolean compare(User currentUser, User user) {
                return currentUser == null ? user == null : currentUser.equals(user);
            }

            @Override
            public void onItemSelected(User user) {
                // The presenter is only called when the pick differs from the case's assigned
                // user; when none is assigned, picking the placeholder still calls it, since null
                // never equals it.
                if (!compare(AgentSelectionContainer.this.getSelectedItem(), user)) {
                    AgentSelectionContainer.this.presenter.updateAgent(deskCase, user, applyImmediately);
                }

                // The screen closes whether or not an update was sent.
                if (AgentSelectionContainer.this.getContext() instanceof Activity) {
                    Activity activity = (Activity) AgentSelectionContainer.this.getContext();
                    activity.finish();
                }
            }

            @Override
            protected boolean keep(User item, String filter) {
                String userName = item.getName().toUpperCase();

                // Case-insensitive substring match; an empty filter keeps every item, which is how
                // handleClearSearch restores the full list.
                return userName.contains(filter.toUpperCase());
            }
        };

        return this.adapter;
    }

    @Override
    int getTitle() {
        return R.string.title_agent;
    }

    @Override
    public User getSelectedItem() {
        return deskCase.getAssignedUser();
    }

    @Override
    protected String getToolbarTitle() {
        final String title;

        if (StringUtils.isEmpty(deskCase.getGroupName())) {
            title = getContext().getString(R.string.title_agent);
        } else {
            // The group name fills the format string's placeholder, otherwise the plain agent
            // title is used.
            title = String.format(getContext().getString(R.string.title_agent_group), deskCase.getGroupName());
        }

        return  title;
    }

    @Override
    protected String getSearchInputHint() {
        return getResources().getString(R.string.agent_search_hint);
    }

    @Override
    protected void handleSearchInput(String input) {
        this.adapter.filter(input);
    }

    @Override
    protected void handleClearSearch() {
        this.adapter.filter("");
    }

    private void init() {
        // Must run from the constructor, before any override that reads presenter or viewUtils.
        DeskApplication.sessionComponent().inject(this);
    }
}
