// Stand-in for net.minecraft.network.chat.Component (Minecraft 1.20.1): a piece of display text.
package net.minecraft.network.chat;

public interface Component {
    static Component m_237113_(String text) {
        return () -> text;
    }

    String getString();
}
