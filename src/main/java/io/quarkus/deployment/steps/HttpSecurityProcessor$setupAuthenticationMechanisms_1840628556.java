/*
 * Startup task that creates the two HTTP security handlers and stores them in the startup context.
 * The recorder is built from the runtime HTTP config and the build-time config. Whether
 * authentication is proactive comes from the build-time auth settings.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

public class HttpSecurityProcessor$setupAuthenticationMechanisms_1840628556 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] os) {
        var recorder = new HttpSecurityRecorder(new RuntimeValue<>(Config.HttpConfiguration_2), Config.HttpBuildTimeConfig);
        // finalizeRouter installs proxykey38 as the authentication filter (priority 200) and
        // proxykey39 as the authorization filter (priority 100).
        context.putValue("proxykey38", recorder.authenticationMechanismHandler(Config.HttpBuildTimeConfig.auth.proactive));
        context.putValue("proxykey39", recorder.permissionCheckHandler());
    }

}
