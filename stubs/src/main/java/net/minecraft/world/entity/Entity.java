// Stand-in for net.minecraft.world.entity.Entity (Minecraft 1.20.1): position, rotation and motion with axis-by-axis block
// collision, synced data, sounds, save and load. Plain: no fluids, no passengers, no chunks.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    protected final SynchedEntityData f_19804_;
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    public int f_19797_;
    public int f_19802_;
    public boolean f_19811_;
    public boolean f_19812_;
    public float f_19859_;
    public float f_19860_;
    public boolean f_19862_;
    public boolean f_19863_;
    public boolean f_201939_;
    public boolean f_19864_;
    public double xo;
    public double yo;
    public double zo;
    public float fallDistance;

    private final EntityType<?> type;
    private Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot;
    private float xRot;
    private boolean onGround;
    private boolean noGravity;
    private boolean removed;
    private int remainingFireTicks;
    @Nullable
    private Vec3 lerpPosition;
    private float lerpYRot;
    private float lerpXRot;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
    }

    protected abstract void m_8097_();

    protected abstract void m_7378_(CompoundTag tag);

    protected abstract void m_7380_(CompoundTag tag);

    public EntityType<?> m_6095_() {
        return type;
    }

    public Level m_9236_() {
        return level;
    }

    public int m_19879_() {
        return id;
    }

    public void m_20234_(int id) {
        this.id = id;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public void m_20084_(UUID uuid) {
        this.uuid = uuid;
    }

    public SynchedEntityData m_20088_() {
        return f_19804_;
    }

    public Component m_5446_() {
        // Always the type's text; the real name prefers a custom name, then the type's translated
        // description.
        return Component.m_237113_(type.toString());
    }

    public DamageSources m_269291_() {
        return level.m_269111_();
    }

    // ---- ticking ----

    public void m_8119_() {
        m_6075_();
        // The client copy jumps straight to the lerpTo position after the base tick; the real
        // client interpolates over several ticks.
        if (lerpPosition != null) {
            m_6034_(lerpPosition.f_82479_, lerpPosition.f_82480_, lerpPosition.f_82481_);
            m_146922_(lerpYRot);
            m_146926_(lerpXRot);
            lerpPosition = null;
        }
    }

    /** Host side, on a client copy: where the server says it is; it moves there on its next tick. */
    public void lerpTo(Vec3 position, float yRot, float xRot) {
        this.lerpPosition = position;
        this.lerpYRot = yRot;
        this.lerpXRot = xRot;
    }

    public void m_6075_() {
        xo = position.f_82479_;
        yo = position.f_82480_;
        zo = position.f_82481_;
        f_19859_ = yRot;
        f_19860_ = xRot;
        f_19797_++;
        if (remainingFireTicks > 0) remainingFireTicks--;
    }

    public void m_7350_(EntityDataAccessor<?> key) {
    }

    public void m_146870_() {
        removed = true;
    }

    public boolean m_213877_() {
        return removed;
    }

    public boolean m_6084_() {
        return !removed;
    }

    // ---- position and rotation ----

    public double m_20185_() {
        return position.f_82479_;
    }

    public double m_20186_() {
        return position.f_82480_;
    }

    public double m_20189_() {
        return position.f_82481_;
    }

    public double m_20227_(double scale) {
        return position.f_82480_ + m_20206_() * scale;
    }

    public Vec3 m_20182_() {
        return position;
    }

    public BlockPos m_20183_() {
        return BlockPos.m_274561_(m_20185_(), m_20186_(), m_20189_());
    }

    public void m_6034_(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        xo = x;
        yo = y;
        zo = z;
        m_146922_(yRot);
        m_146926_(xRot);
        f_19859_ = yRot;
        f_19860_ = xRot;
    }

    public float m_146908_() {
        return yRot;
    }

    /**
     * No finite check; the real setters of yaw and pitch ignore NaN or infinite angles.
     */
    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    public float m_6080_() {
        return 0;
    }

    public void m_5616_(float yHeadRot) {
    }

    public void m_5618_(float yBodyRot) {
    }

    public float m_20205_() {
        return type.m_20678_();
    }

    public float m_20206_() {
        return type.m_20679_();
    }

    public float m_20192_() {
        return m_20206_() * 0.85F;
    }

    public double m_20188_() {
        return m_20186_() + m_20192_();
    }

    public final Vec3 m_146892_() {
        return new Vec3(m_20185_(), m_20188_(), m_20189_());
    }

    public AABB m_20191_() {
        double half = m_20205_() / 2.0;
        return new AABB(m_20185_() - half, m_20186_(), m_20189_() - half, m_20185_() + half, m_20186_() + m_20206_(), m_20189_() + half);
    }

    /** The unit vector the entity looks along: yaw 0 faces +z, positive pitch looks down. */
    public Vec3 m_20154_() {
        float pitch = xRot * Mth.f_144833_;
        float yaw = -yRot * Mth.f_144833_;
        float horizontal = Mth.m_14089_(pitch);
        return new Vec3(Mth.m_14031_(yaw) * horizontal, -Mth.m_14031_(pitch), Mth.m_14089_(yaw) * horizontal);
    }

    public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) {
        Vec3 from = anchor.apply(this);
        double dx = target.f_82479_ - from.f_82479_;
        double dy = target.f_82480_ - from.f_82480_;
        double dz = target.f_82481_ - from.f_82481_;
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        m_146926_(Mth.m_14177_((float) -Math.toDegrees(Math.atan2(dy, horizontal))));
        m_146922_(Mth.m_14177_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F));
        m_5616_(m_146908_());
        f_19860_ = m_146909_();
        f_19859_ = m_146908_();
    }

    public float m_20270_(Entity other) {
        return (float) position.m_82554_(other.position);
    }

    public double m_20280_(Entity other) {
        return position.m_82557_(other.position);
    }

    public double m_20275_(double x, double y, double z) {
        return position.m_82557_(new Vec3(x, y, z));
    }

    // ---- motion ----

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 motion) {
        this.deltaMovement = motion;
    }

    public void m_20334_(double x, double y, double z) {
        m_20256_(new Vec3(x, y, z));
    }

    public void m_5997_(double x, double y, double z) {
        m_20256_(deltaMovement.m_82520_(x, y, z));
        f_19812_ = true;
    }

    public boolean m_20096_() {
        return onGround;
    }

    public boolean m_20068_() {
        // A plain field here; the real flag is synced entity data, so a client copy sees it.
        return noGravity;
    }

    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    /** The stand-in's walking does not step up onto blocks, so the height is not kept. */
    public void m_274367_(float maxUpStep) {
    }

    public boolean m_20072_() {
        // Always false, as is m_20077_; the real checks test the fluid the entity touches.
        return false;
    }

    public boolean m_20077_() {
        return false;
    }

    /**
     * Ignored; the real method sets the sprinting flag.
     */
    public void m_6858_(boolean sprinting) {
    }

    /**
     * Moves by the vector, stopping at solid blocks one axis at a time (y, then x, then z), and sets onGround and the
     * collision flags from what stopped it.
     */
    public void move(Vec3 wanted) {
        // Always y, x, z here; the real collision resolves y first, then z before x when the z
        // move is larger.
        AABB box = m_20191_();
        double dy = level.collideAxis(box, 1, wanted.f_82480_);
        box = box.m_82386_(0, dy, 0);
        double dx = level.collideAxis(box, 0, wanted.f_82479_);
        box = box.m_82386_(dx, 0, 0);
        double dz = level.collideAxis(box, 2, wanted.f_82481_);
        m_6034_(m_20185_() + dx, m_20186_() + dy, m_20189_() + dz);
        f_19862_ = dx != wanted.f_82479_ || dz != wanted.f_82481_;
        f_19863_ = dy != wanted.f_82480_;
        f_201939_ = f_19863_ && wanted.f_82480_ < 0;
        onGround = f_201939_;
        deltaMovement = new Vec3(dx != wanted.f_82479_ ? 0 : deltaMovement.f_82479_,
                f_19863_ ? 0 : deltaMovement.f_82480_, dz != wanted.f_82481_ ? 0 : deltaMovement.f_82481_);
        if (onGround) {
            checkFallDamage();
        } else if (dy < 0) {
            fallDistance -= (float) dy;
        }
    }

    protected void checkFallDamage() {
        // Only resets the distance; the real method first lets the block landed on apply fall
        // damage.
        fallDistance = 0;
    }

    // ---- players, sounds, items ----

    public void m_6457_(ServerPlayer player) {
    }

    public void m_6452_(ServerPlayer player) {
    }

    public SoundSource m_5720_() {
        return SoundSource.NEUTRAL;
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        // No silent check; the real method plays nothing for a silent entity.
        level.playSound(null, m_20185_(), m_20186_(), m_20189_(), sound, m_5720_(), volume, pitch);
    }

    public void m_216990_(SoundEvent sound) {
        m_5496_(sound, 1.0F, 1.0F);
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
    }

    /** Sets it burning for at least that long; the fire only counts down, it does no harm here. */
    public void m_20254_(int seconds) {
        remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
    }

    public int m_20094_() {
        return remainingFireTicks;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public boolean m_7307_(Entity other) {
        // Always false; the real method compares scoreboard teams.
        return false;
    }

    // ---- saving ----

    public CompoundTag m_20240_(CompoundTag tag) {
        CompoundTag pos = new CompoundTag();
        pos.m_128347_("X", m_20185_());
        pos.m_128347_("Y", m_20186_());
        pos.m_128347_("Z", m_20189_());
        tag.m_128365_("Pos", pos);
        tag.m_128350_("Yaw", yRot);
        tag.m_128350_("Pitch", xRot);
        tag.m_128362_("UUID", uuid);
        tag.m_128379_("NoGravity", noGravity);
        m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) {
        CompoundTag pos = tag.m_128469_("Pos");
        m_7678_(pos.m_128459_("X"), pos.m_128459_("Y"), pos.m_128459_("Z"), tag.m_128457_("Yaw"), tag.m_128457_("Pitch"));
        if (tag.m_128403_("UUID")) uuid = tag.m_128342_("UUID");
        noGravity = tag.m_128471_("NoGravity");
        m_7378_(tag);
    }

    @Override
    public String toString() {
        return type + "#" + id;
    }
}
