/*
 * Drives a whole sign-in through SignInHost against an OAuthServer started for this run, then
 * builds MainActivity from the intent the launcher started and waits for its filter list to fill.
 * SignInHost hands every screen it reports to save(), and the main screen goes there at the end.
 * save() renders the window's decor view into a bitmap and writes it as a numbered PNG. The server
 * is stopped in a finally block, so a failed assertion does not leave it running.
 */
package com.melretix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import com.melretix.android.presentation.auth.SignInHost;
import com.melretix.android.presentation.ui.activities.MainActivity;
import com.melretix.java.apiclient.server.OAuthServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The start command (README): runs the app under Robolectric with the stand-ins from stubs/. It
 * launches LoginActivity, signs in to the site named by the system property "site" (default acme)
 * through the sign-in stand-in, reaches MainActivity and saves a PNG of each screen on the way in
 * target/. Its name does not end in Test, so only {@code -Dtest=StartApp} runs it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SignInHost.AccountService.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * File counter. It is pre-incremented in save(), so the first file is numbered 1.
     */
    private int screens;

    @Test
    public void start() throws Exception {
        OAuthServer server = OAuthServer.start();
        try {
            // Passing save as the screen callback writes each screen as the host reaches it. A
            // full run gives screen-1-LoginActivity, screen-2-DeskSiteNameActivity,
            // screen-3-EulaActivity, and then screen-4-MainActivity from the last call.
            SignInHost host = new SignInHost(this::save);
            String site = System.getProperty("site", "acme");
            host.enterSiteName(site);
            // enterSiteName waits for either the authorize page or an error dialog, so a dialog
            // here means the site name was refused.
            assertNull("The sign-in stand-in holds no site named " + site, SignInHost.dialog());
            host.openInWebView(host.followAuthorizePage());
            assertNull("The access token was refused", SignInHost.dialog());
            Intent next = host.acceptEula();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            ListView filters = main.findViewById(R.id.filter_list_container).findViewById(R.id.filters_list_view);
            // The wait ends on a filled adapter or at SignInHost's time limit, and save runs in
            // either case, so the last PNG can show an empty list.
            SignInHost.waitFor(() -> filters.getAdapter() != null && filters.getAdapter().getCount() > 0);
            save(main);
        } finally {
            server.stop();
        }
    }

    private void save(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // EXACTLY specs at the decor's current size, then layout at that size, make the view draw
        // at the size the bitmap is given. A decor with zero width or height makes createBitmap
        // throw.
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getWidth(), decor.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The target directory must already exist, because FileOutputStream does not create it.
        String file = "target/screen-" + ++screens + "-" + activity.getClass().getSimpleName() + ".png";
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // save is used as a Consumer, which cannot throw checked exceptions, so the
            // IOException is wrapped.
            throw new IllegalStateException(e);
        }
        System.out.println("Saved " + file);
    }
}
