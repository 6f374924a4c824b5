// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.sounds;

public record SoundEvent(String name) {
}
