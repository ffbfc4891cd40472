/*
 * Registers the runtime-initialized synthetic beans through ArcRecorder at startup. Four
 * RuntimeValue objects, read from the context under proxykey59, proxykey91, proxykey92 and
 * proxykey227, are turned into suppliers and stored back under proxykey229 to proxykey232. A map
 * from bean identifier to value is then filled from those keys and from keys put by other steps,
 * and handed to initRuntimeSupplierBeans. The map reads values stored by the Vert.x core, context
 * propagation and OpenAPI steps, so this step has to run after them.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initRuntime_975230615 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        deploy_0(context, new Object[4]);
    }

    public void deploy_0(StartupContext context, Object[] os) {
        var recorder = new ArcRecorder();
        // These four puts must come before the map is filled, because the map reads proxykey229 to
        // proxykey232 straight back from the context.
        context.putValue("proxykey229", recorder.createSupplier((RuntimeValue<Object>) context.getValue("proxykey59")));
        context.putValue("proxykey230", recorder.createSupplier((RuntimeValue<Object>) context.getValue("proxykey91")));
        context.putValue("proxykey231", recorder.createSupplier((RuntimeValue<Object>) context.getValue("proxykey92")));
        context.putValue("proxykey232", recorder.createSupplier((RuntimeValue<Object>) context.getValue("proxykey227")));
        // synthetic bean identifiers mapped to their suppliers
        var beansToInitialize = new HashMap<String, Object>();
        beansToInitialize.put("software_amazon_awssdk_services_dynamodb_DynamoDbClientBuilder_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey232"));
        // The two EventLoopGroup identifiers differ only in their suffix and take different
        // suppliers. This one takes proxykey76 from bossSupplier, and the other takes proxykey75
        // from mainSupplier.
        beansToInitialize.put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", context.getValue("proxykey76"));
        beansToInitialize.put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey67"));
        beansToInitialize.put("io_vertx_mutiny_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey231"));
        beansToInitialize.put("org_eclipse_microprofile_openapi_OASFilter_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey98"));
        beansToInitialize.put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey69"));
        beansToInitialize.put("io_vertx_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey230"));
        // This entry takes the raw command-line arguments held by the startup context itself, not
        // a value made by a recorder.
        beansToInitialize.put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args"));
        beansToInitialize.put("io_quarkus_micrometer_runtime_binder_HttpBinderConfiguration_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey229"));
        beansToInitialize.put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", context.getValue("proxykey75"));
        beansToInitialize.put("io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey83"));
        beansToInitialize.put("io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey85"));
        recorder.initRuntimeSupplierBeans((Map) beansToInitialize);
    }

}
