// Stand-ins for Minecraft 1.20.1's client, screens and world creation: intermediary names, the named one beside each.
package net.minecraft

import java.nio.file.Path
import java.util.Optional
import java.util.OptionalLong

/** Text */
fun interface class_2561 {
    fun getString(): String

    companion object {
        /** of */
        @JvmStatic fun method_30163(string: String) = class_2561 { string }
    }
}

/** GameOptions */
class class_315 {
    /** onboardAccessibility */
    @JvmField var field_41785 = false
}

/** RealmsClient */
class class_4341

/** ResourceReload */
interface class_4011

/** RunArgs and its QuickPlay */
class class_542 { class class_8495 }

/** MinecraftClient: its options, the open screen and the first screen it opens. */
class class_310 {
    @JvmField val field_1690 = class_315()

    /** currentScreen */
    @JvmField var field_1755: class_437? = null

    /** The end of start-up, once resources are loaded. */
    fun onInitFinished() = method_51251(null, null, null)

    /** setInitialScreen */
    private fun method_51251(realmsClient: class_4341?, resourceReload: class_4011?, quickPlay: class_542.class_8495?) {
        method_1507(if (field_1690.field_41785) class_8032(field_1690) else class_442())
    }

    /** setScreen */
    fun method_1507(screen: class_437?) {
        field_1755 = screen
        // Width is fixed at 854 and no height is passed, unlike the game, which uses the window's
        // scaled size.
        screen?.method_25423(this, 854)
    }
}

/** TextRenderer */
class class_327

/** DrawContext: prints each text it is asked to draw. */
open class class_332 {
    /** drawCenteredTextWithShadow */
    fun method_27534(textRenderer: class_327, text: class_2561, x: Int, y: Int, color: Int) =
        method_25300(textRenderer, text.getString(), x, y, color)

    /** drawCenteredTextWithShadow */
    open fun method_25300(textRenderer: class_327, text: String, x: Int, y: Int, color: Int) = println(text)
}

/** Screen */
abstract class class_437(@JvmField protected val field_22785: class_2561) {
    protected lateinit var field_22787: class_310
    @JvmField var field_22789 = 0
    @JvmField protected val field_22793 = class_327()

    /** init */
    fun method_25423(client: class_310, width: Int) {
        field_22787 = client
        field_22789 = width
    }

    /** close */
    open fun method_25419() = field_22787.method_1507(null)

    /** renderBackground */
    open fun method_25420(context: class_332) {}

    /** render: draws the title, standing in for the screen's widgets. */
    open fun method_25394(context: class_332, mouseX: Int, mouseY: Int, delta: Float) =
        context.method_27534(field_22793, field_22785, field_22789 / 2, 20, 0xFFFFFF)
}

/** TitleScreen */
class class_442 : class_437(class_2561.method_30163("Title Screen"))

/** AccessibilityOnboardingScreen */
class class_8032(options: class_315) : class_437(class_2561.method_30163("Accessibility onboarding"))

/** Difficulty: PEACEFUL, EASY, NORMAL, HARD. */
enum class class_1267 { field_5801, field_5805, field_5802, field_5807 }

/** GeneratorOptionsHolder */
class class_7193

/** WorldCreator: the settings of the world-creation screen. */
class class_8100(savesDirectory: Path, generatorOptionsHolder: class_7193, defaultWorldType: Optional<*>, seed: OptionalLong) {
    private var field_42214 = class_1267.field_5802
    private var field_42213 = class_4539.field_20624

    fun getDifficulty() = field_42214

    fun getGameMode() = field_42213

    /** setDifficulty */
    fun method_48696(difficulty: class_1267) {
        field_42214 = difficulty
        method_48695()
    }

    /** setGameMode */
    fun method_48704(mode: class_4539) {
        field_42213 = mode
        method_48695()
    }

    /** update: tells the screen's listeners; there are none. */
    fun method_48695() {}

    /** Mode: SURVIVAL, HARDCORE, CREATIVE, DEBUG. */
    enum class class_4539 { field_20624, field_20625, field_20626, field_20627 }
}
