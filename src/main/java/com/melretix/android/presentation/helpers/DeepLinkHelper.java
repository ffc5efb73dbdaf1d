/*
 * Turns an incoming deep-link Intent into a CaseDeepLink holding a site and a numeric case id. It
 * does so only when the intent is flagged as a deep link, a session is valid, and the link's site
 * matches the session's site. The URL template constants describe the two accepted link shapes,
 * each over http and https, with {site} and {id} placeholders.
 */
package com.melretix.android.presentation.helpers;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import com.melretix.android.presentation.manager.DeskSessionManager;
import com.melretix.android.presentation.util.StringUtils;

/**
 * A helper for handling old and new case deep link URLs.
 *
 * OLD: http://{site}/agent/case/{id}
 * NEW: http://{site}/web/agent/case/{id}
 */
public class DeepLinkHelper {

    public static final String OLD_CASE_DEEP_LINK_HTTP =
            "http://{site}/agent/case/{id}";

    public static final String OLD_CASE_DEEP_LINK_HTTPS =
            "https://{site}/agent/case/{id}";

    public static final String NEW_CASE_DEEP_LINK_HTTP =
            "http://{site}/web/agent/case/{id}";

    public static final String NEW_CASE_DEEP_LINK_HTTPS =
            "https://{site}/web/agent/case/{id}";

    /**
     * Extras key holding the site; ID below is the key holding the case id.
     */
    @VisibleForTesting
    static final String SITE = "site";

    @VisibleForTesting
    static final String ID = "id";

    private DeskSessionManager sessionManager;

    public DeepLinkHelper(final DeskSessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    /**
     * Parse an intent for a case deep link.
     *
     * @param intent the deep link intent to parse
     *
     * @return a valid case deep link, if we could parse one; otherwise null
     */
    @Nullable
    public CaseDeepLink parseCaseDeepLink(@NonNull final Intent intent) {
        // Both checks must pass. If either fails, or the site differs from the session's, the
        // method returns null.
        if (intent.getBooleanExtra("is_deep_link_flag", false)
                && sessionManager.hasValidSession()) {
            Bundle extras = intent.getExtras();
            String site = extras.getString(SITE);
            String caseId = extras.getString(ID);
            if (StringUtils.isSame(site, sessionManager.getSiteName())) {
                // Integer.valueOf throws NumberFormatException if the id extra is missing or not
                // numeric, so such a link fails here instead of returning null.
                return new CaseDeepLink(site, Integer.valueOf(caseId));
            }
        }
        return null;
    }

    /**
     * Result holding the matched site and case id, exposed only through getters.
     */
    public static class CaseDeepLink {
        private String site;
        private int caseId;

        public CaseDeepLink(final String site, final int caseId) {
            this.site = site;
            this.caseId = caseId;
        }

        public String getSite() {
            return site;
        }

        public int getCaseId() {
            return caseId;
        }
    }

}
