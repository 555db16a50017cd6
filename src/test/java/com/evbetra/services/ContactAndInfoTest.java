/*
 * Drives the contact-us form, the info pages and the post-a-job page from a fresh start, each
 * against its own backend. Contact us needs a signed-in seeker; the other two tests launch without
 * one. Each test checks what the screen shows and what reached or came from the backend: the
 * stored message, the loaded page URLs and the fetched page content.
 */
package com.evbetra.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.EditText;

import com.evbetra.i12wrkphone.R;
import com.evbetra.start.Launcher;
import com.evbetra.start.MapsStandIn;
import com.evbetra.start.PlayServicesShadow;
import com.evbetra.view.activity.KSCPostJobWebviewActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import stubs.backend.BackendServer;

/** Contact us, the info pages and the employers' post-a-job page, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServicesShadow.class, MapsStandIn.class},
        instrumentedPackages = {"com.google.android.gms.common", "com.google.android.gms.maps.internal"})
public class ContactAndInfoTest {

    // Started for each test and stopped after the launcher has closed.
    private BackendServer backend;
    private final Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream()));

    @Before
    public void startBackend() throws Exception {
        backend = Launcher.startBackend(Launcher.SEED);
        Launcher.grantLocation();
    }

    @After
    public void stopBackend() throws Exception {
        launcher.close();
        backend.stop();
    }

    @Test
    public void contactUsChecksItsFieldsThenSendsTheMessage() throws Exception {
        Seeker.signedIn(backend);
        Activity main = launcher.launch(Launcher::onMap, 60000);
        launcher.tapText("Cancel");
        launcher.tapMenu(7);
        launcher.idle(1000);

        // With both fields empty, sending reports the missing subject first; the missing message
        // is reported only once a subject is set.
        launcher.tapText(main.getString(R.string.action_send));
        assertTrue(Launcher.dialogTexts().contains(main.getString(R.string.subject_null_text)));
        // OK dismisses the error dialog so the next send can be tapped.
        launcher.tapText(main.getString(R.string.ok));
        ((EditText) main.findViewById(R.id.subject_box)).setText("Invoice");
        launcher.tapText(main.getString(R.string.action_send));
        assertTrue(Launcher.dialogTexts().contains(main.getString(R.string.message_null_text)));
        launcher.tapText(main.getString(R.string.ok));

        ((EditText) main.findViewById(R.id.message_box)).setText("Please send my invoice.");
        launcher.tapText(main.getString(R.string.action_send));
        // Waits up to 5 s for the success dialog, after which the backend should hold exactly this
        // one message with its subject and text.
        launcher.run(activity -> Launcher.dialogTexts().contains(main.getString(R.string.message_success_text)), 5000);
        JsonArray received = backend.messages();
        assertEquals(1, received.size());
        JsonObject message = received.get(0).getAsJsonObject();
        assertEquals("Invoice", message.get("subject").getAsString());
        assertEquals("Please send my invoice.", message.get("message").getAsString());
    }

    @Test
    public void infoPagesLoadThePagesTheSettingsName() throws Exception {
        Activity main = launcher.launch(Launcher::onMap, 60000);
        // Each row gives the menu entry to tap, the toolbar title expected, and the page path
        // under the backend's pages/.
        String[][] pages = {{"6", "About us", "about"}, {"7", "Terms and conditions", "terms"},
                {"8", "Cultural obligations", "cultural"}, {"9", "Privacy policy", "privacy"}, {"10", "Disclaimer", "disclaimer"}};
        for (String[] page : pages) {
            launcher.tapMenu(Integer.parseInt(page[0]));
            launcher.idle(500);
            assertEquals(page[1], ((android.widget.TextView) main.findViewById(R.id.title_toolbar)).getText().toString());
            String url = shadowOf((WebView) main.findViewById(R.id.webView)).getLastLoadedUrl();
            assertEquals(backend.baseUrl() + "pages/" + page[2], url);
            // Fetches the loaded URL and checks that the page's heading matches the title, for
            // example "<h1>About us" for the about page.
            assertTrue(Seeker.page(url).contains("<h1>" + page[1]));
            // Going back returns to the map before the next menu entry is tapped.
            main.onBackPressed();
            launcher.idle(500);
        }
    }

    @Test
    public void postAJobOpensTheEmployersSignInPage() throws Exception {
        Activity main = launcher.launch(Launcher::onMap, 60000);
        launcher.tapMenu(11);
        // Menu entry 11 opens a separate activity, so the test waits for one of that class to
        // appear.
        Activity page = launcher.run(activity -> activity instanceof KSCPostJobWebviewActivity, 5000);
        assertTrue(launcher.screens.toString(), page instanceof KSCPostJobWebviewActivity);
        String url = shadowOf((WebView) page.findViewById(R.id.jobPostWebView)).getLastLoadedUrl();
        // The web view loads the backend's provider sign-in page.
        assertEquals(backend.baseUrl() + "provider/sign-in", url);
        assertTrue(Seeker.page(url).contains("Employers sign in"));
    }
}
