/* Stands in for the maker's helpdesk server, which the API client library (com.melretix.java.apiclient) talks to: an in-memory server per site. */
package com.melretix.java.apiclient.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The server's data: one {@link SiteData} per site name. It starts from the seed file on the class
 * path ({@link #SEED}); tests put in their own sites with {@link #put} or {@link #load}.
 */
public final class DeskStore {

    public static final String SEED = "/com/melretix/java/apiclient/server/seed.json";

    private static DeskStore instance;

    private final Map<String, SiteData> sites = new ConcurrentHashMap<>();

    private volatile Throwable failure;

    private DeskStore() {
    }

    public static synchronized DeskStore get() {
        if (instance == null) {
            instance = new DeskStore();
            instance.loadSeed();
        }
        return instance;
    }

    /**
     * The site of that name, or null.
     */
    public SiteData site(String siteName) {
        return siteName == null ? null : sites.get(siteName.toLowerCase(Locale.ROOT));
    }

    public void put(String siteName, SiteData site) {
        sites.put(siteName.toLowerCase(Locale.ROOT), site);
    }

    /**
     * Adds the sites of a document of the seed's form, {"sites": [...]}, each under its
     * subdomain.
     */
    public void load(Reader json) {
        for (SiteData site : Json.GSON.fromJson(json, Seed.class).sites) {
            site.prepare();
            put(site.getSite().getSubdomain(), site);
        }
    }

    /**
     * While set, every request fails with it before reaching a site: an HTTP error such as
     * {@link ServerError#toHttpException()}, or an IOException for a network that is down. Null
     * ends it.
     */
    public void failWith(Throwable failure) {
        this.failure = failure;
    }

    Throwable failure() {
        return failure;
    }

    /**
     * Drops every site and any failure set, and loads the seed again.
     */
    public synchronized void reset() {
        failure = null;
        sites.clear();
        loadSeed();
    }

    private void loadSeed() {
        try (InputStream in = DeskStore.class.getResourceAsStream(SEED)) {
            if (in == null) {
                throw new IllegalStateException("Seed data not on the class path: " + SEED);
            }
            load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static class Seed {
        List<SiteData> sites;
    }
}
