/*
 * Startup task that sets up OIDC from its config, the TLS config and the Supplier under
 * proxykey67, then stores the result. Like the token cache step, it needs proxykey67 in the
 * context before it runs.
 */
package io.quarkus.deployment.steps;

import io.quarkus.oidc.runtime.OidcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.function.Supplier;

public class OidcBuildStep$setup_635434700 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("OidcBuildStep.setup");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] os) {
        var recorder = new OidcRecorder();
        // The synthetic bean step reads proxykey83 as the TenantConfigBean bean.
        context.putValue("proxykey83", recorder.setup(Config.OidcConfig, (Supplier) context.getValue("proxykey67"),
                Config.TlsConfig));
    }

}
