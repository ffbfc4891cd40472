/*
 * Builds the CORS handler from the runtime HTTP configuration and stores it under "proxykey60",
 * where the finalizeRouter step reads it back as its third global filter, at priority 300.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;

public class VertxHttpProcessor$cors_1355075351 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.cors");

        // Three slots: 0 holds the recorder and 2 holds the config, and 2 is the highest index
        // used.
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] params) {

        params[2] = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
        io.quarkus.vertx.http.runtime.HttpConfiguration httpConfig = (io.quarkus.vertx.http.runtime.HttpConfiguration) params[2];

        CORSRecorder recorder = new io.quarkus.vertx.http.runtime.cors.CORSRecorder(

                httpConfig);
        params[0] = recorder;
        io.vertx.core.Handler value = recorder

                .corsHandler(

                );
        context.putValue("proxykey60",
                value);

    }

}
