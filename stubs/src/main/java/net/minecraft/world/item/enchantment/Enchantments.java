// Stand-in for net.minecraft.world.item.enchantment.Enchantments (Minecraft 1.20.1): the enchantments in use.
package net.minecraft.world.item.enchantment;

public class Enchantments {
    public static final Enchantment f_44988_ = new Enchantment("power");
    public static final Enchantment f_44989_ = new Enchantment("punch");
}
