/*
 * Robolectric tests drive the profile screen of a seeker who is already logged in, through the
 * SignedIn helper, which registers the user on a local backend, launches the app and logs in. Each
 * test taps profile cards, types into the editors they open and returns to the profile, then
 * checks the result. The result is read either as the profile's texts after a relaunch or as the
 * backend's copy of the user. tapCard only works while the profile, with its card container
 * filled, is the screen on top.
 */
package com.evbetra.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.widget.Spinner;

import com.evbetra.i12wrkphone.R;
import com.evbetra.login.RecaptchaDevice;
import com.evbetra.start.Launcher;
import com.evbetra.start.MapsStandIn;
import com.evbetra.start.PlayServicesShadow;
import com.evbetra.view.fragment.KSFMapFragment;
import com.evbetra.view.fragment.KSFUserProfileFragmentRevamp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;

import okhttp3.FormBody;

/** The profile (42) of a logged-in seeker, from the app's start against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServicesShadow.class, MapsStandIn.class, RecaptchaDevice.class},
        instrumentedPackages = {"com.google.android.gms.common", "com.google.android.gms.maps.internal", "com.google.android.gms.safetynet"})
public class ProfileTest {

    // A fresh signed-in app and backend for each test, so no test sees another's edits.
    private SignedIn app;

    @Before
    public void signIn() throws Exception {
        app = new SignedIn();
        // Clicks the drawer header and waits up to 10 s until the profile's card container has
        // children, so that tapCard can find the cards.
        app.openProfile();
    }

    @After
    public void stop() throws Exception {
        // The app's launcher closes before the backend stops.
        app.stop();
    }

    @Test
    public void eachSectionSavesAndShowsAfterReload() throws Exception {
        // The registration data shows before any edit, and strength starts at Weak.
        for (String shown : Arrays.asList("Amal Saeed", SignedIn.EMAIL, "+971 501234567", "Profile strength: Weak")) {
            assertTrue(shown + " in " + app.texts(), app.texts().contains(shown));
        }
        app.tap(R.id.add_about_yourself);
        app.type(R.id.about_me_edt_txt, "Receptionist with five years in Dubai hotels.");
        app.tap(R.id.btn_update);
        // Each editor replaces the profile on top, so every section ends by waiting for the cards
        // again.
        app.backToProfile();
        app.tapCard("Key skills");
        // Key skills and Hobbies share the same edit text and add button; the text must be in the
        // field before add is tapped.
        app.type(R.id.hobbies_interests_edt_txt, "Front desk");
        app.tap(R.id.add_hobbies);
        app.tap(R.id.btn_update);
        app.backToProfile();
        app.tapCard("Hobbies");
        app.type(R.id.hobbies_interests_edt_txt, "Chess");
        app.tap(R.id.add_hobbies);
        app.tap(R.id.btn_update);
        app.backToProfile();
        for (String[] salary : new String[][]{{"Current salary", "AED - United Arab Emirates", "7,500"}, {"Expected salary", "SAR - Saudi Arabia", "9000"}}) {
            app.tapCard(salary[0]);
            app.tap(R.id.select_currency);
            app.launcher.tapText(salary[1]);
            app.type(R.id.mob_edt_txt, salary[2]);
            app.tap(R.id.btn_update);
            app.backToProfile();
        }
        app.tapCard("Current location");
        // search sets the query without submitting, then idles 1 s for the suggestions to list.
        app.search(R.id.search_view, "Riy");
        app.launcher.tapText("Riyadh, Saudi Arabia");
        app.backToProfile();
        app.tapCard("Preferred job location");
        app.tap(R.id.search_text);
        app.search(R.id.search_view, "Doh");
        app.launcher.tapText("Doha, Qatar");
        app.tap(R.id.btn_done);
        app.backToProfile();
        for (String[] choice : new String[][]{{"Preferred functions", "Hospitality"}, {"Languages known", "Arabic"}}) {
            app.tapCard(choice[0]);
            app.launcher.tapText(choice[1]);
            app.launcher.tapText("Done");
            app.backToProfile();
        }
        app.tapCard("Nationality");
        app.launcher.tapText("Saudi");
        app.backToProfile();
        // These picks don't return through backToProfile, so the next tapCard relies on the
        // profile staying on top after each option is tapped.
        for (String[] option : new String[][]{{"Gender", "Female"}, {"Marital status", "Married"}, {"Driving license", "Yes"}}) {
            app.tapCard(option[0]);
            app.launcher.tapText(option[1]);
        }
        app.tapCard("Date of birth");
        // Calendar months start at 0: MARCH is 2 and later shows as 14/03/1994.
        app.launcher.pickDate(1994, Calendar.MARCH, 14);
        Calendar join = Calendar.getInstance();
        // Two months ahead on day 1 keeps the date after today, which the joining picker's minimum
        // requires; the year comes from join, so a roll into the next year is kept.
        join.add(Calendar.MONTH, 2);
        app.tapCard("Earliest joining date");
        app.launcher.pickDate(join.get(Calendar.YEAR), join.get(Calendar.MONTH), 1);

        // Relaunch keeps the session, so the checks below see what survived a restart, not the
        // editors' state.
        app.relaunch();
        app.openProfile();
        // Adds 1 to the 0-based month, e.g. index 4 gives "01/05/" followed by the year.
        String joinText = String.format("01/%02d/%d", join.get(Calendar.MONTH) + 1, join.get(Calendar.YEAR));
        // Mandatory labels end in " *"; each label and its value must appear side by side in the
        // texts string.
        for (String shown : Arrays.asList("Receptionist with five years in Dubai hotels.", "Key skills *, Front desk", "Hobbies and interests, Chess",
                "Current salary, 7,500  AED", "Expected salary, 9,000  SAR / Month", "Current location *, Riyadh", "Preferred job location, Doha",
                "Preferred functions *, Hospitality", "Languages known, Arabic", "Nationality *, Saudi", "Gender *, Female",
                "Marital status *, Married", "Driving license *, Yes", "Date of birth *, 14/03/1994", "Earliest joining date, " + joinText)) {
            assertTrue(shown + " in " + app.texts(), app.texts().contains(shown));
        }
        // Filling these sections lifts strength from Weak to Good.
        assertTrue(app.texts(), app.texts().contains("Profile strength: Good"));
    }

    @Test
    public void educationAddsAndDeletesAndWorkHistoryAddsEditsAndDeletes() throws Exception {
        app.tapCard("Education");
        ((Spinner) app.screen().getView().findViewById(R.id.education_spinner)).setSelection(1);
        // SignedIn turns on real spinner selection, so the choice reaches the listener only after
        // a looper pass.
        app.idle(300);
        app.tap(R.id.save_btn);
        // The education editor is left with the activity's back press before the cards are
        // awaited.
        app.main().onBackPressed();
        app.backToProfile();
        assertTrue(app.texts(), app.texts().contains("Education *, Bachelor"));
        app.tapCard("Education");
        app.tap(R.id.delete_edu);
        app.main().onBackPressed();
        app.backToProfile();
        // Once the Bachelor entry is deleted, the card shows another entry in its place.
        assertTrue(app.texts(), app.texts().contains("Education *, Driving"));

        app.tap(R.id.work_exp_lyt);
        app.type(R.id.title_edt_txt, "Receptionist");
        app.type(R.id.work_experience_edt_txt, "Front desk and guest check-in.");
        app.tap(R.id.company_edt_txt);
        app.launcher.tapText("Palm Coast Hotels");
        ((Spinner) app.screen().getView().findViewById(R.id.year_spinner)).setSelection(2);
        app.idle(300);
        app.tap(R.id.btn_save);
        app.backToProfile();
        assertTrue(app.texts(), app.texts().contains("Palm Coast Hotels") && app.texts().contains("2 years") && app.texts().contains("Receptionist"));
        app.tap(R.id.add_work_exp);
        // The row's menu opens as a pop-up window, so tapPopup looks in the latest one instead of
        // the fragment's views.
        app.tapPopup(R.id.edit);
        app.tap(R.id.edit_delete_icn);
        app.type(R.id.title_edt_txt, "Senior receptionist");
        ((Spinner) app.screen().getView().findViewById(R.id.year_spinner)).setSelection(12);
        app.idle(300);
        app.tap(R.id.btn_update);
        app.backToProfile();
        assertTrue(app.texts(), app.texts().contains("Senior receptionist") && app.texts().contains("12 years"));
        app.tap(R.id.add_work_exp);
        app.tapPopup(R.id.delete);
        app.tap(R.id.edit_delete_icn);
        // Deleting asks for confirmation; the row goes only after Delete is tapped.
        app.launcher.tapText("Delete");
        app.backToProfile();
        assertEquals(false, app.texts().contains("Palm Coast Hotels"));
    }

    @Test
    public void backIsRefusedWithTheMissingMandatoryFieldsUntilTheProfileIsComplete() throws Exception {
        // Kept so that a new dialog can be told apart from one shown earlier.
        Dialog before = ShadowDialog.getLatestDialog();
        app.tap(R.id.btn_back);
        // Back is refused: a new dialog names what is needed to apply, and the profile stays on
        // top.
        assertTrue(ShadowDialog.getLatestDialog() != before && Launcher.dialogTexts().contains(app.main().getString(R.string.to_apply_lable)));
        assertTrue(app.screen() instanceof KSFUserProfileFragmentRevamp);

        // Fills the mandatory fields over the api with the app's own token, as another device
        // would.
        app.send("PUT", "users/" + app.userId, "{\"gender\": \"Female\", \"residentialStatus\": \"Resident\", \"maritalStatus\": \"Single\","
                + " \"nationality\": \"AE\", \"aboutMe\": \"Receptionist\", \"locationName\": \"Dubai\", \"loc\": [55.27, 25.2],"
                + " \"favCategory\": [\"fn-acc\"], \"otherSkills\": [\"Excel\"], \"isFresher\": true, \"email\": \"amal.s@example.com\"}");
        // The verify call carries no token; its code is the last OTP the backend issued for this
        // user.
        app.call("PUT", "verify/" + app.userId, new FormBody.Builder().add("verifyCode", app.backend.lastOtp(app.userId)).build());
        app.send("POST", "education", "{\"name\": \"Bachelor\"}");
        // Relaunching makes the app load the now complete profile.
        app.relaunch();
        app.openProfile();
        app.tap(R.id.btn_back);
        // Allows up to 5 s to reach the map.
        app.until(screen -> screen instanceof KSFMapFragment, 5000);
        assertTrue(app.screen() instanceof KSFMapFragment);
    }

    @Test
    public void datePickersBoundTheDatesAndWorkHistoryNeedsItsFields() throws Exception {
        // Taken before the pickers open, so their bounds can be compared with it.
        long now = System.currentTimeMillis();
        app.tapCard("Date of birth");
        DatePickerDialog birth = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The birth picker opens 18 years back, and its latest date is not after now.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 18, birth.getDatePicker().getYear());
        assertTrue(birth.getDatePicker().getMaxDate() <= now);
        app.launcher.pickDate(1994, Calendar.MARCH, 14);
        // The backend keeps the picked date as UTC midnight in ISO form.
        assertEquals("1994-03-14T00:00:00.000Z", app.profile().get("dob").getAsString());
        app.tapCard("Earliest joining date");
        DatePickerDialog joining = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The joining picker's earliest date is now, within a minute.
        assertTrue(Math.abs(joining.getDatePicker().getMinDate() - now) < 60000);
        // Cancelled, so no joining date is saved.
        joining.cancel();

        app.tap(R.id.work_exp_lyt);
        app.type(R.id.title_edt_txt, "Receptionist");
        app.type(R.id.work_experience_edt_txt, "Front desk.");
        app.tap(R.id.company_edt_txt);
        app.launcher.tapText("Palm Coast Hotels");
        app.tap(R.id.btn_save);
        // No years spinner choice was made, so saving is refused and nothing reaches workHistory.
        assertTrue(Launcher.dialogTexts().contains(app.main().getString(R.string.label_req_fields_empty)));
        assertEquals(0, app.profile().getAsJsonArray("workHistory").size());
    }
}
