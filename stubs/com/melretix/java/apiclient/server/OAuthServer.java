/* Stands in for the maker's helpdesk server's OAuth 1.0a sign-in (request token, authorize page, access token), which the app reaches over HTTP with signpost's DefaultOAuthProvider. */
package com.melretix.java.apiclient.server;

import com.melretix.java.apiclient.util.DeskClientUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import oauth.signpost.OAuth;
import oauth.signpost.http.HttpParameters;

/**
 * The sign-in of every site in {@link DeskStore}, served over HTTP on this machine's loopback
 * address at /sites/{site}/oauth/...: the port of the setting {@link DeskClientUtils#SITE_URL_PROPERTY}
 * if it is set, else a free one that the setting is then pointed at. A site the store does not hold
 * refuses the request token; the authorize page approves a request token at once and redirects to
 * its callback with a verifier; the access-token step trades request token and verifier, once, for
 * an access token that the site then accepts ({@link SiteData#grant}).
 */
public final class OAuthServer {

    private final HttpServer server;
    /** Request token to the site, callback and verifier it goes with. */
    private final Map<String, String[]> requestTokens = new ConcurrentHashMap<>();

    private OAuthServer(HttpServer server) {
        this.server = server;
    }

    public static OAuthServer start() throws IOException {
        String pattern = System.getProperty(DeskClientUtils.SITE_URL_PROPERTY);
        int port = pattern == null ? 0 : new URL(String.format(pattern, "site")).getPort();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        OAuthServer oAuthServer = new OAuthServer(HttpServer.create(new InetSocketAddress(loopback, port), 0));
        oAuthServer.server.createContext("/sites/", oAuthServer::handle);
        oAuthServer.server.start();
        if (pattern == null) {
            String host = loopback.getHostAddress().contains(":") ? "[" + loopback.getHostAddress() + "]" : loopback.getHostAddress();
            System.setProperty(DeskClientUtils.SITE_URL_PROPERTY,
                    "http://" + host + ":" + oAuthServer.server.getAddress().getPort() + "/sites/%s");
        }
        return oAuthServer;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        // /sites/{site}/oauth/{step}
        String[] path = exchange.getRequestURI().getPath().split("/");
        String siteName = path.length == 5 && "oauth".equals(path[3]) ? path[2] : null;
        // Only the token, callback and verifier are ever read from this header. The consumer key,
        // nonce, timestamp and signature go unchecked, whereas an OAuth 1.0a provider verifies the
        // signature before it answers.
        HttpParameters oauth = OAuth.oauthHeaderToParamsMap(exchange.getRequestHeaders().getFirst(OAuth.HTTP_AUTHORIZATION_HEADER));
        exchange.getRequestBody().close();
        if (siteName == null || DeskStore.get().site(siteName) == null) {
            answer(exchange, 404, "No site named " + siteName);
        } else if ("request_token".equals(path[4]) && oauth.getFirst(OAuth.OAUTH_CALLBACK) != null) {
            String token = newToken();
            // This secret is never stored, so nothing later checks a signature made with it.
            String secret = newToken();
            requestTokens.put(token, new String[]{siteName, oauth.getFirst(OAuth.OAUTH_CALLBACK, true), null});
            answer(exchange, 200, OAuth.OAUTH_TOKEN + "=" + token + "&" + OAuth.OAUTH_TOKEN_SECRET + "=" + secret
                    + "&" + OAuth.OAUTH_CALLBACK_CONFIRMED + "=true");
        } else if ("authorize".equals(path[4])) {
            String token = OAuth.decodeForm(exchange.getRequestURI().getRawQuery()).getFirst(OAuth.OAUTH_TOKEN, true);
            String[] request = token == null ? null : requestTokens.get(token);
            if (request == null || !request[0].equals(siteName)) {
                answer(exchange, 401, "Unknown request token");
            } else {
                // The agent approves at once.
                request[2] = newToken();
                // A callback of "oob" is redirected to like any other url, whereas OAuth 1.0a has
                // the provider show the verifier to the user instead.
                exchange.getResponseHeaders().set("Location",
                        OAuth.addQueryParameters(request[1], OAuth.OAUTH_TOKEN, token, OAuth.OAUTH_VERIFIER, request[2]));
                answer(exchange, 302, "");
            }
        } else if ("access_token".equals(path[4])) {
            String token = oauth.getFirst(OAuth.OAUTH_TOKEN, true);
            String[] request = token == null ? null : requestTokens.remove(token);
            if (request == null || !request[0].equals(siteName) || request[2] == null
                    || !request[2].equals(oauth.getFirst(OAuth.OAUTH_VERIFIER, true))) {
                answer(exchange, 401, "Request token or verifier refused");
            } else {
                String accessToken = newToken();
                DeskStore.get().site(siteName).grant(accessToken);
                answer(exchange, 200, OAuth.OAUTH_TOKEN + "=" + accessToken + "&" + OAuth.OAUTH_TOKEN_SECRET + "=" + newToken());
            }
        } else {
            answer(exchange, 400, "Bad request");
        }
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static void answer(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", code == 200 ? "application/x-www-form-urlencoded" : "text/plain");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
