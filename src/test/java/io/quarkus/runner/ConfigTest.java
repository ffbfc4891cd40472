package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.runtime.generated.Config;

import java.net.URI;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;

class ConfigTest {

    @Test
    void rootsAreReadUnderTheirPrefixes() {
        // a prefix from the class name less its suffix, a named root, a parent
        // root, an OptionalInt, a list in a group and a parent group
        System.setProperty("quarkus.hibernate-validator.fail-fast", "true");
        System.setProperty("quarkus.log.sentry.dsn", "http://key@localhost/1");
        System.setProperty("quarkus.default-locale", "fr-FR");
        System.setProperty("quarkus.http.io-threads", "3");
        System.setProperty("quarkus.http.cors.origins", "http://a.example,http://b.example");
        System.setProperty("quarkus.dynamodb.endpoint-override", "http://localhost:4566");
        Config.createConfig();

        assertTrue(Config.HibernateValidatorBuildTimeConfig.failFast);
        assertEquals("http://key@localhost/1", Config.SentryConfig_2.dsn.get());
        assertEquals(Locale.FRANCE, Config.LocalesBuildTimeConfig.defaultLocale);
        assertEquals(3, Config.HttpConfiguration_2.ioThreads.getAsInt());
        assertEquals(List.of("http://a.example", "http://b.example"), Config.HttpConfiguration_2.cors.origins.get());
        assertEquals(URI.create("http://localhost:4566"), Config.DynamodbConfig.sdk.endpointOverride.get());
        // defaults where nothing is set
        assertEquals(8080, Config.HttpConfiguration_2.port);
        assertEquals("/", Config.HttpBuildTimeConfig.rootPath);
        assertFalse(Config.ThreadPoolConfig.maxThreads.isPresent());
    }
}
