// Stand-in for Minecraft's TranslatableTextContent (class_2588): resolves through the loaded mods'
// assets/<mod id>/lang/en_us.json on the classpath.
package net.minecraft;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

/** A translation key with its arguments. */
public class class_2588 {
    private static Map<String, String> language;

    private final String key;
    private final Object[] args;

    public class_2588(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    /** The translation key. */
    public String method_11022() {
        return key;
    }

    /** The arguments. */
    public Object[] method_11023() {
        return args;
    }

    /** The translation filled with the arguments, or the key where no mod translates it. */
    String resolve() {
        Object[] strings = Arrays.stream(args).map(arg -> arg instanceof class_2561 text ? text.getString() : arg).toArray();
        return String.format(language().getOrDefault(key, key), strings);
    }

    /** The en_us translations of all loaded mods. */
    private static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            for (FabricLoader.ModContainer mod : FabricLoader.getInstance().getAllMods()) {
                InputStream in = class_2588.class.getResourceAsStream("/assets/" + mod.getMetadata().getId() + "/lang/en_us.json");
                if (in != null) {
                    JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                        .entrySet().forEach(entry -> language.put(entry.getKey(), entry.getValue().getAsString()));
                }
            }
        }
        return language;
    }
}
