// Stand-in for the app's cloud-functions backend (not available): a small working replacement,
// served by the JDK's HTTP server on 127.0.0.1. It keeps what is posted in memory and answers from
// what it holds. Each call is POST <base>/<function name> with a JSON body (a GET sends query
// parameters instead), as CloudFunctionApiService sends it; the HTTP status equals the "status"
// field of the JSON answer.
//
// Start on this machine (see README):  java -cp <classes and gson> server.CloudFunctionsServer [port]
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class CloudFunctionsServer {
    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();

    /** uid -> ("blocklist" | "whitelist") -> item id -> item. */
    private final Map<String, Map<String, Map<String, JsonObject>>> syncItems = new HashMap<>();
    /** uid -> OTP waiting to be confirmed. */
    private final Map<String, String> otps = new HashMap<>();
    /** uid -> secondary password. */
    private final Map<String, String> secondaryPasswords = new HashMap<>();
    /** uid -> PIN code. */
    private final Map<String, String> pinCodes = new HashMap<>();
    /** uid -> FCM token. */
    private final Map<String, String> fcmTokens = new HashMap<>();
    /** uid -> lifetime access. */
    private final Map<String, Boolean> lifetimeAccess = new HashMap<>();
    /** email -> account (uid, password). */
    private final Map<String, String[]> accounts = new HashMap<>();
    /** uid -> partner e-mail waiting for OTP confirmation, and the confirmed one. */
    private final Map<String, String> pendingPartnerEmails = new HashMap<>();
    private final Map<String, String> partnerEmails = new HashMap<>();
    /** uid -> accountability partner protection enabled ("true"/"false"). */
    private final Map<String, String> partnerStatus = new HashMap<>();
    /** uid -> device type the partner protection was last set from. */
    private final Map<String, String> partnerDeviceTypes = new HashMap<>();
    /** uid -> questionnaire answers. */
    private final Map<String, JsonObject> questionnaires = new HashMap<>();
    /** uids whose data was transferred to the new store. */
    private final Map<String, Boolean> transferred = new HashMap<>();
    /** uid -> stored purchases; uid -> Google Play purchase token. */
    private final Map<String, List<JsonObject>> purchases = new HashMap<>();
    private final Map<String, String> purchaseTokens = new HashMap<>();
    /** uid -> current streak days and when they were last saved (for the leaderboard). */
    private final Map<String, Integer> streakDays = new HashMap<>();
    private final Map<String, String> streakUpdatedAt = new HashMap<>();
    /** uid -> streak badge days claimed. */
    private final Map<String, List<Integer>> claimedBadges = new HashMap<>();
    /** uid -> streak details as the app saves them one field at a time (StreakDetails' names). */
    private final Map<String, JsonObject> streakData = new HashMap<>();
    /** Field each streak save call writes. */
    private static final Map<String, String> STREAK_FIELDS = Map.of("isUserRelapsed", "isRelapsed",
            "isStreakStarted", "isStreakStarted", "saveIsStreakUpdated", "isStreakUpdated",
            "saveUserStreakStartedTime", "user_streak_started_time", "saveLongestStreak", "longestStreak",
            "saveCompletedDays", "completedDays");
    /** uid -> streak days achieved. */
    private final Map<String, java.util.TreeSet<Integer>> achievedDays = new HashMap<>();
    /** uid -> device type -> whether the new-user screens were seen there. */
    private final Map<String, Map<String, Boolean>> seenByDevice = new HashMap<>();
    /** Streak badge milestone days. */
    private static final int[] BADGE_DAYS = {2, 7, 31, 45, 55, 78, 84, 99, 105, 120, 130, 143, 155, 169, 185};
    /** Forum: post id -> post (newest first), post id -> its comments, uid -> name / profile image, admin uids. */
    private final LinkedHashMap<String, JsonObject> posts = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> comments = new HashMap<>();
    private final Map<String, String> userNames = new HashMap<>();
    private final Map<String, String> profileImages = new HashMap<>();
    private final java.util.Set<String> admins = new java.util.HashSet<>();
    /** Post or comment id -> uids that liked / disliked it; poll id -> uid -> option voted. */
    private final Map<String, java.util.Set<String>> likes = new HashMap<>();
    private final Map<String, java.util.Set<String>> dislikes = new HashMap<>();
    private final Map<String, Map<String, String>> votes = new HashMap<>();
    /** Tags a post may carry. */
    private final List<String> tags = new ArrayList<>(List.of("Motivation", "Relapse", "Tips", "Question", "Success", "Support"));
    private static final int PAGE_SIZE = 10;
    /** Mails the real backend would send: recipient and subject line. */
    private final List<String> outbox = new ArrayList<>();
    /** Blocker bot: uid -> enrolment (waitMinutes, mascotName, email, language, enabled). */
    private final Map<String, JsonObject> bots = new HashMap<>();
    /** Blocker bot: uid -> item name -> pending unlock request (code, requestedAt, deliverAt, ...). */
    private final Map<String, Map<String, JsonObject>> unlockRequests = new HashMap<>();
    private static final int[] WAIT_OPTIONS = {30, 60, 120, 300, 1440, 2880};
    /** How long a delivered unlock code stays valid. */
    private static final long CODE_VALID_MILLIS = 60 * 60_000L;
    /** Added to the wall clock, so a run can let the bot's waiting period pass. */
    private long clockOffset;

    public CloudFunctionsServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static CloudFunctionsServer start(int port) throws IOException {
        CloudFunctionsServer server = new CloudFunctionsServer(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Forum moderators are set up on the server side, not through the app. */
    public synchronized void addAdmin(String uid) {
        admins.add(uid);
    }

    /** The mails sent so far, oldest first, as "recipient: subject". */
    public synchronized List<String> sentMails() {
        return new ArrayList<>(outbox);
    }

    /** Moves the server's clock on, as if that much time had passed. */
    public synchronized void advanceClock(long millis) {
        clockOffset += millis;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8787;
        CloudFunctionsServer server = start(port);
        System.out.println("Cloud functions replacement on " + server.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String function = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        JsonObject body;
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            JsonElement parsed = text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
            body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] kv = pair.split("=", 2);
                String value = kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
                body.addProperty(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), value);
            }
        } catch (RuntimeException e) {
            body = null;
        }
        JsonObject answer;
        if (body == null) {
            answer = reply(400, "Body is not JSON");
        } else {
            synchronized (this) {
                answer = call(function, body);
            }
        }
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer.get("status").getAsInt(), bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject call(String function, JsonObject body) {
        switch (function) {
            case "addSyncItemChanged":
            case "updateSyncItem": {
                String uid = text(body, "uid");
                String id = text(body, "id");
                if (uid.isEmpty() || id.isEmpty()) return reply(400, "uid and id are required");
                JsonObject item = new JsonObject();
                for (String key : new String[]{"name", "id", "isApp", "type", "blockingType", "windowsJson", "dailyLimitMins"}) {
                    if (body.has(key) && !body.get(key).isJsonNull()) item.add(key, body.get(key));
                }
                Map<String, JsonObject> list = syncList(uid, body);
                if (function.equals("updateSyncItem") && !list.containsKey(id)) return reply(404, "No item " + id);
                list.put(id, item);
                return reply(200, function.equals("updateSyncItem") ? "Item updated" : "Item added");
            }
            case "removeSyncItemChanged": {
                String uid = text(body, "uid");
                if (syncList(uid, body).remove(text(body, "id")) == null) return reply(404, "No item " + text(body, "id"));
                return reply(200, "Item removed");
            }
            case "getSyncItems": {
                String uid = text(body, "uid");
                if (uid.isEmpty()) return reply(400, "uid is required");
                JsonObject answer = status(200);
                for (String name : new String[]{"blocklist", "whitelist"}) {
                    JsonArray items = new JsonArray();
                    syncItems.getOrDefault(uid, Map.of()).getOrDefault(name, Map.of()).values().forEach(items::add);
                    answer.add(name, items);
                }
                return answer;
            }
            case "triggerOTPandGetOTP": {
                String uid = text(body, "uid");
                if (uid.isEmpty()) return reply(400, "uid is required");
                String otp = String.format("%06d", random.nextInt(1_000_000));
                otps.put(uid, otp);
                pendingPartnerEmails.put(uid, text(body, "to"));
                outbox.add(text(body, "to") + ": OTP " + otp + " for " + text(body, "featureName"));
                JsonObject answer = status(200);
                answer.addProperty("otp", otp);
                return answer;
            }
            case "confirmOTP": {
                String uid = text(body, "uid");
                String otp = otps.get(uid);
                if (otp == null || !otp.equals(text(body, "otp"))) return reply(400, "Invalid OTP");
                otps.remove(uid);
                String partner = pendingPartnerEmails.remove(uid);
                if (partner != null && !partner.isEmpty()) partnerEmails.put(uid, partner);
                return reply(200, "OTP confirmed");
            }
            case "getAccountabilityPartnerEmail": {
                String email = partnerEmails.get(text(body, "uid"));
                if (email == null) return reply(404, "No partner");
                JsonObject answer = status(200);
                answer.addProperty("email", email);
                answer.addProperty("accepted", "true");
                answer.addProperty("isEnabled", partnerStatus.getOrDefault(text(body, "uid"), "false"));
                JsonObject setFrom = new JsonObject();
                setFrom.addProperty("deviceType", partnerDeviceTypes.get(text(body, "uid")));
                answer.add("setFrom", setFrom);
                return answer;
            }
            case "setAccountabilityPartnerStatus": {
                String uid = text(body, "uid");
                if (uid.isEmpty()) return reply(400, "uid is required");
                partnerStatus.put(uid, text(body, "isEnabled"));
                partnerDeviceTypes.put(uid, text(body, "deviceType"));
                return reply(200, "Status set");
            }
            case "triggerUninstallEmailAndriod": {
                if (text(body, "to").isEmpty()) return reply(400, "to is required");
                outbox.add(text(body, "to") + ": uninstall alert for " + text(body, "deviceName"));
                return reply(200, "Mail sent");
            }
            case "storeQuestionnaire": {
                String uid = text(body, "uid");
                if (uid.isEmpty() || !body.has("answers")) return reply(400, "uid and answers are required");
                questionnaires.put(uid, body.getAsJsonObject("answers"));
                return reply(200, "Questionnaire stored");
            }
            case "checkQuestionnaire":
                return questionnaires.containsKey(text(body, "uid")) ? reply(200, "Questionnaire done") : reply(404, "No questionnaire");
            case "transferDataFromRealtimeToFirestore": {
                String uid = text(body, "uid");
                if (uid.isEmpty()) return reply(400, "uid is required");
                transferred.put(uid, true);
                return reply(200, "Data transferred");
            }
            case "isDataTransfered":
                return transferred.containsKey(text(body, "uid")) ? reply(200, "Transferred") : reply(404, "Not transferred");
            case "storePurchaseData": {
                String uid = text(body, "uid");
                if (uid.isEmpty()) return reply(400, "uid is required");
                purchases.computeIfAbsent(uid, k -> new ArrayList<>()).add(body);
                return reply(200, "Purchase stored");
            }
            case "setTokenForGooglePurchase": {
                String uid = text(body, "uid");
                if (uid.isEmpty() || text(body, "token").isEmpty()) return reply(400, "uid and token are required");
                purchaseTokens.put(uid, text(body, "token"));
                return reply(200, "Token set");
            }
            case "isGooglePurchaseTokenSet":
                return text(body, "token").equals(purchaseTokens.get(text(body, "uid"))) ? reply(200, "Token set") : reply(404, "Token not set");
            case "isNewUser":
            case "setSeenForNewUser": {
                String uid = text(body, "uid");
                String device = text(body, "deviceType");
                if (uid.isEmpty() || device.isEmpty()) return reply(400, "uid and deviceType are required");
                if (function.equals("setSeenForNewUser")) {
                    Map<String, Boolean> devices = seenByDevice.computeIfAbsent(uid, k -> new HashMap<>());
                    devices.put(device, "true".equals(text(body, "seen")));
                }
                Map<String, Boolean> seen = seenByDevice.getOrDefault(uid, Map.of());
                JsonObject platform = new JsonObject();
                platform.addProperty("seen", seen.getOrDefault(device, false));
                // New until the new-user screens were seen on some device.
                platform.addProperty("isNewUser", !seen.containsValue(true));
                JsonObject platforms = new JsonObject();
                platforms.add(device, platform);
                JsonObject answer = status(200);
                answer.addProperty("uid", uid);
                answer.add("platforms", platforms);
                return answer;
            }
            case "getFullUserSubscriptionInfo": {
                String uid = text(body, "uid");
                if (uid.isEmpty()) return reply(400, "uid is required");
                // Only what the app stored counts: a lifetime flag, Google Play purchases.
                List<JsonObject> stored = purchases.getOrDefault(uid, List.of());
                JsonObject answer = status(200);
                answer.addProperty("uid", uid);
                for (String store : new String[]{"lifetime", "googlePlay", "apple", "razorpay"}) {
                    JsonObject info = new JsonObject();
                    info.addProperty("isActive", store.equals("lifetime") ? lifetimeAccess.getOrDefault(uid, false)
                            : store.equals("googlePlay") && !stored.isEmpty());
                    answer.add(store, info);
                }
                if (!stored.isEmpty()) {
                    String product = text(stored.get(stored.size() - 1), "productId");
                    answer.getAsJsonObject("googlePlay").addProperty("subscriptionId", product);
                }
                return answer;
            }
            case "deleteUserData": {
                String uid = text(body, "uid");
                if (uid.isEmpty()) return reply(400, "uid is required");
                for (Map<String, ?> store : List.of(syncItems, otps, secondaryPasswords, pinCodes, fcmTokens, lifetimeAccess,
                        pendingPartnerEmails, partnerEmails, partnerStatus, questionnaires, transferred, purchases, purchaseTokens,
                        streakDays, streakUpdatedAt, claimedBadges, streakData, achievedDays, seenByDevice,
                        userNames, profileImages)) {
                    store.remove(uid);
                }
                return reply(200, "User data deleted");
            }
            case "sendFeedbackEmail": {
                JsonObject answer = new JsonObject();
                boolean sent = !text(body, "feedbackMessage").isEmpty();
                if (sent) outbox.add("feedback from " + text(body, "fromDevice"));
                answer.addProperty("success", sent);
                answer.addProperty("message", sent ? "Feedback sent" : "Empty feedback");
                answer.addProperty("status", sent ? 200 : 400);
                return answer;
            }
            case "sendAllPlatformLinks": {
                if (text(body, "email").isEmpty()) return reply(400, "email is required");
                outbox.add(text(body, "email") + ": platform links for " + text(body, "name"));
                return reply(200, "Mail sent");
            }
            case "triggerMailAndGetPassword": {
                String uid = text(body, "uid");
                if (uid.isEmpty()) return reply(400, "uid is required");
                String password = String.format("%06d", random.nextInt(1_000_000));
                secondaryPasswords.put(uid, password);
                // The code goes to the uid's accountability partner where one is stored.
                outbox.add(partnerEmails.getOrDefault(uid, text(body, "to")) + ": password " + password + " for " + text(body, "featureName"));
                JsonObject answer = status(200);
                answer.addProperty("password", password);
                return answer;
            }
            case "checkSecondaryPassword": {
                String stored = secondaryPasswords.get(text(body, "uid"));
                return stored != null && stored.equals(text(body, "password"))
                        ? reply(200, "Password matches") : reply(401, "Wrong password");
            }
            case "updateSecondaryPassword": {
                String uid = text(body, "uid");
                if (uid.isEmpty()) return reply(400, "uid is required");
                secondaryPasswords.put(uid, text(body, "password"));
                return reply(200, "Password updated");
            }
            case "storePinCode": {
                String uid = text(body, "userID");
                if (uid.isEmpty()) return reply(400, "userID is required");
                pinCodes.put(uid, text(body, "pinCode"));
                return reply(200, "PIN stored");
            }
            case "getPinCode": {
                // A user who never stored a PIN gets an empty one, which the app reads as no lock.
                return reply(200, pinCodes.getOrDefault(text(body, "userID"), ""));
            }
            case "saveUserFirebaseToken": {
                String uid = text(body, "uid");
                if (uid.isEmpty() || text(body, "token").isEmpty()) return reply(400, "uid and token are required");
                fcmTokens.put(uid, text(body, "token"));
                return reply(200, "Token saved");
            }
            case "setLifetimeAccess": {
                String uid = text(body, "uid");
                if (uid.isEmpty()) return reply(400, "uid is required");
                lifetimeAccess.put(uid, body.has("isLifetimeAccess") && body.get("isLifetimeAccess").getAsBoolean());
                return reply(200, "Lifetime access set");
            }
            case "isUserHasLifetimeAccess": {
                JsonObject message = new JsonObject();
                message.addProperty("lifetime_access", lifetimeAccess.getOrDefault(text(body, "uid"), false));
                message.addProperty("has_purchase_details", false);
                JsonObject answer = status(200);
                answer.add("message", message);
                return answer;
            }
            case "signUpWithEmailPassword": {
                String email = text(body, "email");
                if (email.isEmpty() || text(body, "password").isEmpty()) return reply(400, "email and password are required");
                if (accounts.containsKey(email)) return reply(409, "Account exists");
                accounts.put(email, new String[]{UUID.randomUUID().toString(), text(body, "password")});
                return reply(200, "Account created");
            }
            case "signInWithEmailPassword": {
                String[] account = accounts.get(text(body, "email"));
                if (account == null || !account[1].equals(text(body, "password"))) return reply(401, "Wrong email or password");
                JsonObject record = new JsonObject();
                record.addProperty("uid", account[0]);
                record.addProperty("email", text(body, "email"));
                JsonObject answer = reply(200, "Signed in");
                answer.add("userRecord", record);
                // A custom token in JWT form (unsigned): the user's uid, e-mail and name.
                JsonObject claims = record.deepCopy();
                claims.addProperty("name", userNames.getOrDefault(account[0], displayName(account[0])));
                answer.addProperty("token", "e30." + java.util.Base64.getUrlEncoder().withoutPadding()
                        .encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".");
                return answer;
            }
            case "resetPassword":
            case "sendWelcomeEmail": {
                String email = text(body, "email");
                // A reset needs an e-mail account; a welcome goes to any signed-in user's address.
                if (function.equals("resetPassword") && !accounts.containsKey(email)) return reply(404, "No account for " + email);
                if (email.isEmpty()) return reply(400, "email is required");
                outbox.add(email + ": " + function);
                return reply(200, "Mail sent");
            }
            case "triggerChromeExtensionInstallEmail": {
                if (text(body, "to").isEmpty()) return reply(400, "to is required");
                outbox.add(text(body, "to") + ": " + function);
                return reply(200, "Mail sent");
            }
            case "saveCurrentStreakDays":
            case "updateCurrentStreak": {
                String uid = text(body, "uid");
                String key = function.equals("updateCurrentStreak") ? "currentStreak" : "currentStreakDay";
                String days = text(body, key);
                if (uid.isEmpty() || !days.matches("\\d+")) return reply(400, "uid and a day count are required");
                streakDays.put(uid, Integer.parseInt(days));
                streakData.computeIfAbsent(uid, k -> new JsonObject()).addProperty(key, days);
                streakUpdatedAt.put(uid, java.time.Instant.now().toString());
                return reply(200, "Streak saved");
            }
            case "isUserRelapsed":
            case "isStreakStarted":
            case "saveIsStreakUpdated":
            case "saveUserStreakStartedTime":
            case "saveLongestStreak":
            case "saveCompletedDays": {
                String uid = text(body, "uid");
                String field = STREAK_FIELDS.get(function);
                String value = text(body, field);
                if (uid.isEmpty() || value.isEmpty()) return reply(400, "uid and " + field + " are required");
                streakData.computeIfAbsent(uid, k -> new JsonObject()).addProperty(field, value);
                return reply(200, "Streak saved");
            }
            case "saveAchievedStreak": {
                String uid = text(body, "uid");
                String days = text(body, "days");
                if (uid.isEmpty() || !days.matches("\\d+")) return reply(400, "uid and days are required");
                achievedDays.computeIfAbsent(uid, k -> new java.util.TreeSet<>()).add(Integer.parseInt(days));
                return reply(200, "Achieved streak saved");
            }
            case "getAchievedStreak": {
                String uid = text(body, "uid");
                if (uid.isEmpty()) return reply(400, "uid is required");
                JsonObject achieved = new JsonObject();
                for (int day : achievedDays.getOrDefault(uid, new java.util.TreeSet<>())) {
                    achieved.addProperty(String.valueOf(day), true);
                }
                JsonObject answer = status(200);
                answer.add("message", achieved);
                return answer;
            }
            case "getStreakUpData": {
                String uid = text(body, "uid");
                if (uid.isEmpty()) return reply(400, "uid is required");
                JsonObject details = streakData.getOrDefault(uid, new JsonObject()).deepCopy();
                JsonArray days = new JsonArray();
                achievedDays.getOrDefault(uid, new java.util.TreeSet<>()).forEach(days::add);
                details.add("days", days);
                JsonObject data = new JsonObject();
                data.add("streakData", details);
                JsonObject answer = status(200);
                answer.add("data", data);
                return answer;
            }
            case "getDummyLeaderboard": {
                int page = Math.max(1, body.has("page") ? body.get("page").getAsInt() : 1);
                int limit = Math.max(1, body.has("limit") ? body.get("limit").getAsInt() : 10);
                List<String> ranked = new ArrayList<>(streakDays.keySet());
                ranked.sort((a, b) -> streakDays.get(b) - streakDays.get(a));
                JsonArray rows = new JsonArray();
                for (int i = (page - 1) * limit; i < Math.min(ranked.size(), page * limit); i++) {
                    String uid = ranked.get(i);
                    JsonObject row = new JsonObject();
                    row.addProperty("uid", uid);
                    row.addProperty("count", streakDays.get(uid));
                    row.addProperty("country", "");
                    row.addProperty("displayName", displayName(uid));
                    row.addProperty("updatedAt", streakUpdatedAt.get(uid));
                    row.addProperty("rank", i + 1);
                    rows.add(row);
                }
                int totalPages = (ranked.size() + limit - 1) / limit;
                JsonObject pagination = new JsonObject();
                pagination.addProperty("currentPage", page);
                pagination.addProperty("totalPages", totalPages);
                pagination.addProperty("totalItems", ranked.size());
                pagination.addProperty("itemsPerPage", limit);
                pagination.addProperty("hasNextPage", page < totalPages);
                pagination.addProperty("hasPreviousPage", page > 1);
                JsonObject data = new JsonObject();
                data.add("leaderboard", rows);
                data.add("pagination", pagination);
                JsonObject answer = status(200);
                answer.add("data", data);
                return answer;
            }
            case "getStreakBadgesStatus": {
                String uid = text(body, "uid");
                if (uid.isEmpty()) return reply(400, "uid is required");
                int days = streakDays.getOrDefault(uid, 0);
                List<Integer> claimed = claimedBadges.getOrDefault(uid, new ArrayList<>());
                JsonArray achieved = new JsonArray();
                JsonArray claimedArray = new JsonArray();
                JsonArray unclaimed = new JsonArray();
                int next = 0;
                for (int day : BADGE_DAYS) {
                    JsonObject badge = new JsonObject();
                    badge.addProperty("day", day);
                    badge.addProperty("achieved", days >= day);
                    badge.addProperty("claimed", claimed.contains(day));
                    achieved.add(badge);
                    if (claimed.contains(day)) claimedArray.add(day);
                    else if (days >= day) unclaimed.add(day);
                    if (next == 0 && day > days) next = day;
                }
                JsonObject data = new JsonObject();
                data.addProperty("currentStreak", days);
                data.add("claimedBadges", claimedArray);
                data.add("unclaimedBadges", unclaimed);
                data.addProperty("nextBadgeToUnlock", next);
                data.add("achievedBadges", achieved);
                JsonObject answer = reply(200, "Badges");
                answer.add("data", data);
                return answer;
            }
            case "claimStreakBadge": {
                String uid = text(body, "uid");
                String day = text(body, "badgeDay");
                if (uid.isEmpty() || !day.matches("\\d+")) return reply(400, "uid and badgeDay are required");
                int badgeDay = Integer.parseInt(day);
                if (java.util.Arrays.stream(BADGE_DAYS).noneMatch(d -> d == badgeDay)
                        || streakDays.getOrDefault(uid, 0) < badgeDay) return reply(403, "Badge not achieved");
                List<Integer> claimed = claimedBadges.computeIfAbsent(uid, k -> new ArrayList<>());
                if (claimed.contains(badgeDay)) return reply(409, "Badge already claimed");
                claimed.add(badgeDay);
                return reply(200, "Badge claimed");
            }
            case "getALLTags": {
                JsonObject answer = status(200);
                JsonArray list = new JsonArray();
                tags.forEach(list::add);
                answer.add("message", list);
                return answer;
            }
            case "getIsAdmin":
                return admins.contains(text(body, "uid")) ? reply(200, "Admin") : reply(403, "Not an admin");
            case "getPosts": {
                int page = body.has("page") ? body.get("page").getAsInt() : 1;
                String uid = text(body, "uid");
                boolean withPolls = !"false".equals(text(body, "isPoll"));
                List<JsonObject> shown = new ArrayList<>();
                for (JsonObject post : posts.values()) {
                    if (post.get("isPinned").getAsBoolean() || (!withPolls && "POLL".equals(text(post, "type")))) continue;
                    shown.add(post);
                }
                JsonArray pageItems = new JsonArray();
                for (int i = Math.max(0, (page - 1) * PAGE_SIZE); i < Math.min(shown.size(), page * PAGE_SIZE); i++) {
                    pageItems.add(forUser(shown.get(i), uid));
                }
                JsonObject answer = status(200);
                answer.add("allposts", pageItems);
                answer.add("pinned_post", new JsonArray());
                return answer;
            }
            case "getPinnedPost": {
                JsonArray pinned = new JsonArray();
                for (JsonObject post : posts.values()) {
                    if (post.get("isPinned").getAsBoolean()) pinned.add(forUser(post, text(body, "uid")));
                }
                JsonObject answer = status(200);
                answer.add("allposts", new JsonArray());
                answer.add("pinned_post", pinned);
                return answer;
            }
            case "setPinnedPost": {
                if (!admins.contains(text(body, "uid"))) return reply(403, "Only an admin may pin");
                JsonObject post = posts.get(text(body, "post_id"));
                if (post == null) return reply(404, "No post " + text(body, "post_id"));
                posts.values().forEach(p -> p.addProperty("isPinned", false));
                post.addProperty("isPinned", true);
                return reply(200, "Post pinned");
            }
            case "createPost":
            case "createPoll": {
                String uid = text(body, "user_created_uid");
                if (uid.isEmpty() || text(body, "title").isEmpty()) return reply(400, "user_created_uid and title are required");
                JsonArray postTags = body.has("tags") ? body.getAsJsonArray("tags") : new JsonArray();
                JsonArray options = new JsonArray();
                if (function.equals("createPoll")) {
                    JsonArray given = body.has("options") ? body.getAsJsonArray("options") : new JsonArray();
                    if (given.size() < 2 || given.size() > 4) return reply(400, "A poll takes 2 to 4 options");
                    if (postTags.size() < 1 || postTags.size() > 4) return reply(400, "A poll takes 1 to 4 tags");
                    for (JsonElement option : given) {
                        JsonObject entry = new JsonObject();
                        entry.addProperty("option", option.getAsString());
                        entry.addProperty("votes", 0);
                        options.add(entry);
                    }
                } else if (postTags.size() > 4) {
                    return reply(400, "A post takes at most 4 tags");
                }
                String id = UUID.randomUUID().toString();
                JsonObject post = new JsonObject();
                post.addProperty("id", id);
                post.addProperty("type", function.equals("createPoll") ? "POLL" : "POST");
                post.addProperty("title", text(body, "title"));
                post.addProperty("description", text(body, "description"));
                if (!text(body, "image").isEmpty()) post.addProperty("image", text(body, "image"));
                post.add("tags", postTags);
                post.addProperty("user_created_uid", uid);
                post.addProperty("username", text(body, "username"));
                // A user without a profile image is sent the text "null", as the app expects.
                String profileImage = text(body, "profile_image");
                post.addProperty("profile_image", !profileImage.isEmpty() && !profileImage.equals("null") ? profileImage : profileImages.getOrDefault(uid, "null"));
                post.addProperty("time_posted", System.currentTimeMillis());
                post.addProperty("views", 0);
                post.addProperty("comments", 0);
                post.add("comment_list", new JsonArray());
                post.addProperty("hide_post", false);
                post.addProperty("isPinned", false);
                post.addProperty("report_count", 0);
                post.add("reported_users", new JsonArray());
                post.add("report_reason", new JsonArray());
                post.add("options", options);
                LinkedHashMap<String, JsonObject> older = new LinkedHashMap<>(posts);
                posts.clear();
                posts.put(id, post);
                posts.putAll(older);
                JsonObject answer = reply(200, "Post created");
                answer.addProperty("post_id", id);
                answer.add("post_data", forUser(post, uid));
                return answer;
            }
            case "getPostById": {
                JsonObject post = posts.get(text(body, "id"));
                if (post == null) return reply(404, "No post " + text(body, "id"));
                JsonObject answer = status(200);
                answer.add("message", forUser(post, text(body, "uid")));
                return answer;
            }
            case "incrementViewCount": {
                JsonObject post = posts.get(text(body, "post_id"));
                if (post == null) return reply(404, "No post " + text(body, "post_id"));
                post.addProperty("views", post.get("views").getAsInt() + 1);
                return reply(200, "View counted");
            }
            case "likePost":
            case "dislikePost":
            case "likeComment":
            case "dislikeComment": {
                String uid = text(body, "uid");
                String id = text(body, "id");
                if (uid.isEmpty() || (function.endsWith("Post") ? !posts.containsKey(id) : findComment(id) == null)) {
                    return reply(404, "No item " + id);
                }
                boolean like = function.startsWith("like");
                java.util.Set<String> mine = (like ? likes : dislikes).computeIfAbsent(id, k -> new java.util.HashSet<>());
                if (body.has("value") && body.get("value").getAsInt() < 0) {
                    mine.remove(uid);
                } else {
                    mine.add(uid);
                    (like ? dislikes : likes).getOrDefault(id, new java.util.HashSet<>()).remove(uid);
                }
                return reply(200, like ? "Liked" : "Disliked");
            }
            case "getUserLikedPostIDs": {
                JsonArray ids = new JsonArray();
                likes.forEach((id, uids) -> { if (posts.containsKey(id) && uids.contains(text(body, "uid"))) ids.add(id); });
                JsonObject answer = status(200);
                answer.add("message", ids);
                return answer;
            }
            case "votePoll": {
                JsonObject post = posts.get(text(body, "poll_id"));
                String uid = text(body, "uid");
                if (post == null || !"POLL".equals(text(post, "type"))) return reply(404, "No poll " + text(body, "poll_id"));
                if (uid.isEmpty()) return reply(400, "uid is required");
                if (votes.getOrDefault(post.get("id").getAsString(), Map.of()).containsKey(uid)) return reply(409, "Already voted");
                for (JsonElement option : post.getAsJsonArray("options")) {
                    JsonObject entry = option.getAsJsonObject();
                    if (text(entry, "option").equals(text(body, "option"))) {
                        entry.addProperty("votes", entry.get("votes").getAsInt() + 1);
                        votes.computeIfAbsent(post.get("id").getAsString(), k -> new HashMap<>()).put(uid, text(body, "option"));
                        return reply(200, "Vote recorded");
                    }
                }
                return reply(400, "No option " + text(body, "option"));
            }
            case "deletePost": {
                JsonObject post = posts.get(text(body, "id"));
                if (post == null) return reply(404, "No post " + text(body, "id"));
                String uid = text(body, "uid");
                if (!uid.equals(text(post, "user_created_uid")) && !admins.contains(uid)) return reply(403, "Not your post");
                posts.remove(text(body, "id"));
                comments.remove(text(body, "id"));
                return reply(200, "Post deleted");
            }
            case "reportPost":
            case "reportComment": {
                JsonObject item = function.equals("reportPost") ? posts.get(text(body, "postId")) : findComment(text(body, "commentId"));
                if (item == null || text(body, "uid").isEmpty() || text(body, "reportReason").isEmpty()) {
                    return reply(400, "A known item, uid and reason are required");
                }
                if (!item.has("reported_users")) {
                    item.add("reported_users", new JsonArray());
                    item.add("report_reason", new JsonArray());
                    item.addProperty("report_count", 0);
                }
                item.getAsJsonArray("reported_users").add(text(body, "uid"));
                item.getAsJsonArray("report_reason").add(text(body, "reportReason"));
                item.addProperty("report_count", item.get("report_count").getAsInt() + 1);
                return reply(200, "Report sent");
            }
            case "createComment": {
                JsonObject post = posts.get(text(body, "post_id"));
                if (post == null) return reply(404, "No post " + text(body, "post_id"));
                if (text(body, "uid").isEmpty() || text(body, "title").isEmpty()) return reply(400, "uid and title are required");
                JsonObject comment = new JsonObject();
                comment.addProperty("id", UUID.randomUUID().toString());
                comment.addProperty("post_id", text(body, "post_id"));
                comment.addProperty("title", text(body, "title"));
                comment.addProperty("created_by", text(body, "uid"));
                comment.addProperty("username", text(body, "username"));
                comment.addProperty("created_time", System.currentTimeMillis());
                comment.addProperty("hide_comment", false);
                comments.computeIfAbsent(text(body, "post_id"), k -> new ArrayList<>()).add(0, comment);
                post.addProperty("comments", comments.get(text(body, "post_id")).size());
                post.getAsJsonArray("comment_list").add(comment.get("id"));
                return reply(200, "Comment added");
            }
            case "getCommentsFromPost": {
                if (!posts.containsKey(text(body, "post_id"))) return reply(404, "No post " + text(body, "post_id"));
                int page = body.has("page") ? body.get("page").getAsInt() : 1;
                List<JsonObject> all = comments.getOrDefault(text(body, "post_id"), List.of());
                JsonArray pageItems = new JsonArray();
                for (int i = Math.max(0, (page - 1) * PAGE_SIZE); i < Math.min(all.size(), page * PAGE_SIZE); i++) {
                    pageItems.add(forUser(all.get(i), text(body, "uid")));
                }
                JsonObject answer = status(200);
                answer.add("comments", pageItems);
                return answer;
            }
            case "deleteComment": {
                JsonObject comment = findComment(text(body, "id"));
                if (comment == null) return reply(404, "No comment " + text(body, "id"));
                if (!text(body, "uid").equals(text(comment, "created_by")) && !admins.contains(text(body, "uid"))) {
                    return reply(403, "Not your comment");
                }
                List<JsonObject> list = comments.get(text(comment, "post_id"));
                list.remove(comment);
                JsonObject post = posts.get(text(comment, "post_id"));
                post.addProperty("comments", list.size());
                post.getAsJsonArray("comment_list").remove(comment.get("id"));
                return reply(200, "Comment deleted");
            }
            case "getUserName": {
                // A user who never set a name gets an empty one, which the app does not store.
                return reply(200, userNames.getOrDefault(text(body, "uid"), ""));
            }
            case "setUserName": {
                String uid = text(body, "uid");
                String name = text(body, "userName");
                if (uid.isEmpty() || name.isEmpty()) return reply(400, "uid and userName are required");
                for (Map.Entry<String, String> entry : userNames.entrySet()) {
                    if (entry.getValue().equalsIgnoreCase(name) && !entry.getKey().equals(uid)) return reply(409, "User name taken");
                }
                userNames.put(uid, name);
                return reply(200, "User name set");
            }
            case "getProfileImage": {
                String image = profileImages.get(text(body, "uid"));
                return image == null ? reply(404, "No profile image") : reply(200, image);
            }
            case "addProfileImage": {
                String uid = text(body, "uid");
                if (uid.isEmpty() || text(body, "imageBase64").isEmpty()) return reply(400, "uid and imageBase64 are required");
                profileImages.put(uid, text(body, "imageBase64"));
                return reply(200, "Profile image stored");
            }
            case "hasUserPostedInForum": {
                boolean posted = posts.values().stream().anyMatch(p -> text(p, "user_created_uid").equals(text(body, "uid")));
                JsonObject answer = status(200);
                answer.addProperty("hasPosted", posted);
                return answer;
            }
            case "unlockCode":
                return unlockCode(body);
            default:
                return reply(404, "Unknown function " + function);
        }
    }

    /**
     * The blocker bot ("time delay"): "start" enrols the user with a waiting period, "request"
     * starts the wait for one item's unlock code (or only reads its state with readOnly), the code
     * is mailed once the wait is over, "verify" accepts it once, "resend" mails it again, "cancel"
     * drops the item's request, "stop" all of the user's requests, "platforms" gives the enrolment.
     */
    private JsonObject unlockCode(JsonObject body) {
        String uid = text(body, "uid");
        String action = text(body, "action");
        if (uid.isEmpty()) return unlockReply(400, false, "uid is required", null);
        long now = System.currentTimeMillis() + clockOffset;
        Map<String, JsonObject> requests = unlockRequests.computeIfAbsent(uid, k -> new HashMap<>());
        JsonObject bot = bots.get(uid);
        switch (action) {
            case "start": {
                int wait = body.has("waitMinutes") ? body.get("waitMinutes").getAsInt() : 0;
                if (java.util.Arrays.stream(WAIT_OPTIONS).noneMatch(w -> w == wait)) {
                    return unlockReply(400, false, "waitMinutes must be one of the wait options", null);
                }
                JsonObject enrolment = bot == null ? new JsonObject() : bot;
                enrolment.addProperty("waitMinutes", wait);
                for (String key : new String[]{"mascotName", "email", "language"}) {
                    if (!text(body, key).isEmpty()) enrolment.addProperty(key, text(body, key));
                }
                enrolment.addProperty("enabled", true);
                bots.put(uid, enrolment);
                return unlockReply(200, true, "Blocker bot enabled", botData(enrolment));
            }
            case "platforms": {
                if (bot == null) {
                    JsonObject none = new JsonObject();
                    none.addProperty("enabled", false);
                    return unlockReply(200, true, "Blocker bot not enabled", none);
                }
                return unlockReply(200, true, "Blocker bot settings", botData(bot));
            }
            case "stop": {
                requests.clear();
                return unlockReply(200, true, "All unlock requests cancelled", null);
            }
        }
        String item = text(body, "itemName");
        if (item.isEmpty()) return unlockReply(400, false, "itemName is required", null);
        JsonObject request = requests.get(item);
        if (request != null) deliverIfDue(uid, item, request, now);
        switch (action) {
            case "request": {
                boolean readOnly = "true".equals(text(body, "readOnly"));
                boolean active = request != null && !"expired".equals(text(request, "status"));
                if (!readOnly && (!active || "true".equals(text(body, "force")))) {
                    if (bot == null) return unlockReply(400, false, "Blocker bot is not enabled", null);
                    int wait = bot.get("waitMinutes").getAsInt();
                    request = new JsonObject();
                    request.addProperty("status", "waiting");
                    request.addProperty("requestId", UUID.randomUUID().toString());
                    request.addProperty("code", String.format("%06d", random.nextInt(1_000_000)));
                    request.addProperty("waitMinutes", wait);
                    request.addProperty("requestedAt", now);
                    request.addProperty("deliverAt", now + wait * 60_000L);
                    String email = text(body, "email").isEmpty() ? text(bot, "email") : text(body, "email");
                    request.addProperty("email", email);
                    request.addProperty("deviceName", text(body, "deviceName"));
                    requests.put(item, request);
                    deliverIfDue(uid, item, request, now);
                }
                if (request == null) {
                    JsonObject idle = new JsonObject();
                    idle.addProperty("status", "idle");
                    idle.addProperty("canRequest", bot != null);
                    idle.addProperty("itemScoped", true);
                    idle.addProperty("key", item);
                    if (bot != null) idle.addProperty("waitMinutes", bot.get("waitMinutes").getAsInt());
                    if (bot != null && bot.has("mascotName")) idle.addProperty("mascotName", text(bot, "mascotName"));
                    return unlockReply(200, true, "No unlock request", idle);
                }
                return unlockReply(200, true, "Unlock request " + text(request, "status"), requestData(bot, item, request, now));
            }
            case "verify": {
                if (request == null || !"delivered".equals(text(request, "status"))) {
                    JsonObject data = request == null ? null : requestData(bot, item, request, now);
                    return unlockReply(400, false, "No code has been delivered for this item", data);
                }
                if (!text(request, "code").equals(text(body, "code").trim())) {
                    return unlockReply(400, false, "Invalid code", requestData(bot, item, request, now));
                }
                requests.remove(item);
                JsonObject unlocked = new JsonObject();
                unlocked.addProperty("status", "unlocked");
                unlocked.addProperty("unlocked", true);
                unlocked.addProperty("key", item);
                return unlockReply(200, true, "Unlocked", unlocked);
            }
            case "resend": {
                if (request == null || !"delivered".equals(text(request, "status"))) {
                    return unlockReply(400, false, "No code to resend", null);
                }
                mailUnlockCode(item, request);
                return unlockReply(200, true, "Code sent again", requestData(bot, item, request, now));
            }
            case "cancel": {
                if (request == null) return unlockReply(404, false, "No unlock request", null);
                requests.remove(item);
                JsonObject idle = new JsonObject();
                idle.addProperty("status", "cancelled");
                idle.addProperty("canRequest", true);
                idle.addProperty("key", item);
                return unlockReply(200, true, "Unlock request cancelled", idle);
            }
            default:
                return unlockReply(400, false, "Unknown action " + action, null);
        }
    }

    /** A waiting request whose time has come is delivered (its code mailed); an old code expires. */
    private void deliverIfDue(String uid, String item, JsonObject request, long now) {
        if ("waiting".equals(text(request, "status")) && now >= request.get("deliverAt").getAsLong()) {
            request.addProperty("status", "delivered");
            request.addProperty("codeExpiresAt", request.get("deliverAt").getAsLong() + CODE_VALID_MILLIS);
            mailUnlockCode(item, request);
        }
        if ("delivered".equals(text(request, "status")) && now >= request.get("codeExpiresAt").getAsLong()) {
            request.addProperty("status", "expired");
        }
    }

    private void mailUnlockCode(String item, JsonObject request) {
        outbox.add(text(request, "email") + ": unlock code for " + item + ": " + text(request, "code"));
    }

    private static JsonObject botData(JsonObject bot) {
        JsonObject data = new JsonObject();
        data.addProperty("enabled", true);
        data.addProperty("waitMinutes", bot.get("waitMinutes").getAsInt());
        if (bot.has("mascotName")) data.addProperty("mascotName", text(bot, "mascotName"));
        if (bot.has("email")) data.addProperty("email", text(bot, "email"));
        JsonArray options = new JsonArray();
        for (int wait : WAIT_OPTIONS) options.add(wait);
        data.add("waitOptionsMinutes", options);
        JsonObject android = new JsonObject();
        android.addProperty("enabled", true);
        JsonObject platforms = new JsonObject();
        platforms.add("android", android);
        data.add("platforms", platforms);
        return data;
    }

    /** What the app is shown of a request: never the code itself. */
    private static JsonObject requestData(JsonObject bot, String item, JsonObject request, long now) {
        JsonObject data = new JsonObject();
        String status = text(request, "status");
        data.addProperty("status", status);
        data.addProperty("key", item);
        data.addProperty("itemScoped", true);
        for (String key : new String[]{"requestId", "email"}) data.addProperty(key, text(request, key));
        for (String key : new String[]{"waitMinutes", "requestedAt", "deliverAt", "codeExpiresAt"}) {
            if (request.has(key)) data.add(key, request.get(key));
        }
        if (bot != null && bot.has("mascotName")) data.addProperty("mascotName", text(bot, "mascotName"));
        data.addProperty("canVerify", "delivered".equals(status));
        data.addProperty("canCancel", !"expired".equals(status));
        data.addProperty("canRequest", "expired".equals(status));
        data.addProperty("secondsUntilDelivery", Math.max(0, (request.get("deliverAt").getAsLong() - now) / 1000));
        if (request.has("codeExpiresAt")) {
            data.addProperty("secondsUntilExpiry", Math.max(0, (request.get("codeExpiresAt").getAsLong() - now) / 1000));
        }
        data.addProperty("unlocked", false);
        return data;
    }

    private static JsonObject unlockReply(int status, boolean success, String message, JsonObject data) {
        JsonObject answer = reply(status, message);
        answer.addProperty("success", success);
        if (data != null) answer.add("data", data);
        return answer;
    }

    /** The part of the account e-mail before the @, or empty for a uid with no account here. */
    private String displayName(String uid) {
        for (Map.Entry<String, String[]> account : accounts.entrySet()) {
            if (account.getValue()[0].equals(uid)) return account.getKey().replaceAll("@.*", "");
        }
        return "";
    }

    /** A copy of a post or comment with the counts and this user's like, dislike and vote marks. */
    private JsonObject forUser(JsonObject item, String uid) {
        JsonObject copy = item.deepCopy();
        String id = text(item, "id");
        copy.addProperty("likes", likes.getOrDefault(id, java.util.Set.of()).size());
        copy.addProperty("dislikes", dislikes.getOrDefault(id, java.util.Set.of()).size());
        copy.addProperty("is_liked", String.valueOf(likes.getOrDefault(id, java.util.Set.of()).contains(uid)));
        copy.addProperty("is_disliked", String.valueOf(dislikes.getOrDefault(id, java.util.Set.of()).contains(uid)));
        if (item.has("options")) {
            Map<String, String> pollVotes = votes.getOrDefault(id, Map.of());
            copy.addProperty("is_voted", String.valueOf(pollVotes.containsKey(uid)));
            copy.addProperty("options_selected", pollVotes.get(uid));
            copy.addProperty("total_people_voted", pollVotes.size());
        }
        return copy;
    }

    private JsonObject findComment(String id) {
        for (List<JsonObject> list : comments.values()) {
            for (JsonObject comment : list) {
                if (text(comment, "id").equals(id)) return comment;
            }
        }
        return null;
    }

    private Map<String, JsonObject> syncList(String uid, JsonObject body) {
        String name = "true".equalsIgnoreCase(text(body, "isBlockList")) ? "blocklist" : "whitelist";
        return syncItems.computeIfAbsent(uid, k -> new HashMap<>()).computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    private static String text(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject status(int status) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        return answer;
    }

    private static JsonObject reply(int status, String message) {
        JsonObject answer = status(status);
        answer.addProperty("message", message);
        return answer;
    }
}
