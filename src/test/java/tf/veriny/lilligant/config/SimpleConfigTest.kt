/*
 * Exercises SimpleConfig against a temp config folder: with no file, loadSafely returns the
 * default object and writes the default text out; a full file decodes into Settings, with the
 * identifier parsed from its string; a partial file takes missing non-null keys from the default
 * and gains a sidecar of the default text that a later load leaves alone.
 */
package tf.veriny.lilligant.config

import java.nio.file.Path
import kotlin.io.path.*
import net.minecraft.class_2960
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class SimpleConfigTest {
    data class Settings(val name: String, val block: class_2960, val note: String?)

    private val default = Settings("plain", class_2960("minecraft:dirt"), "default")
    private val defaultText = "name = \"plain\"\nblock = \"minecraft:dirt\"\n"

    @TempDir
    lateinit var dir: Path

    @BeforeEach
    fun pointConfigDirAtTemp() {
        // JUnit sets the @TempDir field before @BeforeEach runs, so each test's own folder becomes
        // the config dir.
        System.setProperty("fabric.configDir", dir.toString())
    }

    private fun load() = SimpleConfig.loadSafely("test", "settings", default, defaultText)

    @Test
    fun `a missing file gives the defaults and is written with the default text`() {
        assertFalse(SimpleConfig.configExists("test", "settings"))
        assertEquals(default, load())
        assertEquals(defaultText, dir.resolve("test/settings.toml").readText())
    }

    @Test
    fun `a complete file gives its own values`() {
        SimpleConfig.save("test", "name = \"mine\"\nblock = \"lilligant:moss\"\n", "settings")
        // note is absent from the file and nullable, so it decodes as null rather than taking the
        // default's value.
        assertEquals(Settings("mine", class_2960("lilligant", "moss"), null), load())
    }

    @Test
    fun `a file lacking a key takes it from the defaults and gets a sidecar once`() {
        SimpleConfig.save("test", "name = \"mine\"", "settings")
        assertEquals(Settings("mine", class_2960("minecraft:dirt"), null), load())
        val sidecar = dir.resolve("test/settings.toml.new.${defaultText.hashCode()}")
        assertEquals(defaultText, sidecar.readText())
        sidecar.writeText("edited")
        load()
        assertEquals("edited", sidecar.readText())
        assertEquals("name = \"mine\"", dir.resolve("test/settings.toml").readText())
    }
}
