/*
 * Exercises account settings for a user already logged in through SignedIn. Each test drives
 * drawer menu items and dialogs in the app, then checks the result on screen and in the backend's
 * copy of the profile from app.profile(). openEmailLink and login act outside the app with raw
 * HTTP calls through app.call, so the test can confirm what the backend now stores or accepts.
 * signIn builds a fresh SignedIn before every test and stop shuts it down, so tests share no
 * state.
 */
package com.evbetra.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.evbetra.i12wrkphone.R;
import com.evbetra.login.RecaptchaDevice;
import com.evbetra.start.Launcher;
import com.evbetra.start.MapsStandIn;
import com.evbetra.start.PlayServicesShadow;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.fragment.KSFMapFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.FormBody;

/** The account settings of a logged-in seeker, from the app's start against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServicesShadow.class, MapsStandIn.class, RecaptchaDevice.class},
        instrumentedPackages = {"com.google.android.gms.common", "com.google.android.gms.maps.internal", "com.google.android.gms.safetynet"})
public class AccountTest {

    // Holds the running app, its backend and the logged-in user; it is replaced before every test.
    private SignedIn app;

    @Before
    public void signIn() throws Exception {
        app = new SignedIn();
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    /** The user opens the verification link from the e-mail, outside the app. */
    private void openEmailLink() throws Exception {
        // Sends the last code the backend issued for this user to the verify endpoint, as opening
        // the emailed link would, so the email becomes verified without the app.
        app.call("PUT", "verify/" + app.userId, new FormBody.Builder().add("verifyCode", app.backend.lastOtp(app.userId)).build());
    }

    // Logs in over HTTP with the updated address and returns meta.message from the JSON reply, for
    // example "Incorrect password" or "Logged in".
    private String login(String password) throws Exception {
        return app.call("POST", "login", new FormBody.Builder().add("email", "amal.saeed@example.com").add("password", password).build())
                .getAsJsonObject("meta").get("message").getAsString();
    }

    @Test
    public void emailMobileAndPasswordChange() throws Exception {
        // Updating the email only sends a link and shows the email_link dialog; the stored address
        // and its verified flag are checked after openEmailLink.
        app.launcher.tapMenu(app.main().getString(R.string.label_verify_email_id));
        app.type(R.id.email_edt_txt, "amal.saeed@example.com");
        app.tap(R.id.update_btn);
        assertTrue(Launcher.dialogTexts().contains(app.main().getString(R.string.email_link)));
        app.launcher.tapText(app.main().getString(R.string.ok));
        openEmailLink();
        assertEquals("amal.saeed@example.com", app.profile().get("email").getAsString());
        assertTrue(app.profile().get("isEmailVerified").getAsBoolean());

        app.relaunch();
        app.launcher.tapMenu(app.main().getString(R.string.update_phone));
        app.type(R.id.update_phone_num_edt_txt, "509876543");
        app.tap(R.id.update_mobile_btn);
        // Confirms the new number with the OTP the backend last issued for this user.
        app.type(R.id.otp_edt_txt, app.backend.lastOtp(app.userId));
        app.tap(R.id.verify_btn);
        // Verification returns to the map screen within 5 s.
        app.until(screen -> screen instanceof KSFMapFragment, 5000);
        // the verified number is taken into the session, so the drawer shows it
        app.launcher.run(activity -> Launcher.texts(activity.findViewById(R.id.nav_view)).toString().contains("509876543"), 5000);
        assertTrue(Launcher.texts(app.main().findViewById(R.id.nav_view)).toString().contains("509876543"));
        assertEquals("509876543", app.profile().get("phone").getAsString());
        assertTrue(app.profile().get("isPhoneVerified").getAsBoolean());

        app.launcher.tapMenu(app.main().getString(R.string.label_change_password));
        app.type(R.id.curr_pass_edt_txt, SignedIn.PASSWORD);
        app.type(R.id.new_pass_edt_txt, "8765");
        app.type(R.id.reenter_pass_edt_txt, "8765");
        app.tap(R.id.change_pass_btn);
        assertTrue(Launcher.dialogTexts().contains(app.main().getString(R.string.label_change_password_succesful)));
        // The backend now refuses the old PIN and accepts the new one, so the change reached the
        // server and not just the screen.
        assertEquals("Incorrect password", login(SignedIn.PASSWORD));
        assertEquals("Logged in", login("8765"));
    }

    @Test
    public void visibilityNotificationsLanguageSuspendAndDelete() throws Exception {
        // Visibility starts off; one tap on the menu item turns it on, and the dialog confirms it.
        assertFalse(app.profile().get("profileVisibility").getAsBoolean());
        app.launcher.tapMenu(app.main().getString(R.string.menu_profile_visibility));
        assertTrue(Launcher.dialogTexts().contains(app.main().getString(R.string.profileVisibilityOn)));
        assertTrue(app.profile().get("profileVisibility").getAsBoolean());
        app.launcher.tapText(app.main().getString(R.string.ok));

        app.launcher.tapMenu(app.main().getString(R.string.notifications));
        app.launcher.tapText(app.main().getString(R.string.settings));
        // Settings opens the system notification page. The test turns notifications off there and
        // returns an empty result, after which the app's session stores notifications as disabled.
        shadowOf((NotificationManager) app.main().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        app.answer(new Intent());
        assertFalse(new SessionPreferences(app.main()).getNotificationStatus());

        app.launcher.tapMenu(app.main().getString(R.string.menu_language));
        // Choosing the language switches the app's locale to Arabic and updates the profile's
        // language on the backend.
        app.until(screen -> app.main().getResources().getConfiguration().getLocales().get(0).getLanguage().equals("ar"), 5000);
        assertEquals("ar", app.main().getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("ar", app.profile().get("language").getAsString());

        app.launcher.tapMenu(app.main().getString(R.string.label_suspend_account_header));
        app.launcher.tapText(app.main().getString(R.string.label_suspend));
        // Suspending flags the account on the backend, and after OK the app logs the user out.
        assertTrue(app.profile().get("isSuspended").getAsBoolean());
        app.launcher.tapText(app.main().getString(R.string.ok));
        assertFalse(new SessionPreferences(app.main()).isLoggedIn());

        // Logs in again with the same PIN before deleting.
        app.logIn(SignedIn.PASSWORD);
        app.launcher.tapMenu(app.main().getString(R.string.menu_delete_account));
        app.launcher.tapText(app.main().getString(R.string.label_yes));
        assertFalse(new SessionPreferences(app.main()).isLoggedIn());
        // After deletion the backend no longer knows the email at all.
        assertEquals("No account found for these details", app.call("POST", "login", new FormBody.Builder()
                .add("email", SignedIn.EMAIL).add("password", SignedIn.PASSWORD).build()).getAsJsonObject("meta").get("message").getAsString());
    }

    @Test
    public void passwordChangeRefusesShortMismatchedAndWrongCurrent() throws Exception {
        app.launcher.tapMenu(app.main().getString(R.string.label_change_password));
        // Each row holds the current PIN, the new PIN, the repeated new PIN and the expected
        // dialog text. The rows try a three-digit new PIN, a mismatched repeat and a wrong current
        // PIN, in that order.
        String[][] tries = {{"4321", "876", "876", app.main().getString(R.string.label_enter_numeric_value)},
                {"4321", "8765", "8766", app.main().getString(R.string.label_password_mismatch)},
                {"1111", "8765", "8765", "The current password is incorrect"}};
        for (String[] attempt : tries) {
            app.type(R.id.curr_pass_edt_txt, attempt[0]);
            app.type(R.id.new_pass_edt_txt, attempt[1]);
            app.type(R.id.reenter_pass_edt_txt, attempt[2]);
            app.tap(R.id.change_pass_btn);
            // The failure message lists the dialog texts seen, to show what appeared instead.
            assertTrue(attempt[3] + " in " + Launcher.dialogTexts(), Launcher.dialogTexts().contains(attempt[3]));
            app.launcher.tapText(app.main().getString(R.string.ok));
        }
        // None of the three attempts changed the password: the original still logs in.
        assertEquals("Logged in", app.call("POST", "login", new FormBody.Builder().add("email", SignedIn.EMAIL).add("password", SignedIn.PASSWORD).build())
                .getAsJsonObject("meta").get("message").getAsString());
    }
}
