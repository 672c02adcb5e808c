// Stand-in for net.minecraft.network.FriendlyByteBuf (Minecraft 1.20.1): a growable byte buffer with separate write and read positions.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.UUID;

public class FriendlyByteBuf {
    private byte[] bytes = new byte[64];
    private int writerIndex;
    private int readerIndex;

    public FriendlyByteBuf writeInt(int value) {
        if (writerIndex + 4 > bytes.length) bytes = Arrays.copyOf(bytes, bytes.length * 2);
        ByteBuffer.wrap(bytes, writerIndex, 4).putInt(value);
        writerIndex += 4;
        return this;
    }

    public int readInt() {
        if (readerIndex + 4 > writerIndex) throw new IndexOutOfBoundsException("readInt past the written bytes");
        int value = ByteBuffer.wrap(bytes, readerIndex, 4).getInt();
        readerIndex += 4;
        return value;
    }

    public FriendlyByteBuf m_130077_(UUID uuid) {
        long most = uuid.getMostSignificantBits();
        long least = uuid.getLeastSignificantBits();
        // Four big-endian ints lay out the same 16 bytes as Minecraft's writeUUID, which writes
        // the two halves as longs.
        return writeInt((int) (most >>> 32)).writeInt((int) most).writeInt((int) (least >>> 32)).writeInt((int) least);
    }

    public UUID m_130259_() {
        long most = (long) readInt() << 32 | readInt() & 0xFFFFFFFFL;
        long least = (long) readInt() << 32 | readInt() & 0xFFFFFFFFL;
        return new UUID(most, least);
    }
}
