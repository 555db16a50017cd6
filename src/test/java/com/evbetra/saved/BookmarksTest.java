/*
 * Tests open recommended jobs from the drawer after logging in, then check that bookmarking a job
 * lists it under bookmarks and viewing a job lists it under recently viewed. In both lists the row
 * opens the job's detail. Unbookmarking from the list empties it.
 */
package com.evbetra.saved;

import static com.evbetra.start.Launcher.text;
import static com.evbetra.start.Launcher.row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetra.i12wrkphone.R;
import com.evbetra.start.Launcher;
import com.evbetra.view.fragment.JobDetailFragmentRevamp;

import org.junit.Test;

/** Bookmarked jobs (49) and recently viewed jobs (50), from the app's start as a logged-in seeker. */
public class BookmarksTest extends SavedScreens {

    /** Opens the first recommended job's row; returns its title. */
    private View firstRecommendedJob() throws Exception {
        // Closes the dialog shown after login before using the drawer.
        launcher.closeDialog();
        assertTrue(launcher.tapMenu(5).contains(text(R.string.recommended_jobs_text)));
        // Waits for the list and its adapter, since the rows load after the screen opens.
        until(() -> view(R.id.recommended_recycler_view) != null && ((RecyclerView) view(R.id.recommended_recycler_view)).getAdapter() != null);
        return row(view(R.id.recommended_recycler_view), 0);
    }

    private static String title(View row) {
        // Reads the title shown in the row.
        return ((TextView) row.findViewById(R.id.job_title)).getText().toString();
    }

    private void opensDetailOf(RecyclerView list, String title) throws Exception {
        // The row's container, not the row, opens the detail; back then returns to the list.
        row(list, 0).findViewById(R.id.book_mark_item_container).performClick();
        until(() -> top() instanceof JobDetailFragmentRevamp && texts().contains(title));
        back();
    }

    @Test
    public void bookmarkedJobIsListedOpensItsDetailAndIsRemoved() throws Exception {
        startAndLogIn();
        View job = firstRecommendedJob();
        String title = title(job);
        job.findViewById(R.id.book_mark_img).performClick();
        until(() -> Launcher.texts(main.getWindow().getDecorView()).contains(text(R.string.bookmark_added)));
        // The list can rebind after the tap, so the row is looked up again by title until its icon
        // is the yellow bookmark drawable.
        until(() -> shadowOf(((ImageView) row(view(R.id.recommended_recycler_view), title).findViewById(R.id.book_mark_img)).getDrawable())
                .getCreatedFromResId() == R.drawable.ic_baseline_bookmark_24_yellow);

        assertTrue(launcher.tapMenu(3).contains(text(R.string.job_book_mark)));
        until(() -> texts().contains(title));
        RecyclerView list = view(R.id.book_mark_recycler_view);
        // Only the job just bookmarked is listed.
        assertEquals(1, list.getAdapter().getItemCount());
        opensDetailOf(list, title);

        row(list, 0).findViewById(R.id.book_mark_img).performClick();
        // Removing the single bookmark shows the empty view and a removed message.
        until(() -> view(R.id.noItem).getVisibility() == View.VISIBLE);
        assertTrue(Launcher.texts(main.getWindow().getDecorView()).contains(text(R.string.bookmark_removed)));
    }

    @Test
    public void visitedJobIsListedAndOpensItsDetail() throws Exception {
        startAndLogIn();
        String title = title(firstRecommendedJob());
        // Opening the job's detail is what records it as recently viewed.
        opensDetailOf(view(R.id.recommended_recycler_view), title);

        assertTrue(launcher.tapMenu(4).contains(text(R.string.job_recently_visited_jobs)));
        until(() -> texts().contains(title));
        RecyclerView list = view(R.id.recently_viewed_recycler_view);
        // Only the one job opened is listed.
        assertEquals(1, list.getAdapter().getItemCount());
        opensDetailOf(list, title);
    }
}
