/*
 * Carries a case, a macro, the case labels, the site's custom fields and the current user through
 * the intent. onCreate reads them back and passes them all to the container's macro preview once
 * the container calls onReady. The same callback object handles the toolbar's navigation click by
 * finishing the screen. Nothing is injected and no fields hold state; everything the preview needs
 * travels in the extras.
 */
package com.melretix.android.presentation.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.melretix.android.R;
import com.melretix.android.databinding.ActivityCaseMacroPreviewBinding;
import com.melretix.android.presentation.ui.container.CaseDetailsContainer;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.CustomField;
import com.melretix.java.apiclient.model.Label;
import com.melretix.java.apiclient.model.Macro;
import com.melretix.java.apiclient.model.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The case as a macro would leave it, where its fields can still be changed before the macro is
 * applied and its reply sent. The case details container, in macro preview mode, does the work.
 */
public class CaseMacroPreviewActivity extends AppCompatActivity {

    /**
     * The keys carry the full class name as a prefix, so they cannot clash with other screens'
     * extras.
     */
    static final String EXTRA_CASE =
            "com.melretix.android.presentation.ui.activities.CaseMacroPreviewActivity.EXTRA_CASE";
    static final String EXTRA_MACRO =
            "com.melretix.android.presentation.ui.activities.CaseMacroPreviewActivity.EXTRA_MACRO";
    static final String EXTRA_LABELS =
            "com.melretix.android.presentation.ui.activities.CaseMacroPreviewActivity.EXTRA_LABELS";
    static final String EXTRA_SITE_CUSTOM_FIELDS =
            "com.melretix.android.presentation.ui.activities.CaseMacroPreviewActivity.EXTRA_SITE_CUSTOM_FIELDS";
    static final String EXTRA_USER =
            "com.melretix.android.presentation.ui.activities.CaseMacroPreviewActivity.EXTRA_USER";

    /**
     * The lists are copied into serializable collections for the intent.
     */
    public static void start(Context context, Case deskCase, Macro macro, List<Label> caseLabels,
                             Map<String, CustomField> siteCustomFields, User currentUser) {
        // The ArrayList and HashMap copy constructors throw on a null list or map, so both must be
        // non-null. Case, Macro and User are stored as Serializable extras and are read back that
        // way in onCreate.
        context.startActivity(new Intent(context, CaseMacroPreviewActivity.class)
                .putExtra(EXTRA_CASE, deskCase)
                .putExtra(EXTRA_MACRO, macro)
                .putExtra(EXTRA_LABELS, new ArrayList<>(caseLabels))
                .putExtra(EXTRA_SITE_CUSTOM_FIELDS, new HashMap<>(siteCustomFields))
                .putExtra(EXTRA_USER, currentUser));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCaseMacroPreviewBinding binding =
                DataBindingUtil.setContentView(this, R.layout.activity_case_macro_preview);
        CaseDetailsContainer container = binding.caseDetailsContainer;

        Intent intent = getIntent();
        Case deskCase = (Case) intent.getSerializableExtra(EXTRA_CASE);
        Macro macro = (Macro) intent.getSerializableExtra(EXTRA_MACRO);
        // These casts are unchecked. start stored an ArrayList and a HashMap, so the values come
        // back as those types. An intent built elsewhere with a value that is not a List or Map
        // would throw ClassCastException here.
        List<Label> labels = (List<Label>) intent.getSerializableExtra(EXTRA_LABELS);
        Map<String, CustomField> siteCustomFields =
                (Map<String, CustomField>) intent.getSerializableExtra(EXTRA_SITE_CUSTOM_FIELDS);
        User user = (User) intent.getSerializableExtra(EXTRA_USER);

        container.setCallback(new CaseDetailsContainer.Callback() {
            @Override
            public void onReady() {
                // Loading waits for onReady. The extras read above are captured by this anonymous
                // class.
                container.loadMacroPreview(deskCase, macro, labels, siteCustomFields, user);
            }

            @Override
            public void onNavigationOnClickListener() {
                finish();
            }
        });
    }
}
