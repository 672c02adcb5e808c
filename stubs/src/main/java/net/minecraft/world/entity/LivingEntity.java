// Stand-in for net.minecraft.world.entity.LivingEntity (Minecraft 1.20.1): health, attributes, effects, damage with
// invulnerable frames, death, knockback, swinging, equipment and a plain walking physics.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private static final EntityDataAccessor<Float> DATA_HEALTH_ID = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135029_);
    private static final double GRAVITY = 0.08;

    public float f_20883_;
    public float f_20884_;
    public float f_20885_;
    public float f_20886_;
    public boolean f_20911_;
    public int f_20913_;
    public int f_20916_;
    public float f_20921_;
    public float f_20920_;
    public int f_20919_;
    public final WalkAnimationState f_267362_ = new WalkAnimationState();
    public float f_20902_;

    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    @Nullable
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    private float lastHurt;
    private float speed;
    protected boolean dead;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
        this.m_21153_(this.m_21233_());
    }

    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_)
                .m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_);
    }

    @Override
    protected void m_8097_() {
        f_19804_.m_135372_(DATA_HEALTH_ID, 1.0F);
    }

    // ---- health and attributes ----

    public float m_21223_() {
        return f_19804_.m_135370_(DATA_HEALTH_ID);
    }

    public void m_21153_(float health) {
        f_19804_.m_135381_(DATA_HEALTH_ID, Mth.m_14036_(health, 0.0F, m_21233_()));
    }

    public final float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    public void m_5634_(float amount) {
        if (m_21223_() > 0) m_21153_(m_21223_() + amount);
    }

    public boolean m_21224_() {
        return m_21223_() <= 0.0F;
    }

    @Override
    public boolean m_6084_() {
        return !m_213877_() && m_21223_() > 0.0F;
    }

    @Nullable
    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.m_22146_(attribute);
    }

    public double m_21133_(Attribute attribute) {
        return attributes.m_22181_(attribute);
    }

    public RandomSource m_217043_() {
        return f_19796_;
    }

    public float m_6100_() {
        return (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.2F + 1.0F;
    }

    // ---- effects ----

    public final boolean m_7292_(MobEffectInstance instance) {
        MobEffectInstance old = activeEffects.get(instance.m_19544_());
        // Unlike Minecraft, this stub does not merge the new effect into the old one. Minecraft
        // keeps a weaker but longer effect hidden under a stronger one and also checks whether the
        // entity can be affected at all. Here a new instance with an equal or higher amplifier
        // replaces the old one, and a lower one is dropped.
        if (old != null && old.m_19564_() > instance.m_19564_()) return false;
        activeEffects.put(instance.m_19544_(), instance);
        updateEffectModifier(instance.m_19544_(), instance);
        return true;
    }

    public boolean m_21023_(MobEffect effect) {
        return activeEffects.containsKey(effect);
    }

    @Nullable
    public MobEffectInstance m_21124_(MobEffect effect) {
        return activeEffects.get(effect);
    }

    public boolean m_21219_() {
        boolean any = !activeEffects.isEmpty();
        for (MobEffect effect : new ArrayList<>(activeEffects.keySet())) removeEffect(effect);
        return any;
    }

    private void removeEffect(MobEffect effect) {
        activeEffects.remove(effect);
        updateEffectModifier(effect, null);
    }

    private void updateEffectModifier(MobEffect effect, @Nullable MobEffectInstance instance) {
        if (effect.getAttribute() == null) return;
        AttributeInstance attribute = m_21051_(effect.getAttribute());
        if (attribute == null) return;
        if (instance == null) attribute.removeModifier(effect);
        else attribute.setModifier(effect, effect.getAmount(instance.m_19564_()), effect.multiplies());
    }

    private void tickEffects() {
        for (MobEffectInstance instance : new ArrayList<>(activeEffects.values())) {
            if (!instance.tick(this) && activeEffects.get(instance.m_19544_()) == instance) removeEffect(instance.m_19544_());
        }
    }

    // ---- damage and death ----

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().m_5776_() || m_213877_() || m_21224_()) return false;
        MobEffectInstance resistance = m_21124_(MobEffects.f_19606_);
        if (resistance != null) amount *= Math.max(0.0F, 1.0F - 0.2F * (resistance.m_19564_() + 1));
        boolean fresh;
        if (f_19802_ > 10) {
            if (amount <= lastHurt) return false;
            actuallyHurt(amount - lastHurt);
            lastHurt = amount;
            fresh = false;
        } else {
            lastHurt = amount;
            f_19802_ = 20;
            actuallyHurt(amount);
            f_20916_ = 10;
            fresh = true;
        }
        Entity attacker = source.m_7639_();
        if (attacker instanceof LivingEntity living) {
            lastHurtByMob = living;
            lastHurtByMobTimestamp = f_19797_;
        }
        Entity direct = source.m_7640_() != null ? source.m_7640_() : attacker;
        if (fresh && direct != null) m_147240_(0.4, direct.m_20185_() - m_20185_(), direct.m_20189_() - m_20189_());
        if (m_21224_()) {
            m_6667_(source);
        } else {
            SoundEvent hurtSound = m_7975_(source);
            if (hurtSound != null) m_5496_(hurtSound, 1.0F, m_6100_());
        }
        return true;
    }

    protected void actuallyHurt(float amount) {
        m_21153_(m_21223_() - amount);
    }

    public void m_6667_(DamageSource source) {
        if (dead) return;
        dead = true;
        SoundEvent deathSound = m_5592_();
        if (deathSound != null) m_5496_(deathSound, 1.0F, m_6100_());
    }

    protected void m_6153_() {
        if (++f_20919_ >= 20) m_146870_();
    }

    /** Pushes away from the point (x, z) relative to this entity, less by the knockback resistance. */
    public void m_147240_(double strength, double x, double z) {
        strength *= 1.0 - m_21133_(Attributes.f_22278_);
        if (strength <= 0) return;
        Vec3 away = new Vec3(-x, 0, -z).m_82541_().m_82490_(strength);
        // Unlike Minecraft, which halves the current velocity before adding the push, this stub
        // adds the push to the full velocity. On the ground, Minecraft also halves the vertical
        // speed before adding the strength.
        m_20334_(m_20184_().f_82479_ + away.f_82479_, m_20096_() ? Math.min(0.4, m_20184_().f_82480_ + strength) : m_20184_().f_82480_,
                m_20184_().f_82481_ + away.f_82481_);
        f_19812_ = true;
    }

    protected int m_5639_(float fallDistance, float damageMultiplier) {
        // This stub ignores jump boost. Minecraft subtracts the amplifier plus one from the
        // distance before it scales the damage.
        return Math.max(0, (int) Math.ceil((fallDistance - 3.0F) * damageMultiplier));
    }

    @Override
    protected void checkFallDamage() {
        int damage = m_5639_(fallDistance, 1.0F);
        super.checkFallDamage();
        if (damage > 0) m_6469_(m_269291_().fall(), damage);
    }

    @Nullable
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.GENERIC_HURT;
    }

    @Nullable
    protected SoundEvent m_5592_() {
        // This returns null in this stub, so death is silent. Minecraft returns the generic death
        // sound.
        return null;
    }

    @Nullable
    public LivingEntity m_21188_() {
        return lastHurtByMob;
    }

    public int m_21213_() {
        return lastHurtByMobTimestamp;
    }

    public boolean m_142066_() {
        return m_6084_();
    }

    public boolean m_6779_(LivingEntity target) {
        return target.m_142066_();
    }

    public boolean m_142582_(Entity other) {
        return m_9236_().isClear(m_146892_(), other.m_146892_());
    }

    // ---- rotation ----

    @Override
    public float m_6080_() {
        return f_20885_;
    }

    @Override
    public void m_5616_(float yHeadRot) {
        f_20885_ = yHeadRot;
    }

    @Override
    public void m_5618_(float yBodyRot) {
        f_20883_ = yBodyRot;
    }

    // ---- swinging and equipment ----

    public void m_6674_(InteractionHand hand) {
        if (!f_20911_ || f_20913_ < 0) {
            f_20913_ = -1;
            f_20911_ = true;
        }
    }

    protected void m_21203_() {
        if (f_20911_) {
            // The swing always lasts six ticks in this stub. Minecraft shortens it with haste and
            // lengthens it with mining fatigue, and lets a new swing restart one that is half
            // done.
            if (++f_20913_ >= 6) {
                f_20913_ = 0;
                f_20911_ = false;
            }
        } else {
            f_20913_ = 0;
        }
        f_20921_ = f_20913_ / 6.0F;
    }

    public float m_21324_(float partialTicks) {
        float delta = f_20921_ - f_20920_;
        if (delta < 0) delta++;
        return f_20920_ + delta * partialTicks;
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    public ItemStack m_21205_() {
        return m_6844_(EquipmentSlot.MAINHAND);
    }

    // ---- ticking ----

    @Override
    public void m_6075_() {
        super.m_6075_();
        f_20884_ = f_20883_;
        f_20886_ = f_20885_;
        f_20920_ = f_20921_;
        if (f_20916_ > 0) f_20916_--;
        if (f_19802_ > 0) f_19802_--;
        if (!m_9236_().m_5776_()) tickEffects();
        if (m_21224_()) m_6153_();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        m_8107_();
        // This stub feeds the raw horizontal distance moved. Minecraft multiplies it by four, caps
        // it at one, uses zero while sleeping, and passes a fixed lerp factor.
        f_267362_.update((float) Math.sqrt((m_20185_() - xo) * (m_20185_() - xo) + (m_20189_() - zo) * (m_20189_() - zo)));
    }

    public void m_8107_() {
        m_21203_();
        if (m_9236_().m_5776_()) return;
        if (m_21224_()) f_20902_ = 0;
        else serverAiStep();
        travel();
    }

    protected void serverAiStep() {
    }

    public void m_7910_(float speed) {
        this.speed = speed;
    }

    /**
     * Walks forward along the yaw at the set speed, falls, and slows: horizontal speed keeps 54% a tick on the
     * ground and 91% in the air, vertical speed keeps 98%.
     */
    protected void travel() {
        boolean grounded = m_20096_();
        double accel = grounded ? f_20902_ * speed : f_20902_ * 0.02;
        float yaw = m_146908_() * Mth.f_144833_;
        Vec3 motion = m_20184_().m_82520_(-Mth.m_14031_(yaw) * accel, 0, Mth.m_14089_(yaw) * accel);
        m_20256_(motion);
        move(motion);
        // Ground friction here is fixed at the normal-block value and ground acceleration is not
        // scaled by it. Minecraft takes friction from the block underfoot, so ice slides further.
        // It also has separate water and lava physics, which this stub lacks.
        double friction = grounded ? 0.546 : 0.91;
        Vec3 after = m_20184_();
        double vy = m_20068_() ? after.f_82480_ * 0.98 : (after.f_82480_ - GRAVITY) * 0.98;
        m_20334_(after.f_82479_ * friction, vy, after.f_82481_ * friction);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        // Unlike Minecraft, this stub does not save active effects, so they are lost on reload.
        tag.m_128350_("Health", m_21223_());
        tag.m_128365_("Attributes", attributes.save());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        attributes.load(tag.m_128469_("Attributes"));
        if (tag.m_128441_("Health")) m_21153_(tag.m_128457_("Health"));
    }
}
