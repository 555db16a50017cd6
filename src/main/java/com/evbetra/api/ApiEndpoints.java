/*
 * Maps each integer request identifier to a full endpoint URL. getURL picks a path string for the
 * identifier and getApiSource picks a gateway for it. getProductionBaseUrl turns that gateway into
 * a production host, and onBackend can swap the host for one named in a system property before the
 * path is appended. Only the details, autocomplete and sample JSON identifiers go to the places
 * gateway; every other identifier goes to the main API. The class keeps no instance state, and the
 * property is read again on each call. isNetworkConnected is a separate helper that reports
 * whether the device has a usable connection.
 */
package com.evbetra.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evbetra.KSCApplication;

public class ApiEndpoints {

    // Places apis
    private static final String DETAILS_PATH = "details/json";
    /**
     * Already carries a query string that restricts results to cities, so any further parameters
     * added to this URL must follow with '&' rather than '?'.
     */
    private static final String AUTOCOMPLETE_PATH = "autocomplete/json?types=(cities)";

    /**
     * Paths ending in '?' return a URL ready for query parameters to be appended directly.
     * JOBS_PATH serves both REQUEST_JOBS and REQUEST_JOBS_FILTER.
     */
    private static final String JOBS_PATH = "jobs?";
    private static final String JOB_CLUSTER_PATH = "jobcluster?";
    private static final String COUNTRIES_PATH = "countries";
    private static final String SETTINGS_PATH = "settings";
    private static final String SAMPLE_JSON_PATH = "sample.json";
    /**
     * Ends with a slash, so the URL returned for REQUEST_JOB_DETAIL, the only identifier mapped
     * here, ends in 'jobs/' and is ready for a further path segment.
     */
    private static final String JOB_DETAIL_PATH = "jobs/";
    /**
     * Keeps a trailing slash, so REQUEST_APPLICATIONS yields '.../applications/'. The two ALT
     * identifiers use APPLICATIONS_ALT_PATH and yield '.../applications' without it.
     */
    private static String APPLICATIONS_PATH = "applications/";
    private static String ORGANIZATIONS_PATH = "organizations";

    // Authorization Process
    private static final String LOGIN_PATH = "login";
    private static final String CHANGE_PASSWORD_PATH = "changePassword";
    private static final String REFRESH_TOKEN_PATH = "refreshToken";

    private static final String FORGOT_PASSWORD_PATH = "forgotPassword";
    private static final String RESEND_OTP_PATH = "resendOTP";
    private static final String RESET_PASSWORD_PATH = "resetPassword";

    private static final String VERIFY_PATH = "verify";

    private static final String USERS_PATH = "users";
    private static final String FILES_PATH = "files";
    private static final String EDUCATION_PATH = "education";
    private static final String APPLICATIONS_ALT_PATH = "applications";
    private static final String FILES_ALT_PATH = "files";
    private static final String USERS_ALT_PATH = "users";
    private static final String ARTICLES_PATH = "articles";

    private static String NOTIFICATIONS_PATH = "notifications";
    private static String WORK_HISTORIES_PATH = "workhistories";
    private static final String COUNTRIES_ALT_PATH = "countries";
    private static String WORK_HISTORIES_ALT_PATH = "workhistories";

