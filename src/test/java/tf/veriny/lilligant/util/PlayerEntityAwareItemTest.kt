/*
 * Checks that when a block needs a tool, method_7305 asks an item implementing
 * PlayerEntityAwareItem through the overload that takes the player, while a plain item still
 * fails.
 */
package tf.veriny.lilligant.util

import net.minecraft.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class PlayerEntityAwareItemTest {
    @Test
    fun `a player-aware item decides the player's harvest check, other items keep the game's`() {
        val stone = class_2248(class_4970.class_2251()).method_9564().apply { toolRequired = true }
        var askedFor: class_1657? = null
        val aware = object : class_1792(), PlayerEntityAwareItem {
            override fun isSuitableFor(stack: class_1799, ctx: class_1657, state: class_2680): Boolean {
                askedFor = ctx
                return true
            }
        }
        val player = class_1657(class_1799(aware))

        assertTrue(player.method_7305(stone))
        assertSame(player, askedFor)
        // A plain item gets no say, so the tool requirement holds.
        assertFalse(class_1657(class_1799(class_1792())).method_7305(stone))
        val dirt = class_2246.field_10566.method_9564()
        // An aware item that overrides nothing still harvests dirt, whose state needs no tool.
        assertTrue(class_1657(class_1799(object : class_1792(), PlayerEntityAwareItem {})).method_7305(dirt))
    }
}
