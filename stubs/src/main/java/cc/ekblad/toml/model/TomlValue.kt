// Stand-in for 4koma's TOML model, which no reachable registry serves.
package cc.ekblad.toml.model

sealed class TomlValue {
    data class String(val value: kotlin.String) : TomlValue()

    /** A boolean, integer (as a Long), float, date-time or array. */
    data class Scalar(val value: Any) : TomlValue()

    data class Map(val properties: kotlin.collections.Map<kotlin.String, TomlValue>) : TomlValue()

    companion object
}

sealed class TomlException(message: String) : RuntimeException(message) {
    class ParseError(message: String) : TomlException(message)

    sealed class DecodingError(message: String) : TomlException(message) {
        class MissingNonNullableValue(name: String) : DecodingError("no value for non-nullable '$name'")
    }
}
