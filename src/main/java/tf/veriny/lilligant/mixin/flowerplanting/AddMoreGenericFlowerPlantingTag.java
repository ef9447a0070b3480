/*
 * Widens where blocks of class_2356 may be placed. The inherited floor check runs first, and its
 * answer stands whenever it succeeds. It is only overridden when the block's method_9564 state
 * carries the override-plant tag, and then the floor is accepted if it is in the flower-plant tag.
 */
package tf.veriny.lilligant.mixin.flowerplanting;

import net.minecraft.class_1922;
import net.minecraft.class_2261;
import net.minecraft.class_2338;
import net.minecraft.class_2356;
import net.minecraft.class_2680;

import org.apache.commons.lang3.NotImplementedException;
import org.spongepowered.asm.mixin.Mixin;

import tf.veriny.lilligant.MakeUp;

@Mixin(class_2356.class)
abstract class AddMoreGenericFlowerPlantingTag extends class_2261 {

    /**
     * This constructor exists only so the class compiles against the superclass constructor, and
     * it throws if it is ever run.
     */
    private AddMoreGenericFlowerPlantingTag() {
        super(null);
        throw new NotImplementedException();
    }

    @Override
    protected boolean method_9695(class_2680 floor, class_1922 world, class_2338 pos) {
        boolean original = super.method_9695(floor, world, pos);
        if (!original && this.method_9564().method_26164(MakeUp.INSTANCE.getOVERRIDE_PLANT_CHECK())) {
            return floor.method_26164(MakeUp.INSTANCE.getFLOWER_PLANT_BLOCKS());
        } else {
            return original;
        }
    }
}
