/*
 * Collects a site name on one screen and returns it to the activity that started it through
 * startForResult. On creation it injects the session manager, inflates the layout through data
 * binding and pre-fills the input from the stored session. The btnContinue button and the
 * keyboard's Go action both lead to the same submit, which closes the screen with RESULT_OK and
 * the trimmed name.
 */
package com.melretix.android.presentation.auth;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import com.melretix.android.DeskApplication;
import com.melretix.android.R;
import com.melretix.android.databinding.ActivitySiteNameBinding;
import com.melretix.android.presentation.manager.DeskSessionManager;

import javax.inject.Inject;

/**
 * First step of signing in: asks for the name of the agent's site and hands it back to
 * {@link DeskAuthenticatorActivity} as the result.
 */
public class DeskSiteNameActivity extends AppCompatActivity {

    /**
     * The result extra DeskAuthenticatorActivity reads the site name from.
     */
    static final String EXTRA_SITE_NAME = "com.melretix.android.apiclient.SITE_NAME";

    @Inject DeskSessionManager sessionManager;

    private ActivitySiteNameBinding binding;

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, DeskSiteNameActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before the sessionManager read below, which would otherwise find
        // the field null.
        DeskApplication.applicationComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_site_name);
        binding.toolbar.setTitle(R.string.app_name);

        // Offers the site of a stored session, if any; after a logout the account and with it the
        // site name are gone.
        String storedSiteName = sessionManager.getSiteName();
        // Skipped on recreation, so text the framework restores into the input is not overwritten;
        // the cursor is placed at the end of the stored name.
        if (savedInstanceState == null && !TextUtils.isEmpty(storedSiteName)) {
            binding.siteNameInput.setText(storedSiteName);
            binding.siteNameInput.setSelection(storedSiteName.length());
        }

        binding.btnContinue.setOnClickListener(v -> submit());
        binding.siteNameInput.setOnEditorActionListener((v, actionId, event) -> {
            // Only IME_ACTION_GO submits and reports the action as handled; any other action
            // returns false and gets the default handling.
            if (actionId == EditorInfo.IME_ACTION_GO) {
                submit();
                return true;
            }
            return false;
        });
    }

    /**
     * An empty name is not submitted; the screen stays open.
     */
    private void submit() {
        // Trimmed, so "  mysite " is returned as "mysite" and a name made only of spaces counts as
        // empty.
        String siteName = binding.siteNameInput.getText().toString().trim();
        if (!siteName.isEmpty()) {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_SITE_NAME, siteName));
            finish();
        }
    }
}
