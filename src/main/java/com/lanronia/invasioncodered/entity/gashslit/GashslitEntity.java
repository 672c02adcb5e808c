/*
 * Server logic of the Gashslit boss, built around one synced byte, the action state. In state 0
 * the selector runs every eighth tick while there is a target; any other state runs the command
 * that setActionState looked up in GashslitActions.COMMAND_MAP, until endAction sets state 0
 * again. isInAction makes DoNothingGoal hold the movement goals meanwhile. The boss bar follows
 * health and the players who can see the entity.
 */
package com.lanronia.invasioncodered.entity.gashslit;

import com.lanronia.invasioncodered.config.InvasionCodeRedConfig;
import com.lanronia.invasioncodered.entity.ai.DoNothingGoal;
import com.lanronia.invasioncodered.entity.ai.actions.ActionCommand;
import com.lanronia.invasioncodered.entity.gashslit.actions.GashslitActionSelector;
import com.lanronia.invasioncodered.entity.gashslit.actions.GashslitActions;
import com.lanronia.invasioncodered.init.InvasioncoderedsweegyportModEntities;
import com.lanronia.invasioncodered.interfaces.IActionStateMob;
import com.lanronia.invasioncodered.util.EntityUtil;
import com.lanronia.invasioncodered.util.math.RotatableHitbox;
import com.lanronia.invasioncodered.util.math.VectorHelper;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PlayMessages;

/**
 * Sword boss driven by a synced action state, as the Stone Cutter Man is: the server picks an action in state 0 and
 * runs the command of any other state. At half health it enters its second phase.
 */
public class GashslitEntity extends Monster implements IActionStateMob {
    /**
     * A byte, so states range from -128 to 127; setActionState casts its int, so 200 would be
     * stored as -56.
     */
    public static final EntityDataAccessor<Byte> DATA_actionState = SynchedEntityData.m_135353_(GashslitEntity.class, EntityDataSerializers.f_135027_);
    /**
     * Defined with 1 and written only through setAnimSpeed in this class.
     */
    public static final EntityDataAccessor<Byte> DATA_animSpeed = SynchedEntityData.m_135353_(GashslitEntity.class, EntityDataSerializers.f_135027_);
    /**
     * 0 means no swing; setSwingType keeps this rule.
     */
    public static final EntityDataAccessor<Byte> DATA_swingType = SynchedEntityData.m_135353_(GashslitEntity.class, EntityDataSerializers.f_135027_);

    /**
     * A red progress bar titled with the display name as it stands at construction.
     */
    public final ServerBossEvent bossInfo = new ServerBossEvent(this.m_5446_(), BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.PROGRESS);

    /**
     * Reset together with actionProgress on every setActionState, so a command sees both at 0 on
     * its first tick.
     */
    public int actionTicks;
    public int actionProgress;
    /**
     * Not reset by setActionState, so this value and the shot count carry across actions.
     */
    public int barrageAtCooltime;
    public int rangeAttackShootCount;
    public Vec3 prevPos = Vec3.f_82478_;
    /**
     * A plain field, neither synced nor saved; it is what DoNothingGoal reads through isInAction.
     */
    public boolean isInAction = false;
    /**
     * Makes the first server tick rebuild currentAction from the synced state, which loading sets
     * without a command.
     */
    public boolean updatedActionInitially = false;

    /**
     * Null when COMMAND_MAP has no entry for the state; the tick then runs nothing in that state.
     */
    private ActionCommand<GashslitEntity> currentAction;

    public GashslitEntity(PlayMessages.SpawnEntity packet, Level world) {
        this(InvasioncoderedsweegyportModEntities.GASHSLIT.get(), world);
    }

    public GashslitEntity(EntityType<GashslitEntity> type, Level world) {
        super(type, world);
        this.f_21364_ = 500;
        // Marks the mob as persistent, so it does not despawn.
        this.m_21530_();
    }

