/*
 * Startup task that names its step and then calls configureBinderAdapter, which takes no arguments
 * and stores nothing in the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.micrometer.runtime.binder.vertx.VertxMeterBinderRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxBinderProcessor$setVertxConfig325991315 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxBinderProcessor.setVertxConfig");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] os) {
        var recorder = new VertxMeterBinderRecorder();
        // Reads the HttpBinderConfiguration bean, so the runtime synthetic beans must be set first.
        recorder.configureBinderAdapter();
    }

}
