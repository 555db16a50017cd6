package com.evbetra.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evbetra.api.ApiEndpoints;
import com.evbetra.i12wrkphone.R;
import com.evbetra.view.activity.KSAMainActivity;
import com.google.android.gms.maps.model.MarkerOptions;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.PrintStream;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;

import stubs.backend.BackendServer;

/**
 * Starts the app from its launcher intent under Robolectric against the stand-in backend, plays
 * the user's part (the location prompt, the intro video running to its end) and reports each screen.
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
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                start(next);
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
        View yes = dialog != null && dialog.isShowing() ? dialog.findViewById(R.id.yes_button) : null;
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
        screen.append("\n  texts: ").append(texts(activity.getWindow().getDecorView(), new ArrayList<>()));
        View drawer = activity.findViewById(R.id.nav_view);
        if (drawer != null) {
            screen.append("\n  drawer (closed): ").append(texts(drawer, new ArrayList<>()));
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
    public static List<String> texts(View view, List<String> into) {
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
        return dialog != null && dialog.isShowing() ? texts(dialog.getWindow().getDecorView(), new ArrayList<>()) : new ArrayList<>();
    }

    /** The main screen with the map showing its markers. */
    public static boolean onMap(Activity activity) {
        return activity instanceof KSAMainActivity && !MapsStandIn.MARKERS.isEmpty();
    }
}
