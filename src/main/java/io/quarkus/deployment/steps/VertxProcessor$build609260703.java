/*
 * Configures the core Vert.x instance and forces it to start, storing the result of forceStart
 * under "proxykey221". deploy_0 passes configureVertx the Vert.x supplier from "proxykey67",
 * launch mode NORMAL, the ShutdownContext and two maps. It then calls forceStart with the same
 * supplier, read again from the context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxRecorder;

public class VertxProcessor$build609260703 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");

        deploy_0(context, new Object[6]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] params) {

        // VertxRecorder takes no config, unlike the HTTP recorders, which are built from the two
        // HTTP configs.
        VertxRecorder recorder = new io.quarkus.vertx.runtime.VertxRecorder();
        params[0] = recorder;
        // Both maps stay empty, so no message consumer configurations and no codecs by class are
        // passed to configureVertx.
        params[2] = new java.util.HashMap();

        java.util.HashMap messageConsumerConfigurations =

                (java.util.HashMap) params[2];
        params[3] = messageConsumerConfigurations;
        params[4] = new java.util.HashMap();

        java.util.HashMap codecsByClass =

                (java.util.HashMap) params[4];
        params[5] = codecsByClass;
        java.util.function.Supplier vertx = (java.util.function.Supplier) context.getValue("proxykey67");
        java.util.HashMap messageConsumerConfigurations_convert = (java.util.HashMap) params[3];
        io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        io.quarkus.runtime.ShutdownContext shutdownContextVar = (io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        java.util.HashMap codecsByClass_convert = (java.util.HashMap) params[5];

        recorder

                .configureVertx(

                        vertx,

                        messageConsumerConfigurations_convert,

                        launchMode,

                        shutdownContextVar,

                        codecsByClass_convert);

        // forceStart runs only after configureVertx returns, since both calls happen in sequence
        // on one recorder; an exception from configureVertx skips both forceStart and this put.
        context.putValue("proxykey221",

                recorder

                        .forceStart(

                                (java.util.function.Supplier) context.getValue("proxykey67")

                        ));

    }

}
