/*
 * Reads the Article from its extra and fills the screen from it in onCreate. The WebView is made
 * in code and added to the content frame, not declared in the layout.
 */
package com.melretix.android.presentation.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.melretix.android.DeskApplication;
import com.melretix.android.R;
import com.melretix.android.databinding.ActivityHelpBinding;
import com.melretix.android.presentation.manager.AnalyticsManager;
import com.melretix.java.apiclient.model.Article;

import javax.inject.Inject;

/** One help article: its subject in the toolbar and its HTML body below. */
public class HelpArticleActivity extends AppCompatActivity {
  static final String EXTRA_ARTICLE =
      "com.melretix.android.presentation.ui.activities.HelpArticleActivity.EXTRA_ARTICLE";
  @Inject AnalyticsManager analyticsManager;

  public static void start(Activity activity, Article article) {
    activity.startActivity(new Intent(activity, HelpArticleActivity.class)
        .putExtra(EXTRA_ARTICLE, article));
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    DeskApplication.sessionComponent().inject(this);
    // Without the extra the cast gives null, and the getSubject call below throws a
    // NullPointerException.
    Article article = (Article) getIntent().getSerializableExtra(EXTRA_ARTICLE);

    ActivityHelpBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_help);
    binding.toolbar.setTitle(article.getSubject());
    binding.toolbar.setNavigationIcon(
        VectorDrawableCompat.create(getResources(), R.drawable.svg_back, null));
    // Back in the toolbar simply finishes; this screen has no transition to reverse.
    binding.toolbar.setNavigationOnClickListener(v -> finish());

    WebView body = new WebView(this);
    // With a null base URL, relative links and images in the body resolve against about:blank; the
    // body is read as UTF-8 HTML.
    body.loadDataWithBaseURL(null, article.getBody(), "text/html", "UTF-8", null);
    binding.contentFrame.addView(body);
  }
}
