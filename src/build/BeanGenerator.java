/*
 * Builds the ArC bean container at build time and writes its output into the folder named by the
 * first argument. main sets the shared loader to the class path minus that folder. It then passes
 * each listed class to index, which adds the class, its supertypes and its producer return types
 * to the shared INDEXER once each, tracked by INDEXED. The finished index drives a BeanProcessor
 * whose registrar adds synthetic and config root beans through configure. Its phases run in a
 * fixed order, and the bytecode transformers they request are collected per class and applied to
 * the original class files after swaggerUi writes the UI files.
 */
import io.quarkus.arc.processor.BeanConfigurator;
import io.quarkus.arc.processor.BeanProcessor;
import io.quarkus.arc.processor.BeanRegistrar;
import io.quarkus.arc.processor.BytecodeTransformer;
import io.quarkus.arc.processor.ResourceOutput;
import io.quarkus.gizmo.FieldDescriptor;
import io.quarkus.gizmo.MethodDescriptor;
import io.smallrye.openapi.ui.IndexHtmlCreator;
import io.smallrye.openapi.ui.Option;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.enterprise.context.Dependent;
import javax.inject.Singleton;

import org.jboss.jandex.DotName;
import org.jboss.jandex.Index;
import org.jboss.jandex.Indexer;
import org.jboss.jandex.Type;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;

/**
 * Build-time bean generation: indexes the bean classes the application uses, registers the
 * synthetic beans that the SyntheticBeansProcessor steps fill and the config root beans, and
 * writes the ArC classes, the ComponentsProvider service file and the transformed classes into the
 * output folder given as the only argument. It also fills META-INF/swagger-ui-files with the
 * OpenAPI UI files and an index.html that loads /q/openapi. Run before the main compile.
 */
public class BeanGenerator {

    /** Bean classes (and what they need) that the service uses. */
    static final String[] BEAN_CLASSES = {
            "io.quarkus.amazon.dynamodb.runtime.DynamodbClientProducer",
            "io.quarkus.vertx.http.runtime.CurrentVertxRequest",
            "io.smallrye.health.SmallRyeHealthReporter",
            "io.smallrye.health.registry.LivenessHealthRegistry",
            "io.smallrye.health.registry.ReadinessHealthRegistry",
            "io.smallrye.health.registry.WellnessHealthRegistry",
            "io.smallrye.health.registry.StartupHealthRegistry",
            "io.quarkus.smallrye.health.runtime.QuarkusAsyncHealthCheckFactory",
            "io.quarkus.smallrye.health.runtime.ShutdownReadinessCheck",
            "io.quarkus.micrometer.runtime.ClockProvider",
            "io.quarkus.micrometer.runtime.export.PrometheusMeterRegistryProvider",
            "io.quarkus.micrometer.runtime.export.PrometheusMeterRegistryProducer",
            "io.quarkus.micrometer.runtime.binder.HttpMeterFilterProvider",
            "io.smallrye.config.inject.ConfigProducer",
            "io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService",
            "io.quarkus.vertx.http.runtime.security.HttpAuthenticator",
            "io.quarkus.vertx.http.runtime.security.HttpAuthorizer",
            "io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy",
            "io.quarkus.security.spi.runtime.AuthorizationController",
            "io.quarkus.security.runtime.IdentityProviderManagerCreator",
            "io.quarkus.security.runtime.AnonymousIdentityProvider",
            "io.quarkus.security.runtime.SecurityIdentityAssociation",
            "io.quarkus.oidc.runtime.OidcAuthenticationMechanism",
            "io.quarkus.oidc.runtime.OidcIdentityProvider",
            "io.quarkus.oidc.runtime.DefaultTenantConfigResolver",
            "io.quarkus.oidc.runtime.DefaultTokenStateManager",
    };

    /** Annotations the beans use, indexed so that ArC knows them as qualifiers. */
    static final String[] ANNOTATIONS = {
            "org.eclipse.microprofile.config.inject.ConfigProperty",
            "javax.enterprise.inject.Default",
            "javax.enterprise.inject.Any",
            "io.quarkus.netty.MainEventLoopGroup",
            "io.quarkus.netty.BossEventLoopGroup",
            "io.quarkus.runtime.annotations.CommandLineArguments",
            "org.eclipse.microprofile.health.Liveness",
            "org.eclipse.microprofile.health.Readiness",
            "org.eclipse.microprofile.health.Startup",
            "io.smallrye.health.api.Wellness",
            "io.smallrye.health.api.HealthGroup",
            "io.smallrye.health.api.HealthGroups",
    };

