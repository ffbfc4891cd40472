/*
 * Startup task that creates the Vert.x thread factory for the normal launch mode and stores it in
 * the startup context. deploy names the step, then deploy_0 does the work.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$createVertxThreadFactory1036986175 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] os) {
        var recorder = new VertxCoreRecorder();
        // The thread factory is published under proxykey51 for the executor setup.
        context.putValue("proxykey51", recorder.createThreadFactory(LaunchMode.NORMAL));
    }

}
