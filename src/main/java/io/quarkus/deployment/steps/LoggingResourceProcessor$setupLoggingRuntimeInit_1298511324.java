/*
 * Startup task that starts logging at runtime with the console, log and build-time log configs,
 * one extra handler and the normal launch mode. The handler comes from proxykey49, which an
 * earlier task must have filled.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

import java.util.ArrayList;
import java.util.List;

public class LoggingResourceProcessor$setupLoggingRuntimeInit_1298511324 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] os) {
        var recorder = new LoggingSetupRecorder(new RuntimeValue<>(Config.ConsoleRuntimeConfig));
        // The one additional handler is the Sentry one from proxykey49.
        List<RuntimeValue> handlers = new ArrayList<>(1);
        // Raw types let the RuntimeValue read from the context go into the list passed as handlers
        // without a generic cast.
        handlers.add((RuntimeValue) context.getValue("proxykey49"));
        recorder.initializeLogging(Config.LogConfig, Config.LogBuildTimeConfig, false, null, (List) handlers,
                new ArrayList<>(), new ArrayList<>(), null, LaunchMode.NORMAL);
    }

}
