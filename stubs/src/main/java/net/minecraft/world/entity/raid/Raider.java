// Stand-in for net.minecraft.world.entity.raid.Raider (Minecraft 1.20.1): a raid mob; raiders count each other as allies.
package net.minecraft.world.entity.raid;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public abstract class Raider extends Monster {
    protected Raider(EntityType<? extends Raider> type, Level level) {
        super(type, level);
    }

    public abstract void m_7895_(int wave, boolean unused);

    public abstract SoundEvent m_7930_();

    @Override
    public boolean m_7307_(Entity other) {
        return super.m_7307_(other) || other instanceof Raider;
    }
}
