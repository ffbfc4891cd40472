/*
 * Starts the application with a 20-second shutdown timeout and a single worker thread. It blocks
 * that thread so that a readiness request stays in flight, then stops the application on another
 * thread. While draining, new readiness requests get 503 and the stop waits. Once the worker is
 * released, the held request completes with 503 and a DOWN graceful-shutdown check, and the stop
 * finishes.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.runtime.ExecutorRecorder;

import java.net.http.HttpResponse;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class GracefulShutdownTest {

    @Test
    void readinessGoesDownAndRequestsInFlightFinish() throws Exception {
        // one worker thread, so that a blocked worker keeps a health request in flight
        TestApp.start("quarkus.shutdown.timeout=20s", "quarkus.thread-pool.core-threads=1",
                "quarkus.thread-pool.max-threads=1");
        CountDownLatch release = new CountDownLatch(1);
        // Occupies the one worker thread until the latch opens, so the health request sent next
        // cannot be served yet.
        ExecutorRecorder.getCurrent().execute(() -> {
            try {
                release.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        CompletableFuture<HttpResponse<String>> inFlight = TestApp.CLIENT.sendAsync(
                TestApp.request("/q/health/ready").build(), HttpResponse.BodyHandlers.ofString());
        // Gives the request time to reach the server before shutdown starts.
        Thread.sleep(1000);

        // Stopping runs on its own thread because it blocks while requests are still in flight.
        Thread stopper = new Thread(TestApp::stop);
        stopper.start();
        Thread.sleep(1000);
        // the server drains: new requests are turned away, the one in flight waits
        assertEquals(503, TestApp.get("/q/health/ready").statusCode());
        // Still alive proves the stop is waiting on the held request rather than cutting it off.
        assertTrue(stopper.isAlive());

        release.countDown();
        HttpResponse<String> response = inFlight.get(10, TimeUnit.SECONDS);
        // The held request is answered after shutdown began, so it too reports the readiness check
        // as DOWN.
        assertEquals(503, response.statusCode());
        String body = response.body().replaceAll("\\s", "");
        assertTrue(body.contains("{\"name\":\"GracefulShutdown\",\"status\":\"DOWN\"}"), body);
        stopper.join(10000);
        assertTrue(!stopper.isAlive());
    }
}
