/*
 * Configures the Vert.x instance at startup and publishes suppliers for it and its event loops.
 * The metrics options under proxykey65 become a one-element list, so the binder step that stores
 * them must run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class VertxCoreProcessor$build_1776260624 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(context, new Object[5]);
    }

    public void deploy_0(StartupContext context, Object[] os) {
        var recorder = new VertxCoreRecorder();

        List metricsFactoryConfigurations = new ArrayList<>(1);
        metricsFactoryConfigurations.add(context.getValue("proxykey65"));

        VertxConfiguration vertxConfiguration = Config.VertxConfiguration;

        // The call gets the normal launch mode, the shutdown context and the executor under
        // proxykey55. Its supplier goes under proxykey67, which the runtime synthetic-bean step
        // maps to the Vertx bean.
        var vertxSupplier = recorder.configureVertx(
                vertxConfiguration, LaunchMode.NORMAL,
                (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                metricsFactoryConfigurations, (ExecutorService) context.getValue("proxykey55"));
        context.putValue("proxykey67", vertxSupplier);

        // The main and boss suppliers go under proxykey75 and proxykey76, which the runtime step
        // registers as the two EventLoopGroup beans.
        context.putValue("proxykey75", recorder.mainSupplier());
        context.putValue("proxykey76", recorder.bossSupplier());
    }

}
