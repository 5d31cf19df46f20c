// Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database, not
// served here): a JSON tree store read from the file the system property "salafi.rtdb" names.
// Only the members the app calls.
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Hands out references that read the file named by salafi.rtdb. Unlike Firebase, getInstance needs
 * no initialized FirebaseApp, and getReference checks no path, accepting characters such as '.',
 * '#' and '$' that Firebase rejects.
 */
public class FirebaseDatabase {

    /** System property: path of the JSON file holding the whole database tree. */
    public static final String SETTING = "salafi.rtdb";

    private static FirebaseDatabase instance;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }

    /**
     * The tree as the file holds it now (read at each listener registration). With the setting unset
     * the database is empty; a file that can't be read or parsed throws.
     */
    static JsonElement readTree() throws IOException {
        String file = System.getProperty(SETTING);
        if (file == null || file.isEmpty()) return new JsonObject();
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            throw new IOException("Bad JSON in " + file, e);
        }
    }

    /** The node at path (segments split by '/'), or JsonNull when missing. */
    static JsonElement node(JsonElement root, String path) {
        JsonElement node = root;
        for (String segment : path.split("/")) {
            if (segment.isEmpty()) continue;
            if (node != null && node.isJsonObject()) {
                node = node.getAsJsonObject().get(segment);
            } else if (node != null && node.isJsonArray() && segment.matches("\\d+")
                    && Integer.parseInt(segment) < node.getAsJsonArray().size()) {
                node = node.getAsJsonArray().get(Integer.parseInt(segment));
            } else {
                node = null;
            }
        }
        return node == null ? JsonNull.INSTANCE : node;
    }
}
