// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.entity;

public class EntityType<T extends Entity> {
}
