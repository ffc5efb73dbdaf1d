/*
 * Shows the groups a case can be assigned to as a searchable single-choice list, with an
 * Unassigned entry first, and passes a changed choice to the injected groups presenter.
 * createAdapter takes the loaded groups and builds an adapter that preselects the case's current
 * group. The adapter filters by name as search input arrives. On selection it updates the group if
 * the choice changed and then closes the hosting activity. Every constructor injects the
 * dependencies from the session component, so that component must exist before the view is built.
 */
package com.melretix.android.presentation.ui.container;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.melretix.android.DeskApplication;
import com.melretix.android.R;
import com.melretix.android.presentation.mvp.presenter.IGroupsPresenter;
import com.melretix.android.presentation.ui.adapters.CaseDetailsSelectionAdapter;
import com.melretix.android.presentation.util.ViewUtils;
import com.melretix.java.apiclient.model.Group;

import java.util.List;

import javax.inject.Inject;

public class GroupSelectionContainer extends CaseFieldListContainer<Group> {

    @Inject IGroupsPresenter presenter;
    @Inject ViewUtils viewUtils;

    private CaseDetailsSelectionAdapter<Group> adapter;
    /**
     * Passed to the presenter with every group update; false unless the two-argument constructor
     * sets it.
     */
    private boolean applyImmediately;


    public GroupSelectionContainer(Context context, boolean applyImmediately) {
        this(context, null);
        // Set only after the chained constructor returns, so injection has already run while the
        // flag was still false.
        this.applyImmediately = applyImmediately;
    }


    public GroupSelectionContainer(Context context) {
        this(context, null);
    }


    public GroupSelectionContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public GroupSelectionContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    @Override
    ViewUtils getViewUtils() {
        return this.viewUtils;
    }


    @Override
    public IGroupsPresenter getPresenter() {
        return this.presenter;
    }


    @Override
    protected boolean isSearchEnabled() {
        return true;
    }


    @Override
    public CaseDetailsSelectionAdapter<Group> createAdapter(List<Group> groups) {
        final Group unassignedGroup;
        // Adds the Unassigned entry unless the first group already has that name, so a second call
        // with the same list adds no duplicate. For example, [Support, Sales] becomes [Unassigned
        // (id 0), Support, Sales]. The list is changed in place, so it must allow insertion.
        if (groups.isEmpty() || !getContext().getString(R.string.unassigned).equals(groups.get(0).getName())) {
            unassignedGroup = new Group();
            unassignedGroup.setId(0L);
            unassignedGroup.setName(getContext().getString(R.string.unassigned));
            groups.add(0, unassignedGroup);
        } else {
            unassignedGroup = groups.get(0);
        }

        final Group selectedItem;
        // A case with no assigned group starts with the Unassigned entry highlighted.
        if (this.deskCase.getAssignedGroup() == null) {
            selectedItem = unassignedGroup;
        } else {
            selectedItem = this.deskCase.getAssignedGroup();
        }

        adapter = new CaseDetailsSelectionAdapter<Group>(groups, selectedItem) {
            @Override
            public String getName(Group object) {
                return object.getName();
            }


            @Override
            public boolean compare(Group object, Group otherObject) {
                return object == null ? otherObject == null : object.equals(otherObject);
            }


            @Override
            public void onItemSelected(Group objectNew) {
                // Only a real change reaches the presenter; picking the current group just closes
                // the screen.
                if (!compare(GroupSelectionContainer.this.getSelectedItem(), objectNew)) {
                    presenter.updateGroup(deskCase, objectNew, applyImmediately);
                }

                // The screen is closed after every pick, changed or not, but only when the context
                // is the Activity itself.
                if (GroupSelectionContainer.this.getContext() instanceof Activity) {
                    final Activity activity = (Activity) GroupSelectionContainer.this.getContext();
                    activity.finish();
                }
            }


            @Override
            protected boolean keep(Group group, String keyword) {
                // Case-insensitive substring match using the default locale, so "sup" keeps
                // "Support"; an empty keyword keeps every group.
                final String groupName = group.getName().toUpperCase();
                return groupName.contains(keyword.toUpperCase());
            }
        };

        return adapter;
    }


    @Override
    public int getTitle() {
        return R.string.title_group;
    }


    @Override
    public Group getSelectedItem() {
        return this.deskCase.getAssignedGroup();
    }


    @Override
    protected String getSearchInputHint() {
        return getResources().getString(R.string.group_search_hint);
    }


    @Override
    protected void handleSearchInput(String s) {
        // adapter is set only by createAdapter, so search input must not arrive before it has run.
        adapter.filter(s);
    }


    @Override
    protected void handleClearSearch() {
        // keep matches every group for an empty keyword, so this restores the full list.
        adapter.filter("");
    }


    // Private Methods - Container
    private void init() {
        // Fills presenter and viewUtils; every constructor reaches this through the three-argument
        // one.
        DeskApplication.sessionComponent().inject(this);
    }

}