    /** The synthetic bean identifiers of the two SyntheticBeansProcessor steps: type, qualifier. */
    static final String[][] SYNTHETIC_BEANS = {
            { "io_quarkus_mongodb_runtime_MongoClientSupport_97d170e1550eee4afc0af065b78cda302a97674c",
                    "io.quarkus.mongodb.runtime.MongoClientSupport" },
            { "io_quarkus_hibernate_validator_runtime_jaxrs_ResteasyConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c",
                    "io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyConfigSupport" },
            { "software_amazon_awssdk_services_dynamodb_DynamoDbClientBuilder_97d170e1550eee4afc0af065b78cda302a97674c",
                    "software.amazon.awssdk.services.dynamodb.DynamoDbClientBuilder" },
            { "io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d",
                    "io.netty.channel.EventLoopGroup", "io.quarkus.netty.BossEventLoopGroup" },
            { "io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0",
                    "io.netty.channel.EventLoopGroup", "io.quarkus.netty.MainEventLoopGroup" },
            { "io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", "io.vertx.core.Vertx" },
            { "io_vertx_mutiny_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c",
                    "io.vertx.mutiny.ext.web.Router" },
            { "io_vertx_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", "io.vertx.ext.web.Router" },
            { "org_eclipse_microprofile_openapi_OASFilter_97d170e1550eee4afc0af065b78cda302a97674c",
                    "org.eclipse.microprofile.openapi.OASFilter" },
            { "io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c",
                    "io.smallrye.context.SmallRyeManagedExecutor" },
            { "java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", "java.lang.Object",
                    "io.quarkus.runtime.annotations.CommandLineArguments" },
            { "io_quarkus_micrometer_runtime_binder_HttpBinderConfiguration_97d170e1550eee4afc0af065b78cda302a97674c",
                    "io.quarkus.micrometer.runtime.binder.HttpBinderConfiguration" },
            { "io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c",
                    "io.quarkus.oidc.runtime.TenantConfigBean" },
            { "io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache_97d170e1550eee4afc0af065b78cda302a97674c",
                    "io.quarkus.oidc.runtime.DefaultTokenIntrospectionUserInfoCache" },
    };

    /** Config roots that beans inject, served from the static fields of the Config holder. */
    static final String[][] CONFIG_ROOT_BEANS = {
            { "PrometheusRuntimeConfig", "io.quarkus.micrometer.runtime.config.runtime.PrometheusRuntimeConfig" },
            { "HttpServerConfig", "io.quarkus.micrometer.runtime.config.runtime.HttpServerConfig" },
            { "HttpClientConfig", "io.quarkus.micrometer.runtime.config.runtime.HttpClientConfig" },
    };

    /** The first commit holds this bean class: ArC's own copy is not written. */
    static final String EXISTING_BEAN = "io/quarkus/amazon/dynamodb/runtime/DynamodbClientProducer_Bean";

    /**
     * Marks producer methods: index follows the return type of each method that carries it, so the
     * produced class is indexed too.
     */
    static final DotName PRODUCES = DotName.createSimple("javax.enterprise.inject.Produces");
    /**
     * One indexer collects every class read by index; main calls complete on it once, after all
     * four lists have been indexed, to get the Index.
     */
    static final Indexer INDEXER = new Indexer();
    /** Reads classes from the class path without the output folder, which holds transformed copies. */
    static ClassLoader loader;
    /**
     * Dotted names already handed to index, so each class is read at most once and the recursion
     * through supertypes ends even when several classes share an interface or superclass.
     */
    static final Set<String> INDEXED = new HashSet<>();

    /**
     * Expects the output folder as args[0]; without it the array access throws before anything is
     * written.
     */
    public static void main(String[] args) throws Exception {
        File out = new File(args[0]);
        List<URL> urls = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            // Both sides are made canonical so that a relative and an absolute spelling of the
            // output folder still match, and that entry is dropped.
            if (!new File(entry).getCanonicalFile().equals(out.getCanonicalFile())) {
                urls.add(new File(entry).toURI().toURL());
            }
        }
        // The parent is the platform loader, not the application loader, so classes outside the
        // JDK resolve only through these URLs and never from the output folder on the launching
        // class path.
        loader = new URLClassLoader(urls.toArray(new URL[0]), ClassLoader.getPlatformClassLoader());
        // Indexing order does not matter: INDEXED stops repeats, and a class already reached as a
        // supertype is skipped here.
        for (String name : BEAN_CLASSES) {
            index(name);
        }
        for (String name : ANNOTATIONS) {
            index(name);
        }
        // Only the type at bean[1] is indexed here. The qualifiers in bean[2] are indexed through
        // ANNOTATIONS, where each of the three in use is listed, so a new qualifier must be added
        // there as well.
        for (String[] bean : SYNTHETIC_BEANS) {
            index(bean[1]);
        }
        for (String[] root : CONFIG_ROOT_BEANS) {
            index(root[1]);
        }
        // The same index serves as both bean archive and application index below, so every bean
        // class must be indexed before this call.
        Index index = INDEXER.complete();

