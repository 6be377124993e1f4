/*
 * Stand-in for the app's backend: the REST API that com/Ralneno/networking/ApiService.kt names, plus the meeting
 * participant-token call of RetrofitBuilder.dyteService. A small working server on this machine (the JDK's HTTP
 * server and Gson). State lives in memory, seeded from stubs/backend/seed.json; every reply is computed from that
 * state and the request. Replies are the envelope the app's models read: {"data": ..., "meta": {"flag":
 * "SUCCESS"|"FAIL", "message": ..., "msg": ...}}. Start: main [port] (prints the base URL), or start() from tests.
 * The community chat's WebSocket is ChatSocket: chatUrl(base) gives its address, main [port] puts it on port + 1.
 * files/NAME serves what was uploaded, and each file the seed names: an image of a colour taken from its name, a page
 * that says what it is (the seed's "pages"), or a WAV tone; no video is made, so a seeded video answers 404.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import stubs.sdkserver.SdkServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each started server gets its own instance holding all of its state, while the static maps below
 * tie each base URL to its HTTP server and chat socket.
 */
public final class Backend {
    /**
     * Formats instants in UTC with milliseconds and a literal 'Z'; config timestamps, notification
     * times and competition entries use it.
     */
    static final DateTimeFormatter ISO =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    /** The app reads chat and meeting times as India's wall-clock time (the 'Z' is only a letter to it). */
    static final DateTimeFormatter INDIA = ISO.withZone(ZoneId.of("Asia/Kolkata"));
    /**
     * Number of reels returned per page by reels().
     */
    private static final int PAGE = 5;
    /**
     * Keyed by base URL so that stop(base) can find both the HTTP server and its chat socket; the
     * static synchronized methods guard both maps.
     */
    private static final Map<String, HttpServer> SERVERS = new HashMap<>();
    private static final Map<String, ChatSocket> CHATS = new HashMap<>();

    /**
     * One shared instance: handle compares replies to it by identity to send 401, so a new
     * fail(...) with the same text would go out as 200. Being shared, it must not be changed.
     */
    private static final JsonObject UNAUTHORIZED = fail("Please log in again");

    private final String base;
    /**
     * Clock for the seed's relative times (minutesAgo, startsInMinutes) and for the config's
     * timestamps, fixed for the life of the server.
     */
    private final long started = System.currentTimeMillis();
    /**
     * All seeded data, parsed as mutable JSON; users, submissions, meetings and others are changed
     * in place and never written back.
     */
    final JsonObject db;
    /**
     * Orders keyed by transaction id, each recording the user, the album id, the amount as sent
     * and a status.
     */
    private final Map<String, JsonObject> orders = new HashMap<>();
    /**
     * OTP codes keyed by the email exactly as the request typed it.
     */
    private final Map<String, String> otps = new HashMap<>();
    /**
     * Playback positions in seconds, keyed "userId/slug/videoIndex".
     */
    private final Map<String, Integer> positions = new HashMap<>();
    /**
     * Watched seconds keyed "userId/courseId/lessonId", and the lesson's length under that key
     * plus "/length".
     */
    private final Map<String, Integer> watched = new HashMap<>();
    /**
     * Onboarding records per user id, created on first use by userConfig.
     */
    private final Map<Integer, JsonObject> userConfigs = new HashMap<>();
    /**
     * View counts per notification id.
     */
    private final Map<String, Integer> views = new HashMap<>();
    /**
     * File bytes served under files/NAME: the seed's prebuilt files and every upload.
     */
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    /**
     * Shared by transaction ids, submission ids and stored file names, and incremented before use,
     * so the first value handed out is 1001.
     */
    private int counter = 1000;

