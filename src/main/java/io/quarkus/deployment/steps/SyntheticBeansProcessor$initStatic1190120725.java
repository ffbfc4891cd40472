/*
 * Registers two static-init synthetic beans, MongoClientSupport and ResteasyConfigSupport, through
 * ArcRecorder at startup. Their values are read from the startup context under proxykey96 and
 * proxykey47, so the steps that put those keys must run first. Both values are then passed
 * together to initStaticSupplierBeans.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(context, new Object[4]);
    }

    public void deploy_0(StartupContext context, Object[] os) {
        var recorder = new ArcRecorder();

        var beansToInitialize = new HashMap<String, Object>();
        beansToInitialize.put("io_quarkus_mongodb_runtime_MongoClientSupport_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey96"));
        beansToInitialize.put("io_quarkus_hibernate_validator_runtime_jaxrs_ResteasyConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey47"));
        recorder.initStaticSupplierBeans((Map) beansToInitialize);
    }

}
