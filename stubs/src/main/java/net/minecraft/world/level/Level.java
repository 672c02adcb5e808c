// Stand-in for net.minecraft.world.level.Level (Minecraft 1.20.1): a plain world. Blocks are solid stone below y = 0 and
// air above unless set; entities tick in the order they were added; sounds, explosions and broken blocks are recorded
// rather than played. The client level (isClientSide) only holds the copies the host mirrors into it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Level implements LevelAccessor {
    public record Sound(SoundEvent sound, Vec3 position, float volume, float pitch) {
    }

    public record BrokenBlock(BlockPos pos, BlockState state, @Nullable Entity breaker) {
    }

    public final List<Sound> sounds = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    public final List<BrokenBlock> brokenBlocks = new ArrayList<>();

    private final boolean clientSide;
    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final GameRules gameRules = new GameRules();
    private final RandomSource random = RandomSource.m_216327_();
    private final DamageSources damageSources = new DamageSources();

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    @Override
    public boolean m_5776_() {
        return clientSide;
    }

    public GameRules m_46469_() {
        return gameRules;
    }

    public RandomSource m_213780_() {
        return random;
    }

    public DamageSources m_269111_() {
        return damageSources;
    }

    @Override
    public DifficultyInstance m_6436_(BlockPos pos) {
        // A fresh default each call, where the game derives it from the world time, moon and the
        // chunk's inhabited time.
        return new DifficultyInstance();
    }

    // ---- entities ----

    public List<Entity> getEntities() {
        return List.copyOf(entities);
    }

    @Override
    public boolean m_7967_(Entity entity) {
        // Rejects only the same object; the game's server level refuses an entity whose UUID is
        // already in use.
        if (entities.contains(entity) || entity.m_213877_()) return false;
        entities.add(entity);
        onAdded(entity);
        return true;
    }

    protected void onAdded(Entity entity) {
    }

    protected void onRemoved(Entity entity) {
    }

    @Override
    public <T extends Entity> List<T> m_6443_(Class<T> entityClass, AABB area, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (!entity.m_213877_() && entityClass.isInstance(entity) && entity.m_20191_().m_82381_(area) && filter.test(entityClass.cast(entity)))
                found.add(entityClass.cast(entity));
        }
        return found;
    }

    /** The nearest living entity whose box, grown by inflate, the segment passes through. */
    @Nullable
    public Entity firstEntityOnPath(Entity mover, Vec3 from, Vec3 to, double inflate, Predicate<Entity> filter) {
        Entity nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (LivingEntity candidate : m_6443_(LivingEntity.class, new AABB(from, to).m_82400_(inflate + 2), e -> e != mover && filter.test(e))) {
            Optional<Vec3> hit = candidate.m_20191_().m_82400_(inflate).m_82371_(from, to);
            if (hit.isPresent() && hit.get().m_82557_(from) < nearestDistance) {
                nearest = candidate;
                nearestDistance = hit.get().m_82557_(from);
            }
        }
        return nearest;
    }

    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.m_213877_()) entity.m_8119_();
        }
        for (Entity entity : List.copyOf(entities)) {
            if (entity.m_213877_()) {
                entities.remove(entity);
                onRemoved(entity);
            }
        }
    }

    // ---- blocks ----

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos);
        if (state != null) return state;
        return (pos.m_123342_() < 0 ? Blocks.STONE : Blocks.AIR).m_49966_();
    }

    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored and every call succeeds, with no height limit or neighbour updates as
        // in the game.
        blocks.put(pos, state);
        return true;
    }

    @Override
    public boolean m_46953_(BlockPos pos, boolean dropBlock, @Nullable Entity entity) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        // dropBlock is ignored and no break particles or sound are sent, both of which the game
        // does.
        m_7731_(pos, Blocks.AIR.m_49966_(), 3);
        brokenBlocks.add(new BrokenBlock(pos, state, entity));
        return true;
    }

    @Override
    public boolean m_46805_(BlockPos pos) {
        // Every position counts as loaded, unlike the game, which checks the chunk.
        return true;
    }

    private boolean solid(int x, int y, int z) {
        return !m_8055_(new BlockPos(x, y, z)).m_60795_();
    }

    /**
     * How far the box can move along the axis (0 = x, 1 = y, 2 = z) before a solid cell stops it, up to delta.
     */
    public double collideAxis(AABB box, int axis, double delta) {
        if (delta == 0) return 0;
        double[] min = {box.f_82288_, box.f_82289_, box.f_82290_};
        double[] max = {box.f_82291_, box.f_82292_, box.f_82293_};
        int[] from = new int[3];
        int[] to = new int[3];
        for (int a = 0; a < 3; a++) {
            double low = a == axis ? min[a] + Math.min(0, delta) : min[a];
            double high = a == axis ? max[a] + Math.max(0, delta) : max[a];
            from[a] = Mth.m_14107_(low + 1.0E-7);
            to[a] = Mth.m_14107_(high - 1.0E-7);
        }
        for (int x = from[0]; x <= to[0]; x++) {
            for (int y = from[1]; y <= to[1]; y++) {
                for (int z = from[2]; z <= to[2]; z++) {
                    if (!solid(x, y, z)) continue;
                    double cellMin = axis == 0 ? x : axis == 1 ? y : z;
                    if (delta > 0 && cellMin >= max[axis] - 1.0E-7) delta = Math.min(delta, cellMin - max[axis]);
                    else if (delta < 0 && cellMin + 1 <= min[axis] + 1.0E-7) delta = Math.max(delta, cellMin + 1 - min[axis]);
                }
            }
        }
        return delta;
    }

    @Override
    public BlockHitResult m_45547_(ClipContext context) {
        return clipBlocks(context.getFrom(), context.getTo());
    }

    /** Samples the segment every tenth of a block; the first solid cell met gives the exact point it is entered. */
    public BlockHitResult clipBlocks(Vec3 from, Vec3 to) {
        Vec3 delta = to.m_82546_(from);
        int steps = (int) Math.ceil(delta.m_82553_() / 0.1) + 1;
        for (int i = 0; i <= steps; i++) {
            Vec3 point = from.m_82549_(delta.m_82490_((double) i / steps));
            BlockPos cell = BlockPos.m_274561_(point.f_82479_, point.f_82480_, point.f_82481_);
            if (solid(cell.m_123341_(), cell.m_123342_(), cell.m_123343_())) {
                AABB cube = new AABB(cell.m_123341_(), cell.m_123342_(), cell.m_123343_(), cell.m_123341_() + 1, cell.m_123342_() + 1, cell.m_123343_() + 1);
                return new BlockHitResult(cube.m_82371_(from, to).orElse(point), cell, false);
            }
        }
        return new BlockHitResult(to, BlockPos.m_274561_(to.f_82479_, to.f_82480_, to.f_82481_), true);
    }

    public boolean isClear(Vec3 from, Vec3 to) {
        return clipBlocks(from, to).m_6662_() == HitResult.Type.MISS;
    }

    // ---- sounds and explosions ----

    @Override
    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    public void playSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // The player is ignored; in the game that player does not hear the sound sent.
        sounds.add(new Sound(sound, new Vec3(x, y, z), volume, pitch));
    }

    /**
     * Hurts and pushes every living entity within twice the radius, more the nearer it is; blocks are left standing.
     */
    public Explosion m_254849_(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        // interaction is ignored; in the game every kind but NONE can break blocks, MOB only with
        // mobGriefing on.
        Vec3 center = new Vec3(x, y, z);
        Explosion explosion = new Explosion(source, center, radius);
        explosions.add(explosion);
        playSound(null, x, y, z, SoundEvents.GENERIC_EXPLODE, SoundSource.MASTER, 4.0F, 1.0F);
        double reach = radius * 2.0;
        for (LivingEntity entity : m_6443_(LivingEntity.class, new AABB(center, center).m_82400_(reach), e -> true)) {
            double closeness = 1.0 - entity.m_20182_().m_82554_(center) / reach;
            if (closeness <= 0) continue;
            // Damage here ignores blocks between the blast and the entity, which the game uses to
            // reduce it.
            entity.m_6469_(damageSources.explosion(source), (float) (closeness * radius * 7.0 + 1.0));
            Vec3 push = entity.m_20182_().m_82546_(center).m_82541_().m_82490_(closeness);
            // Push is not reduced by blast protection as it is in the game.
            entity.m_5997_(push.f_82479_, push.f_82480_, push.f_82481_);
        }
        return explosion;
    }

    public enum ExplosionInteraction {
        NONE, BLOCK, MOB, TNT
    }
}
