/*
 * Builds a DynamodbRecorder from Config.DynamodbConfig and publishes its sync config under
 * proxykey217 during startup, for later tasks to read.
 */
package io.quarkus.deployment.steps;

import io.quarkus.amazon.common.runtime.AmazonClientApacheTransportRecorder;
import io.quarkus.amazon.dynamodb.runtime.DynamodbConfig;
import io.quarkus.amazon.dynamodb.runtime.DynamodbRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class DynamodbProcessor$setupApacheSyncTransport277191447 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("DynamodbProcessor.setupApacheSyncTransport");
        Object[] i = new Object[4];
        deploy_0(context, i);
    }

    public void deploy_0(StartupContext context, Object[] i) {
        i[3] = Config.DynamodbConfig;
        // Built from Config.DynamodbConfig, the same source the other DynamoDB startup tasks use.
        i[0] = new DynamodbRecorder((DynamodbConfig) i[3]);
        i[1] = new AmazonClientApacheTransportRecorder();
        context.putValue("proxykey217", ((DynamodbRecorder) i[0]).getSyncConfig());
    }

}
