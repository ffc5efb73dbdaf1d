/*
 * Stands in for the maker's help SDK (com.melretix.android.sdk), which may not be fetched. Help
 * topics and articles come from the help site on the API client stand-in's in-memory server
 * (com.melretix.java.apiclient.server.DeskStore); contact us opens a case there.
 */
package com.melretix.android.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melretix.android.sdk.Desk;
import com.melretix.java.apiclient.server.DeskStore;
import com.melretix.java.apiclient.server.SiteData;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * A list of help items of the help site, one line of text each; a tap hands the item to
 * onItemSelected.
 */
abstract class HelpListView<T> extends ListView {

    private static final String TAG = "HelpListView";

    private final ArrayAdapter<T> adapter;

    private Subscription loading;

    HelpListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        adapter = new ArrayAdapter<T>(context, android.R.layout.simple_list_item_1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setText(labelOf(getItem(position)));
                return view;
            }
        };
        setAdapter(adapter);
        setOnItemClickListener((parent, view, position, id) -> onItemSelected(adapter.getItem(position)));
    }

    abstract CharSequence labelOf(T item);

    abstract void onItemSelected(T item);

    /**
     * Replaces the list with what the query finds on the help site, read in the background; an
     * earlier load still running is dropped. Without a help site the list is emptied.
     */
    void load(Func1<SiteData, List<T>> query) {
        if (loading != null) {
            loading.unsubscribe();
        }
        String siteName = Desk.with(getContext()).getSiteName();
        loading = Observable.fromCallable(() -> {
                    SiteData site = DeskStore.get().site(siteName);
                    return site == null ? Collections.<T>emptyList() : query.call(site);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    adapter.clear();
                    adapter.addAll(items);
                }, throwable -> Log.e(TAG, "The help could not be loaded.", throwable));
    }

    @Override
    protected void onDetachedFromWindow() {
        if (loading != null) {
            loading.unsubscribe();
        }
        super.onDetachedFromWindow();
    }
}
