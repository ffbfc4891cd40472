/*
 * Prepares the synchronous transport for DynamoDB. It publishes the sync config under proxykey210,
 * has the URL-connection recorder configure a sync transport named "dynamodb" from that same
 * stored value, and publishes the result under proxykey212.
 */
package io.quarkus.deployment.steps;

import io.quarkus.amazon.common.runtime.AmazonClientUrlConnectionTransportRecorder;
import io.quarkus.amazon.dynamodb.runtime.DynamodbConfig;
import io.quarkus.amazon.dynamodb.runtime.DynamodbRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class DynamodbProcessor$setupUrlConnectionSyncTransport_610402841 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("DynamodbProcessor.setupUrlConnectionSyncTransport");
        Object[] i = new Object[5];
        deploy_0(context, i);
    }

    public void deploy_0(StartupContext context, Object[] i) {
        i[1] = new AmazonClientUrlConnectionTransportRecorder();
        i[4] = Config.DynamodbConfig;
        i[0] = new DynamodbRecorder((DynamodbConfig) i[4]);
        context.putValue("proxykey210", ((DynamodbRecorder) i[0]).getSyncConfig());
        // createClientBuilders reads proxykey212 to build the sync client builder, and the put of
        // proxykey210 above must come before this read.
        context.putValue("proxykey212",
                ((AmazonClientUrlConnectionTransportRecorder) i[1]).configureSync("dynamodb",
                        (RuntimeValue) context.getValue("proxykey210")));
    }

}