    private Backend(String base) throws IOException {
        this.base = base;
        // The seed is read from the classpath next to this class, and "{base}" is replaced in the
        // raw text before parsing, so every seeded URL points at this server.
        String seed = new String(Backend.class.getResourceAsStream("seed.json").readAllBytes(), StandardCharsets.UTF_8);
        db = JsonParser.parseString(seed.replace("{base}", base)).getAsJsonObject();
        // Lesson ids run from 1 across all courses and languages in seed order, so one lesson in
        // two languages gets two ids; albumId links each lesson to its course, and videoplace is
        // its index within its language list, from 0.
        int lessonId = 1;
        for (JsonElement c : db.getAsJsonArray("courses"))
            for (Map.Entry<String, JsonElement> language : c.getAsJsonObject().getAsJsonObject("lessons").entrySet()) {
                int place = 0;
                for (JsonElement l : language.getValue().getAsJsonArray()) {
                    l.getAsJsonObject().addProperty("id", lessonId++);
                    l.getAsJsonObject().addProperty("albumId", c.getAsJsonObject().get("id").getAsInt());
                    l.getAsJsonObject().addProperty("videoplace", place++);
                }
            }
        // Each message's minutesAgo becomes a createdAt in India time relative to started and is
        // then removed; for example, 30 minutes gives started minus 1,800,000 ms.
        for (JsonElement c : db.getAsJsonArray("communities"))
            for (JsonElement m : c.getAsJsonObject().getAsJsonArray("messages"))
                m.getAsJsonObject().addProperty("createdAt", INDIA.format(Instant.ofEpochMilli(started
                        - m.getAsJsonObject().remove("minutesAgo").getAsInt() * 60000L)));
        // Scans the raw seed text rather than db for "{base}files/NAME". The extension is whatever
        // follows the last dot; any other extension, video included, gets no entry and so answers
        // 404.
        Matcher seeded = Pattern.compile("\\{base}files/([\\w.-]+)").matcher(seed);
        while (seeded.find()) {
            String name = seeded.group(1), extension = name.substring(name.lastIndexOf('.') + 1);
            if (extension.equals("png") || extension.equals("jpg")) files.put(name, SdkServer.image(name, extension));
            else if (extension.equals("wav")) files.put(name, SdkServer.tone(name));
            else if (extension.equals("html")) {
                // The page title comes from the seed's "pages" object under the file name, or is
                // empty if the file is not listed there.
                String title = s(db.getAsJsonObject("pages"), name);
                files.put(name, ("<!DOCTYPE html><html><head><title>" + title + "</title></head><body><h1>" + title
                        + "</h1><p>A page of the backend stand-in.</p></body></html>").getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /** Starts a server on a free local port and gives its base URL (ending in "/"). */
    public static String start() throws IOException {
        // Port 0 lets the system choose a free port.
        return start(0);
    }

    public static String start(int port) throws IOException {
        return start(port, 0);
    }

    /** As start(port), with the chat's WebSocket on chatPort (0: a free one). */
    static synchronized String start(int port, int chatPort) throws IOException {
        // Binds the loopback address only. The base URL is built after binding from the actual
        // port, which is how port 0 ends up as a usable address.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        Backend backend = new Backend("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // A single context on "/" sends every path to handle, which does all the routing itself.
        server.createContext("/", backend::handle);
        server.start();
        SERVERS.put(backend.base, server);
        CHATS.put(backend.base, new ChatSocket(backend, chatPort));
        return backend.base;
    }

    /** The chat WebSocket's address (the app's setting chat.url) of the server that start gave this base URL to. */
    public static synchronized String chatUrl(String base) {
        // An unknown base gives null from the map and so a NullPointerException.
        return CHATS.get(base).url();
    }

    /** Stops the server that start gave this base URL to. */
    public static synchronized void stop(String base) {
        // stop(0) does not wait for exchanges in progress; an unknown base throws
        // NullPointerException.
        SERVERS.remove(base).stop(0);
        CHATS.remove(base).close();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        // With a given port the chat socket takes port + 1; with 0, each takes its own free port.
        String base = start(port, port == 0 ? 0 : port + 1);
        System.out.println(base + " (chat: " + chatUrl(base) + ")");
    }

    /**
     * Synchronized on the instance, so requests through handle run one at a time and the plain
     * maps and db need no other locking among them.
     */
    private synchronized void handle(HttpExchange ex) throws IOException {
        byte[] out;
        int code = 200;
        String type = "application/json";
        try {
            byte[] in = ex.getRequestBody().readAllBytes();
            // The path is taken without its leading slash and without the query.
            String path = ex.getRequestURI().getPath().substring(1);
            if (path.startsWith("files/")) {
                // An unknown file gives an empty body and 404; the content type is guessed from
                // the name, with octet-stream when the name gives no guess.
                out = files.getOrDefault(path.substring(6), new byte[0]);
                code = files.containsKey(path.substring(6)) ? 200 : 404;
                type = Objects.requireNonNullElse(URLConnection.guessContentTypeFromName(path), "application/octet-stream");
            } else {
                JsonElement reply = route(ex, path, in);
                // A null route means the path is unknown (404), while the UNAUTHORIZED instance
                // gives 401; every other reply is 200, even when its flag is FAIL.
                if (reply == null) code = 404;
                else if (reply == UNAUTHORIZED) code = 401;
                out = String.valueOf(reply == null ? fail("No such path: " + path) : reply).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            code = 500;
            out = fail(String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        // -1 tells HttpServer there is no body. Only file replies can be empty, since every JSON
        // reply has at least "meta".
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private JsonElement route(HttpExchange ex, String path, byte[] in) {
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        // The body is parsed only when it is non-empty and declared as JSON; otherwise it is an
        // empty object, so every s(body, ...) gives "". JSON that is not an object throws, giving
        // 500.
        JsonObject body = contentType != null && contentType.startsWith("application/json") && in.length > 0
                ? JsonParser.parseString(new String(in, StandardCharsets.UTF_8)).getAsJsonObject() : new JsonObject();
        // The meeting-token call is checked before login and uses the Authorization header instead
        // of x-auth-token.
        if (path.startsWith("organizations/")) return participant(ex, path.split("/"), body);
        // These routes need no logged-in user.
        switch (path) {
            case "user/mobile_login_signup":
                return "signup".equals(s(body, "login_type")) ? signup(body) : login(body);
            case "user/reset_password_mobile/generateotp": return generateOtp(body);
            case "user/reset_password_mobile/verify_otp": return verifyOtp(body);
            case "feature/get-app-config": return config();
            case "push-notification/get-all-sent-push-notification": return ok(notifications(), "Notifications");
            case "meeting/get-meeting": return ok(meetings(false), "Meetings");
            case "meeting/get-meeting-premium": return ok(meetings(true), "Premium meetings");
            case "tracking/create-video-track": return track(body);
            default:
        }
        // Every route from here on needs the token of a known user; a missing or unknown token
        // gives 401.
        JsonObject me = user(ex.getRequestHeaders().getFirst("x-auth-token"));
        if (me == null) return UNAUTHORIZED;
        if (path.startsWith("video/album_video_lessons/")) {
            // Takes selectedLanguage from the query, or "english" when there is no query. A query
            // without that parameter is left whole by replaceAll, and album then falls back to
            // English because no lesson list has that name.
            String language = ex.getRequestURI().getQuery() == null ? "english" : ex.getRequestURI().getQuery().replaceAll(".*selectedLanguage=([^&]*).*", "$1");
            // 26 is the length of "video/album_video_lessons/"; a rest that is not a number gives
            // 500.
            return album(me, Integer.parseInt(path.substring(26)), language);
        }
        switch (path) {
            // The device id is stored on the user, and pub strips it from the reply.
            case "user/update-user/deviceId": me.add("deviceId", body.get("deviceId")); return ok(pub(me), "Device registered");
            case "user/update_profile": return updateProfile(me, body);
            case "category/mobile_allLesson": return home(me);
            case "mobile_order/create_order_entry": return createOrder(me, body);
            case "mobile_order/update_order_entry": return updateOrder(me, body);
            case "mobile_order/verify_promocode": return redeem(me, body);
            case "mobile_order/apply-promocode": return applyCoupon(me, body);
            case "mobile_order/fetch_purchased_lessons": return purchased(me);
            case "tracking/average-watch-time-user-app": return progress(me);
            case "ebook/mobile_app": return ebook(me, body);
            case "latest_video_mobile/set_latest_video":
                // "time" must parse as an integer or the call gives 500; a later save for the same
                // key replaces the earlier one.
                positions.put(me.get("id") + "/" + s(body, "slug") + "/" + s(body, "video_index"), Integer.parseInt(s(body, "time")));
                return ok(new JsonObject(), "Saved");
            case "latest_video_mobile/fetch_video_lesson":
                // A lesson with no saved position starts at 0 seconds.
                return ok(obj("timeInSeconds", positions.getOrDefault(me.get("id") + "/" + s(body, "slug") + "/" + s(body, "video_index"), 0)), "Position");
            case "getCertificate/mobile_certificate": return certificate(me, body.get("album_id").getAsInt());
            case "competition/get-all-competition": return competitions(me);
            case "competition/create-user-details": return studentDetails(me, body);
            case "competition-submission/get-reels": return reels(me, ex.getRequestURI().getQuery());
            case "competition-submission/reel-like": return like(me, s(body, "videoid"));
            case "community/get-all": return communities(me);
            case "live/get-live-course-category": return premium(me);
            case "live/all-one-on-one": return ok(oneOnOne(), "One to one");
            case "one-on-one/book-demo": return bookDemo(me, s(body, "albumId"));
            case "push-notification/update-view-count": return viewed(s(body, "id"));
            case "block/block-user": return block(me, s(body, "userId"));
            case "userconfig/create-user-config": return interests(me);
            case "userconfig/update-user-interest": return saveConfig(me, "interest", body.get("interest"), "interestCaptured");
            case "userconfig/update-user-questions": return saveConfig(me, "questions", body.get("questions"), "questionsRecorded");
            // Both upload routes need a multipart Content-Type; without one, multipart throws on
            // null and the call gives 500.
            case "file/upload": return upload(me, multipart(contentType, in));
            case "file/competition-upload": return competitionUpload(me, multipart(contentType, in));
            default: return null;
        }
    }

    // ---- accounts --------------------------------------------------------------------------------------------

    private JsonObject login(JsonObject body) {
        // The email is matched case-insensitively and the password exactly, as stored.
        JsonObject u = byEmail(s(body, "email"));
        if (u == null || !s(body, "password").equals(s(u, "password"))) return fail("Invalid email or password");
        // A token is made on first login and kept, so every later login and signup of the user
        // returns the same token.
        if (!u.has("token")) u.addProperty("token", UUID.randomUUID().toString());
        return ok(pub(u), "Login successful");
    }

    private JsonObject signup(JsonObject body) {
        String social = s(body, "social_platform");
        // Sign-up is manual when social_platform is empty or starts with "man"; other values count
        // as a social sign-in.
        boolean manual = social.isEmpty() || social.startsWith("man");
        JsonObject u = byEmail(s(body, "email"));
        // A social sign-up whose email, platform and social id all match an existing user logs
        // that user in instead of failing.
        if (u != null && !manual && social.equals(s(u, "social_platform")) && s(body, "social_id").equals(s(u, "social_id"))) {
            if (!u.has("token")) u.addProperty("token", UUID.randomUUID().toString());
            return ok(pub(u), "Login successful");
        }
        if (u != null) return fail("An account with this email already exists");
        // A social sign-up needs only an email, while a manual one also needs a password.
        if (s(body, "email").isEmpty() || manual && s(body, "password").isEmpty()) return fail("Email and password are required");
        // The name is split at its first space, so "Ada Lovelace King" gives "Ada" and "Lovelace
        // King", and a single word leaves lastName empty.
        String[] name = s(body, "name").trim().split(" ", 2);
        // The new id is the number of users plus one.
        u = obj("id", db.getAsJsonArray("users").size() + 1, "email", s(body, "email"), "firstName", name[0],
                "lastName", name.length > 1 ? name[1] : "", "mobile", s(body, "mobile"), "profilePic", s(body, "profileimage"),
                "userRole", "user", "social_platform", social, "social_id", s(body, "social_id"),
                "password", manual ? s(body, "password") : "", "token", UUID.randomUUID().toString());
        // Blank profile fields are added so that every new user carries the same fields in pub's
        // output.
        for (String f : new String[] {"certificateName", "city", "state", "pincode", "age", "profession", "aboutMe"}) u.addProperty(f, "");
        u.add("owned", new JsonArray());
        db.getAsJsonArray("users").add(u);
        return ok(pub(u), "Signup successful");
    }

    private JsonObject generateOtp(JsonObject body) {
        if (byEmail(s(body, "email")) == null) return fail("No account with this email");
        // Four digits with zero padding, so 42 becomes "0042"; a new request replaces the email's
        // earlier code, and printing it to standard output is the only place it appears.
        String otp = String.format("%04d", random.nextInt(10000));
        otps.put(s(body, "email"), otp);
        System.out.println("OTP for " + s(body, "email") + ": " + otp);
        return ok(null, "OTP sent to " + s(body, "email"));
    }

    private JsonObject verifyOtp(JsonObject body) {
        JsonObject u = byEmail(s(body, "email"));
        // The code is looked up by the email as typed now, so it must be typed with the same case
        // as when the code was generated.
        if (u == null || !s(body, "otp").equals(otps.get(s(body, "email")))) return fail("Wrong OTP");
        if (s(body, "password").isEmpty() || !s(body, "password").equals(s(body, "confirmpassword"))) return fail("Passwords do not match");
        // The code is removed only after both checks pass, so a mismatched confirmation can be
        // retried with the same code.
        otps.remove(s(body, "email"));
        u.addProperty("password", s(body, "password"));
        return ok(null, "Password changed");
    }

    private JsonObject updateProfile(JsonObject me, JsonObject body) {
        // Pairs of request field and stored field; only fields present in the request change, and
        // each is stored as a string.
        String[][] fields = {{"first_name", "firstName"}, {"last_name", "lastName"}, {"certificatename", "certificateName"},
                {"mobile", "mobile"}, {"pincode", "pincode"}, {"city", "city"}, {"state", "state"}, {"age", "age"},
                {"profession", "profession"}, {"about_me", "aboutMe"}};
        for (String[] f : fields) if (body.has(f[0])) me.addProperty(f[1], s(body, f[0]));
        return ok(pub(me), "Profile updated");
    }

    // ---- catalogue, orders, coupons ----------------------------------------------------------------------------

    private JsonObject home(JsonObject me) {
        JsonObject all = db.getAsJsonObject("allAccess");
        // Describes the all-access product; Credit tells whether this user already has all access.
        JsonObject purchased = obj("album_id", all.get("album_id"), "amount", all.get("amount"), "apple_id", all.get("apple_id"),
                "ios_amount", all.get("ios_amount"), "product_id", all.get("product_id"), "Credit", hasAllAccess(me));
        JsonArray lessons = new JsonArray();
        JsonArray rows = db.getAsJsonArray("rows");
        // Row r lists, in seed order, the courses whose "row" equals r; a course whose row is
        // outside the titles' range appears in no row.
        for (int r = 0; r < rows.size(); r++) {
            JsonArray row = new JsonArray();
            for (JsonElement c : db.getAsJsonArray("courses"))
                if (c.getAsJsonObject().get("row").getAsInt() == r) row.add(course(c.getAsJsonObject()));
            lessons.add(obj("title", rows.get(r), "course", row));
        }
        return ok(obj("all_lessons_purchased", purchased, "banner", new JsonObject(), "lessons", lessons, "title", "All courses"), "Home");
    }

    private JsonObject album(JsonObject me, int id, String language) {
        JsonObject c = find("courses", "id", id);
        // If an id names both a course and a competition, the competition branch below is taken.
        JsonObject comp = find("competitions", "competition_id", id);
        if (c == null && comp == null) return fail("No such course");
        JsonObject data = obj("is_course_purchased", obj("Credit", owns(me, id)));
        if (comp != null) {
            JsonObject entry = entry(me, id);
            data.add("album_info", obj("id", id, "a_name", comp.get("title"), "a_desc", comp.get("description"),
                    "a_price", comp.get("amount"), "category", comp.get("category"), "slug", "competition-" + id));
            data.addProperty("participated", entry != null);
            // A JSON null when the user has not entered the competition yet.
            data.add("uploads", entry);
            data.add("video_lessons", new JsonArray());
            return ok(data, "Competition");
        }
        JsonObject lessons = c.getAsJsonObject("lessons");
        JsonObject info = course(c);
        // The languages offered are the keys of the course's lesson lists.
        info.add("language", new Gson().toJsonTree(lessons.keySet()));
        info.add("total_length", c.get("total_length"));
        data.add("album_info", info);
        data.addProperty("participated", false);
        // The count is the seeded number plus every user who owns the course, and both values go
        // out as strings.
        data.add("students_rating", obj("staudentcount", String.valueOf(students(c)), "rating", s(c, "rating")));
        JsonArray list = new JsonArray();
        // Lessons of the asked language, or English if it has none, with the length and e-book
        // fields removed.
        for (JsonElement l : lessons.has(language) ? lessons.getAsJsonArray(language) : lessons.getAsJsonArray("english"))
            list.add(without(l.getAsJsonObject(), "length", "ebook", "ebook_title"));
        data.add("video_lessons", list);
        return ok(data, "Course");
    }

    private JsonObject createOrder(JsonObject me, JsonObject body) {
        // The product id may name the all-access product, a course, a plan, a one-on-one class or
        // a competition, looked up in that order by productName.
        int id = Integer.parseInt(s(body, "album_id"));
        String name = productName(id);
        if (name == null) return fail("No such product");
        // For example, the first order is "TXN1001".
        String txnid = "TXN" + (++counter);
        // The amount is stored as the client sent it, as a string.
        orders.put(txnid, obj("user", me.get("id"), "album_id", id, "amount", s(body, "album_amount"), "status", "pending"));
        return ok(obj("courseName", name, "txnid", txnid, "key", s(db, "payuKey")), "Order created");
    }

    private JsonObject updateOrder(JsonObject me, JsonObject body) {
        JsonObject order = orders.get(s(body, "txnid"));
        // The order must belong to the caller; payment_status must be "success" in any case.
        if (order == null || order.get("user").getAsInt() != me.get("id").getAsInt()) return fail("No such order");
        if (!"success".equalsIgnoreCase(s(body, "payment_status"))) return fail("Payment not completed");
        order.addProperty("status", "paid");
        order.addProperty("payment_id", s(body, "payment_id"));
        // grant adds the album only once, so paying again adds no duplicate.
        grant(me, order.get("album_id").getAsInt());
        JsonObject all = db.getAsJsonObject("allAccess");
        return ok(obj("email", me.get("email"), "album_amount", all.get("amount"), "album_id", all.get("album_id"),
                "payment_id", s(body, "payment_id"), "txnid", s(body, "txnid"), "course_name", all.get("course_name"),
                "Credit", hasAllAccess(me)), "Payment recorded");
    }

    private JsonObject redeem(JsonObject me, JsonObject body) {
        JsonObject coupon = find("coupons", "promocode", s(body, "promocode"));
        // Only 100% coupons can be redeemed here; partial ones go through applyCoupon.
        if (coupon == null || coupon.get("percent").getAsInt() < 100) return fail("Invalid Coupon Code");
        int id = coupon.get("album_id").getAsInt();
        // A coupon with album id 0 grants the all-access product.
        grant(me, id == 0 ? db.getAsJsonObject("allAccess").get("album_id").getAsInt() : id);
        JsonObject c = find("courses", "id", id);
        // For the all-access case the course is null, so the course name is "all" and the slug
        // empty.
        return ok(obj("album_id", id, "celebrity_name", coupon.get("celebrity_name"), "course_name", id == 0 ? "all" : s(c, "a_name"),
                "promocode", s(coupon, "promocode"), "slug", c == null ? "" : s(c, "slug")), "Coupon applied");
    }

    private JsonObject applyCoupon(JsonObject me, JsonObject body) {
        JsonObject coupon = find("coupons", "promocode", s(body, "promocode"));
        int id = Integer.parseInt(s(body, "albumId"));
        Integer price = productPrice(id);
        // A coupon with album id 0 applies to any product; otherwise it must match the asked id,
        // and the product must have a price.
        if (coupon == null || price == null || coupon.get("album_id").getAsInt() != 0 && coupon.get("album_id").getAsInt() != id)
            return fail("Invalid Coupon Code");
        // Integer arithmetic rounds the discount down: price 499 at 20% gives 9980 / 100 = 99 off
        // and 400 to pay.
        int discount = price * coupon.get("percent").getAsInt() / 100;
        // A 100% coupon leaves 0 to pay, so the product is granted right away.
        if (price - discount == 0) grant(me, id);
        return ok(obj("album_amount", String.valueOf(price), "discountAmount", discount,
                "discountPercentage", coupon.get("percent").getAsDouble(), "priceAfterDiscount", price - discount),
                "Coupon applied: " + coupon.get("percent").getAsInt() + "% off");
    }

    private JsonObject ebook(JsonObject me, JsonObject body) {
        for (JsonElement c : db.getAsJsonArray("courses"))
            for (Map.Entry<String, JsonElement> language : c.getAsJsonObject().getAsJsonObject("lessons").entrySet())
                for (JsonElement l : language.getValue().getAsJsonArray()) {
                    JsonObject lesson = l.getAsJsonObject();
                    // The e-book id is matched against lessons' videoUrl, across every language,
                    // and only lessons that carry an e-book count; the first match wins.
                    if (!lesson.has("ebook") || !s(lesson, "videoUrl").equals(s(body, "ebook_id"))) continue;
                    if (!owns(me, lesson.get("albumId").getAsInt())) return fail("Buy the course to read this e-book");
                    return ok(obj("ebook", obj("album_id", lesson.get("albumId"), "ebook_description", lesson.get("ebook"),
                            "ebook_id", s(lesson, "videoUrl"), "ebook_title", lesson.get("ebook_title"), "id", lesson.get("id"))), "E-book");
                }
        return fail("No such e-book");
    }

    // ---- progress and certificates ---------------------------------------------------------------------------

    private JsonObject track(JsonObject body) {
        // No login is checked here: the user comes from the body's userId.
        int length = body.get("lessonLength").getAsInt();
        String key = body.get("userId").getAsInt() + "/" + body.get("courseId").getAsInt() + "/" + body.get("lessonId").getAsInt();
        // Progress is added to what was watched before and clamped to 0..length: 550 watched of
        // 600, plus 100, stays at 600, and a negative progress lowers the total.
        watched.put(key, Math.min(length, Math.max(0, watched.getOrDefault(key, 0) + body.get("lessonProgress").getAsInt())));
        // The latest length sent replaces any earlier one.
        watched.put(key + "/length", length);
        return ok(new JsonObject(), "Tracked");
    }

    /** Share (0..100) of a course's lessons watched by a user, from the tracked segments. */
    private double percent(JsonObject me, JsonObject c) {
        // Only the English lesson list counts, and its lesson ids must match the ids that track()
        // was sent.
        JsonArray lessons = c.getAsJsonObject("lessons").getAsJsonArray("english");
        double sum = 0;
        for (JsonElement l : lessons) {
            // JsonElement.toString gives "3" for a numeric id, which matches track's key; a string
            // id would carry quotes and never match.
            String key = me.get("id") + "/" + c.get("id") + "/" + l.getAsJsonObject().get("id");
            // max(1, …) keeps a length of 0 from dividing by zero.
            if (watched.containsKey(key)) sum += 100.0 * watched.get(key) / Math.max(1, watched.get(key + "/length"));
        }
        // Averages over all English lessons, unwatched ones counting 0, and rounds to one decimal:
        // one lesson fully watched of three gives 33.333…, so round(333.3) / 10 = 33.3.
        return lessons.size() == 0 ? 0 : Math.round(sum / lessons.size() * 10) / 10.0;
    }

    private JsonObject purchased(JsonObject me) {
        JsonArray courses = new JsonArray();
        JsonArray progress = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("courses")) {
            JsonObject c = e.getAsJsonObject();
            if (!owns(me, c.get("id").getAsInt())) continue;
            courses.add(course(c));
            int total = c.getAsJsonObject("lessons").getAsJsonArray("english").size();
            // The percentage is truncated, 33.3 becoming 33.
            int done = (int) percent(me, c);
            progress.add(obj("album_id", c.get("id"), "category", c.get("category"), "total_lessons", total,
                    "total_percentage", done, "current_lesson", Math.min(total, total * done / 100 + 1), "course_complete_percent", done));
        }
        return ok(obj("course_progress", progress, "course_purchased", courses), "Purchased courses");
    }

    private JsonObject progress(JsonObject me) {
        JsonArray list = new JsonArray();
        for (JsonElement c : db.getAsJsonArray("courses"))
            if (owns(me, c.getAsJsonObject().get("id").getAsInt()))
                list.add(obj("id", c.getAsJsonObject().get("id"), "viewTime", percent(me, c.getAsJsonObject())));
        return ok(list, "Progress");
    }

    private JsonObject certificate(JsonObject me, int id) {
        JsonObject c = find("courses", "id", id);
        if (c == null || !owns(me, id)) return fail("Buy the course to get its certificate");
        // The certificate carries certificateName, never the account name, so that field must be
        // set first.
        if (s(me, "certificateName").isEmpty()) return fail("Add the name for your certificate in your profile");
        return ok(obj("certificate_b64", Base64.getEncoder().encodeToString(pdf("Certificate of completion",
                s(me, "certificateName"), "has completed " + s(c, "a_name")))), "Certificate");
    }

    /** A one-page PDF with the given lines of text. */
    static byte[] pdf(String... lines) {
        // The text starts 22-point at (50, 320), and each line moves down 50 points.
        StringBuilder text = new StringBuilder("BT /F1 22 Tf 50 320 Td");
        // Parentheses and backslashes are escaped with a backslash, as PDF literal strings need.
        for (String line : lines) text.append(" (").append(line.replaceAll("([()\\\\])", "\\\\$1")).append(") Tj 0 -50 Td");
        text.append(" ET");
        String[] objects = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 420]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
                "<</Length " + text.length() + ">>\nstream\n" + text + "\nendstream", "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            // Each cross-reference entry is the byte offset where object i + 1 starts; the
            // builder's length serves as that offset because each char is written as one
            // ISO-8859-1 byte.
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        // startxref gives the offset of the xref table. Its "0 6" and Size 6 cover the free object
        // 0 plus the five objects.
        pdf.append(xref).append("trailer\n<</Size 6/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---- competitions, uploads, reels ------------------------------------------------------------------------

    private JsonObject competitions(JsonObject me) {
        JsonArray list = new JsonArray();
        for (JsonElement c : db.getAsJsonArray("competitions")) {
            // A deep copy, so the per-user flags are not saved into db.
            JsonObject item = c.getAsJsonObject().deepCopy();
            int id = item.get("competition_id").getAsInt();
            item.addProperty("is_paid", owns(me, id));
            item.addProperty("is_participated", entry(me, id) != null);
            list.add(item);
        }
        return ok(list, "Competitions");
    }

    private JsonObject studentDetails(JsonObject me, JsonObject body) {
        if (find("competitions", "competition_id", body.get("albumId").getAsInt()) == null) return fail("No such competition");
        // Stored on the user under "participant" plus the competition id; pub does not strip it,
        // so it appears in user replies.
        me.add("participant" + body.get("albumId").getAsInt(), obj("city", s(body, "city"), "name", s(body, "name"), "age", s(body, "age")));
        return ok(new JsonObject(), "Details saved");
    }

    private JsonObject upload(JsonObject me, Map<String, Part> parts) {
        // The first part with a filename is taken; with several file parts, which one comes first
        // follows HashMap order.
        Part file = parts.values().stream().filter(p -> p.filename != null).findFirst().orElse(null);
        if (file == null) return fail("No file");
        // An image competition's entry comes here with the competition's category.
        JsonObject competition = find("competitions", "category", text(parts, "category"));
        int id = competition == null ? 0 : competition.get("competition_id").getAsInt();
        if (competition != null && !owns(me, id)) return fail("Pay the entry fee first");
        String url = store(file);
        // A "profile" category makes the file the user's profile picture.
        if ("profile".equals(text(parts, "category"))) me.addProperty("profilePic", url);
        // Only the first upload enters a competition; later ones are stored but leave the entry as
        // it is.
        if (competition != null && entry(me, id) == null) enter(me, id, url, "");
        return ok(obj("fileUrl", url), "File uploaded");
    }

    private JsonObject competitionUpload(JsonObject me, Map<String, Part> parts) {
        Part file = parts.values().stream().filter(p -> p.filename != null).findFirst().orElse(null);
        // albumId is parsed before the file check, so a missing albumId gives 500 rather than "No
        // file".
        int id = Integer.parseInt(text(parts, "albumId").trim());
        if (file == null) return fail("No file");
        if (find("competitions", "competition_id", id) == null || !owns(me, id)) return fail("Pay the entry fee first");
        if (entry(me, id) != null) return fail("You have already taken part");
        return ok(enter(me, id, store(file), text(parts, "description")), "Entry uploaded");
    }

    private JsonObject enter(JsonObject me, int id, String url, String description) {
        String now = ISO.format(Instant.now());
        // The entry id comes from the shared counter, for example "s1002"; the user is recorded by
        // email and display name.
        JsonObject entry = obj("_id", "s" + (++counter), "albumId", id, "userEmail", me.get("email"),
                "userName", (s(me, "firstName") + " " + s(me, "lastName")).trim(), "fileUrl", url,
                "description", description, "reelStatus", true, "verified", false, "createdAt", now, "updatedAt", now, "__v", 0);
        entry.add("likes", new JsonArray());
        entry.add("comments", new JsonArray());
        db.getAsJsonArray("submissions").add(entry);
        return entry;
    }

    private JsonObject reels(JsonObject me, String query) {
        // A query without a page parameter is left whole by replaceAll, and parsing it gives 500.
        int page = query == null ? 1 : Integer.parseInt(query.replaceAll(".*page=(\\d+).*", "$1"));
        JsonArray all = db.getAsJsonArray("submissions");
        JsonArray list = new JsonArray();
        // Newest first: page p starts at index size - 1 - (p - 1) * 5, so 12 submissions give
        // indices 11..7 on page 1 and 6..2 on page 2. A page past the end is empty, while page 0
        // starts beyond the last index and the lookup throws, giving 500.
        for (int i = all.size() - 1 - (page - 1) * PAGE, n = 0; i >= 0 && n < PAGE; i--, n++) {
            JsonObject r = all.get(i).getAsJsonObject();
            list.add(obj("id", r.get("_id"), "fileUrl", r.get("fileUrl"), "userName", r.get("userName"), "description", r.get("description"),
                    "likeCount", r.getAsJsonArray("likes").size(), "like", r.getAsJsonArray("likes").contains(me.get("id"))));
        }
        return ok(list, "Reels");
    }

    private JsonObject like(JsonObject me, String id) {
        JsonObject reel = find("submissions", "_id", id);
        if (reel == null) return fail("No such reel");
        JsonArray likes = reel.getAsJsonArray("likes");
        // Toggles: remove succeeds only if the user had liked the reel, and otherwise the like is
        // added.
        if (!likes.remove(me.get("id"))) likes.add(me.get("id"));
        return ok(reel, likes.contains(me.get("id")) ? "Liked" : "Unliked");
    }

    // ---- community, notifications, meetings, premium ---------------------------------------------------------

    private JsonObject communities(JsonObject me) {
        JsonArray list = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("communities")) {
            JsonObject c = e.getAsJsonObject();
            JsonArray messages = c.getAsJsonArray("messages");
            JsonObject last = new JsonObject();
            if (messages.size() > 0) {
                // The last message is the final one in the list, so messages are taken to be
                // stored oldest first.
                JsonObject m = messages.get(messages.size() - 1).getAsJsonObject();
                last = obj("userName", m.get("userName"), "message", m.get("message"), "createdAt", m.get("createdAt"));
            }
            list.add(obj("id", c.get("id"), "communityType", c.get("communityType"), "image", c.get("image"), "lastmessage", last));
        }
        return ok(obj("allCategory", list, "userId", me.get("id")), "Communities");
    }

    private JsonObject config() {
        JsonObject data = db.getAsJsonObject("config").deepCopy();
        data.addProperty("_id", "config");
        // Counts every seeded notification, whether viewed or not.
        data.addProperty("notification_count", db.getAsJsonArray("notifications").size());
        data.addProperty("createdAt", ISO.format(Instant.ofEpochMilli(started)));
        data.addProperty("updatedAt", ISO.format(Instant.ofEpochMilli(started)));
        data.addProperty("__v", 0);
        return ok(data, "Config");
    }

    private JsonArray notifications() {
        JsonArray list = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("notifications")) {
            JsonObject n = without(e.getAsJsonObject(), "minutesAgo");
            // Unlike chat and meeting times, sentTime is formatted in UTC.
            n.addProperty("sentTime", ago(e.getAsJsonObject().get("minutesAgo").getAsInt()));
            n.addProperty("views", views.getOrDefault(s(n, "id"), 0));
            list.add(n);
        }
        return list;
    }

    private JsonObject viewed(String id) {
        if (find("notifications", "id", id) == null) return fail("No such notification");
        // Each call adds one view, with no per-user check, and the reply is the whole list with
        // its new counts.
        views.merge(id, 1, Integer::sum);
        return ok(notifications(), "Viewed");
    }

    private JsonArray meetings(boolean premium) {
        JsonArray list = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("meetings")) {
            JsonObject m = e.getAsJsonObject();
            // A meeting without a "premium" field counts as non-premium.
            if ((m.has("premium") && m.get("premium").getAsBoolean()) != premium) continue;
            long start = started + m.get("startsInMinutes").getAsLong() * 60000;
            JsonObject item = without(m, "startsInMinutes", "premium", "participants");
            item.addProperty("startAt", INDIA.format(Instant.ofEpochMilli(start)));
            // status stays true until one hour after the start, so a meeting that started 30
            // minutes ago is still true for 30 more minutes.
            item.addProperty("status", System.currentTimeMillis() < start + 3600000);
            list.add(item);
        }
        return list;
    }

    private JsonElement participant(HttpExchange ex, String[] path, JsonObject body) {
        // The path must have five segments, with the organization second and the meeting id
        // fourth; any other shape counts as no such meeting.
        JsonObject meeting = path.length == 5 ? find("meetings", "meetingId", path[3]) : null;
        String key = ex.getRequestHeaders().getFirst("Authorization");
        // This reply uses its own success, message and data shape rather than the envelope, and
        // goes out as 200.
        if (key == null || key.isEmpty() || path[1].isEmpty()) return obj("success", false, "message", "Missing API key or organization");
        if (meeting == null) return obj("success", false, "message", "No such meeting");
        if (!meeting.has("participants")) meeting.add("participants", new JsonObject());
        JsonObject participants = meeting.getAsJsonObject("participants");
        // The same clientSpecificId always gets back its first token, with userAdded false after
        // the first call; a missing id uses "" as its key.
        boolean added = !participants.has(s(body, "clientSpecificId"));
        if (added) participants.addProperty(s(body, "clientSpecificId"), UUID.randomUUID().toString());
        return obj("success", true, "message", "Participant added", "data", obj("authResponse",
                obj("authToken", participants.get(s(body, "clientSpecificId")), "userAdded", added)));
    }

    private JsonObject premium(JsonObject me) {
        JsonObject data = db.getAsJsonObject("premium").deepCopy();
        // The plans array is db's own, not a copy, placed inside the copied premium object.
        data.add("allLiveCourse", db.getAsJsonArray("plans"));
        boolean credit = false;
        // Credit needs a plan owned outright; all access does not count here.
        for (JsonElement p : db.getAsJsonArray("plans")) credit |= ownsExactly(me, p.getAsJsonObject().get("id").getAsInt());
        data.addProperty("credit", credit);
        return ok(data, "Premium");
    }

    private JsonArray oneOnOne() {
        JsonArray list = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("oneOnOne")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            int buyers = 0;
            for (JsonElement u : db.getAsJsonArray("users")) if (ownsExactly(u.getAsJsonObject(), item.get("id").getAsInt())) buyers++;
            // The seeded count plus every user who owns this class.
            item.addProperty("studentsJoined", item.get("studentsJoined").getAsInt() + buyers);
            list.add(item);
        }
        return list;
    }

    private JsonObject bookDemo(JsonObject me, String id) {
        JsonObject course = find("oneOnOne", "id", Integer.parseInt(id));
        if (course == null) return fail("No such class");
        if (!course.has("demos")) course.add("demos", new JsonArray());
        // Each call appends the user again, so repeated bookings are all kept.
        course.getAsJsonArray("demos").add(me.get("id"));
        return ok(new JsonObject(), "Demo booked");
    }

    private JsonObject block(JsonObject me, String userId) {
        if (!me.has("blocked")) me.add("blocked", new JsonArray());
        // Duplicates are kept; pub strips the list from user replies.
        me.getAsJsonArray("blocked").add(userId);
        return ok(new JsonObject(), "User blocked");
    }

    // ---- onboarding ------------------------------------------------------------------------------------------

    private JsonObject userConfig(JsonObject me) {
        // Created on the first call for a user and kept only in memory.
        return userConfigs.computeIfAbsent(me.get("id").getAsInt(), id -> obj("_id", "uc" + id, "interestCaptured", false,
                "questionsRecorded", false, "userId", id, "__v", 0, "visitCount", 0));
    }

    private JsonObject interests(JsonObject me) {
        JsonObject config = userConfig(me);
        // Each call counts as one visit.
        config.addProperty("visitCount", config.get("visitCount").getAsInt() + 1);
        config.addProperty("updatedAt", ISO.format(Instant.now()));
        JsonArray category = new JsonArray();
        for (JsonElement name : db.getAsJsonArray("interests")) category.add(obj("name", name));
        // The saved interests and questions are left out of this reply.
        return ok(obj("category", category, "user", without(config, "interest", "questions")), "Interests");
    }

    private JsonObject saveConfig(JsonObject me, String key, JsonElement value, String flag) {
        // Only a non-empty JSON array is saved; it replaces any earlier value and sets the given
        // flag.
        if (value == null || !value.isJsonArray() || value.getAsJsonArray().size() == 0) return fail("Nothing to save");
        JsonObject config = userConfig(me);
        config.add(key, value);
        config.addProperty(flag, true);
        config.addProperty("updatedAt", ISO.format(Instant.now()));
        return ok(without(config, "interest", "questions"), "Saved");
    }

    // ---- state helpers ---------------------------------------------------------------------------------------

    JsonObject user(String token) {
        return token == null ? null : find("users", "token", token);
    }

    private JsonObject byEmail(String email) {
        for (JsonElement u : db.getAsJsonArray("users"))
            if (s(u.getAsJsonObject(), "email").equalsIgnoreCase(email)) return u.getAsJsonObject();
        return null;
    }

    /** The user as the app's LoginData reads it. */
    private static JsonObject pub(JsonObject u) {
        // A deep copy of the user without private and server-only fields, so the stored user is
        // unchanged.
        return without(u, "password", "owned", "deviceId", "social_platform", "social_id", "blocked");
    }

    JsonObject find(String list, String key, Object value) {
        for (JsonElement e : db.getAsJsonArray(list)) {
            JsonElement v = e.getAsJsonObject().get(key);
            // Compares string forms, so 3 and "3" both match; non-primitive values are skipped,
            // and the first match in list order wins.
            if (v != null && v.isJsonPrimitive() && v.getAsString().equals(String.valueOf(value))) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject course(JsonObject c) {
        // Removes fields used only here: the home row, lesson lists and the seeded rating, student
        // count and total length.
        return without(c, "row", "lessons", "rating", "students", "total_length");
    }

    private int students(JsonObject c) {
        int n = c.get("students").getAsInt();
        for (JsonElement u : db.getAsJsonArray("users")) if (owns(u.getAsJsonObject(), c.get("id").getAsInt())) n++;
        return n;
    }

    private JsonObject entry(JsonObject me, int competition) {
        for (JsonElement e : db.getAsJsonArray("submissions")) {
            JsonObject s = e.getAsJsonObject();
            // Matches by competition id and by email exactly, case included.
            if (s.get("albumId").getAsInt() == competition && s(s, "userEmail").equals(s(me, "email"))) return s;
        }
        return null;
    }

    private boolean ownsExactly(JsonObject u, int id) {
        // JsonPrimitive equality compares numbers by value, so an id stored by grant or in the
        // seed matches this one.
        return u.has("owned") && u.getAsJsonArray("owned").contains(new Gson().toJsonTree(id));
    }

    private boolean hasAllAccess(JsonObject u) {
        // All access comes from owning the all-access product or any plan marked allAcessIncluded.
        if (ownsExactly(u, db.getAsJsonObject("allAccess").get("album_id").getAsInt())) return true;
        for (JsonElement p : db.getAsJsonArray("plans"))
            if (p.getAsJsonObject().get("allAcessIncluded").getAsBoolean() && ownsExactly(u, p.getAsJsonObject().get("id").getAsInt())) return true;
        return false;
    }

    private boolean owns(JsonObject u, int id) {
        // All access covers courses only; plans, classes and competitions must be owned outright.
        return ownsExactly(u, id) || find("courses", "id", id) != null && hasAllAccess(u);
    }

    private void grant(JsonObject u, int id) {
        if (!u.has("owned")) u.add("owned", new JsonArray());
        // An id is added only once.
        if (!ownsExactly(u, id)) u.getAsJsonArray("owned").add(id);
    }

    /**
     * Lookup order is the all-access product, courses, plans, one-on-one classes, then
     * competitions, so an id in several lists resolves to the first; courses and plans give
     * a_name, the others title.
     */
    private String productName(int id) {
        JsonObject all = db.getAsJsonObject("allAccess");
        if (all.get("album_id").getAsInt() == id) return s(all, "course_name");
        JsonObject p = find("courses", "id", id) != null ? find("courses", "id", id) : find("plans", "id", id);
        if (p != null) return s(p, "a_name");
        p = find("oneOnOne", "id", id) != null ? find("oneOnOne", "id", id) : find("competitions", "competition_id", id);
        return p == null ? null : s(p, "title");
    }

    /**
     * Same order as productName; the price comes from amount, a_price, pricePerHour or the
     * competition's amount.
     */
    private Integer productPrice(int id) {
        JsonObject all = db.getAsJsonObject("allAccess");
        if (all.get("album_id").getAsInt() == id) return all.get("amount").getAsInt();
        JsonObject p = find("courses", "id", id) != null ? find("courses", "id", id) : find("plans", "id", id);
        if (p != null) return p.get("a_price").getAsInt();
        if ((p = find("oneOnOne", "id", id)) != null) return p.get("pricePerHour").getAsInt();
        return (p = find("competitions", "competition_id", id)) == null ? null : p.get("amount").getAsInt();
    }

    private String ago(int minutes) {
        return ISO.format(Instant.ofEpochMilli(started - minutes * 60000L));
    }

    private String store(Part file) {
        // Characters other than letters, digits, underscore, dot and hyphen become "_", and the
        // counter prefix keeps names unique: "my photo.jpg" might become "1005-my_photo.jpg".
        String name = (++counter) + "-" + file.filename.replaceAll("[^\\w.-]", "_");
        files.put(name, file.data);
        return base + "files/" + name;
    }

    // ---- JSON and multipart helpers --------------------------------------------------------------------------

    private static JsonObject ok(JsonElement data, String message) {
        return envelope("SUCCESS", data, message);
    }

    private static JsonObject fail(String message) {
        return envelope("FAIL", null, message);
    }

    private static JsonObject envelope(String flag, JsonElement data, String message) {
        JsonObject reply = new JsonObject();
        // data is left out when null, as in every fail reply.
        if (data != null) reply.add("data", data);
        // The message goes under both "message" and "msg".
        reply.add("meta", obj("flag", flag, "message", message, "msg", message));
        return reply;
    }

    /** A JSON object from key, value pairs (values: JsonElement, String, Number, Boolean or null). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        // Keys and values alternate, so an odd count throws; a null value becomes JSON null.
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], new Gson().toJsonTree(kv[i + 1]));
        return o;
    }

    private static JsonObject without(JsonObject o, String... keys) {
        // A deep copy, so the stored object keeps its keys.
        JsonObject copy = o.deepCopy();
        for (String k : keys) copy.remove(k);
        return copy;
    }

    private static String s(JsonObject o, String key) {
        // Gives "" for a null object, a missing key or JSON null; an object or array value throws.
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    static final class Part {
        /**
         * Null for plain form fields, which have no filename.
         */
        String filename;
        byte[] data;
    }

    private static Map<String, Part> multipart(String contentType, byte[] in) {
        Map<String, Part> parts = new HashMap<>();
        // The boundary may be quoted; each part is delimited by "--" plus the boundary.
        String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        // ISO-8859-1 maps each byte to one char and back, so binary file data survives the string
        // handling.
        String all = new String(in, StandardCharsets.ISO_8859_1);
        for (String chunk : all.split(Pattern.quote(boundary))) {
            int split = chunk.indexOf("\r\n\r\n");
            // The preamble and the closing "--" have no blank line before content and are skipped.
            if (split < 0) continue;
            String head = chunk.substring(0, split);
            Part part = new Part();
            if (head.contains("filename=\"")) part.filename = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
            String content = chunk.substring(split + 4);
            // Drops the CRLF that comes before the next boundary.
            part.data = content.substring(0, Math.max(0, content.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            // The "; " or space before name= keeps filename= from matching; a repeated field name
            // keeps its last part.
            parts.put(head.replaceAll("(?s).*?[; ]name=\"([^\"]*)\".*", "$1"), part);
        }
        return parts;
    }

    private static String text(Map<String, Part> parts, String name) {
        // A field's value is decoded as UTF-8, and a missing field gives "".
        return parts.containsKey(name) ? new String(parts.get(name).data, StandardCharsets.UTF_8) : "";
    }
}
