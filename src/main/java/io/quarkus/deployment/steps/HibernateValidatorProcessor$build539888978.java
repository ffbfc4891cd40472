package io.quarkus.deployment.steps;

import io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.HashSet;

public class HibernateValidatorProcessor$build539888978 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HibernateValidatorProcessor.build");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] os) {
        var recorder = new HibernateValidatorRecorder();
        // No class to validate and no built-in constraint in use. The listener under proxykey206 is
        // the one ArcProcessor.generateResources hands to the bean container.
        context.putValue("proxykey206", recorder.initializeValidatorFactory(new HashSet<>(), new HashSet<>(), false,
                false, (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                Config.LocalesBuildTimeConfig, Config.HibernateValidatorBuildTimeConfig));
    }

}
