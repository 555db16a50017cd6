/*
 * Covers login, registration, logout and password recovery, each started from the drawer. It uses
 * the backend, app, launcher, PHONE, EMAIL, PIN and the screen actions it inherits from
 * LoginScreens. Each test checks what the session saved or what the backend accepts afterwards.
 */
package com.evbetra.login;

import static com.evbetra.start.Launcher.text;
import static com.evbetra.start.Launcher.row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.evbetra.i12wrkphone.R;
import com.evbetra.start.Launcher;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.fragment.KSFLoginViewPagerFragment;
import com.evbetra.view.fragment.KSFResetPasswordFragment;
import com.evbetra.view.fragment.KSFSetUpAccountFragment;
import com.evbetra.view.fragment.KSFUserProfileFragmentRevamp;
import com.evbetra.view.fragment.VerifyOtpFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Login, registration and password recovery, each from the drawer's "Login". */
public class LoginJobsTest extends LoginScreens {

    @Test
    public void registrationVerifiesResentOtpSetsUpAccountAndLogsIn() throws Exception {
        openLogin();
        click(R.id.sign_up_txt_vw);
        chooseCountry(R.id.select_country_code);
        type(R.id.mob_edt_txt, PHONE);
        passRecaptcha();
        click(R.id.register_btn);
        waitFor(() -> fragment() instanceof VerifyOtpFragment);
        // Keeps the first OTP so the test can show that the resend issued a different one.
        String first = backend.lastOtp(PHONE);

        // Idles the main looper over two minutes of clock time before tapping resend, so delayed
        // tasks due in that span run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        click(R.id.resend_otp_txt_vw);
        waitFor(() -> Launcher.dialogTexts().contains(text(R.string.label_otp_sent)));
        assertNotEquals(first, backend.lastOtp(PHONE));
        // Only the latest code is typed; the first one is never used.
        type(R.id.otp_edt_txt, backend.lastOtp(PHONE));
        click(R.id.verify_btn);
        waitFor(() -> fragment() instanceof KSFSetUpAccountFragment);

        type(R.id.fname_edt_txt, "Amal Haddad");
        type(R.id.emailIdEt, EMAIL);
        type(R.id.create_pwd_edt_txt, PIN);
        type(R.id.reenter_pwd_edt_txt, PIN);
        pickBirthDate();
        click(R.id.years);
        // Picks the experience row by its text in the dialog's list.
        row(ShadowDialog.getLatestDialog().findViewById(R.id.function_list_exp_profile), "1+ years").performClick();
        click(R.id.prefferd_fun_con);
        Dialog functions = ShadowDialog.getLatestDialog();
        ((ViewGroup) row(functions.findViewById(R.id.function_list_selection_profile), "Engineering"))
                .findViewById(R.id.current_working_place_chk_bx).performClick();
        functions.findViewById(R.id.save_text).performClick();
        click(R.id.sign_up_button);

        // The drawer shows the e-mail once the new account is logged in.
        waitFor(() -> drawerTexts().contains(EMAIL));
        SessionPreferences session = session();
        assertTrue(session.isLoggedIn());
        assertEquals(PHONE, session.getUserPhone());
        assertFalse(drawerTexts().contains(text(R.string.label_login)));

        // after the next login the profile shows the birth date the backend kept
        launcher.tapMenu(text(R.string.logout));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_proceed).performClick();
        // The wait needs both the logged-out drawer and the map before logging in again.
        waitFor(() -> drawerTexts().contains(text(R.string.label_login)) && Launcher.onMap(main()));
        loginByEmail();
        main().findViewById(R.id.profile_layout).performClick();
        // The profile texts are joined by toString and searched for the label and value pair, so
        // both must sit next to each other.
        waitFor(() -> fragment() instanceof KSFUserProfileFragmentRevamp && Launcher.texts(screen()).toString().contains("Date of birth *, 12/05/1990"));
    }

    @Test
    public void loginByEmailPassesRecaptchaAndStoresTheSession() throws Exception {
        // account() creates the user through the backend and returns its id.
        String userId = account();
        loginByEmail();
        SessionPreferences session = session();
        assertTrue(session.isLoggedIn());
        assertEquals(userId, session.getUserId());
        // A profile request with the stored token must come back without an error, which shows the
        // saved token is one the backend accepts.
        assertEquals(null, app.await(answer -> app.api.getUserDetail(session.getAccessToken(), answer, userId)).error);
    }

    @Test
    public void loginByMobileWithTheChosenCountry() throws Exception {
        String userId = account();
        openLogin();
        clickText(fragment().getView(), text(R.string.label_mobile));
        // The country is chosen through the login tab's flag, not the registration picker.
        chooseCountry(R.id.flag_layout);
        type(R.id.mob_edt_txt, PHONE);
        type(R.id.mobile_pwd_edt_txt, PIN);
        passRecaptcha();
        click(R.id.login_with_mob_btn);
        waitFor(() -> drawerTexts().contains(EMAIL));
        assertEquals(userId, session().getUserId());
        assertTrue(session().isLoggedIn());
    }

    @Test
    public void logoutClearsTheSessionAndShowsTheLoggedOutDrawer() throws Exception {
        account();
        loginByEmail();
        launcher.tapMenu(text(R.string.logout));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_proceed).performClick();
        waitFor(() -> drawerTexts().contains(text(R.string.label_login)) && Launcher.onMap(main()));
        assertFalse(session().isLoggedIn());
        // The token is emptied rather than set to null; isEmpty would throw on null.
        assertTrue(session().getAccessToken().isEmpty());
    }

    @Test
    public void forgotPasswordByMobileVerifiesOtpAndResetsThePin() throws Exception {
        account();
        openLogin();
        recoverByMobileUpToOtp();
        // The OTP is typed on the screen that recoverByMobileUpToOtp leaves open.
        type(R.id.otp_edt_txt, backend.lastOtp(PHONE));
        click(R.id.verify_btn);
        waitFor(() -> fragment() instanceof KSFResetPasswordFragment);
        type(R.id.new_pass_edt_txt, "9876");
        type(R.id.reenter_pass_edt_txt, "9876");
        click(R.id.reset_pass_btn);
        waitFor(() -> fragment() instanceof KSFLoginViewPagerFragment);
        assertTrue(Launcher.texts(fragment().getView()).contains(text(R.string.label_reset_password_succesful)));
        // loginError gives null when login succeeds. The old PIN must now fail with the backend's
        // message.
        assertEquals(null, loginError("9876"));
        assertEquals("Incorrect password", loginError(PIN));
    }
}
