/*
 * Builds the Sentry log handler value at startup from the Sentry configuration held in Config. It
 * stores the value in the startup context under proxykey49, where later steps can fetch it by that
 * key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.logging.sentry.SentryConfig;
import io.quarkus.logging.sentry.SentryHandlerValueFactory;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class SentryProcessor$addSentryLogHandler_1613402751 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SentryProcessor.addSentryLogHandler");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] os) {
        SentryConfig config = Config.SentryConfig_2;
        context.putValue("proxykey49", new SentryHandlerValueFactory().create(config));
    }

}
