/*
 * Drives the login, sign-up and password-recovery screens from a real app launch against the
 * backend set up by LoginScreens. It checks that each form refuses bad input and that the server's
 * refusals reach the user. Each test types into the page shown and reads the outcome from dialog
 * texts, the inline error view or the saved session. Server answers are awaited with waitFor,
 * while device-side checks are asserted right after click's short idle.
 */
package com.evbetra.login;

import static com.evbetra.start.Launcher.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.evbetra.i12wrkphone.R;
import com.evbetra.start.Launcher;
import com.evbetra.view.activity.KSAMainActivity;
import com.evbetra.view.activity.KSCSplashVideoActivity;
import com.evbetra.view.fragment.KSFLoginViewPagerFragment;
import com.evbetra.view.fragment.KSFResetPasswordFragment;
import com.evbetra.view.fragment.VerifyOtpFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The checks on the way through login, registration and recovery, and the session's expiry. */
public class LoginRulesTest extends LoginScreens {

    @Test
    public void emailLoginChecksThePinTheRecaptchaAndTheAccount() throws Exception {
        // The account must exist first, so the unknown address tried at the end is the only thing
        // that fails.
        account();
        openLogin();
        type(R.id.email_edt_txt, EMAIL);
        // A two-digit PIN is refused on the device with the numeric-value message, and the dialog
        // is closed before the next step.
        type(R.id.email_pwd_edt_txt, "12");
        click(R.id.login_with_email_btn);
        assertTrue(Launcher.dialogTexts().contains(text(R.string.label_enter_numeric_value)));
        launcher.closeDialog();

        type(R.id.email_pwd_edt_txt, PIN);
        click(R.id.login_with_email_btn);
        // With a valid PIN but the reCAPTCHA box unticked, the user stays logged out.
        assertFalse("sent without the reCAPTCHA", session().isLoggedIn());

        passRecaptcha();
        type(R.id.email_edt_txt, "");
        click(R.id.login_with_email_btn);
        assertFalse("sent without an email", session().isLoggedIn());
        // An empty email with reCAPTCHA passed neither logs in nor opens any dialog.
        assertTrue(Launcher.dialogTexts().isEmpty());

        type(R.id.email_edt_txt, "nobody@example.com");
        click(R.id.login_with_email_btn);
        // The backend's refusal arrives asynchronously, hence waitFor rather than an immediate
        // assertion.
        waitFor(() -> Launcher.dialogTexts().contains("No account found for these details"));
        assertFalse(session().isLoggedIn());
    }

    @Test
    public void registrationRefusesAnEmptyOrTakenNumber() throws Exception {
        account();
        openLogin();
        click(R.id.sign_up_txt_vw);
        chooseCountry(R.id.select_country_code);
        click(R.id.register_btn);
        // A country is chosen but no number is typed, so the empty-field message appears before
        // any reCAPTCHA or server step.
        assertTrue(Launcher.dialogTexts().contains(text(R.string.empty_message)));
        launcher.closeDialog();

        type(R.id.mob_edt_txt, PHONE);
        passRecaptcha();
        click(R.id.register_btn);
        // PHONE was registered by account(), so the backend reports the number as taken.
        waitFor(() -> Launcher.dialogTexts().contains("This mobile number is already registered"));
    }

    @Test
    public void recoveryChecksTheCodeAndTheNewPin() throws Exception {
        account();
        openLogin();
        recoverByMobileUpToOtp();

        type(R.id.otp_edt_txt, "123");
        click(R.id.verify_btn);
        // A three-digit code shows the inline error view, not a dialog.
        assertTrue(screen().findViewById(R.id.error_txt).isShown());
        String otp = backend.lastOtp(PHONE);
        // Picks a six-digit code that differs from the one sent: 111111 if the sent code is
        // 000000, otherwise 000000. Typing it hides the error view again.
        type(R.id.otp_edt_txt, otp.equals("000000") ? "111111" : "000000");
        assertFalse(screen().findViewById(R.id.error_txt).isShown());
        click(R.id.verify_btn);
        waitFor(() -> Launcher.dialogTexts().contains("Invalid verification code"));
        launcher.closeDialog();
        type(R.id.otp_edt_txt, otp);
        click(R.id.verify_btn);
        // Only the code the backend last sent for PHONE leads on to the reset screen.
        waitFor(() -> fragment() instanceof KSFResetPasswordFragment);

        type(R.id.new_pass_edt_txt, "98");
        type(R.id.reenter_pass_edt_txt, "98");
        click(R.id.reset_pass_btn);
        assertTrue(Launcher.dialogTexts().contains(text(R.string.label_enter_numeric_value)));
        launcher.closeDialog();
        type(R.id.new_pass_edt_txt, "9876");
        type(R.id.reenter_pass_edt_txt, "9867");
        click(R.id.reset_pass_btn);
        // Mismatched new PINs show the inline error.
        assertTrue(screen().findViewById(R.id.error_txt).isShown());
        // Neither refused reset changed the PIN: the backend still accepts the original one, so
        // loginError returns null.
        assertEquals(null, loginError(PIN));
    }

