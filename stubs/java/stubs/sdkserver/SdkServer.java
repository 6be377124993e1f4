package stubs.sdkserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.imageio.ImageIO;

/**
 * Stand-in for the push/inbox SDKs' server, on 127.0.0.1 (a free port): the SDK's "smt_base_url"
 * points at url().
 * - POST v1/pushamp queues a push payload (what the panel would send); GET v1/pushamp is the
 *   Push Amp pull: it hands out the queued pushes once, with pulling on every 15 minutes.
 * - POST v1/events takes a JSON array of events; GET v1/events lists all received so far.
 * - POST v1/appinbox adds an inbox message ({smtPayload: {...}, smtSrc, smtCustomPayload}); a missing trid,
 *   timestamp, publishedDate, status ("sent") or app_inbox_ttl is filled in from the server's clock (a second
 *   apart, 30 days to live). GET v1/appinbox?limit&timestamp&direction answers {"inbox": [...]}, newest first:
 *   the newest `limit` for timestamp -1, else the next `limit` newer ("latest") or older ("earliest") ones.
 * - GET media/NAME.png|jpg|gif|wav makes the file: an image filled with a colour taken from NAME,
 *   or a one-second tone whose pitch is taken from NAME.
 */
public class SdkServer {

    private final HttpServer server;
    private final List<String> queuedPushes = new ArrayList<>();
    private final JsonArray events = new JsonArray();
    private final List<JsonObject> inbox = new ArrayList<>();
    private long lastInboxTimestamp;

    public SdkServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v1/pushamp", this::pushAmp);
        server.createContext("/v1/events", this::events);
        server.createContext("/media/", this::media);
        server.createContext("/v1/appinbox", this::appInbox);
    }

    public SdkServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The events received so far. */
    public synchronized JsonArray events() {
        return events.deepCopy();
    }

    private static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange exchange, int code, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    private static void json(HttpExchange exchange, int code, String text) throws IOException {
        reply(exchange, code, "application/json", text.getBytes(StandardCharsets.UTF_8));
    }

    private synchronized void pushAmp(HttpExchange exchange) throws IOException {
        if ("POST".equals(exchange.getRequestMethod())) {
            String payload = body(exchange);
            JsonParser.parseString(payload).getAsJsonObject();
            queuedPushes.add(payload);
            json(exchange, 200, "{\"queued\":" + queuedPushes.size() + "}");
            return;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("pa_enable", 1);
        reply.addProperty("pa_freq", 15);
        JsonArray notifications = new JsonArray();
        for (String push : queuedPushes) notifications.add(JsonParser.parseString(push));
        queuedPushes.clear();
        reply.add("notifications", notifications);
        reply.add("schPn", new JsonArray());
        reply.add("rmSchPn", new JsonArray());
        json(exchange, 200, reply.toString());
    }

    private synchronized void events(HttpExchange exchange) throws IOException {
        if ("POST".equals(exchange.getRequestMethod())) {
            JsonArray received = JsonParser.parseString(body(exchange)).getAsJsonArray();
            events.addAll(received);
            json(exchange, 200, "{\"received\":" + received.size() + "}");
        } else {
            json(exchange, 200, events.toString());
        }
    }

    private synchronized void appInbox(HttpExchange exchange) throws IOException {
        if ("POST".equals(exchange.getRequestMethod())) {
            JsonObject item = JsonParser.parseString(body(exchange)).getAsJsonObject();
            JsonObject payload = item.getAsJsonObject("smtPayload");
            lastInboxTimestamp = Math.max(System.currentTimeMillis(), lastInboxTimestamp + 1000);
            if (!payload.has("timestamp")) payload.addProperty("timestamp", lastInboxTimestamp);
            long timestamp = payload.get("timestamp").getAsLong();
            if (!payload.has("trid")) payload.addProperty("trid", "inbox-" + (inbox.size() + 1));
            if (!payload.has("publishedDate")) payload.addProperty("publishedDate", utc(timestamp));
            if (!payload.has("status")) payload.addProperty("status", "sent");
            if (!payload.has("app_inbox_ttl")) payload.addProperty("app_inbox_ttl", utc(timestamp + 30L * 24 * 3600 * 1000));
            inbox.add(item);
            json(exchange, 200, item.toString());
            return;
        }
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) query.put(keyValue[0], keyValue[1]);
        }
        int limit = Integer.parseInt(query.getOrDefault("limit", "10"));
        long since = Long.parseLong(query.getOrDefault("timestamp", "-1"));
        boolean earliest = "earliest".equals(query.get("direction"));
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject item : inbox) {
            long timestamp = item.getAsJsonObject("smtPayload").get("timestamp").getAsLong();
            if (since < 0 || (earliest ? timestamp < since : timestamp > since)) page.add(item);
        }
        page.sort(Comparator.comparingLong(item -> item.getAsJsonObject("smtPayload").get("timestamp").getAsLong()));
        page = since >= 0 && !earliest ? page.subList(0, Math.min(limit, page.size())) : page.subList(Math.max(0, page.size() - limit), page.size());
        JsonArray items = new JsonArray();
        for (int i = page.size() - 1; i >= 0; i--) items.add(page.get(i));
        JsonObject reply = new JsonObject();
        reply.add("inbox", items);
        json(exchange, 200, reply.toString());
    }

    private static String utc(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    private void media(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/media/".length());
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (extension) {
            case "png":
            case "jpg":
            case "gif":
                reply(exchange, 200, "image/" + (extension.equals("jpg") ? "jpeg" : extension), image(name, extension));
                break;
            case "wav":
                reply(exchange, 200, "audio/wav", tone(name));
                break;
            default:
                reply(exchange, 404, "text/plain", ("no media of kind " + extension).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A 64x32 image (png, jpg or gif) filled with a colour taken from the name. */
    public static byte[] image(String name, String extension) throws IOException {
        BufferedImage image = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(name.hashCode() & 0xffffff));
        graphics.fillRect(0, 0, 64, 32);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, extension.equals("jpg") ? "jpeg" : extension, out);
        return out.toByteArray();
    }

    /** A one-second tone whose pitch is taken from the name. */
    public static byte[] tone(String name) {
        return tone(220 + Math.floorMod(name.hashCode(), 660));
    }

    /** One second of a sine tone: 8 kHz, 16-bit mono PCM in a WAV container. */
    private static byte[] tone(int hertz) {
        int rate = 8000;
        ByteBuffer wav = ByteBuffer.allocate(44 + rate * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + rate * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        wav.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
            .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(rate * 2);
        for (int i = 0; i < rate; i++) wav.putShort((short) (Math.sin(2 * Math.PI * hertz * i / rate) * 8000));
        return wav.array();
    }
}
