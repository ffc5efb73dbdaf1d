/*
 * Reads a Topic from the intent and builds a HelpArticleListContainer in code inside the default
 * container layout. The toolbar is set up on that container, and its menu hands search and contact
 * us to the AppNavigator. Only then does the container load the topic's articles.
 */
package com.melretix.android.presentation.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.melretix.android.DeskApplication;
import com.melretix.android.R;
import com.melretix.android.databinding.ActivityDefaultContainerBinding;
import com.melretix.android.presentation.manager.AnalyticsManager;
import com.melretix.android.presentation.navigation.AppNavigator;
import com.melretix.android.presentation.ui.container.HelpArticleListContainer;
import com.melretix.android.presentation.util.UiUtils;
import com.melretix.java.apiclient.model.Topic;

import javax.inject.Inject;

/** The articles of one help topic, with a search limited to that topic and contact us. */
public class HelpArticlesActivity extends AppCompatActivity {
  static final String EXTRA_TOPIC =
      "com.melretix.android.presentation.ui.activities.HelpArticlesActivity.EXTRA_TOPIC";
  @Inject AnalyticsManager analyticsManager;
  @Inject AppNavigator appNavigator;
  /**
   * Kept in a field so the menu listener can pass it to the topic search.
   */
  private Topic topic;

  public static void start(Activity activity, Topic topic) {
    activity.startActivity(new Intent(activity, HelpArticlesActivity.class)
        .putExtra(EXTRA_TOPIC, topic));
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection happens before the menu listener is set, so analyticsManager and appNavigator are
    // ready when an item is tapped.
    DeskApplication.sessionComponent().inject(this);
    // Without the extra this is null, and getName below throws.
    topic = (Topic) getIntent().getSerializableExtra(EXTRA_TOPIC);

    ActivityDefaultContainerBinding binding =
        DataBindingUtil.setContentView(this, R.layout.activity_default_container);
    HelpArticleListContainer container = new HelpArticleListContainer(this);
    binding.contentFrame.addView(container);

    Toolbar toolbar = container.getToolbar();
    toolbar.setTitle(topic.getName());
    toolbar.setNavigationIcon(VectorDrawableCompat.create(getResources(), R.drawable.svg_back, null));
    toolbar.setNavigationOnClickListener(v -> finish());
    toolbar.inflateMenu(R.menu.menu_help_topics);
    toolbar.setOnMenuItemClickListener(menuItem -> {
      switch (menuItem.getItemId()) {
        case R.id.action_search:
          // The search screen opens from the centre of the search icon.
          int[] coordinates = UiUtils.getCenterOfViewOnScreen(this,
              toolbar.findViewById(R.id.action_search));
          // The Activity overload used for a topic search tags no event itself.
          analyticsManager.tagEventAgentOpenedHelpSearch();
          // The centre comes back as an x, y pair at indexes 0 and 1.
          appNavigator.navigateToArticleSearch(this, topic, coordinates[0], coordinates[1]);
          return true;
        case R.id.contact_us:
          appNavigator.navigateToContactUs(this);
          return true;
      }
      // Items this listener does not know are reported as not handled.
      return false;
    });

    // Loading starts last, once the toolbar and its menu are ready.
    container.load(topic.getId());
  }
}
