// In the game's package, to reach the protected planting check.
package net.minecraft

import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import tf.veriny.lilligant.MakeUp

class FlowerPlantingTest {
    @Test
    fun `tagged flowers may also be planted on the tagged floors`() {
        val tagged = class_2356(class_4970.class_2251()).apply { tags += MakeUp.OVERRIDE_PLANT_CHECK }
        val plain = class_2356(class_4970.class_2251())
        val floor = class_2248(class_4970.class_2251()).apply { tags += MakeUp.FLOWER_PLANT_BLOCKS }.method_9564()
        val dirt = class_2246.field_10566.method_9564()
        val pos = class_2338(0, 64, 0)

        // Only the flower in OVERRIDE_PLANT_CHECK may stand on the fresh block tagged
        // FLOWER_PLANT_BLOCKS, while dirt still takes both flowers, so the tag adds floors to
        // method_9695 without taking the usual ones away.
        assertTrue(tagged.method_9695(floor, null, pos))
        assertFalse(plain.method_9695(floor, null, pos))
        assertTrue(tagged.method_9695(dirt, null, pos))
        assertTrue(plain.method_9695(dirt, null, pos))
    }
}
