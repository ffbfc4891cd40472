/*
 * Startup task that builds the HTTP metrics configuration from the Micrometer config and publishes
 * it in the startup context. deploy names the step, then deploy_0 decides each binder, passes both
 * flags with the server, client and Vert.x configs, and stores the result.
 */
package io.quarkus.deployment.steps;

import io.quarkus.micrometer.runtime.MicrometerRecorder;
import io.quarkus.micrometer.runtime.config.MicrometerConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class HttpBinderProcessor$enableHttpBinders_493870921 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpBinderProcessor.enableHttpBinders");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] os) {
        var recorder = new MicrometerRecorder();
        MicrometerConfig config = Config.MicrometerConfig;
        // configureHttpMetrics takes the server flag before the client flag, the reverse of the
        // order they are computed in here.
        boolean clientEnabled = config.checkBinderEnabledWithDefault(config.binder.httpClient);
        boolean serverEnabled = config.checkBinderEnabledWithDefault(config.binder.httpServer);
        // The synthetic bean step reads proxykey59 as the HttpBinderConfiguration bean.
        context.putValue("proxykey59", recorder.configureHttpMetrics(serverEnabled, clientEnabled,
                Config.HttpServerConfig, Config.HttpClientConfig, Config.VertxConfig));
    }

}
