/*
 * Checks that an error logged in the application reaches Sentry. A JDK HttpServer on a free
 * loopback port plays the service and queues each request body it receives. The application starts
 * with its Sentry DSN pointing at that server, so the server has to be running first for its port
 * to go into the DSN.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import org.jboss.logging.Logger;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SentryTest extends TestApp {

    /** A plain stand-in for the Sentry service: it records the bodies that arrive. */
    static HttpServer sentry;
    /**
     * The server's handler thread fills this queue and the test thread drains it; bodies of
     * unrelated events can land here too.
     */
    static final BlockingQueue<String> received = new LinkedBlockingQueue<>();

    /**
     * Hides TestApp's startApp, so JUnit runs this one and the application gets the Sentry
     * settings instead of the defaults.
     */
    @BeforeAll
    static void startApp() throws Exception {
        sentry = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        sentry.createContext("/", exchange -> {
            InputStream body = exchange.getRequestBody();
            // Gzip-encoded bodies are unpacked so the test can search the plain event text.
            if ("gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
                body = new GZIPInputStream(body);
            }
            received.add(new String(body.readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        sentry.start();
        start("quarkus.log.sentry=true", "quarkus.log.sentry.in-app-packages=*",
                "quarkus.log.sentry.dsn=http://key@127.0.0.1:" + sentry.getAddress().getPort() + "/1");
    }

    /**
     * Stops the application first, then the server that received its events.
     */
    @AfterAll
    static void stopApp() {
        stop();
        sentry.stop(0);
    }

    @Test
    void errorLogIsSentToTheDsn() throws Exception {
        Logger.getLogger("io.quarkus.runner").error("a failure for Sentry");
        String event = received.poll(20, TimeUnit.SECONDS);
        // Other events may arrive first, so bodies are taken until one holds the message; each
        // wait lasts at most 20 seconds, and a timeout gives null, which ends the loop and fails
        // the assert.
        while (event != null && !event.contains("a failure for Sentry")) {
            event = received.poll(20, TimeUnit.SECONDS);
        }
        assertTrue(event != null, "no event with the message arrived");
    }
}
