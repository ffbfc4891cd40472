package io.quarkus.deployment.steps;

import io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class HibernateValidatorProcessor$registerAdditionalBeans1546186032 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HibernateValidatorProcessor.registerAdditionalBeans");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] os) {
        var recorder = new HibernateValidatorRecorder();
        // JSON is not the default media type here. The static synthetic bean step reads proxykey47
        // as the ResteasyConfigSupport bean.
        context.putValue("proxykey47", recorder.resteasyConfigSupportSupplier(false));
    }

}
