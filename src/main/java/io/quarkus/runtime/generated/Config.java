/*
 * Builds one SmallRye config and fills every public static root field by reflection. createConfig
 * builds and registers the config and then, for each root type, derives a prefix from its
 * ConfigRoot. group creates the object and fill walks its fields, inherited ones included. Nested
 * groups recurse through group, Map fields go through fillMap, and plain items go through value
 * and converter. All of these read the static config, so createConfig must run first. A value that
 * does not convert ends the fill with an IllegalArgumentException that names the property.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.annotations.ConfigGroup;
import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.annotations.ConfigRoot;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.HyphenateEnumConverter;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.util.StringUtil;
import io.smallrye.config.Converters;
import io.smallrye.config.SmallRyeConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Optional;
import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.OptionalLong;
import java.util.Set;

import org.eclipse.microprofile.config.spi.Converter;

/**
 * The config roots that the startup steps read, filled from application.properties, the
 * environment and system properties. Each root is read under the prefix its {@link ConfigRoot}
 * gives.
 */
public class Config {

    /**
     * createConfig fills every public field, so each field's type needs a ConfigRoot annotation
     * (prefix reads it without a check) and a no-arg constructor. The roots are filled
     * independently, so field order does not matter.
     */
    public static io.quarkus.amazon.dynamodb.runtime.DynamodbConfig DynamodbConfig;
    public static io.quarkus.logging.sentry.SentryConfig SentryConfig_2;
    public static io.quarkus.runtime.shutdown.ShutdownConfig ShutdownConfig;
    public static io.quarkus.runtime.ThreadPoolConfig ThreadPoolConfig;
    public static io.quarkus.vertx.core.runtime.config.VertxConfiguration VertxConfiguration;
    public static io.quarkus.vertx.http.runtime.HttpBuildTimeConfig HttpBuildTimeConfig;
    public static io.quarkus.vertx.http.runtime.HttpConfiguration HttpConfiguration_2;
    public static io.quarkus.runtime.LiveReloadConfig LiveReloadConfig_2;
    public static io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig OpenApiRuntimeConfig;
    public static io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig SwaggerUiRuntimeConfig_2;
    public static io.quarkus.runtime.logging.LogConfig LogConfig;
    public static io.quarkus.runtime.logging.LogBuildTimeConfig LogBuildTimeConfig;
    public static io.quarkus.runtime.console.ConsoleRuntimeConfig ConsoleRuntimeConfig;
    public static io.quarkus.runtime.LocalesBuildTimeConfig LocalesBuildTimeConfig;
    public static io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig HibernateValidatorBuildTimeConfig;
    public static io.quarkus.resteasy.runtime.ResteasyVertxConfig ResteasyVertxConfig;
    public static io.quarkus.micrometer.runtime.config.MicrometerConfig MicrometerConfig;
    public static io.quarkus.micrometer.runtime.config.runtime.HttpServerConfig HttpServerConfig;
    public static io.quarkus.micrometer.runtime.config.runtime.HttpClientConfig HttpClientConfig;
    public static io.quarkus.micrometer.runtime.config.runtime.VertxConfig VertxConfig;
    public static io.quarkus.micrometer.runtime.config.runtime.PrometheusRuntimeConfig PrometheusRuntimeConfig;
    public static io.quarkus.oidc.runtime.OidcConfig OidcConfig;
    public static io.quarkus.runtime.TlsConfig TlsConfig;

    /**
     * Checked in this order and the loop stops at the first match, so a longer suffix must come
     * before any shorter suffix it ends with. "RuntimeConfiguration" comes before "Configuration",
     * so VertxConfiguration loses "Configuration" and becomes "Vertx".
     */
    private static final String[] SUFFIXES = { "RuntimeConfiguration", "BuildTimeConfiguration", "RuntimeConfig",
            "BuildTimeConfig", "Configuration", "Config" };

    /**
     * Set by createConfig and read by fillMap, value and converter; those must not run before it
     * is set.
     */
    private static SmallRyeConfig config;

