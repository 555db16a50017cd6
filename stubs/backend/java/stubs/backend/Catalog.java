/*
 * Part of the backend stand-in (see BackendServer): what is read from the seed file (settings,
 * countries, companies and designations, articles, services and their packages, places for the
 * Places web API), the transactions for a package (a billing stand-in:
 * no payment is taken, every order stays unpaid; its page leads back to the app's cancel address)
 * and what a paid order gives (expiry, job credits left, the services held on the profile),
 * the billing history and employer sign-in web pages and the reCAPTCHA verify stand-in.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static stubs.backend.BackendServer.API;
import stubs.backend.BackendServer.ApiException;
import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.Raw;
import static stubs.backend.BackendServer.find;
import static stubs.backend.BackendServer.localized;
import static stubs.backend.BackendServer.newId;
import static stubs.backend.BackendServer.now;
import static stubs.backend.BackendServer.obj;
import static stubs.backend.BackendServer.ok;
import static stubs.backend.BackendServer.text;

final class Catalog {

    private final BackendServer server;
    private final JsonArray transactions = new JsonArray();

    Catalog(BackendServer server) {
        this.server = server;
        JsonObject data = server.data;
        for (JsonElement article : data.getAsJsonArray("articles")) {
            JsonObject a = article.getAsJsonObject();
            long days = a.has("publishedDaysAgo") ? a.remove("publishedDaysAgo").getAsLong() : 0;
            a.addProperty("publishDate", BackendServer.iso(Instant.now().minus(Duration.ofDays(days))));
        }
        server.route("GET", API + "settings", call -> ok(withBase(data.get("settings"), call.base())));
        server.route("GET", API + "countries", call -> BackendServer.page(data.getAsJsonArray("countries"), 0, Integer.MAX_VALUE));
        server.route("GET", API + "company/list", call -> names(call, data.getAsJsonArray("companies"), "name"));
        server.route("GET", API + "designation/list", call -> names(call, data.getAsJsonArray("jobs"), "designation"));
        // The app sends its access token here (none when logged out) and, as on every call, the language
        // chosen on the phone in the lang header (NetworkModule); articles are open to all, so no token is checked.
        server.route("GET", API + "articles", this::articles);
        server.route("GET", API + "articles/([^/]+)", call -> {
            JsonObject article = find(data.getAsJsonArray("articles"), "_id", call.path(1));
            if (article == null) throw new ApiException(404, "Article not found");
            return ok(article(article, call.lang(), call.base()));
        });
        server.route("GET", API + "listServices", call -> {
            call.user();
            JsonArray types = new JsonArray();
            for (JsonElement type : data.getAsJsonArray("serviceTypes"))
                if (!packages(call.query("country"), text(type.getAsJsonObject(), "value")).isEmpty()) types.add(type);
            return ok(types);
        });
        server.route("GET", API + "seekerServices", call -> {
            JsonObject user = call.user();
            JsonArray list = new JsonArray();
            for (JsonElement item : packages(call.query("country"), call.query("filter"))) {
                JsonObject offer = item.getAsJsonObject().deepCopy();
                JsonObject paid = activeTransaction(user, text(offer, "_id"));
                offer.addProperty("activeService", paid != null);
                offer.addProperty("expiryDate", paid == null ? null : BackendServer.iso(Instant.parse(text(paid, "expiry"))));
                list.add(offer);
            }
            return BackendServer.page(list, 0, Integer.MAX_VALUE);
        });
        server.route("GET", API + "user/activeServices", call -> {
            JsonObject user = call.user();
            JsonArray active = new JsonArray();
            for (JsonElement offer : data.getAsJsonArray("packages")) {
                JsonObject paid = activeTransaction(user, text(offer.getAsJsonObject(), "_id"));
                if (paid != null) active.add(obj("_id", text(paid, "_id"), "activeService", true, "expiryDate", BackendServer.iso(Instant.parse(text(paid, "expiry"))),
                        "jobCreditsRemaining", creditsRemaining(paid, offer.getAsJsonObject()),
                        "name", text(offer.getAsJsonObject(), "name"), "type", text(offer.getAsJsonObject(), "type"), "service", offer));
            }
            return BackendServer.page(active, 0, Integer.MAX_VALUE);
        });
        server.route("POST", API + "seeker/transactions", this::order);
        server.route("GET", API + "seeker/transactions/service/([^/]+)", call -> {
            String userId = text(call.user(), "_id");
            for (int i = transactions.size() - 1; i >= 0; i--) {
                JsonObject transaction = transactions.get(i).getAsJsonObject();
                if (userId.equals(text(transaction, "user")) && call.path(1).equals(text(transaction, "service"))) return ok(transaction);
            }
            throw new ApiException(404, "No transaction for this service");
        });
        server.route("GET", "/_stub/payment/([^/]+)", call -> html("Payment", "<p>Payments are not taken by this stand-in. Order "
                + call.path(1) + " stays unpaid.</p><p><a href=\"" + call.base() + "api/v1/seeker/ccavenue/cancel?pageUrl=undefined\">Back to the app</a></p>"));
        // where the payment page sends the app back; the app then reads the order's status
        server.route("GET", API + "seeker/ccavenue/cancel", call -> html("Payment", "<p>Payment cancelled.</p>"));
        server.route("GET", "/seeker/payment-listing/([^/]+)", call -> {
            StringBuilder rows = new StringBuilder();
            for (JsonElement item : transactions) {
                JsonObject order = item.getAsJsonObject();
                if (call.path(1).equals(text(order, "user"))) rows.append("<tr><td>").append(text(order, "txnNo")).append("</td><td>")
                        .append(text(order, "serviceName")).append("</td><td>").append(text(order, "amount")).append(' ')
                        .append(text(order, "currency")).append("</td><td>").append(text(order, "status")).append("</td></tr>");
            }
            return html("Billing history", "<table>" + rows + "</table>");
        });
        server.route("GET", "/provider/sign-in", call -> html("Employer sign-in", "<p>Employers sign in and post jobs on the web portal,"
                + " which this stand-in does not serve.</p>"));
        server.route("GET", "/pages/([^/]+)", call -> {
            String page = text(data.getAsJsonObject("pages"), call.path(1));
            if (page == null) throw new ApiException(404, "Page not found");
            return html(call.path(1), page);
        });
        // Any key parameter goes unread in this stub, whereas Google's Place Autocomplete web
        // service answers REQUEST_DENIED without a valid key; predictions here carry only
        // place_id, description and types, without the structured_formatting and
        // matched_substrings the real service sends.
        server.route("GET", "/maps/api/place/autocomplete/json", call -> {
            if (call.query("input") == null) return obj("predictions", new JsonArray(), "status", "INVALID_REQUEST");
            JsonArray predictions = new JsonArray();
            for (JsonObject place : places(call.query("input"), call.query("types")))
                predictions.add(obj("place_id", text(place, "placeId"), "description", text(place, "name") + ", " + text(place, "address"),
                        "types", place.get("types")));
            return obj("predictions", predictions, "status", predictions.size() == 0 ? "ZERO_RESULTS" : "OK");
        });
        // No key is read here either, unlike Google's Place Details service, which refuses a
        // request without a valid key.
        server.route("GET", "/maps/api/place/details/json", call -> {
            JsonObject place = find(data.getAsJsonArray("places"), "placeId", call.query("placeid"));
            if (place == null) return obj("status", call.query("placeid") == null ? "INVALID_REQUEST" : "NOT_FOUND");
            return obj("status", "OK", "result", obj("place_id", text(place, "placeId"), "name", text(place, "name"),
                    "formatted_address", text(place, "name") + ", " + text(place, "address"), "types", place.get("types"),
                    "geometry", obj("location", obj("lat", place.get("lat"), "lng", place.get("lng")))));
        });
        server.route("GET", "/maps/api/place/sample.json", call -> data.getAsJsonArray("places"));
        server.route("POST", "/recaptcha/api/siteverify", call -> {
            // Any non-blank response token passes in this stub and the secret parameter is never
            // read, whereas Google's siteverify checks the token against the site's secret and
            // fails with error codes such as invalid-input-response or missing-input-secret; a
            // success reply here also lacks the hostname field Google returns.
            String token = call.query("response") != null ? call.query("response") : call.field("response");
            return token == null || token.isBlank() ? obj("success", false, "error-codes", new String[]{"missing-input-response"})
                    : obj("success", true, "challenge_ts", now());
        });
    }

    /** A job function or job category (settings jobFunctions / jobCategories) by id. */
    JsonObject category(String id) {
        JsonObject settings = server.data.getAsJsonObject("settings");
        JsonObject found = find(settings.getAsJsonArray("jobFunctions"), "_id", id);
        return found != null ? found : find(settings.getAsJsonArray("jobCategories"), "_id", id);
    }

    /** Seed text may name this server as {base}; it is replaced by the address the client used. */
    static JsonElement withBase(JsonElement element, String base) {
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString())
            return new JsonPrimitive(element.getAsString().replace("{base}", base));
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            element.getAsJsonArray().forEach(item -> copy.add(withBase(item, base)));
            return copy;
        }
        if (element.isJsonObject()) {
            JsonObject copy = new JsonObject();
            element.getAsJsonObject().entrySet().forEach(entry -> copy.add(entry.getKey(), withBase(entry.getValue(), base)));
            return copy;
        }
        return element;
    }

    /** CompanyDetail: the distinct names containing searchText. */
    private static JsonObject names(Call call, JsonArray items, String key) {
        String search = call.query("searchText") == null ? "" : call.query("searchText").toLowerCase(Locale.ROOT);
        Set<String> names = new LinkedHashSet<>();
        for (JsonElement item : items) {
            String name = text(item.getAsJsonObject(), key);
            if (name != null && name.toLowerCase(Locale.ROOT).contains(search)) names.add(name);
        }
        JsonObject reply = ok(names);
        reply.getAsJsonObject("meta").addProperty("total", names.size());
        return reply;
    }

    private static JsonObject article(JsonObject article, String lang, String base) {
        JsonObject view = obj("isDeleted", false);
        for (String key : new String[]{"_id", "category", "url", "urlType", "thumbnailUrl", "publishDate"}) view.add(key, withBase(article.get(key), base));
        for (String key : new String[]{"title", "description", "content"}) view.addProperty(key, localized(article.get(key), lang));
        return view;
    }

    private Object articles(Call call) {
        String category = call.query("category"), search = call.query("searchText");
        JsonArray list = new JsonArray();
        for (JsonElement item : server.data.getAsJsonArray("articles")) {
            JsonObject article = item.getAsJsonObject();
            if (category != null && !category.equals(text(article, "category"))) continue;
            if (search != null) {
                String haystack = (article.get("title") + " " + article.get("description")).toLowerCase(Locale.ROOT);
                if (!haystack.contains(search.toLowerCase(Locale.ROOT))) continue;
            }
            list.add(article(article, call.lang(), call.base()));
        }
        return ok(list);
    }

    private JsonArray packages(String country, String type) {
        JsonArray found = new JsonArray();
        for (JsonElement item : server.data.getAsJsonArray("packages")) {
            JsonObject offer = item.getAsJsonObject();
            if (BackendServer.flag(offer, "isActive") && (country == null || country.equalsIgnoreCase(text(offer, "country")))
                    && (type == null || type.equals(text(offer, "type")))) found.add(offer);
        }
        return found;
    }

    /**
     * What the user's paid, unexpired orders make true on the profile (UserDetailData): the flags
     * isCVReview, isVideoCVReview and isFeaturedProfile, and in seekerServices the status of each
     * review bought (CVReviewStatus, VideoCVReviewStatus), which stays "In review": no reviewer works here.
     */
    void heldServices(JsonObject user, JsonObject view) {
        List<JsonObject> paid = new ArrayList<>();
        for (JsonElement offer : server.data.getAsJsonArray("packages"))
            if (activeTransaction(user, text(offer.getAsJsonObject(), "_id")) != null) paid.add(offer.getAsJsonObject());
        JsonObject statuses = new JsonObject();
        for (String key : List.of("isCVReview", "isVideoCVReview", "isFeaturedProfile")) {
            boolean held = paid.stream().anyMatch(offer -> BackendServer.flag(offer, key));
            view.addProperty(key, held);
            if (held && !key.equals("isFeaturedProfile")) statuses.add(key.substring(2) + "Status", obj("en", "In review", "ar", "قيد المراجعة"));
        }
        view.add("seekerServices", statuses);
    }

    /** The package's job credits less the featured applications the user made since ordering it. */
    private String creditsRemaining(JsonObject paid, JsonObject offer) {
        long used = server.jobs.applicationsFor(text(paid, "user"), null).stream().filter(application -> BackendServer.flag(application, "isFeaturedProfile")
                && text(application, "createdAt").compareTo(text(paid, "createdAt")) >= 0).count();
        return String.valueOf(Math.max(0, offer.get("jobCredits").getAsLong() - used));
    }

    /** A paid, unexpired order; the billing stand-in never marks one paid, so there is none. */
    private JsonObject activeTransaction(JsonObject user, String service) {
        for (JsonElement item : transactions) {
            JsonObject transaction = item.getAsJsonObject();
            if (text(user, "_id").equals(text(transaction, "user")) && service.equals(text(transaction, "service"))
                    && "success".equals(text(transaction, "status")) && Instant.parse(text(transaction, "expiry")).isAfter(Instant.now()))
                return transaction;
        }
        return null;
    }

    /** An order for a package: recorded unpaid, with the address of the (stand-in) payment page. */
    private Object order(Call call) {
        JsonObject user = call.user();
        JsonObject offer = find(server.data.getAsJsonArray("packages"), "_id", call.required("service"));
        if (offer == null || !BackendServer.flag(offer, "isActive")) throw new ApiException(404, "Service not found");
        String id = newId();
        transactions.add(obj("_id", id, "txnNo", "TXN" + id.substring(16).toUpperCase(Locale.ROOT), "user", text(user, "_id"),
                "service", text(offer, "_id"), "serviceName", text(offer, "name"), "amount", offer.get("amount"), "currency", text(offer, "currency"),
                "paymentMode", call.field("paymentMode"), "country", call.query("country"), "address", call.query("address"),
                "status", "unpaid", "createdAt", now(), "updatedAt", now()));
        return obj("data", obj("url", call.base() + "_stub/payment/" + id, "service", offer, "amount", offer.get("amount"),
                "currency", text(offer, "currency"), "expiry", null, "posts", offer.get("jobCredits")), "meta", obj("code", 200, "timestamp", now()));
    }

    /** Places whose name or address has a word starting with the input; "(cities)" keeps localities. */
    private java.util.List<JsonObject> places(String input, String types) {
        String needle = input.trim().toLowerCase(Locale.ROOT);
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement item : server.data.getAsJsonArray("places")) {
            JsonObject place = item.getAsJsonObject();
            if ("(cities)".equals(types) && !place.getAsJsonArray("types").contains(new JsonPrimitive("locality"))) continue;
            String words = " " + (text(place, "name") + " " + text(place, "address")).toLowerCase(Locale.ROOT).replaceAll("[,-]", " ");
            if (needle.isEmpty() || words.contains(" " + needle)) found.add(place);
        }
        return found;
    }

    private static Raw html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body + "</body></html>";
        return new Raw(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }
}
