/*
 * Stands in for the maker's help SDK (com.melretix.android.sdk), which may not be fetched. Help
 * topics and articles come from the help site on the API client stand-in's in-memory server
 * (com.melretix.java.apiclient.server.DeskStore); contact us opens a case there.
 */
package com.melretix.android.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.melretix.java.apiclient.model.Article;

/**
 * Articles of the help site, by subject: those of a topic, or those a search finds.
 */
public class ArticleListView extends HelpListView<Article> {

    public interface ArticleSelectedListener {
        void onArticleSelected(Article article);
    }

    private ArticleSelectedListener articleSelectedListener;

    public ArticleListView(Context context) {
        this(context, null);
    }

    public ArticleListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public ArticleListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setArticleSelectedListener(ArticleSelectedListener articleSelectedListener) {
        this.articleSelectedListener = articleSelectedListener;
    }

    public void loadArticles(long topicId) {
        load(site -> site.getArticles(topicId));
    }

    /**
     * Articles of the topic in which every word of the keyword is found.
     */
    public void searchArticles(int topicId, String keyword) {
        load(site -> site.searchArticles(topicId, keyword));
    }

    /**
     * Articles of every topic in which every word of the keyword is found.
     */
    public void searchArticles(String keyword) {
        load(site -> site.searchArticles(0, keyword));
    }

    @Override
    CharSequence labelOf(Article article) {
        return article.getSubject();
    }

    @Override
    void onItemSelected(Article article) {
        if (articleSelectedListener != null) {
            articleSelectedListener.onArticleSelected(article);
        }
    }
}
