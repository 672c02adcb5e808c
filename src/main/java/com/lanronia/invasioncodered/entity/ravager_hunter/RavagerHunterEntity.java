/*
 * Defines a raider mob that switches between two combat modes. While its action state is 0 it
 * checks its target every 32 counter steps and picks state 4 with the axe when close, or state 3
 * with an enchanted bow otherwise. While the state is nonzero it runs the command mapped to that
 * state. The state and an in-action flag live in synced entity data, so the client reads them to
 * drive arm and leg amplitudes and a fading animation controller. It spawns a leashed ally
 * companion, and on death with a living target it is replaced by a successor mob.
 */
package com.lanronia.invasioncodered.entity.ravager_hunter;

import com.lanronia.invasioncodered.config.InvasionCodeRedConfig;
import com.lanronia.invasioncodered.entity.ai.DoNothingGoal;
import com.lanronia.invasioncodered.entity.ai.actions.ActionCommand;
import com.lanronia.invasioncodered.entity.cuccita.CuccitaEntity;
import com.lanronia.invasioncodered.entity.ravager_hunter.actions.RavagerHunterActions;
import com.lanronia.invasioncodered.entity.ravager_hunter.actions.RavagerHunterPursuitGoal;
import com.lanronia.invasioncodered.entity.stonecutterman.StoneCutterManEntity;
import com.lanronia.invasioncodered.init.InvasioncoderedsweegyportModEntities;
import com.lanronia.invasioncodered.init.InvasioncoderedsweegyportModSounds;
import com.lanronia.invasioncodered.interfaces.IActionStateMob;
import com.lanronia.invasioncodered.interfaces.IUsingSimpleFadingAnims;
import com.lanronia.invasioncodered.interfaces.SimpleFadingOutAnimation;
import com.lanronia.invasioncodered.util.EntityUtil;
import com.lanronia.invasioncodered.util.animation.EntityModelCache;
import com.lanronia.invasioncodered.util.animation.SimpleFadingAnimationController;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraftforge.network.PlayMessages;

public class RavagerHunterEntity extends Raider implements IActionStateMob, IUsingSimpleFadingAnims {
    /**
     * Selects the command to run and, on the client, the fading animation. 0 lets the server pick
     * a combat mode; 3 and 4 are set by that choice.
     */
    private static final EntityDataAccessor<Integer> DATA_ACTION_STATE = 
        SynchedEntityData.m_135353_(RavagerHunterEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Read by the custom look control: while true, that control's gating method returns false.
     */
    private static final EntityDataAccessor<Boolean> DATA_IN_ACTION = 
        SynchedEntityData.m_135353_(RavagerHunterEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Both are reset to 0 by every setActionState call, so a command can count from a fresh start
     * each time it is entered.
     */
    public int actionTicks;
    public int actionProgress;
    /**
     * Counted down once per server update while positive; nothing in this class sets it.
     */
    public int rangedCooldown;

    // Animation data
    public int armAnimAmpO = 0;
    /**
     * Client-only values stepped within 0..5; each pairs with an O field that holds the previous
     * update's value for the getters' partial-tick blend.
     */
    public int armAnimAmp = 0;
    public int legAnimAmpO = 0;
    public int legAnimAmp = 0;

    public int nextBlockDuration;
    public boolean blockAfterMelee;
    /**
     * Saved and loaded with the entity, so a reloaded mob does not spawn a second companion.
     */
    private boolean cuccitaSpawned;

    /**
     * Looked up from RavagerHunterActions.COMMAND_MAP on each state change; it stays null for
     * states the map has no entry for, and execution is then skipped.
     */
    private ActionCommand<RavagerHunterEntity> currentAction;
    private final SimpleFadingAnimationController simpleFade = new SimpleFadingAnimationController(5f, 5f);
    private final EntityModelCache animCache = new EntityModelCache();
    /**
     * Latches the death replacement so repeated death calls cannot spawn more than one successor.
     */
    private boolean transformedOnDeath;

    public RavagerHunterEntity(PlayMessages.SpawnEntity packet, Level world) {
        this(InvasioncoderedsweegyportModEntities.RAVAGER_HUNTER.get(), world);
    }

    public RavagerHunterEntity(EntityType<RavagerHunterEntity> type, Level level) {
        super(type, level);
        f_21364_ = 10;
        // Starts with the same item that equipAxe sets, so a new mob begins in melee gear.
        m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42386_));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
            .m_22268_(Attributes.f_22276_, 230.0)
            .m_22268_(Attributes.f_22279_, 0.25)
            .m_22268_(Attributes.f_22281_, 7.0)
            .m_22268_(Attributes.f_22277_, 100.0)
            .m_22268_(Attributes.f_22284_, 0.0)
            .m_22268_(Attributes.f_22278_, 0.0);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        f_19804_.m_135372_(DATA_ACTION_STATE, 0);
        f_19804_.m_135372_(DATA_IN_ACTION, false);
    }

