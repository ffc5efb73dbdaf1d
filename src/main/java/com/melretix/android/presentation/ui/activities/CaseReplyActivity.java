/*
 * Opens the reply form for a case, either from an activity with an optional reply to restore, or
 * at the top of a rebuilt back stack. The rebuilt stack is used after a case is created or after a
 * reply. Every path uses intent(), which stores the case and the reply as extras. In onCreate, a
 * passed reply replaces the case's embedded draft, and the container loads the case only when it
 * calls back.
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
import com.melretix.android.databinding.ActivityCaseReplyBinding;
import com.melretix.android.presentation.ui.container.CaseReplyContainer;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.Message;

/**
 * The reply form of a case. The container picks the form for the case type and sends the reply.
 */
public class CaseReplyActivity extends AppCompatActivity {

    static final String EXTRA_CASE =
            "com.melretix.android.presentation.ui.activities.CaseReplyActivity.EXTRA_CASE";
    static final String EXTRA_REPLY =
            "com.melretix.android.presentation.ui.activities.CaseReplyActivity.EXTRA_REPLY";

    /**
     * @param reply a reply or draft to fill the form with, e.g. one that could not be sent; null
     *              for the case's own draft
     */
    public static void start(Activity activity, Case deskCase, Message reply) {
        // There is no overload without a reply; callers pass null to show the case's own draft.
        activity.startActivity(intent(activity, deskCase, reply));
    }

    /**
     * Main screen, case view, reply form: for a case just created.
     */
    public static TaskStackBuilder buildTaskStackForCaseCreate(Context context, Case deskCase) {
        // This always builds three screens, so Back from the new case's reply form leads to its
        // case view and then the main screen.
        return TaskStackBuilder.create(context)
                .addNextIntent(new Intent(context, MainActivity.class))
                .addNextIntent(CaseViewActivity.intent(context, deskCase))
                .addNextIntent(intent(context, deskCase, null));
    }

    /**
     * Main screen and case view, with the reply form on top when the reply failed.
     */
    public static TaskStackBuilder buildTaskStackForReply(Context context, Case deskCase,
                                                          boolean successful) {
        // With successful=true only the main screen and the case view are built. A failed reply
        // reopens the form with a null reply, so it shows whatever draft the case carries.
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context)
                .addNextIntent(new Intent(context, MainActivity.class))
                .addNextIntent(CaseViewActivity.intent(context, deskCase));
        if (!successful) {
            taskStackBuilder.addNextIntent(intent(context, deskCase, null));
        }
        return taskStackBuilder;
    }

    private static Intent intent(Context context, Case deskCase, Message reply) {
        // A null reply is still put under EXTRA_REPLY, and onCreate reads it back as null.
        return new Intent(context, CaseReplyActivity.class)
                .putExtra(EXTRA_CASE, deskCase)
                .putExtra(EXTRA_REPLY, reply);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCaseReplyBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_case_reply);
        CaseReplyContainer container = binding.caseReplyContainer;

        Toolbar toolbar = container.getToolbar();
        toolbar.setNavigationIcon(VectorDrawableCompat.create(getResources(), R.drawable.svg_back, null));
        toolbar.setNavigationOnClickListener(v -> finish());

        Case deskCase = (Case) getIntent().getSerializableExtra(EXTRA_CASE);
        Message reply = (Message) getIntent().getSerializableExtra(EXTRA_REPLY);
        // The form loads the case's embedded draft when it has one, so a given reply goes there.
        if (reply != null) {
            // This requires getEmbedded() to be non-null whenever a reply is passed.
            deskCase.getEmbedded().setDraft(reply);
        }
        // The load is deferred until the container invokes the callback, and by then the draft
        // above is already set.
        container.setCallback(() -> container.load(deskCase));
    }
}
