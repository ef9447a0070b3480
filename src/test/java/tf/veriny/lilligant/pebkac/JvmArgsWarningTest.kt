/*
 * Checks that starting the client shows a warning listing -XX:+UseSerialGC ahead of the first
 * screen, and that closing the warning moves on to class_442, or to class_8032 when field_41785 is
 * set.
 */
package tf.veriny.lilligant.pebkac

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import net.minecraft.*
import net.minecraft.client.main.Main
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

// The test JVM runs with -XX:+UseSerialGC, one of the harmful flags.
class JvmArgsWarningTest {
    private fun startedClient(onboarding: Boolean) = class_310().apply {
        field_1690.field_41785 = onboarding
        onInitFinished()
    }

    @Test
    fun `the start runs the entrypoint, which puts the warning before the first screen`() {
        // PEBKAC_ARGS stays empty until Main runs the entrypoint, so this client opens class_442
        // with no warning in front.
        assertInstanceOf(class_442::class.java, startedClient(false).field_1755)
        val out = System.out
        val printed = ByteArrayOutputStream().also { System.setOut(PrintStream(it)) }
        Main.main(emptyArray())
        System.setOut(out)
        assertTrue(printed.toString().contains("harmful JVM arguments!\n-XX:+UseSerialGC\n"))

        for ((onboarding, next) in mapOf(false to class_442::class.java, true to class_8032::class.java)) {
            val client = startedClient(onboarding)
            client.field_1755!!.method_25419()
            assertInstanceOf(next, client.field_1755)
        }
    }
}
