/*
 * Requests pages for an endless RecyclerView by sending null to the subscriber once on
 * construction and again whenever the last items come near the screen. A loading flag blocks
 * repeat requests until the item count rises above the count seen before.
 */
package com.melretix.android.presentation.ui.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import rx.Subscriber;

public class VerticalScrollListener<T extends Subscriber<? super Void>> extends RecyclerView.OnScrollListener {
    private int previousTotal = 0;
    private boolean loading = true;
    private int visibleThreshold;

    private T subscriber;

    public VerticalScrollListener(T subscriber, int threshold) {
        this.subscriber = subscriber;
        this.visibleThreshold = threshold;

        // load first page
        if (!this.subscriber.isUnsubscribed()) {
            this.subscriber.onNext(null);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // The cast requires the list to use a LinearLayoutManager.
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        int visibleCount = recyclerView.getChildCount();
        int totalCount = lm.getItemCount();
        int firstVisibleItemPos = lm.findFirstVisibleItemPosition();

        if (loading) {
            if (totalCount > previousTotal) {
                loading = false;
                previousTotal = totalCount;
            }
        }

        // E.g. 50 items, 10 visible, first visible at 38 and threshold 5: 40 ≤ 43, so the next
        // page is requested.
        if (!loading && totalCount - visibleCount <= (firstVisibleItemPos + visibleThreshold)) {
            if (!subscriber.isUnsubscribed()) {
                subscriber.onNext(null); // end reach, request more data
                loading = true;
            }
        }
    }
}
