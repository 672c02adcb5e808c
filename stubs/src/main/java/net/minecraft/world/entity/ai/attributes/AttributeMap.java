// Stand-in for net.minecraft.world.entity.ai.attributes.AttributeMap (Minecraft 1.20.1): an entity's attribute instances.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        supplier.getBaseValues().forEach((attribute, base) -> instances.put(attribute, new AttributeInstance(attribute, base)));
    }

    @Nullable
    public AttributeInstance m_22146_(Attribute attribute) {
        return instances.get(attribute);
    }

    /** An entity without the attribute cannot be asked for it. */
    public double m_22181_(Attribute attribute) {
        AttributeInstance instance = instances.get(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return instance.m_22135_();
    }

    /** Each attribute's base value under its name. */
    public CompoundTag save() {
        // The real map saves a list of entries holding the name, base value and permanent
        // modifiers. This stub keeps only base values in one compound, so modifiers are lost.
        CompoundTag tag = new CompoundTag();
        instances.forEach((attribute, instance) -> tag.m_128347_(attribute.toString(), instance.m_22115_()));
        return tag;
    }

    public void load(CompoundTag tag) {
        instances.forEach((attribute, instance) -> {
            if (tag.m_128425_(attribute.toString(), 99)) instance.m_22100_(tag.m_128459_(attribute.toString()));
        });
    }
}
