/*
 * Builds the security checks for four interceptor classes and registers them on one builder at
 * startup. deploy names the step and hands off to deploy_0. deploy_0 first creates eight checks,
 * two each of roles-allowed, permit-all, authenticated and deny-all, and stores them in the
 * startup context. It then creates a builder, stores it too, reads each check back from the
 * context and attaches it to one interceptor method. The builder is completed last with create, so
 * every addMethod call must come before it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.spi.runtime.SecurityCheck;

public class SecurityProcessor$gatherSecurityChecks_364299317 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        // The step name is set before deploy_0 runs, so it is already in place during every
        // recorder call below.
        context.setCurrentBuildStepName("SecurityProcessor.gatherSecurityChecks");
        deploy_0(context, new Object[12]);
    }

    public void deploy_0(StartupContext context, Object[] os) {
        var recorder = new SecurityCheckRecorder();
        // one check per interceptor method, published under its proxy key
        context.putValue("proxykey125", recorder.rolesAllowed(new String[] {""}));
        context.putValue("proxykey128", recorder.rolesAllowed(new String[] {""}));
        context.putValue("proxykey129", recorder.permitAll());
        context.putValue("proxykey130", recorder.permitAll());
        context.putValue("proxykey131", recorder.authenticated());
        context.putValue("proxykey132", recorder.authenticated());
        context.putValue("proxykey134", recorder.denyAll());
        context.putValue("proxykey135", recorder.denyAll());
        // The builder is published under its key before it is filled, so anything that later reads
        // proxykey140 gets this same object.
        var builder = recorder.newBuilder();
        context.putValue("proxykey140", builder);
        /* io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor */
        recorder.addMethod(builder, "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "<init>", new String[] {},
                        (SecurityCheck) context.getValue("proxykey131"));
        // Each interceptor gets two entries: the no-argument constructor, named <init>, and
        // intercept with an InvocationContext parameter. Each check is read back by the key it was
        // stored under above, so those puts must come first.
        recorder.addMethod(builder, "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "intercept", new String[] {"javax.interceptor.InvocationContext"},
                (SecurityCheck) context.getValue("proxykey132"));
        /* io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor */
        recorder.addMethod(builder, "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "<init>", new String[]{},
                (SecurityCheck) context.getValue("proxykey125"));
        recorder.addMethod(builder, "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "intercept", new String[] {"javax.interceptor.InvocationContext"},
                (SecurityCheck) context.getValue("proxykey128"));
        /* io.quarkus.security.runtime.interceptor.PermitAllInterceptor */
        recorder.addMethod(builder, "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "<init>", new String[]{},
                (SecurityCheck) context.getValue("proxykey129"));
        recorder.addMethod(builder, "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "intercept", new String[] {"javax.interceptor.InvocationContext"},
                (SecurityCheck) context.getValue("proxykey130"));
        /* io.quarkus.security.runtime.interceptor.DenyAllInterceptor */
        recorder.addMethod(builder, "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "<init>", new String[]{},
                (SecurityCheck) context.getValue("proxykey134"));
        recorder.addMethod(builder, "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "intercept", new String[] {"javax.interceptor.InvocationContext"},
                (SecurityCheck) context.getValue("proxykey135"));

        recorder.create(builder);
    }

}
