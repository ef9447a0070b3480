/*
 * Locks the world-creation state held in class_8100 while the content config's forcePeaceful flag
 * is on. The constructor hook pins the difficulty field to field_5801. setDifficulty calls are
 * swallowed after re-pinning it, and setGameMode substitutes one mode. Every handler reads the
 * config afresh, so a changed flag applies on the next call. With the flag off, all three let
 * vanilla behaviour through.
 */
package tf.veriny.lilligant.mixin.mandatorypeaceful;

import java.nio.file.Path;
import java.util.Optional;
import java.util.OptionalLong;

import net.minecraft.class_1267;
import net.minecraft.class_7193;
import net.minecraft.class_8100;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import tf.veriny.lilligant.config.LilligantConfig;

@Mixin(class_8100.class)
public abstract class EnforcePeacefulOnWorldCreationScreen {

    @Shadow
    private class_1267 field_42214;

    @Shadow
    private class_8100.class_4539 field_42213;

    @Shadow
    public abstract void method_48695();

    /**
     * TAIL places the assignment after the constructor's own initialization, so the constructor
     * cannot overwrite it.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    void ll$setDifficultyToPeaceful(Path path, class_7193 context, Optional optional, OptionalLong optionalLong, CallbackInfo ci) {
        if (LilligantConfig.INSTANCE.getContentConfig().getForcePeaceful()) field_42214 = class_1267.field_5801;
    }

    @Inject(
            method = "setDifficulty",
            at = @At(value = "HEAD"),
            cancellable = true
    )
    void ll$preventSetDifficultyCalls(class_1267 difficulty, CallbackInfo ci) {
        // Any requested difficulty is discarded. method_48695 still runs, as in the game-mode
        // handler, and the cancel keeps the original setter from storing the request.
        if (LilligantConfig.INSTANCE.getContentConfig().getForcePeaceful()) {
            field_42214 = class_1267.field_5801;
            method_48695();
            ci.cancel();
        }
    }

    @Inject(
            method = "setGameMode",
            at = @At(value = "HEAD"),
            cancellable = true
    )
    void ll$preventSettingHardcore(class_8100.class_4539 mode, CallbackInfo ci) {
        if (!LilligantConfig.INSTANCE.getContentConfig().getForcePeaceful()) return;
        // Hardcore is swapped for survival and the update call refreshes dependent state; other
        // modes proceed normally.
        if (mode == class_8100.class_4539.field_20625) {
            field_42213 = class_8100.class_4539.field_20624;
            method_48695();
            ci.cancel();
        }
    }
}
