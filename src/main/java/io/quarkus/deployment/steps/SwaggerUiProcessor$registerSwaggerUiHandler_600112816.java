/*
 * Registers the Swagger UI handler at startup. The recorder builds a supplier from the
 * META-INF/swagger-ui-files resource location, the /q/swagger-ui path and the Swagger UI runtime
 * config, and the supplier is stored in the startup context under proxykey89.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.swaggerui.runtime.SwaggerUiRecorder;

public class SwaggerUiProcessor$registerSwaggerUiHandler_600112816 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SwaggerUiProcessor.registerSwaggerUiHandler");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] os) {
        var recorder = new SwaggerUiRecorder();
        var supplier = recorder.handler("META-INF/swagger-ui-files", "/q/swagger-ui", Config.SwaggerUiRuntimeConfig_2);
        context.putValue("proxykey89", supplier);
    }

}
