package tf.veriny.lilligant.portal

import net.minecraft.class_1937
import net.minecraft.class_2338

/** Says whether a nether portal may stand at [pos]; where one can't, a touched portal block is removed. */
fun interface NetherPortalFormationInterceptor {
    /**
     * A PortalCanForm answer never overrides another interceptor's PortalCantForm.
     */
    fun canForm(world: class_1937, pos: class_2338): PortalResult

    companion object {
        /**
         * Asked in registration order; the sequence stops at the first PortalCantForm, so later
         * interceptors are not asked.
         */
        private val interceptors = mutableListOf<NetherPortalFormationInterceptor>()

        fun register(interceptor: NetherPortalFormationInterceptor) {
            interceptors.add(interceptor)
        }

        /** [PortalCantForm] as soon as a registered interceptor answers it, else [PortalCanForm]. */
        fun check(world: class_1937, pos: class_2338) =
            interceptors.asSequence().map { it.canForm(world, pos) }.firstOrNull { it is PortalCantForm } ?: PortalCanForm
    }
}
