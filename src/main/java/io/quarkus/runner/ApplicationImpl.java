/*
 * Boots the application by running a fixed list of startup steps in sequence against one shared
 * StartupContext, which the steps use to hand values to each other by key. The config roots are
 * filled before any step runs because steps read them from Config's static fields. On success it
 * prints the startup line; on any failure it makes sure a console log handler exists, closes the
 * context and rethrows. doStop closes the same context.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.logging.InitialConfigurator;
import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.Quarkus;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.logging.Handler;

/**
 * Starts the application: the static-init steps first (they create the ArC container), then the
 * runtime steps, in an order where every value is put before it is read.
 */
public class ApplicationImpl extends Application {

    /**
     * Comma-separated feature names passed only to the startup-time line printed after the last
     * step.
     */
    private static final String FEATURES = "amazon-dynamodb, cdi, hibernate-validator, logging-sentry, micrometer, "
            + "mongodb-client, oidc, resteasy, security, smallrye-context-propagation, smallrye-health, "
            + "smallrye-openapi, swagger-ui, vertx";

    /**
     * Created fresh on every doStart and closed either by doStop or by the failure path in
     * doStart.
     */
    private StartupContext context;

    public ApplicationImpl() {
        super(false);
    }

    public static void main(String[] args) {
        // Hands the command-line arguments to Quarkus.run, which drives this class's start.
        Quarkus.run(args);
    }

    @Override
    protected void doStart(String[] args) {
        Timing.staticInitStarted(false);
        context = new StartupContext();
        context.setCommandLineArguments(args);
        try {
            // Must come before the first step: steps such as the event-loop-count step read roots
            // like Config.VertxConfiguration, which are still null until this call fills them.
            Config.createConfig();
            // The order is a contract, since a step may read a context value another step put. For
            // example, the event-loop-count step stores its value before openSocket, the last
            // step, needs it. Moving a step ahead of its producer breaks the start.
            StartupTask[] steps = {
                    // static init
                    new VertxCoreProcessor$ioThreadDetector_1463825589(),
                    new BlockingOperationControlBuildStep$blockingOP558072755(),
                    new SmallRyeContextPropagationProcessor$buildStatic_850855720(),
                    new MongoClientProcessor$build872006160(),
                    new HibernateValidatorProcessor$registerAdditionalBeans1546186032(),
                    new HibernateValidatorProcessor$build539888978(),
                    new ArcProcessor$generateResources_1025303321(),
                    new SyntheticBeansProcessor$initStatic1190120725(),
                    new SecurityProcessor$gatherSecurityChecks_364299317(),
                    new ResteasyStandaloneBuildStep$staticInit345281060(),
                    new VertxCoreProcessor$createVertxContextHandlers_784870001(),
                    new VertxCoreProcessor$createVertxThreadFactory1036986175(),
                    new VertxBinderProcessor$build_1514299033(),
                    new PrometheusRegistryProcessor$createPrometheusRoute1588723462(),
                    new HttpSecurityProcessor$setupAuthenticationMechanisms_1840628556(),
                    // runtime init
                    new SentryProcessor$addSentryLogHandler_1613402751(),
                    new LoggingResourceProcessor$setupLoggingRuntimeInit_1298511324(),
                    new ConfigBuildStep$validateConfigValues1665125174(),
                    new ThreadPoolSetup$createExecutor_2117483448(),
                    new ArcProcessor$setupExecutor_1831044820(),
                    new SmallRyeContextPropagationProcessor$build1300494616(),
                    new VertxCoreProcessor$eventLoopCount1012482323(),
                    new VertxCoreProcessor$build_1776260624(),
                    new VertxProcessor$build609260703(),
                    new VertxHttpProcessor$cors_1355075351(),
                    new VertxHttpProcessor$bodyHandler1176441513(),
                    new VertxHttpProcessor$preinitializeRouter_1141331088(),
                    new SmallRyeOpenApiProcessor$handler_1940298767(),
                    new SwaggerUiProcessor$registerSwaggerUiHandler_600112816(),
                    new DynamodbProcessor$setupUrlConnectionSyncTransport_610402841(),
                    new DynamodbProcessor$setupApacheSyncTransport277191447(),
                    new DynamodbProcessor$setupNettyAsyncTransport_1578487866(),
                    new DynamodbProcessor$createClientBuilders1360704104(),
                    new HttpBinderProcessor$enableHttpBinders_493870921(),
                    new OidcBuildStep$setup_635434700(),
                    new OidcBuildStep$addDefaultCacheBean1770137752(),
                    new SyntheticBeansProcessor$initRuntime_975230615(),
                    new VertxBinderProcessor$setVertxConfig325991315(),
                    new MicrometerProcessor$configureRegistry_2125003310(),
                    new ResteasyStandaloneBuildStep$boot1866225954(),
                    new StaticResourcesProcessor$runtimeInit1493424519(),
                    new VertxHttpProcessor$initializeRouter1092737031(),
                    new VertxHttpProcessor$finalizeRouter1136011590(),
                    new ShutdownListenerBuildStep$setupShutdown_1209845420(),
                    new VertxHttpProcessor$openSocket1866188241(),
            };
            // Steps run one at a time on the calling thread; the first one that throws ends the
            // loop, and the steps after it never run.
            for (StartupTask step : steps) {
                step.deploy(context);
            }
            // Reached only when every step returned normally, so the printed startup time covers
            // the whole list.
            Timing.printStartupTime(getName(), "1.0.0-SNAPSHOT", "2.5.4.Final", FEATURES, "prod", false, false);
        } catch (Throwable e) {
            // a failure before logging is set up: print it on the console
            if (!InitialConfigurator.DELAYED_HANDLER.isActivated()) {
                // Installs the default handler only when the delayed handler has none active yet,
                // so the error reaches the console even if the logging step never ran.
                InitialConfigurator.DELAYED_HANDLER.setHandlers(new Handler[] { InitialConfigurator.createDefaultHandler() });
            }
            // Closes the context before rethrowing, the same call doStop makes, so the steps
            // already run are handled as on a normal stop.
            context.close();
            // The original throwable stays as the cause, so its message is still in the printed
            // stack trace (ConfigValidationTest looks for it there).
            throw new RuntimeException("Failed to start quarkus", e);
        }
    }

    @Override
    protected void doStop() {
        context.close();
    }

    @Override
    public String getName() {
        // Passed as the application name to the startup-time line.
        return "service";
    }
}
