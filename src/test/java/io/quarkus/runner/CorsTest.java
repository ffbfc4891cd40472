/*
 * Starts the application with CORS enabled and sends one preflight OPTIONS request carrying an
 * Origin and a requested method. The response must succeed, echo the origin back as allowed, and
 * list POST among the allowed methods.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CorsTest extends TestApp {

    @BeforeAll
    static void startApp() throws Exception {
        start("quarkus.http.cors=true");
    }

    @Test
    void preflightIsAnswered() throws Exception {
        HttpResponse<String> response = send(request("/api/v1/anything")
                .method("OPTIONS", HttpRequest.BodyPublishers.noBody())
                .header("Origin", "http://example.org").header("Access-Control-Request-Method", "POST"));
        // A preflight is answered with 200 even though the request names no method handler.
        assertEquals(200, response.statusCode());
        assertEquals("http://example.org", response.headers().firstValue("access-control-allow-origin").orElse(null));
        assertTrue(response.headers().firstValue("access-control-allow-methods").orElse("").contains("POST"));
    }
}
