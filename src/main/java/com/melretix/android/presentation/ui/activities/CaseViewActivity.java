/*
 * Chooses the case to show from the intent in a fixed order. A Case extra wins; otherwise a case
 * link in the intent's data is rewritten into the extras DeepLinkHelper parses; otherwise the int
 * case-id extra is used. The container is bound to that case and then started with onCreate.
 * onNewIntent tears the container down and repeats these steps, unless the incoming case equals
 * the one already bound. boundCase is the only state carried from one intent to the next.
 */
package com.melretix.android.presentation.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.melretix.android.DeskApplication;
import com.melretix.android.R;
import com.melretix.android.databinding.ActivityCaseViewBinding;
import com.melretix.android.presentation.helpers.DeepLinkHelper;
import com.melretix.android.presentation.ui.container.CaseViewContainer;
import com.melretix.java.apiclient.model.Case;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Shows one case: a case at hand, a case id (from a notification), or a case link opened from
 * outside the app (the URL forms of {@link DeepLinkHelper}).
 */
public class CaseViewActivity extends AppCompatActivity {

    static final String EXTRA_CASE =
            "com.melretix.android.presentation.ui.activities.CaseViewActivity.EXTRA_CASE";
    /**
     * An int; DeskNotificationManager names it by this value.
     */
    static final String EXTRA_CASE_ID =
            "com.melretix.android.presentation.ui.activities.CaseViewActivity.EXTRA_CASE_ID";

    /**
     * The path of a case link, old (/agent/case/{id}) or new (/web/agent/case/{id}); the host is
     * the site. The id is kept within int range, as DeepLinkHelper reads it as an Integer.
     */
    private static final Pattern CASE_LINK_PATH = Pattern.compile("^/(?:web/)?agent/case/(\\d{1,9})/?$");

    @Inject DeepLinkHelper deepLinkHelper;

    private CaseViewContainer container;
    /**
     * The case handed in by in-app navigation, if the shown case came that way.
     */
    private Case boundCase;

    /**
     * Clears the screens above a case view that is already open and hands it the case, instead of
     * opening a second one: all case views share the session's one case view presenter. This is
     * how the macro preview returns to the case after applying a macro.
     */
    public static void start(Activity activity, Case deskCase) {
        // CLEAR_TOP finishes the activities above an existing case view. SINGLE_TOP makes that
        // instance receive onNewIntent instead of being recreated.
        activity.startActivity(intent(activity, deskCase)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    /**
     * The case view for a task stack.
     */
    static Intent intent(Context context, Case deskCase) {
        return new Intent(context, CaseViewActivity.class).putExtra(EXTRA_CASE, deskCase);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before bindCase, which uses deepLinkHelper for links and ids.
        DeskApplication.sessionComponent().inject(this);
        ActivityCaseViewBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_case_view);
        container = binding.caseViewContainer;
        container.getToolbar().setNavigationOnClickListener(v -> finish());

        // The case is bound before container.onCreate, so the container starts with its case
        // already set.
        bindCase(getIntent());
        container.onCreate();
    }

    /**
     * A new case for the open screen: the container lets go of the old case and loads the new one.
     * The case already shown stays as it is, presenter included, so that the events of a macro
     * applied from its preview, which returns here, reach it whether they come first or last.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would keep returning the first intent.
        setIntent(intent);
        Case deskCase = (Case) intent.getSerializableExtra(EXTRA_CASE);
        // A link or id intent has no Case extra, so it always rebinds.
        if (deskCase != null && deskCase.equals(boundCase)) {
            return;
        }
        // The order matters: the old case is released before the new one is bound and the
        // container is started again.
        container.onDestroy();
        bindCase(intent);
        container.onCreate();
    }

    @Override
    protected void onDestroy() {
        container.onDestroy();
        super.onDestroy();
    }

    private void bindCase(Intent intent) {
        Case deskCase = (Case) intent.getSerializableExtra(EXTRA_CASE);
        // boundCase is null when the case came by link or id, so a later intent with a Case never
        // matches it.
        boundCase = deskCase;
        if (deskCase != null) {
            container.bindCase(deskCase);
            return;
        }

        addCaseLinkExtras(intent);
        // When this yields null, the id comes from EXTRA_CASE_ID, with 0 if that extra is absent.
        DeepLinkHelper.CaseDeepLink caseDeepLink = deepLinkHelper.parseCaseDeepLink(intent);
        // A link of another site, or one opened without a session, leaves no valid id, which the
        // container reports as a load error.
        container.bindCase(caseDeepLink != null
                ? caseDeepLink.getCaseId()
                : intent.getIntExtra(EXTRA_CASE_ID, 0));
    }

    /**
     * Puts the site and the case id of a case link into the extras DeepLinkHelper parses.
     */
    private static void addCaseLinkExtras(Intent intent) {
        Uri uri = intent.getData();
        if (uri != null && uri.getPath() != null) {
            // A path of /web/agent/case/123/ gives group 1 = "123". A ten-digit id or any extra
            // segment fails the match, and no extras are added.
            Matcher matcher = CASE_LINK_PATH.matcher(uri.getPath());
            if (matcher.matches()) {
                // The id goes in as the matched digit String, not as an int.
                intent.putExtra("is_deep_link_flag", true)
                        .putExtra("site", uri.getHost())
                        .putExtra("id", matcher.group(1));
            }
        }
    }
}
