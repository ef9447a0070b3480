/*
 * Lets items answer harvest-suitability and mining-speed queries with the acting player known, as
 * the player canHarvest hook does for harvesting. The defaults ignore the player and defer to the
 * player-less versions, so implementers override only the one they need.
 */
package tf.veriny.lilligant.util;

import net.fabricmc.fabric.api.item.v1.FabricItem;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2680;

import org.jetbrains.annotations.NotNull;

public interface PlayerEntityAwareItem extends FabricItem {
    default boolean isSuitableFor(@NotNull class_1799 stack, @NotNull class_1657 ctx, @NotNull class_2680 state) {
        return isSuitableFor(stack, state);
    }

    default float getMiningSpeedMultiplier(@NotNull class_1799 stack, @NotNull class_1657 ctx, @NotNull class_2680 state) {
        // The cast requires every implementer to be a class_1792 subclass.
        return ((class_1792)this).method_7865(stack, state);
    }
}
