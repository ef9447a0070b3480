package tf.veriny.lilligant.enchant

import net.minecraft.class_1309
import net.minecraft.class_1799
import net.minecraft.class_1887

/** Gives enchantment levels; where one is higher than the game's level, the game uses it. */
interface EnchantmentEffectInterceptor {
    /**
     * A level below the game's changes nothing, so 0 leaves the game's level as it is.
     */
    fun getLevel(stack: class_1799, enchantment: class_1887): Int

    fun getLevel(entity: class_1309, enchantment: class_1887): Int

    companion object {
        /**
         * Registration order does not matter, since only the highest answer counts.
         */
        private val interceptors = mutableListOf<EnchantmentEffectInterceptor>()

        fun register(interceptor: EnchantmentEffectInterceptor) {
            interceptors.add(interceptor)
        }

        /** The highest level the registered interceptors give, 0 with none. */
        fun getLevel(stack: class_1799, enchantment: class_1887) = interceptors.maxOfOrNull { it.getLevel(stack, enchantment) } ?: 0

        fun getLevel(entity: class_1309, enchantment: class_1887) = interceptors.maxOfOrNull { it.getLevel(entity, enchantment) } ?: 0
    }
}
