/*
 * Checked exception for failures treated as unrecoverable; its four constructors only pass the
 * message and the cause through to Exception unchanged.
 */
package com.melretix.android.presentation.exception;

/**
 * Exception for errors that cannot be recovered from.
 */

public class UnrecoverableException extends Exception {

    public UnrecoverableException() {
        super();
    }

    public UnrecoverableException(final String message) {
        super(message);
    }

    public UnrecoverableException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public UnrecoverableException(final Throwable cause) {
        super(cause);
    }

}
