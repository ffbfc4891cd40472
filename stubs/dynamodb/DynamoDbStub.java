/*
 * Stand-in for the Amazon DynamoDB service, which is not rebuilt here (DynamoDBLocal's licence rules
 * it out): a small in-memory server that speaks the DynamoDB JSON protocol over HTTP on 127.0.0.1,
 * with the operations CreateTable, PutItem and GetItem. Start it with
 *   java -cp "target/lib/*" stubs/dynamodb/DynamoDbStub.java [port]
 */
package dynamodb;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DynamoDbStub {

    private final Map<String, Table> tables = new ConcurrentHashMap<>();
    private final HttpServer server;

    /** A table: its description, the names of its key attributes and its items by key. */
    private record Table(JsonObject description, List<String> keyNames, Map<String, JsonObject> items) {
    }

    /** An error answer of the protocol. */
    private static class DynamoException extends RuntimeException {
        final String type;

        DynamoException(String type, String message) {
            super(message);
            this.type = type;
        }
    }

    public DynamoDbStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        DynamoDbStub stub = new DynamoDbStub(args.length > 0 ? Integer.parseInt(args[0]) : 8000);
        System.out.println("DynamoDB stand-in listening on http://127.0.0.1:" + stub.port());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        // No Authorization header or request signature is checked in this stub, unlike DynamoDB,
        // which rejects unsigned requests.
        String target = String.valueOf(exchange.getRequestHeaders().getFirst("X-Amz-Target"));
        String operation = target.substring(target.indexOf('.') + 1);
        int status = 200;
        JsonObject response;
        try {
            JsonObject request = new JsonObject(new String(exchange.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8));
            switch (operation) {
                case "CreateTable":
                    response = createTable(request);
                    break;
                case "PutItem":
                    response = putItem(request);
                    break;
                case "GetItem":
                    response = getItem(request);
                    break;
                default:
                    throw new DynamoException("UnknownOperationException", "Unknown operation " + target);
            }
        } catch (DynamoException e) {
            status = 400;
            response = new JsonObject().put("__type", "com.amazonaws.dynamodb.v20120810#" + e.type)
                    .put("message", e.getMessage());
        }
        byte[] body = response.encode().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/x-amz-json-1.0");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject createTable(JsonObject request) {
        String name = request.getString("TableName");
        JsonArray keySchema = request.getJsonArray("KeySchema");
        // Only TableName and KeySchema are checked here; AttributeDefinitions, which DynamoDB
        // requires, is copied without any check.
        if (name == null || keySchema == null || keySchema.isEmpty()) {
            throw new DynamoException("ValidationException", "TableName and KeySchema are required");
        }
        List<String> keyNames = new ArrayList<>();
        for (int i = 0; i < keySchema.size(); i++) {
            keyNames.add(keySchema.getJsonObject(i).getString("AttributeName"));
        }
        JsonObject description = new JsonObject().put("TableName", name).put("KeySchema", keySchema)
                .put("AttributeDefinitions", request.getJsonArray("AttributeDefinitions"))
                .put("TableStatus", "ACTIVE").put("CreationDateTime", System.currentTimeMillis() / 1000.0)
                .put("TableArn", "arn:aws:dynamodb:local:000000000000:table/" + name);
        if (tables.putIfAbsent(name, new Table(description, keyNames, new ConcurrentHashMap<>())) != null) {
            throw new DynamoException("ResourceInUseException", "Table already exists: " + name);
        }
        return new JsonObject().put("TableDescription", description);
    }

    private JsonObject putItem(JsonObject request) {
        Table table = table(request);
        JsonObject item = request.getJsonObject("Item");
        // This stub stores the item whole and answers {}, ignoring ConditionExpression and
        // ReturnValues, which DynamoDB honours.
        table.items().put(key(table, item), item);
        return new JsonObject();
    }

    private JsonObject getItem(JsonObject request) {
        Table table = table(request);
        JsonObject item = table.items().get(key(table, request.getJsonObject("Key")));
        // This stub returns the whole item and ignores ProjectionExpression, unlike DynamoDB.
        return item == null ? new JsonObject() : new JsonObject().put("Item", item);
    }

    private Table table(JsonObject request) {
        Table table = tables.get(String.valueOf(request.getString("TableName")));
        if (table == null) {
            throw new DynamoException("ResourceNotFoundException", "Requested resource not found");
        }
        return table;
    }

    // the key attributes of an item, in the order of the key schema
    private static String key(Table table, JsonObject item) {
        JsonArray key = new JsonArray();
        for (String name : table.keyNames()) {
            JsonObject value = item == null ? null : item.getJsonObject(name);
            if (value == null) {
                throw new DynamoException("ValidationException", "Missing the key " + name + " in the item");
            }
            key.add(value);
        }
        return key.encode();
    }
}
