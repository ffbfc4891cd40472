/*
 * Builds a DynamodbRecorder from Config.DynamodbConfig and publishes its async config under
 * proxykey215 during startup, for later tasks to read.
 */
package io.quarkus.deployment.steps;

import io.quarkus.amazon.common.runtime.AmazonClientNettyTransportRecorder;
import io.quarkus.amazon.dynamodb.runtime.DynamodbConfig;
import io.quarkus.amazon.dynamodb.runtime.DynamodbRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class DynamodbProcessor$setupNettyAsyncTransport_1578487866 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("DynamodbProcessor.setupNettyAsyncTransport");
        Object[] i = new Object[4];
        deploy_0(context, i);
    }

    public void deploy_0(StartupContext context, Object[] i) {
        i[1] = new AmazonClientNettyTransportRecorder();
        i[3] = Config.DynamodbConfig;
        i[0] = new DynamodbRecorder((DynamodbConfig) i[3]);
        // Only the async config is stored here; the Netty recorder created above is not called.
        context.putValue("proxykey215", ((DynamodbRecorder) i[0]).getAsyncConfig());
    }

}
