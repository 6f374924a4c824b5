// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.effect;

public record MobEffect(String name) {
}
