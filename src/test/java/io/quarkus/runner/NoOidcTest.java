/*
 * With no OIDC configuration, requests pass both with and without a malformed bearer token.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class NoOidcTest extends TestApp {

    @Test
    void withNothingConfiguredRequestsPass() throws Exception {
        assertEquals(200, get("/q/health/live").statusCode());
        assertEquals(200, send(request("/q/health/live").header("Authorization", "Bearer not-a-token"))
                .statusCode());
    }
}