    @Override
    protected void m_8099_() {
        // The anonymous subclass makes this gating method return false whenever the in-action flag
        // is set.
        f_21365_ = new LookControl(this) {
            @Override
            protected boolean m_8106_() {
                return !isInAction();
            }
        };

        // DoNothingGoal sits at priority 0, ahead of pursuit, floating and wandering.
        f_21345_.m_25352_(0, new DoNothingGoal<>(this));
        f_21345_.m_25352_(1, new RavagerHunterPursuitGoal(this));
        f_21345_.m_25352_(2, new FloatGoal(this));
        f_21345_.m_25352_(5, new RandomStrollGoal(this, 1.0));
        f_21345_.m_25352_(7, new RandomLookAroundGoal(this));

        f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, true));
        f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
    }

    @Override
    public boolean m_21526_() {
        return false;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // The client only advances animation values and returns. The server logic below runs only
        // while the second check passes.
        if (m_9236_().m_5776_()) {
            handleClientTick();
            return;
        }

        if (!m_6084_()) {
            return;
        }

        // Retries on counter value 1 and then every 16 steps (32 & 15 is 0, 33 & 15 is not) until
        // one spawn succeeds.
        if (!cuccitaSpawned && (f_19797_ == 1 || (f_19797_ & 15) == 0)) {
            spawnLeashedCuccita();
        }

        if (rangedCooldown > 0) {
            rangedCooldown--;
        }

        // A nonzero state runs its command every update. New modes are chosen only from state 0,
        // so a command must set the state back to 0 before the mob can switch weapons again.
        if (getActionState() != 0) {
            if (currentAction != null) {
                currentAction.execute(m_9236_(), this, m_20185_(), m_20186_(), m_20189_());
            }
        } else if ((f_19797_ & 31) == 0) {
            LivingEntity target = m_5448_();
            if (target != null && target.m_6084_()) {
                // The distance is measured only in the horizontal plane. Height is tested
                // separately in the following lines.
                double flatDist = new Vec2(
                    (float) (target.m_20185_() - m_20185_()), 
                    (float) (target.m_20189_() - m_20189_())
                ).m_165907_();
                double yDiff = target.m_20186_() - m_20186_();
                double minDist = (m_20205_() + target.m_20205_()) / 2.0F;

                // The height window runs from minus the target's height to plus this mob's height.
                // With both width values at 1.0, minDist is 1.0 and the horizontal limit is 1.0 +
                // 10.0 = 11.0.
                boolean isInMeleeRadius = yDiff < m_20206_() 
                    && yDiff > -target.m_20206_() 
                    && flatDist < minDist + m_20205_() * 10.0F;

                if (isInMeleeRadius) {
                    setActionState(4);
                    equipAxe();
                } else {
                    setActionState(3);
                    equipBow();
                }
            }
        }
    }

    private void spawnLeashedCuccita() {
        if (!(m_9236_() instanceof ServerLevel server)) {
            return;
        }

        CuccitaEntity cuccita = InvasioncoderedsweegyportModEntities.CUCCITA.get().m_20615_(server);
        if (cuccita == null) {
            return;
        }

        // Owner and position are set before the level add; the leash and the spawned flag only
        // follow a successful add, so a failed add is retried later.
        cuccita.setOwner(this);
        cuccita.m_7678_(m_20185_() + 1.0, m_20186_(), m_20189_() + 0.5, m_146908_(), 0.0F);
        if (server.m_7967_(cuccita)) {
            cuccita.m_21463_(this, true);
            cuccitaSpawned = true;
        }
    }

    private void handleClientTick() {
        simpleFade.tick();

        // Copying the current values first lets the getters blend from last update's amplitude to
        // this update's.
        armAnimAmpO = armAnimAmp;
        legAnimAmpO = legAnimAmp;

        // Each branch moves the values one step per update toward a limit. State 4 pulls the arm
        // value toward 2 from either side, so from 5 it reaches 2 in three updates and stays
        // there.
        switch (getActionState()) {
            case 0 -> {
                armAnimAmp = Math.min(armAnimAmp + 1, 5);
                legAnimAmp = Math.min(legAnimAmp + 1, 5);
            }
            case 1, 2 -> {
                armAnimAmp = Math.max(armAnimAmp - 1, 0);
                legAnimAmp = Math.max(legAnimAmp - 1, 0);
            }
            case 3 -> {
                armAnimAmp = Math.max(armAnimAmp - 1, 0);
                legAnimAmp = Math.min(legAnimAmp + 1, 5);
            }
            case 4 -> {
                armAnimAmp = armAnimAmp > 2 
                    ? Math.max(armAnimAmp - 1, 2) 
                    : Math.min(armAnimAmp + 1, 2);
                legAnimAmp = Math.min(legAnimAmp + 1, 5);
            }
        }
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> accessor) {
        super.m_7350_(accessor);

        if (m_9236_().m_5776_() && accessor.equals(DATA_ACTION_STATE)) {
            // The controller index is the state minus one, so state 0 gives -1 and state 4 gives
            // 3.
            simpleFade.transitionTo(getActionState() - 1);
        }
    }

    public float getArmAnimAmp(float partialTicks) {
        // The 0.2 scale maps the 0..5 step range onto 0..1; the settled state 4 arm value of 2
        // gives 0.4.
        return Mth.m_14179_(partialTicks, armAnimAmpO, armAnimAmp) * 0.2F;
    }

    public float getLegAnimAmp(float partialTicks) {
        return Mth.m_14179_(partialTicks, legAnimAmpO, legAnimAmp) * 0.2F;
    }

    // Action state implementation
    @Override
    public int getActionState() {
        return f_19804_.m_135370_(DATA_ACTION_STATE);
    }

    @Override
    public void setActionState(int state) {
        f_19804_.m_135381_(DATA_ACTION_STATE, state);
        // Resetting the counters here means re-entering the same state restarts its command from
        // zero.
        currentAction = RavagerHunterActions.COMMAND_MAP.get(state);
        actionTicks = 0;
        actionProgress = 0;
    }

    @Override
    public boolean isInDeathAction() {
        return false;
    }

    @Override
    public boolean isInAction() {
        return f_19804_.m_135370_(DATA_IN_ACTION);
    }

    public void setInAction(boolean value) {
        f_19804_.m_135381_(DATA_IN_ACTION, value);
    }

    public void equipAxe() {
        m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42386_));
    }

    public void equipBow() {
        ItemStack bow = new ItemStack(Items.f_42411_);
        // Adds two enchantments, at levels 3 and 1, to a fresh bow each time, replacing whatever
        // the main hand held.
        bow.m_41663_(Enchantments.f_44988_, 3);
        bow.m_41663_(Enchantments.f_44989_, 1);
        m_8061_(EquipmentSlot.MAINHAND, bow);
    }

    public EntityModelCache getAnimCache() {
        return animCache;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // The key is also read back by the load method below, so both strings must match.
        tag.m_128405_("DataactionState", f_19804_.m_135370_(DATA_ACTION_STATE));
        tag.m_128379_("BrawlerCuccitaSpawned", cuccitaSpawned);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("DataactionState")) {
            f_19804_.m_135381_(DATA_ACTION_STATE, tag.m_128451_("DataactionState"));
            // Restores the command with the state, but actionTicks and actionProgress keep their
            // defaults, so a reloaded action resumes from zero.
            currentAction = RavagerHunterActions.COMMAND_MAP.get(f_19804_.m_135370_(DATA_ACTION_STATE));
        }
        cuccitaSpawned = tag.m_128471_("BrawlerCuccitaSpawned");
    }

    /**
     * Starts true, so the first health set is accepted even when it lowers health.
     */
    private boolean isProcessingDamage = true;

    @Override
    public void m_21153_(float health) {
        // A lower value is dropped unless the flag is set. Each accepted call clears the flag, so
        // after the first set, each damage call lets through at most one health drop.
        if (health < m_21223_() && !isProcessingDamage) {
            return;
        }
        isProcessingDamage = false;
        super.m_21153_(health);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // The finally block clears the flag even if the inherited damage handling throws.
        isProcessingDamage = true;
        try {
            return super.m_6469_(source, amount);
        } finally {
            isProcessingDamage = false;
        }
    }

    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);

        // The replacement happens only on the server, only when the dead check passes and only
        // once.
        if (m_9236_().m_5776_() || !m_21224_() || transformedOnDeath) {
            return;
        }

        LivingEntity target = m_5448_();
        // With no living target in the same level the mob just dies normally and no successor
        // appears.
        if (target == null || !target.m_6084_() || target.m_9236_() != m_9236_()) {
            return;
        }

        if (!(m_9236_() instanceof ServerLevel server)) {
            return;
        }

        // Set before the successor is built so the latch holds even if creation or the level add
        // fails.
        transformedOnDeath = true;
        StoneCutterManEntity successor = InvasioncoderedsweegyportModEntities.STONE_CUTTER_MAN.get().m_20615_(server);
        if (successor != null) {
            successor.m_7678_(m_20185_(), m_20186_(), m_20189_(), m_146908_(), m_146909_());
            successor.m_5618_(f_20883_);
            successor.m_5616_(f_20885_);
            // The successor is prepared with the CONVERSION spawn type and the local difficulty at
            // this mob's block position. It gets the target only if the level accepts it.
            successor.m_6518_(server, m_9236_().m_6436_(m_20183_()), 
                MobSpawnType.CONVERSION, null, null);
            if (server.m_7967_(successor)) {
                successor.m_6710_(target);
            }
        }
        // Called whether or not a successor was created, once the checks above have passed.
        m_146870_();
    }

    @Override
    public boolean m_7307_(Entity entity) {
        if (entity == null) {
            return false;
        }
        if (entity == this) {
            return true;
        }
        if (super.m_7307_(entity)) {
            return true;
        }
        return entity instanceof CuccitaEntity;
    }

    @Override
    public float getFadeInTime(float partialTicks) {
        return simpleFade.getFadeInTime(partialTicks);
    }

    @Override
    public float getAnimTicks(float partialTicks) {
        return simpleFade.getAnimTicks(partialTicks);
    }

    @Override
    public int getAnimIndex() {
        return simpleFade.getAnimIndex();
    }

    @Override
    @Nullable
    public SimpleFadingOutAnimation getFadingOutAnimation() {
        return simpleFade.getFadingOutAnimation();
    }

    @Override
    public void setFadingOutAnimation(@Nullable SimpleFadingOutAnimation animation) {
        simpleFade.setFadingOutAnimation(animation);
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, 
            MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        // The configured health multiplier is applied before the inherited spawn setup runs.
        EntityUtil.setConfigattribute(this, InvasionCodeRedConfig.RAVAGER_HUNTER_HEALTH_MULTIPLIER.get());
        return super.m_6518_(level, difficulty, spawnType, spawnData, dataTag);
    }

    @Override
    public void m_7895_(int waveCount, boolean raidOngoing) {
        // No raid buffs are applied to this mob.
    }

    @Override
    public SoundEvent m_7975_(DamageSource ds) {
        return InvasioncoderedsweegyportModSounds.RAVAGER_HUNTER_HURT.get();
    }

    @Override
    public SoundEvent m_7930_() {
        return SoundEvents.f_271165_;
    }
}
