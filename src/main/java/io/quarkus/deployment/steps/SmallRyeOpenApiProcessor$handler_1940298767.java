/*
 * Creates the OpenAPI recorder over the HTTP configuration, wrapped in a RuntimeValue, and stores
 * two results in the startup context. The filter supplier under proxykey98 is later registered as
 * the OASFilter bean, and the handler built from the OpenAPI runtime config goes under
 * proxykey100.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;

public class SmallRyeOpenApiProcessor$handler_1940298767 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeOpenApiProcessor.handler");
        deploy_0(context, new Object[4]);
    }

    public void deploy_0(StartupContext context, Object[] os) {
        var recorder = new OpenApiRecorder(new RuntimeValue<>(Config.HttpConfiguration_2));
        context.putValue("proxykey98", recorder.autoSecurityFilterSupplier(null));
        context.putValue("proxykey100", recorder.handler(Config.OpenApiRuntimeConfig));
    }

}
