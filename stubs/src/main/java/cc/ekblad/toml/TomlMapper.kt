// Stand-in for 4koma's mapper: decodes TOML into a data class's primary constructor.
package cc.ekblad.toml

import cc.ekblad.toml.model.TomlException
import cc.ekblad.toml.model.TomlValue
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor

fun tomlMapper(configure: TomlMapperConfigurator.() -> Unit) = TomlMapper(TomlMapperConfigurator().apply(configure).decoders)

class TomlMapperConfigurator {
    val decoders = mutableMapOf<KClass<*>, (TomlValue) -> Any>()

    /** Nothing encodes, so the encoder is not kept. */
    fun <T : Any> encoder(encoder: (T) -> TomlValue) {}

    inline fun <reified T : TomlValue, reified R : Any> decoder(noinline decoder: (T) -> R) {
        decoders[R::class] = { decoder(it as T) }
    }
}

class TomlMapper(private val decoders: Map<KClass<*>, (TomlValue) -> Any>) {
    /** A key missing from a table takes the same property of [default] if given, else null where nullable. */
    @Suppress("UNCHECKED_CAST")
    fun <T> decode(type: KType, value: TomlValue, default: T? = null): T = decodeValue(type, value, default) as T

    private fun decodeValue(type: KType, value: TomlValue, default: Any?): Any? {
        val klass = type.classifier as KClass<*>
        decoders[klass]?.let { return it(value) }
        // Besides registered decoders, only tables, strings and Int (narrowed from Long) are
        // converted, and any other scalar passes through as parsed, whereas 4koma decodes arrays
        // into Kotlin lists.
        return when (value) {
            is TomlValue.Map -> decodeObject(klass, value, default)
            is TomlValue.String -> value.value
            is TomlValue.Scalar -> if (klass == Int::class) (value.value as Long).toInt() else value.value
        }
    }

    private fun decodeObject(klass: KClass<*>, table: TomlValue.Map, default: Any?): Any {
        val constructor = klass.primaryConstructor!!
        val arguments = constructor.parameters.associateWith { parameter ->
            val fallback = default?.let { d -> klass.memberProperties.first { it.name == parameter.name }.getter.call(d) }
            val value = table.properties[parameter.name]
            when {
                value != null -> decodeValue(parameter.type, value, fallback)
                parameter.type.isMarkedNullable -> null
                default != null -> fallback
                else -> throw TomlException.DecodingError.MissingNonNullableValue(parameter.name!!)
            }
        }
        return constructor.callBy(arguments)
    }
}
