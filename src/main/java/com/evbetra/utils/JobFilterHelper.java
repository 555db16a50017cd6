package com.evbetra.utils;

import android.text.TextUtils;

import com.evbetra.model.KSCJob;
import com.evbetra.model.cluster.KSCCluster;
import com.evbetra.model.cluster.KSCClusterList;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns the job filter saved in SessionPreferences into the query strings appended to the
 * jobcluster?, jobs? and jobfilter? endpoints, and filters a loaded cluster list by the map's
 * status choice. Each parameter is added as "&name=value" and only when its value is set, so an
 * empty filter adds nothing to the location part.
 */
public class JobFilterHelper {

    /**
     * Query for the jobfilter request: the place (the one just picked, else the stored one), the
     * radius and the single-choice filters. The multi-select ids travel in the request body.
     */
    public String getFilterQuery(SessionPreferences prefs, String placeQuery) {
        String query = TextUtils.isEmpty(placeQuery) ? valueOf(prefs.getPlaceQuery()) : placeQuery;
        query += param("radius", prefs.getRADIUS());
        return query + getFilterParams(prefs);
    }

    /**
     * Query for the jobcluster request around the stored place, with the stored status and every
     * saved filter, so a refetch keeps what the filter screen applied.
     */
    public String getQuery(SessionPreferences session) {
        String query = valueOf(session.getPlaceQuery());
        query += param("radius", session.getRADIUS());
        query += param("status", session.getSTATUS());
        return query + getFilterParams(session) + getSelectionParams(session);
    }

    /**
     * Adds the stored status and filters to a query that already holds the location, radius and
     * page, such as "lat=12.9&lng=77.5&radius=0&limit=100&skip=0".
     */
    public String getPaginationQuery(SessionPreferences session, String paginationQuery) {
        String query = valueOf(paginationQuery);
        query += param("status", session.getSTATUS());
        return query + getFilterParams(session) + getSelectionParams(session);
    }

    /**
     * "all" or an empty status keeps the list as it is. "new" keeps the jobs posted within the
     * last three days, measured against the response timestamp; any other status keeps the jobs
     * with that status. Clusters left without jobs are dropped and the others count only the jobs
     * they keep. The source clusters are not changed.
     */
    public List<KSCCluster> getFilteredList(KSCClusterList clusters, String statusFilter) {
        List<KSCCluster> filtered = new ArrayList<>();
        if (TextUtils.isEmpty(statusFilter) || statusFilter.equalsIgnoreCase("all")) {
            filtered.addAll(clusters.getClusterList());
            return filtered;
        }
        String timestamp = clusters.getMeta().getTimestamp();
        for (KSCCluster cluster : clusters.getClusterList()) {
            ArrayList<KSCJob> jobs = new ArrayList<>();
            for (KSCJob job : cluster.getJobs()) {
                boolean keep;
                if (statusFilter.equalsIgnoreCase("new")) {
                    keep = DateHelper.isJobPostedRecently(job.getPublishDate(), timestamp);
                } else {
                    keep = statusFilter.equalsIgnoreCase(job.getStatus());
                }
                if (keep) {
                    jobs.add(job);
                }
            }
            if (!jobs.isEmpty()) {
                KSCCluster kept = new KSCCluster();
                kept.setLocation(cluster.getLocation());
                kept.setJobs(jobs);
                kept.setCount(jobs.size() == cluster.getJobs().size() ? cluster.getCount() : jobs.size());
                filtered.add(kept);
            }
        }
        return filtered;
    }

    /**
     * Salary bounds, freshness, experience in years, driving licence, gender and marital status.
     */
    private String getFilterParams(SessionPreferences prefs) {
        String query = "";
        query += param("minSalary", prefs.getMinSalary());
        query += param("maxSalary", prefs.getMaxSalary());
        query += param("freshness", prefs.getFRESHNESS());
        if (prefs.getWORKEXPERIENCE() != 0) {
            query += param("experience", String.valueOf(prefs.getWORKEXPERIENCE()));
        }
        query += param("drivingLicense", prefs.getDRIVINGLICENSE());
        query += param("gender", prefs.getFILTERGENDER());
        query += param("maritalStatus", prefs.getFilterMaritalStatus());
        return query;
    }

    /**
     * The multi-select ids, stored comma-joined with a trailing comma ("3,7,"), under the names
     * the jobfilter body uses for them.
     */
    private String getSelectionParams(SessionPreferences prefs) {
        String query = "";
        query += param("category", trimComma(prefs.getSELECTEDFILTERJOBFUNCTION()));
        query += param("industry", trimComma(prefs.getSELECTEDFILTERJOBCATEGORY()));
        query += param("workslot", trimComma(prefs.getSELECTEDFILTERWORKSLOT()));
        query += param("jobtype", trimComma(prefs.getSELECTEDFILTERJOBTYPE()));
        query += param("nationality", trimComma(prefs.getSELECTEDFILTECOUNTRY()));
        return query;
    }

    private String param(String name, String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        try {
            return "&" + name + "=" + URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "&" + name + "=" + value;
        }
    }

    private String trimComma(String ids) {
        if (ids != null && ids.endsWith(",")) {
            return ids.substring(0, ids.length() - 1);
        }
        return ids;
    }

    private String valueOf(String text) {
        return text == null ? "" : text;
    }
}
