/*
 * Enables the OIDC tenant with the public half of a freshly generated RSA pair. It then sends
 * bearer tokens built by hand: one signed with that key and still valid passes, while one signed
 * with another key, one already expired, and a non-JWT string each get 401.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.Base64;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class OidcTest extends TestApp {

    static KeyPair keys;

    @BeforeAll
    static void startApp() throws Exception {
        keys = keyPair();
        // getEncoded gives the X.509 encoding of the public key, sent Base64-encoded as the
        // verification key.
        start("quarkus.oidc.tenant-enabled=true",
                "quarkus.oidc.public-key=" + Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()));
    }

    @Test
    void validTokenPassesAndBadOnesGet401() throws Exception {
        // JWT times are in seconds, so the milliseconds are divided by 1000.
        long now = System.currentTimeMillis() / 1000;
        assertEquals(200, status(token(keys.getPrivate(), now + 300)));
        assertEquals(401, status(token(keyPair().getPrivate(), now + 300)));
        // The right key but an expiry 300 seconds ago, so only the expiry check can reject it.
        assertEquals(401, status(token(keys.getPrivate(), now - 300)));
        assertEquals(401, status("not-a-token"));
    }

    private static int status(String token) throws Exception {
        return send(request("/q/health/live").header("Authorization", "Bearer " + token)).statusCode();
    }

    private static KeyPair keyPair() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        return generator.generateKeyPair();
    }

    /** A JWT signed with RS256 that expires at the given second. */
    private static String token(PrivateKey key, long expires) throws Exception {
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String header = encoder.encodeToString("{\"alg\":\"RS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        // iat is set 600 seconds before expiry: with an expiry of now+300 the token was issued at
        // now-300, and with now-300 it was issued at now-900.
        String claims = encoder.encodeToString(("{\"sub\":\"alice\",\"iat\":" + (expires - 600) + ",\"exp\":" + expires + "}")
                .getBytes(StandardCharsets.UTF_8));
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(key);
        // The signature covers the two encoded parts joined by a dot, as JWS signing input
        // requires; Base64url without padding is the JWT encoding.
        signature.update((header + "." + claims).getBytes(StandardCharsets.UTF_8));
        return header + "." + claims + "." + encoder.encodeToString(signature.sign());
    }
}
