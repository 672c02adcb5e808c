// Stand-in for net.minecraft.world.entity.animal.IronGolem (Minecraft 1.20.1): named as a target class only.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public abstract class IronGolem extends PathfinderMob {
    protected IronGolem(EntityType<? extends IronGolem> type, Level level) {
        super(type, level);
    }
}
