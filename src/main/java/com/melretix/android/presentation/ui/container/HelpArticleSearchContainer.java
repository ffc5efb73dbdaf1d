/*
 * Searches help articles, either across all topics or within the topic given at construction, and
 * opens a tapped result. inflateContentView puts a new ArticleListView into the supplied container
 * and listens to it. performSearch sends each keyword to that list view and records the search in
 * analytics. Selection navigates only when the context is an Activity.
 */
package com.melretix.android.presentation.ui.container;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.StringRes;
import android.view.ViewGroup;

import com.melretix.android.DeskApplication;
import com.melretix.android.presentation.manager.AnalyticsManager;
import com.melretix.android.presentation.navigation.AppNavigator;
import com.melretix.android.sdk.widget.ArticleListView;
import com.melretix.java.apiclient.model.Article;
import com.melretix.java.apiclient.model.Topic;

import javax.inject.Inject;

public class HelpArticleSearchContainer extends SearchContainer
        implements ArticleListView.ArticleSelectedListener {

    @Inject AnalyticsManager analyticsManager;
    @Inject AppNavigator appNavigator;


    /**
     * Null means searches are not limited to one topic.
     */
    private Topic topic;

    private ArticleListView articleListView;


    public HelpArticleSearchContainer(Context context, @StringRes int hintResId) {
        this(context, hintResId, null);
    }


    public HelpArticleSearchContainer(Context context, @StringRes int hintResId, Topic topic) {
        super(context);
        this.topic = topic;
        // Injection comes after super, so the injected fields are still null while the parent
        // constructor runs.
        updateHint(getContext().getString(hintResId));
        DeskApplication.sessionComponent().inject(this);
    }


    @Override
    protected void inflateContentView(ViewGroup container) {
        this.articleListView = new ArticleListView(getContext());

        articleListView.setArticleSelectedListener(this);
        container.addView(articleListView);
    }


    @Override
    protected void performSearch(String keyword) {
        if (topic != null) {
            // The topic-scoped search takes an int, so the long topic id is cast.
            articleListView.searchArticles((int) topic.getId(), keyword);
        } else {
            articleListView.searchArticles(keyword);
        }

        // Logged for every search, with a null topic for unscoped ones.
        this.analyticsManager.tagEventAgentSearchedHelp(keyword, topic);
    }


    @Override
    protected void performReset() {
        // Do Nothing.
    }


    @Override
    public void onArticleSelected(Article article) {
        if (getContext() instanceof Activity) {
            appNavigator.navigateToArticles((Activity) getContext(), article);
        }
    }

}
