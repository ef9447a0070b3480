package net.fabricmc.fabric.api.item.v1;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2680;

/** Stand-in for Fabric API's FabricItem. */
public interface FabricItem {
    default boolean isSuitableFor(class_1799 stack, class_2680 state) { return ((class_1792) this).method_7856(state); }
}
