/*
 * Part of the backend stand-in (see BackendServer): seeker accounts. Registration by phone, OTPs
 * (generated per request and printed to the server log, where a person reads them), login with a
 * stored password hash, expiring access tokens and refresh tokens, the profile document behind
 * users/{id} with its education, work history and files, device tokens and contact messages; and
 * the media the seed names ({base}files/<folder>/<name>), shipped in stubs/backend/files.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.spec.KeySpec;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.stream.Stream;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import static stubs.backend.BackendServer.API;
import stubs.backend.BackendServer.ApiException;
import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.Raw;
import static stubs.backend.BackendServer.array;
import static stubs.backend.BackendServer.find;
import static stubs.backend.BackendServer.flag;
import static stubs.backend.BackendServer.metaReply;
import static stubs.backend.BackendServer.newId;
import static stubs.backend.BackendServer.now;
import static stubs.backend.BackendServer.obj;
import static stubs.backend.BackendServer.ok;
import static stubs.backend.BackendServer.text;

final class Accounts {

    private record Grant(String userId, Instant expires) {
    }

    /** Profile keys a client may not write through users/{id}. */
    private static final Set<String> PROTECTED = Set.of("_id", "userType", "createdAt", "updatedAt", "isPhoneVerified",
            "isEmailVerified", "accessToken", "refreshToken", "profStrength", "hasApplied", "isDeleted", "password");

    private final BackendServer server;
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, Grant> accessTokens = new LinkedHashMap<>();
    private final Map<String, Grant> refreshTokens = new LinkedHashMap<>();
    private final Map<String, Raw> files = new LinkedHashMap<>();
    final JsonArray messages = new JsonArray();

    Accounts(BackendServer server) {
        this.server = server;
        server.route("POST", API + "login", this::login);
        server.route("POST", API + "users", this::register);
        server.route("PUT", API + "verify/([^/]+)", this::verify);
        server.route("GET", API + "resendOTP/([^/]+)", this::resendOtp);
        server.route("PUT", API + "forgotPassword", this::forgotPassword);
        server.route("PUT", API + "(?:adduserData|resetPassword)/([^/]+)", this::setUpAccount);
        server.route("PUT", API + "refreshToken", this::refreshToken);
        server.route("PUT", API + "changePassword/([^/]+)", this::changePassword);
        server.route("GET", API + "users/([^/]+)", call -> ok(view(owner(call, 1))));
        server.route("PUT", API + "users/([^/]+)", this::updateProfile);
        server.route("PUT", API + "deleteusers/([^/]+)", this::deleteUser);
        server.route("POST", API + "files", this::uploadFile);
        server.route("PUT", API + "files", this::deleteFile);
        server.route("GET", "/files/([^/]+)/([^/]*)", call -> {
            Raw file = files.getOrDefault(call.path(1), files.get(call.path(1) + "/" + call.path(2)));
            if (file == null) throw new ApiException(404, "File not found");
            return new Raw(200, file.contentType().replaceAll(";.*", ""), file.body());
        });
        server.route("POST", API + "education", this::addEducation);
        server.route("DELETE", API + "education/([^/]+)", this::removeEducation);
        server.route("GET", API + "organizations", call -> {
            call.user();
            JsonArray organizations = new JsonArray();
            for (JsonElement company : server.data.getAsJsonArray("companies")) {
                JsonObject c = company.getAsJsonObject();
                organizations.add(obj("_id", text(c, "_id"), "name", text(c, "name"), "address", text(c, "address")));
            }
            return ok(organizations);
        });
        server.route("POST", API + "workhistories", call -> saveWorkHistory(call, null));
        server.route("PUT", API + "workhistories/([^/]+)", call -> saveWorkHistory(call, call.path(1)));
        server.route("DELETE", API + "workhistories/([^/]+)", this::deleteWorkHistory);
        server.route("POST", API + "registerDevice", call -> {
            JsonArray devices = array(call.user(), "$devices");
            String device = call.required("deviceId");
            if (find(devices, "deviceId", device) == null) devices.add(obj("deviceId", device, "type", call.field("type"), "createdAt", now()));
            return metaReply("Device registered");
        });
        server.route("POST", API + "messages", call -> {
            JsonObject user = call.user(), message = call.body.deepCopy();
            call.required("message");
            message.addProperty("_id", newId());
            message.addProperty("user", text(user, "_id"));
            message.addProperty("createdAt", now());
            messages.add(message);
            System.out.println("[backend] contact message: " + message);
            return metaReply("Message sent");
        });
    }

    /** Keeps the files under folder (the seed's media) as files/<folder>/<name>, beside the uploads. */
    void addSeedFiles(Path folder) throws IOException {
        if (!Files.isDirectory(folder)) return;
        try (Stream<Path> found = Files.walk(folder)) {
            for (Path file : found.filter(Files::isRegularFile).toList())
                files.put(folder.relativize(file).toString(), new Raw(200, URLConnection.guessContentTypeFromName(file.toString()), Files.readAllBytes(file)));
        }
    }

    // ---- tokens ----

    JsonObject userForAccessToken(String token) {
        Grant grant = accessTokens.get(token);
        if (grant == null || grant.expires.isBefore(Instant.now())) {
            throw new ApiException(401, grant == null ? "Invalid access token" : "Access token expired");
        }
        JsonObject user = users.get(grant.userId);
        if (user == null || flag(user, "$deleted")) throw new ApiException(401, "User no longer exists");
        return user;
    }

    private JsonObject issueTokens(JsonObject user) {
        String access = BackendServer.randomToken(), refresh = BackendServer.randomToken(), id = text(user, "_id");
        accessTokens.put(access, new Grant(id, Instant.now().plus(server.accessTokenLifetime)));
        refreshTokens.put(refresh, new Grant(id, Instant.now().plus(server.refreshTokenLifetime)));
        return obj("_id", id, "accessToken", access, "refreshToken", refresh);
    }

    private void revokeTokens(String userId) {
        accessTokens.values().removeIf(grant -> grant.userId.equals(userId));
        refreshTokens.values().removeIf(grant -> grant.userId.equals(userId));
    }

    private Object refreshToken(Call call) {
        Grant grant = refreshTokens.remove(call.required("refreshToken"));
        if (grant == null || grant.expires.isBefore(Instant.now()) || !grant.userId.equals(call.field("user")))
            throw new ApiException(401, "Refresh token expired");
        JsonObject user = users.get(grant.userId);
        if (user == null || flag(user, "$deleted")) throw new ApiException(401, "User no longer exists");
        return ok(issueTokens(user), "Token refreshed");
    }

    /** The user named by path group, who must be the one the access token belongs to. */
    JsonObject owner(Call call, int group) {
        JsonObject user = call.user();
        if (!text(user, "_id").equals(call.path(group))) throw new ApiException(403, "Not allowed for this user");
        return user;
    }

    // ---- registration, OTP, login, passwords ----

    private static String phoneCode(String code) {
        return code == null ? null : code.replace("+", "").trim();
    }

    /** A live (not deleted) user by id, e-mail or phone number. */
    JsonObject lookup(String key) {
        if (key == null) return null;
        for (JsonObject user : users.values()) {
            if (flag(user, "$deleted")) continue;
            if (key.equals(text(user, "_id")) || key.equalsIgnoreCase(text(user, "email")) || key.equals(text(user, "phone"))
                    || key.replace("+", "").equals(text(user, "phoneCode") + text(user, "phone"))) return user;
        }
        return null;
    }

    private JsonObject byPhone(String phone, String code) {
        for (JsonObject user : users.values())
            if (!flag(user, "$deleted") && phone.equals(text(user, "phone")) && phoneCode(code).equals(text(user, "phoneCode"))) return user;
        return null;
    }

    private JsonObject byEmail(String email) {
        for (JsonObject user : users.values())
            if (!flag(user, "$deleted") && email.equalsIgnoreCase(text(user, "email"))) return user;
        return null;
    }

    /** A live user by id; 404 for an unknown or deleted one. */
    JsonObject user(String id) {
        JsonObject user = users.get(id);
        if (user == null || flag(user, "$deleted")) throw new ApiException(404, "User not found");
        return user;
    }

    private void sendOtp(JsonObject user, String purpose) {
        String target = purpose.equals("email") || (purpose.equals("forgot") && "email".equals(text(user, "$forgotBy")))
                ? text(user, "email") : "+" + text(user, "phoneCode") + " " + text(user, "phone");
        JsonObject otp = obj("code", BackendServer.otpCode(), "purpose", purpose, "sentTo", target,
                "expires", Instant.now().plus(server.otpLifetime).toString());
        user.add("$otp", otp);
        System.out.println("[backend] OTP " + text(otp, "code") + " for user " + text(user, "_id") + " (" + purpose + ") sent to " + target);
    }

    JsonObject pendingOtp(String userKey) {
        JsonObject user = lookup(userKey);
        JsonElement otp = user == null ? null : user.get("$otp");
        return otp == null || Instant.parse(text(otp.getAsJsonObject(), "expires")).isBefore(Instant.now()) ? null : otp.getAsJsonObject();
    }

    private Object register(Call call) {
        String phone = call.required("phone"), code = phoneCode(call.required("phoneCode"));
        String key = text(server.data, "registrationHmacKey");
        if (key != null && !hmac(key, phone).equalsIgnoreCase(String.valueOf(call.field("token"))))
            throw new ApiException(403, "Invalid registration token");
        JsonObject user = byPhone(phone, code);
        if (user != null && user.has("$password")) throw new ApiException(409, "This mobile number is already registered");
        if (user == null) {
            user = obj("_id", newId(), "userType", "seeker", "name", "", "email", "", "phone", phone, "phoneCode", code,
                    "isPhoneVerified", false, "isEmailVerified", false, "sendMail", true, "profileVisibility", false,
                    "isFresher", false, "drivingLicense", false, "aboutMe", "", "profilePic", "", "pdfUrl", "", "certificateUrl", "",
                    "createdAt", now(), "updatedAt", now());
            users.put(text(user, "_id"), user);
        }
        sendOtp(user, "reg");
        return ok(obj("_id", text(user, "_id"), "phone", phone, "phoneCode", code, "userType", "seeker",
                "email", text(user, "email"), "createdAt", text(user, "createdAt"), "updatedAt", text(user, "updatedAt")), "OTP sent");
    }

    private Object resendOtp(Call call) {
        JsonObject user = user(call.path(1));
        String type = call.query("type") == null ? "reg" : call.query("type");
        if (!List.of("reg", "phone", "email", "forgot").contains(type)) throw new ApiException(400, "Unknown OTP type");
        if (type.equals("email") && text(user, "email").isEmpty()) throw new ApiException(400, "No e-mail address to verify");
        if (type.equals("forgot") && !user.has("$forgotBy")) user.addProperty("$forgotBy", "phone");
        sendOtp(user, type);
        return obj("meta", BackendServer.meta(200, "OTP sent"));
    }

    private Object verify(Call call) {
        JsonObject user = user(call.path(1));
        String code = call.required("verifyCode");
        JsonObject otp = pendingOtp(call.path(1));
        if (otp == null) throw new ApiException(400, "Verification code expired, please request a new one");
        if (!text(otp, "code").equals(code)) throw new ApiException(400, "Invalid verification code");
        String purpose = text(otp, "purpose");
        user.remove("$otp");
        switch (purpose) {
            case "reg" -> {
                user.addProperty("isPhoneVerified", true);
                user.addProperty("$setup", true);
            }
            case "phone" -> user.addProperty("isPhoneVerified", true);
            case "email" -> user.addProperty("isEmailVerified", true);
            default -> user.addProperty("$setup", true);
        }
        user.addProperty("updatedAt", now());
        return ok(view(user), "Verified");
    }

    /** adduserData: name, e-mail, categories and password after registration; or the new password after forgot. */
    private Object setUpAccount(Call call) {
        JsonObject user = user(call.path(1));
        if (!flag(user, "$setup")) throw new ApiException(403, "Verify the OTP first");
        String password = call.required("password");
        if (!password.equals(call.field("cPassword"))) throw new ApiException(400, "Passwords do not match");
        String email = call.field("email");
        if (email != null && !email.isBlank()) {
            JsonObject other = byEmail(email.trim());
            if (other != null && other != user) throw new ApiException(409, "This e-mail address is already registered");
            if (!email.trim().equalsIgnoreCase(text(user, "email"))) user.addProperty("isEmailVerified", false);
            user.addProperty("email", email.trim().toLowerCase());
        }
        for (String key : List.of("name", "dob", "favCategory", "experience"))
            if (call.body.has(key) && !call.body.get(key).isJsonNull())
                user.add(key, key.equals("dob") && call.body.get(key).isJsonPrimitive() ? isoDate(call.body.get(key).getAsString()) : call.body.get(key));
        if (user.has("$password")) revokeTokens(text(user, "_id"));
        user.addProperty("$password", hash(password, null));
        user.remove("$setup");
        user.remove("$forgotBy");
        user.addProperty("updatedAt", now());
        return ok(view(user), "Account saved");
    }

    private Object forgotPassword(Call call) {
        String email = call.field("email");
        JsonObject user = email != null ? byEmail(email.trim()) : byPhone(call.required("phone"), call.required("phoneCode"));
        if (user == null || !user.has("$password")) throw new ApiException(404, "No account found for these details");
        user.addProperty("$forgotBy", email != null ? "email" : "phone");
        sendOtp(user, "forgot");
        return ok(obj("_id", text(user, "_id")), "Verification code sent");
    }

    private Object login(Call call) {
        String email = call.field("email");
        JsonObject user = email != null ? byEmail(email.trim()) : byPhone(call.required("phone"), call.required("phoneCode"));
        if (user == null || !user.has("$password")) throw new ApiException(404, "No account found for these details");
        if (!hash(call.required("password"), text(user, "$password")).equals(text(user, "$password")))
            throw new ApiException(401, "Incorrect password");
        if (call.header("deviceId") != null) user.addProperty("$deviceId", call.header("deviceId"));
        JsonObject data = view(user);
        issueTokens(user).entrySet().forEach(entry -> data.add(entry.getKey(), entry.getValue()));
        return ok(data, "Logged in");
    }

    private Object changePassword(Call call) {
        JsonObject user = owner(call, 1);
        if (!hash(call.required("oPassword"), text(user, "$password")).equals(text(user, "$password")))
            throw new ApiException(400, "The current password is incorrect");
        String password = call.required("password");
        if (!password.equals(call.field("cPassword"))) throw new ApiException(400, "Passwords do not match");
        user.addProperty("$password", hash(password, null));
        return ok(obj("_id", text(user, "_id"), "name", text(user, "name"), "email", text(user, "email")), "Password changed");
    }

    private Object deleteUser(Call call) {
        JsonObject user = owner(call, 1);
        if (!flag(call.body, "isDeleted")) throw new ApiException(400, "isDeleted must be true");
        user.addProperty("$deleted", true);
        revokeTokens(text(user, "_id"));
        return obj("meta", BackendServer.meta(200, "Account deleted"));
    }

    /** PBKDF2 of the password; stored as salt:hash. With a stored value, hashes with its salt. */
    private static String hash(String password, String stored) {
        try {
            byte[] salt = new byte[16];
            if (stored == null) new java.security.SecureRandom().nextBytes(salt);
            else salt = Base64.getDecoder().decode(stored.substring(0, stored.indexOf(':')));
            KeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10000, 256);
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
            return Base64.getEncoder().encodeToString(salt) + ":" + Base64.getEncoder().encodeToString(hash);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The registration token the app sends: HMAC-SHA1 of the phone number, lower-case hex. */
    private static String hmac(String key, String message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(message.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- profile ----

    private Object updateProfile(Call call) {
        JsonObject user = owner(call, 1);
        JsonObject body = call.body;
        String email = text(body, "email");
        if (email != null && !email.trim().equalsIgnoreCase(text(user, "email"))) {
            JsonObject other = byEmail(email.trim());
            if (other != null && other != user) throw new ApiException(409, "This e-mail address is already registered");
            user.addProperty("email", email.trim().toLowerCase());
            user.addProperty("isEmailVerified", false);
            sendOtp(user, "email");
        }
        String phone = text(body, "phone"), code = phoneCode(text(body, "phoneCode"));
        if (phone != null && (!phone.equals(text(user, "phone")) || (code != null && !code.equals(text(user, "phoneCode"))))) {
            JsonObject other = byPhone(phone, code == null ? text(user, "phoneCode") : code);
            if (other != null && other != user) throw new ApiException(409, "This mobile number is already registered");
            user.addProperty("phone", phone);
            if (code != null) user.addProperty("phoneCode", code);
            user.addProperty("isPhoneVerified", false);
            sendOtp(user, "phone");
        }
        for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
            String key = entry.getKey();
            JsonElement value = entry.getValue();
            if (PROTECTED.contains(key) || key.startsWith("$") || key.equals("email") || key.equals("phone") || key.equals("phoneCode")) continue;
            if (key.equals("pdfUrl") && value.isJsonArray())
                value = BackendServer.tree(value.getAsJsonArray().size() == 0 ? "" : value.getAsJsonArray().get(0).getAsString());
            if (key.equals("favCategory") && value.isJsonArray()) {
                JsonArray ids = new JsonArray();
                for (JsonElement item : value.getAsJsonArray())
                    ids.add(item.isJsonObject() ? text(item.getAsJsonObject(), item.getAsJsonObject().has("categoryId") ? "categoryId" : "_id") : item.getAsString());
                value = ids;
            }
            if ((key.equals("dob") || key.equals("joinDate")) && value.isJsonPrimitive()) value = isoDate(value.getAsString());
            user.add(key, value);
        }
        user.addProperty("updatedAt", now());
        return obj("meta", BackendServer.meta(200, "Profile updated"));
    }

    /**
     * A date as the app sends it (Date.toString() in a form, Gson's default date text in JSON, or
     * ISO), kept as the ISO time a server answers with; text that is no date is kept as sent.
     */
    private static JsonElement isoDate(String text) {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        for (String pattern : List.of("EEE MMM dd HH:mm:ss zzz yyyy", "MMM d, yyyy, h:mm:ss a", "MMM d, yyyy h:mm:ss a", "yyyy-MM-dd'T'HH:mm:ss.SSSX")) {
            try {
                return BackendServer.tree(iso.format(new SimpleDateFormat(pattern, Locale.US).parse(text.replace('\u202f', ' '))));
            } catch (ParseException e) {
                // next form
            }
        }
        return BackendServer.tree(text);
    }

    /** The profile as the app parses it (UserDetail, KSCUserProfileResponse.UserDetailData). */
    JsonObject view(JsonObject user) {
        JsonObject view = new JsonObject();
        user.entrySet().stream().filter(entry -> !entry.getKey().startsWith("$")).forEach(entry -> view.add(entry.getKey(), entry.getValue().deepCopy()));
        for (String key : List.of("workHistory", "newEducation", "education", "otherSkills", "keySkills", "interest",
                "languagesKnown", "favLocation", "videoCV")) array(view, key);
        JsonArray categories = new JsonArray();
        for (JsonElement id : array(user, "favCategory")) {
            JsonObject category = server.catalog.category(id.getAsString());
            categories.add(obj("_id", id, "categoryId", id, "name", category == null ? null : category.get("name")));
        }
        view.add("favCategory", categories);
        JsonArray locations = new JsonArray();
        for (JsonElement item : array(view, "favLocation")) {
            JsonObject location = item.getAsJsonObject();
            String name = text(location, "countryName");
            locations.add(obj("location", location.has("loc") ? location.get("loc") : location.get("location"),
                    "locationName", location.has("locationName") ? location.get("locationName") : obj("en", name, "ar", name)));
        }
        view.add("favLocation", locations);
        JsonArray skills = new JsonArray();
        for (JsonElement skill : array(view, "otherSkills"))
            skills.add(skill.isJsonObject() ? skill : obj("en", skill.getAsString(), "ar", skill.getAsString()));
        view.add("otherSkills", skills);
        view.addProperty("hasApplied", server.jobs.hasApplied(text(user, "_id")));
        view.addProperty("profStrength", profileStrength(view));
        server.catalog.heldServices(user, view);
        return view;
    }

    /** Share, in percent, of the profile sections that are filled in. */
    private static int profileStrength(JsonObject view) {
        List<Boolean> filled = new ArrayList<>();
        for (String key : List.of("name", "email", "dob", "gender", "nationality", "aboutMe", "profilePic", "pdfUrl"))
            filled.add(text(view, key) != null && !text(view, key).isBlank());
        filled.add(flag(view, "isFresher") || array(view, "workHistory").size() > 0);
        for (String key : List.of("newEducation", "otherSkills", "favCategory")) filled.add(array(view, key).size() > 0);
        return (int) Math.round(100.0 * filled.stream().filter(Boolean::booleanValue).count() / filled.size());
    }

    // ---- files, education, work history ----

    private Object uploadFile(Call call) {
        call.user();
        if (call.files.isEmpty()) throw new ApiException(400, "No file in the request");
        JsonArray uploaded = new JsonArray();
        call.files.values().forEach(file -> {
            String id = newId(), name = file.contentType().replaceAll(".*;", "");
            files.put(id, file);
            String url = call.base() + "files/" + id + "/" + java.net.URLEncoder.encode(name, StandardCharsets.UTF_8);
            uploaded.add(obj("url", url, "fileType", file.contentType().replaceAll(";.*", "")));
        });
        return ok(uploaded, "File uploaded");
    }

    /** PUT files {field, type, _id, url}: removes the file and clears it from the profile field. */
    private Object deleteFile(Call call) {
        JsonObject user = call.user();
        if (!text(user, "_id").equals(call.field("_id"))) throw new ApiException(403, "Not allowed for this user");
        String url = call.required("url"), field = call.required("field");
        switch (field) {
            case "profilePic", "pdfUrl" -> user.addProperty(field, "");
            case "certificates", "certificateUrl" -> user.addProperty("certificateUrl", "");
            case "videoCV" -> BackendServer.removeIf(array(user, "videoCV"), video -> url.equals(text(video, "url")));
            default -> throw new ApiException(400, "Unknown field " + field);
        }
        files.remove(url.replaceAll(".*/files/([^/]+)/.*", "$1"));
        return metaReply("File deleted");
    }

    private Object addEducation(Call call) {
        JsonObject user = call.user();
        call.required("name");
        JsonObject education = obj("_id", newId());
        for (String key : List.of("name", "courseType", "specialization", "institution", "description")) education.add(key, call.body.get(key));
        array(user, "newEducation").add(education);
        return obj("meta", BackendServer.meta(200, "Education added"));
    }

    private Object removeEducation(Call call) {
        JsonArray list = array(call.user(), "newEducation");
        if (!BackendServer.removeIf(list, item -> call.path(1).equals(text(item, "_id"))))
            throw new ApiException(404, "Education not found");
        return obj("meta", BackendServer.meta(200, "Education removed"));
    }

    private Object saveWorkHistory(Call call, String id) {
        JsonObject user = call.user();
        JsonArray history = array(user, "workHistory");
        JsonObject entry = id == null ? obj("_id", newId(), "user", text(user, "_id"), "isRated", false) : find(history, "_id", id);
        if (entry == null) throw new ApiException(404, "Work history not found");
        if (id == null && (call.field("role") == null || call.field("organizationName") == null))
            throw new ApiException(400, "role and organizationName are required");
        call.body.entrySet().forEach(field -> {
            if (!field.getKey().equals("_id") && !field.getKey().equals("user")) entry.add(field.getKey(), field.getValue());
        });
        if (id == null) history.add(entry);
        return ok(entry, id == null ? "Work history added" : "Work history updated");
    }

    private Object deleteWorkHistory(Call call) {
        JsonArray history = array(call.user(), "workHistory");
        JsonObject entry = find(history, "_id", call.path(1));
        if (entry == null) throw new ApiException(404, "Work history not found");
        history.remove(entry);
        return ok(entry, "Work history deleted");
    }
}