    /**
     * Builds the config, makes it the one ConfigProvider returns and fills every root field.
     */
    public static void createConfig() {
        config = ConfigUtils.configBuilder(true, LaunchMode.NORMAL).build();
        QuarkusConfigFactory.setConfig(config);
        try {
            // getFields returns only public members, so the private SUFFIXES and config fields are
            // never treated as roots.
            for (Field field : Config.class.getFields()) {
                field.set(null, group(field.getType(), prefix(field.getType())));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * PARENT puts the root's items directly under "quarkus". An explicit name such as "log.sentry"
     * gives "quarkus.log.sentry". With the hyphenated default, HibernateValidatorBuildTimeConfig
     * loses "BuildTimeConfig" and becomes "quarkus.hibernate-validator".
     */
    private static String prefix(Class<?> root) {
        String name = root.getAnnotation(ConfigRoot.class).name();
        if (name.equals(ConfigItem.PARENT)) {
            return "quarkus";
        }
        if (name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME)) {
            name = root.getSimpleName();
            for (String suffix : SUFFIXES) {
                if (name.endsWith(suffix)) {
                    name = name.substring(0, name.length() - suffix.length());
                    break;
                }
            }
            name = StringUtil.hyphenate(name);
        }
        return "quarkus." + name;
    }

    /**
     * Synthetic, final and static fields are skipped. A PARENT item adds no segment of its own, so
     * its group's items sit directly under the prefix. A plain item with no value and no default
     * keeps whatever its constructor gave it.
     */
    private static void fill(String prefix, Object o) throws ReflectiveOperationException {
        for (Field field : fields(o.getClass())) {
            int modifiers = field.getModifiers();
            if (field.isSynthetic() || Modifier.isFinal(modifiers) || Modifier.isStatic(modifiers)) {
                continue;
            }
            field.setAccessible(true);
            ConfigItem item = field.getAnnotation(ConfigItem.class);
            String name = name(field);
            String fullName = name.equals(ConfigItem.PARENT) ? prefix : prefix + "." + name;
            Class<?> type = field.getType();
            if (type.isAnnotationPresent(ConfigGroup.class)) {
                field.set(o, group(type, fullName));
            } else if (type == Map.class) {
                // Index 1 is the map's value type; the cast to Class requires that type to be a
                // plain class, not a parameterized one.
                Type valueType = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[1];
                Class<?> valueClass = (Class<?>) valueType;
                Map<String, Object> map = new HashMap<>();
                // a parent map of groups (OIDC's named tenants) stays empty: its keys would mix with the root's items
                if (!name.equals(ConfigItem.PARENT) || !valueClass.isAnnotationPresent(ConfigGroup.class)) {
                    fillMap(fullName, valueClass, map);
                }
                // Set even when nothing matched, so after fill a map field is an empty map rather
                // than its initial value.
                field.set(o, map);
            } else {
                Optional<?> value = value(fullName, field.getGenericType(), item);
                if (value.isPresent()) {
                    field.set(o, value.get());
                }
            }
        }
    }

    /** The fields of a class and of its superclasses: OIDC's tenant group inherits most of its items. */
    private static List<Field> fields(Class<?> type) {
        // Walks from the class up to Object, so the class's own fields come before those of its
        // superclasses; the type must be a class, not an interface.
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
            fields.addAll(Arrays.asList(c.getDeclaredFields()));
        }
        return fields;
    }

    /** A new instance of a root or group, filled from the properties under the given name. */
    private static Object group(Class<?> type, String name) throws ReflectiveOperationException {
        // Requires an accessible no-arg constructor; a failure here surfaces from createConfig as
        // an IllegalStateException.
        Object group = type.getDeclaredConstructor().newInstance();
        fill(name, group);
        return group;
    }

    /**
     * With no ConfigItem, or with the hyphenated default, a field such as authServerUrl maps to
     * "auth-server-url". ELEMENT_NAME keeps the field name as written, and any other name, PARENT
     * included, is returned for the caller to handle.
     */
    private static String name(Field field) {
        ConfigItem item = field.getAnnotation(ConfigItem.class);
        String name = item == null ? ConfigItem.HYPHENATED_ELEMENT_NAME : item.name();
        if (name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME)) {
            return StringUtil.hyphenate(field.getName());
        } else if (name.equals(ConfigItem.ELEMENT_NAME)) {
            return field.getName();
        }
        return name;
    }

