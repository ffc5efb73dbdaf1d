/*
 * Input for an operation that can report whether its parameters are valid.
 */
package com.melretix.android.presentation.mvp.model;

public interface IExecutionParameters
{

	boolean parametersValid();

}
