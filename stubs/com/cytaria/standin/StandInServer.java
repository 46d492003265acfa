/*
 * Stand-in for the game, API and fraud-check servers (not part of the app): one MockWebServer on
 * loopback that the tests and the start command run. Each area's handler answers the requests that
 * are its own and keeps what the clients send; a setting points the app at baseUrl().
 */
package com.cytaria.standin;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class StandInServer implements Closeable {

    /** One area of the server; answers null for a request that is not its own. */
    public interface Handler {
        MockResponse handle(RecordedRequest request) throws Exception;
    }

    private final MockWebServer web = new MockWebServer();
    private final List<Handler> handlers = new ArrayList<>();

    public StandInServer() {
        handlers.add(new FraudCheckApi());
        handlers.add(new GameSockets());
        handlers.add(new RestApi(this));
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    for (Handler handler : handlers) {
                        MockResponse response = handler.handle(request);
                        if (response != null) {
                            return response;
                        }
                    }
                    return new MockResponse().setResponseCode(404);
                } catch (Exception e) {
                    return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
                }
            }
        });
    }

    private static StandInServer shared;

    /**
     * The server of this process (started on first use) that the app talks to: sets the setting
     * "cytaria.baseUrl" that ServerUrls reads when it loads, so call it before the app starts.
     */
    public static synchronized StandInServer shared() throws IOException {
        if (shared == null) {
            shared = new StandInServer().start();
            System.setProperty("cytaria.baseUrl", shared.baseUrl() + "/");
        }
        return shared;
    }

    public StandInServer start() throws IOException {
        web.start(InetAddress.getLoopbackAddress(), 0);
        return this;
    }

    /** e.g. http://127.0.0.1:40123 (no trailing slash). */
    public String baseUrl() {
        return "http://" + web.getHostName() + ":" + web.getPort();
    }

    /** The handler of the given type, for tests that look at what the server keeps. */
    public <T extends Handler> T handler(Class<T> type) {
        for (Handler handler : handlers) {
            if (type.isInstance(handler)) {
                return type.cast(handler);
            }
        }
        throw new IllegalArgumentException(type.getName());
    }

    @Override
    public void close() throws IOException {
        web.shutdown();
    }
}
