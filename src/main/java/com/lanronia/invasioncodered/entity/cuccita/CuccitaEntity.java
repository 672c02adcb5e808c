/*
 * A melee monster that can have an owner, treats RavagerHunterEntity and StoneCutterManEntity as
 * allies, and keeps a leash that reattaches after loading. The owner is held both as a reference
 * and as a UUID, so getOwner can look it up again in a ServerLevel. m_7378_ turns a saved leash
 * into a pending holder UUID or fence position. m_6119_ resolves that through
 * restoreExtendedLeash, then follows and pulls toward the holder and breaks the leash past 50
 * blocks. When m_5776_ is true, m_6075_ picks an animation index for simpleFade, which the fading
 * getters delegate to.
 */
package com.lanronia.invasioncodered.entity.cuccita;

import com.lanronia.invasioncodered.client.model.animations.indices.CuccitaAnimationIndex;
import com.lanronia.invasioncodered.entity.ai.CopyOwnerTargetGoal;
import com.lanronia.invasioncodered.entity.ravager_hunter.RavagerHunterEntity;
import com.lanronia.invasioncodered.entity.stonecutterman.StoneCutterManEntity;
import com.lanronia.invasioncodered.init.InvasioncoderedsweegyportModEntities;
import com.lanronia.invasioncodered.interfaces.IUsingSimpleFadingAnims;
import com.lanronia.invasioncodered.interfaces.SimpleFadingOutAnimation;
import com.lanronia.invasioncodered.util.animation.EntityModelCache;
import com.lanronia.invasioncodered.util.animation.SimpleFadingAnimationController;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.decoration.LeashFenceKnotEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PlayMessages;

public class CuccitaEntity extends Monster implements TraceableEntity, IUsingSimpleFadingAnims {
	/**
	 * Synced byte, given the default 0 in m_8097_.
	 */
	public static final EntityDataAccessor<Byte> DATA_actionState = SynchedEntityData.m_135353_(CuccitaEntity.class, EntityDataSerializers.f_135027_);
	private final SimpleFadingAnimationController simpleFade = new SimpleFadingAnimationController(3f, 3f);
	private final EntityModelCache animCache = new EntityModelCache();
	/**
	 * Chosen in handleClientAnimation and passed to simpleFade on the following tick.
	 */
	private int animIdx = 0;
	private LivingEntity owner;
	/**
	 * Saved under "Owner" and kept even when the owner reference is null, so the owner can be
	 * found again later.
	 */
	private UUID ownerUUID;
	@Nullable
	private UUID pendingLeashHolderUUID;
	@Nullable
	private BlockPos pendingLeashFencePos;
	/**
	 * Follow and pull share 20 blocks, so past 20 the entity is both pathed and pulled. Past
	 * LEASH_BREAK_DISTANCE the leash breaks instead.
	 */
	private static final float LEASH_FOLLOW_DISTANCE = 20.0F;
	private static final float LEASH_PULL_DISTANCE = 20.0F;
	private static final float LEASH_BREAK_DISTANCE = 50.0F;

