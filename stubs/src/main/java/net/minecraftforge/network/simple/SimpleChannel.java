// Stand-in for net.minecraftforge.network.simple.SimpleChannel (Forge 47): messages are encoded, decoded and handed to the
// client side's handler at once, as the one client of the host receives them.
package net.minecraftforge.network.simple;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Codec<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        void deliver(Object message) {
            FriendlyByteBuf buf = new FriendlyByteBuf();
            @SuppressWarnings("unchecked") M typed = (M) message;
            encoder.accept(typed, buf);
            NetworkEvent.Context context = new NetworkEvent.Context();
            handler.accept(decoder.apply(buf), () -> context);
        }
    }

    private final ResourceLocation name;
    private final Map<Class<?>, Codec<?>> codecs = new LinkedHashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
        if (codecs.values().stream().anyMatch(c -> c.index() == index)) throw new IllegalArgumentException("Duplicate message index " + index);
        codecs.put(messageType, new Codec<>(index, encoder, decoder, messageConsumer));
    }

    public boolean isRegistered(Class<?> messageType) {
        return codecs.containsKey(messageType);
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        // The target is ignored, and the message is encoded, decoded and handled at once; the real
        // channel sends it to the chosen connection.
        Codec<?> codec = codecs.get(message.getClass());
        if (codec == null) throw new IllegalArgumentException("Unregistered message " + message.getClass() + " on " + name);
        codec.deliver(message);
    }
}
