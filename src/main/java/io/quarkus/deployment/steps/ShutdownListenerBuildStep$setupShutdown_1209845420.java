/*
 * Startup task that builds a shutdown recorder from the shutdown configuration and gives it a
 * two-entry listener list: a new readiness listener, then whatever the startup context holds under
 * "proxykey256". Each intermediate object is also kept in a fixed slot of the locals array.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessListener;

import java.util.ArrayList;
import java.util.List;

public class ShutdownListenerBuildStep$setupShutdown_1209845420 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        // Seven slots keep indexes 0 through 6, used below, in bounds.
        deploy_0(context, new Object[7]);
    }

    public void deploy_0(StartupContext context, Object[] locals) {
        ShutdownConfig shutdownConfig = Config.ShutdownConfig;
        locals[6] = shutdownConfig;
        ShutdownRecorder recorder = new ShutdownRecorder(shutdownConfig);
        locals[0] = recorder;
        // Capacity 2 matches the two adds below.
        List listenerList = new ArrayList<>(2);
        locals[4] = listenerList;
        ShutdownReadinessListener listener = new ShutdownReadinessListener();
        locals[2] = listener;
        locals[3] = listener;

        listenerList.add(listener);
        // Order is kept in the list: the readiness listener comes first and the context value
        // second.
        listenerList.add(context.getValue("proxykey256"));
        locals[5] = listenerList;
        recorder.setListeners(listenerList);
    }
}
