/*
 * Raises the enchantment levels the helper reports, never lowers them. Both injections run when
 * getLevel or getEquipmentLevel returns, ask EnchantmentEffectInterceptor for a level for the same
 * item stack or living entity, and replace the vanilla result only when the interceptor's level is
 * higher.
 */
package tf.veriny.lilligant.mixin.enchant;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import tf.veriny.lilligant.enchant.EnchantmentEffectInterceptor;

@Mixin(class_1890.class)
abstract class AddEnchantmentInterceptorsToHelper {

    @Inject(
            method = "getLevel",
            at = @At(value = "RETURN"),
            cancellable = true
    )
    private static void hisui$getEnchantmentLevel(class_1887 enchantment, class_1799 itemStack, CallbackInfoReturnable<Integer> cir) {
        int oldLevel = cir.getReturnValueI();
        int level = EnchantmentEffectInterceptor.Companion.getLevel(itemStack, enchantment);
        // Taking the larger value keeps real enchantments intact: for example, vanilla 2 with
        // interceptor 1 stays 2, while interceptor 3 turns it into 3. An equal value leaves the
        // return untouched.
        if (level > oldLevel) {
            cir.setReturnValue(level);
        }
    }

    @Inject(
            method = "getEquipmentLevel",
            at = @At(value = "RETURN"),
            cancellable = true
    )
    private static void hisui$getEquipmentLevel(class_1887 enchantment, class_1309 livingEntity, CallbackInfoReturnable<Integer> cir) {
        int oldLevel = cir.getReturnValueI();
        int level = EnchantmentEffectInterceptor.Companion.getLevel(livingEntity, enchantment);
        if (level > oldLevel) {
            cir.setReturnValue(level);
        }
    }

}
