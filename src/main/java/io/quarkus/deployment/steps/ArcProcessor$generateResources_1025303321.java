/*
 * Starts the ArC bean container during startup. It obtains the container by passing the stored
 * shutdown context, publishes it under proxykey238, and then initializes it together with a
 * one-element list. Both results are published for later tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.List;

public class ArcProcessor$generateResources_1025303321 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.generateResources");
        Object[] i = new Object[4];
        deploy_0(context, i);
    }

    public void deploy_0(StartupContext context, Object[] i) {
        try {
            i[0] = new ArcRecorder();
            Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
            // The container is stored under proxykey238 before initBeanContainer reads it back
            // below, so this put must come first.
            context.putValue("proxykey238",
                    ((ArcRecorder) i[0]).getContainer((ShutdownContext) shutdownContext));
            // A one-element list holding whatever an earlier task stored under proxykey206.
            i[2] = new ArrayList<>(1);
            ((List) i[2]).add(context.getValue("proxykey206"));
            i[3] = i[2];
            context.putValue("proxykey240",
                    ((ArcRecorder) i[0]).initBeanContainer((ArcContainer) context.getValue("proxykey238"),
                            (List) i[3]));
        } catch (Throwable e) {
            // Rethrown unchanged, checked or not, without a throws clause.
            throw rethrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

}
