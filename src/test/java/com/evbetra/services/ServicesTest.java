/*
 * Robolectric tests that drive the app from its launcher intent against a local stub backend,
 * covering services, package purchase, subscriptions and billing history. Before each test a
 * backend starts from the seed, location is granted, DeviceInDubai places the device and Seeker
 * signs a seeker in, so the app opens logged in. Tests reach screens through drawer rows by
 * position, read texts from the view tree and use Seeker to mark orders paid and follow links on
 * payment pages. After each test the launcher closes its activity, then the backend stops.
 */
package com.evbetra.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evbetra.i12wrkphone.R;
import com.evbetra.start.Launcher;
import com.evbetra.start.MapsStandIn;
import com.evbetra.start.PlayServicesShadow;
import com.evbetra.view.fragment.KSFBillingHistoryFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

import stubs.backend.BackendServer;

/** Services of the user's country, their packages, payment, active subscriptions and billing history, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServicesShadow.class, MapsStandIn.class, DeviceInDubai.class},
        instrumentedPackages = {"com.google.android.gms.common", "com.google.android.gms.maps.internal"})
public class ServicesTest {

    private BackendServer backend;
    private JsonObject user;
    // Screen reports go into a byte array nobody reads, so test output stays quiet.
    private final Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream()));

    @Before
    public void signedInInDubai() throws Exception {
        // startBackend points the app's backend URL property at the new port, so it has to run
        // before any launch.
        backend = Launcher.startBackend(Launcher.SEED);
        Launcher.grantLocation();
        DeviceInDubai.locate();
        // Registers the seeker and stores the tokens, user id and e-mail in SessionPreferences, so
        // the app starts logged in.
        user = Seeker.signedIn(backend);
    }

    @After
    public void stopBackend() throws Exception {
        // close runs the looper briefly and destroys the activity while the backend is still up,
        // so static state does not carry into the next test.
        launcher.close();
        backend.stop();
    }

    private Activity startAndShow(int menuRow) throws Exception {
        // Waits up to 60 s for the main screen with map markers; tapText asserts a view reading
        // Cancel is shown, then the drawer row at menuRow is tapped and the looper runs 2 s.
        Activity main = launcher.launch(Launcher::onMap, 60000);
        launcher.tapText("Cancel");
        launcher.tapMenu(menuRow);
        launcher.idle(2000);
        return main;
    }

    // The texts come as a list's toString, e.g. "[CV review, Video CV review, Featured profile]",
    // so a comma-joined substring only matches texts that sit next to each other in that order.
    private String texts(Activity activity) {
        return Launcher.texts(activity.getWindow().getDecorView()).toString();
    }

    @Test
    public void servicesOfTheUsersCountryLeadToAPackageWhoseOrderIsReadBackUnpaidUntilPaid() throws Exception {
        Activity main = startAndShow(8);
        // the UAE offers all three service types in the seed, Saudi Arabia two
        assertTrue(texts(main), texts(main).contains("CV review, Video CV review, Featured profile"));

        launcher.tapText("CV review");
        launcher.idle(2000);
        assertTrue(texts(main), texts(main).contains("CV review plus, 199, AED"));
        launcher.tapText("Buy");
        launcher.tapText("OK");
        launcher.idle(2000);

        // the order is made on the backend and the provider's page (the stand-in's) is shown
        WebView payment = main.findViewById(R.id.paymentWebView);
        String page = shadowOf(payment).getLastLoadedUrl();
        assertTrue(page, page.startsWith(backend.baseUrl() + "_stub/payment/"));
        // The order id is the last path segment of the payment URL.
        String orderId = page.substring(page.lastIndexOf('/') + 1);
        // The order is still unpaid here, so coming back from the provider's page must show the
        // failure layout and hide the success one.
        Seeker.followLink(payment, "Back to the app");
        launcher.idle(2000);
        assertEquals(View.VISIBLE, main.findViewById(R.id.failureLt).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.successLt).getVisibility());

        // Marks the order paid with a 30-day expiry; Retry must reload the same payment URL rather
        // than make a new order.
        Seeker.pay(backend, orderId, 30);
        launcher.tapText("Retry");
        assertEquals(page, shadowOf(payment).getLastLoadedUrl());
        Seeker.followLink(payment, "Back to the app");
        launcher.idle(2000);
        assertEquals(View.VISIBLE, main.findViewById(R.id.successLt).getVisibility());
        String status = ((TextView) main.findViewById(R.id.paymentStatusTxt)).getText().toString();
        assertTrue(status, status.endsWith(" CV review. Thank you."));

        // the main screen keeps the profile it read when it started; started again, the app shows the review bought
        main = launcher.launch(Launcher::onMap, 60000);
        main.findViewById(R.id.profile_layout).performClick();
        launcher.idle(3000);
        assertEquals("In review", ((TextView) main.findViewById(R.id.cVStatus)).getText().toString());
    }

    @Test
    public void activeSubscriptionsShowThePaidPackageAndBillingHistoryListsItsOrder() throws Exception {
        // Creates the order straight over the API with the seeker's bearer token instead of
        // through the screens.
        HttpRequest order = HttpRequest.newBuilder(URI.create(backend.baseUrl() + "api/v1/seeker/transactions?country=AE"))
                .header("Authorization", "Bearer " + user.get("accessToken").getAsString())
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("service=pkg-4&paymentMode=ccavenue")).build();
        String url = HttpClient.newHttpClient().send(order, HttpResponse.BodyHandlers.ofString()).body();
        // The reply body carries the stub payment URL; (?s) lets the pattern span line breaks, and
        // the hex segment after _stub/payment/ is kept.
        String orderId = url.replaceAll("(?s).*_stub/payment/([0-9a-f]+).*", "$1");
        Seeker.pay(backend, orderId, 30);

        Activity main = startAndShow(9);
        // Same 30 days as the pay call, as a UTC date formatted "MMM dd, yyyy" in English.
        String expiry = DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.ENGLISH).format(LocalDate.now(ZoneOffset.UTC).plusDays(30));
        assertTrue(texts(main), texts(main).contains("Featured profile, " + expiry));
        assertEquals("0", ((TextView) main.findViewById(R.id.jobPostRemainingTxt)).getText().toString());

        main.findViewById(R.id.billingPage).performClick();
        launcher.idle(1000);
        WebView billing = main.findViewById(R.id.billingWebView);
        String page = shadowOf(billing).getLastLoadedUrl();
        assertEquals(backend.baseUrl() + "seeker/payment-listing/" + user.get("_id").getAsString(), page);
        // The web view renders nothing here, so the billing page's HTML is fetched over HTTP to
        // check the paid order's row.
        assertTrue(Seeker.page(page), Seeker.page(page).contains("Featured profile</td><td>249 AED</td><td>success"));

        // the package's card among the services shows it held, until when
        launcher.tapMenu(8);
        launcher.idle(2000);
        launcher.tapText("Featured profile");
        launcher.idle(2000);
        assertTrue(texts(main), texts(main).contains("Expires on " + expiry));
    }

    @Test
    public void withoutAPaidPackageSubscriptionsOfferTheBillingHistory() throws Exception {
        Activity main = startAndShow(9);
        // With no paid package a dialog shows the noActiviPaidService message; tapText then taps
        // the billingHistory text inside that dialog, since it looks in a shown dialog first.
        List<String> dialog = Launcher.dialogTexts();
        assertTrue(dialog.toString(), dialog.contains(main.getString(R.string.noActiviPaidService)));

        launcher.tapText(main.getString(R.string.billingHistory));
        launcher.idle(1000);
        assertTrue(launcher.screens.toString(), ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag(KSFBillingHistoryFragment.class.getName()) != null);
    }
}
