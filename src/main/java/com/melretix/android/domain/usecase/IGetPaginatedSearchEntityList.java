/*
 * Narrows paginated list loading to IPaginatedSearchExecutionParameters and adds no members of its
 * own.
 */
package com.melretix.android.domain.usecase;

import com.melretix.android.presentation.mvp.model.IPaginatedSearchExecutionParameters;

import java.io.Serializable;

public interface IGetPaginatedSearchEntityList<E extends Serializable, EP extends IPaginatedSearchExecutionParameters>
        extends IGetPaginatedEntityList<E, EP> {}
