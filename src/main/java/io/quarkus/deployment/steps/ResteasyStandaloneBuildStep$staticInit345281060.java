/*
 * Startup task that runs static initialization of the standalone RESTEasy recorder, which is built
 * from the runtime HTTP config. deploy names the step, then deploy_0 passes a fresh deployment to
 * staticInit.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import org.jboss.resteasy.core.ResteasyDeploymentImpl;

public class ResteasyStandaloneBuildStep$staticInit345281060 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyStandaloneBuildStep.staticInit");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] os) {
        var recorder = new ResteasyStandaloneRecorder(new RuntimeValue<>(Config.HttpConfiguration_2));
        // The deployment holds no resource class; it is served under /api/v1.
        recorder.staticInit(new ResteasyDeploymentImpl(), "/api/v1");
    }

}
