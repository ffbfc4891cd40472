/*
 * Produces the Vert.x metrics options from the Micrometer binder recorder and stores them under
 * proxykey65. The Vert.x core build step reads them there as its only metrics factory
 * configuration.
 */
package io.quarkus.deployment.steps;

import io.quarkus.micrometer.runtime.binder.vertx.VertxMeterBinderRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxBinderProcessor$build_1514299033 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxBinderProcessor.build");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] os) {
        var recorder = new VertxMeterBinderRecorder();
        context.putValue("proxykey65", recorder.setVertxMetricsOptions());
    }

}
