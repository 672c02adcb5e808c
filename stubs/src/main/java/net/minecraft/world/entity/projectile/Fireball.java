// Stand-in for net.minecraft.world.entity.projectile.Fireball (Minecraft 1.20.1): a hurting projectile shown as a fire charge.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public abstract class Fireball extends AbstractHurtingProjectile implements ItemSupplier {
    protected Fireball(EntityType<? extends Fireball> type, Level level) {
        super(type, level);
    }

    @Override
    public ItemStack m_7846_() {
        return new ItemStack(Items.f_42613_);
    }
}
