package com.evbetra.jobs;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evbetra.model.KSCJob;
import com.evbetra.model.cluster.KSCCluster;
import com.evbetra.start.Launcher;
import com.evbetra.view.fragment.KSFMapFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;


import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** The app started from its launcher (the start harness), and what a person taps and reads on its screens. */
class Screen {

    final Launcher launcher = new Launcher(System.getProperty("jobs.print") != null ? System.out : new PrintStream(new ByteArrayOutputStream()));
    Activity main;

    Screen start() throws Exception {
        Launcher.grantLocation();
        main = launcher.launch(Launcher::onMap, 60000);
        return this;
    }

    void close() throws Exception {
        launcher.close();
    }

    /** The fragment on top of the main container. */
    Fragment top() {
        return Launcher.top(main);
    }

    /** Runs the looper until done holds for the fragment on top. */
    void until(Predicate<Fragment> done) throws Exception {
        idle(100);
        main = launcher.until(() -> done.test(top()), 20000);
    }

    void idle(long millis) throws Exception {
        main = launcher.idle(millis);
    }

    List<String> texts() {
        return Launcher.texts(top().getView());
    }

    static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * Taps the map's marker whose cluster holds the job, through the click listener the map screen
     * sets on the map (the Maps stand-in draws nothing to tap, so the listener is made as the screen makes it).
     */
    Marker tapMarkerOf(String jobId) throws Exception {
        KSFMapFragment map = (KSFMapFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(KSFMapFragment.class.getName());
        @SuppressWarnings("unchecked")
        Map<Marker, KSCCluster> clusters = (Map<Marker, KSCCluster>) field(map, KSFMapFragment.class, "markerClusters");
        for (Map.Entry<Marker, KSCCluster> entry : clusters.entrySet()) {
            for (KSCJob job : entry.getValue().getJobs()) {
                if (job.getId().equals(jobId)) {
                    Constructor<?> listener = Class.forName("com.evbetra.view.fragment.MapMarkerClickListener").getDeclaredConstructor(KSFMapFragment.class);
                    listener.setAccessible(true);
                    ((GoogleMap.OnMarkerClickListener) listener.newInstance(map)).onMarkerClick(entry.getKey());
                    return entry.getKey();
                }
            }
        }
        throw new AssertionError("no marker holds " + jobId);
    }
}
