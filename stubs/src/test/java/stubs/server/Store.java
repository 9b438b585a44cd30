/*
 * Stand-in for the app's backend: its data, in memory. Each table is a JSON file in stubs/server/
 * (an array of objects, or one object), read once at start; edits change the copy in memory only.
 */
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Store {

    private final Map<String, Object> tables = new ConcurrentHashMap<>(); // the server's threads and the tests read and add tables at once

    /** The seed data in stubs/server/, found from the project folder (Maven's working folder). */
    public static Store seeded() throws IOException {
        Path dir = Paths.get(System.getProperty("user.dir"), "stubs", "server");
        Store store = new Store();
        try (var files = Files.list(dir)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = file.getFileName().toString();
                if (name.endsWith(".json")) {
                    store.tables.put(name.substring(0, name.length() - 5),
                            JSON.parse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)));
                }
            }
        }
        return store;
    }

    public JSONArray table(String name) {
        return (JSONArray) tables.computeIfAbsent(name, k -> new JSONArray());
    }

    public JSONObject object(String name) {
        return (JSONObject) tables.computeIfAbsent(name, k -> new JSONObject());
    }
}
