/*
 * Drives the app as a logged-in seeker to the recommended-jobs list and checks that the rows match
 * the jobs the backend recommends. It then hides the first job with a reason and checks that the
 * job is gone from the screen and from the backend. shown() reads the titles the screen lists,
 * recommended() asks the backend through the app's api, and reasons() finds the bottom sheet where
 * the reason is chosen.
 */
package com.evbetra.saved;

import static com.evbetra.start.Launcher.text;
import static com.evbetra.start.Launcher.row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetra.i12wrkphone.R;
import com.evbetra.model.RecommendedJob;
import com.evbetra.start.Launcher;
import com.evbetra.model.RecommendedListResponse;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.widgets.KSCChooseReasonFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Recommended jobs (51), from the app's start as a logged-in seeker. */
public class RecommendedJobsTest extends SavedScreens {

    /**
     * Reads the job_title of every row the adapter holds, in adapter order, so the list can be
     * compared as an ordered list with recommended().
     */
    private List<String> shown() {
        RecyclerView list = view(R.id.recommended_recycler_view);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) row(list, i).findViewById(R.id.job_title)).getText().toString());
        }
        return titles;
    }

    /** The first page the backend recommends to the logged-in user. */
    private List<String> recommended() throws Exception {
        // The token comes from the session preferences the login filled, so this works only after
        // startAndLogIn has run.
        String token = new SessionPreferences(RuntimeEnvironment.getApplication()).getAccessToken();
        List<String> titles = new ArrayList<>();
        for (RecommendedJob job : app.<RecommendedListResponse>await(answer -> app.api.onRecommendedList(token, answer, 0, 20, "")).value.getData()) {
            titles.add(job.getTitle().getEn());
        }
        return titles;
    }

    /**
     * Looks up the reason sheet by its tag in the top fragment's child manager; it is null until
     * hide is tapped, which is why the test waits on it.
     */
    private KSCChooseReasonFragment reasons() {
        return (KSCChooseReasonFragment) top().getChildFragmentManager().findFragmentByTag("KSFJobsFilterBottomSheet");
    }

    @Test
    public void listIsTheBackendsAndDismissingAJobWithAReasonRemovesIt() throws Exception {
        startAndLogIn();
        // Dismisses the announcement dialog that follows login, so the menu can be reached.
        launcher.closeDialog();
        assertTrue(launcher.tapMenu(5).contains(text(R.string.recommended_jobs_text)));
        // shown() dereferences both the list and its adapter, so the test waits until both exist.
        until(() -> view(R.id.recommended_recycler_view) != null && ((RecyclerView) view(R.id.recommended_recycler_view)).getAdapter() != null);
        List<String> before = shown();
        assertEquals(recommended(), before);

        row(view(R.id.recommended_recycler_view), 0).findViewById(R.id.recomended_hide).performClick();
        until(() -> reasons() != null);
        assertTrue(Launcher.texts(reasons().getView()).contains(text(R.string.job_role)));
        // Tapping confirm before any reason is chosen brings up the reason-for-hide dialog; after
        // OK the sheet must be resumed again before it takes more taps.
        reasons().getView().findViewById(R.id.text_recommended_job).performClick();
        until(() -> Launcher.dialogTexts().contains(text(R.string.reason_for_hide)));
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        until(() -> reasons() != null && reasons().isResumed());
        reasons().getView().findViewById(R.id.job_role_recommended_job).performClick();
        reasons().getView().findViewById(R.id.text_recommended_job).performClick();
        until(() -> !shown().contains(before.get(0)));
        // The remaining rows move up by one. For example, [A, B, C] before becomes a list that
        // starts [B, C]; only the first size-1 rows are compared, so later rows may differ.
        assertEquals(before.subList(1, before.size()), shown().subList(0, before.size() - 1));
        assertFalse(recommended().contains(before.get(0)));
    }
}
