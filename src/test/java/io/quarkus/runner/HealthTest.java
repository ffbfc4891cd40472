/*
 * Requests the overall health path and each health sub-path, expecting 200 with an UP status every
 * time. The graceful-shutdown check must appear only under the overall path and the readiness
 * path.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

class HealthTest extends TestApp {

    @Test
    void allHealthPathsAnswerUp() throws Exception {
        // The empty string stands for the overall /q/health path itself.
        for (String path : new String[] { "", "/live", "/ready", "/started", "/well", "/group" }) {
            HttpResponse<String> response = get("/q/health" + path);
            assertEquals(200, response.statusCode(), path);
            // Whitespace is stripped first so that only the JSON content, not its formatting, is
            // compared.
            assertTrue(response.body().replaceAll("\\s", "").startsWith("{\"status\":\"UP\""), path);
            // the readiness check is listed under the overall and the readiness path only
            boolean listsShutdownCheck = path.isEmpty() || path.equals("/ready");
            assertEquals(listsShutdownCheck, response.body().contains("\"Graceful Shutdown\""), path);
        }
    }
}
