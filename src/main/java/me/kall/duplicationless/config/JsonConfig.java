/*
 * Keeps a mod's settings in one JSON object: put adds defaults, and initialize either lays the
 * file's values over them when the file's version matches or writes the defaults and version out.
 * getDouble then reads the result, so puts must come before initialize to be written.
 */
package me.kall.duplicationless.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class JsonConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private final Path path;
    private final String version;
    private final JsonObject values = new JsonObject();

    private JsonConfig(final Path path, final String version) {
        this.path = path;
        this.version = version;
    }

    public static JsonConfig create(final String modId, final String version) {
        // The path is relative to the working directory: modId chestlie gives
        // config/chestlie.json.
        return new JsonConfig(Path.of("config", modId + ".json"), version);
    }

    public JsonConfig put(final String key, final Object value) {
        values.add(key, GSON.toJsonTree(value));
        return this;
    }

    /**
     * Reads config/&lt;modId&gt;.json over the defaults, or writes them there if it is missing or of another version.
     */
    public JsonConfig initialize() {
        try {
            if (Files.exists(path)) {
                final var file = GSON.fromJson(Files.readString(path), JsonObject.class);
                // A missing version, or the number 1 checked against the string "1", fails this
                // check, so the file is rewritten.
                if (new JsonPrimitive(version).equals(file.get("version"))) {
                    // File keys overwrite the defaults, keys only in the file are kept, and
                    // defaults the file lacks stay as they are.
                    file.entrySet().forEach(entry -> values.add(entry.getKey(), entry.getValue()));
                    return this;
                }
            }
            values.addProperty("version", version);
            Files.createDirectories(path.getParent());
            Files.writeString(path, GSON.toJson(values));
            return this;
        } catch (final IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public double getDouble(final String key) {
        // Throws NullPointerException for a key that was never put and was not read from the file.
        return values.get(key).getAsDouble();
    }
}
