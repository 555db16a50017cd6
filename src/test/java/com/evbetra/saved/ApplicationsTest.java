/*
 * Tests set up applications, status changes and notifications on the backend before the app
 * starts, then log in as a seeker. They check the notification badge, the applications list
 * filtered by status, and the notification list, whose rows open an article or a job. The helpers
 * apply, backendSide, startAndLogIn, badge, until, texts, view, top and back come from
 * SavedScreens.
 */
package com.evbetra.saved;

import static com.evbetra.start.Launcher.text;
import static com.evbetra.start.Launcher.row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetra.i12wrkphone.R;
import com.evbetra.start.Launcher;
import com.evbetra.view.fragment.JobDetailFragmentRevamp;
import com.evbetra.view.fragment.KSFAcademyDetailFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** My applications and notifications (24), from the app's start as a logged-in seeker. */
public class ApplicationsTest extends SavedScreens {

    /**
     * Titles that the applications list, the filter and the notifications are expected to show.
     */
    private static final String DRIVER = "Delivery Driver", ENGINEER = "Site Engineer", ARTICLE = "Keep your CV to two pages";

    private void closeAnnouncement() throws Exception {
        // Assumes the announcement is the latest dialog, so it must run right after startAndLogIn.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelBtn).performClick();
        idle();
    }

    /** Opens My applications and picks the status at position in the filter's list. */
    private void filter(int position) throws Exception {
        // tapMenu returns text that must name My applications, which confirms that menu position 2
        // opened that screen.
        assertTrue(launcher.tapMenu(2).contains(text(R.string.my_application)));
        until(() -> texts().contains(DRIVER));
        view(R.id.btn_filter).performClick();
        // The status filter opens as a pop-up window whose list is indexed by position: 1 leaves
        // only the shortlisted job, and 4 matches no application.
        RecyclerView statuses = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_recycler_view2);
        row(statuses, position).performClick();
    }

    private void openNotifications() throws Exception {
        shadowOf(main).clickMenuItem(R.id.action_notifications);
        // Waits for the notifications view: its argument set, its heading shown and at least one
        // more text, so the list has loaded.
        until(() -> top().getArguments().getBoolean("show_notification") && texts().contains(text(R.string.notifications)) && texts().size() > 1);
    }

    @Test
    public void applicationsByStatusAndNotificationsOpeningTheirArticleOrJob() throws Exception {
        apply("job-24");
        // The id returned by apply goes into the stub path that sets that application's status.
        backendSide("_stub/applications/" + apply("job-19") + "?status=shortlisted");
        backendSide("_stub/articles/art-2/notify");
        startAndLogIn();
        // The badge holds the count as text.
        assertEquals("4", badge());
        closeAnnouncement();
        assertTrue(Launcher.dialogTexts().isEmpty());

        filter(1);
        until(() -> !texts().contains(DRIVER));
        // Texts 1 and 3 hold the single remaining row's title and status.
        assertEquals(Arrays.asList(ENGINEER, "Shortlisted"), Arrays.asList(texts().get(1), texts().get(3)));
        back();

        openNotifications();
        RecyclerView list = view(R.id.my_app_recycler_view);
        assertEquals(4, list.getAdapter().getItemCount());
        // Row 0 holds the article and row 1 the engineer job; each opens its own detail screen.
        assertTrue(Launcher.texts(row(list, 0)).contains(ARTICLE));
        row(list, 0).performClick();
        until(() -> top() instanceof KSFAcademyDetailFragment && texts().contains(ARTICLE));
        back();
        assertTrue(Launcher.texts(row(list, 1)).contains(ENGINEER));
        row(list, 1).performClick();
        until(() -> top() instanceof JobDetailFragmentRevamp && texts().contains(ENGINEER));
    }

    @Test
    public void statusWithNoApplicationSaysNoRecords() throws Exception {
        apply("job-24");
        startAndLogIn();
        closeAnnouncement();
        filter(4);
        until(() -> Launcher.dialogTexts().contains(text(R.string.no_records_found)));
    }

    @Test
    public void badgeCountsUnreadNotificationsAndTheReadAnnouncementStaysClosed() throws Exception {
        apply("job-24");
        startAndLogIn();
        assertEquals("1", badge());
        closeAnnouncement();
        openNotifications();
        // This status change comes after the notifications were opened.
        backendSide("_stub/applications/" + apply("job-19") + "?status=rejected");

        // Only dialogs shown after this count are checked below.
        int shown = ShadowDialog.getShownDialogs().size();
        // main must be replaced by the relaunched activity, or later lookups use the old one.
        main = launcher.launch(Launcher::onMap, 60000);
        until(() -> !badge().isEmpty());
        assertEquals("2", badge());
        for (Dialog dialog : ShadowDialog.getShownDialogs().subList(shown, ShadowDialog.getShownDialogs().size())) {
            // The Welcome announcement closed before the relaunch is not shown again.
            assertFalse(Launcher.texts(dialog.getWindow().getDecorView()).contains("Welcome"));
        }
    }
}
