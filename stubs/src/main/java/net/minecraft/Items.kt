// Stand-ins for Minecraft 1.20.1's items, entities and enchantments: intermediary names, the named one beside each.
package net.minecraft

/** Item */
open class class_1792 {
    /** isSuitableFor */
    open fun method_7856(state: class_2680) = false

    /** getMiningSpeedMultiplier */
    open fun method_7865(stack: class_1799, state: class_2680) = 1.0F
}

/** ItemStack: an item and its enchantment levels. */
class class_1799(private val item: class_1792) {
    /**
     * Levels live in this map, whereas Minecraft keeps them in the stack's NBT.
     */
    val enchantments = HashMap<class_1887, Int>()

    /** getItem */
    fun method_7909() = item
}

/** Enchantment */
class class_1887

/** EnchantmentHelper */
object class_1890 {
    /** getLevel */
    @JvmStatic fun method_8225(enchantment: class_1887, stack: class_1799) = stack.enchantments[enchantment] ?: 0

    /** getEquipmentLevel: the highest level among the entity's equipment. */
    @JvmStatic fun method_8203(enchantment: class_1887, entity: class_1309) =
        entity.equipment.maxOfOrNull { method_8225(enchantment, it) } ?: 0
}

/** Entity */
open class class_1297 {
    var lastNetherPortalPosition: class_2338? = null
}

/** LivingEntity: the stacks it wears and holds. */
open class class_1309 : class_1297() {
    val equipment = ArrayList<class_1799>()
}

/** PlayerInventory: the selected stack only. */
class class_1661(private val mainHandStack: class_1799) {
    /** getMainHandStack */
    fun method_7391() = mainHandStack
}

/** PlayerEntity */
class class_1657(mainHandStack: class_1799) : class_1309() {
    private val field_7514 = class_1661(mainHandStack)

    /** canHarvest */
    fun method_7305(state: class_2680) = !state.toolRequired || field_7514.method_7391().method_7909().method_7856(state)
}
