/*
 * Checks which static files are served: / gives the same page as /index.html, /health-ui/ gives a
 * page that loads healthui.js, and /unlisted.html answers 404.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

class StaticResourcesTest extends TestApp {

    @Test
    void listedPathsAreServedAndOthersNot() throws Exception {
        HttpResponse<String> root = get("/");
        assertEquals(200, root.statusCode());
        assertEquals(root.body(), get("/index.html").body());
        assertTrue(root.body().contains("<h1>service</h1>"));
        HttpResponse<String> healthUi = get("/health-ui/");
        assertEquals(200, healthUi.statusCode());
        assertTrue(healthUi.body().contains("healthui.js"));
        assertEquals(404, get("/unlisted.html").statusCode());
    }
}
