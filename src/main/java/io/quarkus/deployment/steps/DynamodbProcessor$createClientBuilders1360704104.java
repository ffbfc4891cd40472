/*
 * Builds the configured synchronous DynamoDB client builder during startup. It publishes the AWS
 * and SDK configs from DynamodbRecorder and turns the transport value stored under proxykey212
 * into a sync builder. AmazonClientRecorder then configures that builder with both configs and a
 * build-time config that names no interceptors, and the result is stored under proxykey227.
 */
package io.quarkus.deployment.steps;

import io.quarkus.amazon.common.runtime.AmazonClientRecorder;
import io.quarkus.amazon.common.runtime.SdkBuildTimeConfig;
import io.quarkus.amazon.dynamodb.runtime.DynamodbConfig;
import io.quarkus.amazon.dynamodb.runtime.DynamodbRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.Optional;

public class DynamodbProcessor$createClientBuilders1360704104 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("DynamodbProcessor.createClientBuilders");
        Object[] i = new Object[8];
        deploy_0(context, i);
    }

    public void deploy_0(StartupContext context, Object[] i) {
        i[1] = new AmazonClientRecorder();
        i[7] = Config.DynamodbConfig;
        i[0] = new DynamodbRecorder((DynamodbConfig) i[7]);
        context.putValue("proxykey224", ((DynamodbRecorder) i[0]).getAwsConfig());
        context.putValue("proxykey225", ((DynamodbRecorder) i[0]).getSdkConfig());
        // proxykey212 is put by the URL-connection sync transport task, so that task must run
        // before this one.
        context.putValue("proxykey226",
                ((DynamodbRecorder) i[0]).createSyncBuilder((RuntimeValue) context
                        .getValue("proxykey212")));
        i[5] = new SdkBuildTimeConfig();
        // Empty interceptors: no interceptor classes are named for the builder.
        i[4] = Optional.empty();
        ((SdkBuildTimeConfig) i[5]).interceptors = (Optional) i[4];
        i[6] = i[5];
        // Reads back the three values stored above; "dynamodb" names the client being configured.
        context.putValue("proxykey227",
                ((AmazonClientRecorder) i[1]).configure((RuntimeValue) context
                        .getValue("proxykey226"),
                        (RuntimeValue) context.getValue("proxykey224"),
                        (RuntimeValue) context.getValue("proxykey225"),
                        (SdkBuildTimeConfig) i[6],
                        "dynamodb"));
    }

}
