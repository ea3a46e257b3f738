package com.pridator.host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pridator.module.common.NetworkApi;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the reporting servers the module names (they can't be reached here): okhttp's
 * MockWebServer on loopback, answering each request with a BaseData JSON body. start() points
 * every base URL of the module at it through the "mogo.server" setting.
 */
public final class ReportingServer {
    private static MockWebServer server;
    private static final List<RecordedRequest> requests = new ArrayList<>();

    /** Starts the server once a JVM; call it before the module is started. */
    public static void start() throws IOException {
        if (server != null) {
            return;
        }
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"code\":0,\"msg\":\"success\"}");
            }
        });
        server.start(InetAddress.getLoopbackAddress(), 0);
        System.setProperty(NetworkApi.SERVER_PROPERTY, server.url("/").toString());
    }

    /** Runs the main looper until done holds; false after timeoutMs. */
    public static boolean runUntil(BooleanSupplier done, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            RecordedRequest request = server.takeRequest(20, TimeUnit.MILLISECONDS);
            if (request != null) {
                requests.add(request);
            }
        }
        return true;
    }

    /** Takes the first request to path not taken before, running the main looper; null after timeoutMs. */
    public static RecordedRequest await(String path, long timeoutMs) throws InterruptedException {
        RecordedRequest[] found = new RecordedRequest[1];
        runUntil(() -> {
            for (RecordedRequest request : requests) {
                if (request.getPath().equals(path)) {
                    found[0] = request;
                    return requests.remove(request);
                }
            }
            return false;
        }, timeoutMs);
        return found[0];
    }
}
