package com.evbetra.start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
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
import android.widget.VideoView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evbetra.api.ApiEndpoints;
import com.evbetra.i12wrkphone.R;
import com.evbetra.utils.HmacUtils;
import com.evbetra.view.activity.KSAMainActivity;
import com.evbetra.view.fragment.KSFLoginWithEmailFragment;
import com.evbetra.view.fragment.RecaptchaFragment;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.PrintStream;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;

import stubs.backend.BackendServer;

/**
 * Starts the app from its launcher intent under Robolectric against the stand-in backend, plays
 * the user's part (the location prompt, the intro video running to its end, the taps and typing
 * of the tests) and reports each screen.
 */
public final class Launcher {

    public static final Path SEED = Paths.get("stubs/backend/seed.json");

    /** okhttp's own logger: the app logs every request and reply at INFO; kept here so the setting holds. */
    private static final Logger HTTP_LOG = Logger.getLogger(OkHttpClient.class.getName());

    /** The activities reached, in order. */
    public final List<String> screens = new ArrayList<>();
    private final PrintStream out;
    private ActivityController<? extends Activity> controller;
    private Activity activity;
    private String lastReport;

    public Launcher(PrintStream out) {
        this.out = out;
        HTTP_LOG.setLevel(Level.WARNING);
    }

    /** Starts the backend on a free port and points the app's one backend setting at it. */
    public static BackendServer startBackend(Path seed) throws Exception {
        BackendServer backend = new BackendServer(seed).start(0);
        System.setProperty(ApiEndpoints.BACKEND_URL_PROPERTY, "http://127.0.0.1:" + backend.port());
        return backend;
    }

    /**
     * A seeker registered over the backend's HTTP api as the sign-up screens register one: phone,
     * the OTP sent, then name, e-mail and password; returns the user id.
     */
    public static String register(BackendServer backend, String phone, String name, String email, String password) throws Exception {
        String id = call(backend, "POST", "api/v1/users", "phone=" + phone + "&phoneCode=971&token=" + HmacUtils.calcHmacEncription(phone))
                .getAsJsonObject("data").get("_id").getAsString();
        call(backend, "PUT", "api/v1/verify/" + id, "verifyCode=" + backend.lastOtp(id));
        call(backend, "PUT", "api/v1/adduserData/" + id, "name=" + URLEncoder.encode(name, "UTF-8") + "&email=" + email + "&password=" + password + "&cPassword=" + password);
        return id;
    }