    /**
     * Fills a map from the properties under its name: a key is the next segment of a property name, without the
     * quotes that keep a key with dots in one segment.
     */
    private static void fillMap(String name, Class<?> valueClass, Map<String, Object> map)
            throws ReflectiveOperationException {
        // Scans every known property name, so one map key can be found many times; the containsKey
        // check and the overwrite by put keep duplicates harmless.
        for (String property : config.getPropertyNames()) {
            if (!property.startsWith(name + ".")) {
                continue;
            }
            String rest = property.substring(name.length() + 1);
            // For "quarkus.log.category" and the property quarkus.log.category."io.quarkus".level,
            // rest is "io.quarkus" in quotes followed by ".level". The closing quote is at 11, so
            // end is 12, the segment is the quoted text and the key is io.quarkus. An unquoted
            // rest with no dot gives -1, and an unclosed quote gives 0; in both cases the whole
            // rest is the segment.
            int end = rest.startsWith("\"") ? rest.indexOf('"', 1) + 1 : rest.indexOf('.');
            String segment = end <= 0 ? rest : rest.substring(0, end);
            String key = segment.startsWith("\"") ? segment.substring(1, segment.length() - 1) : segment;
            if (valueClass.isAnnotationPresent(ConfigGroup.class)) {
                // a key counts for a map of groups only where an item of the group follows it
                String itemName = end > 0 && end < rest.length() ? rest.substring(end + 1).split("\\.")[0] : "";
                if (!map.containsKey(key)
                        && fields(valueClass).stream().anyMatch(f -> name(f).equals(itemName))) {
                    // The group is built under the segment with its quotes kept, so its items are
                    // read under exactly the property names that exist. The first match reads all
                    // of that key's items at once, which is why later properties for the same key
                    // are skipped.
                    map.put(key, group(valueClass, name + "." + segment));
                }
            } else {
                // Read with no ConfigItem, so a map of plain values has no default, and a key is
                // added only when its value is actually set.
                value(name + "." + segment, valueClass, null).ifPresent(value -> map.put(key, value));
            }
        }
    }

    /**
     * Reads one value, or its default when it is not set; a value that does not convert stops the start with its
     * property's name.
     */
    private static Optional<?> value(String name, Type type, ConfigItem item) {
        try {
            // The primitive optionals always come back present, wrapping an empty OptionalInt,
            // OptionalLong or OptionalDouble when unset, so their fields are always overwritten.
            if (type == OptionalInt.class) {
                Optional<Integer> value = config.getOptionalValue(name, Integer.class);
                return Optional.of(value.isPresent() ? OptionalInt.of(value.get()) : OptionalInt.empty());
            } else if (type == OptionalLong.class) {
                Optional<Long> value = config.getOptionalValue(name, Long.class);
                return Optional.of(value.isPresent() ? OptionalLong.of(value.get()) : OptionalLong.empty());
            } else if (type == OptionalDouble.class) {
                Optional<Double> value = config.getOptionalValue(name, Double.class);
                return Optional.of(value.isPresent() ? OptionalDouble.of(value.get()) : OptionalDouble.empty());
            }
            Converter<?> converter = converter(type);
            try {
                Optional<?> value = config.getOptionalValue(name, converter);
                if (value.isPresent()) {
                    return value;
                } else if (item != null && !item.defaultValue().equals(ConfigItem.NO_DEFAULT)) {
                    // The default text goes through the same converter as a set value. For
                    // example, a default of "8080" becomes the int port when quarkus.http.port is
                    // unset.
                    return Optional.of(converter.convert(item.defaultValue()));
                }
            } catch (NoSuchElementException ignored) {
                // no value and no default: the field keeps its initial value
            }
            return Optional.empty();
        } catch (IllegalArgumentException e) {
            // the start logs only the root cause, so this one keeps the converter's error as a suppressed one
            IllegalArgumentException named = new IllegalArgumentException(
                    "Invalid value \"" + config.getRawValue(name) + "\" for " + name);
            named.addSuppressed(e);
            throw named;
        }
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static Converter<?> converter(Type type) {
        // Only a plain class or a parameterized class can be cast here; the raw class decides the
        // converter.
        Class<?> raw = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        if (raw.isEnum()) {
            return new HyphenateEnumConverter(raw);
        } else if (raw == Optional.class) {
            // Builds converters recursively from the type arguments: Optional of List of String
            // becomes an optional converter around a collection converter around the String
            // converter. The collection converters split the raw value, as the comma-separated
            // CORS origins in ConfigTest show.
            return Converters.newOptionalConverter(converter(argument(type)));
        } else if (raw == List.class) {
            return Converters.newCollectionConverter(converter(argument(type)), ArrayList::new);
        } else if (raw == Set.class) {
            return Converters.newCollectionConverter(converter(argument(type)), HashSet::new);
        }
        return config.requireConverter(raw);
    }

    private static Type argument(Type type) {
        // The first type argument is the element type of Optional, List and Set.
        return ((ParameterizedType) type).getActualTypeArguments()[0];
    }
}
