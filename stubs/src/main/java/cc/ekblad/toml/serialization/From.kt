// Stand-in for 4koma's TOML reading (cc.ekblad.toml.serialization); parsing is handed to tomlj.
package cc.ekblad.toml.serialization

import cc.ekblad.toml.model.TomlException
import cc.ekblad.toml.model.TomlValue
import java.nio.file.Path
import kotlin.io.path.readText
import org.tomlj.Toml
import org.tomlj.TomlTable

fun TomlValue.Companion.from(content: String): TomlValue {
    val result = Toml.parse(content)
    result.errors().firstOrNull()?.let { throw TomlException.ParseError(it.toString()) }
    return convert(result)
}

fun TomlValue.Companion.from(path: Path): TomlValue = from(path.readText())

/**
 * Arrays stay tomlj objects in a Scalar; 4koma builds TomlValue.List.
 */
private fun convert(value: Any): TomlValue = when (value) {
    is TomlTable -> TomlValue.Map(value.keySet().associateWith { convert(value.get(listOf(it))!!) })
    is String -> TomlValue.String(value)
    else -> TomlValue.Scalar(value)
}
