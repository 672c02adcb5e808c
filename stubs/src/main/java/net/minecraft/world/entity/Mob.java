// Stand-in for net.minecraft.world.entity.Mob (Minecraft 1.20.1): goals, target, move/look/body controls, navigation,
// melee, equipment and the leash (saved under "Leash" and restored once its holder is loaded).
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.decoration.LeashFenceKnotEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    private static final EntityDataAccessor<Byte> DATA_MOB_FLAGS_ID = SynchedEntityData.m_135353_(Mob.class, EntityDataSerializers.f_135027_);
    private static final int AGGRESSIVE_FLAG = 4;

    protected final GoalSelector f_21345_ = new GoalSelector();
    protected final GoalSelector f_21346_ = new GoalSelector();
    protected LookControl f_21365_;
    protected MoveControl f_21342_;
    protected int f_21364_;
    private final BodyRotationControl bodyRotationControl;
    private final PathNavigation navigation;
    @Nullable
    private LivingEntity target;
    @Nullable
    private Entity leashHolder;
    @Nullable
    private CompoundTag leashInfoTag;
    private BlockPos restrictCenter = new BlockPos(0, 0, 0);
    private float restrictRadius = -1;
    private boolean noAi;
    private boolean persistenceRequired;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21365_ = new LookControl(this);
        this.f_21342_ = new MoveControl(this);
        this.bodyRotationControl = this.m_7560_();
        this.navigation = new PathNavigation(this);
        if (!level.m_5776_()) this.m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0).m_22266_(Attributes.f_22282_);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        f_19804_.m_135372_(DATA_MOB_FLAGS_ID, (byte) 0);
    }

    protected void m_8099_() {
    }

    protected BodyRotationControl m_7560_() {
        return new BodyRotationControl(this);
    }

    public LookControl m_21563_() {
        return f_21365_;
    }

    public MoveControl m_21566_() {
        return f_21342_;
    }

    public PathNavigation m_21573_() {
        return navigation;
    }

    @Nullable
    public LivingEntity m_5448_() {
        return target;
    }

    public void m_6710_(@Nullable LivingEntity target) {
        this.target = target;
    }

    public boolean m_5912_() {
        return (f_19804_.m_135370_(DATA_MOB_FLAGS_ID) & AGGRESSIVE_FLAG) != 0;
    }

    public void m_21561_(boolean aggressive) {
        byte flags = f_19804_.m_135370_(DATA_MOB_FLAGS_ID);
        f_19804_.m_135381_(DATA_MOB_FLAGS_ID, (byte) (aggressive ? flags | AGGRESSIVE_FLAG : flags & ~AGGRESSIVE_FLAG));
    }

    public void m_21557_(boolean noAi) {
        this.noAi = noAi;
    }

    public void m_21530_() {
        this.persistenceRequired = true;
    }

    public boolean m_21526_() {
        return false;
    }

    @Override
    public void m_7910_(float speed) {
        super.m_7910_(speed);
        this.f_20902_ = speed;
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason,
            @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        // Unlike Minecraft, this stub returns the data untouched. Minecraft also adds a random
        // follow-range bonus and makes about one mob in twenty left-handed.
        return spawnData;
    }

    /** Hits with the attack damage attribute and pushes by the attack knockback along the body facing. */
    public boolean m_7327_(Entity target) {
        boolean hurt = target.m_6469_(m_269291_().m_269333_(this), (float) m_21133_(Attributes.f_22281_));
        double knockback = m_21133_(Attributes.f_22282_);
        if (hurt && knockback > 0 && target instanceof LivingEntity living) {
            float yaw = m_146908_() * Mth.f_144833_;
            // Minecraft adds enchantment damage, knockback and fire aspect bonuses here, and after
            // knocking back a target it slows the attacker's own horizontal speed to 60%. This
            // stub does neither.
            living.m_147240_(knockback * 0.5, Mth.m_14031_(yaw), -Mth.m_14089_(yaw));
        }
        return hurt;
    }

    @Nullable
    protected SoundEvent m_7515_() {
        return null;
    }

    // ---- ticking ----

    /** A living mob makes its ambient sound about once every six seconds. */
    @Override
    public void m_6075_() {
        super.m_6075_();
        // Minecraft instead keeps a counter that is reset to minus the ambient interval (80 ticks
        // by default) after each sound, so the chance of a sound grows every tick.
        if (!m_9236_().m_5776_() && m_6084_() && f_19796_.m_188503_(120) == 0) {
            SoundEvent ambient = m_7515_();
            if (ambient != null) m_5496_(ambient, 1.0F, m_6100_());
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().m_5776_()) {
            m_6119_();
            bodyRotationControl.m_8121_();
        }
    }

    @Override
    protected void serverAiStep() {
        if (noAi) return;
        f_21346_.tick();
        f_21345_.tick();
        navigation.tick();
        m_8024_();
        f_21342_.m_8128_();
        f_21365_.m_8128_();
    }

    protected void m_8024_() {
    }

    // ---- leash and restriction ----

    @Nullable
    public Entity m_21524_() {
        return leashHolder;
    }

    public boolean m_21523_() {
        return leashHolder != null;
    }

    public void m_21463_(Entity holder, boolean broadcastPacket) {
        // This stub ignores broadcastPacket. Minecraft sends an entity-link packet and makes a
        // riding mob dismount.
        this.leashHolder = holder;
        this.leashInfoTag = null;
    }

    public void m_21455_(boolean broadcastPacket, boolean dropLeash) {
        // This stub ignores both flags. Minecraft drops a lead item when dropLeash is set and
        // sends the unlink packet.
        this.leashHolder = null;
        this.leashInfoTag = null;
    }

    public boolean m_6573_(Player player) {
        // Minecraft also refuses hostile mobs; this stub only checks for an existing leash.
        return !m_21523_();
    }

    /** Restores a saved leash once its holder is loaded, and lets go of a holder that is gone. */
    protected void m_6119_() {
        if (leashInfoTag != null && m_9236_() instanceof ServerLevel server) {
            // This stub retries every tick for as long as the holder is missing. Minecraft gives
            // up after the mob's first 100 ticks and drops a lead instead.
            if (leashInfoTag.m_128403_("UUID")) {
                Entity holder = server.m_8791_(leashInfoTag.m_128342_("UUID"));
                if (holder != null) m_21463_(holder, true);
            } else {
                m_21463_(LeashFenceKnotEntity.m_31844_(server, new BlockPos(leashInfoTag.m_128451_("X"), leashInfoTag.m_128451_("Y"), leashInfoTag.m_128451_("Z"))), true);
            }
        }
        if (leashHolder != null && !leashHolder.m_6084_()) m_21455_(true, true);
    }

    public void m_21446_(BlockPos center, int radius) {
        this.restrictCenter = center;
        this.restrictRadius = radius;
    }

    public void m_147271_() {
        this.restrictRadius = -1;
    }

    public boolean m_21444_(BlockPos pos) {
        return restrictRadius == -1 || distanceSqr(restrictCenter, pos) < restrictRadius * restrictRadius;
    }

    private static double distanceSqr(BlockPos a, BlockPos b) {
        double dx = a.m_123341_() - b.m_123341_();
        double dy = a.m_123342_() - b.m_123342_();
        double dz = a.m_123343_() - b.m_123343_();
        return dx * dx + dy * dy + dz * dz;
    }

    // ---- saving ----

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("PersistenceRequired", persistenceRequired);
        tag.m_128379_("NoAI", noAi);
        if (leashHolder instanceof LeashFenceKnotEntity knot) {
            CompoundTag leash = new CompoundTag();
            leash.m_128405_("X", knot.m_20183_().m_123341_());
            leash.m_128405_("Y", knot.m_20183_().m_123342_());
            leash.m_128405_("Z", knot.m_20183_().m_123343_());
            tag.m_128365_("Leash", leash);
        } else if (leashHolder != null) {
            CompoundTag leash = new CompoundTag();
            leash.m_128362_("UUID", leashHolder.m_20148_());
            tag.m_128365_("Leash", leash);
        }
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        persistenceRequired = tag.m_128471_("PersistenceRequired");
        noAi = tag.m_128471_("NoAI");
        if (tag.m_128425_("Leash", 10)) leashInfoTag = tag.m_128469_("Leash");
    }
}
