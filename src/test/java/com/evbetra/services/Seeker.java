package com.evbetra.services;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evbetra.i12wrkphone.R;
import com.evbetra.start.Launcher;
import com.evbetra.utils.HmacUtils;
import com.evbetra.utils.SessionPreferences;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.backend.BackendServer;

/** The user's part in these tests: a seeker with an account who logged in on this device earlier, and the taps. */
final class Seeker {

    static final String EMAIL = "sara@example.com", PASSWORD = "1234";

    /**
     * Registers (phone, OTP, name, e-mail and PIN) and logs in over the backend's API, and keeps the
     * session the way the app's login screen keeps it. Returns the login's answer (user id, tokens).
     */
    static JsonObject signedIn(BackendServer backend) throws Exception {
        String phone = "501234567";
        String id = call(backend, "POST", "api/v1/users", "phone=" + phone + "&phoneCode=971&token=" + HmacUtils.calcHmacEncription(phone))
                .getAsJsonObject("data").get("_id").getAsString();
        call(backend, "PUT", "api/v1/verify/" + id, "verifyCode=" + backend.lastOtp(id));
        call(backend, "PUT", "api/v1/adduserData/" + id, "name=Sara&email=" + EMAIL + "&password=" + PASSWORD + "&cPassword=" + PASSWORD);
        JsonObject user = call(backend, "POST", "api/v1/login", "email=" + EMAIL + "&password=" + PASSWORD).getAsJsonObject("data");
        SessionPreferences prefs = new SessionPreferences(RuntimeEnvironment.getApplication());
        prefs.setLoggedIn(true);
        prefs.saveAccessToken(user.get("accessToken").getAsString());
        prefs.saveRefreshToken(user.get("refreshToken").getAsString());
        prefs.saveUserId(id);
        prefs.saveUserEmail(EMAIL);
        return user;
    }

    /** A request to the backend as a plain HTTP client; form is the url-encoded body, or null. */
    static JsonObject call(BackendServer backend, String method, String path, String form) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(backend.baseUrl() + path));
        request = form == null ? request.method(method, HttpRequest.BodyPublishers.noBody())
                : request.header("Content-Type", "application/x-www-form-urlencoded").method(method, HttpRequest.BodyPublishers.ofString(form));
        return JsonParser.parseString(page(request)).getAsJsonObject();
    }

    static String page(String url) throws Exception {
        return page(HttpRequest.newBuilder(URI.create(url)));
    }

    private static String page(HttpRequest.Builder request) throws Exception {
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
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

    /** Taps the shown view reading text (in the dialog on top, else on the screen), or its nearest clickable parent. */
    static void tap(Activity activity, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        View view = find(root, text);
        assertTrue("nothing reads " + text + " in " + Launcher.texts(root, new ArrayList<>()), view != null);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Opens the drawer and taps its menu row. */
    static void menu(Activity activity, int position) {
        ((DrawerLayout) activity.findViewById(R.id.main_activity_layout)).openDrawer(GravityCompat.START);
        shadowOf(Looper.getMainLooper()).idle();
        tapRow(activity.findViewById(R.id.user_menu_recycler_view), position);
    }

    /** Taps row position of a list as a finger would: down and up over the row. */
    static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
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

    /** Closes what a launch left on screen, so none of its state lasts into the next test. */
    static void close(Launcher launcher) throws Exception {
        if (!launcher.screens.isEmpty()) launcher.close();
    }

    /** The user opens intent (a notification's) and the launcher follows the app until done holds. */
    static Activity open(Launcher launcher, Intent intent, Predicate<Activity> done) throws Exception {
        return launcher.open(intent, done, 60000);
    }
}
