// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.item;

public record Item(String name) {
}
