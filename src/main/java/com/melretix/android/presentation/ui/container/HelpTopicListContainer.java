/*
 * Shows the help topics under a toolbar that offers article search and a contact option.
 * Construction injects the navigator and analytics manager, inflates the layout into this frame,
 * listens for topic taps and starts toolbar menu inflation through an observable. The click
 * handler is attached and the search icon shown only when that inflation succeeds; a failure is
 * merely logged. Tapping a topic opens its articles, and load fetches the topics and records an
 * analytics event.
 */
package com.melretix.android.presentation.ui.container;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.VisibleForTesting;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import com.melretix.android.DeskApplication;
import com.melretix.android.R;
import com.melretix.android.databinding.ContainerHelpTopicListBinding;
import com.melretix.android.presentation.manager.AnalyticsManager;
import com.melretix.android.presentation.mvp.view.IHelpTopicListView;
import com.melretix.android.presentation.navigation.AppNavigator;
import com.melretix.android.presentation.util.UiUtils;
import com.melretix.android.sdk.widget.TopicListView;
import com.melretix.java.apiclient.model.Topic;

import javax.inject.Inject;

import rx.functions.Action1;
import timber.log.Timber;

public class HelpTopicListContainer extends FrameLayout implements
        IHelpTopicListView, IToolbarContainer,
        TopicListView.TopicSelectedListener {

    /**
     * Package-visible so tests can reach the inflated views.
     */
    @VisibleForTesting ContainerHelpTopicListBinding binding;

    @Inject AppNavigator appNavigator;
    @Inject AnalyticsManager analyticsManager;


    public HelpTopicListContainer(Context context) {
        this(context, null);
    }


    public HelpTopicListContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public HelpTopicListContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    @Override
    public Toolbar getToolbar() {
        return this.binding.toolbar;
    }


    @Override
    public void onTopicSelected(Topic topic) {
        // Unlike the article containers, this navigates with any context, not only an Activity.
        appNavigator.navigateToArticlesOfTopic(getContext(), topic);
    }


    /**
     * Each call refetches the topics and logs another fetch event.
     */
    public void load() {
        this.binding.topicsListView.loadTopics();
        this.analyticsManager.tagEventSdkFetchedTopics();
    }


    // Private Methods - Container
    private void init() {
        DeskApplication.sessionComponent().inject(this);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.container_help_topic_list, this, true);

        binding.topicsListView.setTopicSelectedListener(this);
        // The click listener and the visible search icon both need the inflated menu, so they are
        // set in the success callback, not after this call.
        UiUtils.inflateMenuObservable(binding.toolbar, R.menu.menu_help_topics)
               .subscribe(new Action1<Void>() {
                   @Override
                   public void call(Void aVoid) {
                       binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                           @Override
                           public boolean onMenuItemClick(MenuItem menuItem) {
                               switch (menuItem.getItemId()) {
                                   case R.id.action_search:
                                       // The view is looked up at click time, when the menu has
                                       // already been inflated.
                                       View searchActionView = binding.toolbar.findViewById(R.id.action_search);

                                       // The search screen receives the on-screen centre of the
                                       // search icon as the two entries of this array, in order.
                                       int[] coordinates = UiUtils.getCenterOfViewOnScreen(getContext(), searchActionView);
                                       appNavigator.navigateToArticleSearch(getContext(), coordinates[0], coordinates[1]);
                                       return true;
                                   case R.id.contact_us:
                                       appNavigator.navigateToContactUs(getContext());
                                       return true;
                               }
                               // Returning false leaves other menu items unconsumed.
                               return false;
                           }
                       });

                       // Show the search action view in the toolbar
                       binding.toolbar.findViewById(R.id.action_search).setVisibility(View.VISIBLE);
                   }
               }, new Action1<Throwable>() {
                   @Override
                   public void call(Throwable throwable) {
                       // The error is only logged at info level, so the menu listener stays unset
                       // and the search icon is not shown.
                       Timber.i("An error occurred while inflating the menu.");
                   }
               });
    }
}
