/*
 * Shows the supported priorities for a case as a selectable list, built on CaseFieldListContainer
 * with Integer items. On construction it asks the session component to inject a priority presenter
 * and a view helper, which are handed out through getPresenter and getViewUtils. The adapter marks
 * the case's current priority, parsed from its string form. When an item is tapped, it asks the
 * presenter to update the priority only if the value differs, then closes the host activity.
 */
package com.melretix.android.presentation.ui.container;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.melretix.android.DeskApplication;
import com.melretix.android.R;
import com.melretix.android.presentation.mvp.presenter.IPriorityPresenter;
import com.melretix.android.presentation.ui.adapters.CaseDetailsSelectionAdapter;
import com.melretix.android.presentation.util.ViewUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * Purpose: {@link CaseFieldListContainer} that shows the list of supported priorities to set via
 * the UIs.
 */
public class PrioritySelectionContainer extends CaseFieldListContainer<Integer> {

    @Inject IPriorityPresenter presenter;
    @Inject ViewUtils viewUtils;

    private boolean applyImmediately;
    /**
     * Create an instance of this container.
     *
     * @param context           {@link Context}.
     * @param applyImmediately  true, the priority change is applied immediately.
     */
    public PrioritySelectionContainer(Context context, boolean applyImmediately) {
        this(context, null);

        // Set after the chained constructor returns, so the flag is still false while init runs;
        // the other constructors leave it false.
        this.applyImmediately = applyImmediately;
    }

    public PrioritySelectionContainer(Context context) {
        this(context, null);
    }

    public PrioritySelectionContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrioritySelectionContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    ViewUtils getViewUtils() {
        return viewUtils;
    }

    @Override public IPriorityPresenter getPresenter() {
        return presenter;
    }

    @Override
    public CaseDetailsSelectionAdapter<Integer> createAdapter(List<Integer> items) {
        return new CaseDetailsSelectionAdapter<Integer>(
                items, Integer.parseInt(deskCase.getPriority())) {
            @Override
            public String getName(Integer item) {
                return String.valueOf(item);
            }

            @Override public boolean compare(Integer item, Integer item2) {
                // Uses equals rather than == because boxed Integers outside the small cached range
                // can be distinct objects with the same value; two nulls count as equal.
                return item == null ? item2 == null : item.equals(item2);
            }

            @Override
            public void onItemSelected(Integer item) {
                // Skips the presenter when the tapped value equals the current one, e.g. current
                // "3" and tapped 3 sends nothing, yet the activity below still finishes.
                if (!compare(PrioritySelectionContainer.this.getSelectedItem(), item)) {
                    presenter.updatePriority(deskCase, item, applyImmediately);
                }

                // End the host activity.
                if (getContext() instanceof Activity) {
                    // When the context is not an Activity, nothing is closed after the selection.
                    final Activity activity = (Activity) getContext();
                    activity.finish();
                }
            }
        };
    }

    @Override public int getTitle() {
        return R.string.title_priority;
    }

    @Override public Integer getSelectedItem() {
        return Integer.parseInt(deskCase.getPriority());
    }


    //region Helper Methods

    private void init() {
        // Fills presenter and viewUtils; running it from the constructor means both are set before
        // getPresenter or the adapter use them.
        DeskApplication.sessionComponent().inject(this);
    }

    //endregion

}
