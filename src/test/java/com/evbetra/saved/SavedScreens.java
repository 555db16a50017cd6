package com.evbetra.saved;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evbetra.api.AppBackend;
import com.evbetra.i12wrkphone.R;
import com.evbetra.login.RecaptchaDevice;
import com.evbetra.model.jobdetail.KSCApplyJobResponse;
import com.evbetra.start.Launcher;
import com.evbetra.start.MapsStandIn;
import com.evbetra.start.PlayServicesShadow;
import com.evbetra.view.fragment.KSFLoginWithEmailFragment;
import com.evbetra.view.fragment.KSFMapFragment;
import com.evbetra.view.fragment.RecaptchaFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
import java.util.ArrayList;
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
        main.findViewById(R.id.profile_layout).performClick();
        idle();
        Fragment email = null;
        for (Fragment tab : top().getChildFragmentManager().getFragments()) {
            if (tab instanceof KSFLoginWithEmailFragment) {
                email = tab;
            }
        }
        View login = email.getView();
        ((EditText) login.findViewById(R.id.email_edt_txt)).setText(EMAIL);
        ((EditText) login.findViewById(R.id.email_pwd_edt_txt)).setText(PIN);
        login.findViewById(R.id.recaptcha_check_box).performClick();
        RecaptchaFragment recaptcha = (RecaptchaFragment) email.getChildFragmentManager().findFragmentByTag(RecaptchaFragment.class.getName());
        until(recaptcha::getRecapatchaDone);
        int screens = launcher.screens.size();
        login.findViewById(R.id.login_with_email_btn).performClick();
        until(() -> launcher.screens.size() > screens && Launcher.dialogTexts().contains("Welcome")
                && ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext() == main);
    }

    Fragment top() {
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    <T extends View> T view(int id) {
        return top().getView().findViewById(id);
    }

    List<String> texts() {
        return Launcher.texts(top().getView(), new ArrayList<>());
    }

    void until(BooleanSupplier done) throws Exception {
        main = launcher.run(activity -> done.getAsBoolean(), 20000);
        assertTrue("not reached on " + top() + " " + texts() + " " + Launcher.dialogTexts(), done.getAsBoolean());
    }

    void idle() throws Exception {
        main = launcher.run(activity -> false, 300);
    }

    /** Closes the dialog shown. */
    void closeDialog() throws Exception {
        ShadowDialog.getLatestDialog().dismiss();
        idle();
    }

    void back() throws Exception {
        main.onBackPressed();
        idle();
    }

    /** Opens the drawer and touches the row at position, which shows label. */
    void menu(int position, int label) throws Exception {
        ((DrawerLayout) main.findViewById(R.id.main_activity_layout)).openDrawer(GravityCompat.START);
        idle();
        RecyclerView menu = main.findViewById(R.id.user_menu_recycler_view);
        menu.scrollToPosition(position);
        idle();
        View row = menu.findViewHolderForAdapterPosition(position).itemView;
        assertTrue(texts(row).contains(text(label)));
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The row at position of a list, laid out as on a tall screen. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static List<String> texts(View view) {
        return Launcher.texts(view, new ArrayList<>());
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

    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
