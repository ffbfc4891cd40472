/*
 * Startup task that gives BlockingOperationRecorder.control a one-element list of IO thread
 * detectors. deploy records the step name, then deploy_0 reads the detector under proxykey43,
 * which an earlier task must have put into the shared context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.IOThreadDetector;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.List;

public class BlockingOperationControlBuildStep$blockingOP558072755 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] os) {
        var recorder = new BlockingOperationRecorder();
        // The one detector is the Vert.x one from proxykey43.
        List<IOThreadDetector> detectors = new ArrayList<>(1);
        // The cast fails at startup if the value under that key is not an IOThreadDetector.
        detectors.add((IOThreadDetector) context.getValue("proxykey43"));
        recorder.control(detectors);
    }

}
