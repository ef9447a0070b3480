/*
 * Removes portal blocks of class_2423 that NetherPortalFormationInterceptor says cannot form. Each
 * time an entity collides with one, the interceptor checks that position first. A PortalCantForm
 * result clears the block and skips vanilla collision handling, and any other result lets the
 * collision proceed as usual.
 */
package tf.veriny.lilligant.mixin.portalblock;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2423;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import tf.veriny.lilligant.portal.NetherPortalFormationInterceptor;
import tf.veriny.lilligant.portal.PortalCantForm;
import tf.veriny.lilligant.portal.PortalResult;

@Mixin(class_2423.class)
abstract class DestroyExistingPortals {

    @Inject(
            method = "onEntityCollision",
            at = @At(value = "HEAD"),
            cancellable = true
    )
    void ll$killExistingPortals(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity, CallbackInfo ci) {
        // Nothing is cached, so the check repeats on every collision with a block that is still
        // present.
        PortalResult result = NetherPortalFormationInterceptor.Companion.check(world, pos);
        if (result instanceof PortalCantForm) {
            // Replaces the touched portal block with air; the cancel stops
            // the colliding entity from being handled by the removed portal.
            world.method_8501(pos, class_2246.field_10124.method_9564());
            ci.cancel();
        }
    }

}
