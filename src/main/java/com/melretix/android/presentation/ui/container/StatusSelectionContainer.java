/*
 * Shows the possible case statuses as a selectable list and, when the user picks one that differs
 * from the case's current status, asks the injected status presenter to update the case. Every
 * constructor path reaches init, which fills the presenter and view utilities from the session's
 * injection component before either is used. The adapter built in createAdapter starts with the
 * case's current status marked and labels and icons each row from the wrapper's resources. After
 * any pick it closes the hosting activity.
 */
package com.melretix.android.presentation.ui.container;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.melretix.android.DeskApplication;
import com.melretix.android.R;
import com.melretix.android.presentation.mvp.model.CaseStatusWrapper;
import com.melretix.android.presentation.mvp.presenter.IStatusPresenter;
import com.melretix.android.presentation.ui.adapters.CaseDetailsSelectionAdapter;
import com.melretix.android.presentation.util.ViewUtils;

import java.util.List;

import javax.inject.Inject;

public class StatusSelectionContainer extends CaseFieldListContainer<CaseStatusWrapper> {

    @Inject IStatusPresenter presenter;
    @Inject ViewUtils viewUtils;

    /**
     * Passed to the presenter with each status change; it stays false unless the two-argument
     * constructor is used.
     */
    private boolean applyImmediately;

    /**
     * @param context
     * @param applyImmediately whether the selected status is applied right away
     */
    public StatusSelectionContainer(Context context, boolean applyImmediately) {
        // Delegating first runs the whole constructor chain, including injection, so the flag is
        // set only after init has finished.
        this(context);
        this.applyImmediately = applyImmediately;
    }

    public StatusSelectionContainer(Context context) {
        this(context, null);
    }

    public StatusSelectionContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusSelectionContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    ViewUtils getViewUtils() {
        return viewUtils;
    }

    @Override
    public IStatusPresenter getPresenter() {
        return presenter;
    }

    @Override
    public CaseDetailsSelectionAdapter<CaseStatusWrapper>
            createAdapter(List<CaseStatusWrapper> statuses) {
        return new CaseDetailsSelectionAdapter<CaseStatusWrapper>(statuses,
                CaseStatusWrapper.forStatus(deskCase.getStatus())) {
            @Override
            public String getName(CaseStatusWrapper item) {
                return StatusSelectionContainer.this.getContext().getString(item.getLabelResId());
            }

            @Override
            public boolean compare(CaseStatusWrapper item1, CaseStatusWrapper item2) {
                // Wrappers match when they wrap the same status, so a new wrapper from forStatus
                // still counts as equal to the preselected one.
                return item1 == null ? item2 == null : item1.getStatus() == item2.getStatus();
            }

            @Override
            public void onItemSelected(CaseStatusWrapper status) {
                // Picking the status the case already has sends no update, but the activity is
                // still finished below.
                if (!compare(StatusSelectionContainer.this.getSelectedItem(), status)) {
                    presenter.updateStatus(deskCase, status.getStatus(), applyImmediately);
                }
                if (StatusSelectionContainer.this.getContext() instanceof Activity) {
                    Activity activity = (Activity) StatusSelectionContainer.this.getContext();
                    activity.finish();
                }
            }

            @Override
            protected Drawable getDrawableLeft(CaseStatusWrapper item) {
                return ContextCompat.getDrawable(StatusSelectionContainer.this.getContext(), item.getIconResId());
            }
        };
    }

    @Override
    public int getTitle() {
        return R.string.label_status;
    }

    @Override
    public CaseStatusWrapper getSelectedItem() {
        // Read from the case on every call, so it reflects the status the case holds now rather
        // than a stored choice.
        return CaseStatusWrapper.forStatus(deskCase.getStatus());
    }

    private void init() {
        DeskApplication.sessionComponent().inject(this);
    }
}
