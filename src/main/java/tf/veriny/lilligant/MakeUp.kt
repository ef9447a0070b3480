package tf.veriny.lilligant

import net.minecraft.class_2248
import net.minecraft.class_2960
import net.minecraft.class_6862
import net.minecraft.class_7924

/** Lilligant's block tags; data packs fill them. */
object MakeUp {
    /** Flowers in this tag may also be planted on blocks in [FLOWER_PLANT_BLOCKS]. */
    val OVERRIDE_PLANT_CHECK: class_6862<class_2248> = blockTag("override_plant_check")

    val FLOWER_PLANT_BLOCKS: class_6862<class_2248> = blockTag("flower_plant_blocks")

    /**
     * Each tag is lilligant:<name> in the block registry; data packs fill it under that id.
     */
    private fun blockTag(name: String): class_6862<class_2248> =
        class_6862.method_40092(class_7924.field_41254, class_2960("lilligant", name))
}
