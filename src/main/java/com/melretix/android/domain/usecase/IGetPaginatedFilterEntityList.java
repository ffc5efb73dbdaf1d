/*
 * Narrows paginated list loading to IPaginatedFilterExecutionParameters and adds no members of its
 * own.
 */
package com.melretix.android.domain.usecase;

import com.melretix.android.presentation.mvp.model.IPaginatedFilterExecutionParameters;

import java.io.Serializable;

public interface IGetPaginatedFilterEntityList<E extends Serializable, EP extends IPaginatedFilterExecutionParameters>
        extends IGetPaginatedEntityList<E, EP> {}
