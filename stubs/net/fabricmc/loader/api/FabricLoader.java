// Stand-in for Fabric Loader's FabricLoader: the mods are the fabric.mod.json files on the classpath.
package net.fabricmc.loader.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

/** The mod loader. */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private final List<Mod> mods = new ArrayList<>();

    private FabricLoader() {
        try {
            for (URL file : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (InputStreamReader reader = new InputStreamReader(file.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(new Mod(JsonParser.parseReader(reader).getAsJsonObject()));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The loader. */
    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** The loaded mod with this id, if any. */
    public Optional<ModContainer> getModContainer(String id) {
        return mods.stream().filter(mod -> mod.getId().equals(id)).map(ModContainer.class::cast).findFirst();
    }

    /** All loaded mods. */
    public List<ModContainer> getAllMods() {
        return List.copyOf(mods);
    }

    /** A new instance of each class that a mod names under this entrypoint. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        for (Mod mod : mods) {
            JsonObject named = mod.json().getAsJsonObject("entrypoints");
            for (JsonElement name : named != null && named.has(key) ? named.getAsJsonArray(key) : new JsonArray()) {
                try {
                    entrypoints.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create entrypoint " + name, e);
                }
            }
        }
        return entrypoints;
    }

    /** A loaded mod. */
    public interface ModContainer {

        /** What its fabric.mod.json says. */
        ModMetadata getMetadata();
    }

    /** A mod's fabric.mod.json. */
    public interface ModMetadata {

        /** The mod id. */
        String getId();

        /** The mod version. */
        Version getVersion();
    }

    /** A mod version. */
    public interface Version {

        /** The version as written. */
        String getFriendlyString();
    }

    private record Mod(JsonObject json) implements ModContainer, ModMetadata {

        @Override
        public ModMetadata getMetadata() {
            return this;
        }

        @Override
        public String getId() {
            return json.get("id").getAsString();
        }

        @Override
        public Version getVersion() {
            return () -> json.get("version").getAsString();
        }
    }
}
