/*
 * Stand-in for the game server's socket.io endpoints (not part of the app): Engine.IO v3 and
 * socket.io v2 framing on the stand-in server, over long polling and the WebSocket upgrade of
 * MockWebServer. Each connection is handed to the Room that its path and query name.
 */
package com.cytaria.standin;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class SocketIoHandler implements StandInServer.Handler {

    /** What one socket.io path serves. */
    public interface Room {
        void onConnect(Client client) throws Exception;

        /** An event from the client; the answer goes back as its ack (null: no answer). */
        Object onEvent(Client client, String event, JSONArray args) throws Exception;

        default void onDisconnect(Client client) {
        }
    }

    /** The room of a connection, or null to refuse it. */
    protected abstract Room room(String path, HttpUrl url);

    private final Map<String, Client> clients = new ConcurrentHashMap<>();
    /** Milliseconds between the clients' pings, as the handshake tells them. */
    public static volatile int pingInterval = 25000;

    @Override
    public MockResponse handle(RecordedRequest request) throws Exception {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        if (!path.contains("/socket.io/")) {
            return null;
        }
        String sid = url.queryParameter("sid");
        Client client = sid == null ? null : clients.get(sid);
        if ("websocket".equals(url.queryParameter("transport"))) {
            if (client == null) {
                Room room = room(path, url);
                if (room == null) {
                    return new MockResponse().setResponseCode(404);
                }
                client = new Client(room, url, false);
            }
            return new MockResponse().withWebSocketUpgrade(client.new Transport(sid == null));
        }
        if (sid == null) {
            Room room = room(path, url);
            if (room == null) {
                return new MockResponse().setResponseCode(404);
            }
            client = new Client(room, url, true);
            client.open();
        } else if (client == null) {
            return new MockResponse().setResponseCode(400).setBody("unknown sid");
        } else if ("POST".equals(request.getMethod())) {
            String body = request.getBody().readUtf8();
            // string payload: <length>:<packet><length>:<packet>...
            for (int i = 0; i < body.length(); ) {
                int colon = body.indexOf(':', i);
                int end = colon + 1 + Integer.parseInt(body.substring(i, colon));
                client.onPacket(body.substring(colon + 1, end), null);
                i = end;
            }
            return text("ok");
        }
        StringBuilder payload = new StringBuilder();
        String packet = client.polled.poll(1, TimeUnit.SECONDS);
        for (packet = packet == null ? "6" : packet; packet != null; packet = client.polled.poll()) {
            payload.append(packet.length()).append(':').append(packet);
        }
        return text(payload.toString());
    }

    private static MockResponse text(String body) {
        return new MockResponse().setHeader("Content-Type", "text/plain; charset=UTF-8").setBody(body);
    }

    /** One socket.io connection (one engine session on the root namespace). */
    public final class Client {
        public final String sid = UUID.randomUUID().toString().replace("-", "");
        public final HttpUrl url;
        final Room room;
        final boolean polling;
        final BlockingQueue<String> polled = new LinkedBlockingQueue<>();
        private volatile WebSocket webSocket;

        Client(Room room, HttpUrl url, boolean polling) {
            this.room = room;
            this.url = url;
            this.polling = polling;
        }

        /** A query parameter of the connection, e.g. angutha or table_id. */
        public String query(String name) {
            return url.queryParameter(name);
        }

        public void emit(String event, Object... args) {
            JSONArray packet = new JSONArray().put(event);
            for (Object arg : args) {
                packet.put(arg);
            }
            send("42" + packet);
        }

        synchronized void send(String packet) {
            if (webSocket != null) {
                webSocket.send(packet);
            } else {
                polled.add(packet);
            }
        }

        void open() throws Exception {
            clients.put(sid, this);
            JSONObject handshake = new JSONObject().put("sid", sid)
                    .put("upgrades", new JSONArray(polling ? "[\"websocket\"]" : "[]"))
                    .put("pingInterval", pingInterval).put("pingTimeout", 60000);
            send("0" + handshake);
            send("40");
            room.onConnect(this);
        }

        /** Breaks the connection, as a network fault would: the client sees it closed and may connect again. */
        public void drop() throws Exception {
            WebSocket socket = webSocket;
            if (socket != null) {
                // socket.io-client 1.0.2 answers no close frame, and a server's WebSocket can't be cancelled: close its stream
                java.lang.reflect.Field streams = okhttp3.internal.ws.RealWebSocket.class.getDeclaredField("streams");
                streams.setAccessible(true);
                ((okhttp3.internal.ws.RealWebSocket.Streams) streams.get(socket)).getSink().close();
            }
            close();
        }

        void close() {
            if (clients.remove(sid) != null) {
                room.onDisconnect(this);
            }
        }

        void onPacket(String packet, WebSocket from) throws Exception {
            switch (packet.charAt(0)) {
                case '1':
                    close();
                    break;
                case '2':
                    if (packet.equals("2probe")) {
                        from.send("3probe");
                        polled.add("6"); // ends the pending poll, so the client can upgrade
                    } else {
                        send("3");
                    }
                    break;
                case '4':
                    onMessage(packet.substring(1));
                    break;
                case '5':
                    synchronized (this) {
                        webSocket = from;
                        for (String queued; (queued = polled.poll()) != null; ) {
                            if (!queued.equals("6")) {
                                from.send(queued);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        /** socket.io: <type>[/nsp,][ackId]<json> */
        private void onMessage(String message) throws Exception {
            char type = message.charAt(0);
            int i = 1;
            // The namespace prefix is skipped without being checked, so an event sent on any
            // namespace reaches this connection's one room and its ack goes back without the
            // namespace; a socket.io server keeps each namespace apart.
            if (message.startsWith("/", i)) {
                i = message.indexOf(',', i) + 1;
            }
            int start = i;
            while (i < message.length() && Character.isDigit(message.charAt(i))) {
                i++;
            }
            String ackId = message.substring(start, i);
            // Only disconnect and event packets are handled here. A connect to another namespace
            // gets no answer, and acks and binary events from the client are dropped; a socket.io
            // server would answer or deliver them.
            if (type == '1') {
                close();
            } else if (type == '2') {
                JSONArray data = new JSONArray(message.substring(i));
                JSONArray args = new JSONArray();
                for (int k = 1; k < data.length(); k++) {
                    args.put(data.get(k));
                }
                Object answer = room.onEvent(this, data.getString(0), args);
                if (!ackId.isEmpty() && answer != null) {
                    send("43" + ackId + new JSONArray().put(answer));
                }
            }
        }

        final class Transport extends WebSocketListener {
            private final boolean direct;

            Transport(boolean direct) {
                this.direct = direct;
            }

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                if (direct) {
                    Client.this.webSocket = webSocket;
                    try {
                        open();
                    } catch (Exception e) {
                        webSocket.close(1011, String.valueOf(e));
                    }
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                try {
                    onPacket(text, webSocket);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
                onFailure(webSocket, null, null);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                if (direct || Client.this.webSocket == webSocket) {
                    close();
                }
            }
        }
    }
}
