/*
 * Checks that the game's enchantment-level lookups, by stack and by entity, return the larger of
 * the item's own level and the registered interceptor's answer.
 */
package tf.veriny.lilligant.enchant

import net.minecraft.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class EnchantmentInterceptorTest {
    @Test
    fun `interceptors raise the game's enchantment levels but never lower them`() {
        val sharpness = class_1887()
        val weak = class_1799(class_1792()).apply { enchantments[sharpness] = 1 }
        val strong = class_1799(class_1792()).apply { enchantments[sharpness] = 9 }
        EnchantmentEffectInterceptor.register(object : EnchantmentEffectInterceptor {
            override fun getLevel(stack: class_1799, enchantment: class_1887) = 3
            override fun getLevel(entity: class_1309, enchantment: class_1887) = 5
        })

        // The interceptor answers 3 for stacks and 5 for entities, so a level-1 stack reads 3 and
        // an entity equipped with it reads 5, while level 9 wins both ways.
        assertEquals(3, class_1890.method_8225(sharpness, weak))
        assertEquals(9, class_1890.method_8225(sharpness, strong))
        assertEquals(5, class_1890.method_8203(sharpness, class_1309().apply { equipment += weak }))
        assertEquals(9, class_1890.method_8203(sharpness, class_1309().apply { equipment += strong }))
    }
}
