/*
 * Declares the app's navigation operations: each method opens one screen or external action, given
 * the source Context or Activity and the model objects that screen needs. DefaultAppNavigator
 * implements it with Android intents and activity start helpers. Several destinations have
 * overloads that differ by an extra AvatarView, Message or Topic, or by taking an Activity instead
 * of a Context.
 */
package com.melretix.android.presentation.navigation;

import android.app.Activity;
import android.content.Context;

import com.melretix.android.presentation.mvp.model.DownloadedFile;
import com.melretix.android.presentation.ui.activities.CaseFieldSelectionActivity;
import com.melretix.android.presentation.ui.widget.AvatarView;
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

public interface AppNavigator {

    void navigateToCustomerCaseList(Context context, Customer customer, AvatarView avatarView);

    void navigateToCompanyCaseList(Context context, Company company, AvatarView avatarView);

    void navigateToArticlesOfTopic(Context context, Topic topic);

    void navigateToArticleSearch(Context context, int startX, int startY);

    void navigateToContactUs(Context context);

    void navigateToNote(Context context, Case deskCase);

    void navigateToReply(Context context, Case deskCase, Message message);

    /**
     * Opens the reply screen as part of a multi-activity stack built by CaseReplyActivity, not as
     * a single launch on top of the caller.
     */
    void navigateToReplyWithBackstack(Context context, Case deskCase);

    void navigateToMacro(Context context, Case deskCase);

    /**
     * Takes no Context, so the implementation must launch the viewer from a context it already
     * holds.
     */
    void openFile(DownloadedFile downloadedFile);

    void navigateToCaseView(Context context, Case deskCase);

    /**
     * typeToLaunchWith sets the mode the selection screen starts in; this variant and the next
     * take the same arguments.
     */
    void navigateToCaseFieldSelectionForResult(Context context, Case deskCase,
                                 CaseFieldSelectionActivity.Type typeToLaunchWith);

    void navigateToCaseFieldSelection(Context context, Case deskCase,
                                                       CaseFieldSelectionActivity.Type typeToLaunchWith);

    void navigateToCustomerDetail(Context context, Customer customer);

    void navigateToCaseMacroPreview(Context context, Case deskCase, Macro macro, List<Label> caseLabels, Map<String, CustomField> siteCustomFields, User currentUser);

    void navigateToCaseCreate(Context context, User user);

    /**
     * Returns whether a speech recognizer was launched. In DefaultAppNavigator, false means the
     * context was not an Activity or no app handles speech recognition; the recognized text
     * arrives in the caller's onActivityResult under requestCode.
     */
    boolean navigateToSpeechRecognition(Context context, int requestCode);

    void navigateToLogin(Context context);

    void navigateToNote(Context context, Case deskCase, Message message);

    void navigateToCompanyDetail(Context context, Company company, AvatarView avatarView);

    void navigateToCustomerDetail(Context context, Customer customer, AvatarView avatarView);

    /**
     * These Activity-typed methods need no Activity check in the implementation, unlike the
     * Context-typed ones above.
     */
    void navigateToArticleSearch(Activity context, Topic topic, int x, int y);

    void navigateToSearch(Activity context, int x, int y);

    void navigateToHelpTopics(Activity context);

    void navigateToArticles(Activity context, Article article);

    void navigateToSettings(Activity context);
}
