/*
 * Starts the backend from the seed, signs the seeker in before launching, dismisses the opening
 * dialog with Cancel and opens the academy from menu entry 6. The tests then check the filter by
 * category and by search text, a switch to Arabic titles, and an article's detail with its video
 * intent. titles() reads each row's model title and scrolls so that every row gets bound first.
 */
package com.evbetra.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetra.i12wrkphone.R;
import com.evbetra.start.Launcher;
import com.evbetra.start.MapsStandIn;
import com.evbetra.start.PlayServicesShadow;
import com.evbetra.view.activity.KSCVideoPlayerActivity;
import com.evbetra.view.widgets.KSCAcademyRowView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer;

/** The academy: articles by category and search text through the filter, in the language the user chose, and an article's detail with its video. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServicesShadow.class, MapsStandIn.class},
        instrumentedPackages = {"com.google.android.gms.common", "com.google.android.gms.maps.internal"})
public class AcademyTest {

    // A new backend is started for each test and stopped after the launcher has closed.
    private BackendServer backend;
    private final Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream()));
    private Activity main;

    @Before
    public void openAcademy() throws Exception {
        backend = Launcher.startBackend(Launcher.SEED);
        Launcher.grantLocation();
        // Signing in before launch means the app opens already logged in.
        Seeker.signedIn(backend);
        main = launcher.launch(Launcher::onMap, 60000);
        launcher.tapText("Cancel");
        launcher.tapMenu(6);
        launcher.idle(2000);
    }

    @After
    public void stopBackend() throws Exception {
        launcher.close();
        backend.stop();
    }

    /** The titles of the articles listed, as the list's rows show them. */
    private List<String> titles() {
        RecyclerView list = main.findViewById(R.id.academy_list_recycler_view);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling and then idling the main looper lets RecyclerView bind the row, so
            // findViewHolderForAdapterPosition does not return null for a position that was off
            // screen.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            titles.add(((KSCAcademyRowView) list.findViewHolderForAdapterPosition(i).itemView).getmModel().getTitle());
        }
        return titles;
    }

    @Test
    public void filterListsTheArticlesOfACategoryAndThoseMatchingASearch() throws Exception {
        // Before any filter, the seed yields five articles.
        assertEquals(5, titles().size());

        main.findViewById(R.id.btn_filter).performClick();
        launcher.idle(1000);
        // rows: trending header, "Writing your CV", "Interviews", ...
        launcher.tapRow(main.findViewById(R.id.search_type_recycler_view), 2);
        launcher.idle(2000);
        // The chosen category leaves exactly these two articles, in this order.
        assertEquals(List.of("Preparing for a video interview", "Questions to ask the employer"), titles());

        main.findViewById(R.id.btn_filter).performClick();
        launcher.idle(1000);
        ((EditText) main.findViewById(R.id.search_edt_txt)).setText("country");
        main.findViewById(R.id.search_img_vw).performClick();
        launcher.idle(2000);
        assertEquals(List.of("Moving to a new country for work"), titles());
    }

    @Test
    public void aUserWhoSwitchesToArabicReadsTheArticlesInArabic() throws Exception {
        Activity english = main;
        // Switching the language recreates the main screen, so the test waits for an activity
        // other than the English one to reach the map, and then opens the academy again.
        launcher.tapMenu(12);
        main = launcher.run(activity -> activity != english && Launcher.onMap(activity), 60000);
        launcher.tapMenu(6);
        launcher.idle(2000);
        assertEquals("خمسة أسطر تحتاجها كل سيرة ذاتية", titles().get(0));
    }

    @Test
    public void articleDetailShowsTheArticleAndPlaysItsVideo() throws Exception {
        launcher.tapRow(main.findViewById(R.id.academy_list_recycler_view), 2);
        launcher.idle(1000);
        String screen = Launcher.texts(main.getWindow().getDecorView()).toString();
        assertTrue(screen, screen.contains("Preparing for a video interview") && screen.contains("Test your camera the day before"));

        main.findViewById(R.id.play_layout).performClick();
        // Robolectric records the started activity instead of running it, so the player intent is
        // read back here.
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals(KSCVideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        String video = player.getStringExtra("videoUrl");
        // The video URL points at a page on the test backend; that page is fetched to check that
        // it belongs to the same article.
        assertEquals(backend.baseUrl() + "pages/video-interview", video);
        assertTrue(Seeker.page(video).contains("Preparing for a video interview"));
    }
}
