/*
 * Binds the help topics layout, sets up the toolbar of the container in it, and then asks that
 * container to load the topics.
 */
package com.melretix.android.presentation.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.melretix.android.R;
import com.melretix.android.databinding.ActivityHelpTopicsBinding;

/** The help topics; the container's own toolbar menu leads to article search and contact us. */
public class HelpTopicListActivity extends AppCompatActivity {

  public static void start(Activity activity) {
    activity.startActivity(new Intent(activity, HelpTopicListActivity.class));
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ActivityHelpTopicsBinding binding =
        DataBindingUtil.setContentView(this, R.layout.activity_help_topics);
    // The toolbar is not made the action bar, which would replace the menu the container put on
    // it.
    Toolbar toolbar = binding.helpTopicListContainer.getToolbar();
    // The title is the activity's own label, as getTitle returns it.
    toolbar.setTitle(getTitle());
    toolbar.setNavigationIcon(VectorDrawableCompat.create(getResources(), R.drawable.svg_back, null));
    // The toolbar's back icon finishes the screen, just as the system Back does.
    toolbar.setNavigationOnClickListener(v -> finish());

    // Called on every creation, including recreation, so the topics are fetched again then.
    binding.helpTopicListContainer.load();
  }
}