    private static final String APPLICATIONS_FILTER_PATH = "applications?";
    private static final String SIMILAR_JOBS_PATH = "similarjobs";
    private static final String RECENTLY_VISITED_PATH = "recentlyvisited";
    private static final String BOOKMARK_PATH = "bookmark";
    private static final String ADD_USER_DATA_PATH = "adduserData";
    /**
     * Ends with a slash, unlike SEEKER_TRANSACTIONS_PATH below. The service URL is therefore the
     * transactions URL plus '/service/', including that final slash.
     */
    private static final String SEEKER_TRANSACTIONS_SERVICE_PATH = "seeker/transactions/service/";
    private static final String SEEKER_TRANSACTIONS_PATH = "seeker/transactions";
    private static final String ACTIVE_SERVICES_PATH = "user/activeServices";
    private static final String SEEKER_SERVICES_PATH = "seekerServices";
    private static final String LIST_SERVICES_PATH = "listServices";
    /**
     * Nested under the notifications path, so the count URL is the notifications list URL plus
     * '/count'.
     */
    private static final String NOTIFICATIONS_COUNT_PATH = "notifications/count";
    private static final String MESSAGES_PATH = "messages";
    private static final String REGISTER_DEVICE_PATH = "registerDevice";
    private static final String ANNOUNCEMENT_READ_PATH = "announcementId/read";
    private static final String RECOMMENDED_JOBS_PATH = "recomentedjobs";
    /**
     * Used only by REQUEST_JOB_FILTER, giving '.../jobfilter?'. Do not confuse it with
     * REQUEST_JOBS_FILTER, which resolves to '.../jobs?'.
     */
    private static final String JOB_FILTER_PATH = "jobfilter?";
    private static final String COMPANY_LIST_PATH = "company/list";
    private static final String ORGANIZATION_JOB_LIST_PATH = "organizationjob/list";
    private static final String DESIGNATION_LIST_PATH = "designation/list";
    private static final String DELETE_USERS_PATH = "deleteusers";
    private static final String BOOKMARK_ALT_PATH = "bookmark";
    private static final String RECENTLY_VISITED_ALT_PATH = "recentlyvisited";
    private static final String USERS_ALT2_PATH = "users";
    private static final String JOB_ALERT_PATH = "jobalert";
    private static final String EDIT_JOB_ALERT_PATH = "editjobalert";
    private static final String JOB_ALERT_ALT_PATH = "jobalert";
    private static final String ACTIVATE_JOB_ALERT_PATH = "activatejobalert";
    private static final String SEEKER_JOB_DISMISS_PATH = "seekerjobdismiss/dismiss";
    private static final String APPLICATIONS_ALT2_PATH = "applications";

    // api request identifiers
    public static final int REQUEST_COUNTRIES_ALT = 98;
    /**
     * These identifiers double as case labels in the switches of getURL and getApiSource. Any two
     * that share a value within the same switch would stop the class from compiling, so a new
     * identifier needs a fresh value.
     */
    public static final int REQUEST_JOB_CLUSTER = 97;
    public static final int REQUEST_NOTIFICATIONS_LIST = 92;
    public static final int REQUEST_REGISTER_DEVICE = 88;
    public static final int REQUEST_NOTIFICATIONS_COUNT = 87;
    public static final int REQUEST_JOBS = 86;
    public static final int REQUEST_SETTINGS = 99;
    public static final int REQUEST_COUNTRIES = 138;
    public static final int REQUEST_SAMPLE_JSON = 100;
    public static final int REQUEST_DETAILS = 90;
    public static final int REQUEST_AUTOCOMPLETE = 91;
    public static final int REQUEST_JOB_DETAIL = 96;
    public static final int REQUEST_APPLICATIONS = 93;
    public static final int REQUEST_APPLICATIONS_ALT2 = 94;
    public static final int REQUEST_APPLICATIONS_ALT = 95;
    public static final int REQUEST_LOGIN = 101;
    public static final int REQUEST_JOBS_FILTER = 102;
    public static final int REQUEST_FORGOT_PASSWORD = 103;
    public static final int REQUEST_VERIFY = 104;
    public static final int REQUEST_USERS_REFRESH = 105;
    public static final int REQUEST_USERS = 120;
    public static final int REQUEST_USERS_ALT = 107;
    public static final int REQUEST_CHANGE_PASSWORD = 106;
    public static final int REQUEST_REFRESH_TOKEN = 108;
    public static final int REQUEST_USERS_ALT2 = 109;
    public static final int REQUEST_FILES = 110;
    public static final int REQUEST_FILES_ALT = 111;
    public static final int REQUEST_RESEND_OTP = 112;
    public static final int REQUEST_RESET_PASSWORD = 113;
    public static final int REQUEST_ORGANIZATIONS = 114;
    public static final int REQUEST_WORK_HISTORIES = 115;
    public static final int REQUEST_WORK_HISTORIES_ALT = 123;
    public static final int REQUEST_WORK_HISTORIES_ALT2 = 116;
    public static final int REQUEST_ARTICLES = 117;
    public static final int REQUEST_EDUCATION = 118;
    public static final int REQUEST_EDUCATION_ALT = 119;
    public static final int REQUEST_MESSAGES = 89;
    public static final int REQUEST_APPLICATIONS_FILTER = 122;
    public static final int REQUEST_SIMILAR_JOBS = 134;
    public static final int REQUEST_ADD_USER_DATA = 129;
    public static final int REQUEST_BOOKMARK = 130;
    public static final int REQUEST_BOOKMARK_ALT = 131;
    public static final int REQUEST_SEEKER_TRANSACTIONS = 127;
    public static final int REQUEST_SEEKER_TRANSACTIONS_SERVICE = 128;
    public static final int REQUEST_ACTIVE_SERVICES = 126;
    public static final int REQUEST_SEEKER_SERVICES = 125;
    public static final int REQUEST_LIST_SERVICES = 124;
    public static final int REQUEST_RECOMMENDED_JOBS = 140;
    public static final int REQUEST_JOB_FILTER = 137;
    public static final int REQUEST_COMPANY_LIST = 136;
    public static final int REQUEST_DESIGNATION_LIST = 135;
    public static final int REQUEST_ORGANIZATION_JOB_LIST = 121;
    public static final int REQUEST_DELETE_USERS = 139;
    public static final int REQUEST_RECENTLY_VISITED = 132;
    public static final int REQUEST_RECENTLY_VISITED_ALT = 133;
    public static final int REQUEST_JOB_ALERT = 141;
    public static final int REQUEST_JOB_ALERT_ALT = 142;
    public static final int REQUEST_JOB_ALERT_THIRD = 143;
    public static final int REQUEST_EDIT_JOB_ALERT = 144;
    public static final int REQUEST_ACTIVATE_JOB_ALERT = 145;
    public static final int REQUEST_SEEKER_JOB_DISMISS = 146;

