package tf.veriny.lilligant.mixin.peai;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import tf.veriny.lilligant.util.PlayerEntityAwareItem;

@Mixin(class_1657.class)
abstract class ImplPEAISuitableFor {

    @Shadow @Final private class_1661 field_7514;

    private ImplPEAISuitableFor() {}

    @Inject(
            method = "canHarvest",
            at = @At("HEAD"),
            cancellable = true
    )
    void ctae$implementUserAwareHarvestable(class_2680 state, CallbackInfoReturnable<Boolean> cir) {
        // Uses the currently selected stack, so the check follows whatever the player holds at
        // call time.
        var stack = this.field_7514.method_7391();
        class_1792 item = stack.method_7909();
        // Items not implementing the interface fall through to the vanilla harvest check;
        // implementing items decide it for blocks that need a tool.
        if (item instanceof PlayerEntityAwareItem awareItem) {
            // at runtime this mixin is applied to the player class, so the cast holds
            cir.setReturnValue(!state.method_29291() || awareItem.isSuitableFor(stack, (class_1657) (Object) this, state));
        }
    }
}
