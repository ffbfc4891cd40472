/*
 * Startup task that hands the Micrometer config, the set of registry classes and the shutdown
 * context to configureRegistries. The shutdown context is read from the startup context under its
 * class name, so it must be stored there before this task runs.
 */
package io.quarkus.deployment.steps;

import io.micrometer.prometheus.PrometheusMeterRegistry;
import io.quarkus.micrometer.runtime.MicrometerRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.HashSet;
import java.util.Set;

public class MicrometerProcessor$configureRegistry_2125003310 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("MicrometerProcessor.configureRegistry");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] os) {
        var recorder = new MicrometerRecorder();
        // Prometheus is the one registry class. Its bean joins the global registry.
        Set registryClasses = new HashSet<>(1);
        // The class itself is added, not an instance, into a raw set.
        registryClasses.add(PrometheusMeterRegistry.class);
        recorder.configureRegistries(Config.MicrometerConfig, registryClasses,
                (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"));
    }

}
