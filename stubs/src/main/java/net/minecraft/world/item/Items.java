// Stand-in for net.minecraft.world.item.Items (Minecraft 1.20.1): the items in use.
package net.minecraft.world.item;

public class Items {
    public static final Item AIR = new Item("air");
    public static final Item f_42386_ = new Item("iron_axe");
    public static final Item f_42411_ = new Item("bow");
    public static final Item f_42613_ = new Item("fire_charge");
}
