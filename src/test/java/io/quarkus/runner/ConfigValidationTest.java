/*
 * Checks that a value that cannot be converted stops the application start. The full stack trace,
 * causes included, is searched because ApplicationImpl wraps any startup failure in a
 * RuntimeException whose own message differs.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.jupiter.api.Test;

class ConfigValidationTest {

    @Test
    void unconvertibleValueStopsTheStart() {
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> TestApp.start("io.smallrye.health.timeout.seconds=abc"));
        StringWriter trace = new StringWriter();
        e.printStackTrace(new PrintWriter(trace));
        assertTrue(trace.toString().contains("Failed to load config value of type int for: io.smallrye.health.timeout.seconds"),
                trace.toString());
    }
}
