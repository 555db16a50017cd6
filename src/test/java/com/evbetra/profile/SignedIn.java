package com.evbetra.profile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evbetra.i12wrkphone.R;
import com.evbetra.start.Launcher;
import com.evbetra.utils.HmacUtils;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.fragment.KSFUserProfileFragmentRevamp;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.Predicate;

import okhttp3.FormBody;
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
    Activity main;
    private ShadowActivity.IntentForResult picked;

    SignedIn() throws Exception {
        // a spinner reports a selection once it changes, after layout, as on a device
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        backend = Launcher.startBackend(Launcher.SEED);
        userId = register();
        Launcher.grantLocation();
        main = launcher.launch(Launcher::onMap, 60000);
        logIn(PASSWORD);
    }

    /** Logs in with the e-mail address and password on the app's login screen, from the drawer. */
    void logIn(String password) throws Exception {
        main.findViewById(R.id.profile_layout).performClick();
        idle(500);
        View login = screen().getView();
        ((TextView) login.findViewById(R.id.email_edt_txt)).setText(EMAIL);
        ((TextView) login.findViewById(R.id.email_pwd_edt_txt)).setText(password);
        login.findViewById(R.id.recaptcha_check_box).performClick();
        idle(1000);
        login.findViewById(R.id.login_with_email_btn).performClick();
        main = launcher.run(activity -> activity != main && Launcher.onMap(activity), 30000);
        closeAnnouncement();
    }

    /** Starts the app again from its launcher; the session stays. */
    void relaunch() throws Exception {
        main = launcher.launch(Launcher::onMap, 60000);
        closeAnnouncement();
    }

    private void closeAnnouncement() throws Exception {
        main = launcher.run(activity -> !Launcher.dialogTexts().isEmpty(), 3000);
        if (Launcher.dialogTexts().contains("Cancel")) tapText("Cancel");
    }

    /** Opens the profile from the drawer's header and waits for it to show the user's data. */
    void openProfile() throws Exception {
        main.findViewById(R.id.profile_layout).performClick();
        backToProfile();
    }

    void backToProfile() throws Exception {
        until(screen -> screen instanceof KSFUserProfileFragmentRevamp && screen.getView() != null
                && screen.getView().findViewById(R.id.container) != null
                && ((ViewGroup) screen.getView().findViewById(R.id.container)).getChildCount() > 0, 10000);
        idle(300);
    }

    /** Picks a date in the date picker on top. */
    void pickDate(int year, int month, int day) throws Exception {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(500);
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
        return call(method, path, RequestBody.create(MediaType.get("application/json"), json), new SessionPreferences(main).getAccessToken());
    }

    private String register() throws Exception {
        String id = call("POST", "users", new FormBody.Builder().add("phone", PHONE).add("phoneCode", "971")
                .add("token", HmacUtils.calcHmacEncription(PHONE)).build()).getAsJsonObject("data").get("_id").getAsString();
        call("PUT", "verify/" + id, new FormBody.Builder().add("verifyCode", backend.lastOtp(id)).build());
        call("PUT", "adduserData/" + id, new FormBody.Builder().add("name", "Amal Saeed").add("email", EMAIL)
                .add("password", PASSWORD).add("cPassword", PASSWORD).build());
        return id;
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
        String token = new SessionPreferences(main).getAccessToken();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).header("Authorization", "Bearer " + token).build()).execute()) {
            return response.body().bytes();
        }
    }

    /** Runs the app's looper for a while. */
    void idle(long millis) throws Exception {
        until(screen -> false, millis);
    }

    /**
     * Runs the looper until done holds for the screen on top. The device's apps that the app
     * starts (pickers, camera, settings) are kept for answer(); the app's own activities start.
     */
    void until(Predicate<Fragment> done, long millis) throws Exception {
        long deadline = System.currentTimeMillis() + millis;
        while (true) {
            ShadowActivity.IntentForResult pick;
            while ((pick = shadowOf(main).peekNextStartedActivityForResult()) != null && pick.requestCode >= 0) {
                picked = shadowOf(main).getNextStartedActivityForResult();
                shadowOf(main).getNextStartedActivity();
            }
            Intent started = shadowOf(main).peekNextStartedActivity();
            if (started != null && started.getComponent() == null) {
                shadowOf(main).getNextStartedActivity();
            } else if (started != null) {
                int[] steps = {0};
                main = launcher.run(activity -> steps[0]++ > 0, 10000);
            } else if (done.test(screen()) || System.currentTimeMillis() > deadline) {
                return;
            } else {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(5);
            }
        }
    }

    /** The device's picker or camera answers the app's last request with data. */
    void answer(Intent data) throws Exception {
        shadowOf(main).receiveResult(picked.intent, Activity.RESULT_OK, data);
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

    /** Taps the shown text, on the dialog on top if one shows, else on the screen on top. */
    void tapText(String text) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        tapText(dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : screen().getView(), text);
    }

    /** Taps the row of the drawer's menu with text. */
    void tapMenu(String text) throws Exception {
        RecyclerView menu = main.findViewById(R.id.user_menu_recycler_view);
        for (int position = 0; position < menu.getAdapter().getItemCount(); position++) {
            menu.scrollToPosition(position);
            idle(100);
            RecyclerView.ViewHolder row = menu.findViewHolderForAdapterPosition(position);
            if (row != null && find(row.itemView, text) != null) {
                touch(row.itemView);
                idle(500);
                return;
            }
        }
        throw new AssertionError("no menu row " + text);
    }

    private void tapText(View root, String text) throws Exception {
        View view = find(root, text);
        if (view == null) throw new AssertionError("no text " + text + " in " + Launcher.texts(root, new ArrayList<>()));
        while (view != root && !view.hasOnClickListeners() && !(view.getParent() instanceof AdapterView) && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        if (!view.hasOnClickListeners() && view.getParent() instanceof RecyclerView) {
            touch(view);
        } else if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            list.performItemClick(view, list.getPositionForView(view), 0);
        } else {
            view.performClick();
        }
        idle(500);
    }

    /** A tap on a list row as the list sees it: rows that take taps through the list's touch listener. */
    private static void touch(View row) {
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        ((View) row.getParent()).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        ((View) row.getParent()).dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The texts on the profile screen. */
    String texts() {
        return Launcher.texts(screen().getView(), new ArrayList<>()).toString();
    }

    /** The fragment on top of the main container. */
    Fragment screen() {
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    void stop() throws Exception {
        launcher.close();
        backend.stop();
    }
}
