package tf.veriny.lilligant.pebkac

import java.lang.management.ManagementFactory
import net.fabricmc.api.ModInitializer
import org.apache.logging.log4j.LogManager

/** Collects the known-harmful JVM arguments that the game was started with. */
class IdiotJvmArgsEntrypoint : ModInitializer {
    companion object {
        private val LOGGER = LogManager.getLogger(IdiotJvmArgsEntrypoint::class.java)

        /**
         * Only exact matches count; an argument with other text around one of these flags is not
         * caught.
         */
        private val HARMFUL_ARGS = setOf("-XX:+AlwaysPreTouch", "-XX:+DisableExplicitGC", "-XX:+UseSerialGC")

        /** The harmful arguments found; empty until the entrypoint has run. */
        var PEBKAC_ARGS: Set<String> = emptySet()
            /**
             * Only onInitialize sets it; the warning screen reads it.
             */
            private set
    }

    override fun onInitialize() {
        // These are the JVM's options only, not the game's own arguments; a flag given twice is
        // listed once.
        PEBKAC_ARGS = ManagementFactory.getRuntimeMXBean().inputArguments.filter { it in HARMFUL_ARGS }.toSet()
        if (PEBKAC_ARGS.isNotEmpty()) {
            LOGGER.warn("The game was started with harmful JVM arguments: {}", PEBKAC_ARGS.joinToString(" "))
        }
    }
}
