// Stand-in for net.minecraft.sounds.SoundEvents (Minecraft 1.20.1): the vanilla sounds the mod and the stand-in play.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundEvents {
    public static final SoundEvent f_271165_ = register("intentionally_empty");
    public static final SoundEvent f_11687_ = register("entity.arrow.shoot");
    public static final SoundEvent f_12617_ = register("entity.wolf.ambient");
    public static final SoundEvent f_12618_ = register("entity.wolf.death");
    public static final SoundEvent f_12621_ = register("entity.wolf.hurt");
    public static final SoundEvent f_12317_ = register("entity.player.attack.sweep");
    public static final SoundEvent f_12346_ = register("item.shield.block");
    public static final SoundEvent GENERIC_HURT = register("entity.generic.hurt");
    public static final SoundEvent GENERIC_EXPLODE = register("entity.generic.explode");

    private static SoundEvent register(String name) {
        return ForgeRegistries.SOUND_EVENTS.registerVanilla(name, SoundEvent.m_262824_(new ResourceLocation(name)));
    }
}
