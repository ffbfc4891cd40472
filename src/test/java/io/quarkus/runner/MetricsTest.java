/*
 * Checks that served requests appear in the Prometheus text output with method, outcome, status
 * and URI labels, and that a request asking for a type the endpoint cannot produce gets 406.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

class MetricsTest extends TestApp {

    @Test
    void requestsAreCounted() throws Exception {
        // Three identical requests, so the counter line for this URI must read 3.0.
        for (int i = 0; i < 3; i++) {
            get("/q/health/live");
        }
        HttpResponse<String> response = get("/q/metrics");
        assertEquals(200, response.statusCode());
        assertTrue(response.headers().firstValue("content-type").orElse("").startsWith("text/plain"));
        assertTrue(response.body().contains(
                "http_server_requests_seconds_count{method=\"GET\",outcome=\"SUCCESS\",status=\"200\",uri=\"/q/health/live\",} 3.0"),
                response.body());
    }

    @Test
    void unservableAcceptGets406() throws Exception {
        // Only a JSON Accept header is sent, which the text endpoint cannot satisfy.
        assertEquals(406, send(request("/q/metrics").header("Accept", "application/json")).statusCode());
    }
}
