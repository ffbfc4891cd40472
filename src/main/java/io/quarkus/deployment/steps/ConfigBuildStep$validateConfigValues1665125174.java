/*
 * Registers seven configuration properties for startup validation. Each one is described by a
 * ConfigValidationMetadata holding a name, a type name, an empty list and a default value. All
 * seven are gathered into one HashSet and passed to ConfigRecorder.validateConfigProperties in a
 * single call.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ConfigRecorder;
import io.quarkus.arc.runtime.ConfigRecorder.ConfigValidationMetadata;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConfigBuildStep$validateConfigValues1665125174 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ConfigBuildStep.validateConfigValues");
        Object[] i = new Object[18];
        deploy_0(context, i);
    }

    public void deploy_0(StartupContext context, Object[] i) {
        i[0] = new ConfigRecorder();
        i[16] = new HashSet<>();
        List<String> list = Collections.emptyList();
        // No default is given here (null); quarkus.http.proxy.enable-forwarded-prefix is the only
        // other entry with a null default.
        i[2] = new ConfigValidationMetadata("quarkus.mongodb.database", "java.lang.String", list, null);
        // Each object is also copied into the next slot, and the set is later filled from those
        // copies in slots 3, 5 and so on up to 15.
        i[3] = i[2];
        list = Collections.emptyList();
        // The type is given as the name "int" and the default as the string "60", not as a number.
        i[4] = new ConfigValidationMetadata("io.smallrye.health.timeout.seconds", "int", list, "60");
        i[5] = i[4];
        list = Collections.emptyList();
        i[6] = new ConfigValidationMetadata("io.smallrye.health.uncheckedExceptionDataStyle", "java.lang.String",
                list, "rootCause");
        i[7] = i[6];
        list = Collections.emptyList();
        i[8] = new ConfigValidationMetadata("io.smallrye.health.emptyChecksOutcome", "java.lang.String", list,
                "UP");
        i[9] = i[8];
        list = Collections.emptyList();
        i[10] = new ConfigValidationMetadata("quarkus.security.roles-claim-name", "java.lang.String", list,
                "groups");
        i[11] = i[10];
        list = Collections.emptyList();
        i[12] = new ConfigValidationMetadata("quarkus.http.proxy.enable-forwarded-prefix", "boolean", list, null);
        i[13] = i[12];
        list = Collections.emptyList();
        i[14] = new ConfigValidationMetadata("io.smallrye.health.context.propagation", "boolean", list, "false");
        i[15] = i[14];
        ((HashSet<ConfigValidationMetadata>) i[16]).add((ConfigValidationMetadata) i[3]);
        ((HashSet<ConfigValidationMetadata>) i[16]).add((ConfigValidationMetadata) i[5]);
        ((HashSet<ConfigValidationMetadata>) i[16]).add((ConfigValidationMetadata) i[7]);
        ((HashSet<ConfigValidationMetadata>) i[16]).add((ConfigValidationMetadata) i[9]);
        ((HashSet<ConfigValidationMetadata>) i[16]).add((ConfigValidationMetadata) i[11]);
        ((HashSet<ConfigValidationMetadata>) i[16]).add((ConfigValidationMetadata) i[13]);
        ((HashSet<ConfigValidationMetadata>) i[16]).add((ConfigValidationMetadata) i[15]);
        // The set is handed over only after all seven entries have been added.
        i[17] = i[16];
        ((ConfigRecorder) i[0]).validateConfigProperties((Set<ConfigValidationMetadata>) i[17]);
    }

}
