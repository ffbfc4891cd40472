package io.quarkus.deployment.steps;

import io.quarkus.micrometer.runtime.export.PrometheusRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class PrometheusRegistryProcessor$createPrometheusRoute1588723462 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("PrometheusRegistryProcessor.createPrometheusRoute");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] os) {
        var recorder = new PrometheusRecorder();
        // Customizer and handler of the four /metrics routes, in the order initializeRouter adds
        // them: exact and wildcard path for the handler, then for the fallback.
        context.putValue("proxykey57", recorder.route());
        context.putValue("proxykey63", recorder.getHandler());
        context.putValue("proxykey70", recorder.route());
        context.putValue("proxykey71", recorder.getHandler());
        context.putValue("proxykey72", recorder.fallbackRoute());
        context.putValue("proxykey74", recorder.getFallbackHandler());
        context.putValue("proxykey80", recorder.fallbackRoute());
        context.putValue("proxykey81", recorder.getFallbackHandler());
    }

}
