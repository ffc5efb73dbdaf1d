/*
 * Opens the settings screen and wires its toolbar: start launches it from any activity, and
 * onCreate inflates the data-bound layout and gives the toolbar of the embedded settings container
 * the screen title and a back arrow that closes the screen.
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
import com.melretix.android.databinding.ActivitySettingsBinding;

/** The agent's notification settings and logout; the container finishes the screen on logout. */
public class SettingsActivity extends AppCompatActivity {

  public static void start(Activity activity) {
    activity.startActivity(new Intent(activity, SettingsActivity.class));
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Going through DataBindingUtil both sets the layout and returns the binding, which gives
    // typed access to settingsContainer.
    ActivitySettingsBinding binding =
        DataBindingUtil.setContentView(this, R.layout.activity_settings);
    Toolbar toolbar = binding.settingsContainer.getToolbar();
    toolbar.setTitle(getTitle());
    // The vector back arrow is loaded through VectorDrawableCompat, so it also loads on platforms
    // without native vector support.
    toolbar.setNavigationIcon(VectorDrawableCompat.create(getResources(), R.drawable.svg_back, null));
    // Finishing closes only this activity and returns to the screen that started it.
    toolbar.setNavigationOnClickListener(v -> finish());
  }
}
