/*
 * Builds the HTTP request body handler at startup and makes it available to later steps. deploy
 * names the current step and gives deploy_0 a fresh four-slot array. deploy_0 reads both HTTP
 * configs from the static Config holder, builds a VertxHttpRecorder around them and stores the
 * handler from createBodyHandler in the StartupContext under "proxykey94".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

public class VertxHttpProcessor$bodyHandler1176441513 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.bodyHandler");

        // Four slots cover the highest index used below, which is 3; a smaller array would throw
        // ArrayIndexOutOfBoundsException.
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
        io.vertx.core.Handler value = recorder

                .createBodyHandler(

                );
        context.putValue("proxykey94",
                value);

    }

}
