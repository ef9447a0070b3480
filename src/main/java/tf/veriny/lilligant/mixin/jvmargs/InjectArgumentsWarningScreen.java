/*
 * Puts a warning screen about JVM arguments in front of the client's normal first screen. At the
 * head of setInitialScreen, a non-empty PEBKAC_ARGS set from IdiotJvmArgsEntrypoint opens
 * IdiotJvmArgumentsScreen through the shadowed method_1507. The original method is then cancelled,
 * so its regular setup does not run. An empty set leaves startup unchanged.
 */
package tf.veriny.lilligant.mixin.jvmargs;

import java.util.Set;

import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_4011;
import net.minecraft.class_4341;
import net.minecraft.class_437;
import net.minecraft.class_442;
import net.minecraft.class_542;
import net.minecraft.class_8032;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import tf.veriny.lilligant.pebkac.IdiotJvmArgsEntrypoint;
import tf.veriny.lilligant.pebkac.IdiotJvmArgumentsScreen;

@Mixin(class_310.class)
public abstract class InjectArgumentsWarningScreen {

    @Shadow @Final public class_315 field_1690;

    @Shadow public abstract void method_1507(@Nullable class_437 screen);

    @Inject(
            method = "setInitialScreen",
            at = @At(value = "HEAD"),
            cancellable = true
    )
    void ll$switchToArgumentsWarningScreen(class_4341 realmsClient, class_4011 resourceReload, class_542.class_8495 data, CallbackInfo ci) {
        Set<String> args = IdiotJvmArgsEntrypoint.Companion.getPEBKAC_ARGS();
        if (!args.isEmpty()) {
            // The screen handed to the warning depends on the options flag field_41785: it gets a
            // class_8032 built from the shared options when the flag is set, and a fresh class_442
            // otherwise.
            if (this.field_1690.field_41785) {
                method_1507(new IdiotJvmArgumentsScreen(new class_8032(this.field_1690)));
            } else {
                method_1507(new IdiotJvmArgumentsScreen(
                        new class_442()
                ));
            }
            // Cancelling here is required, or the original body would go on to set its own screen
            // over the warning.
            ci.cancel();
        }
    }

}