    @Test
    public void setUpAccountChecksTheFieldsInOrder() throws Exception {
        // account() is not called here, so the number is new and registering leads to OTP
        // verification and then the set-up form.
        openLogin();
        click(R.id.sign_up_txt_vw);
        chooseCountry(R.id.select_country_code);
        type(R.id.mob_edt_txt, PHONE);
        passRecaptcha();
        click(R.id.register_btn);
        waitFor(() -> fragment() instanceof VerifyOtpFragment);
        type(R.id.otp_edt_txt, backend.lastOtp(PHONE));
        click(R.id.verify_btn);
        waitFor(() -> screen().findViewById(R.id.sign_up_button) != null);

        click(R.id.sign_up_button);
        // With every field empty, the empty-field check is the first to fail.
        assertEquals(text(R.string.empty_message), errorText());
        type(R.id.fname_edt_txt, "Amal Haddad");
        type(R.id.emailIdEt, EMAIL);
        type(R.id.create_pwd_edt_txt, "12");
        type(R.id.reenter_pwd_edt_txt, "12");
        pickBirthDate();
        click(R.id.sign_up_button);
        // With the fields filled but a two-digit PIN, the PIN-length message comes next.
        assertEquals(text(R.string.label_enter_numeric_value), errorText());
        type(R.id.create_pwd_edt_txt, PIN);
        type(R.id.reenter_pwd_edt_txt, "4312");
        click(R.id.sign_up_button);
        assertEquals(text(R.string.label_password_mismatch_error), errorText());
        type(R.id.reenter_pwd_edt_txt, PIN);
        click(R.id.sign_up_button);
        // With all fields valid, a dialog shows the recomended_exp_error text and the user is
        // still not logged in.
        assertTrue(Launcher.dialogTexts().contains(text(R.string.recomended_exp_error)));
        assertFalse(session().isLoggedIn());
    }

    @Test
    public void anExpiredSessionAtStartAsksForLoginAgain() throws Exception {
        account();
        backend.setAccessTokenLifetime(Duration.ofSeconds(2));
        backend.setRefreshTokenLifetime(Duration.ofSeconds(2));
        loginByEmail();
        // Both tokens live two seconds, and the 2.5-second sleep lets both expire before the
        // relaunch.
        Thread.sleep(2500);

        // The relaunch waits up to 60 s for the login-prompt dialog; the splash activity is still
        // in front and the session is logged out.
        launcher.launch(activity -> Launcher.dialogTexts().contains(text(R.string.label_login_prompt)), 60000);
        assertTrue(main() instanceof KSCSplashVideoActivity);
        assertFalse(session().isLoggedIn());
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        waitFor(() -> fragment() instanceof KSFLoginViewPagerFragment && page() != null);

        // Only the access token gets an hour, so the fresh login cannot lapse during the rest of
        // the test.
        backend.setAccessTokenLifetime(Duration.ofHours(1));
        type(R.id.email_edt_txt, EMAIL);
        type(R.id.email_pwd_edt_txt, PIN);
        passRecaptcha();
        click(R.id.login_with_email_btn);
        // The login succeeded once the main activity's drawer shows the account email.
        waitFor(() -> main() instanceof KSAMainActivity && drawerTexts().contains(EMAIL));
        assertTrue(session().isLoggedIn());
    }

    /**
     * Returns the inline error's text, or "" while the view is hidden, so assertEquals shows which
     * check fired.
     */
    private String errorText() {
        View error = screen().findViewById(R.id.error_txt);
        return error.isShown() ? ((TextView) error).getText().toString() : "";
    }
}
