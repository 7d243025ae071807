package real.piano.keyboard.app.free;

import android.os.Process;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The crash endpoint's host points at this machine through the JVM's hosts file (stubs/device/hosts). */
@RunWith(RobolectricTestRunner.class)
public class CrashTest {

    /** Only the launch may attach the crash handler. */
    @Before
    public void noHandlerYet() {
        // Clearing the handler means only this test's launch can install one; the assertion
        // confirms no earlier kill is still recorded.
        Thread.setDefaultUncaughtExceptionHandler(null);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    private static void crash(String message) {
        // The exception is thrown on a new thread so it reaches the default handler instead of
        // failing the test thread.
        Thread thread = new Thread(() -> {
            throw new IllegalStateException(message);
        });
        thread.start();
    }

    private static void awaitKill() {
        // Polls every 20 ms for up to 20 seconds.
        long end = System.currentTimeMillis() + 20000;
        while (!ShadowProcess.wasKilled(Process.myPid())) {
            assertTrue("not killed", System.currentTimeMillis() < end);
            App.sleep(20);
        }
    }

    @Test
    public void anUncaughtExceptionIsPostedToTheCrashEndpointThenTheProcessEnds() throws Exception {
        // Capacity one: a second report would make add throw inside the server's handler.
        BlockingQueue<Map<String, String>> reports = new ArrayBlockingQueue<>(1);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8888), 0);
        server.createContext("/app/stacktrace", exchange -> {
            reports.add(form(exchange.getRequestBody()));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            App.launch();
            crash("keys stuck");
            // Waits up to 20 seconds; null means no report reached the server.
            Map<String, String> report = reports.poll(20, TimeUnit.SECONDS);
            assertNotNull(report);
            assertEquals("android", report.get("platform"));
            assertEquals("Piano", report.get("app"));
            assertEquals("1.0", report.get("app_version"));
            assertEquals("real.piano.keyboard.app.free", report.get("package"));
            assertEquals("keys stuck", report.get("message"));
            assertTrue(report.get("stacktrace").startsWith("java.lang.IllegalStateException: keys stuck"));
            awaitKill();
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void theProcessEndsAlsoWhenThePostFails() {
        // No server is started here, so the post has nothing to reach, yet the process must still
        // be killed.
        App.launch();
        crash("no server");
        awaitKill();
    }

    private static Map<String, String> form(InputStream body) throws IOException {
        Map<String, String> fields = new HashMap<>();
        for (String pair : new String(body.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            // The limit of 2 keeps any further '=' in the value, e.g. "a=b=c" gives a -> "b=c"; a
            // pair without '=' maps to "".
            String[] kv = pair.split("=", 2);
            fields.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return fields;
    }
}
