/* Stands in for the maker's helpdesk server, which the API client library (com.melretix.java.apiclient) talks to: an in-memory server per site. */
package com.melretix.java.apiclient.server;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

/**
 * A request the server refuses, with the HTTP status it answers with.
 */
public class ServerError extends RuntimeException {

    private final int code;

    public ServerError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * The error as the client's callers see it: an HTTP error response.
     */
    public HttpException toHttpException() {
        String body = "{\"message\":\"" + getMessage().replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";
        // Response.error gives a placeholder request and status message, not those of the client's
        // request.
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.parse("application/json"), body)));
    }
}
