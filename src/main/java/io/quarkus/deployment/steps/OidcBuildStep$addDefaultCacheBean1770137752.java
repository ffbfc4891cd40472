/*
 * Startup task that builds the OIDC token cache from the OIDC config and the Supplier found under
 * proxykey67, then stores the result. That Supplier is only read here, so the task that fills
 * proxykey67 must run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.oidc.runtime.OidcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.function.Supplier;

public class OidcBuildStep$addDefaultCacheBean1770137752 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("OidcBuildStep.addDefaultCacheBean");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] os) {
        var recorder = new OidcRecorder();
        // The synthetic bean step reads proxykey85 as the token cache bean.
        context.putValue("proxykey85",
                recorder.setupTokenCache(Config.OidcConfig, (Supplier) context.getValue("proxykey67")));
    }

}
