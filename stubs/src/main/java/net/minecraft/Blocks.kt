// Stand-ins for Minecraft 1.20.1's blocks, worlds, tags and identifiers: intermediary names, the named one beside each.
package net.minecraft

/** Identifier: `namespace:path`, in `minecraft` by default. */
data class class_2960(val namespace: String, val path: String) {
    /**
     * No character check; the game's identifier throws on invalid characters.
     */
    constructor(id: String) : this(id.substringBefore(':', "minecraft"), id.substringAfter(':'))

    override fun toString() = "$namespace:$path"
}

/** RegistryKey */
data class class_5321<T>(val id: class_2960)

/** RegistryKeys */
object class_7924 {
    /** BLOCK */
    @JvmField val field_41254 = class_5321<class_2248>(class_2960("block"))
}

/** TagKey */
data class class_6862<T>(val registry: class_5321<*>, val id: class_2960) {
    companion object {
        /** of */
        @JvmStatic fun <T> method_40092(registry: class_5321<*>, id: class_2960) = class_6862<T>(registry, id)
    }
}

/** BlockPos */
data class class_2338(val x: Int, val y: Int, val z: Int)

/** BlockView */
interface class_1922

/** World: block states by position. */
class class_1937 : class_1922 {
    /**
     * Unset positions read as null; the game's world always returns a state.
     */
    private val states = HashMap<class_2338, class_2680>()

    /** getBlockState */
    fun method_8320(pos: class_2338) = states[pos]

    /** setBlockState */
    fun method_8501(pos: class_2338, state: class_2680) = states.put(pos, state) != state
}

/** AbstractBlock, its Settings and its block state base. */
abstract class class_4970(settings: class_2251) {
    /** onEntityCollision */
    open fun method_9548(state: class_2680, world: class_1937, pos: class_2338, entity: class_1297) {}

    class class_2251

    open class class_4971(private val block: class_2248) {
        /** isToolRequired */
        @get:JvmName("method_29291") var toolRequired = false

        /** isIn */
        fun method_26164(tag: class_6862<class_2248>) = tag in block.tags
    }
}

/** Block */
open class class_2248(settings: class_2251) : class_4970(settings) {
    /** The tags that data packs put this block in. */
    val tags = HashSet<class_6862<class_2248>>()
    private val defaultState = class_2680(this)

    /** getDefaultState */
    fun method_9564() = defaultState
}

/** BlockState */
class class_2680(block: class_2248) : class_4970.class_4971(block)

/** Blocks: AIR and DIRT. */
object class_2246 {
    @JvmField val field_10124 = class_2248(class_4970.class_2251())
    @JvmField val field_10566 = class_2248(class_4970.class_2251())
}

/** NetherPortalBlock */
class class_2423(settings: class_2251) : class_2248(settings) {
    /** onEntityCollision: the portal takes hold of the entity. */
    override fun method_9548(state: class_2680, world: class_1937, pos: class_2338, entity: class_1297) {
        entity.lastNetherPortalPosition = pos
    }
}
