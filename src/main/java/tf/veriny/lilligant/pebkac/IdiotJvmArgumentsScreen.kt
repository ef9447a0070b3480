/*
 * Draws the title and then each harmful argument that IdiotJvmArgsEntrypoint found; closing it
 * opens the screen it was built around.
 */
package tf.veriny.lilligant.pebkac

import net.minecraft.class_2561
import net.minecraft.class_332
import net.minecraft.class_437

/** Names the harmful JVM arguments; closing it opens [next]. */
class IdiotJvmArgumentsScreen(private val next: class_437) :
    class_437(class_2561.method_30163("The game was started with harmful JVM arguments!")) {

    override fun method_25394(context: class_332, mouseX: Int, mouseY: Int, delta: Float) {
        method_25420(context)
        context.method_27534(field_22793, field_22785, field_22789 / 2, 20, 0xFFFFFF)
        // Arguments sit 12 pixels apart starting at y 50, below the title at 20, so the third one
        // lands at 74.
        IdiotJvmArgsEntrypoint.PEBKAC_ARGS.forEachIndexed { i, arg ->
            context.method_25300(field_22793, arg, field_22789 / 2, 50 + 12 * i, 0xFF5555)
        }
    }

    override fun method_25419() {
        field_22787.method_1507(next)
    }
}
