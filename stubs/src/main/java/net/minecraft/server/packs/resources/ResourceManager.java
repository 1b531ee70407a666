// Stand-in for Minecraft's net.minecraft.server.packs.resources.ResourceManager.
package net.minecraft.server.packs.resources;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BiFunction;

import net.minecraft.resources.ResourceLocation;

import org.slf4j.LoggerFactory;

// Reads data JSON straight from the classpath, folders and jars alike.
public final class ResourceManager {
    private ResourceManager() {
    }

    // Every data/<ns>/<folder>/**.json, keyed <ns>:<path without .json>, sorted by id. The first
    // classpath entry holding an id wins.
    public static Map<ResourceLocation, JsonElement> listJson(String folder) {
        var found = new TreeMap<ResourceLocation, JsonElement>(Comparator.comparing(ResourceLocation::toString));
        try {
            for (URL root : Collections.list(ResourceManager.class.getClassLoader().getResources("data"))) {
                if (root.getProtocol().equals("file")) {
                    var dataDir = Path.of(root.toURI());
                    try (var files = Files.walk(dataDir)) {
                        for (Path file : files.filter(Files::isRegularFile).toList()) {
                            try (var in = Files.newInputStream(file)) {
                                add(found, folder, dataDir.relativize(file).toString().replace('\\', '/'), in);
                            }
                        }
                    }
                } else if (root.openConnection() instanceof JarURLConnection connection) {
                    var jar = connection.getJarFile();
                    for (var entry : Collections.list(jar.entries())) {
                        if (entry.getName().startsWith("data/")) {
                            try (var in = jar.getInputStream(entry)) {
                                add(found, folder, entry.getName().substring(5), in);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read data/ from the classpath", e);
        }
        return found;
    }

    // relative is "<ns>/<folder>/<path>.json".
    private static void add(Map<ResourceLocation, JsonElement> found, String folder, String relative, InputStream in) throws IOException {
        int slash = relative.indexOf('/');
        if (slash > 0 && relative.endsWith(".json") && relative.startsWith(folder + "/", slash + 1)) {
            var path = relative.substring(slash + folder.length() + 2, relative.length() - 5);
            // putIfAbsent keeps the first file found for an id, unlike Minecraft, where the
            // highest enabled data pack's file overrides lower ones.
            found.putIfAbsent(ResourceLocation.fromNamespaceAndPath(relative.substring(0, slash), path),
                    JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
        }
    }

    // listJson through a reader; an entry that fails to read is logged and left out.
    public static <V> Map<ResourceLocation, V> load(String folder, BiFunction<ResourceLocation, JsonElement, V> reader) {
        var loaded = new LinkedHashMap<ResourceLocation, V>();
        listJson(folder).forEach((id, json) -> {
            try {
                loaded.put(id, reader.apply(id, json));
            } catch (RuntimeException e) {
                LoggerFactory.getLogger(ResourceManager.class).error("Couldn't load {} {}: {}", folder, id, e.getMessage());
            }
        });
        return loaded;
    }
}
