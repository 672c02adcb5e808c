// Stand-in for net.minecraft.world.entity.ai.attributes.AttributeInstance (Minecraft 1.20.1): a base value with keyed
// modifiers: additions first, then multipliers of the total.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeInstance {
    private final Attribute attribute;
    private double baseValue;
    private final Map<Object, Double> additions = new LinkedHashMap<>();
    private final Map<Object, Double> multipliers = new LinkedHashMap<>();

    public AttributeInstance(Attribute attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public double m_22115_() {
        return baseValue;
    }

    public void m_22100_(double value) {
        this.baseValue = value;
    }

    /**
     * Only addition and multiply-total modifiers exist here. The real instance also has
     * MULTIPLY_BASE modifiers, which add base-times-amount to the summed value before the total
     * multipliers apply.
     */
    public void setModifier(Object key, double amount, boolean multiplyTotal) {
        (multiplyTotal ? multipliers : additions).put(key, amount);
    }

    public void removeModifier(Object key) {
        additions.remove(key);
        multipliers.remove(key);
    }

    public double m_22135_() {
        double value = baseValue;
        for (double add : additions.values()) value += add;
        for (double multiply : multipliers.values()) value *= 1 + multiply;
        return attribute.m_6740_(value);
    }
}
