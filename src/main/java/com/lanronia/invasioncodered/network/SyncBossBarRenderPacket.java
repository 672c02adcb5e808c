/*
 * Carries a boss bar id and an int render type from the server to one player's client. The server
 * calls setBossbarType or removeBossbarType. The packet handler writes the packet with encode and
 * reads it back through the buffer constructor. handle then updates the shared map on the client's
 * main thread, where renderers read it.
 */
package com.lanronia.invasioncodered.network;

import com.lanronia.invasioncodered.InvasioncoderedsweegyportMod;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Tells a client how to draw a boss bar. The client keeps the render type of each boss bar by id; the type
 * REMOVE drops it.
 */
public class SyncBossBarRenderPacket {
    /**
     * -1 is reserved for removal, so real render types must not use it.
     */
    private static final int REMOVE = -1;
    /** Client side: the render type of each boss bar shown, by boss bar id. */
    public static final Map<UUID, Integer> BOSSBAR_TYPES = new ConcurrentHashMap<>();

    private final UUID bossbarId;
    private final int renderType;

    public SyncBossBarRenderPacket(UUID bossbarId, int renderType) {
        this.bossbarId = bossbarId;
        this.renderType = renderType;
    }

    public SyncBossBarRenderPacket(FriendlyByteBuf buf) {
        // Reads in the same order that encode writes: the UUID first, then the int.
        this(buf.m_130259_(), buf.readInt());
    }

    public static void encode(SyncBossBarRenderPacket message, FriendlyByteBuf buf) {
        buf.m_130077_(message.bossbarId);
        buf.writeInt(message.renderType);
    }

    public static void handle(SyncBossBarRenderPacket message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // Map changes are queued onto the main thread rather than made on the network thread.
        context.enqueueWork(() -> {
            if (message.renderType == REMOVE)
                BOSSBAR_TYPES.remove(message.bossbarId);
            else
                BOSSBAR_TYPES.put(message.bossbarId, message.renderType);
        });
        // The packet counts as handled here, even though the queued work runs later.
        context.setPacketHandled(true);
    }

    public static void setBossbarType(ServerPlayer player, ServerBossEvent bossEvent, int type) {
        InvasioncoderedsweegyportMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player), new SyncBossBarRenderPacket(bossEvent.m_18860_(), type));
    }

    public static void removeBossbarType(ServerPlayer player, ServerBossEvent bossEvent) {
        setBossbarType(player, bossEvent, REMOVE);
    }
}
