/*
 * Checks Config.createConfig against properties set before each call: root prefixes, named and
 * parent roots, nested groups, lists, primitive optionals, defaults, map keys, and the error for a
 * value that does not convert.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.InheritableLevel;

import java.net.URI;
import java.time.Duration;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.junit.jupiter.api.Test;

class ConfigTest {

    @Test
    void rootsAreReadUnderTheirPrefixes() {
        // a prefix from the class name less its suffix, a named root, a parent
        // root, an OptionalInt, a list in a group, a parent group and an item it inherits
        TestApp.setProperties("quarkus.hibernate-validator.fail-fast=true",
                "quarkus.log.sentry.dsn=http://key@localhost/1", "quarkus.default-locale=fr-FR",
                "quarkus.http.io-threads=3",
                "quarkus.http.cors.origins=http://a.example,http://b.example",
                "quarkus.dynamodb.endpoint-override=http://localhost:4566",
                "quarkus.oidc.auth-server-url=http://localhost:8180/realms/app");
        // The roots are filled only when createConfig runs, so it must be called after the
        // properties are set.
        Config.createConfig();

        assertTrue(Config.HibernateValidatorBuildTimeConfig.failFast);
        assertEquals("http://key@localhost/1", Config.SentryConfig_2.dsn.get());
        assertEquals(Locale.FRANCE, Config.LocalesBuildTimeConfig.defaultLocale);
        // "3" comes back through the OptionalInt branch rather than through a converter.
        assertEquals(3, Config.HttpConfiguration_2.ioThreads.getAsInt());
        assertEquals(List.of("http://a.example", "http://b.example"), Config.HttpConfiguration_2.cors.origins.get());
        assertEquals(URI.create("http://localhost:4566"), Config.DynamodbConfig.sdk.endpointOverride.get());
        // The default tenant is reached without a segment of its own, and the item comes from its
        // superclass through fields.
        assertEquals("http://localhost:8180/realms/app", Config.OidcConfig.defaultTenant.authServerUrl.get());
        // defaults where nothing is set
        assertEquals(8080, Config.HttpConfiguration_2.port);
        assertEquals("/", Config.HttpBuildTimeConfig.rootPath);
        assertFalse(Config.ThreadPoolConfig.maxThreads.isPresent());
        assertEquals(Duration.ofSeconds(10), Config.OidcConfig.defaultTenant.connectionTimeout);
    }

    @Test
    void mapsAreFilledFromTheNextSegment() {
        // a quoted key keeps its dots and counts only for the root whose group has the item
        // after it; a parent map of strings, and the parent map of OIDC tenants that stays empty
        TestApp.setProperties("quarkus.log.category.\"io.quarkus\".level=WARN",
                "quarkus.log.category.\"org.jboss\".min-level=INFO", "quarkus.http.header.\"X-Test\".value=hello",
                "quarkus.micrometer.export.prometheus.step=1m", "quarkus.oidc.client-id=app");
        Config.createConfig();

        // Both keys are quoted under the same map name, but each counts only for the root whose
        // group has the item that follows it.
        assertEquals(Set.of("io.quarkus"), Config.LogConfig.categories.keySet());
        assertEquals(Set.of("org.jboss"), Config.LogBuildTimeConfig.categories.keySet());
        assertEquals(InheritableLevel.of("INFO"), Config.LogBuildTimeConfig.categories.get("org.jboss").minLevel);
        assertEquals("hello", Config.HttpConfiguration_2.header.get("X-Test").value);
        // The path was not set, so it comes from the group's default.
        assertEquals("/*", Config.HttpConfiguration_2.header.get("X-Test").path);
        assertEquals("1m", Config.PrometheusRuntimeConfig.prometheus.get("step"));
        // client-id sits directly under quarkus.oidc but must not become a tenant key.
        assertTrue(Config.OidcConfig.namedTenants.isEmpty());
    }

    @Test
    void aValueThatDoesNotConvertIsNamed() {
        // A system property, cleared in finally so later createConfig calls in the same JVM do not
        // fail.
        System.setProperty("quarkus.http.port", "abc");
        try {
            IllegalArgumentException e = assertThrows(IllegalArgumentException.class, Config::createConfig);
            assertTrue(e.getMessage().contains("\"abc\" for quarkus.http.port"), e.getMessage());
        } finally {
            System.clearProperty("quarkus.http.port");
        }
    }
}
