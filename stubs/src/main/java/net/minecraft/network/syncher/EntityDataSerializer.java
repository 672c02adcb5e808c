// Stand-in for net.minecraft.network.syncher.EntityDataSerializer (Minecraft 1.20.1): how a synced value is copied.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
    /** Values here are immutable, so a copy is the value itself. */
    default T copy(T value) {
        return value;
    }
}