    // api gateways
    private static final int SOURCE_EXPRESS = 101;
    /**
     * Gateway selectors: getApiSource chooses one per request identifier and getProductionBaseUrl
     * turns it into a host URL. They are private, so outside callers see only getApiSource's raw
     * int.
     */
    private static final int SOURCE_PLACES = 103;
    private static final int SOURCE_MAIN = 100;

    /**
     * The one setting that points every gateway at another server (the stand-in backend on this
     * machine), e.g. -Devbetra.backend.url=http://127.0.0.1:8080: the production host is swapped
     * for it and the gateway's path stays. Unset, the production hosts stay.
     */
    public static final String BACKEND_URL_PROPERTY = "evbetra.backend.url";

    public static String onBackend(String productionBase) {
        // The property is read on every call rather than cached, so a value set after the class
        // loads still applies to URLs built afterwards.
        String backend = System.getProperty(BACKEND_URL_PROPERTY);
        return backend == null ? productionBase : productionBase.replaceFirst("^https?://[^/]+", backend);
    }

    /** Base URL of the api gateway serving the request */
    private static String getBaseUrl(int requestType) {
        // Combines the two steps: pick the production host for the request's gateway, then
        // redirect it if the backend property is set.
        return onBackend(getProductionBaseUrl(requestType));
    }

    private static String getProductionBaseUrl(int requestType) {
        // The default branch returns an empty base. onBackend passes that through unchanged, so
        // getURL is left with only the path.
        switch (getApiSource(requestType)) {
            case SOURCE_MAIN:
                return "https://api.jobportal.example/api/v1/";
            case SOURCE_EXPRESS:
                return "http://legacy-gateway.example/";
            case SOURCE_PLACES:
                return "https://maps.googleapis.com/maps/api/place/";
            default:
                return "";
        }
    }

