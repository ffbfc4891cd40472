/*
 * Startup task that builds an executor recorder from the thread pool configuration and runs its
 * runtime setup with the shutdown context, the NORMAL launch mode, a thread factory and a context
 * handler from the startup context. The result is stored under "proxykey55" for later tasks to
 * read.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

import java.util.concurrent.ThreadFactory;

import org.jboss.threads.ContextHandler;

public class ThreadPoolSetup$createExecutor_2117483448 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        // Three slots cover indexes 0 and 2, used below.
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] locals) {
        ThreadPoolConfig config = Config.ThreadPoolConfig;
        locals[2] = config;
        ExecutorRecorder recorder = new ExecutorRecorder(config);
        locals[0] = recorder;

        // The casts expect a ThreadFactory under proxykey51 and a ContextHandler under proxykey45.
        // Any other type fails with ClassCastException.
        context.putValue("proxykey55", recorder.setupRunTime(
                (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                LaunchMode.valueOf("NORMAL"),
                (ThreadFactory) context.getValue("proxykey51"),
                (ContextHandler) context.getValue("proxykey45")));
    }
}
