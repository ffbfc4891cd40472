package io.quarkus.deployment.steps;

import io.quarkus.mongodb.runtime.MongoClientRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;

public class MongoClientProcessor$build872006160 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("MongoClientProcessor.build");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] os) {
        var recorder = new MongoClientRecorder();
        // No BSON discriminator and no pool listener; SSL is not disabled. The static synthetic
        // bean step reads proxykey96 as the MongoClientSupport bean.
        context.putValue("proxykey96", recorder.mongoClientSupportSupplier(new ArrayList<>(), new ArrayList<>(), false));
    }

}
