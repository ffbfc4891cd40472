/*
 * Starts the HTTP server through VertxHttpRecorder.startServer. It passes the Vert.x supplier from
 * "proxykey67", the ShutdownContext stored under its class name and the NORMAL launch mode. Any
 * Throwable from config access, recorder construction or startServer is rethrown unchanged through
 * rethrow, so deploy_0 needs no throws clause, even for checked exceptions.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

/**
 * Step that starts the HTTP server with no WebSocket sub-protocols and the I/O thread count supplier
 * from "proxykey36".
 */
public class VertxHttpProcessor$openSocket1866188241 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");

        // Six slots: the configs sit at 4 and 5, the highest indices used.
        deploy_0(context, new Object[6]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] params) {

        try {
            params[4] = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
            params[5] = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
            io.quarkus.vertx.http.runtime.HttpBuildTimeConfig httpBuildTimeConfig = (io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) params[4];

            io.quarkus.vertx.http.runtime.HttpConfiguration httpConfig = (io.quarkus.vertx.http.runtime.HttpConfiguration) params[5];

            io.quarkus.runtime.RuntimeValue<io.quarkus.vertx.http.runtime.HttpConfiguration> httpConfig_convert = new io.quarkus.runtime.RuntimeValue<io.quarkus.vertx.http.runtime.HttpConfiguration>(

                    httpConfig);

            VertxHttpRecorder recorder = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(

                    httpBuildTimeConfig,

                    httpConfig_convert);
            params[0] = recorder;
            // This list stays empty, so no WebSocket sub-protocols are passed to startServer.
            params[2] = new java.util.ArrayList();
            java.util.List subProtocols = (java.util.List) params[2];
            params[3] = subProtocols;
            java.util.function.Supplier vertxSupplier = (java.util.function.Supplier) context.getValue("proxykey67");
            // This context key is the fully qualified ShutdownContext class name rather than a
            // proxykey.
            io.quarkus.runtime.ShutdownContext shutdownContextVar = (io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
            io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");

            java.util.function.Supplier ioThreads = (java.util.function.Supplier) context.getValue("proxykey36");
            java.util.List websocketSubProtocols = (java.util.List) params[3];

            // The boolean literals false, true and false bind by position, so swapping arguments
            // would still compile but change their meaning.
            recorder

                    .startServer(

                            vertxSupplier,

                            shutdownContextVar,

                            launchMode,
                            false,
                            true,

                            ioThreads,

                            websocketSubProtocols,
                            false);
        } catch (Throwable throwable) {
            // The throw keyword lets the compiler treat this path as ending; rethrow never returns
            // normally, since it always throws.
            throw rethrow(throwable);
        }

    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is unchecked and erased at runtime, so it never throws ClassCastException,
        // and the original throwable leaves unwrapped; T is inferred as RuntimeException at the
        // call site.
        throw (T) throwable;
    }

}
