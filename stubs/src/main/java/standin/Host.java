// Stand-in host (not Minecraft): loads the mod as Forge would, and runs a server level and a client level side by side.
// Each new server entity gets a client copy built through its type's client factory; each tick the copies get the
// server's position, rotation, changed synced data and changed equipment, and then tick themselves. Client copies are
// drawn with the renderers the mod registered, into a frame that counts what each texture gets.
package standin;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Stream;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class Host {
    /** Mod id to its mod event bus, filled once by boot. */
    private static final Map<String, IEventBus> MOD_BUSES = new LinkedHashMap<>();
    public static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new LinkedHashMap<>();
    public static final Map<String, EntityRenderer<? extends Player>> SKINS = new LinkedHashMap<>();
    public static EntityRendererProvider.Context context;

    public final ServerLevel server = new ServerLevel();
    public final Level client = new Level(true);
    private final Map<Entity, Entity> copies = new IdentityHashMap<>();

    public Host() {
        boot();
    }

    /**
     * Loads every mod on the classpath once: finds each @Mod class next to a META-INF/mods.toml, builds it with its own
     * mod bus, registers the @Mod.EventBusSubscriber classes on their buses, then fires the registry and attribute events.
     */
    public static synchronized void boot() {
        if (!MOD_BUSES.isEmpty()) return;
        // The vanilla entries register themselves as their classes load.
        List.of(SoundEvents.f_271165_, ParticleTypes.f_123777_, EntityType.f_20532_);
        List<Class<?>> classes = modClasses();
        for (Class<?> cls : classes) {
            Mod mod = cls.getAnnotation(Mod.class);
            if (mod == null) continue;
            IEventBus bus = new EventBus();
            MOD_BUSES.put(mod.value(), bus);
            FMLJavaModLoadingContext.setCurrent(new FMLJavaModLoadingContext(bus));
            ModLoadingContext.get().setActiveModId(mod.value());
            try {
                cls.getConstructor().newInstance();
            } catch (InvocationTargetException e) {
                throw new IllegalStateException("Mod " + mod.value() + " failed to construct", e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        for (Class<?> cls : classes) {
            Mod.EventBusSubscriber subscriber = cls.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber == null) continue;
            if (subscriber.bus() == Mod.EventBusSubscriber.Bus.FORGE) {
                MinecraftForge.EVENT_BUS.register(cls);
            } else {
                String modid = subscriber.modid().isEmpty() ? MOD_BUSES.keySet().iterator().next() : subscriber.modid();
                MOD_BUSES.get(modid).register(cls);
            }
        }
        for (IEventBus bus : MOD_BUSES.values()) {
            for (ForgeRegistry<?> registry : ForgeRegistries.all()) bus.post(new RegisterEvent(registry));
            bus.post(new EntityAttributeCreationEvent(DefaultAttributes.suppliers()));
        }
        bootClient();
    }

    /** Bakes the model layers, builds the renderers and the two player skins, then lets the mods add layers. */
    private static void bootClient() {
        Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new LinkedHashMap<>();
        Map<EntityType<?>, EntityRendererProvider<?>> providers = new LinkedHashMap<>();
        for (IEventBus bus : MOD_BUSES.values()) {
            bus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
            bus.post(new EntityRenderersEvent.RegisterRenderers(providers));
        }
        Map<ModelLayerLocation, LayerDefinition> baked = new LinkedHashMap<>();
        layers.forEach((location, definition) -> baked.put(location, definition.get()));
        context = new EntityRendererProvider.Context(new EntityModelSet(baked), new ItemInHandRenderer());
        providers.forEach((type, provider) -> RENDERERS.put(type, provider.m_174009_(context)));
        SKINS.put("default", new PlayerRenderer(context, false));
        SKINS.put("slim", new PlayerRenderer(context, true));
        for (IEventBus bus : MOD_BUSES.values()) bus.post(new EntityRenderersEvent.AddLayers(RENDERERS, SKINS, context));
    }

    /** Counts the vertices drawn with each render type; each cube gives eight. */
    public static final class Frame implements MultiBufferSource {
        public final Map<RenderType, Integer> vertices = new LinkedHashMap<>();

        @Override
        public VertexConsumer m_6299_(RenderType renderType) {
            vertices.putIfAbsent(renderType, 0);
            return (x, y, z) -> vertices.merge(renderType, 1, Integer::sum);
        }

        public int cubes() {
            return vertices.values().stream().mapToInt(Integer::intValue).sum() / 8;
        }

        public boolean drew(String texture) {
            return vertices.keySet().stream().anyMatch(type -> type.texture().toString().equals(texture));
        }
    }

    /** Draws a client entity once with its type's renderer, as a frame between two ticks would. */
    @SuppressWarnings("unchecked")
    public static <T extends Entity> Frame render(T entity, float partialTicks) {
        EntityRenderer<T> renderer = (EntityRenderer<T>) RENDERERS.get(entity.m_6095_());
        if (renderer == null) throw new IllegalStateException("No renderer for " + entity.m_6095_());
        Frame frame = new Frame();
        renderer.m_7392_(entity, entity.m_146908_(), partialTicks, new PoseStack(), frame, 0xF000F0);
        return frame;
    }

    /** Every class under a classpath folder that holds META-INF/mods.toml, loaded without running its static code. */
    private static List<Class<?>> modClasses() {
        List<Class<?>> classes = new ArrayList<>();
        ClassLoader loader = Host.class.getClassLoader();
        try {
            for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                Path root = Path.of(toml.toURI()).getParent().getParent();
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                        String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                        classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return classes;
    }

    /** Creates the entity by id where the summon command would, running its spawn setup if it is a mob. */
    public Entity summon(String id, double x, double y, double z) {
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(id));
        Entity entity = type == null ? null : type.m_20615_(server);
        if (entity == null) throw new IllegalArgumentException("No entity can be summoned as " + id);
        entity.m_7678_(x, y, z, 0.0F, 0.0F);
        if (entity instanceof Mob mob) mob.m_6518_(server, server.m_6436_(entity.m_20183_()), MobSpawnType.COMMAND, null, null);
        server.m_7967_(entity);
        return entity;
    }

    public ServerPlayer addPlayer(double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(server);
        player.m_7678_(x, y, z, 180.0F, 0.0F);
        server.m_7967_(player);
        return player;
    }

    /** The client copy of a server entity, once it has been mirrored. */
    public Entity clientCopy(Entity serverEntity) {
        return copies.get(serverEntity);
    }

    public void tick() {
        server.tick();
        mirror();
        client.tick();
    }

    private void mirror() {
        for (Entity entity : server.getEntities()) {
            Entity copy = copies.computeIfAbsent(entity, this::spawnCopy);
            if (copy == null) continue;
            copy.m_20088_().assignValues(entity.m_20088_().packDirty());
            copy.lerpTo(entity.m_20182_(), entity.m_146908_(), entity.m_146909_());
            if (entity instanceof LivingEntity living && copy instanceof LivingEntity livingCopy) {
                livingCopy.f_20883_ = living.f_20883_;
                livingCopy.f_20885_ = living.f_20885_;
                if (living.f_20911_ && !livingCopy.f_20911_) livingCopy.m_6674_(InteractionHand.MAIN_HAND);
                for (EquipmentSlot slot : EquipmentSlot.values())
                    if (livingCopy.m_6844_(slot) != living.m_6844_(slot)) livingCopy.m_8061_(slot, living.m_6844_(slot));
            }
        }
        copies.entrySet().removeIf(e -> {
            if (!e.getKey().m_213877_()) return false;
            if (e.getValue() != null) e.getValue().m_146870_();
            return true;
        });
    }

    private Entity spawnCopy(Entity entity) {
        Entity copy = entity.m_6095_().customClientSpawn(new PlayMessages.SpawnEntity(entity), client);
        if (copy == null) return null;
        copy.m_20234_(entity.m_19879_());
        copy.m_20084_(entity.m_20148_());
        copy.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity.m_146908_(), entity.m_146909_());
        client.m_7967_(copy);
        return copy;
    }
}
