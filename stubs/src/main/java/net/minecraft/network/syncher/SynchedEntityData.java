// Stand-in for net.minecraft.network.syncher.SynchedEntityData (Minecraft 1.20.1): an entity's synced values.
// A change marks the value dirty and calls the entity's m_7350_; the host copies dirty values to the client copy.
package net.minecraft.network.syncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    /** The highest id handed out to each entity class; a subclass continues after its superclass. */
    private static final Map<Class<?>, Integer> LAST_ID = new HashMap<>();

    private final Entity entity;
    private final Map<Integer, Item<?>> items = new TreeMap<>();

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> cls, EntityDataSerializer<T> serializer) {
        int id = lastId(cls) + 1;
        LAST_ID.put(cls, id);
        return new EntityDataAccessor<>(id, serializer);
    }

    private static int lastId(Class<?> cls) {
        if (LAST_ID.containsKey(cls)) return LAST_ID.get(cls);
        return cls == Object.class ? -1 : lastId(cls.getSuperclass());
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (items.containsKey(key.m_135015_())) throw new IllegalArgumentException("Duplicate id value for " + key.m_135015_() + "!");
        items.put(key.m_135015_(), new Item<>(key, value));
    }

    @SuppressWarnings("unchecked")
    private <T> Item<T> item(EntityDataAccessor<T> key) {
        Item<?> item = items.get(key.m_135015_());
        if (item == null) throw new IllegalArgumentException("Unknown data id " + key.m_135015_() + " for " + entity);
        return (Item<T>) item;
    }

    public <T> T m_135370_(EntityDataAccessor<T> key) {
        return item(key).value;
    }

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        Item<T> item = item(key);
        if (!Objects.equals(item.value, value)) {
            item.value = key.getSerializer().copy(value);
            item.dirty = true;
            entity.m_7350_(key);
        }
    }

    /** Host side: takes the values changed since the last call and clears their dirty marks. */
    public List<Item<?>> packDirty() {
        List<Item<?>> dirty = new ArrayList<>();
        for (Item<?> item : items.values()) {
            if (item.dirty) {
                item.dirty = false;
                dirty.add(new Item<>(item));
            }
        }
        return dirty;
    }

    /** Host side, on the client copy: takes the server's changed values, each reported through m_7350_. */
    public void assignValues(List<Item<?>> values) {
        for (Item<?> value : values) assign(value);
    }

    private <T> void assign(Item<T> value) {
        Item<T> item = item(value.accessor);
        item.value = value.value;
        entity.m_7350_(value.accessor);
    }

    public static final class Item<T> {
        final EntityDataAccessor<T> accessor;
        T value;
        boolean dirty;

        Item(EntityDataAccessor<T> accessor, T value) {
            this.accessor = accessor;
            this.value = value;
        }

        Item(Item<T> other) {
            this(other.accessor, other.value);
        }
    }
}
