package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class NoOidcTest {

    @BeforeAll
    static void start() throws Exception {
        TestApp.start();
    }

    @AfterAll
    static void stop() {
        TestApp.stop();
    }

    @Test
    void withNothingConfiguredRequestsPass() throws Exception {
        assertEquals(200, TestApp.get("/q/health/live").statusCode());
        assertEquals(200, TestApp.send(TestApp.request("/q/health/live").header("Authorization", "Bearer not-a-token"))
                .statusCode());
    }
}
