/*
 * Implements AppNavigator by turning each call into an activity launch, mostly through static
 * start helpers on the destination activities, and tags an AnalyticsManager event after some
 * launches. Most Context-typed methods act only when the Context is an Activity; otherwise they do
 * nothing and report no error. The application context is kept for openFile, which gets no caller
 * context. The connectivity receiver decides whether customer and company detail screens open with
 * a shared-element avatar transition.
 */
package com.melretix.android.presentation.navigation.impl;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.widget.Toast;

import com.melretix.android.R;
import com.melretix.android.presentation.manager.AnalyticsManager;
import com.melretix.android.presentation.mvp.model.DownloadedFile;
import com.melretix.android.presentation.navigation.AppNavigator;
import com.melretix.android.presentation.receiver.NetworkConnectivityReceiver;
import com.melretix.android.presentation.ui.activities.CaseFieldSelectionActivity;
import com.melretix.android.presentation.ui.activities.CaseMacroActivity;
import com.melretix.android.presentation.ui.activities.CaseMacroPreviewActivity;
import com.melretix.android.presentation.ui.activities.CaseNoteActivity;
import com.melretix.android.presentation.ui.activities.CaseReplyActivity;
import com.melretix.android.presentation.ui.activities.CaseViewActivity;
import com.melretix.android.presentation.ui.activities.CompanyCaseListActivity;
import com.melretix.android.presentation.ui.activities.CompanyDetailActivity;
import com.melretix.android.presentation.ui.activities.CreateCaseActivity;
import com.melretix.android.presentation.ui.activities.CustomerCaseListActivity;
import com.melretix.android.presentation.ui.activities.CustomerDetailActivity;
import com.melretix.android.presentation.ui.activities.EntityDetailActivity;
import com.melretix.android.presentation.ui.activities.HelpArticleActivity;
import com.melretix.android.presentation.ui.activities.HelpArticleSearchActivity;
import com.melretix.android.presentation.ui.activities.HelpArticlesActivity;
import com.melretix.android.presentation.ui.activities.HelpTopicListActivity;
import com.melretix.android.presentation.ui.activities.LoginActivity;
import com.melretix.android.presentation.ui.activities.SettingsActivity;
import com.melretix.android.presentation.ui.activities.UniversalSearchActivity;
import com.melretix.android.presentation.ui.widget.AvatarView;
import com.melretix.android.sdk.fragment.ContactUsHelper;
import com.melretix.java.apiclient.model.Article;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.Company;
import com.melretix.java.apiclient.model.CustomField;
import com.melretix.java.apiclient.model.Customer;
import com.melretix.java.apiclient.model.Label;
import com.melretix.java.apiclient.model.Macro;
import com.melretix.java.apiclient.model.Message;
import com.melretix.java.apiclient.model.Topic;
import com.melretix.java.apiclient.model.User;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class DefaultAppNavigator implements AppNavigator {

    /**
     * Used only by openFile, which receives no caller context. Launching from this context
     * requires FLAG_ACTIVITY_NEW_TASK.
     */
    private Context applicationContext;
    /**
     * Receives the tag events. Each event is fired after the launch call returns, except in
     * navigateToCaseCreate.
     */
    private AnalyticsManager analyticsManager;
    /**
     * Queried on each detail navigation to choose between the shared-element launch and the plain
     * launch.
     */
    private NetworkConnectivityReceiver networkConnectivityReceiver;

    /**
     * All three dependencies are stored as given; none is checked for null here.
     */
    public DefaultAppNavigator(Context applicationContext,
                        AnalyticsManager analyticsManager,
                        NetworkConnectivityReceiver networkConnectivityReceiver) {

        this.applicationContext = applicationContext;
        this.analyticsManager = analyticsManager;
        this.networkConnectivityReceiver = networkConnectivityReceiver;
    }

    @Override
    public void navigateToCustomerCaseList(Context context, Customer customer, AvatarView avatarView) {
        // A non-Activity context makes this a no-op. The cast is needed because the shared-element
        // start helper takes an Activity.
        if (context instanceof Activity) {
            CustomerCaseListActivity.startWithSharedElement((Activity) context, customer, avatarView);
        }
    }

    @Override
    public void navigateToCompanyCaseList(Context context, Company company, AvatarView avatarView) {
        if (context instanceof Activity) {
            CompanyCaseListActivity.startWithSharedElement((Activity) context, company, avatarView);
        }
    }

    @Override
    public void navigateToArticlesOfTopic(Context context, Topic topic) {
        if (context instanceof Activity) {
            HelpArticlesActivity.start((Activity) context, topic);
        }
    }

    @Override
    public void navigateToArticleSearch(Context context, int startX, int startY) {
        if (context instanceof Activity) {
            HelpArticleSearchActivity.start((Activity) context, startX, startY);
            // The event is tagged only when the search screen was actually started, because it
            // sits inside the Activity branch and after the start call.
            analyticsManager.tagEventAgentOpenedHelpSearch();
        }
    }

    @Override
    public void navigateToContactUs(Context context) {
        if (context instanceof Activity) {
            // ContactUsHelper does the actual launch; only the analytics tag is added here.
            ContactUsHelper.launch((Activity) context);
            analyticsManager.tagEventAgentViewedContactUs();
        }
    }

    @Override
    public void navigateToNote(Context context, Case deskCase) {
        if (context instanceof Activity) {
            // A null case skips the launch silently, so the caller gets no feedback.
            if (deskCase != null) {
                CaseNoteActivity.start((Activity) context, deskCase);
            }
        }
    }

    @Override
    public void navigateToReply(Context context, Case deskCase, Message message) {
        if (context instanceof Activity) {
            if (deskCase != null) {
                // Only deskCase is null-checked; message is passed on as given, including null.
                CaseReplyActivity.start((Activity) context, deskCase, message);
            }
        }
    }

    @Override
    public void navigateToReplyWithBackstack(Context context, Case deskCase) {
        // There is no Activity check here: the stack is built from whatever Context is passed, and
        // all its activities are started together.
        CaseReplyActivity.buildTaskStackForCaseCreate(context, deskCase).startActivities();
    }

    @Override
    public void navigateToMacro(Context context, Case deskCase) {
        if (context instanceof Activity) {
            // Unlike note and reply, deskCase is not null-checked before the macro screen starts.
            CaseMacroActivity.start((Activity) context, deskCase);
        }
    }

    @Override
    public void openFile(DownloadedFile downloadedFile) {
        try {
            // ACTION_VIEW with both data and type set lets the system choose an app registered for
            // that URI and MIME type.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(downloadedFile.getUri(), downloadedFile.getMimeType());
            // Required because applicationContext is not an Activity; Android rejects a start from
            // a non-Activity context without this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            applicationContext.startActivity(intent);
        } catch (Exception e) {
            Timber.e(e, "Unable to launch intent for file with uri " + downloadedFile.getUri() + " and mime type " + downloadedFile.getMimeType());
            Toast.makeText(applicationContext, R.string.unable_to_open_file, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void navigateToCaseView(Context context, Case deskCase) {
        if (context instanceof Activity) {
            // The opened-case event is tagged only when a non-null case was launched from an
            // Activity.
            if (deskCase != null) {
                CaseViewActivity.start((Activity) context, deskCase);
                analyticsManager.tagEventAgentOpenedCase();
            }
        }
    }

    @Override
    public void navigateToCaseFieldSelectionForResult(Context context, Case deskCase,
                                                   CaseFieldSelectionActivity.Type typeToLaunchWith) {
        if (context instanceof Activity) {
            // The Activity check gates the call, but the helper itself receives the raw Context.
            CaseFieldSelectionActivity.startForResult(context, deskCase, typeToLaunchWith);
        }
    }

    @Override
    public void navigateToCaseFieldSelection(Context context, Case deskCase,
                                            CaseFieldSelectionActivity.Type typeToLaunchWith) {
        if (context instanceof Activity) {
            CaseFieldSelectionActivity.start(context, deskCase, typeToLaunchWith);
        }
    }

    @Override
    public void navigateToCustomerDetail(Context context, Customer customer) {
        if (context instanceof Activity) {
            // Always uses the plain launch, without the connectivity check that the three-argument
            // overload performs.
            EntityDetailActivity.start(new Intent(context, CustomerDetailActivity.class),
                    (Activity) context, customer);
        }
    }

    @Override
    public void navigateToCaseMacroPreview(Context context, Case deskCase, Macro macro, List<Label> caseLabels,
                                    Map<String, CustomField> siteCustomFields, User currentUser) {
        if (context instanceof Activity) {
            // Gated on Activity like the others, though the preview helper takes the Context
            // directly.
            CaseMacroPreviewActivity.start(context, deskCase, macro, caseLabels,
                    siteCustomFields, currentUser);
        }
    }

    @Override
    public void navigateToCaseCreate(Context context, User user) {
        // Tagged before the Activity check, so the tap is recorded even when no screen starts.
        analyticsManager.tagEventAgentTappedCreateCase();
        if (context instanceof Activity) {
            // The user argument is not placed on the intent; CreateCaseActivity is started with no
            // extras.
            context.startActivity(new Intent(context, CreateCaseActivity.class));
        }
    }

    @Override
    public boolean navigateToSpeechRecognition(Context context, int requestCode) {
        if (context instanceof Activity) {
            // The free-form language model asks the recognizer for general dictation rather than
            // web-search style phrases.
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            try {
                ((Activity) context).startActivityForResult(intent, requestCode);
                return true;
            } catch (ActivityNotFoundException anf) {
                Timber.w(anf, "No activity found to handle voice search.");
            }
        }
        // For example, a Service context and a device with no recognizer both return false, so the
        // caller learns that no activity was started.
        return false;
    }

    @Override
    public void navigateToLogin(Context context) {
        if (context instanceof Activity) {
            Intent intent = new Intent(context, LoginActivity.class);
            // With CLEAR_TOP, if LoginActivity is already in the task, the activities above it are
            // finished and it is brought to the front. setFlags also replaces any flags already on
            // the intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    @Override
    public void navigateToNote(Context context, Case deskCase, Message message) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // deskCase and message are passed through without the null check that the two-argument
            // overload applies to deskCase.
            CaseNoteActivity.start(activity, deskCase, message);
        }
    }

    @Override
    public void navigateToCompanyDetail(Context context, Company company, AvatarView avatarView) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // When connected, the avatar view drives a shared-element transition. When offline,
            // the screen opens with a plain start and the avatar is ignored.
            if (networkConnectivityReceiver.isConnected()) {
                EntityDetailActivity.startWithSharedElement(new Intent(activity, CompanyDetailActivity.class),
                        activity, company, avatarView);
            } else {
                EntityDetailActivity.start(new Intent(activity, CompanyDetailActivity.class), activity, company);
            }
        }
    }

    @Override
    public void navigateToCustomerDetail(Context context, Customer customer, AvatarView avatarView) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Same connectivity split as navigateToCompanyDetail, applied to a customer.
            if (networkConnectivityReceiver.isConnected()) {
                EntityDetailActivity.startWithSharedElement(new Intent(activity, CustomerDetailActivity.class),
                        activity, customer, avatarView);
            } else {
                EntityDetailActivity.start(new Intent(activity, CustomerDetailActivity.class), activity, customer);
            }
        }
    }

    @Override
    public void navigateToArticleSearch(Activity context, Topic topic, int x, int y) {
        // The Activity-typed parameter removes the need for the instanceof check. Unlike the
        // Context overload, no analytics event is tagged here.
        HelpArticleSearchActivity.start(context, topic, x, y);
    }

    @Override
    public void navigateToSearch(Activity context, int x, int y) {
        UniversalSearchActivity.start(context, x, y);
        // Tagged after the start call, so an exception thrown by start skips the event.
        analyticsManager.tagEventAgentOpenedCaseSearch();
    }

    @Override
    public void navigateToHelpTopics(Activity context) {
        HelpTopicListActivity.start(context);
        analyticsManager.tagEventAgentViewedHelp();
    }

    @Override
    public void navigateToArticles(Activity context, Article article) {
        HelpArticleActivity.start(context, article);
        // article must be non-null here, because its id is read for the viewed-article event after
        // the screen starts.
        analyticsManager.tagEventSdkViewedArticle(article.getId());
    }

    @Override
    public void navigateToSettings(Activity context) {
        SettingsActivity.start(context);
        analyticsManager.tagEventAgentViewedSettings();
    }
}
