/*
 * Runs three checks in a fixed order against the default application: a path under /api/v1 gets
 * RESTEasy's empty 404, and a CORS preflight gets no allow-origin header. Last, stopping the
 * application frees its port. The order matters because the third test stops the application that
 * the first two use.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ConnectException;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class StartStopTest extends TestApp {

    @Test
    @Order(1)
    void restPathsReachResteasy() throws Exception {
        HttpResponse<String> response = get("/api/v1/anything");
        assertEquals(404, response.statusCode());
        // RESTEasy answers with an empty body, the Vert.x not-found page has one
        assertEquals("", response.body());
        assertEquals(404, get("/api/v1/").statusCode());
    }

    @Test
    @Order(2)
    void preflightGetsNoCorsHeadersWhenCorsIsOff() throws Exception {
        HttpResponse<String> response = send(request("/api/v1/anything")
                .method("OPTIONS", java.net.http.HttpRequest.BodyPublishers.noBody())
                .header("Origin", "http://example.org").header("Access-Control-Request-Method", "GET"));
        // With CORS off the preflight must not carry an allow-origin header, whatever status it
        // gets.
        assertFalse(response.headers().firstValue("access-control-allow-origin").isPresent());
    }

    @Test
    @Order(3)
    void stopFreesThePort() {
        assertTrue(app.isStarted());
        stop();
        // Once stopped, nothing listens on the port, so the connect fails instead of giving a
        // response; TestApp's stopApp later skips stopping because isStarted is false.
        assertThrows(ConnectException.class, () -> get("/api/v1/anything"));
    }
}
