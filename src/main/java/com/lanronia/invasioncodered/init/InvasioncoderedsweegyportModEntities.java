/*
 * Declares the mod's entity types on a deferred register and supplies the attributes of its four
 * mobs when the attribute creation event fires. Each static field builds its type through
 * register, which defers the build until the registry is filled, so get() on a field only works
 * after registration. The four monsters use their own constructors as client factories. The three
 * slash types share one class, and the fireball has its own packet constructor.
 */
package com.lanronia.invasioncodered.init;

import com.lanronia.invasioncodered.InvasioncoderedsweegyportMod;
import com.lanronia.invasioncodered.entity.cuccita.CuccitaEntity;
import com.lanronia.invasioncodered.entity.gashslit.GashslitEntity;
import com.lanronia.invasioncodered.entity.projectile.DamageConfigurableSmallFireball;
import com.lanronia.invasioncodered.entity.projectile.GashSlitSlashProjectileEntity;
import com.lanronia.invasioncodered.entity.ravager_hunter.RavagerHunterEntity;
import com.lanronia.invasioncodered.entity.stonecutterman.StoneCutterManEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The attribute creation event is posted on the mod bus, so this annotation is what connects
 * registerAttributes to it.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class InvasioncoderedsweegyportModEntities {
	/**
	 * Keyed by the mod id, so each name below becomes an id in the mod's namespace.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, InvasioncoderedsweegyportMod.MODID);
	/**
	 * StoneCutterManEntity::new resolves to a different constructor for the factory and for the
	 * client factory; the size is width then height, 1.2 by 3.0.
	 */
	public static final RegistryObject<EntityType<StoneCutterManEntity>> STONE_CUTTER_MAN = register("stone_cutter_man",
			EntityType.Builder.<StoneCutterManEntity>m_20704_(StoneCutterManEntity::new, MobCategory.MONSTER).setCustomClientFactory(StoneCutterManEntity::new).m_20699_(1.2F, 3.0F));
	public static final RegistryObject<EntityType<RavagerHunterEntity>> RAVAGER_HUNTER = register("ravager_hunter",
			EntityType.Builder.<RavagerHunterEntity>m_20704_(RavagerHunterEntity::new, MobCategory.MONSTER).setCustomClientFactory(RavagerHunterEntity::new).m_20699_(0.6F, 1.95F));
	public static final RegistryObject<EntityType<CuccitaEntity>> CUCCITA = register("cuccita",
			EntityType.Builder.<CuccitaEntity>m_20704_(CuccitaEntity::new, MobCategory.MONSTER).setCustomClientFactory(CuccitaEntity::new).m_20699_(0.8F, 0.9F));
	public static final RegistryObject<EntityType<GashslitEntity>> GASHSLIT = register("gashslit",
			EntityType.Builder.<GashslitEntity>m_20704_(GashslitEntity::new, MobCategory.MONSTER).setCustomClientFactory(GashslitEntity::new).m_20699_(1.0F, 2.9F));
	// The three slashes share one class, so each client factory names its own type.
	public static final RegistryObject<EntityType<GashSlitSlashProjectileEntity>> GASH_SLIT_SLASH_PROJECTILE = register("gash_slit_slash_projectile",
			EntityType.Builder.<GashSlitSlashProjectileEntity>m_20704_(GashSlitSlashProjectileEntity::new, MobCategory.MISC)
					.setCustomClientFactory((packet, level) -> new GashSlitSlashProjectileEntity(InvasioncoderedsweegyportModEntities.GASH_SLIT_SLASH_PROJECTILE.get(), level)).m_20699_(1.5F, 0.5F));
	/**
	 * This type is twice the plain slash in width and height, 3.0 by 1.0 against 1.5 by 0.5. The
	 * lambda reads the field it initialises, which works because it only runs when a client spawns
	 * the entity, after the field is set.
	 */
	public static final RegistryObject<EntityType<GashSlitSlashProjectileEntity>> GASHSLIT_SLASH_BIG_PROJECTILE = register("gashslit_slash_big_projectile",
			EntityType.Builder.<GashSlitSlashProjectileEntity>m_20704_(GashSlitSlashProjectileEntity::new, MobCategory.MISC)
					.setCustomClientFactory((packet, level) -> new GashSlitSlashProjectileEntity(InvasioncoderedsweegyportModEntities.GASHSLIT_SLASH_BIG_PROJECTILE.get(), level)).m_20699_(3.0F, 1.0F));
	/**
	 * This type uses the same class as the two slashes, but with a square 2.0 by 2.0 box.
	 */
	public static final RegistryObject<EntityType<GashSlitSlashProjectileEntity>> GASHSLIT_DRAGON = register("gashslit_dragon",
			EntityType.Builder.<GashSlitSlashProjectileEntity>m_20704_(GashSlitSlashProjectileEntity::new, MobCategory.MISC)
					.setCustomClientFactory((packet, level) -> new GashSlitSlashProjectileEntity(InvasioncoderedsweegyportModEntities.GASHSLIT_DRAGON.get(), level)).m_20699_(2.0F, 2.0F));
	/**
	 * Its client factory is the packet constructor, which looks this type up itself.
	 */
	public static final RegistryObject<EntityType<DamageConfigurableSmallFireball>> DAMAGE_CONFIGURABLE_SMALL_FIREBALL = register("damage_configurable_small_fireball",
			EntityType.Builder.<DamageConfigurableSmallFireball>m_20704_(DamageConfigurableSmallFireball::new, MobCategory.MISC).setCustomClientFactory(DamageConfigurableSmallFireball::new).m_20699_(0.3125F, 0.3125F));

	/**
	 * The builder is captured and built lazily inside the supplier, using the name as its id, when
	 * the registry asks for it.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String name, EntityType.Builder<T> builder) {
		return REGISTRY.register(name, () -> builder.m_20712_(name));
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		event.put(STONE_CUTTER_MAN.get(), StoneCutterManEntity.createAttributes().m_22265_());
		event.put(RAVAGER_HUNTER.get(), RavagerHunterEntity.createAttributes().m_22265_());
		event.put(CUCCITA.get(), CuccitaEntity.createAttributes().m_22265_());
		event.put(GASHSLIT.get(), GashslitEntity.createAttributes().m_22265_());
	}
}
