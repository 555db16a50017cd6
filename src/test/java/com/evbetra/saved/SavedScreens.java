package com.evbetra.saved;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evbetra.api.AppBackend;
import com.evbetra.i12wrkphone.R;
import com.evbetra.login.RecaptchaDevice;
import com.evbetra.model.jobdetail.KSCApplyJobResponse;
import com.evbetra.start.Launcher;
import com.evbetra.start.MapsStandIn;
import com.evbetra.start.PlayServicesShadow;
import com.evbetra.view.fragment.KSFMapFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * A seeker with an account on the stand-in backend who starts the app from its launcher and logs in
 * through its e-mail login screen (the device passes the reCAPTCHA challenge), and the user's hands
 * on the screens of saved jobs, alerts, applications and notifications.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServicesShadow.class, MapsStandIn.class, RecaptchaDevice.class},
        instrumentedPackages = {"com.google.android.gms.common", "com.google.android.gms.maps.internal", "com.google.android.gms.safetynet"})
public abstract class SavedScreens {

    static final String EMAIL = "sara@example.com", PIN = "1234";

    AppBackend app;
    String userId;
    final Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream()));
    Activity main;

    @Before
    public void createAccount() throws Exception {
        app = new AppBackend();
        userId = app.register("501234567", EMAIL, PIN);
        Launcher.grantLocation();
    }

    @After
    public void stopApp() throws Exception {
        launcher.close();
        app.stop();
    }

    /**
     * Starts the app from its launcher and logs in on its e-mail tab; the app restarts its main
     * screen for the session, which then shows the announcement.
     */
    void startAndLogIn() throws Exception {
        main = launcher.launch(Launcher::onMap, 60000);
        int screens = launcher.screens.size();
        launcher.logIn(EMAIL, PIN);
        until(() -> launcher.screens.size() > screens && Launcher.dialogTexts().contains("Welcome")
                && ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext() == launcher.activity());
    }

    Fragment top() {
        return Launcher.top(main);
    }

    <T extends View> T view(int id) {
        return top().getView().findViewById(id);
    }

    List<String> texts() {
        return Launcher.texts(top().getView());
    }

    void until(BooleanSupplier done) throws Exception {
        main = launcher.until(done, 20000);
    }

    void idle() throws Exception {
        main = launcher.idle(300);
    }

    void back() throws Exception {
        main.onBackPressed();
        idle();
    }

    /** What the badge on the toolbar's bell shows: the count drawn, or "" when none is drawn. */
    String badge() {
        View map = null;
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof KSFMapFragment) {
                map = fragment.getView();
            }
        }
        LayerDrawable bell = (LayerDrawable) ((Toolbar) map.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_notifications).getIcon();
        Drawable badge = bell.findDrawableByLayerId(R.id.ic_badge);
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        badge.setBounds(0, 0, 100, 100);
        badge.draw(canvas);
        ShadowLegacyCanvas drawn = Shadow.extract(canvas);
        return drawn.getTextHistoryCount() == 0 ? "" : drawn.getDrawnTextEvent(0).text;
    }

    /** The seeker applies for a job (through the app's ApiRepository, outside the screens); returns the application's id. */
    String apply(String jobId) throws Exception {
        String token = app.login(EMAIL, PIN).getAccessToken();
        HashMap<String, Object> application = new HashMap<>();
        application.put("job", jobId);
        application.put("user", userId);
        return app.<KSCApplyJobResponse>await(answer -> app.api.applyJob(token, answer, application)).value.getData().getId();
    }

    /** The parts the app doesn't have: the employer's and the academy's side on the backend. */
    void backendSide(String path) throws Exception {
        HttpResponse<String> reply = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(app.server.baseUrl() + path))
                .PUT(HttpRequest.BodyPublishers.noBody()).build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(reply.body(), 200, reply.statusCode());
    }
}
