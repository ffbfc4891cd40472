package io.quarkus.runner;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;

/**
 * Starts the real ApplicationImpl in this JVM on a free port of 127.0.0.1 and calls it over HTTP.
 * Surefire gives every test class its own JVM. A test class that extends it runs against the
 * application with its default settings, unless it hides startApp to start it with others.
 */
abstract class TestApp {

    static int port;
    static ApplicationImpl app;
    static final HttpClient CLIENT = HttpClient.newHttpClient();

    @BeforeAll
    static void startApp() throws Exception {
        start();
    }

    @AfterAll
    static void stopApp() {
        stop();
    }

    /** Sets the given "key=value" properties, then starts the application. */
    static void start(String... properties) throws Exception {
        setProperties(properties);
        try (ServerSocket socket = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        System.setProperty("quarkus.http.port", String.valueOf(port));
        System.setProperty("quarkus.http.host", "127.0.0.1");
        app = new ApplicationImpl();
        app.start(new String[0]);
    }

    /** Sets the given "key=value" properties as system properties. */
    static void setProperties(String... properties) {
        for (String property : properties) {
            int i = property.indexOf('=');
            System.setProperty(property.substring(0, i), property.substring(i + 1));
        }
    }

    static void stop() {
        if (app != null && app.isStarted()) {
            app.stop();
        }
    }

    static HttpRequest.Builder request(String path) {
        return HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + path));
    }

    static HttpResponse<String> send(HttpRequest.Builder request) throws Exception {
        return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    static HttpResponse<String> get(String path) throws Exception {
        return send(request(path));
    }
}
