package tf.veriny.lilligant.config

import kotlin.io.path.createParentDirectories
import kotlin.io.path.exists
import kotlin.io.path.name
import kotlin.io.path.writer
import kotlin.reflect.KClass

/**
 * Loads a configuration from the [modId]'s [configName] config file if it exists. If it does not exist, the
 * [defaultContent] is written, and the [defaultValues] is returned.
 *
 * If the configuration at [modId]/[configName] is missing additional elements from [defaultValues], the default values
 * are loaded, and a copy will be written to `[configName].toml.new.[defaultContent.hashCode()]`.
 *
 * @receiver This is a method of [SimpleConfig].
 * @param modId The mod's id.
 * @param configType The dataclass to decode the configuration into. The caller must ensure it is a dataclass.
 * Note that annotations must be implemented by the program.
 * @param configName The config file name, or null to use the mod's top-level config file.
 * @param defaultValues The default config to fallback to if there is no configuration or if the configuration
 * is missing elements that have no defaults.
 * @param defaultContent The default to fallback to if there is no configuration.
 *
 * @return The loaded configuration in [configType]'s type.
 */
fun <T : Any> SimpleConfig.loadSafely(
    modId: String,
    configName: String?,
    configType: KClass<T>,
    defaultValues: T,
    defaultContent: String,
): T {
    val path = this.getConfigPath(modId, configName)
    val loaded = this.load(modId, configName, configType, defaultValues)

    when (loaded) {
        is LoadedNormally -> {}
        is LoadedDefault -> {
            // Parents are created only for the default case; the missing-properties case needs
            // none because the config file, and so its directory, already exists.
            path.createParentDirectories()
            path.writer(Charsets.UTF_8).use {
                it.write(defaultContent)
            }
        }
        is LoadedMissingProperties -> {
            LOGGER.warn("Configuration for $modId/$configName has new properties that need to be configured!")
            // Suffixing the hash of defaultContent gives one sidecar per distinct default text,
            // for example "client.toml.new.12345", so a changed default produces a new file
            // instead of reusing a stale one.
            val newName = path.name + ".new." + defaultContent.hashCode()
            val newPath = path.parent.resolve(newName)
            // The sidecar is written only once per default text, leaving any copy the user already
            // has untouched; the user's own config is never overwritten on this path.
            if (!newPath.exists()) {
                newPath.writer(Charsets.UTF_8).use {
                    it.write(defaultContent)
                }
            }
        }
    }
    // The caller gets the decoded value in every case, including the default one, not the written
    // text, so defaultValues and defaultContent should describe the same settings.
    return loaded.what
}

/**
 * Loads a configuration from the [modId]'s [configName] config file if it exists. If it does not exist, the
 * [defaultContent] is written, and the [defaultValues] is returned.
 *
 * If the configuration at [modId]/[configName] is missing additional elements from [defaultValues], the default values
 * are loaded, and a copy will be written to `[configName].toml.new.[defaultContent.hashCode()]`.
 *
 * @receiver This is a method of [SimpleConfig].
 * @param modId The mod's id.
 * @param configName The config file name, or null to use the mod's top-level config file.
 * @param defaultValues The default config to fallback to if there is no configuration or if the configuration
 * is missing elements that have no defaults.
 * @param defaultContent The default to fallback to if there is no configuration.
 *
 * @return The loaded configuration in [T]'s type.
 */
inline fun <reified T : Any> SimpleConfig.loadSafely(
    modId: String,
    configName: String?,
    defaultValues: T,
    defaultContent: String
): T {
    // T::class is usable only because T is reified; this just forwards to the KClass overload.
    return this.loadSafely(modId, configName, T::class, defaultValues, defaultContent)
}
