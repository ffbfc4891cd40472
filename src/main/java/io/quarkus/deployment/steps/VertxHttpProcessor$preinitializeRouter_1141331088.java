/*
 * Creates the main HTTP router and a Mutiny router over it, storing them under "proxykey91" and
 * "proxykey92" for the initializeRouter and finalizeRouter steps. deploy_0 builds a
 * VertxHttpRecorder from the two HTTP configs and calls initializeRouter with the Vert.x supplier.
 * It stores the result, then reads it back from the context to pass to createMutinyRouter.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

public class VertxHttpProcessor$preinitializeRouter_1141331088 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");

        deploy_0(context, new Object[4]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] params) {

        params[2] = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        params[3] = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig httpBuildTimeConfig = (io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) params[2];

        io.quarkus.vertx.http.runtime.HttpConfiguration httpConfig = (io.quarkus.vertx.http.runtime.HttpConfiguration) params[3];

        io.quarkus.runtime.RuntimeValue<io.quarkus.vertx.http.runtime.HttpConfiguration> httpConfig_convert = new io.quarkus.runtime.RuntimeValue<io.quarkus.vertx.http.runtime.HttpConfiguration>(

                httpConfig);

        VertxHttpRecorder recorder = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(

                httpBuildTimeConfig,

                httpConfig_convert);
        params[0] = recorder;
        java.util.function.Supplier vertxSupplier = (java.util.function.Supplier) context.getValue("proxykey67");
        io.quarkus.runtime.RuntimeValue value = recorder

                .initializeRouter(

                        vertxSupplier

                );
        // This put must come before createMutinyRouter, whose argument is fetched from the context
        // under this key; swapping the two would pass whatever the key held before.
        context.putValue("proxykey91",
                value);
        value = recorder

                .createMutinyRouter(

                        (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey91")

                );
        context.putValue("proxykey92",
                value);

    }

}
