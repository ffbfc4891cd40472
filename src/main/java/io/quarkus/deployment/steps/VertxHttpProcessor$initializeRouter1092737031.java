/*
 * Creates the framework router and registers the management routes on it, plus two /api/v1 routes
 * on the main router. deploy_0 builds a VertxHttpRecorder from the two HTTP configs, calls
 * initializeRouter with the Vert.x supplier and stores the result under "proxykey254". Each
 * following block builds a BasicRoute, sets its path and, optionally, a customizer or an order. It
 * then passes the router, the route, the handler and a HandlerType to addRoute. Handlers come
 * either from earlier steps through context keys or, for health endpoints, from objects
 * constructed here. The main router under "proxykey91" must already exist, so preinitializeRouter
 * has to run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

public class VertxHttpProcessor$initializeRouter1092737031 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");

        // Forty-six slots: routes and handlers fill indices 2 to 43, and the two configs sit at 44
        // and 45, the highest.
        deploy_0(context, new Object[46]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] params) {

        params[44] = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        params[45] = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig httpBuildTimeConfig = (io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) params[44];

        io.quarkus.vertx.http.runtime.HttpConfiguration httpConfig = (io.quarkus.vertx.http.runtime.HttpConfiguration) params[45];

        io.quarkus.runtime.RuntimeValue<io.quarkus.vertx.http.runtime.HttpConfiguration> httpConfig_convert = new io.quarkus.runtime.RuntimeValue<io.quarkus.vertx.http.runtime.HttpConfiguration>(

                httpConfig);

        VertxHttpRecorder recorder = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(

                httpBuildTimeConfig,

                httpConfig_convert);
        params[0] = recorder;
        java.util.function.Supplier vertxSupplier = (java.util.function.Supplier) context.getValue("proxykey67");
        // This call creates a second router, separate from the one preinitializeRouter stored
        // under "proxykey91"; every route below through /openapi attaches to this new one.
        io.quarkus.runtime.RuntimeValue value = recorder

                .initializeRouter(

                        vertxSupplier

                );
        // This put happens before any addRoute call, because each route block re-reads the router
        // from the context under this key instead of using the local value.
        context.putValue("proxykey254",
                value);

        // Each route block uses two consecutive params slots: the BasicRoute at an even index and
        // the same reference at the next odd one, here 2 and 3. Health blocks use four slots,
        // adding the handler at the next two.
        params[2] = new io.quarkus.vertx.http.runtime.BasicRoute();

        io.quarkus.vertx.http.runtime.BasicRoute route =

                (io.quarkus.vertx.http.runtime.BasicRoute) params[2];
        route.setPath(

                "/metrics");
        // The customizer is only stored on the route here; it is a Consumer an earlier step put
        // under "proxykey57". The other /metrics blocks use "proxykey70", "proxykey72" and
        // "proxykey80".
        java.util.function.Consumer customizer = (java.util.function.Consumer) context.getValue("proxykey57");
        route.setCustomizer(

                customizer);
        // params[3] holds the same route object as params[2], so basicRoute, read from this slot,
        // already carries the path and customizer set above.
        params[3] = route;
        io.quarkus.runtime.RuntimeValue routerRuntimeValue = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey254");
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute = (io.quarkus.vertx.http.runtime.BasicRoute) params[3];
        io.vertx.core.Handler handler = (io.vertx.core.Handler) context.getValue("proxykey63");
        // This first "/metrics" route is BLOCKING with the handler from "proxykey63"; the third
        // block registers "/metrics" again with handler "proxykey74" and type NORMAL, so the same
        // path is added twice.
        io.quarkus.vertx.http.runtime.HandlerType routeType = io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING");

        // Which router a route lands on is decided only by the context key read into
        // routerRuntimeValue, not by the BasicRoute itself.
        recorder

                .addRoute(

                        routerRuntimeValue,

                        basicRoute,

                        handler,

                        routeType);

        params[4] = new io.quarkus.vertx.http.runtime.BasicRoute();

        io.quarkus.vertx.http.runtime.BasicRoute route_2 =

                (io.quarkus.vertx.http.runtime.BasicRoute) params[4];
        route_2.setPath(

                "/metrics/*");
        java.util.function.Consumer customizer_2 = (java.util.function.Consumer) context.getValue("proxykey70");
        route_2.setCustomizer(

                customizer_2);
        params[5] = route_2;
        io.quarkus.runtime.RuntimeValue routerRuntimeValue_3 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey254");
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute_4 = (io.quarkus.vertx.http.runtime.BasicRoute) params[5];
        io.vertx.core.Handler handler_5 = (io.vertx.core.Handler) context.getValue("proxykey71");
        io.quarkus.vertx.http.runtime.HandlerType routeType_6 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING");

        recorder

                .addRoute(

                        routerRuntimeValue_3,

                        basicRoute_4,

                        handler_5,

                        routeType_6);

        params[6] = new io.quarkus.vertx.http.runtime.BasicRoute();

        io.quarkus.vertx.http.runtime.BasicRoute route_7 =

                (io.quarkus.vertx.http.runtime.BasicRoute) params[6];
        route_7.setPath(

                "/metrics");
        java.util.function.Consumer customizer_8 = (java.util.function.Consumer) context.getValue("proxykey72");
        route_7.setCustomizer(

                customizer_8);
        params[7] = route_7;
        io.quarkus.runtime.RuntimeValue routerRuntimeValue_9 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey254");
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute_10 = (io.quarkus.vertx.http.runtime.BasicRoute) params[7];
        io.vertx.core.Handler handler_11 = (io.vertx.core.Handler) context.getValue("proxykey74");
        // NORMAL instead of BLOCKING is the HandlerType difference from the first "/metrics"
        // registration; the customizer and handler keys differ too.
        io.quarkus.vertx.http.runtime.HandlerType routeType_12 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");

        recorder

                .addRoute(

                        routerRuntimeValue_9,

                        basicRoute_10,

                        handler_11,

                        routeType_12);

        params[8] = new io.quarkus.vertx.http.runtime.BasicRoute();

        io.quarkus.vertx.http.runtime.BasicRoute route_13 =

                (io.quarkus.vertx.http.runtime.BasicRoute) params[8];
        route_13.setPath(

                "/metrics/*");
        java.util.function.Consumer customizer_14 = (java.util.function.Consumer) context.getValue("proxykey80");
        route_13.setCustomizer(

                customizer_14);
        params[9] = route_13;
        io.quarkus.runtime.RuntimeValue routerRuntimeValue_15 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey254");
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute_16 = (io.quarkus.vertx.http.runtime.BasicRoute) params[9];
        io.vertx.core.Handler handler_17 = (io.vertx.core.Handler) context.getValue("proxykey81");
        io.quarkus.vertx.http.runtime.HandlerType routeType_18 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");

        recorder

                .addRoute(

                        routerRuntimeValue_15,

                        basicRoute_16,

                        handler_17,

                        routeType_18);

        params[10] = new io.quarkus.vertx.http.runtime.BasicRoute();

        io.quarkus.vertx.http.runtime.BasicRoute route_19 =

                (io.quarkus.vertx.http.runtime.BasicRoute) params[10];
        // The Swagger UI routes set no customizer and no order, unlike the /metrics ones; both
        // "/swagger-ui" and "/swagger-ui*" use the single handler from "proxykey89".
        route_19.setPath(

                "/swagger-ui");

        params[11] = route_19;
        io.quarkus.runtime.RuntimeValue routerRuntimeValue_20 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey254");
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute_21 = (io.quarkus.vertx.http.runtime.BasicRoute) params[11];
        io.vertx.core.Handler handler_22 = (io.vertx.core.Handler) context.getValue("proxykey89");
        io.quarkus.vertx.http.runtime.HandlerType routeType_23 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");

        recorder

                .addRoute(

                        routerRuntimeValue_20,

                        basicRoute_21,

                        handler_22,

                        routeType_23);

        params[12] = new io.quarkus.vertx.http.runtime.BasicRoute();

        io.quarkus.vertx.http.runtime.BasicRoute route_24 =

                (io.quarkus.vertx.http.runtime.BasicRoute) params[12];
        route_24.setPath(

                "/swagger-ui*");

        params[13] = route_24;
        io.quarkus.runtime.RuntimeValue routerRuntimeValue_25 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey254");
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute_26 = (io.quarkus.vertx.http.runtime.BasicRoute) params[13];
        io.vertx.core.Handler handler_27 = (io.vertx.core.Handler) context.getValue("proxykey89");
        io.quarkus.vertx.http.runtime.HandlerType routeType_28 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");

        recorder

                .addRoute(

                        routerRuntimeValue_25,

                        basicRoute_26,

                        handler_27,

                        routeType_28);

        // Through slot 37, each health block constructs its handler with new and uses four slots.
        // For /health these are 14 to 17: route, route copy, handler, handler copy.
        params[14] = new io.quarkus.vertx.http.runtime.BasicRoute();

        io.quarkus.vertx.http.runtime.BasicRoute route_29 =

                (io.quarkus.vertx.http.runtime.BasicRoute) params[14];
        route_29.setPath(

                "/health");

        params[15] = route_29;
        // Each health route gets a freshly constructed handler rather than one looked up in the
        // context; nothing outside this method's params and locals holds the instance.
        params[16] = new io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler();
        io.vertx.core.Handler smallRyeHealthHandler = (io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler) params[16];
        params[17] = smallRyeHealthHandler;
        io.quarkus.runtime.RuntimeValue routerRuntimeValue_30 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey254");
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute_31 = (io.quarkus.vertx.http.runtime.BasicRoute) params[15];
        // handler_32 is read back from params[17], which holds the same SmallRyeHealthHandler
        // stored at params[16].
        io.vertx.core.Handler handler_32 = (io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler) params[17];
        // All six health routes, like /openapi, are BLOCKING and set no customizer.
        io.quarkus.vertx.http.runtime.HandlerType routeType_33 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING");

        recorder

                .addRoute(

                        routerRuntimeValue_30,

                        basicRoute_31,

                        handler_32,

                        routeType_33);

        params[18] = new io.quarkus.vertx.http.runtime.BasicRoute();

        io.quarkus.vertx.http.runtime.BasicRoute route_34 =

                (io.quarkus.vertx.http.runtime.BasicRoute) params[18];
        // /health/live, /health/ready, /health/group, /health/well and /health/started each pair
        // with their own handler class and follow the same construct, store and addRoute pattern
        // as /health.
        route_34.setPath(

                "/health/live");

        params[19] = route_34;
        params[20] = new io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler();
        io.vertx.core.Handler smallRyeLivenessHandler = (io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler) params[20];
        params[21] = smallRyeLivenessHandler;
        io.quarkus.runtime.RuntimeValue routerRuntimeValue_35 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey254");
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute_36 = (io.quarkus.vertx.http.runtime.BasicRoute) params[19];
        io.vertx.core.Handler handler_37 = (io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler) params[21];
        io.quarkus.vertx.http.runtime.HandlerType routeType_38 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING");

        recorder

                .addRoute(

                        routerRuntimeValue_35,

                        basicRoute_36,

                        handler_37,

                        routeType_38);

        params[22] = new io.quarkus.vertx.http.runtime.BasicRoute();

        io.quarkus.vertx.http.runtime.BasicRoute route_39 =

                (io.quarkus.vertx.http.runtime.BasicRoute) params[22];
        route_39.setPath(

                "/health/ready");

        params[23] = route_39;
        params[24] = new io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler();
        io.vertx.core.Handler smallRyeReadinessHandler = (io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler) params[24];
        params[25] = smallRyeReadinessHandler;
        io.quarkus.runtime.RuntimeValue routerRuntimeValue_40 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey254");
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute_41 = (io.quarkus.vertx.http.runtime.BasicRoute) params[23];
        io.vertx.core.Handler handler_42 = (io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler) params[25];
        io.quarkus.vertx.http.runtime.HandlerType routeType_43 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING");

        recorder

                .addRoute(

                        routerRuntimeValue_40,

                        basicRoute_41,

                        handler_42,

                        routeType_43);

        params[26] = new io.quarkus.vertx.http.runtime.BasicRoute();

        io.quarkus.vertx.http.runtime.BasicRoute route_44 =

                (io.quarkus.vertx.http.runtime.BasicRoute) params[26];
        // Only the exact "/health/group" path is registered here; this method adds no wildcard
        // route under it.
        route_44.setPath(

                "/health/group");

        params[27] = route_44;
        params[28] = new io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler();
        io.vertx.core.Handler smallRyeHealthGroupHandler = (io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler) params[28];
        params[29] = smallRyeHealthGroupHandler;
        io.quarkus.runtime.RuntimeValue routerRuntimeValue_45 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey254");
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute_46 = (io.quarkus.vertx.http.runtime.BasicRoute) params[27];
        io.vertx.core.Handler handler_47 = (io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler) params[29];
        io.quarkus.vertx.http.runtime.HandlerType routeType_48 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING");

        recorder

                .addRoute(

                        routerRuntimeValue_45,

                        basicRoute_46,

                        handler_47,

                        routeType_48);

        params[30] = new io.quarkus.vertx.http.runtime.BasicRoute();

        io.quarkus.vertx.http.runtime.BasicRoute route_49 =

                (io.quarkus.vertx.http.runtime.BasicRoute) params[30];
        route_49.setPath(

                "/health/well");

        params[31] = route_49;
        params[32] = new io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler();
        io.vertx.core.Handler smallRyeWellnessHandler = (io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler) params[32];
        params[33] = smallRyeWellnessHandler;
        io.quarkus.runtime.RuntimeValue routerRuntimeValue_50 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey254");
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute_51 = (io.quarkus.vertx.http.runtime.BasicRoute) params[31];
        io.vertx.core.Handler handler_52 = (io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler) params[33];
        io.quarkus.vertx.http.runtime.HandlerType routeType_53 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING");

        recorder

                .addRoute(

                        routerRuntimeValue_50,

                        basicRoute_51,

                        handler_52,

                        routeType_53);

        params[34] = new io.quarkus.vertx.http.runtime.BasicRoute();

        io.quarkus.vertx.http.runtime.BasicRoute route_54 =

                (io.quarkus.vertx.http.runtime.BasicRoute) params[34];
        route_54.setPath(

                "/health/started");

        params[35] = route_54;
        params[36] = new io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler();
        io.vertx.core.Handler smallRyeStartupHandler = (io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler) params[36];
        params[37] = smallRyeStartupHandler;
        io.quarkus.runtime.RuntimeValue routerRuntimeValue_55 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey254");
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute_56 = (io.quarkus.vertx.http.runtime.BasicRoute) params[35];
        io.vertx.core.Handler handler_57 = (io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler) params[37];
        io.quarkus.vertx.http.runtime.HandlerType routeType_58 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING");

        recorder

                .addRoute(

                        routerRuntimeValue_55,

                        basicRoute_56,

                        handler_57,

                        routeType_58);

        params[38] = new io.quarkus.vertx.http.runtime.BasicRoute();

        io.quarkus.vertx.http.runtime.BasicRoute route_59 =

                (io.quarkus.vertx.http.runtime.BasicRoute) params[38];
        route_59.setPath(

                "/openapi");

        params[39] = route_59;
        io.quarkus.runtime.RuntimeValue routerRuntimeValue_60 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey254");
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute_61 = (io.quarkus.vertx.http.runtime.BasicRoute) params[39];
        // /openapi takes its handler from "proxykey100", put there by an earlier step, unlike the
        // health routes above.
        io.vertx.core.Handler handler_62 = (io.vertx.core.Handler) context.getValue("proxykey100");
        io.quarkus.vertx.http.runtime.HandlerType routeType_63 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING");

        recorder

                .addRoute(

                        routerRuntimeValue_60,

                        basicRoute_61,

                        handler_62,

                        routeType_63);

        params[40] = new io.quarkus.vertx.http.runtime.BasicRoute();

        io.quarkus.vertx.http.runtime.BasicRoute route_64 =

                (io.quarkus.vertx.http.runtime.BasicRoute) params[40];
        // This route and the next go to the main router ("proxykey91") rather than the framework
        // router, and set an order instead of a customizer.
        route_64.setPath(

                "/api/v1/");
        // Both /api/v1 routes share the order 10001, which is stored on the BasicRoute for
        // addRoute to use.
        route_64.setOrder(

                10001);
        params[41] = route_64;
        io.quarkus.runtime.RuntimeValue routerRuntimeValue_65 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey91");
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute_66 = (io.quarkus.vertx.http.runtime.BasicRoute) params[41];
        io.vertx.core.Handler handler_67 = (io.vertx.core.Handler) context.getValue("proxykey252");
        io.quarkus.vertx.http.runtime.HandlerType routeType_68 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");

        recorder

                .addRoute(

                        routerRuntimeValue_65,

                        basicRoute_66,

                        handler_67,

                        routeType_68);

        params[42] = new io.quarkus.vertx.http.runtime.BasicRoute();

        io.quarkus.vertx.http.runtime.BasicRoute route_69 =

                (io.quarkus.vertx.http.runtime.BasicRoute) params[42];
        route_69.setPath(

                "/api/v1/*");
        route_69.setOrder(

                10001);
        params[43] = route_69;
        io.quarkus.runtime.RuntimeValue routerRuntimeValue_70 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey91");
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute_71 = (io.quarkus.vertx.http.runtime.BasicRoute) params[43];
        io.vertx.core.Handler handler_72 = (io.vertx.core.Handler) context.getValue("proxykey252");
        io.quarkus.vertx.http.runtime.HandlerType routeType_73 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");

        recorder

                .addRoute(

                        routerRuntimeValue_70,

                        basicRoute_71,

                        handler_72,

                        routeType_73);

    }

}