	/**
	 * The packet is ignored, and the registered CUCCITA type is used.
	 */
	public CuccitaEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(InvasioncoderedsweegyportModEntities.CUCCITA.get(), world);
	}

	public CuccitaEntity(EntityType<? extends CuccitaEntity> type, Level level) {
		super(type, level);
		f_21364_ = 10;
	}

	public EntityModelCache getAnimCache() {
		return animCache;
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		f_19804_.m_135372_(DATA_actionState, (byte) 0);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_()
				.m_22268_(Attributes.f_22276_, 200)
				.m_22268_(Attributes.f_22281_, 8.0)
				.m_22268_(Attributes.f_22279_, 0.32)
				.m_22268_(Attributes.f_22277_, 64)
				.m_22268_(Attributes.f_22284_, 0.0);
	}

	@Override
	protected void m_8099_() {
		// Lower numbers take priority when goals compete, so floating (0) beats melee (3), which
		// beats strolling (5).
		f_21345_.m_25352_(0, new FloatGoal(this));
		f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.24, true));
		f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.3));
		f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8));
		f_21345_.m_25352_(7, new RandomLookAroundGoal(this));

		// Copying the owner's target comes before retaliating against attackers.
		f_21346_.m_25352_(0, new CopyOwnerTargetGoal<>(this));
		f_21346_.m_25352_(3, new HurtByTargetGoal(this));
	}

	public void setOwner(@Nullable LivingEntity newOwner) {
		this.owner = newOwner;
		// Keeps the UUID in step with the reference, and null clears both.
		this.ownerUUID = newOwner == null ? null : newOwner.m_20148_();
	}

	@Nullable
	public LivingEntity getOwner() {
		// The lookup runs only in a ServerLevel while the reference is null. A missing or
		// non-living entity leaves owner null, and it is retried on the next call.
		if(owner == null && ownerUUID != null && m_9236_() instanceof ServerLevel server) {
			Entity entity = server.m_8791_(ownerUUID);
			if(entity instanceof LivingEntity livingEntity)
				owner = livingEntity;
		}
		return owner;
	}

	@Override
	public boolean m_6573_(Player player) {
		return true;
	}

	@Override
	public boolean m_6779_(LivingEntity target) {
		// Ally types are refused before the base checks run.
		if (target instanceof RavagerHunterEntity || target instanceof StoneCutterManEntity) {
			return false;
		}
		return super.m_6779_(target);
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		Entity entity = source.m_7639_();
		// Damage from an entity that m_7307_ reports as allied (the owner or either ally type) is
		// refused. A source with no entity goes through.
		if(entity != null && m_7307_(entity))
			return false;
		else {
			// Leash handling runs on every hit that is accepted, before the base damage.
			m_6119_();
			return super.m_6469_(source, amount);
		}
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		if(m_9236_().m_5776_())
			handleClientAnimation();
	}

	// Re-attaches a leash saved by this entity once its holder or fence is loaded.
	private void restoreExtendedLeash(ServerLevel server) {
		if (pendingLeashHolderUUID != null) {
			Entity found = server.m_8791_(pendingLeashHolderUUID);
			// The holder is not found yet, so the UUID is kept and retried on a later call.
			if (found == null) {
				return;
			}
			// Cleared before the checks, so a holder that is found but can't be used is not
			// retried.
			pendingLeashHolderUUID = null;
			if (found.m_6084_() && found.m_9236_() == m_9236_()) {
				m_21463_(found, true);
			} else {
				m_147271_();
			}
		} else if (pendingLeashFencePos != null) {
			BlockPos pos = pendingLeashFencePos;
			// Waits while m_46805_ is false for the saved position.
			if (!server.m_46805_(pos)) {
				return;
			}
			pendingLeashFencePos = null;
			// Only a FenceBlock at the saved spot gets a knot; anything else goes to m_147271_.
			if (server.m_8055_(pos).m_60734_() instanceof FenceBlock) {
				m_21463_(LeashFenceKnotEntity.m_31844_(server, pos), true);
			} else {
				m_147271_();
			}
		}
	}

	@Override
	protected void m_6119_() {
		if (!m_9236_().m_5776_()) {
			Entity holder = m_21524_();
			// Restoring is tried only when no holder is attached.
			if (holder == null && m_9236_() instanceof ServerLevel server) {
				restoreExtendedLeash(server);
				holder = m_21524_();
			}
			if (holder == null) {
				// m_147271_ is called only when nothing is pending; a pending leash just waits for
				// its holder or fence.
				if (pendingLeashHolderUUID == null && pendingLeashFencePos == null) {
					m_147271_();
				}
				return;
			}
			// Once a real holder exists, the saved data is no longer needed.
			pendingLeashHolderUUID = null;
			pendingLeashFencePos = null;
			if (holder.m_6084_() && holder.m_9236_() == m_9236_()) {
				float distance = m_20270_(holder);
				m_21446_(holder.m_20183_(), 45);
				m_7880_(distance);

				// Checked before follow and pull, so a break past 50 blocks skips both.
				if (distance > LEASH_BREAK_DISTANCE) {
					m_21455_(true, true);
					m_147271_();
					return;
				}

				// Follows only without a living target, and only when f_19797_ is a multiple of 4
				// (8 & 3 = 0, 9 & 3 = 1), so the pathing isn't reissued every tick.
				if (distance > LEASH_FOLLOW_DISTANCE && (m_5448_() == null || !m_5448_().m_6084_()) && (f_19797_ & 3) == 0) {
					m_21573_().m_5624_(holder, 1.25);
				}

				if (distance > LEASH_PULL_DISTANCE) {
					// The unit vector toward the holder times 0.12 is added to motion. A holder 30
					// blocks due east adds 0.12 to x on each call.
					Vec3 direction = holder.m_20182_().m_82546_(m_20182_()).m_82541_();
					double strength = 0.12;
					m_20256_(m_20184_().m_82520_(
							direction.f_82479_ * strength,
							direction.f_82480_ * strength,
							direction.f_82481_ * strength));
					f_19812_ = true;
				}
			} else {
				// A dead holder or one in another level is treated like a break.
				m_21455_(true, true);
				m_147271_();
			}
		}
	}

	private void handleClientAnimation() {
		// The index from the previous call is applied here before being recomputed below, so a
		// change shows up one tick late.
		simpleFade.transitionTo(animIdx);
		simpleFade.tick();

		// Priority: the swing flag gives the shake, then m_267780_ the run, otherwise the pose.
		if(f_20911_)
			animIdx = CuccitaAnimationIndex.anims_shake;
		else if(f_267362_.m_267780_())
			animIdx = CuccitaAnimationIndex.anims_run;
		else
			animIdx = CuccitaAnimationIndex.anims_pose;
	}

	protected void m_21203_() {
		int swingDuration = 10;
		// While f_20911_ is set, f_20913_ counts up to 10, then resets and clears the flag.
		if(this.f_20911_) {
			++this.f_20913_;
			if(this.f_20913_ >= swingDuration) {
				this.f_20913_ = 0;
				this.f_20911_ = false;
			}
		} else {
			this.f_20913_ = 0;
		}
		// Gives the progress as a fraction, so 4 ticks in gives 0.4.
		this.f_20921_ = (float) this.f_20913_ / swingDuration;
	}

	@Override
	public boolean m_7307_(Entity entity) {
		// The two ally types always count as allied. After that comes the owner (which may trigger
		// a lookup), then the base rule.
		if (entity instanceof RavagerHunterEntity || entity instanceof StoneCutterManEntity) {
			return true;
		}
		return getOwner() == entity || super.m_7307_(entity);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		if (ownerUUID != null) {
			compound.m_128362_("Owner", ownerUUID);
		}
		// With a holder attached, no "Leash" tag is written here.
		if (m_21524_() != null) {
			return;
		}
		// A pending holder UUID is saved in preference to a fence position.
		if (pendingLeashHolderUUID != null) {
			CompoundTag leash = new CompoundTag();
			leash.m_128362_("UUID", pendingLeashHolderUUID);
			compound.m_128365_("Leash", leash);
		} else if (pendingLeashFencePos != null) {
			CompoundTag leash = new CompoundTag();
			leash.m_128405_("X", pendingLeashFencePos.m_123341_());
			leash.m_128405_("Y", pendingLeashFencePos.m_123342_());
			leash.m_128405_("Z", pendingLeashFencePos.m_123343_());
			compound.m_128365_("Leash", leash);
		}
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		if (compound.m_128403_("Owner")) {
			ownerUUID = compound.m_128342_("Owner");
		}
		// Reset first, so values from an earlier state don't survive a load that has no leash.
		pendingLeashHolderUUID = null;
		pendingLeashFencePos = null;
		// A fence position is used only when X, Y and Z are all ints.
		if (compound.m_128425_("Leash", Tag.f_178203_)) {
			CompoundTag leash = compound.m_128469_("Leash");
			// The UUID form wins over the coordinate form.
			if (leash.m_128403_("UUID")) {
				pendingLeashHolderUUID = leash.m_128342_("UUID");
			} else if (leash.m_128425_("X", Tag.f_178196_) && leash.m_128425_("Y", Tag.f_178196_) && leash.m_128425_("Z", Tag.f_178196_)) {
				pendingLeashFencePos = new BlockPos(leash.m_128451_("X"), leash.m_128451_("Y"), leash.m_128451_("Z"));
			}
		}
	}

	@Override
	public float getFadeInTime(float partialTicks) { return simpleFade.getFadeInTime(partialTicks); }

	@Override
	public float getAnimTicks(float partialTicks) { return simpleFade.getAnimTicks(partialTicks); }

	@Override
	public int getAnimIndex() { return simpleFade.getAnimIndex(); }

	@Nullable
	@Override
	public SimpleFadingOutAnimation getFadingOutAnimation() { return simpleFade.getFadingOutAnimation(); }

	@Override
	public void setFadingOutAnimation(@Nullable SimpleFadingOutAnimation animation) { simpleFade.setFadingOutAnimation(animation); }

	@Override
	protected SoundEvent m_7515_() {
		return SoundEvents.f_12617_;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource ds) {
		return SoundEvents.f_12621_;
	}

	@Override
	protected SoundEvent m_5592_() {
		return SoundEvents.f_12618_;
	}

	@Nullable
	@Override
	public Entity m_19749_() {
		// Goes through getOwner, so it can resolve a saved UUID on the server.
		return this.getOwner();
	}
}
