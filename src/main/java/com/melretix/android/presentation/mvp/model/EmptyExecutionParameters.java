/*
 * Parameter object for operations that need no input: a single shared instance whose validity
 * check always passes.
 */
package com.melretix.android.presentation.mvp.model;

public class EmptyExecutionParameters implements IExecutionParameters
{

	public static final EmptyExecutionParameters EMPTY_PARAMETERS = new EmptyExecutionParameters();

	private EmptyExecutionParameters()
	{
		// singleton
	}

	@Override
	public boolean parametersValid()
	{
		// always valid
		return true;
	}

}