        // Unused beans are kept and unproxyable classes are transformed; the transformers this
        // asks for reach the collect consumer that is passed to the phases below.
        BeanProcessor.Builder builder = BeanProcessor.builder()
                .setName("Default")
                .setBeanArchiveIndex(index)
                .setApplicationIndex(index)
                .setTransformUnproxyableClasses(true)
                .setRemoveUnusedBeans(false)
                .setOutput(new ResourceOutput() {
                    @Override
                    public void writeResource(Resource resource) throws IOException {
                        // Service provider files are written as plain files under
                        // META-INF/services, with the resource name as the file name; every other
                        // resource is written by writeTo relative to out.
                        if (resource.getType() == Resource.Type.SERVICE_PROVIDER) {
                            File file = new File(out, "META-INF/services/" + resource.getName());
                            file.getParentFile().mkdirs();
                            Files.write(file.toPath(), resource.getData());
                        } else if (!resource.getName().equals(EXISTING_BEAN)) {
                            resource.writeTo(out);
                        }
                    }
                })
                .addBeanRegistrar(new BeanRegistrar() {
                    @Override
                    public void register(RegistrationContext context) {
                        // Each synthetic bean is a singleton whose generated creator reads the
                        // static ArcRecorder.supplierMap, looks up the Supplier stored under the
                        // identifier in bean[0] and returns what its get yields. That entry must
                        // be in the map before the bean is first created.
                        for (String[] bean : SYNTHETIC_BEANS) {
                            BeanConfigurator<Object> configurator = configure(context, bean[1], Singleton.class)
                                    .creator(m -> m.returnValue(m.invokeInterfaceMethod(
                                            MethodDescriptor.ofMethod(Supplier.class, "get", Object.class),
                                            m.invokeInterfaceMethod(
                                                    MethodDescriptor.ofMethod(Map.class, "get", Object.class, Object.class),
                                                    m.readStaticField(FieldDescriptor.of(
                                                            "io.quarkus.arc.runtime.ArcRecorder", "supplierMap", Map.class)),
                                                    m.load(bean[0])))));
                            // A third element adds a qualifier; this keeps the two EventLoopGroup
                            // beans apart, since they share one type and would otherwise be
                            // ambiguous.
                            if (bean.length > 2) {
                                configurator.addQualifier(DotName.createSimple(bean[2]));
                            }
                            // done registers the configured bean with the context; a configurator
                            // left without it adds nothing.
                            configurator.done();
                        }
                        // Config root beans are dependent, so each injection reads the static
                        // Config field named root[0] of type root[1] again. For example, the field
                        // PrometheusRuntimeConfig has type PrometheusRuntimeConfig. The field must
                        // be set before injection.
                        for (String[] root : CONFIG_ROOT_BEANS) {
                            configure(context, root[1], Dependent.class).creator(m -> m.returnValue(
                                    m.readStaticField(FieldDescriptor.of("io.quarkus.runtime.generated.Config", root[0], root[1]))))
                                    .done();
                        }
                    }
                });
        BeanProcessor processor = builder.build();

        // Keyed by dotted class name. The LinkedHashMap keeps classes in the order they were first
        // requested, and several transformers for one class stay in the order they arrived.
        Map<String, List<BiFunction<String, ClassVisitor, ClassVisitor>>> transformers = new LinkedHashMap<>();
        Consumer<BytecodeTransformer> collect = t -> transformers
                .computeIfAbsent(t.getClassToTransform(), k -> new ArrayList<>()).add(t.getVisitorFunction());
        // These phases run in this order. The same collect consumer goes to initialize, validate
        // and generateResources, so transformers from every phase land in one map.
        processor.registerCustomContexts();
        processor.registerScopes();
        processor.registerBeans();
        processor.registerSyntheticObservers();
        processor.initialize(collect, Collections.emptyList());
        processor.processValidationErrors(processor.validate(collect));
        processor.generateResources(null, new HashSet<>(), collect, false);

