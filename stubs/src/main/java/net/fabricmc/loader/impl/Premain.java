package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.*;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.*;
import java.util.regex.Pattern;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

/** Stand-in for Fabric Loader's launch, as a Java agent: boots Mixin with the mods' configs and weaves classes. */
public final class Premain {
    private static final Pattern UNWOVEN =
            Pattern.compile("(javax?|jdk|sun|com/sun|org/spongepowered|net/fabricmc/loader/impl)/");

    public static void premain(String args, Instrumentation instrumentation) throws IOException {
        MixinBootstrap.init();
        for (JsonObject mod : mods()) {
            for (JsonElement config : mod.getAsJsonArray("mixins")) {
                // Each mixins entry is read as a string; Fabric Loader also accepts an object
                // giving the config together with an environment.
                Mixins.addConfiguration(config.getAsString());
            }
        }
        StubMixinService.phases.accept(MixinEnvironment.Phase.DEFAULT);
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (name == null || UNWOVEN.matcher(name).lookingAt()) {
                    return null;
                }
                try {
                    String className = name.replace('/', '.');
                    return StubMixinService.transformer.transformClassBytes(className, className, bytes);
                } catch (Throwable t) {
                    // The JVM drops what a transformer throws: print it, so a failed mixin is seen.
                    t.printStackTrace();
                    return null;
                }
            }
        });
    }

    /** Every {@code fabric.mod.json} on the class path. */
    public static List<JsonObject> mods() throws IOException {
        List<JsonObject> mods = new ArrayList<>();
        // Only fabric.mod.json files on the class path are read; Fabric Loader also loads mods
        // from its mods folder.
        for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mods.add(new JsonParser().parse(reader).getAsJsonObject());
            }
        }
        return mods;
    }
}
