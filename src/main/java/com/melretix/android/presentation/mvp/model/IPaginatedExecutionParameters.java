/*
 * Execution parameters that also name which page of results to fetch.
 */
package com.melretix.android.presentation.mvp.model;

public interface IPaginatedExecutionParameters extends IExecutionParameters
{
	int getPage();
}
