/*
 * Checks the application's OpenAPI document and its Swagger UI over HTTP, against an instance that
 * TestApp starts with default settings. The document must come as YAML by default and as JSON with
 * format=json, and the UI page must point at that document.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

class OpenApiTest extends TestApp {

    @Test
    void documentInYamlAndJson() throws Exception {
        HttpResponse<String> yaml = get("/q/openapi");
        assertEquals(200, yaml.statusCode());
        assertTrue(yaml.body().contains("openapi: 3.0.3") && yaml.body().contains("info:"), yaml.body());
        HttpResponse<String> json = get("/q/openapi?format=json");
        assertEquals(200, json.statusCode());
        // Whitespace is removed first, so the check holds whether the JSON is pretty-printed or
        // compact; the document must open with the openapi field followed by info.
        assertTrue(json.body().replaceAll("\\s", "").startsWith("{\"openapi\":\"3.0.3\",\"info\":{"), json.body());
    }

    @Test
    void swaggerUiPageLoadsTheDocument() throws Exception {
        HttpResponse<String> redirect = get("/q/swagger-ui");
        assertEquals(302, redirect.statusCode());
        assertEquals("/q/swagger-ui/", redirect.headers().firstValue("location").orElse(null));
        HttpResponse<String> page = get("/q/swagger-ui/");
        assertEquals(200, page.statusCode());
        assertTrue(page.body().contains("url: '/q/openapi'"), page.body());
        HttpResponse<String> script = get("/q/swagger-ui/swagger-ui-bundle.js");
        assertEquals(200, script.statusCode());
        assertTrue(script.body().length() > 100000);
    }
}
