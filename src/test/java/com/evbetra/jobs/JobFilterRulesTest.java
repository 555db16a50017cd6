/*
 * Checks JobFilterHelper against values stored in SessionPreferences, without a backend or
 * screens. The first test covers the query strings built from a saved filter for the map, for a
 * cluster's page and for the filter request. The second covers the status filter applied to a
 * cluster list parsed with Gson.
 */
package com.evbetra.jobs;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.evbetra.model.KSCJob;
import com.evbetra.model.cluster.KSCCluster;
import com.evbetra.model.cluster.KSCClusterList;
import com.evbetra.utils.JobFilterHelper;
import com.evbetra.utils.SessionPreferences;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The job filter saved by the filter screen, as the queries the map, the cluster list and the filter request send, and the map's status filter. */
@RunWith(RobolectricTestRunner.class)
public class JobFilterRulesTest {

    /**
     * Backed by the Robolectric application. Values set on it must be in place before each helper
     * call, which takes prefs as an argument.
     */
    private final SessionPreferences prefs = new SessionPreferences(RuntimeEnvironment.getApplication());
    private final JobFilterHelper helper = new JobFilterHelper();

    @Test
    public void savedFilterTravelsUnderTheAppsNamesAndAnEmptyOneAddsNothing() {
        prefs.setPlaceQuery("lat=25.2&lng=55.27");
        prefs.setRADIUS("25");
        prefs.setSTATUS("open");
        prefs.setMinSalary("5000");
        prefs.setMaxSalary("10000");
        prefs.setFRESHNESS("7");
        // Stored as an int and sent as experience=3.
        prefs.setWORKEXPERIENCE(3);
        prefs.setDRIVINGLICENSE("yes");
        prefs.setFILTERGENDER("female");
        prefs.setFilterMaritalStatus("single");
        // Lists are stored with trailing commas. The query drops the trailing comma and encodes
        // inner commas, so "fn-it,fn-acc," becomes category=fn-it%2Cfn-acc.
        prefs.setSELECTEDFILTERJOBFUNCTION("fn-it,fn-acc,");
        prefs.setSELECTEDFILTERJOBCATEGORY("in-tech,");
        prefs.setSELECTEDFILTERWORKSLOT("day,");
        prefs.setSELECTEDFILTERJOBTYPE("fulltime,");
        prefs.setSELECTEDFILTECOUNTRY("AE,");
        String filters = "&minSalary=5000&maxSalary=10000&freshness=7&experience=3&drivingLicense=yes&gender=female&maritalStatus=single";
        String lists = "&category=fn-it%2Cfn-acc&industry=in-tech&workslot=day&jobtype=fulltime&nationality=AE";

        // Key order is fixed: place, radius, status, then the single-valued filters, then the
        // lists. Exact string equality makes any reordering fail.
        assertEquals("lat=25.2&lng=55.27&radius=25&status=open" + filters + lists, helper.getQuery(prefs));
        // a cluster's page keeps its own place and page, and adds the status and the filter
        assertEquals("lat=1.5&lng=2.5&radius=0&limit=100&skip=0&status=open" + filters + lists,
                helper.getPaginationQuery(prefs, "lat=1.5&lng=2.5&radius=0&limit=100&skip=0"));
        // the filter request: the place just picked wins over the stored one; the lists go in its body
        assertEquals("&lat=1.5&lng=2.5&radius=25" + filters, helper.getFilterQuery(prefs, "&lat=1.5&lng=2.5"));
        // With an empty place argument the stored place is used with no leading ampersand. Status
        // and the lists stay out, as in the line above.
        assertEquals("lat=25.2&lng=55.27&radius=25" + filters, helper.getFilterQuery(prefs, ""));

        // After clearData every part is empty, so getQuery gives "" and the page query returns
        // unchanged.
        prefs.clearData();
        assertEquals("", helper.getQuery(prefs));
        assertEquals("lat=1&lng=2", helper.getPaginationQuery(prefs, "lat=1&lng=2"));
    }

    private static KSCClusterList clusters() {
        // Two clusters: the first has server count 7 and three jobs (a and b open, c closed); the
        // second has count 5 and one closed job, d. Jobs a and c are published just before the
        // meta timestamp, b and d weeks earlier.
        String json = "{\"meta\": {\"timestamp\": \"2026-03-10T12:00:00.000Z\"}, \"data\": ["
                + "{\"count\": 7, \"location\": [55.27, 25.2], \"jobs\": ["
                + "{\"_id\": \"a\", \"status\": \"open\", \"publishDate\": \"2026-03-09T12:00:00.000Z\"},"
                + "{\"_id\": \"b\", \"status\": \"open\", \"publishDate\": \"2026-02-01T12:00:00.000Z\"},"
                + "{\"_id\": \"c\", \"status\": \"closed\", \"publishDate\": \"2026-03-08T12:00:00.000Z\"}]},"
                + "{\"count\": 5, \"location\": [54.37, 24.45], \"jobs\": ["
                + "{\"_id\": \"d\", \"status\": \"closed\", \"publishDate\": \"2026-01-01T12:00:00.000Z\"}]}]}";
        return new Gson().fromJson(json, KSCClusterList.class);
    }

    /** Each cluster kept: its count, then its jobs' ids. */
    private static List<Object> kept(List<KSCCluster> clusters) {
        List<Object> kept = new ArrayList<>();
        for (KSCCluster cluster : clusters) {
            kept.add(cluster.getCount());
            for (KSCJob job : cluster.getJobs()) {
                kept.add(job.getId());
            }
        }
        return kept;
    }

    @Test
    public void statusFilterKeepsRecentOrMatchingJobsRecountsClustersAndDropsEmptyOnes() {
        KSCClusterList list = clusters();
        // For "new" the first cluster keeps a and c, so its count becomes 2. The second cluster
        // keeps nothing and is dropped.
        assertEquals(asList(2, "a", "c"), kept(helper.getFilteredList(list, "new")));
        assertEquals(asList(2, "a", "b"), kept(helper.getFilteredList(list, "open")));
        // a cluster keeping all its jobs keeps the server's count
        assertEquals(asList(1, "c", 5, "d"), kept(helper.getFilteredList(list, "closed")));
        // "all" keeps both clusters whole, each with its server count.
        assertEquals(asList(7, "a", "b", "c", 5, "d"), kept(helper.getFilteredList(list, "all")));
        // The source list is unchanged: after every call above, the first cluster still holds its
        // three jobs.
        assertEquals(3, list.getClusterList().get(0).getJobs().size());
    }
}
