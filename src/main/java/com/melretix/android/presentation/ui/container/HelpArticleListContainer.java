/*
 * Shows the help articles of one topic under a toolbar and opens an article when it is tapped.
 * Construction injects the analytics manager and navigator, inflates the layout into this frame
 * and registers the container as the article list's selection listener. load passes the topic id
 * to the list view and logs a fetch event in analytics on every call. Navigation happens only when
 * the view's context is an Activity.
 */
package com.melretix.android.presentation.ui.container;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.melretix.android.DeskApplication;
import com.melretix.android.R;
import com.melretix.android.databinding.ContainerArticleListBinding;
import com.melretix.android.presentation.manager.AnalyticsManager;
import com.melretix.android.presentation.mvp.view.IHelpArticleListView;
import com.melretix.android.presentation.navigation.AppNavigator;
import com.melretix.android.sdk.widget.ArticleListView;
import com.melretix.java.apiclient.model.Article;

import javax.inject.Inject;

public class HelpArticleListContainer extends FrameLayout implements
        IHelpArticleListView, IToolbarContainer,
        ArticleListView.ArticleSelectedListener {

    @Inject AnalyticsManager analyticsManager;
    @Inject AppNavigator appNavigator;

    private ContainerArticleListBinding binding;
    /**
     * The last id passed to load; -1 until load is first called.
     */
    private long topicId = -1L;


    public HelpArticleListContainer(Context context) {
        this(context, null);
    }

    public HelpArticleListContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HelpArticleListContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    @Override
    public Toolbar getToolbar() {
        return this.binding.toolbar;
    }


    @Override
    public void onArticleSelected(Article article) {
        // A context that is not itself an Activity makes the tap do nothing.
        if (getContext() instanceof Activity) {
            appNavigator.navigateToArticles((Activity) getContext(), article);
        }
    }

    public void load(long topicId) {
        this.topicId = topicId;
        this.binding.articleListView.loadArticles(topicId);
        this.analyticsManager.tagEventSdkFetchedArticles();
    }

    // Private Methods - Container
    private void init() {
        DeskApplication.sessionComponent().inject(this);

        // Attaching to this frame makes the inflated views children of the container, which
        // getToolbar and load rely on.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.container_article_list, this, true);

        binding.articleListView.setArticleSelectedListener(this);
    }

}
