/*
 * Stands in for the maker's help SDK (com.melretix.android.sdk), which may not be fetched. Help
 * topics and articles come from the help site on the API client stand-in's in-memory server
 * (com.melretix.java.apiclient.server.DeskStore); contact us opens a case there.
 */
package com.melretix.android.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.melretix.java.apiclient.model.Topic;

/**
 * The help site's topics, by name.
 */
public class TopicListView extends HelpListView<Topic> {

    public interface TopicSelectedListener {
        void onTopicSelected(Topic topic);
    }

    private TopicSelectedListener topicSelectedListener;

    public TopicListView(Context context) {
        this(context, null);
    }

    public TopicListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public TopicListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTopicSelectedListener(TopicSelectedListener topicSelectedListener) {
        this.topicSelectedListener = topicSelectedListener;
    }

    public void loadTopics() {
        load(site -> site.getTopics());
    }

    @Override
    CharSequence labelOf(Topic topic) {
        return topic.getName();
    }

    @Override
    void onItemSelected(Topic topic) {
        if (topicSelectedListener != null) {
            topicSelectedListener.onTopicSelected(topic);
        }
    }
}
