/*
 * Part of the backend stand-in: the community chat that ChatRoomActivity reaches at the setting chat.url. A small
 * WebSocket server on 127.0.0.1 (Java-WebSocket's WebSocketServer, which does the protocol) that keeps the
 * communities' messages in the backend's state. Frames are JSON text {"event", "data"}. A client connects with its
 * x-auth-token header, else the handshake is refused; "join" {communityId} puts it in that room and answers "chat"
 * {text: the room's messages, user}; "message" {message, messageType} stores a message of the signed-in user and
 * tells the room "message"; "delete" {messageId} removes one (one's own, or any for an admin) and tells the room
 * "delete"; the others in the room hear "join" and "leave". A user whom an admin has blocked can't post.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.exceptions.WebsocketNotConnectedException;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.ServerHandshakeBuilder;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Instant;
import java.util.concurrent.CountDownLatch;

final class ChatSocket {
    private final Backend backend;
    private final WebSocketServer server;
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception failed;
    private int next = 0;

    ChatSocket(Backend backend, int port) throws IOException {
        this.backend = backend;
        server = new WebSocketServer(new InetSocketAddress(InetAddress.getLoopbackAddress(), port)) {
            @Override
            public ServerHandshakeBuilder onWebsocketHandshakeReceivedAsServer(WebSocket conn, Draft draft, ClientHandshake request)
                    throws InvalidDataException {
                JsonObject me;
                synchronized (backend) {
                    me = backend.user(request.hasFieldValue("x-auth-token") ? request.getFieldValue("x-auth-token") : null);
                }
                if (me == null) throw new InvalidDataException(CloseFrame.POLICY_VALIDATION, "no signed-in user");
                conn.setAttachment(new Client(me, conn));
                return super.onWebsocketHandshakeReceivedAsServer(conn, draft, request);
            }

            @Override
            public void onStart() {
                started.countDown();
            }

            @Override
            public void onOpen(WebSocket conn, ClientHandshake handshake) {
            }

            @Override
            public void onMessage(WebSocket conn, String message) {
                frame(conn.getAttachment(), JsonParser.parseString(message).getAsJsonObject());
            }

            @Override
            public void onClose(WebSocket conn, int code, String reason, boolean remote) {
                if (conn.getAttachment() != null) leave(conn.getAttachment());
            }

            @Override
            public void onError(WebSocket conn, Exception e) {
                if (conn != null) return; // the connection ends
                failed = e;
                started.countDown();
            }
        };
        server.setDaemon(true);
        server.start();
        try {
            started.await();
        } catch (InterruptedException e) {
            throw new InterruptedIOException();
        }
        if (failed != null) throw new IOException(failed);
    }

    String url() {
        return "ws://127.0.0.1:" + server.getPort() + "/chat";
    }

    void close() {
        try {
            server.stop(1000);
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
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
        synchronized (backend) {
            if (client.room != null) tell(client.room, client, "leave", text(client.me, "", "text"));
        }
    }

    /** A message as the app's AllText reads it. */
    private JsonObject text(JsonObject user, String message, String type) {
        return Backend.obj("_id", "m" + (++next), "userId", user.get("id").getAsString(),
                "userName", (user.get("firstName").getAsString() + " " + user.get("lastName").getAsString()).trim(),
                "message", message, "messageType", type, "userRole", user.get("userRole").getAsString(),
                "createdAt", Backend.INDIA.format(Instant.now()));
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
        for (WebSocket socket : server.getConnections()) {
            Client c = socket.getAttachment();
            if (c != null && c.room == room && c != but) c.tell(event, data);
        }
    }

    private static final class Client {
        final JsonObject me;
        final WebSocket socket;
        volatile JsonObject room;

        Client(JsonObject me, WebSocket socket) {
            this.me = me;
            this.socket = socket;
        }

        void tell(String event, JsonObject data) {
            try {
                socket.send(Backend.obj("event", event, "data", data).toString());
            } catch (WebsocketNotConnectedException gone) {
                // the client has left; its close ends it
            }
        }
    }
}
