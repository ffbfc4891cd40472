package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StaticResourcesTest {

    @BeforeAll
    static void start() throws Exception {
        TestApp.start();
    }

    @AfterAll
    static void stop() {
        TestApp.stop();
    }

    @Test
    void listedPathsAreServedAndOthersNot() throws Exception {
        HttpResponse<String> root = TestApp.get("/");
        assertEquals(200, root.statusCode());
        assertEquals(root.body(), TestApp.get("/index.html").body());
        assertTrue(root.body().contains("<h1>service</h1>"));
        HttpResponse<String> healthUi = TestApp.get("/health-ui/");
        assertEquals(200, healthUi.statusCode());
        assertTrue(healthUi.body().contains("healthui.js"));
        assertEquals(404, TestApp.get("/unlisted.html").statusCode());
    }
}
