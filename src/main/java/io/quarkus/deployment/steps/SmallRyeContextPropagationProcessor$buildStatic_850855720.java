/*
 * Startup task that collects thread context providers and context manager extensions through
 * ServiceLoader and passes both lists to configureStaticInit. ServiceLoader.load uses the thread
 * context class loader, so what is found depends on the loader that is current when the task runs.
 * Each list keeps the order the loader yields, and either list may be empty.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

import org.eclipse.microprofile.context.spi.ContextManagerExtension;
import org.eclipse.microprofile.context.spi.ThreadContextProvider;

public class SmallRyeContextPropagationProcessor$buildStatic_850855720 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] os) {
        var recorder = new SmallRyeContextPropagationRecorder();
        // The providers and extensions named in META-INF/services on the class path.
        List<ThreadContextProvider> providers = new ArrayList<>();
        ServiceLoader.load(ThreadContextProvider.class).forEach(providers::add);
        List<ContextManagerExtension> extensions = new ArrayList<>();
        ServiceLoader.load(ContextManagerExtension.class).forEach(extensions::add);
        recorder.configureStaticInit(providers, extensions);
    }

}
