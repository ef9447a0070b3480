/*
 * Checks that forcePeaceful steers world creation: with no config file, the creator reports
 * peaceful difficulty even after hard is chosen, hardcore falls back to field_20624 while creative
 * stays, and the default file is written; with a file setting it false, both choices stand.
 */
package tf.veriny.lilligant.config

import java.nio.file.Path
import java.util.Optional
import java.util.OptionalLong
import kotlin.io.path.*
import net.minecraft.*
import net.minecraft.class_8100.class_4539.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

// Each test class runs in a JVM of its own, so each loads the content config afresh.
private fun newWorldCreator(dir: Path): class_8100 {
    // Must come before anything reads LilligantConfig, whose contentConfig is fixed the first time
    // the object is used.
    System.setProperty("fabric.configDir", dir.toString())
    return class_8100(dir, class_7193(), Optional.empty<Any>(), OptionalLong.empty())
}

class MandatoryPeacefulTest {
    @Test
    fun `with forcePeaceful on by default, worlds are peaceful and hardcore is swapped`(@TempDir dir: Path) {
        val creator = newWorldCreator(dir)
        // The creator's own field starts at field_5802, so field_5801 here shows the setting took
        // hold before any choice was made.
        assertEquals(class_1267.field_5801, creator.getDifficulty())
        creator.method_48696(class_1267.field_5807)
        assertEquals(class_1267.field_5801, creator.getDifficulty())
        creator.method_48704(field_20625)
        assertEquals(field_20624, creator.getGameMode())
        creator.method_48704(field_20626)
        assertEquals(field_20626, creator.getGameMode())
        assertTrue(dir.resolve("lilligant/content.toml").readText().contains("forcePeaceful = true"))
    }
}

class MandatoryPeacefulOffTest {
    @Test
    fun `with forcePeaceful off, nothing changes`(@TempDir dir: Path) {
        dir.resolve("lilligant").createDirectories().resolve("content.toml").writeText("forcePeaceful = false")
        val creator = newWorldCreator(dir)
        creator.method_48696(class_1267.field_5807)
        creator.method_48704(field_20625)
        assertEquals(class_1267.field_5807, creator.getDifficulty())
        assertEquals(field_20625, creator.getGameMode())
    }
}
