/*
 * Startup task that creates the RESTEasy request handler and then starts the standalone
 * deployment. The handler is built from the Supplier under proxykey67, the Executor under
 * proxykey55 and the RESTEasy Vert.x config, so both keys must already be in the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

public class ResteasyStandaloneBuildStep$boot1866225954 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyStandaloneBuildStep.boot");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] os) {
        var recorder = new ResteasyStandaloneRecorder(new RuntimeValue<>(Config.HttpConfiguration_2));
        // initializeRouter reads proxykey252 as the handler of both /api/v1 routes.
        context.putValue("proxykey252", recorder.vertxRequestHandler((Supplier) context.getValue("proxykey67"),
                (Executor) context.getValue("proxykey55"), Config.ResteasyVertxConfig));
        // start runs only after the handler is stored, and it is given the shared shutdown
        // context.
        recorder.start((ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), false);
    }

}
