/*
 * Keeps the activity controllers a test builds through open() on a stack, and closes them newest
 * first when the JUnit rule's after() runs at the end of the test. signIn() is a static helper
 * that can run before any screen is built. It resets DeskStore and stores a session with the app's
 * session manager, so screens built afterwards start signed in.
 */
package com.melretix.android;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import com.melretix.android.presentation.manager.DeskSessionManager;
import com.melretix.java.apiclient.server.DeskStore;
import com.melretix.java.apiclient.server.SiteData;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The screens a test builds, destroyed after it, newest first. The app's event bus is a static
 * singleton that outlives each test: a screen left open stays subscribed to it and acts on later
 * tests' events (it reloads and locks its case when a later test's app comes to the foreground,
 * or carries out a later test's logout).
 */
public final class Screens extends ExternalResource {

    /**
     * Push in open() and pop in after() give last-built, first-closed order.
     */
    private final Deque<ActivityController<?>> built = new ArrayDeque<>();

    /**
     * Puts the stand-in site acme back to its seed and stores the session its seed grants, as the
     * app of a signed-in agent holds it; returns the site.
     */
    public static SiteData signIn() {
        // The reset comes first, so the returned site and the stored session match the seed and
        // not data that an earlier test changed.
        DeskStore.get().reset();
        new DeskSessionManager(AccountManager.get(RuntimeEnvironment.getApplication()))
                .storeSession("acme", "token", "secret");
        return DeskStore.get().site("acme");
    }

    /** Builds the screen and takes it through create, start and resume. */
    public <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        // setup() runs create, start and resume. The controller is pushed only after setup()
        // returns, so after() never closes a screen that threw while being built.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        built.push(controller);
        return controller;
    }

    @Override
    protected void after() {
        // A test that opened nothing leaves the stack empty, and the loop does not run.
        while (!built.isEmpty()) {
            built.pop().close();
        }
    }
}
