// Stand-in for net.minecraft.sounds.SoundSource (Minecraft 1.20.1): the volume category of a sound.
package net.minecraft.sounds;

public enum SoundSource {
    MASTER, HOSTILE, NEUTRAL, PLAYERS
}
