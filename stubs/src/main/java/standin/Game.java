// Stand-in host example (not Minecraft): does the host's part for one fight. Loads the mod, summons the entity named by
// the first argument with a player 12 blocks off, ticks both levels for the number of ticks in the second argument and
// prints what happens. The optional third argument is the damage the player deals the summoned entity every 10 ticks
// while within 4 blocks; with it, the player walks up to the summoned entity to fight it. At the end each client copy is
// rendered once, and its textures and the cubes drawn are printed.
package standin;

import com.lanronia.invasioncodered.interfaces.IActionStateMob;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;

public class Game {
    private static final float PLAYER_HEALTH = 500;
    private final Host host = new Host();
    private final Map<Entity, String> lastState = new IdentityHashMap<>();
    private final Set<Entity> known = Collections.newSetFromMap(new IdentityHashMap<>());
    private int soundsSeen;
    private int particlesSeen;
    private int explosionsSeen;
    private int brokenSeen;
    private int tick;

    public static void main(String[] args) {
        String id = args.length > 0 ? args[0] : "invasioncodered:stone_cutter_man";
        int ticks = args.length > 1 ? Integer.parseInt(args[1]) : 600;
        float damage = args.length > 2 ? Float.parseFloat(args[2]) : 0;
        new Game().run(id, ticks, damage);
    }

    private void run(String id, int ticks, float damage) {
        Entity summoned = host.summon(id, 0, 0, 0);
        ServerPlayer player = host.addPlayer(0, 0, 12);
        // A player of 20 health falls to the first combo; this one lasts long enough to watch the fight.
        player.m_21051_(Attributes.f_22276_).m_22100_(PLAYER_HEALTH);
        player.m_21153_(PLAYER_HEALTH);
        report();
        for (tick = 1; tick <= ticks; tick++) {
            if (damage > 0 && player.m_6084_() && summoned.m_6084_()) fight(player, summoned, damage);
            host.tick();
            report();
        }
        for (Entity entity : host.client.getEntities()) {
            EntityRenderer<?> renderer = Host.RENDERERS.get(entity.m_6095_());
            if (renderer == null) continue;
            Host.Frame frame = Host.render(entity, 0.5F);
            print("rendered " + entity + " with " + renderer.getClass().getSimpleName() + ": textures " + frame.vertices.keySet().stream()
                    .map(type -> type.texture().toString()).toList() + ", " + frame.cubes() + " cubes");
        }
    }

    /** The player walks up to the summoned entity and hits it every 10 ticks while within 4 blocks. */
    private void fight(ServerPlayer player, Entity summoned, float damage) {
        player.m_7618_(EntityAnchorArgument.Anchor.EYES, summoned.m_146892_());
        player.f_20902_ = player.m_20270_(summoned) > 2 ? 1 : 0;
        player.m_7910_(0.1F);
        if (tick % 10 == 0 && player.m_20270_(summoned) <= 4) summoned.m_6469_(host.server.m_269111_().playerAttack(player), damage);
    }

    private void report() {
        ServerLevel level = host.server;
        List<Entity> entities = level.getEntities();
        for (Entity entity : entities) {
            if (known.add(entity)) print("+ " + entity + " at " + entity.m_20182_());
            String state = describe(entity);
            String before = lastState.put(entity, state);
            if (before != null && !before.equals(state)) print(entity + " " + state);
            else if (before == null && !state.isEmpty()) print(entity + " " + state);
        }
        known.removeIf(entity -> {
            if (entities.contains(entity)) return false;
            print("- " + entity + " removed");
            lastState.remove(entity);
            return true;
        });
        for (Level.Sound sound : level.sounds.subList(soundsSeen, level.sounds.size())) print("sound " + sound.sound() + " at " + sound.position());
        soundsSeen = level.sounds.size();
        Map<String, Integer> bursts = new LinkedHashMap<>();
        for (ServerLevel.Particles burst : level.particles.subList(particlesSeen, level.particles.size()))
            bursts.merge(String.valueOf(burst.type()), Math.max(burst.count(), 1), Integer::sum);
        bursts.forEach((type, count) -> print("particles " + type + " x" + count));
        particlesSeen = level.particles.size();
        for (Explosion explosion : level.explosions.subList(explosionsSeen, level.explosions.size()))
            print("explosion at " + explosion.center() + " radius " + explosion.radius());
        explosionsSeen = level.explosions.size();
        for (Level.BrokenBlock broken : level.brokenBlocks.subList(brokenSeen, level.brokenBlocks.size()))
            print("broke " + broken.state() + " at " + broken.pos());
        brokenSeen = level.brokenBlocks.size();
    }

    /** The action state, health and target of an entity, as far as it has them. */
    private static String describe(Entity entity) {
        StringBuilder text = new StringBuilder();
        if (entity instanceof IActionStateMob actionMob) text.append(", state ").append(actionMob.getActionState());
        if (entity instanceof LivingEntity living) text.append(String.format(", health %.1f", living.m_21223_()));
        if (entity instanceof Mob mob) text.append(", target ").append(mob.m_5448_());
        return text.isEmpty() ? "" : text.substring(2);
    }

    private void print(String line) {
        System.out.println("[t=" + tick + "] " + line);
    }
}
