/*
 * Defines a raider boss whose behaviour is driven by one synced action-state byte. On the server,
 * state 0 leaves movement to the vanilla goals and, every 8 ticks, hands the current target to
 * StoneCutterManActionSelector; any other state runs the ActionCommand looked up in
 * StoneCutterManActions.COMMAND_MAP once per tick. setActionState is the shared entry point: it
 * writes the byte, resets the progress counters and flips DATA_updateAnim. On the side where
 * m_5776_ holds, that flip sets shouldUpdateAnim, and handleClientTick restarts the animation
 * clocks and hands the old clip to fadingAnims. A ServerBossEvent mirrors the health ratio to
 * every player it is shown to.
 */
package com.lanronia.invasioncodered.entity.stonecutterman;

import com.lanronia.invasioncodered.config.InvasionCodeRedConfig;
import com.lanronia.invasioncodered.entity.ai.AvoidTargetGoal;
import com.lanronia.invasioncodered.entity.ai.DoNothingGoal;
import com.lanronia.invasioncodered.entity.ai.RecentAttackerTracker;
import com.lanronia.invasioncodered.entity.ai.actions.ActionCommand;
import com.lanronia.invasioncodered.entity.cuccita.CuccitaEntity;
import com.lanronia.invasioncodered.entity.stonecutterman.actions.StoneCutterManActionSelector;
import com.lanronia.invasioncodered.entity.stonecutterman.actions.StoneCutterManActions;
import com.lanronia.invasioncodered.entity.stonecutterman.control.StoneCutterManBodyRotationControl;
import com.lanronia.invasioncodered.entity.stonecutterman.control.StoneCutterManMoveControl;
import com.lanronia.invasioncodered.init.InvasioncoderedsweegyportModEntities;
import com.lanronia.invasioncodered.init.InvasioncoderedsweegyportModSounds;
import com.lanronia.invasioncodered.interfaces.FadingOutAnimation;
import com.lanronia.invasioncodered.interfaces.IActionStateMob;
import com.lanronia.invasioncodered.interfaces.IUsingFadingAnims;
import com.lanronia.invasioncodered.network.SyncBossBarRenderPacket;
import com.lanronia.invasioncodered.util.EntityUtil;
import com.lanronia.invasioncodered.util.animation.EntityModelCache;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.network.PlayMessages;

