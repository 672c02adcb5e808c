package com.lanronia.invasioncodered;

import java.util.function.BooleanSupplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;

import standin.Host;

public final class Fixtures {
    public static final float STURDY_HEALTH = 1000;

    private Fixtures() {
    }

    /** A player that outlasts a whole fight and stands where it is put. */
    public static ServerPlayer sturdyPlayer(Host host, double x, double y, double z) {
        ServerPlayer player = host.addPlayer(x, y, z);
        player.m_21051_(Attributes.f_22278_).m_22100_(1);
        player.m_21051_(Attributes.f_22276_).m_22100_(STURDY_HEALTH);
        player.m_21153_(STURDY_HEALTH);
        return player;
    }

    /** Ticks until the condition holds, at most the given number of ticks; tells whether it came to hold. */
    public static boolean tickUntil(Host host, int maxTicks, BooleanSupplier condition) {
        for (int i = 0; i < maxTicks; i++) {
            if (condition.getAsBoolean()) return true;
            host.tick();
        }
        return condition.getAsBoolean();
    }

    public static void tick(Host host, int ticks) {
        for (int i = 0; i < ticks; i++) host.tick();
    }
}