    public static String getURL(int requestType) {

        // Starts empty, so an identifier with no case below produces just the base URL of its
        // gateway.
        String requestPath = "";

        switch (requestType) {
            case ApiEndpoints.REQUEST_DETAILS:
                requestPath = DETAILS_PATH;
                break;

            case ApiEndpoints.REQUEST_AUTOCOMPLETE:
                requestPath = AUTOCOMPLETE_PATH;
                break;

            case ApiEndpoints.REQUEST_JOBS:
            // Both the plain and the filter job requests resolve to the same 'jobs?' path, so
            // callers tell them apart only by the query they append.
            case ApiEndpoints.REQUEST_JOBS_FILTER:
                requestPath = JOBS_PATH;
                break;

            case ApiEndpoints.REQUEST_JOB_CLUSTER:
                requestPath = JOB_CLUSTER_PATH;
                break;

            case ApiEndpoints.REQUEST_COUNTRIES:
            case ApiEndpoints.REQUEST_COUNTRIES_ALT:
                requestPath = COUNTRIES_PATH;
                break;

            // getApiSource routes this identifier to the places gateway, so the URL becomes
            // '.../maps/api/place/sample.json'.
            case ApiEndpoints.REQUEST_SAMPLE_JSON:
                requestPath = SAMPLE_JSON_PATH;
                break;

            case ApiEndpoints.REQUEST_SETTINGS:
                requestPath = SETTINGS_PATH;
                break;

            case ApiEndpoints.REQUEST_JOB_DETAIL:
                requestPath = JOB_DETAIL_PATH;
                break;

            case ApiEndpoints.REQUEST_APPLICATIONS:
                requestPath = APPLICATIONS_PATH;
                break;

            case ApiEndpoints.REQUEST_LOGIN:
                requestPath = LOGIN_PATH;
                break;

            case ApiEndpoints.REQUEST_CHANGE_PASSWORD:
                requestPath = CHANGE_PASSWORD_PATH;
                break;

            case ApiEndpoints.REQUEST_REFRESH_TOKEN:
                requestPath = REFRESH_TOKEN_PATH;
                break;

            case ApiEndpoints.REQUEST_FORGOT_PASSWORD:
                requestPath = FORGOT_PASSWORD_PATH;
                break;

            case ApiEndpoints.REQUEST_VERIFY:
                requestPath = VERIFY_PATH;
                break;

            case ApiEndpoints.REQUEST_APPLICATIONS_ALT:
            case ApiEndpoints.REQUEST_APPLICATIONS_ALT2:
                requestPath = APPLICATIONS_ALT_PATH;
                break;

            case ApiEndpoints.REQUEST_FILES:
            case ApiEndpoints.REQUEST_FILES_ALT:
                requestPath = FILES_PATH;
                break;

            // Four identifiers share 'users'. Code that handles the response can still tell them
            // apart by the identifier it passed.
            case ApiEndpoints.REQUEST_USERS:
            case ApiEndpoints.REQUEST_USERS_REFRESH:
            case ApiEndpoints.REQUEST_USERS_ALT:
            case ApiEndpoints.REQUEST_USERS_ALT2:
                requestPath = USERS_PATH;
                break;

            case ApiEndpoints.REQUEST_RESEND_OTP:
                requestPath = RESEND_OTP_PATH;
                break;

            case ApiEndpoints.REQUEST_RESET_PASSWORD:
                requestPath = RESET_PASSWORD_PATH;
                break;

            case ApiEndpoints.REQUEST_ORGANIZATIONS:
                requestPath = ORGANIZATIONS_PATH;
                break;

            case ApiEndpoints.REQUEST_WORK_HISTORIES:
                requestPath = WORK_HISTORIES_PATH;
                break;

            // This identifier uses WORK_HISTORIES_ALT_PATH, while REQUEST_WORK_HISTORIES_ALT below
            // uses WORK_HISTORIES_PATH. Both constants are initialised to 'workhistories', so all
            // three work-history identifiers give the same URL.
            case ApiEndpoints.REQUEST_WORK_HISTORIES_ALT2:
                requestPath = WORK_HISTORIES_ALT_PATH;
                break;

            case ApiEndpoints.REQUEST_ARTICLES:
                requestPath = ARTICLES_PATH;
                break;

            case ApiEndpoints.REQUEST_WORK_HISTORIES_ALT:
                requestPath = WORK_HISTORIES_PATH;
                break;

            case ApiEndpoints.REQUEST_EDUCATION:
            case ApiEndpoints.REQUEST_EDUCATION_ALT:
                requestPath = EDUCATION_PATH;
                break;

            case ApiEndpoints.REQUEST_MESSAGES:
                requestPath = MESSAGES_PATH;
                break;

            case ApiEndpoints.REQUEST_REGISTER_DEVICE:
                requestPath = REGISTER_DEVICE_PATH;
                break;

            case ApiEndpoints.REQUEST_NOTIFICATIONS_COUNT:
                requestPath = NOTIFICATIONS_COUNT_PATH;
                break;

            case ApiEndpoints.REQUEST_NOTIFICATIONS_LIST:
                requestPath = NOTIFICATIONS_PATH;
                break;

            case ApiEndpoints.REQUEST_LIST_SERVICES:
                requestPath = LIST_SERVICES_PATH;
                break;

            case ApiEndpoints.REQUEST_SEEKER_SERVICES:
                requestPath = SEEKER_SERVICES_PATH;
                break;

            case ApiEndpoints.REQUEST_ACTIVE_SERVICES:
                requestPath = ACTIVE_SERVICES_PATH;
                break;

            case ApiEndpoints.REQUEST_SEEKER_TRANSACTIONS:
                requestPath = SEEKER_TRANSACTIONS_PATH;
                break;

            case ApiEndpoints.REQUEST_SEEKER_TRANSACTIONS_SERVICE:
                requestPath = SEEKER_TRANSACTIONS_SERVICE_PATH;
                break;

            case ApiEndpoints.REQUEST_APPLICATIONS_FILTER:
                requestPath = APPLICATIONS_FILTER_PATH;
                break;

            case ApiEndpoints.REQUEST_SIMILAR_JOBS:
                requestPath = SIMILAR_JOBS_PATH;
                break;

            case ApiEndpoints.REQUEST_BOOKMARK:
            case ApiEndpoints.REQUEST_BOOKMARK_ALT:
                requestPath = BOOKMARK_PATH;
                break;

            case ApiEndpoints.REQUEST_ADD_USER_DATA:
                requestPath = ADD_USER_DATA_PATH;
                break;

            case ApiEndpoints.REQUEST_RECOMMENDED_JOBS:
                requestPath = RECOMMENDED_JOBS_PATH;
                break;

            case ApiEndpoints.REQUEST_DELETE_USERS:
                requestPath = DELETE_USERS_PATH;
                break;

            case ApiEndpoints.REQUEST_JOB_FILTER:
                requestPath = JOB_FILTER_PATH;
                break;

            case ApiEndpoints.REQUEST_COMPANY_LIST:
                requestPath = COMPANY_LIST_PATH;
                break;

            case ApiEndpoints.REQUEST_DESIGNATION_LIST:
                requestPath = DESIGNATION_LIST_PATH;
                break;

            case ApiEndpoints.REQUEST_ORGANIZATION_JOB_LIST:
                requestPath = ORGANIZATION_JOB_LIST_PATH;
                break;

            case ApiEndpoints.REQUEST_RECENTLY_VISITED:
            case ApiEndpoints.REQUEST_RECENTLY_VISITED_ALT:
                requestPath = RECENTLY_VISITED_PATH;
                break;

            // Three identifiers share 'jobalert'. Editing and activating an alert use their own
            // paths below.
            case ApiEndpoints.REQUEST_JOB_ALERT:
            case ApiEndpoints.REQUEST_JOB_ALERT_ALT:
            case ApiEndpoints.REQUEST_JOB_ALERT_THIRD:
                requestPath = JOB_ALERT_PATH;
                break;

            case ApiEndpoints.REQUEST_EDIT_JOB_ALERT:
                requestPath = EDIT_JOB_ALERT_PATH;
                break;

            case ApiEndpoints.REQUEST_ACTIVATE_JOB_ALERT:
                requestPath = ACTIVATE_JOB_ALERT_PATH;
                break;

            case ApiEndpoints.REQUEST_SEEKER_JOB_DISMISS:
                requestPath = SEEKER_JOB_DISMISS_PATH;
                break;
        }

        /**
         * prepend the base url of the request's api gateway
         */
        return getBaseUrl(requestType) + requestPath;
    }

    /**
     * check whether network is connected or not
     */
    public static boolean isNetworkConnected() {
        // Needs KSCApplication.getContext() to return a context. Returns true only when there is
        // an active network of type Wi-Fi, mobile or Ethernet. Any other type, such as VPN or
        // Bluetooth, gives false, as does no active network at all. A true result means a network
        // is reported, not that a server can be reached.
        ConnectivityManager cm = (ConnectivityManager)
                KSCApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI || activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE
                        || activeNetwork.getType() == ConnectivityManager.TYPE_ETHERNET);
    }

    /**
     * provides separation logic for api's when working with
     * multiple api gateways
     */

    public static int getApiSource(int requestType) {
        // The three place-related identifiers fall through to a single SOURCE_PLACES return. Every
        // other value, unknown ones included, gets SOURCE_MAIN, so a new identifier goes to the
        // main API unless it is added here.
        switch (requestType) {
            case REQUEST_DETAILS:
            /*place details*/
            case REQUEST_AUTOCOMPLETE:
            /*place auto complete*/
            case REQUEST_SAMPLE_JSON:
                return SOURCE_PLACES;
            default:
                return SOURCE_MAIN;
        }
    }
}
