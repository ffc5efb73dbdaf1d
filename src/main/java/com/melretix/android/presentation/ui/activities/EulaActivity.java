/*
 * Takes its session manager from the application graph, not the session graph, and only reports a
 * result; LoginActivity decides what follows from it.
 */
package com.melretix.android.presentation.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;
import android.support.v7.app.AppCompatActivity;

import com.melretix.android.DeskApplication;
import com.melretix.android.R;
import com.melretix.android.databinding.ActivityEulaBinding;
import com.melretix.android.presentation.manager.DeskSessionManager;

import javax.inject.Inject;

/**
 * The licence agreement, shown after signing in. Accepting returns RESULT_OK; leaving with Back
 * declines it and removes the session that was just stored, so the agent is signed out again.
 */
public class EulaActivity extends AppCompatActivity {

    @Inject DeskSessionManager sessionManager;

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, EulaActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injected before any click can happen, so sessionManager is set when onBackPressed runs.
        DeskApplication.applicationComponent().inject(this);
        ActivityEulaBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_eula);
        binding.toolbar.setTitle(R.string.app_name);
        // The string resource holds HTML markup, shown here as styled text.
        binding.eulaText.setText(Html.fromHtml(getString(R.string.eula)));
        binding.btnAccept.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        // The session is cleared before super.onBackPressed finishes the activity with the default
        // RESULT_CANCELED, so LoginActivity treats it as a decline.
        sessionManager.clearSession();
        super.onBackPressed();
    }
}
