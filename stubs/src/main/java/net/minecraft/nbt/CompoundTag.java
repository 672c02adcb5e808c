// Stand-in for net.minecraft.nbt.CompoundTag (Minecraft 1.20.1): named values with their NBT type ids.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
    private static final byte BYTE = 1;
    private static final byte INT = 3;
    private static final byte FLOAT = 5;
    private static final byte DOUBLE = 6;
    private static final byte COMPOUND = 10;
    private static final byte INT_ARRAY = 11;

    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Byte> types = new LinkedHashMap<>();

    @Override
    public byte getId() {
        return COMPOUND;
    }

    private void put(String key, byte type, Object value) {
        values.put(key, value);
        types.put(key, type);
    }

    /**
     * Matches the exact type id only; the real numeric getters accept any number type and convert
     * it, so an int read by m_128457_ gives 0 here.
     */
    private <T> T get(String key, byte type, Class<T> cls, T fallback) {
        return m_128425_(key, type) ? cls.cast(values.get(key)) : fallback;
    }

    public void m_128344_(String key, byte value) {
        put(key, BYTE, value);
    }

    public void m_128379_(String key, boolean value) {
        m_128344_(key, (byte) (value ? 1 : 0));
    }

    public void m_128405_(String key, int value) {
        put(key, INT, value);
    }

    public void m_128350_(String key, float value) {
        put(key, FLOAT, value);
    }

    public void m_128347_(String key, double value) {
        put(key, DOUBLE, value);
    }

    /** A UUID is kept as an int array, as the real format does. */
    public void m_128362_(String key, UUID value) {
        // Keeps the UUID object itself; the real class stores four ints.
        put(key, INT_ARRAY, value);
    }

    public Tag m_128365_(String key, Tag value) {
        Object previous = values.get(key);
        put(key, value.getId(), value);
        // A replaced number gives null; the real class returns the old tag.
        return previous instanceof Tag tag ? tag : null;
    }

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    /** 99 matches any number. */
    public boolean m_128425_(String key, int type) {
        Byte actual = types.get(key);
        return actual != null && (actual == type || type == 99 && actual >= BYTE && actual <= DOUBLE);
    }

    public boolean m_128403_(String key) {
        return m_128425_(key, INT_ARRAY);
    }

    public byte m_128445_(String key) {
        return get(key, BYTE, Byte.class, (byte) 0);
    }

    public boolean m_128471_(String key) {
        return m_128445_(key) != 0;
    }

    public int m_128451_(String key) {
        return get(key, INT, Integer.class, 0);
    }

    public float m_128457_(String key) {
        return get(key, FLOAT, Float.class, 0F);
    }

    public double m_128459_(String key) {
        return get(key, DOUBLE, Double.class, 0D);
    }

    public UUID m_128342_(String key) {
        return get(key, INT_ARRAY, UUID.class, null);
    }

    public CompoundTag m_128469_(String key) {
        return get(key, COMPOUND, CompoundTag.class, new CompoundTag());
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
