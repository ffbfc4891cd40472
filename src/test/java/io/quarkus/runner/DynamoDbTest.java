/*
 * Starts a DynamoDB stub, points the client configuration at the stub's port with a fixed region
 * and static test credentials, then starts the application. The client is taken from the ArC
 * container rather than built by hand, so the test covers the configured client end to end:
 * creating a table, putting two items, reading one back and missing another. The application is
 * stopped before the stub.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import dynamodb.DynamoDbStub;
import io.quarkus.arc.Arc;

import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import software.amazon.awssdk.services.dynamodb.DynamoDbClient;
import software.amazon.awssdk.services.dynamodb.model.AttributeValue;
import software.amazon.awssdk.services.dynamodb.model.GetItemResponse;
import software.amazon.awssdk.services.dynamodb.model.KeyType;
import software.amazon.awssdk.services.dynamodb.model.ScalarAttributeType;

class DynamoDbTest extends TestApp {

    static DynamoDbStub dynamo;

    @BeforeAll
    static void startApp() throws Exception {
        dynamo = new DynamoDbStub(0);
        // The port is read from the stub after it is created, so the endpoint override always
        // matches wherever it listens.
        start("quarkus.dynamodb.endpoint-override=http://127.0.0.1:" + dynamo.port(),
                "quarkus.dynamodb.aws.region=us-east-1", "quarkus.dynamodb.aws.credentials.type=static",
                "quarkus.dynamodb.aws.credentials.static-provider.access-key-id=test",
                "quarkus.dynamodb.aws.credentials.static-provider.secret-access-key=test");
    }

    @AfterAll
    static void stopApp() {
        stop();
        dynamo.stop();
    }

    @Test
    void clientFromTheContainerWorks() {
        // Getting the client from the container proves the startup steps registered it with the
        // configured endpoint and credentials.
        DynamoDbClient client = Arc.container().instance(DynamoDbClient.class).get();
        client.createTable(b -> b.tableName("fruits")
                .keySchema(k -> k.attributeName("name").keyType(KeyType.HASH))
                .attributeDefinitions(a -> a.attributeName("name").attributeType(ScalarAttributeType.S))
                .provisionedThroughput(p -> p.readCapacityUnits(1L).writeCapacityUnits(1L)));
        client.putItem(b -> b.tableName("fruits").item(Map.of("name", s("apple"), "color", s("red"))));
        client.putItem(b -> b.tableName("fruits").item(Map.of("name", s("pear"), "color", s("green"))));

        GetItemResponse pear = client.getItem(b -> b.tableName("fruits").key(Map.of("name", s("pear"))));
        assertEquals(Map.of("name", s("pear"), "color", s("green")), pear.item());
        // A key that was never put yields a response without an item rather than an exception.
        GetItemResponse missing = client.getItem(b -> b.tableName("fruits").key(Map.of("name", s("plum"))));
        assertFalse(missing.hasItem());
    }

    private static AttributeValue s(String value) {
        return AttributeValue.builder().s(value).build();
    }
}
