package net.minecraft;

/** Stand-in for Minecraft's PlantBlock, in Java so that its protected check is open to its package. */
public class class_2261 extends class_2248 {
    public class_2261(class_4970.class_2251 settings) { super(settings); }

    /** canPlantOnTop: plants grow on dirt. */
    protected boolean method_9695(class_2680 floor, class_1922 world, class_2338 pos) { return floor == class_2246.field_10566.method_9564(); }
}
