package com.melretix.android.presentation.mvp.model;

/**
 * Interface for execution parameters used to search
 */
public interface IPaginatedSearchExecutionParameters extends IPaginatedExecutionParameters
{

	/**
	 * Text searched for.
	 */
	String getQuery();

}
