package com.evbetra.saved;

import static com.evbetra.start.Launcher.text;
import static com.evbetra.start.Launcher.row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evbetra.i12wrkphone.R;
import com.evbetra.model.CreateAlertListResponse;
import com.evbetra.model.KSCCreateAlertDataResponse;
import com.evbetra.start.Launcher;
import com.evbetra.utils.SessionPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** Job alerts (52), from the app's start as a logged-in seeker. */
public class JobAlertsTest extends SavedScreens {

    private void openAlerts() throws Exception {
        startAndLogIn();
        launcher.closeDialog();
        assertTrue(launcher.tapMenu(20).contains(text(R.string.job_alert)));
        until(() -> texts().contains(text(R.string.job_alert) + " (0)"));
    }

    /** The user's alerts on the backend. */
    private List<KSCCreateAlertDataResponse> alerts() throws Exception {
        String token = new SessionPreferences(RuntimeEnvironment.getApplication()).getAccessToken();
        return app.<CreateAlertListResponse>await(answer -> app.api.getAletList(token, answer)).value.getData();
    }

    private void keyword(String keyword) {
        ((SearchView) view(R.id.search_view_filter_keyords)).setQuery(keyword, false);
    }

    /** Taps a field of the form and picks the option at position on the sheet it opens. */
    private void pick(int field, int position) throws Exception {
        view(field).performClick();
        until(() -> sheet() != null && sheet().getView() != null);
        row(sheet().getView().findViewById(R.id.rv_filter_bs), position).findViewById(R.id.job_filter_check_box).performClick();
        sheet().getView().findViewById(R.id.done_bs).performClick();
        until(() -> sheet() == null);
    }

    /** The check box in the row at position of the sheet on top. */
    private CompoundButton box(int position) {
        return row(sheet().getView().findViewById(R.id.rv_filter_bs), position).findViewById(R.id.job_filter_check_box);
    }

    private Fragment sheet() {
        return top().getChildFragmentManager().findFragmentByTag("KSFJobsFilterBottomSheet");
    }

    /** Types the start of a place and picks the first place suggested. */
    private void place(String typed) throws Exception {
        ((SearchView) view(R.id.search_view_filter_place)).setQuery(typed, false);
        until(() -> ((RecyclerView) view(R.id.places_recycler_view)).getVisibility() == View.VISIBLE);
        row(view(R.id.places_recycler_view), 0).findViewById(R.id.suggested_job_text).performClick();
        // the place's coordinates come back from the Places lookup with nothing shown
        main = launcher.idle(1000);
    }

    private void done() throws Exception {
        view(R.id.done_alert).performClick();
        idle();
    }

    private View firstAlert() {
        return row(view(R.id.job_alert_recycler_view), 0);
    }

    @Test
    public void alertIsCreatedEditedSwitchedOffAndDeleted() throws Exception {
        openAlerts();
        view(R.id.alert_create_layout).performClick();
        keyword("Engineer");
        pick(R.id.alert_text_frequencey_value, 0);
        pick(R.id.alert_text_functional_area_value, 2);
        place("Dub");
        ((Spinner) view(R.id.year_spinner)).setSelection(2);
        idle(); // the spinner tells the form of the choice through the looper
        done();
        until(() -> texts().contains(text(R.string.job_alert) + " (1)"));
        KSCCreateAlertDataResponse alert = alerts().get(0);
        assertEquals(Arrays.asList("Engineer", 7, Arrays.asList("fn-eng"), 2, true),
                Arrays.asList(alert.title, alert.frequency, alert.category, alert.experience, alert.isActive));
        assertEquals(2, alert.location.size());

        // the alert's jobs are those near its place: not the engineering jobs in Riyadh
        firstAlert().findViewById(R.id.alert_parent_item).performClick();
        until(() -> texts().contains("IT Support Engineer"));
        assertFalse(texts().contains("Site Engineer"));
        back();
        until(() -> texts().contains(text(R.string.job_alert) + " (1)"));

        firstAlert().findViewById(R.id.edit_img).performClick();
        keyword("Site Engineer");
        done();
        until(() -> texts().contains("Site Engineer"));
        assertEquals("Site Engineer", alerts().get(0).title);

        // a new alert's form starts blank: with only a keyword it is refused, the edited alert's choices aren't sent
        view(R.id.alert_create_layout).performClick();
        keyword("Driver");
        done();
        assertTrue(Launcher.dialogTexts().contains(text(R.string.keyword_error)));
        launcher.closeDialog();
        assertEquals(1, alerts().size());
        view(R.id.alert_constraint_parent).performClick();

        CompoundButton active = firstAlert().findViewById(R.id.alert_active);
        assertTrue(active.isChecked());
        active.setPressed(true);
        active.performClick();
        until(() -> !((CompoundButton) firstAlert().findViewById(R.id.alert_active)).isChecked());
        for (int wait = 0; wait < 100 && alerts().get(0).isActive; wait++) {
            idle(); // the switch turns at the tap; the backend hears of it a moment later
        }
        assertFalse(alerts().get(0).isActive);

        firstAlert().findViewById(R.id.delete_img).performClick();
        until(() -> texts().contains(text(R.string.job_alert) + " (0)"));
        assertTrue(alerts().isEmpty());
    }

    @Test
    public void formRefusesEachEmptyFieldInTurnAndSendsNothing() throws Exception {
        openAlerts();
        view(R.id.alert_create_layout).performClick();
        String refused = text(R.string.keyword_error);
        for (int step = 0; step < 4; step++) {
            done();
            assertTrue(Launcher.dialogTexts().contains(refused));
            launcher.closeDialog();
            assertTrue(alerts().isEmpty());
            if (step == 0) keyword("Engineer");
            if (step == 1) pick(R.id.alert_text_frequencey_value, 2);
            if (step == 2) place("Dub");
            if (step == 3) {
                view(R.id.alert_text_functional_area_value).performClick();
                until(() -> sheet() != null && sheet().getView() != null);
                // nothing chosen yet: the "All" row is ticked, no real function
                assertEquals(Arrays.asList("All", true, false), Arrays.asList(box(0).getText().toString(), box(0).isChecked(), box(1).isChecked()));
                box(3).performClick();
                sheet().getView().findViewById(R.id.done_bs).performClick();
                until(() -> sheet() == null);
            }
        }
        done();
        until(() -> texts().contains(text(R.string.job_alert) + " (1)"));
        assertEquals(30, (int) alerts().get(0).frequency);
    }
}
