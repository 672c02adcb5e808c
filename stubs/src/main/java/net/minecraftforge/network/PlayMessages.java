// Stand-in for net.minecraftforge.network.PlayMessages (Forge 47): the spawn message a client copy is built from.
package net.minecraftforge.network;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class PlayMessages {
    public static class SpawnEntity {
        public final EntityType<?> type;
        public final int entityId;

        public SpawnEntity(Entity entity) {
            this.type = entity.m_6095_();
            this.entityId = entity.m_19879_();
        }
    }
}