        // The UI files do not depend on the bean output and are written before the class
        // transforms.
        swaggerUi(out);
        for (Map.Entry<String, List<BiFunction<String, ClassVisitor, ClassVisitor>>> e : transformers.entrySet()) {
            // The class name becomes its resource path, for example io.foo.Bar becomes
            // io/foo/Bar.class; the same path is used for the output file.
            String path = e.getKey().replace('.', '/') + ".class";
            ClassReader reader;
            // The original bytes come from loader, which excludes out, so a second run transforms
            // the untouched class and not a copy that was already transformed.
            try (InputStream in = loader.getResourceAsStream(path)) {
                reader = new ClassReader(in);
            }
            // Passing the reader lets unchanged parts be copied as they are; COMPUTE_MAXS
            // recomputes stack and local sizes but not stack map frames.
            ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
            ClassVisitor visitor = writer;
            // Each function wraps the visitor built so far. With functions f1 then f2, the chain
            // is f2(f1(writer)), and f2 sees each event first.
            for (BiFunction<String, ClassVisitor, ClassVisitor> f : e.getValue()) {
                visitor = f.apply(e.getKey(), visitor);
            }
            reader.accept(visitor, 0);
            File file = new File(out, path);
            file.getParentFile().mkdirs();
            // The result lands at the same relative path in out, replacing any earlier copy.
            Files.write(file.toPath(), writer.toByteArray());
        }
    }

    /** A bean of the one given type and scope that is kept even when nothing injects it. */
    static BeanConfigurator<Object> configure(BeanRegistrar.RegistrationContext context, String type,
            Class<? extends Annotation> scope) {
        BeanConfigurator<Object> configurator = context.configure(DotName.createSimple(type));
        // Type.Kind.CLASS makes the bean type the plain class, with no type arguments.
        return configurator.types(Type.create(DotName.createSimple(type), Type.Kind.CLASS)).scope(scope).unremovable();
    }

    /** Copies the OpenAPI UI files and writes their index.html for /q/swagger-ui. */
    static void swaggerUi(File out) throws IOException {
        File target = new File(out, "META-INF/swagger-ui-files");
        String prefix = "META-INF/resources/openapi-ui/";
        // The UI files are found through the jar that holds index.html under the prefix, so they
        // must come from a jar on the class path.
        JarURLConnection connection = (JarURLConnection) loader.getResource(prefix + "index.html").openConnection();
        // With caching off, the JarFile returned is not a shared cached instance, so closing it at
        // the end of the try block does not affect other users of the same jar URL.
        connection.setUseCaches(false);
        try (JarFile jar = connection.getJarFile()) {
            for (JarEntry entry : Collections.list(jar.entries())) {
                // Only files under the prefix are copied, with the prefix removed:
                // META-INF/resources/openapi-ui/a/b.js becomes a/b.js under target. Parent folders
                // are made as needed, so directory entries are skipped.
                if (entry.getName().startsWith(prefix) && !entry.isDirectory()) {
                    File file = new File(target, entry.getName().substring(prefix.length()));
                    file.getParentFile().mkdirs();
                    try (InputStream in = jar.getInputStream(entry)) {
                        // REPLACE_EXISTING lets a rerun overwrite earlier copies instead of
                        // failing.
                        Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
        // The loop above copied the jar's own index.html; writing this one afterwards replaces it
        // with a page built from these options.
        Map<Option, String> options = new HashMap<>();
        options.put(Option.url, "/q/openapi");
        options.put(Option.selfHref, "/q/swagger-ui");
        options.put(Option.backHref, "/q/swagger-ui");
        options.put(Option.title, "OpenAPI UI");
        options.put(Option.oauth2RedirectUrl, "/q/swagger-ui/oauth2-redirect.html");
        Files.write(new File(target, "index.html").toPath(), IndexHtmlCreator.createIndexHtml(options));
    }

    /** Indexes a class with its superclasses and interfaces. */
    static void index(String name) throws IOException {
        // A duplicate name returns at once. The name is marked before its class is read, so a
        // class that fails to load is never retried.
        if (name == null || !INDEXED.add(name)) {
            return;
        }
        try (InputStream in = loader.getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) {
                // A missing class stops the whole run rather than leaving a gap in the index.
                throw new IllegalStateException("Class not found: " + name);
            }
            var info = INDEXER.index(in);
            // Only java.lang.Object has no superclass, so every chain ends there and Object itself
            // is indexed once.
            if (info.superName() != null) {
                index(info.superName().toString());
            }
            for (DotName i : info.interfaceNames()) {
                index(i.toString());
            }
            // A producer's return type is indexed by its class name, so a produced type outside
            // the lists still reaches the index with its supertypes.
            for (var m : info.methods()) {
                if (m.hasAnnotation(PRODUCES)) {
                    index(m.returnType().name().toString());
                }
            }
        }
    }
}
