package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CorsTest {

    @BeforeAll
    static void start() throws Exception {
        TestApp.start("quarkus.http.cors=true");
    }

    @AfterAll
    static void stop() {
        TestApp.stop();
    }

    @Test
    void preflightIsAnswered() throws Exception {
        HttpResponse<String> response = TestApp.send(TestApp.request("/api/v1/anything")
                .method("OPTIONS", HttpRequest.BodyPublishers.noBody())
                .header("Origin", "http://example.org").header("Access-Control-Request-Method", "POST"));
        assertEquals(200, response.statusCode());
        assertEquals("http://example.org", response.headers().firstValue("access-control-allow-origin").orElse(null));
        assertTrue(response.headers().firstValue("access-control-allow-methods").orElse("").contains("POST"));
    }
}
