/*
 * Part of the backend stand-in: the community chat that ChatRoomActivity reaches at the setting chat.url. A small
 * WebSocket server on 127.0.0.1 (RFC 6455 handshake, the client's masked frames, ping and close) that keeps the
 * communities' messages in the backend's state. Frames are JSON text {"event", "data"}. A client connects with its
 * x-auth-token header; "join" {communityId} puts it in that room and answers "chat" {text: the room's messages,
 * user}; "message" {message, messageType} stores a message of the signed-in user and tells the room "message";
 * "delete" {messageId} removes one (one's own, or any for an admin) and tells the room "delete"; the others in the
 * room hear "join" and "leave". A user whom an admin has blocked can't post.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

final class ChatSocket {
    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
    private final Backend backend;
    private final ServerSocket server;
    private final Set<Client> clients = new CopyOnWriteArraySet<>();
    private int next = 0;

    ChatSocket(Backend backend, int port) throws IOException {
        this.backend = backend;
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        daemon(this::accept);
    }

    String url() {
        return "ws://127.0.0.1:" + server.getLocalPort() + "/chat";
    }

    void close() {
        try {
            server.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private static void daemon(Runnable work) {
        Thread thread = new Thread(work, "chat");
        thread.setDaemon(true);
        thread.start();
    }

    private void accept() {
        try {
            while (true) {
                Socket socket = server.accept();
                daemon(() -> serve(socket));
            }
        } catch (IOException closed) {
            // the server was closed
        }
    }

    private void serve(Socket socket) {
        Client client = null;
        try (socket) {
            InputStream in = new BufferedInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            Map<String, String> headers = new HashMap<>();
            for (String line = line(in); !line.isEmpty(); line = line(in))
                if (line.indexOf(':') > 0)
                    headers.put(line.substring(0, line.indexOf(':')).trim().toLowerCase(Locale.ROOT), line.substring(line.indexOf(':') + 1).trim());
            JsonObject me;
            synchronized (backend) {
                me = backend.user(headers.get("x-auth-token"));
            }
            if (me == null || !headers.containsKey("sec-websocket-key")) {
                out.write("HTTP/1.1 401 Unauthorized\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            byte[] key = (headers.get("sec-websocket-key") + GUID).getBytes(StandardCharsets.ISO_8859_1);
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                    + Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(key)) + "\r\n\r\n")
                    .getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            client = new Client(me, out);
            clients.add(client);
            while (true) {
                int head = in.read();
                int size = in.read();
                if (head < 0 || size < 0) return;
                long length = size & 0x7f;
                if (length == 126) length = in.read() << 8 | in.read();
                else if (length == 127) {
                    length = 0;
                    for (int i = 0; i < 8; i++) length = length << 8 | in.read();
                }
                byte[] mask = (size & 0x80) != 0 ? in.readNBytes(4) : new byte[4];
                byte[] payload = in.readNBytes((int) length);
                for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
                int opcode = head & 0x0f;
                if (opcode == 8) {
                    client.send(8, payload);
                    return;
                }
                if (opcode == 9) client.send(10, payload);
                if (opcode == 1) frame(client, JsonParser.parseString(new String(payload, StandardCharsets.UTF_8)).getAsJsonObject());
            }
        } catch (IOException | NoSuchAlgorithmException | RuntimeException e) {
            // the connection ends
        } finally {
            if (client != null) leave(client);
        }
    }

    private void frame(Client client, JsonObject frame) {
        JsonObject data = frame.getAsJsonObject("data");
        String id = client.me.get("id").getAsString();
        synchronized (backend) {
            switch (frame.get("event").getAsString()) {
                case "join":
                    client.room = backend.find("communities", "id", data.get("communityId").getAsString());
                    if (client.room == null) return;
                    client.tell("chat", Backend.obj("text", client.room.getAsJsonArray("messages"), "user", id));
                    tell(client.room, client, "join", text(client.me, "", "text"));
                    return;
                case "message":
                    if (client.room == null || blocked(id)) return;
                    JsonObject message = text(client.me, data.get("message").getAsString(),
                            data.has("messageType") ? data.get("messageType").getAsString() : "text");
                    client.room.getAsJsonArray("messages").add(message);
                    tell(client.room, null, "message", message);
                    return;
                case "delete":
                    if (client.room == null) return;
                    JsonArray messages = client.room.getAsJsonArray("messages");
                    for (int i = 0; i < messages.size(); i++) {
                        JsonObject m = messages.get(i).getAsJsonObject();
                        if (!m.get("_id").getAsString().equals(data.get("messageId").getAsString())) continue;
                        if (!m.get("userId").getAsString().equals(id) && !"admin".equals(client.me.get("userRole").getAsString())) return;
                        messages.remove(i);
                        tell(client.room, null, "delete", data);
                        return;
                    }
                    return;
                default:
            }
        }
    }

    private void leave(Client client) {
        clients.remove(client);
        synchronized (backend) {
            if (client.room != null) tell(client.room, client, "leave", text(client.me, "", "text"));
        }
    }

    /** A message as the app's AllText reads it. */
    private JsonObject text(JsonObject user, String message, String type) {
        return Backend.obj("_id", "m" + (++next), "userId", user.get("id").getAsString(),
                "userName", (user.get("firstName").getAsString() + " " + user.get("lastName").getAsString()).trim(),
                "message", message, "messageType", type, "userRole", user.get("userRole").getAsString(),
                "createdAt", Backend.ISO.format(Instant.now()));
    }

    private boolean blocked(String id) {
        for (JsonElement u : backend.db.getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject();
            if ("admin".equals(user.get("userRole").getAsString()) && user.has("blocked")
                    && user.getAsJsonArray("blocked").contains(new JsonPrimitive(id))) return true;
        }
        return false;
    }

    /** Sends an event to everyone in the room but one (or all, when but is null). */
    private void tell(JsonObject room, Client but, String event, JsonObject data) {
        for (Client c : clients) if (c.room == room && c != but) c.tell(event, data);
    }

    private static String line(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c >= 0 && c != '\n'; c = in.read()) if (c != '\r') line.append((char) c);
        return line.toString();
    }

    private static final class Client {
        final JsonObject me;
        final OutputStream out;
        volatile JsonObject room;

        Client(JsonObject me, OutputStream out) {
            this.me = me;
            this.out = out;
        }

        void tell(String event, JsonObject data) {
            try {
                send(1, Backend.obj("event", event, "data", data).toString().getBytes(StandardCharsets.UTF_8));
            } catch (IOException gone) {
                // the client has left; its reader ends it
            }
        }

        synchronized void send(int opcode, byte[] payload) throws IOException {
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            frame.write(0x80 | opcode);
            if (payload.length < 126) {
                frame.write(payload.length);
            } else if (payload.length < 65536) {
                frame.write(126);
                frame.write(payload.length >> 8);
                frame.write(payload.length);
            } else {
                frame.write(127);
                for (int i = 7; i >= 0; i--) frame.write(i > 3 ? 0 : payload.length >> 8 * i);
            }
            frame.write(payload);
            out.write(frame.toByteArray());
            out.flush();
        }
    }
}
