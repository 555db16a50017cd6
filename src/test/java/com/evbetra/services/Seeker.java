package com.evbetra.services;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evbetra.start.Launcher;
import com.evbetra.utils.SessionPreferences;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.backend.BackendServer;

/** The user's part in these tests: a seeker with an account who logged in on this device earlier, the payment provider and the web pages. */
final class Seeker {

    static final String EMAIL = "sara@example.com", PASSWORD = "1234";

    /**
     * Registers (phone, OTP, name, e-mail and PIN) and logs in over the backend's API, and keeps the
     * session the way the app's login screen keeps it. Returns the login's answer (user id, tokens).
     */
    static JsonObject signedIn(BackendServer backend) throws Exception {
        String id = Launcher.register(backend, "501234567", "Sara", EMAIL, PASSWORD);
        JsonObject user = Launcher.call(backend, "POST", "api/v1/login", "email=" + EMAIL + "&password=" + PASSWORD).getAsJsonObject("data");
        SessionPreferences prefs = new SessionPreferences(RuntimeEnvironment.getApplication());
        prefs.setLoggedIn(true);
        prefs.saveAccessToken(user.get("accessToken").getAsString());
        prefs.saveRefreshToken(user.get("refreshToken").getAsString());
        prefs.saveUserId(id);
        prefs.saveUserEmail(EMAIL);
        return user;
    }

    static String page(String url) throws Exception {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    /**
     * The billing stand-in leaves every order unpaid; only a test sets one paid, here, as the
     * payment provider's confirmation would: status success, running for the package's days.
     */
    static void pay(BackendServer backend, String orderId, int days) throws Exception {
        Field catalog = BackendServer.class.getDeclaredField("catalog");
        catalog.setAccessible(true);
        Object orders = catalog.get(backend);
        Field transactions = orders.getClass().getDeclaredField("transactions");
        transactions.setAccessible(true);
        synchronized (backend) {
            for (JsonElement order : (Iterable<JsonElement>) transactions.get(orders)) {
                if (orderId.equals(order.getAsJsonObject().get("_id").getAsString())) {
                    order.getAsJsonObject().addProperty("status", "success");
                    order.getAsJsonObject().addProperty("expiry", Instant.now().plus(days, ChronoUnit.DAYS).toString());
                }
            }
        }
    }

    /**
     * The web engine's part that Robolectric lacks: the page the web view was given finishes
     * loading, then the user follows its link reading linkText, which the view loads and finishes.
     */
    static void followLink(WebView web, String linkText) throws Exception {
        WebViewClient client = shadowOf(web).getWebViewClient();
        String url = shadowOf(web).getLastLoadedUrl();
        client.onPageFinished(web, url);
        Matcher link = Pattern.compile("<a href=\"([^\"]+)\">" + Pattern.quote(linkText) + "</a>").matcher(page(url));
        assertTrue("no link " + linkText + " on " + url, link.find());
        if (!client.shouldOverrideUrlLoading(web, link.group(1))) web.loadUrl(link.group(1));
        client.onPageFinished(web, shadowOf(web).getLastLoadedUrl());
    }
}