public class StoneCutterManEntity extends Raider implements IActionStateMob, IUsingFadingAnims {
	/**
	 * Current action number. It is stored as a byte, so setActionState truncates its int argument;
	 * the states used here (0, 1, 11, 13, 14, 15, 19) all fit.
	 */
	public static final EntityDataAccessor<Byte> DATA_actionState = SynchedEntityData
            .m_135353_(StoneCutterManEntity.class, EntityDataSerializers.f_135027_);
	/**
	 * Its value carries no meaning of its own. setActionState flips it, so the stored value
	 * differs from the last one and every call counts as a change, even when the same state is set
	 * twice.
	 */
	public static final EntityDataAccessor<Boolean> DATA_updateAnim = SynchedEntityData
            .m_135353_(StoneCutterManEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Boolean> DATA_stopLegAnim = SynchedEntityData
            .m_135353_(StoneCutterManEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Byte> DATA_animSpeed = SynchedEntityData
            .m_135353_(StoneCutterManEntity.class, EntityDataSerializers.f_135027_);
	public static final EntityDataAccessor<Byte> DATA_moveTimestep = SynchedEntityData
            .m_135353_(StoneCutterManEntity.class, EntityDataSerializers.f_135027_);
	
	/**
	 * Value that every state change writes back into the move control's rotationLimit, so an
	 * action that narrows turning only affects itself.
	 */
	private static final int BASE_ROT_LIMIT = 90;
	
	/**
	 * Records entities that hurt this mob; m_6469_ feeds it and the server tick advances it. The 8
	 * is passed straight to RecentAttackerTracker.
	 */
	public final RecentAttackerTracker attackerTracker = new RecentAttackerTracker(this, 8);

    public final ServerBossEvent bossInfo = new ServerBossEvent(this.m_5446_(),
			BossEvent.BossBarColor.WHITE, BossEvent.BossBarOverlay.PROGRESS);

	/**
	 * Counters that setActionState zeroes, so each ActionCommand starts counting from 0.
	 */
	public int actionTicks;
    public int actionProgress;
    public int prevActionState = 0;

    /**
     * Action state copied in by handleClientTick; getAnimIndex subtracts 1, so state 0 maps to -1.
     */
    public int animIdx = 0;
	public int animSpeed = 1;
    public int sprintTickO;
    public int sprintTick;
    public int legActiveTickO;
    public int legActiveTick;
    public int spamComboCount = 0;
    public int spamComboSucceedCount = 0;
    public int screamCooltime = 0;
    public int ramModeCoolTime = 0;
    public int jumpAttackCooltime = 0;
    public int avoidTicks = 0;
	public float animTicks = 0;
	public float animTicksO = 0;
	/**
	 * Starts at 5, the cap used by handleClientTick, so getFadeInTime reports 1.0 until the first
	 * animation change resets it to 0.
	 */
	public float fadeInTicks = 5;
	public float fadeInTicksO = 5;
	public boolean updatedActionInitially = false;
	public boolean shouldUpdateAnim = true;
	/**
	 * Gate read by m_21153_. It starts true, so the first health decrease is accepted even before
	 * any damage has been handled.
	 */
	public boolean isProcessingDamage = true;
	public boolean isKnocked = false;
	public boolean spamAttackReady = false;
	public boolean isInAction = false;
	public boolean canBounce = false;
	
	private EntityModelCache animCache;
	private ActionCommand<StoneCutterManEntity> currentAction;
    public ArrayList<FadingOutAnimation> fadingAnims = new ArrayList<>();
    /**
     * Kept as its own typed field as well as the installed move control, so setActionState can
     * reset rotationLimit without a cast.
     */
    public StoneCutterManMoveControl stoneCutterManMoveControl;

    /**
     * Network spawn path; the packet is ignored and the registered entity type is used.
     */
    public StoneCutterManEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(InvasioncoderedsweegyportModEntities.STONE_CUTTER_MAN.get(), world);
	}

    public StoneCutterManEntity(EntityType<StoneCutterManEntity> type, Level world) {
		super(type, world);
		// m_274367_ is called twice in this constructor; the later 1.1F call is the value that
		// remains.
		this.m_274367_(1.6F);
		this.f_21364_ = 450;
		this.f_19811_ = true; 
		this.m_21557_(false);
		this.m_21530_();
		this.m_274367_(1.1F);
        // Replaces the inherited move control in f_21342_, so all movement requests go through
        // StoneCutterManMoveControl.
        this.stoneCutterManMoveControl = new StoneCutterManMoveControl(this);
        this.f_21342_ = this.stoneCutterManMoveControl;
    }

    @Override
    protected BodyRotationControl m_7560_() {
        return new StoneCutterManBodyRotationControl(this);
    }

    @Override
    protected int m_5639_(float fallDistance, float damageMultiplier) {
        return super.m_5639_(fallDistance * 0.3f, damageMultiplier);
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType,
                                  @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
		// Every spawn that goes through this path begins in state 11. The first server tick
		// reapplies whatever state is stored.
		setActionState(11);
        EntityUtil.setConfigattribute(this, InvasionCodeRedConfig.GASHSLIT_HEALTH_MULTIPLIER.get());
		return super.m_6518_(level, difficulty, spawnType, spawnData, dataTag);
	}

	@Override
	public List<FadingOutAnimation> getFadingAnims() {
		return fadingAnims;
	}

	@Override
	public float getFadeInTime(float partialTicks) {
		return Math.min(Mth.m_14179_(partialTicks, fadeInTicksO, fadeInTicks), 5F) * 0.2F;
	}

	@Override
	public int getAnimIndex() {
		return animIdx - 1;
	}

	@Override
	public float getAnimTicks(float partialTicks) {
		return Mth.m_14179_(partialTicks, animTicksO, animTicks);
	}
	
    /**
     * Created lazily on first request and reused afterwards.
     */
    public EntityModelCache getAnimCache() {
		if (this.animCache == null) {
			this.animCache = new EntityModelCache();
		}
		return this.animCache;
	}

	@Override
    public int getActionState() {
		return this.f_19804_.m_135370_(DATA_actionState).byteValue();
	}
	
	@Override
    public void setActionState(int input) {
		this.f_19804_.m_135381_(DATA_actionState, (byte) input);
		this.currentAction = StoneCutterManActions.COMMAND_MAP.get(input);
		
		this.actionProgress = 0;
		this.actionTicks = 0;
		this.f_19804_.m_135381_(DATA_updateAnim, !this.f_19804_.m_135370_(DATA_updateAnim));
		this.stoneCutterManMoveControl.rotationLimit = BASE_ROT_LIMIT;
		this.m_20242_(false);
		this.setStopLegAnim(false);
		this.m_6858_(false);
		this.setAnimSpeed(1);
	}

	@Override
    public boolean isInDeathAction() {
		return this.f_19804_.m_135370_(DATA_actionState).byteValue() == 1;
	}

	public void setStopLegAnim(boolean input) {
		this.f_19804_.m_135381_(DATA_stopLegAnim, input);
	}
	
	public boolean isLegAnimStop() {
		return this.f_19804_.m_135370_(DATA_stopLegAnim);
	}

	public void setInAction(boolean input) {
		this.isInAction = input;
	}
	
	@Override
    public boolean isInAction() {
		return this.isInAction;
	}
	
	public void setAnimSpeed(int val) {
		this.f_19804_.m_135381_(DATA_animSpeed, (byte) val);
	}
	
    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        super.m_7350_(key);
        if (this.m_9236_().m_5776_()) {
        	if (key.equals(DATA_updateAnim))
        		this.shouldUpdateAnim = true;
        }
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // The replacement look control gives true from m_8106_ only in state 0, so head turning is
        // left to the actions while one is running.
        this.f_21365_ = new LookControl(this) {
            @Override
            protected boolean m_8106_() {
            	return StoneCutterManEntity.this.getActionState() == 0;
            }
        };
        this.f_21345_.m_25352_(0, new DoNothingGoal<StoneCutterManEntity>(this));
		// Priority 1 sits above melee and strolling. Both the start check and the continue check
		// also require avoidTicks above 0, so the goal stops as soon as avoidTicks reaches 0.
		this.f_21345_.m_25352_(1, new AvoidTargetGoal(this, 4, 1.2) {
        	@Override
        	public boolean m_8036_() {
        		return StoneCutterManEntity.this.avoidTicks > 0 && super.m_8036_();
        	}

        	@Override
        	public boolean m_8045_() {
        		return StoneCutterManEntity.this.avoidTicks > 0 && super.m_8045_();
        	}
        });
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2, false) {
        	@Override
            protected double m_6639_(LivingEntity target) {
                return -1;
            }
        });
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, Raider.class));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, LivingEntity.class, true));
        // Both of these target goals share priority 3.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, AbstractVillager.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, IronGolem.class, true));
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(5, new FloatGoal(this));
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (source.m_276093_(DamageTypes.f_268631_)) {
            return false;
        }
    	if (this.getActionState() == 1) amount = 0;
    	// The flag brackets the superclass call so that m_21153_ accepts health decreases made
    	// inside it.
    	this.isProcessingDamage = true;
        final boolean tookDamage = super.m_6469_(source, amount);
        this.isProcessingDamage = false;
        if (tookDamage && this.m_6084_() && !this.m_9236_().m_5776_()) {
            // rand is 0 to 99. With a knock chance of 20 and a side chance of 30, values 0 to 19
            // pick state 13, values 20 to 49 pick 14 or 15 at even odds, and values 50 to 99 leave
            // the state unchanged.
            int rand = this.f_19796_.m_188503_(100);
            if (rand < InvasionCodeRedConfig.STONE_CUTTER_MAN_KNOCK_CHANCE.get()) {
                this.setActionState(13);
            } else if (rand < InvasionCodeRedConfig.STONE_CUTTER_MAN_KNOCK_CHANCE.get() + InvasionCodeRedConfig.STONE_CUTTER_MAN_SIDE_MOVE_CHANCE.get()) {
                this.setActionState(this.f_19796_.m_188503_(2) == 1 ? 14 : 15);
            }
            if (source.m_7639_() instanceof LivingEntity attacker) {
				this.attackerTracker.onAttackedBy(attacker);
			}
        }
        return tookDamage;
    }

    @Override
    public void m_21153_(float health) {
        if (health < this.m_21223_() && !this.isProcessingDamage) return;
        this.isProcessingDamage = false;
        super.m_21153_(health);
    }

	@Override
    public void m_6075_() {
        super.m_6075_();
        if (!this.m_9236_().m_5776_()) {
            final int actionState = this.getActionState();
            // The first server tick re-enters the stored state through setActionState. This fills
            // currentAction and the reset fields after a spawn or a load.
            if (!this.updatedActionInitially) {
                this.setActionState(actionState);
                this.updatedActionInitially = true;
            }
            this.attackerTracker.tick();

            if (actionState == 0) {
                // f_19797_ & 7 is 0 on ticks 0, 8, 16 and so on, so the selector runs at most
                // every 8 ticks and only when m_5448_ returns a target.
                if ((this.f_19797_ & 0x7) == 0) {
                    final LivingEntity target = this.m_5448_();
                    if (target != null) {
                        StoneCutterManActionSelector.INSTANCE.evaluateAndChoose(this, target, this.m_20185_(), this.m_20186_(), this.m_20189_());
                    }
                }
            } else {
                if (this.currentAction != null) {
                    this.currentAction.execute(this.m_9236_(), this, this.m_20185_(), this.m_20186_(), this.m_20189_());
                }
            }
        }

        if (this.m_9236_().m_5776_()) {
            handleClientTick();
        }
    }

    /**
     * Runs every tick on the m_5776_ side. The O copies are taken before each increment so
     * renderers can blend between the last two ticks.
     */
    private void handleClientTick() {
        this.animSpeed = this.f_19804_.m_135370_(DATA_animSpeed).byteValue();
        if (this.shouldUpdateAnim) {
            // The outgoing clip is handed to fadingAnims only if it had advanced and was not state
            // 0. Its fade length is capped at 5 ticks and its index uses the same minus 1 as
            // getAnimIndex.
            if (this.animTicks != 0 && this.prevActionState != 0) {
                this.getFadingAnims().add(new FadingOutAnimation(this.getFadingAnims(), this.animTicks, Math.min(this.animTicks, 5F), this.prevActionState - 1, this.animSpeed));
            }
            this.prevActionState = this.animIdx = this.f_19804_.m_135370_(DATA_actionState).byteValue();
            this.fadeInTicksO = this.fadeInTicks = 0;
            this.animTicksO = this.animTicks = 0;
            this.shouldUpdateAnim = false;
        }
        this.animTicksO = this.animTicks;
        this.animTicks += this.animSpeed;
        this.fadeInTicksO = this.fadeInTicks;
        this.sprintTickO = this.sprintTick;
        this.legActiveTickO = this.legActiveTick;
        // Clamped ramps: sprintTick moves by 1 between 0 and 5 depending on m_5912_, and
        // legActiveTick moves by animSpeed. At speed 2 it goes 0, 2, 4, 5 while legs run and back
        // down while DATA_stopLegAnim is set.
        this.fadeInTicks = Math.min(this.fadeInTicks + this.animSpeed, 5);
        this.sprintTick = this.m_5912_() ? Math.min(this.sprintTick + 1, 5) : Math.max(this.sprintTick - 1, 0);
        this.legActiveTick = !this.isLegAnimStop() ? Math.min(this.legActiveTick + this.animSpeed, 5) : Math.max(this.legActiveTick - this.animSpeed, 0);
        for(FadingOutAnimation anim : this.getFadingAnims()) anim.tick();
    }

    @Override
	protected void m_6153_() {
		
	}
	
    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
		this.bossInfo.m_6543_(player);
		// After adding the player, bar type 6 is sent to them. A dead or inactive mob, judged by
		// m_6084_, shows an empty bar.
		SyncBossBarRenderPacket.setBossbarType(player, bossInfo, 6);
		if (!this.m_6084_())
			this.bossInfo.m_142711_(0);
    }
	
    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
		this.bossInfo.m_6539_(player);
		SyncBossBarRenderPacket.removeBossbarType(player, bossInfo);
    }

    @Override
    public void m_8024_() {
        super.m_8024_();
        // Progress is m_21223_ divided by m_21233_, so 245 over 490 shows 0.5.
        this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
    }
    
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_actionState, (byte) 0);
        this.f_19804_.m_135372_(DATA_updateAnim, false);
        this.f_19804_.m_135372_(DATA_stopLegAnim, false);
        this.f_19804_.m_135372_(DATA_animSpeed, (byte) 1);
        // DATA_moveTimestep is registered with a default of 1 here but is not read or written
        // elsewhere in this class.
        this.f_19804_.m_135372_(DATA_moveTimestep, (byte) 1);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128344_("DataactionState", this.f_19804_.m_135370_(DATA_actionState));
        compound.m_128379_("DataupdateAnim", this.f_19804_.m_135370_(DATA_updateAnim));
        compound.m_128379_("spamAttackReady", this.spamAttackReady);
        compound.m_128379_("isInAction", this.isInAction);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        if (compound.m_128441_("DataactionState")) {
            this.f_19804_.m_135381_(DATA_actionState, compound.m_128445_("DataactionState"));
            // The lookup passes the stored Byte straight to COMMAND_MAP, unlike setActionState,
            // which passes an int.
            this.currentAction = StoneCutterManActions.COMMAND_MAP.get(f_19804_.m_135370_(DATA_actionState));
        }
        if (compound.m_128441_("DataupdateAnim"))
            this.f_19804_.m_135381_(DATA_updateAnim, compound.m_128471_("DataupdateAnim"));
        if (compound.m_128441_("spamAttackReady"))
            this.spamAttackReady = compound.m_128471_("spamAttackReady");
        if (compound.m_128441_("isInAction"))
            this.isInAction = compound.m_128471_("isInAction");
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from Mob.m_21552_ and overrides six attributes with fixed values.
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.4D);
        builder = builder.m_22268_(Attributes.f_22276_, 490.0D);
        builder = builder.m_22268_(Attributes.f_22284_, 0.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 19);
        builder = builder.m_22268_(Attributes.f_22277_, 64.0D);
        builder = builder.m_22268_(Attributes.f_22278_, 0.5D);
        return builder;
    }
    
    public float getDamageMultiplier() {
    	// Ranges from 1 when m_21223_ equals m_21233_ up to nearly 2 as the ratio nears 0; at
    	// half, 2 - 0.5 gives 1.5.
    	return 2 - (this.m_21223_() / this.m_21233_());
    }
    
    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
        if (!m_9236_().m_5776_()) {
            // setActionState resets the leg flag and speed, so setStopLegAnim(true) must come
            // after it or the legs would keep animating through state 19.
            this.setActionState(19);
            // The rotation calls all take their value from f_20883_ or 0, so the body, head and
            // m_146922_ values line up when state 19 begins.
            this.m_146922_(this.f_20883_);
            this.m_146926_(0);
            this.m_5616_(this.f_20883_);
            this.m_21219_();
            this.setAnimSpeed(1);
            this.setStopLegAnim(true);
            this.bossInfo.m_142711_(0); //just dump it down to zero
        }
    }
    
    @Override
    public boolean m_7307_(Entity entity) {
        if (entity == null)
            return false;
        else if (entity == this)
            return true;
        else if (super.m_7307_(entity))
            return true;
        return entity instanceof CuccitaEntity;
    }
    
    @Override
    public SoundEvent m_7975_(DamageSource source) {
        return InvasioncoderedsweegyportModSounds.STONECUTTERMAN_HURT.get();
    }

    @Override
    public void m_7895_(int num, boolean logic) {} 

    @Override
    public SoundEvent m_7930_() {
        return SoundEvents.f_271165_;
    }
}
