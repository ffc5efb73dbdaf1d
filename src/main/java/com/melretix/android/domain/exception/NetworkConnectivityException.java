/*
 * Unchecked exception that only wraps a cause, so callers need not declare it.
 */
package com.melretix.android.domain.exception;

/**
 * The network could not be reached; the cause is the original IOException.
 */
public class NetworkConnectivityException extends RuntimeException {

    public NetworkConnectivityException(Throwable cause) {
        super(cause);
    }

}