    /** A request to the backend as a plain HTTP client; form is the url-encoded body, or null. */
    public static JsonObject call(BackendServer backend, String method, String path, String form) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(backend.baseUrl() + path));
        request = form == null ? request.method(method, HttpRequest.BodyPublishers.noBody())
                : request.header("Content-Type", "application/x-www-form-urlencoded").method(method, HttpRequest.BodyPublishers.ofString(form));
        return JsonParser.parseString(HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }

    /** The device: location permission granted, no location fix (the app then uses its default). */
    public static void grantLocation() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Starts the launcher activity and runs the looper until done holds or the time is up. */
    public Activity launch(Predicate<Activity> done, long timeoutMillis) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MapsStandIn.MARKERS.clear();
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return run(done, timeoutMillis);
    }

    /** Starts the activity that intent names (a notification's, say) and runs as launch does. */
    public Activity open(Intent intent, Predicate<Activity> done, long timeoutMillis) throws Exception {
        start(intent);
        return run(done, timeoutMillis);
    }

    /** Runs the looper, follows each started activity, until done holds or the time is up. */
    public Activity run(Predicate<Activity> done, long timeoutMillis) throws Exception {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        while (!done.test(activity) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
            actAsUser();
            // the device's apps (pickers, camera, settings) are left for the test to answer
            Intent next = shadowOf(activity).peekNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(shadowOf(activity).getNextStartedActivity());
            }
        }
        report();
        return activity;
    }

    /**
     * Lets the looper run out and closes the activity on screen as the system would, so that what
     * the app keeps in static fields (the map's cluster list, cleared in its onDestroy) doesn't
     * carry over into the next launch in this process.
     */
    public void close() throws Exception {
        if (activity == null) {
            return;
        }
        run(activity -> false, 100);
        if (controller != null && !activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    /** The activity on screen is closed first when it is finishing, or on a new launch. */
    private void start(Intent intent) throws Exception {
        if (controller != null && !activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        controller = Robolectric.buildActivity(type, intent).setup();
        activity = controller.get();
        screens.add(type.getSimpleName());
        report();
    }

    /** Answers the first-launch location prompt with yes; lets the intro video play to its end. */
    private void actAsUser() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View yes = dialog != null && dialog.isShowing() && !(activity instanceof KSAMainActivity) ? dialog.findViewById(R.id.yes_button) : null;
        if (yes != null) {
            out.println("  (taps Yes)");
            yes.performClick();
        }
        VideoView video = activity.findViewById(R.id.videoView1);
        if (video != null && shadowOf(video).getOnCompletionListener() != null) {
            out.println("  (intro video plays to its end)");
            shadowOf(video).getOnCompletionListener().onCompletion(null);
        }
    }

    /** Prints the activity, its visible fragment, its texts and those of a dialog on top, when they changed. */
    public void report() {
        StringBuilder screen = new StringBuilder("screen: " + activity.getClass().getSimpleName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment.isVisible()) {
                    screen.append("\n  fragment: ").append(fragment.getClass().getSimpleName());
                }
            }
        }
        screen.append("\n  texts: ").append(texts(activity.getWindow().getDecorView()));
        View drawer = activity.findViewById(R.id.nav_view);
        if (drawer != null) {
            screen.append("\n  drawer (closed): ").append(texts(drawer));
        }
        if (activity.findViewById(R.id.mapview) != null) {
            List<String> positions = new ArrayList<>();
            for (MarkerOptions marker : MapsStandIn.MARKERS) {
                positions.add(marker.getPosition().latitude + "," + marker.getPosition().longitude);
            }
            screen.append("\n  map: ").append(positions.size()).append(" markers ").append(positions);
        }
        if (!dialogTexts().isEmpty()) {
            screen.append("\n  dialog: ").append(dialogTexts());
        }
        if (!screen.toString().equals(lastReport)) {
            out.println(screen);
        }
        lastReport = screen.toString();
    }

    /** The texts of view and of its shown descendants. */
    public static List<String> texts(View view) {
        return texts(view, new ArrayList<>());
    }

    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (child.getVisibility() == View.VISIBLE) {
                    texts(child, into);
                }
            }
        }
        return into;
    }

    /** The texts of the dialog on top, none when no dialog shows. */
    public static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? texts(dialog.getWindow().getDecorView()) : new ArrayList<>();
    }

    /** The main screen with the map showing its markers. */
    public static boolean onMap(Activity activity) {
        return activity instanceof KSAMainActivity && !MapsStandIn.MARKERS.isEmpty();
    }

    /** The activity on screen. */
    public Activity activity() {
        return activity;
    }

    /** Runs the looper for millis. */
    public Activity idle(long millis) throws Exception {
        return run(activity -> false, millis);
    }

    /** Runs the looper until done holds; fails with what the screen shows when the time is up first. */
    public Activity until(BooleanSupplier done, long millis) throws Exception {
        run(activity -> done.getAsBoolean(), millis);
        assertTrue("not reached on " + top(activity) + " " + texts(activity.getWindow().getDecorView()) + " " + dialogTexts(), done.getAsBoolean());
        return activity;
    }

    /** The screen in the main activity's container. */
    public static Fragment top(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /**
     * Opens the login screen from the drawer's header and, on its e-mail tab, types the address and
     * password, ticks "I am not a robot" (the device passes the challenge, the app verifies the token)
     * and taps Login; the caller waits for what follows.
     */
    public void logIn(String email, String password) throws Exception {
        activity.findViewById(R.id.profile_layout).performClick();
        until(() -> emailTab() != null, 20000);
        Fragment tab = emailTab();
        ((TextView) tab.getView().findViewById(R.id.email_edt_txt)).setText(email);
        ((TextView) tab.getView().findViewById(R.id.email_pwd_edt_txt)).setText(password);
        tap(tab.getView().findViewById(R.id.recaptcha_check_box));
        RecaptchaFragment recaptcha = (RecaptchaFragment) tab.getChildFragmentManager().findFragmentByTag(RecaptchaFragment.class.getName());
        until(recaptcha::getRecapatchaDone, 20000);
        tap(tab.getView().findViewById(R.id.login_with_email_btn));
    }

    private Fragment emailTab() {
        Fragment top = top(activity);
        for (Fragment tab : top != null ? top.getChildFragmentManager().getFragments() : new ArrayList<Fragment>()) {
            if (tab instanceof KSFLoginWithEmailFragment && tab.getView() != null) {
                return tab;
            }
        }
        return null;
    }

    /** Taps a view the user can see. */
    public static void tap(View view) {
        assertTrue(view.getResources().getResourceEntryName(view.getId()) + " is not shown",
                view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
    }

    /**
     * Taps the shown text: on the dialog on top if one shows, else on the screen on top, else on
     * the window; the view that takes the tap is the text or its nearest parent that listens.
     */
    public void tapText(String text) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Fragment top = top(activity);
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                : top != null && top.getView() != null && find(top.getView(), text) != null ? top.getView() : activity.getWindow().getDecorView();
        View view = find(root, text);
        assertTrue("nothing reads " + text + " in " + texts(root), view != null);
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

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** A tap on a list row as a finger makes it: down and up over the row, through the list's touch listener. */
    public static void touch(View row) {
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        ((View) row.getParent()).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        ((View) row.getParent()).dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Opens the drawer and taps its menu row at position; returns the texts the row showed. */
    public List<String> tapMenu(int position) throws Exception {
        RecyclerView menu = openMenu();
        menu.scrollToPosition(position);
        idle(100);
        List<String> shown = texts(menu.findViewHolderForAdapterPosition(position).itemView);
        tapRow(menu, position);
        return shown;
    }

    /** Opens the drawer and taps its menu row that shows label. */
    public void tapMenu(String label) throws Exception {
        touch(row(openMenu(), label));
        idle(500);
    }

    private RecyclerView openMenu() throws Exception {
        ((DrawerLayout) activity.findViewById(R.id.main_activity_layout)).openDrawer(GravityCompat.START);
        idle(300);
        return activity.findViewById(R.id.user_menu_recycler_view);
    }

    /** Scrolls row position of a list on screen into view and taps it as a finger would. */
    public void tapRow(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        idle(100);
        touch(list.findViewHolderForAdapterPosition(position).itemView);
        idle(500);
    }

    /** The row at position of a list, laid out as on a tall screen. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of a list that shows label. */
    public static View row(RecyclerView list, String label) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (texts(row(list, i)).toString().contains(label)) {
                return row(list, i);
            }
        }
        throw new AssertionError(label + " not in the list");
    }

    /** Picks a date in the date picker on top. */
    public void pickDate(int year, int month, int day) throws Exception {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(500);
    }

    /** Closes the dialog on top. */
    public void closeDialog() throws Exception {
        ShadowDialog.getLatestDialog().dismiss();
        idle(300);
    }

    public static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
