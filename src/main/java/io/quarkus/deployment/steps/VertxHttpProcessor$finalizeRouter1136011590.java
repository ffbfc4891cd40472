/*
 * Completes HTTP routing at startup, using routers and handlers that earlier steps placed in the
 * StartupContext. deploy_0 first stores a graceful-shutdown filter under "proxykey256". It then
 * mounts the framework router ("proxykey254", from initializeRouter) onto the main router
 * ("proxykey91", from preinitializeRouter) at "/q/", and wraps four global handlers in prioritized
 * filters. It ends by calling finalizeRouter with those filters, the routers, the configs and the
 * shutdown filter stored earlier. The context keys it reads are filled by other steps, so those
 * steps have to run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.List;

public class VertxHttpProcessor$finalizeRouter1136011590 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");

        // Seventeen slots, because the two configs sit at 15 and 16, the highest indices used.
        deploy_0(context, new Object[17]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] params) {

        params[15] = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        params[16] = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig httpBuildTimeConfig = (io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) params[15];

        io.quarkus.vertx.http.runtime.HttpConfiguration httpConfig = (io.quarkus.vertx.http.runtime.HttpConfiguration) params[16];

        io.quarkus.runtime.RuntimeValue<io.quarkus.vertx.http.runtime.HttpConfiguration> httpConfig_convert = new io.quarkus.runtime.RuntimeValue<io.quarkus.vertx.http.runtime.HttpConfiguration>(

                httpConfig);

        VertxHttpRecorder recorder = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(

                httpBuildTimeConfig,

                httpConfig_convert);
        params[0] = recorder;
        io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter value = recorder

                .createGracefulShutdownHandler(

                );
        // The filter goes into the context rather than only a local, because the finalizeRouter
        // call below reads it back under this same key; without this put, that call would get a
        // different value.
        context.putValue("proxykey256",
                value);

        io.quarkus.runtime.RuntimeValue httpRouterVar = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey91");
        io.quarkus.runtime.RuntimeValue frameworkRouterVar = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey254");

        // The same recorder instance that built the shutdown filter does the mounting, before any
        // filters are assembled.
        recorder

                .mountFrameworkRouter(

                        httpRouterVar,

                        frameworkRouterVar,

                        "/q/");

        // The initial capacity of 4 matches the four filters added below; insertion order follows
        // the keys "proxykey38", "proxykey39", "proxykey60" (the CORS handler) and "proxykey236",
        // not priority.
        params[10] = new java.util.ArrayList(4);

        java.util.List filterList = (java.util.List) params[10];
        params[2] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();

        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter filter =

                (io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) params[2];
        io.vertx.core.Handler globalHandler = (io.vertx.core.Handler) context.getValue("proxykey38");
        filter.setHandler(

                globalHandler);

        // The priorities set across the four filters are 200, 100, 300 and 100, so two filters
        // share 100; this code only records the value on each SimpleFilter and does not sort by
        // it.
        filter.setPriority(

                200);
        params[3] = filter;

        filterList.add(

                params[3]);
        params[4] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();

        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter filter_1 =

                (io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) params[4];
        io.vertx.core.Handler globalHandler_2 = (io.vertx.core.Handler) context.getValue("proxykey39");
        filter_1.setHandler(

                globalHandler_2);
        filter_1.setPriority(

                100);
        params[5] = filter_1;

        filterList.add(

                params[5]);
        params[6] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();

        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter filter_2 =

                (io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) params[6];
        io.vertx.core.Handler globalHandler_3 = (io.vertx.core.Handler) context.getValue("proxykey60");
        filter_2.setHandler(

                globalHandler_3);
        filter_2.setPriority(

                300);
        params[7] = filter_2;

        filterList.add(

                params[7]);
        params[8] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();

        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter filter_3 =

                (io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) params[8];
        io.vertx.core.Handler globalHandler_4 = (io.vertx.core.Handler) context.getValue("proxykey236");
        filter_3.setHandler(

                globalHandler_4);
        filter_3.setPriority(

                100);
        params[9] = filter_3;

        filterList.add(

                params[9]);
        // params[10], params[11] and filterList are one list object, so finalizedFilters below
        // sees all four filters.
        params[11] = filterList;
        params[12] = io.quarkus.runtime.generated.Config.LiveReloadConfig_2;
        io.quarkus.runtime.LiveReloadConfig liveReloadConfig = (io.quarkus.runtime.LiveReloadConfig) params[12];
        // No separate main router is supplied, as the root path is "/".
        params[13] = java.util.Optional.empty();
        java.util.Optional mainRouter = (java.util.Optional) params[13];
        params[14] = io.quarkus.runtime.generated.Config.ShutdownConfig;
        io.quarkus.runtime.shutdown.ShutdownConfig shutdownConfig = (io.quarkus.runtime.shutdown.ShutdownConfig) params[14];
        io.quarkus.arc.runtime.BeanContainer beanContainerVar = (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey240");
        java.util.function.Consumer staticHandlerVars = (java.util.function.Consumer) context.getValue("proxykey245");
        List finalizedFilters = (java.util.List) params[11];
        java.util.function.Supplier vertxSupplier = (java.util.function.Supplier) context.getValue("proxykey67");
        io.quarkus.runtime.RuntimeValue httpRouter = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey91");
        io.quarkus.runtime.RuntimeValue mutinyRouter = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey92");
        java.lang.String rootPath = "/";
        // Enum.valueOf with a fixed name; a name that is not a constant would throw
        // IllegalArgumentException at startup.
        io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");

        // Reads back the filter that this same method stored under "proxykey256" earlier.
        io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter gracefulShutdownFilter = (io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter) context.getValue("proxykey256");
        java.util.concurrent.Executor executor = (java.util.concurrent.Executor) context.getValue("proxykey55");

        // finalizedFilters carries the four filters built above, and httpRouter and mutinyRouter
        // come from preinitializeRouter's keys 91 and 92; the literals false and null are passed
        // positionally, so reordering arguments changes what they bind to.
        recorder

                .finalizeRouter(

                        beanContainerVar,

                        staticHandlerVars,

                        finalizedFilters,

                        vertxSupplier,

                        liveReloadConfig,

                        mainRouter,

                        httpRouter,

                        mutinyRouter,

                        rootPath,

                        launchMode,
                        false,
                        null,

                        gracefulShutdownFilter,

                        shutdownConfig,
                        executor);

    }

}
