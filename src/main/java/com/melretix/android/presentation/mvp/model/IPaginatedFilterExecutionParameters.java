package com.melretix.android.presentation.mvp.model;

import com.melretix.java.apiclient.model.Filter;

/**
 * Interface for execution parameters used to fetch paginated filter results
 */
public interface IPaginatedFilterExecutionParameters extends IPaginatedExecutionParameters
{

	/**
	 * The filter whose results are paged.
	 */
	Filter getFilter();

}
