package tf.veriny.lilligant.config

import cc.ekblad.toml.model.TomlException
import cc.ekblad.toml.model.TomlValue
import cc.ekblad.toml.serialization.from
import cc.ekblad.toml.tomlMapper
import java.nio.file.Files
import java.nio.file.LinkOption
import kotlin.io.path.createParentDirectories
import kotlin.io.path.exists
import kotlin.io.path.name
import kotlin.io.path.writer
import kotlin.reflect.KClass
import kotlin.reflect.full.createType
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.class_2960
import org.apache.logging.log4j.LogManager
import org.apache.logging.log4j.Logger

object SimpleConfig {
    internal val LOGGER: Logger = LogManager.getLogger(SimpleConfig::class.java)

    // Identifiers are stored as their plain string form.
    private val mapper = tomlMapper {
        // The encoder and decoder must stay symmetric, as the decoder rebuilds the identifier from
        // exactly the string the encoder produces.
        encoder { it: class_2960 ->
            TomlValue.String(it.toString())
        }
        decoder { it: TomlValue.String ->
            class_2960(it.value)
        }
    }

    /**
     * Gets the configuration path for a mod+config name combination.
     *
     * @param modId The [mod ID][ModMetadata.id] to use.
     * @param configName The config file name, or null to use the mod's top-level config file.
     */
    fun getConfigPath(modId: String, configName: String? = null) =
        if (configName != null) {
            // A named config lives in a per-mod subdirectory, for example
            // "config/mymod/client.toml", while a null name gives "config/mymod.toml".
            FabricLoader.getInstance().configDir.resolve(modId).resolve("$configName.toml")
        } else {
            FabricLoader.getInstance().configDir.resolve("$modId.toml")
        }

    /**
     * Determines if a configuration exists.
     *
     * @param modId The mod's ID.
     * @param configName The config file name, or null to use the mod's top-level config file.
     */
    fun configExists(modId: String, configName: String? = null): Boolean {
        val path = getConfigPath(modId, configName)
        // NOFOLLOW_LINKS makes a dangling symlink count as existing, which differs from the plain
        // exists check used by load.
        return Files.exists(path, LinkOption.NOFOLLOW_LINKS)
    }

    /**
     * Loads a configuration from the given [content]. [configKlass] must be a constructor-based Kotlin dataclass.
     * Annotations should typically be handled by the implementation.
     *
     * @param configKlass The dataclass to decode the configuration into. The caller must ensure it is a dataclass.
     *      Note that annotations must be implemented by the program.
     * @param content The raw toml content to load.
     * @return The loaded configuration in [configKlass]'s type.
     */
    internal fun <T : Any> loadWithoutDefault(configKlass: KClass<T>, content: String): T =
        this.mapper.decode(configKlass.createType(), TomlValue.from(content))


    /**
     * Loads a configuration from the [modId]'s [configName] config file if it exists. If it does not exist, [defaultConfig] is returned.
     *
     * @param modId The config's modId.
     * @param configName The config file name, or null to use the mod's top-level config file.
     * @param configKlass The dataclass to decode the configuration into. The caller must ensure it is a dataclass.
     * Note that annotations must be implemented by the program.
     * @param defaultConfig The default config to fallback to if there is no configuration or if the configuration
     * is missing elements that have no defaults.
     * @return The loaded configuration in [configKlass]'s type.
     */
    fun <T : Any> load(
        modId: String,
        configName: String?,
        configKlass: KClass<T>,
        defaultConfig: T,
    ): ConfigResult<T> {
        val path = getConfigPath(modId, configName)

        // A missing file is not an error: the caller gets the default unchanged and nothing is
        // written here, so writing a default file is left to the caller.
        if (!path.exists()) {
            return LoadedDefault(defaultConfig)
        } else {
            val type = configKlass.createType()
            val toml = TomlValue.from(path)

            // Decoding is tried twice: first strictly, so a complete file is reported as loaded
            // normally, then with defaultConfig as the fallback only when a non-nullable value is
            // absent.
            return try {
                val value: T = this.mapper.decode(
                    type,
                    toml,
                )
                LoadedNormally(value)
            } catch (e: TomlException.DecodingError.MissingNonNullableValue) {
                // The second pass reuses the parsed toml, so the file is read only once; values
                // present in the file still win and only the missing ones come from defaultConfig.
                // Other decoding errors are not caught and propagate.
                val value = this.mapper.decode(
                    type,
                    toml,
                    defaultConfig,
                )
                LoadedMissingProperties(value)
            }
        }
    }

    /**
     * Writes a configuration. It is the responsibility of the caller to serialize the [rawConfig].
     * If you would like to load a config and write a default one if necessary, [loadSafely] exists.
     *
     * It is up to the caller to ensure that mods do not overwrite each other's toml files.
     *
     * @param modId The config's modId.
     * @param configName The config file name, or null to use the mod's top-level config file.
     * @param rawConfig The raw configuration to write. **It is up to the caller to ensure this fits the `.toml` specification.**
     */
    fun save(modId: String, rawConfig: String, configName: String? = null) {
        val path = getConfigPath(modId, configName)
        // The parent is created first because a named config's per-mod directory may not exist
        // yet; an existing file is truncated and overwritten.
        path.createParentDirectories()
        path.writer(Charsets.UTF_8).use {
            it.write(rawConfig)
        }
    }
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
