package net.minecraft;

/** Stand-in for Minecraft's FlowerBlock. */
public class class_2356 extends class_2261 {
    /**
     * Unlike Minecraft's FlowerBlock, this takes no stew effect or duration.
     */
    public class_2356(class_4970.class_2251 settings) { super(settings); }
}
