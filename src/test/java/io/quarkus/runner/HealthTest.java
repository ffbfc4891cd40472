package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HealthTest {

    @BeforeAll
    static void start() throws Exception {
        TestApp.start();
    }

    @AfterAll
    static void stop() {
        TestApp.stop();
    }

    @Test
    void allHealthPathsAnswerUp() throws Exception {
        for (String path : new String[] { "", "/live", "/ready", "/started", "/well", "/group" }) {
            HttpResponse<String> response = TestApp.get("/q/health" + path);
            assertEquals(200, response.statusCode(), path);
            assertTrue(response.body().replaceAll("\\s", "").startsWith("{\"status\":\"UP\""), path);
            // the readiness check is listed under the overall and the readiness path only
            boolean listsShutdownCheck = path.isEmpty() || path.equals("/ready");
            assertEquals(listsShutdownCheck, response.body().contains("\"Graceful Shutdown\""), path);
        }
    }
}
