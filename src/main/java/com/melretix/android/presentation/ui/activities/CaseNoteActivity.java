/*
 * Opens the note form for a case, optionally filled with a note. It can be opened from an activity
 * directly or as the top of a rebuilt back stack. Both paths build the same intent through
 * intent(), which stores the case and the note as extras. onCreate reads them back, binds the case
 * to the container, and binds the note only when one was passed. The toolbar's back icon just
 * finishes the screen.
 */
package com.melretix.android.presentation.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.app.TaskStackBuilder;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.melretix.android.R;
import com.melretix.android.databinding.ActivityCaseNoteBinding;
import com.melretix.android.presentation.ui.container.CaseNoteContainer;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.Message;

/**
 * The note form of a case.
 */
public class CaseNoteActivity extends AppCompatActivity {

    static final String EXTRA_CASE =
            "com.melretix.android.presentation.ui.activities.CaseNoteActivity.EXTRA_CASE";
    static final String EXTRA_NOTE =
            "com.melretix.android.presentation.ui.activities.CaseNoteActivity.EXTRA_NOTE";

    public static void start(Activity activity, Case deskCase) {
        // A null note leaves the form empty, because onCreate skips bindNote when that extra reads
        // back as null.
        start(activity, deskCase, null);
    }

    /**
     * @param note a note to fill the form with, e.g. one that could not be created
     */
    public static void start(Activity activity, Case deskCase, Message note) {
        activity.startActivity(intent(activity, deskCase, note));
    }

    /**
     * Main screen and case view, with the note form holding the note on top when it failed.
     */
    public static TaskStackBuilder buildTaskStack(Context context, Case deskCase, Message note,
                                                  boolean successful) {
        // The stack is built bottom up, so Back from the top screen returns to the case and then
        // to the main screen. For example, successful=true yields two intents and the note form is
        // not reopened; false yields three, with the note form holding the note on top.
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context)
                .addNextIntent(new Intent(context, MainActivity.class))
                .addNextIntent(CaseViewActivity.intent(context, deskCase));
        if (!successful) {
            taskStackBuilder.addNextIntent(intent(context, deskCase, note));
        }
        return taskStackBuilder;
    }

    private static Intent intent(Context context, Case deskCase, Message note) {
        // A null note is still put under EXTRA_NOTE, and getSerializableExtra then returns null
        // for it.
        return new Intent(context, CaseNoteActivity.class)
                .putExtra(EXTRA_CASE, deskCase)
                .putExtra(EXTRA_NOTE, note);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCaseNoteBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_case_note);
        CaseNoteContainer container = binding.caseNoteContainer;

        Toolbar toolbar = container.getToolbar();
        toolbar.setNavigationIcon(VectorDrawableCompat.create(getResources(), R.drawable.svg_back, null));
        toolbar.setNavigationOnClickListener(v -> finish());

        container.bindCase((Case) getIntent().getSerializableExtra(EXTRA_CASE));
        Message note = (Message) getIntent().getSerializableExtra(EXTRA_NOTE);
        if (note != null) {
            container.bindNote(note);
        }
    }
}
