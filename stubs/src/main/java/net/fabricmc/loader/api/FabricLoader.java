package net.fabricmc.loader.api;

import java.nio.file.Path;

/** Stand-in for Fabric Loader's FabricLoader. */
public interface FabricLoader {
    /**
     * A new instance each call, unlike Fabric Loader's single one.
     */
    static FabricLoader getInstance() { return new FabricLoader() {}; }

    /** The {@code config} folder under the working directory, or where {@code fabric.configDir} points. */
    default Path getConfigDir() { return Path.of(System.getProperty("fabric.configDir", "config")).toAbsolutePath(); }
}
