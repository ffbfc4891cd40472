/*
 * Computes the event-loop thread count from the Vert.x configuration root and stores the
 * recorder's result in the shared startup context, where later startup steps look it up by key; it
 * must run after Config.createConfig has filled that root.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$eventLoopCount1012482323 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] os) {
        var recorder = new VertxCoreRecorder();
        // The event loop count supplier is published under proxykey36 for openSocket.
        context.putValue("proxykey36", recorder.calculateEventLoopThreads(Config.VertxConfiguration));
    }

}
