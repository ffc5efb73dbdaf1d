/*
 * Combines list loading with scroll-driven paging: implementers expose the current page and the
 * total entry count next to the list observable.
 */
package com.melretix.android.domain.usecase;

import com.melretix.android.presentation.mvp.model.IPaginatedExecutionParameters;

import java.io.Serializable;

public interface IGetPaginatedEntityList<E extends Serializable, EP extends IPaginatedExecutionParameters> extends
        IGetEntityList<E, EP>,
        IScrollSubscriber {

    int getCurrentPage();

    int getTotalEntries();

}
