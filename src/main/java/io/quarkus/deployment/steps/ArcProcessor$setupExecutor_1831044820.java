/*
 * Passes the executor that an earlier task stored under proxykey55 to ArcRecorder.initExecutor, so
 * this task must run after the one that stores it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.ExecutorService;

public class ArcProcessor$setupExecutor_1831044820 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.setupExecutor");
        Object[] i = new Object[2];
        deploy_0(context, i);
    }

    public void deploy_0(StartupContext context, Object[] i) {
        i[0] = new ArcRecorder();
        Object executor = context.getValue("proxykey55");
        ((ArcRecorder) i[0]).initExecutor((ExecutorService) executor);
    }

}