    public static AttributeSupplier.Builder createAttributes() {
        // 600 health, 10 attack, 0.35 speed, 64 follow range and 0.6 knockback resistance; phase
        // two begins at 300 of the 600.
        return Monster.m_33035_()
            .m_22268_(Attributes.f_22276_, 600.0)
            .m_22268_(Attributes.f_22281_, 10.0)
            .m_22268_(Attributes.f_22279_, 0.35)
            .m_22268_(Attributes.f_22277_, 64.0)
            .m_22268_(Attributes.f_22278_, 0.6);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // State 0 is the choosing state, so a new mob begins by picking an action.
        this.f_19804_.m_135372_(DATA_actionState, (byte) 0);
        this.f_19804_.m_135372_(DATA_animSpeed, (byte) 1);
        this.f_19804_.m_135372_(DATA_swingType, (byte) 0);
    }

    @Override
    protected void m_8099_() {
        // Priority 0 and the move, look and jump flags let this goal block the chase, stroll, look
        // and float goals while an action runs.
        this.f_21345_.m_25352_(0, new DoNothingGoal<GashslitEntity>(this));
        // 1.2 multiplies the movement speed while the mob closes in.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false) {
            @Override
            protected double m_6639_(LivingEntity target) {
                // No distance is below a negative reach: this goal only closes in, the actions attack.
                return -1;
            }
        });
        // Whoever hurts it outranks players, and players outrank villagers and iron golems, which
        // share priority 3.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        // Uses the jump flag, so it cannot run while DoNothingGoal holds it during an action.
        this.f_21345_.m_25352_(5, new FloatGoal(this));
    }

    @Override
    public int getActionState() {
        // The stored byte is widened with its sign, so -56 stays -56.
        return this.f_19804_.m_135370_(DATA_actionState);
    }

    @Override
    public void setActionState(int state) {
        this.f_19804_.m_135381_(DATA_actionState, (byte) state);
        // The lookup uses the int as passed, so each COMMAND_MAP key must equal its state number.
        this.currentAction = GashslitActions.COMMAND_MAP.get(state);
        this.actionTicks = 0;
        this.actionProgress = 0;
    }

    @Override
    public boolean isInDeathAction() {
        // Always false, so DoNothingGoal depends only on isInAction for this mob.
        return false;
    }

    @Override
    public boolean isInAction() {
        return this.isInAction;
    }

    public void setInAction(boolean input) {
        this.isInAction = input;
    }

    public void setAnimSpeed(int speed) {
        this.f_19804_.m_135381_(DATA_animSpeed, (byte) speed);
    }

    /** Keeps the swing type while swinging, and 0 once the swing ends. */
    public void setSwingType(int type, boolean swinging) {
        this.f_19804_.m_135381_(DATA_swingType, (byte) (swinging ? type : 0));
    }

    public boolean isIn2Phase() {
        // With max health doubled to 1200 by config, phase two begins at 600.
        return this.m_21223_() <= this.m_21233_() / 2;
    }

    public void lookAt(Vec3 point, float maxTurn) {
        EntityUtil.lookAt(this, point, maxTurn);
    }

    /**
     * Slashes a box one width ahead of the body facing, sizeInWidths wide and deep, for the attack damage times the
     * config multiplier times the factor, knocking what it hurts back.
     */
    public void slash(float factor, double knockback, double sizeInWidths) {
        // With a width of 0.6 and sizeInWidths of 3, the box is 1.8 wide and 1.8 deep, centred 0.6
        // ahead at half height.
        double width = this.m_20205_();
        // Uses the body yaw, not the head yaw, so turning the head alone does not move the box.
        Vec3 facing = VectorHelper.calculateFlatViewVector(this.f_20883_);
        Vec3 center = new Vec3(this.m_20185_() + facing.f_82479_ * width, this.m_20186_() + this.m_20206_() * 0.5, this.m_20189_() + facing.f_82481_ * width);
        RotatableHitbox hitbox = new RotatableHitbox(center, width * sizeInWidths, this.m_20206_(), width * sizeInWidths, this.f_20883_, 0, 0);
        // With the base attack of 10, the default multiplier and a factor of 1.5, each hit deals
        // 15.
        float damage = (float) this.m_21133_(Attributes.f_22281_) * InvasionCodeRedConfig.GASHSLIT_DAMAGE_MULTIPLIER.get().floatValue() * factor;
        this.m_5496_(SoundEvents.f_12317_, 1.5F, this.m_6100_());
        // Candidates come from the hitbox's bounding box and are kept only if isColliding accepts
        // theirs; the mob itself and unattackable entities are skipped.
        for (LivingEntity target : this.m_9236_().m_6443_(LivingEntity.class, hitbox.getBoundingAABB(),
                e -> e != this && e.m_142066_() && hitbox.isColliding(e.m_20191_()))) {
            // Clearing the hurt cooldown lets slashes close together all land, even within a
            // target's usual invulnerability window.
            target.f_19802_ = 0;
            // Knockback follows only a hit that hurt returns true for, so a target that takes no
            // damage is not pushed.
            if (target.m_6469_(this.m_269291_().m_269333_(this), damage))
                EntityUtil.applyKnockback(this, target, knockback);
        }
    }

    /** Turns toward the target's eyes, when there is a target. */
    public void faceTarget(float maxTurn) {
        LivingEntity target = this.m_5448_();
        // Without a target it does not turn at all.
        if (target != null) this.lookAt(target.m_146892_(), maxTurn);
    }

    /** Stops walking and sliding, keeping any fall. */
    public void standStill() {
        // Stops the path first, so navigation does not push the mob again on the next tick.
        this.m_21573_().m_26573_();
        this.m_20334_(0, this.m_20184_().f_82480_, 0);
    }

    public void endAction() {
        // Clears the swing and the action flag before setting state 0, which also resets the
        // counters, so the selector can choose again once the tick count is a multiple of 8.
        this.setSwingType(0, false);
        this.setInAction(false);
        this.setActionState(0);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // State 1 is the block.
        if (this.getActionState() == 1) return false;
        // Any other state goes through the normal hurt logic.
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_6075_() {
        // Vanilla base ticking runs first, on both sides.
        super.m_6075_();
        // Actions stop with its death, as the hunter's server tick does.
        if (this.m_9236_().m_5776_() || !this.m_6084_()) return;
        // Reapplying the current state once rebuilds currentAction, which loading leaves unset,
        // and restarts its counters at 0.
        if (!this.updatedActionInitially) {
            this.setActionState(this.getActionState());
            this.updatedActionInitially = true;
        }
        if (this.getActionState() == 0) {
            LivingEntity target = this.m_5448_();
            // Tick counts 0, 8, 16 and so on pass the mask, so an idle mob with a target waits at
            // most 7 ticks before choosing.
            if ((this.f_19797_ & 0x7) == 0 && target != null)
                GashslitActionSelector.INSTANCE.evaluateAndChoose(this, target, this.m_20185_(), this.m_20186_(), this.m_20189_());
        } else if (this.currentAction != null) {
            // The command receives the mob's current position as x, y and z.
            this.currentAction.execute(this.m_9236_(), this, this.m_20185_(), this.m_20186_(), this.m_20189_());
        }
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType,
                                  @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        // The multiplier is read when spawn setup runs and applied before the vanilla setup; a mob
        // loaded from a save does not pass through here.
        EntityUtil.setConfigattribute(this, InvasionCodeRedConfig.GASHSLIT_HEALTH_MULTIPLIER.get());
        return super.m_6518_(level, difficulty, spawnType, spawnData, dataTag);
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        // The bar appears for each player whose client starts tracking the mob and goes away when
        // tracking stops.
        this.bossInfo.m_6543_(player);
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        this.bossInfo.m_6539_(player);
    }

    @Override
    protected void m_8024_() {
        super.m_8024_();
        // Progress is a fraction of max health; 450 of 600 shows 0.75.
        this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // Only the action state is saved; the action flag and the counters start fresh after a
        // load.
        compound.m_128344_("DataactionState", this.f_19804_.m_135370_(DATA_actionState));
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // A tag without the key keeps the default state 0.
        if (compound.m_128441_("DataactionState"))
            this.f_19804_.m_135381_(DATA_actionState, compound.m_128445_("DataactionState"));
    }
}
