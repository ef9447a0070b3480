package tf.veriny.lilligant.config

/** What [SimpleConfig.load] found: the loaded configuration is [what]. */
sealed class ConfigResult<T>(val what: T)

/** The file held every property. */
class LoadedNormally<T>(what: T) : ConfigResult<T>(what)

/** There was no file: the default. */
class LoadedDefault<T>(what: T) : ConfigResult<T>(what)

/** The file lacked properties, taken from the default. */
class LoadedMissingProperties<T>(what: T) : ConfigResult<T>(what)
