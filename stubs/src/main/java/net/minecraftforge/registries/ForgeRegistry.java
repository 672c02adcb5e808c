// Stand-in for net.minecraftforge.registries.ForgeRegistry (Forge 47): keys and values in registration order.
package net.minecraftforge.registries;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceLocation name;
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

    public ForgeRegistry(ResourceLocation name) {
        this.name = name;
    }

    @Override
    public ResourceLocation getRegistryName() {
        return name;
    }

    @Override
    public void register(ResourceLocation key, V value) {
        if (values.containsKey(key)) throw new IllegalStateException("Duplicate registration " + key + " in " + name);
        values.put(key, value);
        // A value stored under a second key is accepted here, and getKey then returns the newer
        // key; Forge rejects an object registered twice.
        keys.put(value, key);
    }

    /** Vanilla entries, registered by the stand-in's own classes as they load. */
    public <T extends V> T registerVanilla(String path, T value) {
        register(new ResourceLocation("minecraft", path), value);
        return value;
    }

    @Override
    public ResourceLocation getKey(V value) {
        return keys.get(value);
    }

    @Override
    public V getValue(ResourceLocation key) {
        return values.get(key);
    }

    @Override
    public boolean containsKey(ResourceLocation key) {
        return values.containsKey(key);
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return values.keySet();
    }

    @Override
    public Iterator<V> iterator() {
        return values.values().iterator();
    }
}
