package com.evbetra.profile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.evbetra.i12wrkphone.R;
import com.evbetra.start.Launcher;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.fragment.KSFUserProfileFragmentRevamp;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.Predicate;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import stubs.backend.BackendServer;

/**
 * A seeker with an account on the stand-in backend (made over its HTTP api, as the sign-up screens
 * would), the app started from its launcher and logged in through its e-mail login screen.
 */
final class SignedIn {

    static final String EMAIL = "amal@example.com", PASSWORD = "4321", PHONE = "501234567";

    final BackendServer backend;
    final Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream()));
    final String userId;

    SignedIn() throws Exception {
        // a spinner reports a selection once it changes, after layout, as on a device
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        backend = Launcher.startBackend(Launcher.SEED);
        userId = Launcher.register(backend, PHONE, "Amal Saeed", EMAIL, PASSWORD);
        Launcher.grantLocation();
        launcher.launch(Launcher::onMap, 60000);
        logIn(PASSWORD);
    }

    /** Logs in with the e-mail address and password on the app's login screen, from the drawer. */
    void logIn(String password) throws Exception {
        Activity before = main();
        launcher.logIn(EMAIL, password);
        launcher.run(activity -> activity != before && Launcher.onMap(activity), 30000);
        closeAnnouncement();
    }

    /** Starts the app again from its launcher; the session stays. */
    void relaunch() throws Exception {
        launcher.launch(Launcher::onMap, 60000);
        closeAnnouncement();
    }

    private void closeAnnouncement() throws Exception {
        launcher.run(activity -> !Launcher.dialogTexts().isEmpty(), 3000);
        if (Launcher.dialogTexts().contains("Cancel")) launcher.tapText("Cancel");
    }

    /** Opens the profile from the drawer's header and waits for it to show the user's data. */
    void openProfile() throws Exception {
        main().findViewById(R.id.profile_layout).performClick();
        backToProfile();
    }

    void backToProfile() throws Exception {
        until(screen -> screen instanceof KSFUserProfileFragmentRevamp && screen.getView() != null
                && screen.getView().findViewById(R.id.container) != null
                && ((ViewGroup) screen.getView().findViewById(R.id.container)).getChildCount() > 0, 10000);
        idle(300);
    }

    /** Types a query into the search view with id, as the user types it. */
    void search(int id, String query) throws Exception {
        ((SearchView) screen().getView().findViewById(id)).setQuery(query, false);
        idle(1000);
    }

    /** Taps the item with id in the pop-up menu on top. */
    void tapPopup(int id) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
        idle(300);
    }

    /** Sends json to the backend with the app's session, as the user's other device would. */
    JsonObject send(String method, String path, String json) throws Exception {
        return call(method, path, RequestBody.create(MediaType.get("application/json"), json), new SessionPreferences(main()).getAccessToken());
    }

    JsonObject call(String method, String path, RequestBody body) throws Exception {
        return call(method, path, body, null);
    }

    /** A call to the backend's api, as the user's other device or mail would make it. */
    JsonObject call(String method, String path, RequestBody body, String token) throws Exception {
        Request.Builder request = new Request.Builder().url(backend.baseUrl() + "api/v1/" + path).method(method, body);
        if (token != null) request.header("Authorization", "Bearer " + token);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** The user's profile as the backend holds it, read with the app's session. */
    JsonObject profile() throws Exception {
        return JsonParser.parseString(new String(download(backend.baseUrl() + "api/v1/users/" + userId))).getAsJsonObject().getAsJsonObject("data");
    }

    /** The bytes at url, fetched with the app's session. */
    byte[] download(String url) throws Exception {
        String token = new SessionPreferences(main()).getAccessToken();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).header("Authorization", "Bearer " + token).build()).execute()) {
            return response.body().bytes();
        }
    }

    /** Runs the app's looper for a while. */
    void idle(long millis) throws Exception {
        until(screen -> false, millis);
    }

    /** Runs the looper until done holds for the screen on top, or the time is up. */
    void until(Predicate<Fragment> done, long millis) throws Exception {
        launcher.run(activity -> done.test(screen()), millis);
    }

    /** The device's picker or camera answers the app's last request with data. */
    void answer(Intent data) throws Exception {
        shadowOf(main()).receiveResult(shadowOf(main()).getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
        idle(2000);
    }

    /** Taps the view with id on the screen on top. */
    void tap(int id) throws Exception {
        screen().getView().findViewById(id).performClick();
        idle(300);
    }

    /** Types text into the view with id on the screen on top. */
    void type(int id, String text) {
        ((TextView) screen().getView().findViewById(id)).setText(text);
    }

    /** Taps the profile card whose label starts with label. */
    void tapCard(String label) throws Exception {
        View cards = screen().getView().findViewById(R.id.container);
        for (int i = 0; i < ((ViewGroup) cards).getChildCount(); i++) {
            View card = ((ViewGroup) cards).getChildAt(i);
            if (String.valueOf(card.getTag()).startsWith(label)) {
                card.performClick();
                idle(300);
                return;
            }
        }
        throw new AssertionError("no card " + label);
    }

    /** The texts on the profile screen. */
    String texts() {
        return Launcher.texts(screen().getView()).toString();
    }

    /** The fragment on top of the main container. */
    Fragment screen() {
        return Launcher.top(main());
    }

    /** The activity on screen. */
    Activity main() {
        return launcher.activity();
    }

    void stop() throws Exception {
        launcher.close();
        backend.stop();
    }
}
