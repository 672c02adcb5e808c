// Stand-in for net.minecraft.world.item.Item (Minecraft 1.20.1): an item kind.
package net.minecraft.world.item;

public class Item {
    private final String name;

    public Item(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "minecraft:" + name;
    }
}
