/*
 * Part of the backend stand-in (see BackendServer): jobs from the seed file, grouped into map
 * clusters and filtered as the app asks; applications (and the employer's status changes, at
 * PUT /_stub/applications/{id}?status=..), bookmarks, recently visited jobs, recommended jobs and
 * dismissals, job alerts, notifications (and the academy's notice of an article, at
 * PUT /_stub/articles/{id}/notify) and the announcement.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import static stubs.backend.BackendServer.API;
import stubs.backend.BackendServer.ApiException;
import stubs.backend.BackendServer.Call;
import static stubs.backend.BackendServer.array;
import static stubs.backend.BackendServer.find;
import static stubs.backend.BackendServer.flag;
import static stubs.backend.BackendServer.newId;
import static stubs.backend.BackendServer.now;
import static stubs.backend.BackendServer.obj;
import static stubs.backend.BackendServer.ok;
import static stubs.backend.BackendServer.page;
import static stubs.backend.BackendServer.text;

final class Jobs {

    private static final List<String> SEEKER_ANSWERS = List.of("accepted", "declined");

    private final BackendServer server;
    private final List<JsonObject> jobs = new ArrayList<>();
    private final JsonArray applications = new JsonArray(), bookmarks = new JsonArray(), visits = new JsonArray(),
            alerts = new JsonArray(), notifications = new JsonArray(), dismissals = new JsonArray();
    private final Set<String> announcementsRead = new HashSet<>();

    Jobs(BackendServer server) {
        this.server = server;
        for (JsonElement element : server.data.getAsJsonArray("jobs")) {
            JsonObject job = element.getAsJsonObject();
            // publishedDaysAgo keeps the seed's jobs fresh: the date is counted back from start-up
            long days = job.has("publishedDaysAgo") ? job.remove("publishedDaysAgo").getAsLong() : 0;
            job.addProperty("publishDate", BackendServer.iso(Instant.now().minus(Duration.ofDays(days))));
            JsonObject country = find(server.data.getAsJsonArray("countries"), "iso", text(job, "nationality"));
            job.add("country", country.get("name"));
            job.add("currency", country.get("currency"));
            for (String key : List.of("tags", "photos", "videos")) array(job, key);
            if (!job.has("isFeatured")) job.addProperty("isFeatured", false);
            jobs.add(job);
        }
        jobs.sort(Comparator.comparing((JsonObject job) -> text(job, "publishDate")).reversed());
        server.route("GET", API + "jobcluster", call -> clusters(call, null));
        server.route("POST", API + "jobfilter", call -> clusters(call, call.body));
        server.route("GET", API + "jobs", call -> {
            JsonObject user = call.optionalUser();
            JsonArray list = new JsonArray();
            for (JsonObject job : filtered(call, null)) list.add(summary(job));
            JsonObject reply = page(list, call.queryInt("skip", 0), call.queryInt("limit", 20));
            reply.add("appliedJob", appliedJobs(user));
            return reply;
        });
        server.route("GET", API + "jobs/([^/?]+)", call -> ok(detail(job(call.path(1)), call.optionalUser(), call)));
        server.route("GET", API + "similarjobs", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject job : jobs)
                if ("open".equals(text(job, "status")) && text(job, "category").equals(call.query("category"))) list.add(summary(job));
            return page(list, 0, 10);
        });
        server.route("POST", API + "applications", this::apply);
        server.route("GET", API + "applications", this::myApplications);
        server.route("PUT", API + "applications/([^/]+)", this::answerOffer);
        server.route("PUT", "/_stub/applications/([^/]+)", this::employerDecision);
        server.route("PUT", "/_stub/articles/([^/]+)/notify", this::announceArticle);
        server.route("POST", API + "bookmark", call -> mark(call, bookmarks, true));
        server.route("GET", API + "bookmark", call -> markedJobs(call, bookmarks));
        server.route("POST", API + "recentlyvisited", call -> mark(call, visits, false));
        server.route("GET", API + "recentlyvisited", call -> markedJobs(call, visits));
        server.route("GET", API + "recomentedjobs", call -> {
            JsonObject user = call.user();
            JsonObject alert = call.query("alertId") == null ? null : ownAlert(user, call.query("alertId"));
            JsonArray list = new JsonArray();
            for (JsonObject job : recommended(user, alert)) list.add(recommendedJob(job, user));
            return page(list, call.queryInt("skip", 0), call.queryInt("limit", 10));
        });
        server.route("PUT", API + "seekerjobdismiss/dismiss/([^/]+)", call -> {
            JsonObject user = call.user();
            job(call.path(1));
            dismissals.add(obj("_id", newId(), "user", text(user, "_id"), "job", call.path(1), "reason", call.body.get("reason"),
                    "comment", call.field("comment"), "createdAt", now()));
            return obj("meta", BackendServer.meta(200, "Job dismissed"));
        });
        server.route("GET", API + "jobalert", call -> {
            String userId = text(call.user(), "_id");
            JsonArray own = new JsonArray();
            for (JsonElement alert : alerts) if (userId.equals(text(alert.getAsJsonObject(), "userId"))) own.add(alert);
            return ok(own);
        });
        server.route("POST", API + "jobalert", call -> saveAlert(call, null));
        server.route("PUT", API + "editjobalert/([^/]+)", call -> saveAlert(call, ownAlert(call.user(), call.path(1))));
        server.route("PUT", API + "activatejobalert/([^/]+)", call -> {
            JsonObject alert = ownAlert(call.user(), call.path(1));
            if (!call.body.has("isActive") || call.body.get("isActive").isJsonNull()) throw new ApiException(400, "isActive is required");
            alert.addProperty("isActive", flag(call.body, "isActive"));
            return ok(alert, "Alert updated");
        });
        server.route("DELETE", API + "jobalert/([^/]+)", call -> {
            alerts.remove(ownAlert(call.user(), call.path(1)));
            return ok(obj("ok", 1, "nModified", 1), "Alert deleted");
        });
        server.route("GET", API + "notifications", call -> {
            String userId = text(call.user(), "_id");
            JsonArray own = new JsonArray();
            for (int i = notifications.size() - 1; i >= 0; i--) {
                JsonObject notification = notifications.get(i).getAsJsonObject();
                if (!userId.equals(text(notification, "user"))) continue;
                notification.addProperty("read", true);
                own.add(notification);
            }
            return ok(own);
        });
        server.route("GET", API + "notifications/count", this::notificationCount);
        server.route("PUT", API + "([^/]+)/read", call -> {
            JsonObject user = call.user();
            JsonObject announcement = server.data.getAsJsonObject("announcement");
            if (announcement == null || !call.path(1).equals(text(announcement, "_id"))) throw new ApiException(404, "Announcement not found");
            announcementsRead.add(text(user, "_id") + "/" + call.path(1));
            return notificationCount(call);
        });
    }

    // ---- lookups and views ----

    JsonObject job(String id) {
        for (JsonObject job : jobs) if (job.get("_id").getAsString().equals(id) || id.equals(text(job, "jobId"))) return job;
        throw new ApiException(404, "Job not found");
    }

    private JsonObject company(JsonObject job) {
        return find(server.data.getAsJsonArray("companies"), "_id", text(job, "company"));
    }

    private JsonObject provider(JsonObject job, boolean withOrganization) {
        JsonObject company = company(job);
        return obj("_id", "p-" + text(company, "_id"), "name", text(company, "name"), "userType", "provider", "email", text(company, "email"),
                "isVerified", true, "organization", withOrganization ? company : company.get("_id"));
    }

    /** Job as listed (KSCJob, KSCMyJob, bookmark / visit / similar-job entries). */
    private JsonObject summary(JsonObject job) {
        JsonObject company = company(job);
        JsonObject summary = obj("organization", obj("_id", text(company, "_id"), "name", text(company, "name"), "logoUrl", text(company, "logoUrl")));
        for (String key : List.of("_id", "jobId", "title", "status", "publishDate", "city", "country", "currency", "salary",
                "salaryRange", "salaryPaidOn", "location", "category")) summary.add(key, job.get(key));
        return summary;
    }

    /** Job detail (KSCJobDetailData), with the caller's bookmark and application. */
    private JsonObject detail(JsonObject job, JsonObject user, Call call) {
        JsonObject detail = Catalog.withBase(job, call.base()).getAsJsonObject();
        String id = text(job, "_id");
        detail.add("organization", job.get("company"));
        detail.add("provider", provider(job, true));
        JsonObject company = company(job);
        detail.add("brand", obj("logo", text(company, "logoUrl"), "name", text(company, "name")));
        JsonObject category = server.catalog.category(text(job, "category"));
        detail.add("categoryDetail", obj("_id", text(job, "category"), "name", category == null ? null : category.get("name")));
        detail.addProperty("shareUrl", text(server.data, "shareUrl") + id);
        detail.addProperty("appliedCount", applicationsFor(null, id).size());
        JsonObject application = user == null ? null : applicationsFor(text(user, "_id"), id).stream().findFirst().orElse(null);
        detail.addProperty("applicationStatus", application == null ? "none" : text(application, "status"));
        detail.addProperty("applicationId", application == null ? null : text(application, "_id"));
        detail.addProperty("appliedOn", application == null ? null : text(application, "createdAt"));
        detail.addProperty("bookmarked", user != null && find(bookmarks, "key", text(user, "_id") + "/" + id) != null);
        return detail;
    }

    List<JsonObject> applicationsFor(String userId, String jobId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : applications) {
            JsonObject application = element.getAsJsonObject();
            if ((userId == null || userId.equals(text(application, "user"))) && (jobId == null || jobId.equals(text(application, "job"))))
                found.add(application);
        }
        return found;
    }

    boolean hasApplied(String userId) {
        return !applicationsFor(userId, null).isEmpty();
    }

    private JsonArray appliedJobs(JsonObject user) {
        JsonArray ids = new JsonArray();
        if (user != null) applicationsFor(text(user, "_id"), null).forEach(application -> ids.add(application.get("job")));
        return ids;
    }

    // ---- search and clusters ----

    private static List<String> values(String csv) {
        return csv == null ? List.of() : Arrays.stream(csv.split(",")).map(v -> v.trim().toLowerCase(Locale.ROOT)).filter(v -> !v.isEmpty()).toList();
    }

    private static List<String> values(JsonObject body, String key) {
        List<String> list = new ArrayList<>();
        if (body != null && body.has(key) && body.get(key).isJsonArray())
            body.getAsJsonArray(key).forEach(value -> list.add(value.getAsString().trim().toLowerCase(Locale.ROOT)));
        return list;
    }

    private static boolean oneOf(List<String> wanted, String... actual) {
        if (wanted.isEmpty()) return true;
        for (String value : actual) if (value != null && wanted.contains(value.toLowerCase(Locale.ROOT))) return true;
        return false;
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double lat(JsonObject job) {
        return job.getAsJsonArray("location").get(1).getAsDouble();
    }

    private static double lng(JsonObject job) {
        return job.getAsJsonArray("location").get(0).getAsDouble();
    }

    /** Jobs in the same 0.01 x 0.01 degree cell (about a kilometre) share a cluster. */
    private static String clusterKey(double lat, double lng) {
        return (long) Math.floor(lat * 100) + "," + (long) Math.floor(lng * 100);
    }

    private static Double number(Call call, String name) {
        try {
            return call.query(name) == null ? null : Double.valueOf(call.query(name));
        } catch (NumberFormatException e) {
            throw new ApiException(400, "Invalid " + name);
        }
    }

    /** Whether the job is in each of the lists the app sends, in the jobfilter body or comma-separated in the query. */
    private static boolean inLists(JsonObject job, String companyName, Function<String, List<String>> list) {
        return oneOf(list.apply("designation"), text(job, "designation")) && oneOf(list.apply("industry"), text(job, "industry"))
                && oneOf(list.apply("category"), text(job, "category")) && oneOf(list.apply("company"), text(job, "company"), companyName)
                && oneOf(list.apply("workslot"), text(job, "workSlot")) && oneOf(list.apply("jobtype"), text(job, "type"))
                && oneOf(list.apply("nationality"), text(job, "nationality")) && oneOf(list.apply("drivingLicense"), text(job, "drivingLicense"))
                && oneOf(list.apply("gender"), text(job, "gender")) && oneOf(list.apply("maritalStatus"), text(job, "maritalStatus"));
    }

    /**
     * Jobs passing the query filters (and, for jobfilter, the body's lists), newest first. experience
     * is the seeker's years: it keeps the jobs that ask for no more.
     */
    private List<JsonObject> filtered(Call call, JsonObject body) {
        String status = call.query("status");
        Double lat = number(call, "lat"), lng = number(call, "lng"), radius = number(call, "radius"), minSalary = number(call, "minSalary"),
                maxSalary = number(call, "maxSalary"), freshness = number(call, "freshness"), experience = number(call, "experience");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject job : jobs) {
            JsonObject company = company(job);
            String companyName = text(company, "name");
            if (status != null && !status.equalsIgnoreCase("all") && !status.equalsIgnoreCase(text(job, "status"))) continue;
            if (!inLists(job, companyName, key -> values(call.query(key))) || (body != null && !inLists(job, companyName, key -> values(body, key))))
                continue;
            double salary = job.has("salary") ? job.get("salary").getAsDouble() : 0;
            if ((minSalary != null && salary < minSalary) || (maxSalary != null && maxSalary > 0 && salary > maxSalary)) continue;
            if (experience != null && job.get("experience").getAsDouble() > experience) continue;
            if (freshness != null && Instant.parse(text(job, "publishDate")).isBefore(Instant.now().minus(Duration.ofDays(freshness.longValue())))) continue;
            if (lat != null && lng != null && radius != null) {
                boolean near = radius <= 0 ? clusterKey(lat(job), lng(job)).equals(clusterKey(lat, lng))
                        : distanceKm(lat, lng, lat(job), lng(job)) <= radius;
                if (!near) continue;
            }
            found.add(job);
        }
        return found;
    }

    /** KSCClusterList: clusters nearest first, each with its job count and one page (skip, limit) of jobs. */
    private Object clusters(Call call, JsonObject body) {
        JsonObject user = call.optionalUser();
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject job : filtered(call, body)) groups.computeIfAbsent(clusterKey(lat(job), lng(job)), key -> new ArrayList<>()).add(job);
        Double lat = number(call, "lat"), lng = number(call, "lng");
        int skip = call.queryInt("skip", 0), limit = call.queryInt("limit", 10);
        List<JsonObject> clusters = new ArrayList<>();
        for (List<JsonObject> group : groups.values()) {
            // a cluster stands at the mean of its jobs, which lies in their cell
            double clusterLat = group.stream().mapToDouble(Jobs::lat).average().orElse(0), clusterLng = group.stream().mapToDouble(Jobs::lng).average().orElse(0);
            JsonArray page = new JsonArray();
            for (int i = skip; i < group.size() && page.size() < limit; i++) page.add(summary(group.get(i)));
            clusters.add(obj("location", List.of(Math.round(clusterLng * 1e6) / 1e6, Math.round(clusterLat * 1e6) / 1e6), "count", group.size(), "jobs", page));
        }
        if (lat != null && lng != null) clusters.sort(Comparator.comparingDouble(cluster -> distanceKm(lat, lng,
                cluster.getAsJsonArray("location").get(1).getAsDouble(), cluster.getAsJsonArray("location").get(0).getAsDouble())));
        JsonObject reply = ok(BackendServer.tree(clusters));
        reply.add("appliedJob", appliedJobs(user));
        reply.add("pagination", obj("skip", skip, "limit", limit, "totalCount", groups.values().stream().mapToInt(List::size).sum()));
        return reply;
    }

    // ---- applications ----

    private Object apply(Call call) {
        JsonObject user = call.user();
        String userId = text(user, "_id");
        if (call.field("user") != null && !userId.equals(call.field("user"))) throw new ApiException(403, "Not allowed for this user");
        JsonObject job = job(call.required("job"));
        if (!"open".equals(text(job, "status"))) throw new ApiException(400, "This job is closed");
        if (!applicationsFor(userId, text(job, "_id")).isEmpty()) throw new ApiException(409, "You have already applied for this job");
        JsonObject application = obj("_id", newId(), "job", text(job, "_id"), "provider", text(provider(job, false), "_id"), "user", userId,
                "status", "applied", "isFeaturedProfile", flag(call.body, "isFeaturedProfile"), "createdAt", now(), "updatedAt", now());
        applications.add(application);
        notify(application, "Application sent", "تم إرسال طلبك");
        return ok(application, "Applied");
    }

    private void notify(JsonObject application, String en, String ar) {
        JsonObject job = job(text(application, "job"));
        notifications.add(obj("_id", newId(), "user", text(application, "user"), "type", "application", "job", text(job, "_id"),
                "status", text(application, "status"), "title", job.get("title"), "message", obj("en", en, "ar", ar),
                "source", text(application, "provider"), "createdAt", now(), "read", false));
    }

    private Object myApplications(Call call) {
        String userId = text(call.user(), "_id"), status = call.query("status");
        JsonArray list = new JsonArray();
        List<JsonObject> own = applicationsFor(userId, null);
        for (int i = own.size() - 1; i >= 0; i--) {
            JsonObject application = own.get(i);
            if (status != null && !status.equalsIgnoreCase(text(application, "status"))) continue;
            list.add(obj("_id", text(application, "_id"), "status", text(application, "status"), "createdAt", text(application, "createdAt"),
                    "job", summary(job(text(application, "job")))));
        }
        return ok(list);
    }

    private JsonObject application(String id) {
        JsonObject application = find(applications, "_id", id);
        if (application == null) throw new ApiException(404, "Application not found");
        return application;
    }

    /** The seeker accepts or declines an offer; only a shortlisted application has one. */
    private Object answerOffer(Call call) {
        JsonObject user = call.user(), application = application(call.path(1));
        if (!text(user, "_id").equals(text(application, "user"))) throw new ApiException(403, "Not allowed for this user");
        String status = call.required("status").toLowerCase(Locale.ROOT), previous = call.field("prevStatus");
        if (!SEEKER_ANSWERS.contains(status)) throw new ApiException(400, "Unknown status " + status);
        if (!"shortlisted".equals(text(application, "status")) || (previous != null && !previous.equalsIgnoreCase(text(application, "status"))))
            throw new ApiException(409, "The application is " + text(application, "status") + " and can't be " + status);
        application.addProperty("status", status);
        application.addProperty("updatedAt", now());
        JsonObject job = job(text(application, "job"));
        JsonObject jobView = detail(job, user, call);
        jobView.addProperty("provider", text(application, "provider"));
        return ok(obj("_id", text(application, "_id"), "status", status, "createdAt", text(application, "createdAt"),
                "provider", provider(job, false), "job", jobView), "Application " + status);
    }

    /** The employer's side, which the app doesn't have: shortlist, reject, ... an application. */
    private Object employerDecision(Call call) {
        JsonObject application = application(call.path(1));
        String status = call.query("status") != null ? call.query("status") : call.required("status");
        if (!List.of("applied", "shortlisted", "rejected").contains(status)) throw new ApiException(400, "Unknown status " + status);
        application.addProperty("status", status);
        application.addProperty("updatedAt", now());
        notify(application, "Your application is " + status, "تم تحديث حالة طلبك");
        return ok(application, "Application " + status);
    }

    /** The academy's side, which the app doesn't have: tells every seeker of an article. */
    private Object announceArticle(Call call) {
        JsonObject article = find(server.data.getAsJsonArray("articles"), "_id", call.path(1));
        if (article == null) throw new ApiException(404, "Article not found");
        for (JsonObject user : server.accounts.users.values())
            notifications.add(obj("_id", newId(), "user", text(user, "_id"), "type", "article", "articleId", text(article, "_id"), "title",
                    article.get("title"), "message", obj("en", "New in the academy", "ar", "جديد في الأكاديمية"), "createdAt", now(), "read", false));
        return ok(obj("notified", server.accounts.users.size()), "Article announced");
    }

    // ---- bookmarks and visits ----

    /** Bookmarks (token) and visits (no token): {jobId, userId, isDelete}; one entry per user and job. */
    private Object mark(Call call, JsonArray marks, boolean bookmark) {
        String userId = call.required("userId"), jobId = text(job(call.required("jobId")), "_id");
        if (bookmark && !text(call.user(), "_id").equals(userId)) throw new ApiException(403, "Not allowed for this user");
        server.accounts.user(userId);
        String key = userId + "/" + jobId;
        JsonObject entry = find(marks, "key", key);
        if (entry == null) entry = obj("_id", newId(), "key", key, "user", userId, "jobid", jobId);
        marks.remove(entry);
        boolean delete = flag(call.body, "isDelete");
        entry.addProperty("isDeleted", delete);
        entry.addProperty("active", !delete);
        entry.addProperty("updatedAt", now());
        if (!delete) marks.add(entry);
        JsonObject data = entry.deepCopy();
        data.remove("key");
        return ok(data, delete ? "Removed" : "Saved");
    }

    private Object markedJobs(Call call, JsonArray marks) {
        String userId = call.query("userId");
        if (userId == null) throw new ApiException(400, "userId is required");
        server.accounts.user(userId);
        JsonArray list = new JsonArray();
        for (int i = marks.size() - 1; i >= 0; i--) {
            JsonObject entry = marks.get(i).getAsJsonObject();
            if (!userId.equals(text(entry, "user"))) continue;
            list.add(obj("_id", text(entry, "_id"), "user", userId, "isDeleted", false, "jobid", summary(job(text(entry, "jobid")))));
        }
        return page(list, call.queryInt("skip", 0), call.queryInt("limit", 20));
    }

    // ---- recommendations, alerts, notifications ----

    /**
     * Open jobs in the user's preferred categories (or the alert's), not applied for and not dismissed;
     * for an alert, within the settings' radius of its place [lat, lng] and asking no more years than its experience.
     */
    private List<JsonObject> recommended(JsonObject user, JsonObject alert) {
        String userId = text(user, "_id");
        Set<String> categories = new HashSet<>();
        (alert != null ? array(alert, "category") : array(user, "favCategory")).forEach(id -> categories.add(id.getAsString()));
        String keyword = alert == null ? null : text(alert, "title");
        JsonArray place = alert == null ? new JsonArray() : array(alert, "location");
        double reach = server.data.getAsJsonObject("settings").getAsJsonObject("settings").get("radius").getAsDouble();
        JsonElement years = alert == null ? null : alert.get("experience");
        Set<String> skipped = applicationsFor(userId, null).stream().map(application -> text(application, "job")).collect(Collectors.toSet());
        dismissals.forEach(dismissal -> {
            if (userId.equals(text(dismissal.getAsJsonObject(), "user"))) skipped.add(text(dismissal.getAsJsonObject(), "job"));
        });
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject job : jobs) {
            if (!"open".equals(text(job, "status")) || skipped.contains(text(job, "_id"))) continue;
            if (place.size() == 2 && distanceKm(place.get(0).getAsDouble(), place.get(1).getAsDouble(), lat(job), lng(job)) > reach) continue;
            if (years != null && !years.isJsonNull() && job.get("experience").getAsInt() > years.getAsInt()) continue;
            boolean inCategory = categories.isEmpty() || categories.contains(text(job, "category")) || categories.contains(text(job, "industry"));
            boolean named = keyword != null && (BackendServer.localized(job.get("title"), "en") + " " + text(job, "designation"))
                    .toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
            if (alert == null ? inCategory : (!categories.isEmpty() && inCategory) || named) found.add(job);
        }
        return found;
    }

    /** RecommendedJob. */
    private JsonObject recommendedJob(JsonObject job, JsonObject user) {
        JsonObject company = company(job);
        String id = text(job, "_id");
        JsonArray marks = new JsonArray();
        if (find(bookmarks, "key", text(user, "_id") + "/" + id) != null) marks.add(obj("isDeleted", false, "jobid", id));
        JsonObject recommended = obj("company", text(company, "name"), "orgimage", text(company, "logoUrl"), "bookmarks", marks,
                "orgdetails", List.of(obj("_id", text(company, "_id"), "name", text(company, "name"), "logoUrl", text(company, "logoUrl"))),
                "salary", text(job, "salaryRange") != null ? text(job, "salaryRange") : text(job, "salary"));
        for (String key : List.of("_id", "jobId", "title", "city", "country", "currency", "publishDate", "salaryPaidOn", "status"))
            recommended.add(key, job.get(key));
        return recommended;
    }

    private JsonObject ownAlert(JsonObject user, String id) {
        JsonObject alert = find(alerts, "_id", id);
        if (alert == null || !text(user, "_id").equals(text(alert, "userId"))) throw new ApiException(404, "Alert not found");
        return alert;
    }

    /** JobAlertrequest {title, category[], location[lat, lng], frequency (days), experience}. */
    private Object saveAlert(Call call, JsonObject alert) {
        JsonObject user = call.user();
        String title = call.required("title"), frequency = call.required("frequency");
        if (!frequency.matches("\\d+")) throw new ApiException(400, "frequency must be a number of days");
        boolean created = alert == null;
        if (created) alerts.add(alert = obj("_id", newId(), "userId", text(user, "_id"), "isActive", true, "createdAt", now()));
        alert.addProperty("title", title);
        alert.addProperty("frequency", Integer.parseInt(frequency));
        alert.add("category", call.body.has("category") ? call.body.get("category") : new JsonArray());
        alert.add("location", call.body.has("location") ? call.body.get("location") : new JsonArray());
        alert.add("experience", call.body.get("experience"));
        return ok(alert, created ? "Alert created" : "Alert updated");
    }

    private Object notificationCount(Call call) {
        JsonObject user = call.user();
        String userId = text(user, "_id");
        int unread = 0;
        for (JsonElement notification : notifications)
            if (userId.equals(text(notification.getAsJsonObject(), "user")) && !flag(notification.getAsJsonObject(), "read")) unread++;
        JsonObject announcement = server.data.getAsJsonObject("announcement");
        boolean show = announcement != null && flag(announcement, "isActive") && !announcementsRead.contains(userId + "/" + text(announcement, "_id"));
        return ok(obj("notificationCount", unread, "jobRecommendationcount", recommended(user, null).size(), "announcement", show ? announcement : null));
    }
}
