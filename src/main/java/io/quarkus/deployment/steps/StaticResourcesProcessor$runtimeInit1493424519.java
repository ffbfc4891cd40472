/*
 * Collects the paths of the static resources to be served and starts the static resources recorder
 * with them at startup. The paths go into a HashSet, so the order of the add calls does not
 * matter, and a path added twice keeps one entry. The value returned by start is stored in the
 * startup context under proxykey245.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;

import java.util.HashSet;

public class StaticResourcesProcessor$runtimeInit1493424519 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("StaticResourcesProcessor.runtimeInit");
        deploy_0(context, new Object[4]);
    }

    public void deploy_0(StartupContext context, Object[] os) {
        // The set is complete once start receives it below, so a new static file needs its own add
        // line here to be in it.
        var routes = new HashSet<String>();
        routes.add("/openapi-ui/swagger-ui-bundle.js");
        routes.add("/logo.svg");
        routes.add("/openapi-ui/logo.png");
        routes.add("/logo512.png");
        routes.add("/static/js/runtime-main.1162219b.js");
        routes.add("/manifest.json");
        routes.add("/spinner.gif");
        routes.add("/openapi-ui/swagger-ui-standalone-preset.js");
        routes.add("/template/index.html");
        // Files ending in .map or .LICENSE.txt are listed as separate paths next to the files
        // whose names they extend, so each one needs its own entry.
        routes.add("/static/js/2.391d8a41.chunk.js.map");
        routes.add("/openapi-ui/swagger-ui.css");
        routes.add("/health-ui/favicon.ico");
        routes.add("/openapi-ui/index.html");
        // Directory paths ending in a slash are entries of their own, listed next to the
        // index.html files inside them: /health-ui/ here, and /openapi-ui/, /template/ and /
        // further down.
        routes.add("/health-ui/");
        routes.add("/favicon.ico");
        routes.add("/static/css/main.27e3e432.chunk.css");
        routes.add("/health-ui/settings.png");
        routes.add("/health-ui/logo.png");
        routes.add("/delta.png");
        routes.add("/health-ui/healthui.js");
        routes.add("/openapi-ui/");
        routes.add("/");
        routes.add("/openapi-ui/theme-newspaper.css");
        routes.add("/health-ui/jquery.min.js");
        routes.add("/openapi-ui/favicon.ico");
        routes.add("/health-ui/style.css");
        routes.add("/health-ui/refresh.png");
        routes.add("/template/");
        routes.add("/health-ui/bootstrap.min.js");
        routes.add("/branchIcon.svg");
        routes.add("/openapi-ui/theme-monokai.css");
        routes.add("/openapi-ui/swagger-ui-bundle.js.map");
        routes.add("/static/js/2.391d8a41.chunk.js");
        routes.add("/openapi-ui/style.css");
        routes.add("/openapi-ui/theme-muted.css");
        routes.add("/iceberg.png");
        routes.add("/static/js/main.aed0ccb0.chunk.js");
        routes.add("/openapi-ui/theme-material.css");
        routes.add("/static/js/2.391d8a41.chunk.js.LICENSE.txt");
        routes.add("/asset-manifest.json");
        routes.add("/health-ui/index.html");
        routes.add("/logo192.png");
        routes.add("/openapi-ui/theme-feeling-blue.css");
        routes.add("/openapi-ui/swagger-ui.css.map");
        routes.add("/static/css/main.27e3e432.chunk.css.map");
        routes.add("/static/js/runtime-main.1162219b.js.map");
        routes.add("/health-ui/bootstrap.min.css");
        routes.add("/openapi-ui/theme-outline.css");
        routes.add("/static/js/main.aed0ccb0.chunk.js.map");
        routes.add("/openapi-ui/oauth2-redirect.html");
        routes.add("/openapi-ui/swagger-ui-standalone-preset.js.map");
        routes.add("/index.html");
        routes.add("/robots.txt");
        routes.add("/openapi-ui/theme-flattop.css");

        var recorder = new StaticResourcesRecorder();
        // start receives the full set, and its result is kept under proxykey245 for any step that
        // reads that key.
        context.putValue("proxykey245", recorder.start(routes));
    }

}
