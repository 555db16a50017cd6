package com.evbetra.login;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evbetra.api.AppBackend;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCUser;
import com.evbetra.start.Launcher;
import com.evbetra.start.MapsStandIn;
import com.evbetra.start.PlayServicesShadow;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.fragment.KSFLoginViewPagerFragment;
import com.evbetra.view.fragment.RecaptchaFragment;
import com.evbetra.view.fragment.VerifyOtpFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;

/**
 * The user's hands on the login, registration and password-recovery screens, from the app's start
 * against the stand-in backend; the device passes the reCAPTCHA challenge (RecaptchaDevice).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServicesShadow.class, MapsStandIn.class, RecaptchaDevice.class},
        instrumentedPackages = {"com.google.android.gms.common", "com.google.android.gms.maps.internal",
                "com.google.android.gms.safetynet"})
public abstract class LoginScreens {

    static final String PHONE = "501234567";
    static final String EMAIL = "amal@example.com";
    static final String PIN = "4321";

    AppBackend app;
    BackendServer backend;
    final Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream()));

    @Before
    public void startApp() throws Exception {
        app = new AppBackend();
        backend = app.server;
        Launcher.grantLocation();
        launcher.launch(Launcher::onMap, 60000);
    }

    @After
    public void stopBackend() throws Exception {
        launcher.close();
        app.stop();
    }

    /** An account made earlier: registered, verified and set up; returns its id. */
    String account() throws Exception {
        return app.register(PHONE, EMAIL, PIN);
    }

    /** The backend's answer to a login with this PIN: null when it lets the user in. */
    String loginError(String pin) throws Exception {
        HashMap<String, Object> credentials = new HashMap<>();
        credentials.put("email", EMAIL);
        credentials.put("password", pin);
        return app.<KSCUser>await(answer -> app.api.checkLogin("device-2", answer, credentials)).error;
    }

    void loginByEmail() throws Exception {
        launcher.logIn(EMAIL, PIN);
        waitFor(() -> drawerTexts().contains(EMAIL));
    }

    static void clickText(View root, String label) {
        if (root instanceof TextView && label.contentEquals(((TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), label);
            }
        }
    }

    SessionPreferences session() {
        return new SessionPreferences(RuntimeEnvironment.getApplication());
    }

    /** The screen in the main activity's container, or in the splash's. */
    Fragment fragment() {
        FragmentManager screens = ((FragmentActivity) main()).getSupportFragmentManager();
        Fragment top = screens.findFragmentById(R.id.main_container);
        return top != null ? top : screens.findFragmentById(R.id.container);
    }

    /** The screen on top; on the login screen, the tab shown. */
    Fragment page() {
        Fragment top = fragment();
        if (top instanceof KSFLoginViewPagerFragment) {
            int tab = ((ViewPager) top.getView().findViewById(R.id.login_pager)).getCurrentItem();
            return top.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.login_pager + ":" + tab);
        }
        return top;
    }

    View screen() {
        return page().getView();
    }

    void waitFor(BooleanSupplier done) throws Exception {
        launcher.until(done, 20000);
    }

    void idle() throws Exception {
        launcher.idle(300);
    }

    /** Taps a view the user can see. */
    void click(int id) throws Exception {
        Launcher.tap(screen().findViewById(id));
        idle();
    }

    void pickBirthDate() throws Exception {
        click(R.id.calendar_layout);
        launcher.pickDate(1990, 4, 12);
    }

    void type(int id, String value) {
        ((EditText) screen().findViewById(id)).setText(value);
    }

    void openLogin() throws Exception {
        main().findViewById(R.id.profile_layout).performClick();
        waitFor(() -> fragment() instanceof KSFLoginViewPagerFragment && page() != null);
    }

    /** From the login screen: forgot password by mobile, up to the OTP screen. */
    void recoverByMobileUpToOtp() throws Exception {
        click(R.id.forgot_pwd_txt_vw);
        click(R.id.phoneRadioBtn);
        chooseCountry(R.id.flag_img_vw);
        type(R.id.mob_edt_txt, PHONE);
        passRecaptcha();
        click(R.id.btn_reset);
        waitFor(() -> fragment() instanceof VerifyOtpFragment);
    }

    /** Ticks "I am not a robot"; the device passes the challenge and the app verifies the token. */
    void passRecaptcha() throws Exception {
        RecaptchaFragment recaptcha = (RecaptchaFragment) page().getChildFragmentManager().findFragmentByTag(RecaptchaFragment.class.getName());
        click(R.id.recaptcha_check_box);
        waitFor(recaptcha::getRecapatchaDone);
    }

    /** Opens the country list and picks the first country (United Arab Emirates, +971). */
    void chooseCountry(int opener) throws Exception {
        click(opener);
        RecyclerView list = screen().findViewById(R.id.country_recycler_view);
        Launcher.row(list, "United Arab Emirates").findViewById(R.id.country_item_layout).performClick();
        idle();
    }

    /** The activity on screen. */
    Activity main() {
        return launcher.activity();
    }

    List<String> drawerTexts() {
        return Launcher.texts(main().findViewById(R.id.nav_view));
    }
}
