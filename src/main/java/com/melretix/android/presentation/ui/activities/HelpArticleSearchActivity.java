/*
 * Help article search built on SearchActivity. The starters put the touch point and an optional
 * topic into the intent, and createSearchContainer hands the topic to a
 * HelpArticleSearchContainer. A Back dismissal is tagged for analytics.
 */
package com.melretix.android.presentation.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melretix.android.DeskApplication;
import com.melretix.android.R;
import com.melretix.android.presentation.manager.AnalyticsManager;
import com.melretix.android.presentation.ui.container.HelpArticleSearchContainer;
import com.melretix.android.presentation.ui.container.SearchContainer;
import com.melretix.java.apiclient.model.Topic;

import javax.inject.Inject;

/** Help article search over all articles, or over one topic's when a topic is given. */
public class HelpArticleSearchActivity extends SearchActivity {
  /**
   * A null topic is stored as well and read back as null, which means every article is searched.
   */
  static final String EXTRA_TOPIC = "topic";
  @Inject AnalyticsManager analyticsManager;

  public static void start(Activity activity, int startX, int startY) {
    start(activity, null, startX, startY);
  }

  public static void start(Activity activity, Topic topic, int startX, int startY) {
    // The window animation is turned off; the touch coordinates travel under SearchActivity's own
    // extra keys.
    Intent intent = new Intent(activity, HelpArticleSearchActivity.class)
        .setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        .putExtra(EXTRA_TOUCH_X, startX)
        .putExtra(EXTRA_TOUCH_Y, startY)
        .putExtra(EXTRA_TOPIC, topic);

    activity.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    // SearchActivity injects only its own field; this injection also sets analyticsManager.
    DeskApplication.sessionComponent().inject(this);
    // Runs after the injection, so analyticsManager is already set when SearchActivity's onCreate
    // runs.
    super.onCreate(savedInstanceState);
  }

  @Override protected SearchContainer createSearchContainer() {
    return new HelpArticleSearchContainer(this, R.string.help_search_hint,
        (Topic) getIntent().getSerializableExtra(EXTRA_TOPIC));
  }

  @Override protected void dismissedViaBackButton() {
    analyticsManager.tagEventAgentDismissedHelpSearchViaBackButton();
  }
}
